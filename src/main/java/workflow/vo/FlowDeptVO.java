/*
 * Holds one department record: id, level, number, name, abbreviation, mail, parent id, sort order,
 * manager, unit, admin, note, creator, status, creation time and a deletion marker. copyFrom
 * copies all sixteen fields and is the single path behind copyData, which overwrites this object,
 * and fectchData, which returns a new copy. toString renders the bean's properties as JSON through
 * json-lib, and main prints that for a default instance. It is Serializable, with strings
 * defaulting to empty and status to "1".
 */
package workflow.vo;

import java.io.Serializable;

import net.sf.json.JSONObject;

/**
 * 类描述：部门
 */
public class FlowDeptVO implements Serializable
{
	private static final long serialVersionUID = -3394089273578051432L;
	
	private String  deptid="";            //部门ID
	private String  deptlevel="";         //部门级别
	private String  deptnumber="";        //部门编号
	private String  deptname="";          //部门名称
	private String  deptabbreviation="";  //部门缩写名称
	private String  dptmMail="";          //部门邮件
	/**
	 * Parent department id as a string; empty leaves the parent unset.
	 */
	private String  superId="";           //上级部门
	/**
	 * The only primitive field: it starts at 0, cannot be null, and comes out in JSON as a number,
	 * not a string.
	 */
	private int     orderNo;              //部门排序
	private String  dptmManager="";       //部门经理
	private String  fromUnit="";          //来自单位
	private String  dptmAdmin="";         //部门管理员
	private String  note="";              //备注
	private String  auther="";            //添加人
	/**
	 * Defaults to "1" instead of empty, so a new department already carries that status until
	 * setStatus is called.
	 */
	private String  status="1";           //部门状态
	private String  time="";              //添加时间
	private String  method="";            //删除标志
	
	public FlowDeptVO()
	{
		
	}
	
	/**
	 * Sixteen parameters in field order, with orderNo the only int; adjacent String arguments can
	 * be swapped without a compile error, so match the order listed here.
	 */
	public FlowDeptVO(String deptid,String deptlevel,String deptnumber,String deptname,String deptabbreviation
			,String dptmMail,String superId,int orderNo,String dptmManager,String fromUnit
			,String dptmAdmin,String note,String auther,String status,String time,String method)
	{
		this.deptid=deptid;
		this.deptlevel=deptlevel;
		this.deptnumber=deptnumber;
		this.deptname=deptname;
		this.deptabbreviation=deptabbreviation;
		this.dptmMail=dptmMail;
		this.superId=superId;
		this.orderNo=orderNo;
		this.dptmManager=dptmManager;
		this.fromUnit=fromUnit;
		this.dptmAdmin=dptmAdmin;
		this.note=note;
		this.auther=auther;
		this.status=status;
		this.time=time;
		this.method=method;
	}
	
	/**
	 * 方法描述： 复制对象
	 */
	public void copyFrom(FlowDeptVO vo)
	{
		// vo must not be null. Strings are immutable and orderNo is copied by value, so after this
		// returns the target shares no mutable state with vo.
		this.deptid=vo.deptid;
		this.deptlevel=vo.deptlevel;
		this.deptnumber=vo.deptnumber;
		this.deptname=vo.deptname;
		this.deptabbreviation=vo.deptabbreviation;
		this.dptmMail=vo.dptmMail;
		this.superId=vo.superId;
		this.orderNo=vo.orderNo;
		this.dptmManager=vo.dptmManager;
		this.fromUnit=vo.fromUnit;
		this.dptmAdmin=vo.dptmAdmin;
		this.note=vo.note;
		this.auther=vo.auther;
		this.status=vo.status;
		this.time=vo.time;
		this.method=vo.method;
	}
	
	/**
	 * Overwrites this object with vo through copyFrom, so it behaves exactly like copyFrom.
	 */
	public void copyData(FlowDeptVO vo)
	{
		this.copyFrom(vo);
	}
		
	/**
	 * Returns a new department with every field copied from this one, so edits to the result leave
	 * this object unchanged.
	 */
	public FlowDeptVO fectchData()
	{
		FlowDeptVO vo = new FlowDeptVO();
		vo.copyFrom(this);
		return vo;
	}
	
	/**
	 * SET方法：设置部门ID
	 */
	public void setDeptid(String deptid)
	{
		this.deptid = deptid;
	}
	/**
	 * SET方法：设置部门等级
	 */
	  public void setDeptlevel(String deptlevel)
	  {
		  this.deptlevel = deptlevel;
	  }
	  /**
	   * SET方法：设置部门编号
	   */
	  public void setDeptnumber(String deptnumber)
	  {
		  this.deptnumber = deptnumber;
	  }
	 /**
	  * SET方法：设置部门名称
	 */
      public void setDeptname(String deptname)
	  {
	   this.deptname = deptname;
	  }
	 /**
	  * SET方法：设置部门缩写名称
	  */
	  public void setDeptabbreviation(String deptabbreviation)
	  {
		  this.deptabbreviation = deptabbreviation;
	  }
	 /**
	  * SET方法：设置部门邮箱
	  */
	  public void setDptmMail(String dptmMail)
	  {
		  this.dptmMail = dptmMail;
	  }
	 /**
	  * SET方法：部门上级ID
	  */
	  public void setSuperId(String superId)
	  {
		  this.superId = superId;
	  }
       
	/**
	 * SET方法：设置部门排序
	 */
	  public void setOrderNo(int orderNo)
	  {
		  this.orderNo = orderNo;
	  }
	 /**
	  * SET方法：设置部门经理
	  */
	  public void setDptmManager(String dptmManager)
	  {
		  this.dptmManager = dptmManager;
	  }
	/**
	 * SET方法：设置部门来自单位
	 */
	  public void setFromUnit(String fromUnit)
	  {
		  this.fromUnit = fromUnit;
	  }
	/**
	 * SET方法：设置部门管理员
	 */
	  public void setDptmAdmin(String dptmAdmin)
	  {
		  this.dptmAdmin = dptmAdmin;
	  }
      
	 /**
	  * SET方法：设置备注
	  */
	  public void setNote(String note)
	  {
		  this.note = note;
	  }
	  /**
	   * SET方法：设置添加人
	   */
	  public void setAuther(String auther)
	  {
		  this.auther = auther;
	  }
	  

	  /**
	   * SET方法：设置部门状态
	   */
	  public void setStatus(String status)
	  {
		  this.status = status;
	  }
	/**
	 * SET方法：设置添加时间
	 */
	 public void setTime(String time)
	 {
	   this.time = time;
	 }
	/**
	 * SET方法：设置删除标志
	 */
	 public void setMethod(String method)
	 {
	  this.method = method;
	 }
	 
	 /**
	  * GET方法：返回部门id
	  */
	 public String getDeptid()
	 {
		 return deptid;
	 }
	 
	 /**
	  * GET方法：返回部门等级
	  */
	 public String getDeptlevel()
	 {
		 return deptlevel;
	 }
	 /**
	  * GET方法：返回部门编号
	  */
	 public String getDeptnumber()
	 {
		 return deptnumber;
	 }
	 /**
	  * GET方法：返回部门名称
	  */
	  public String getDeptname()
	  {
		  return deptname;
	  }
	  /**
	   * GET方法：返回部门缩写名称
	   */
	  public String getDeptabbreviation()
	  {
		  return deptabbreviation;
	  }
	  /**
	   * GET方法：返回部门邮件
	   */
	  public String getDptmMail()
	  {
		  return dptmMail;
	  }
	  /**
	   * GET方法：返回部门上级ID
	   */
	  public String getSuperId()
	  {
		  return superId;
	  }
	  /**
	   * GET方法：返回部门排序
	   */
	  public int getOrderNo()
	  {
		  return orderNo;
	  }
	  /**
	   * GET方法：返回部门经理
	   */
	  public String getDptmManager()
	  {
		  return dptmManager;
	  }
	  /**
	   * GET方法：返回部门来自单位
	   */
	  public String getFromUnit()
	  {
		  return fromUnit;
	  }
	  /**
	   *  GET方法：返回部门管理员
	   */
	  public String getDptmAdmin()
	  {
		  return dptmAdmin;
	  }
	  /**
	   * GET方法：返回备注
	   */
	  public String getNote()
	  {
		  return note;
	  }
	  /**
	   * GET方法：返回添加人
	   */
	  public String getAuther()
	  {
		  return auther;
	  }
	  /**
	   * GET方法：返回部门状态
	   */
	  public String getStatus()
	  {
		  return status;
	  }
	  /**
	   * GET方法：返回添加时间
	   */
	  public String getTime()
	  {
		  return time;
	  }
	  /**
	   * GET方法：返回删除标志
	   */
	  public String getMethod()
	  {
		  return method;
	  }
	  
	  /**
	   * 方法描述：将对象转换为JSON字符串
	   */
	  @Override
	  public String toString()
	  {
		  // json-lib's fromObject reads bean getters, so each getXxx becomes a key; a default
		  // instance yields empty strings, orderNo 0 and status "1".
		  JSONObject jo  = JSONObject.fromObject(this);		 
	  	  return jo.toString();
	  }
	  
	  /**
	   * Prints the JSON of a default instance, which shows the output format of toString.
	   */
	  public static void main(String args[])
	  {
		  FlowDeptVO vo = new FlowDeptVO();
		 System.out.println(vo.toString());
		  
	  }
	
}
