/*
 * Describes a flow document type: id, name, file administrator, send category and a deletion
 * marker, all strings defaulting to empty. copyFrom is the one copy routine: setData overwrites
 * this object through it, and getData returns a new object filled by it, so a new field must be
 * copied there to survive either call. The class is serializable and has no XML mapping.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 类描述：流程文件类型
 */
public class FlowFiletypeVO implements Serializable
{

	private static final long serialVersionUID = 5388005810141952763L;
	
	private String filetypeid="";        //文件类型ID
	private String filetypename="";      //文件类型名称
	private String fileadmin="";         //文件管理员
	/**
	 * Send category as free text; nothing here limits its values.
	 */
	private String sendclass="";         //发送类别
	private String method="";            //删除标志
	
	public FlowFiletypeVO()
	{
		
	}
	
	public FlowFiletypeVO(String filetypeid,String filetypename,String fileadmin,String sendclass,String method)
	{
		this.filetypeid=filetypeid;
		this.filetypename=filetypename;
		this.fileadmin=fileadmin;
		this.sendclass=sendclass;
		this.method=method;
	}
	
	/**
	 * 方法描述：复制对象
	 */
	public void copyFrom(FlowFiletypeVO vo)
	{
		// Throws NullPointerException if vo is null; all five fields are immutable strings, so the
		// copy is fully independent.
		this.filetypeid=vo.filetypeid;
		this.filetypename=vo.filetypename;
		this.fileadmin=vo.fileadmin;
		this.sendclass=vo.sendclass;
		this.method=vo.method;
	}
	
	/**
	 * 功能描述： 赋值
	 */
	public void setData(FlowFiletypeVO vo)
	{
		this.copyFrom(vo);
	}
	
	/**
	 * 功能描述：返回对象副本
	 */
	public FlowFiletypeVO getData()
	{
		// A fresh object, so changing the returned copy never touches this one.
		FlowFiletypeVO vo=new FlowFiletypeVO();
		vo.copyFrom(this);
		return vo;
	}
	
	/**
	 * SET方法：文件类型ID
	 */
	  public void setFiletypeid(String filetypeid)
	  {
	    this.filetypeid=filetypeid;	  
	  }
	  
	  /**
	   * SET方法：设置文件类型名称
	   */
	  public void setFiletypename(String filetypename)
	  {
		  this.filetypename=filetypename;
	  }
	  
	/**
	 * SET方法:设置文件管理员
	 */
	  public void setFileadmin(String fileadmin)
	  {
		  this.fileadmin=fileadmin;
	  }
	/**
	 * SET方法：设置发送类别
	 */
	  public void setSendclass(String sendclass)
	  {
		  this.sendclass=sendclass;
	  }
	/**
	 * SET方法：设置文件类型删除标志
	 */
	  public void setMethod(String method)
	  {
	    this.method=method;  
	  }
	  
	  /**
	   * GET方法：返回文件类型ID
	   */
	  public String getFiletypeid()
	  {
		  return filetypeid;
	  }
	  
	  /**
	   * GET方法：返回文件类型名称
	   */
	  public String getFiletypename()
	  {
		  return filetypename;
	  }
	  
	  /**
	   * GET方法：返回文件管理员
	   */
	  public String getFileadmin()
	  {
		  return fileadmin;
	  }
	  
	  /**
	   * GET方法：返回发送类别
	   */
	  public String getSendclass()
	  {
		  return sendclass;
	  }
	  /**
	   * GET方法：返回文件类型删除标志
	   */
	  public String getMethod()
	  {
		  return method;
	  }
}
