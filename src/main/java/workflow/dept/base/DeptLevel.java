/*
 * Maps the numeric level codes stored on a flow direction, "1" through "7", onto the enum
 * constants in declaration order.
 */
package workflow.dept.base;

public enum DeptLevel {
	role,
	dept,
	user,
	group,
	db,
	app,
	var;
	/**
	 * 由部门类别名获取部门类别
	 */
	public static  DeptLevel getDeptLevel(String type){
		
		if (type.equals("1")) {
			return role;
		}
		if (type.equals("2")) {
			return dept;
		}
		if (type.equals("3")) {
			return user;
		}
		if (type.equals("4")) {
			return group;
		}
		if (type.equals("5")) {
			return db;
		}
		if (type.equals("6")) {
			return app;
		}
		if(type .equals("7")){
			return var;
		}

		// Any other code, including one with surrounding spaces, gives null, so callers trim
		// before calling.
		return  null;
	}
}
