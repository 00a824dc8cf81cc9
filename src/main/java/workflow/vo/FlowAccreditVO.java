/*
 * Holds the authorization settings of a flow step in a serializable object: a vector of
 * FlowDeptUserVO entries, plus string fields for writable fields, readable info, authorization
 * info and flag, a unified department authorization key and countersign info. Every string starts
 * empty rather than null. Each setter stores the given value as is, so callers read back exactly
 * what they set.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

/**
 * 类描述：授权类
 */
public class FlowAccreditVO implements Serializable {
	
	private static final long serialVersionUID = -3473060181733373859L;
	
	/**
	 * Starts as an empty Vector, so getDeptUserVec returns a usable list until a caller sets null.
	 * Its elements are Serializable, so the whole object can go through Java serialization.
	 */
	private Vector<FlowDeptUserVO>deptUserVec=new Vector<FlowDeptUserVO>();  //部门用户
	private String write="";                              //可填写字段
	private String read="";                               // 可阅
	private String accInfo="";                            //授权信息
	private String accredit="";                           //授权标志
	private String topAccId="";                           //统一部门授权对象唯一标识
	private String constituent="";                           //会签信息
	 
	public FlowAccreditVO()
	{
		
	}
	
	
	/**
	 * GET方法：返回部门用户
	 */
	public Vector<FlowDeptUserVO> getDeptUserVec() {
		return deptUserVec;
	}
	/**
	 * SET方法：部门用户赋值
	 */
	public void setDeptUserVec(Vector<FlowDeptUserVO> deptUserVec) {
		this.deptUserVec = deptUserVec;
	}

	/**
	 * GET方法：返回可阅信息
	 */
	public String getRead() {
		return read;
	}
	/**
	 * SET方法：设置可阅信息
	 */
	public void setRead(String read) {
		this.read = read;
	}
	/**
	 * GET方法：返回授权信息
	 */
	public String getAccInfo() {
		return accInfo;
	}
	/**
	 * SET方法：设置授权信息
	 */
	public void setAccInfo(String accInfo) {
		this.accInfo = accInfo;
	}
	/**
	 * GET方法：获得授权标志
	 */
	public String getAccredit() {
		return accredit;
	}
	/**
	 * SET方法：设置授权标志
	 */
	public void setAccredit(String accredit) {
		this.accredit = accredit;
	}


	/**
	 * GET方法：返回统一部门授权对象唯一标识
	 */
	public String getTopAccId() {
		return topAccId;
	}
	/**
	 * SET方法：设置统一部门授权对象唯一标识
	 */
	public void setTopAccId(String topAccId) {
		this.topAccId = topAccId;
	}
	/**
	 * GET方法：返回可填字段
	 */
	public String getWrite() {
		return write;
	}
	/**
	 * SET方法：设置可填字段
	 */
	public void setWrite(String write) {
		this.write = write;
	}
	/**
	 * GET方法：返回会签信息
	 */
	public String getConstituent() {
		return constituent;
	}
	/**
	 * SET方法：设置会签信息
	 */
	public void setConstituent(String constituent) {
		this.constituent = constituent;
	}
}
