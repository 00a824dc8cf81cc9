/*
 * Describes one edge of a flow graph: id, name, state, flag and a deletion marker, all strings
 * that default to empty. copyFrom copies every field from another edge. setData routes through it
 * to overwrite this edge, and getData builds a fresh edge through it, so the three methods stay in
 * step when a field is added.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 类描述：边信息
 */
public class FlowBoundVO implements Serializable
{
	private static final long serialVersionUID = 1833993096947398866L;
	
	private String id="";            //边ID
	private String boundname="";     //边名称
	private String state="";         //边状态
	private String flag="";          //边标记
	private String method="";        //删除标志
	
	public FlowBoundVO()
	{
		
	}

	public FlowBoundVO(String id,String boundname,String state,String flag,String method)
	{
		this.id=id;
		this.boundname=boundname;
		this.state=state;
		this.flag=flag;
		this.method=method;
	}

	/**
	 *  方法描述：复制对象
	 */
	public void copyFrom(FlowBoundVO vo)
	{
		// Copies all five fields, and a null argument throws NullPointerException. Strings are
		// immutable, so the target shares no mutable state with the source.
		this.id = vo.id;
		this.boundname = vo.boundname;
		this.state = vo.state;
		this.flag=vo.flag;
		this.method=vo.method;
	}

	/**
	 * 功能描述：赋值
	 */
	public void setData(FlowBoundVO vo)
	{
		this.copyFrom(vo);
	}

	/**
	 * 功能描述：返回对象副本
	 */
	public FlowBoundVO getData()
	{
		// Returns a detached copy, so callers can edit it without touching this edge.
		FlowBoundVO vo=new FlowBoundVO();
		vo.copyFrom(this);
		return vo;
	}
	/**
	 * SET方法：设置边ID
	 */
	public void setId(String id)
	{
	  this.id=id;	
	}
	/**
	 * SET方法：设置边名称
	 */
	public void setBoundname(String boundname)
	{
	  this.boundname=boundname;	
	}
	/**
	 * SET方法：设置边状态
	 */
	public void setState(String state)
	{
	  this.state=state;	
	}
	/**
	 * SET方法：设置边标记
	 */
	public void setFlag(String flag)
	{
	 this.flag=flag;	
	}
	/**
	 * SET方法：设置删除标志
	 */
	public void setMethod(String method)
	{
      this.method=method;		
	}
	
	/**
	 * 方法描述：返回边ID
	 */
	public String getId()
	{
		return id;
	}
	/**
	 * 方法描述：返回边名称
	 */
	public String getBoundname()
	{
		return boundname;
	}
	/**
	 * 方法描述：边状态
	 */
	public String getState()
	{
		return state;
	}
	/**
	 * 方法描述：边标志
	 */
	public String getFlag()
	{
		return flag;
	}
	/**
	 * 方法描述：删除标志
	 */
	public String getMethod()
	{
		return method;
	}
}
