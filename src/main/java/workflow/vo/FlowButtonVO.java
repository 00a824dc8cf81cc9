/*
 * Describes a flow button (id, name, note, display order, English name) plus a deletion marker,
 * mapped to XML by JAXB field access under type buttonItem. copyFrom copies all six fields, and
 * fetchData uses it to return a fresh copy, so a new field must also go into copyFrom to survive
 * fetchData. Every field defaults to an empty string.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * 类描述：按钮
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "buttonItem")	
public class FlowButtonVO implements Serializable
{
	private static final long serialVersionUID = -5503104997605428893L;
	@XmlElement(required = true)
	private String buttonid="";             //按钮ID
	@XmlElement(required = true)
	private String buttonname="";           //按钮名称
	@XmlElement(required = true)
	private String buttonnote="";           //按钮备注
	/**
	 * Left out of XML, so the deletion marker lives only in memory and in Java serialization;
	 * copyFrom still copies it.
	 */
	@XmlTransient
	private String method="";               //删除标志
	
	/**
	 * Held as a string and compared as text, "10" comes before "9", so numeric order needs
	 * parsing.
	 */
	@XmlElement(required = true)
	private String num = "";                //排列顺序 
	
	@XmlElement(required = true)
	private String nameEn = "";             //英文名称
	
	public FlowButtonVO()
	{
		
	}
	
	/**
	 * Arguments run id, name, note, method, nameEn, num, which differs from the field order;
	 * swapping nameEn and num compiles without error because both are strings.
	 */
	public FlowButtonVO(String buttonid,String buttonname,String buttonnote,String method,String nameEn,String num)
	{
		this.buttonid=buttonid;
		this.buttonname=buttonname;
		this.buttonnote=buttonnote;
		this.method=method;
		this.nameEn = nameEn;
		this.num = num;
	}
	
	/**
	 * 方法描述：复制对象
	 */
	public void copyFrom(FlowButtonVO vo)
	{
		this.buttonid=vo.buttonid;
		this.buttonname=vo.buttonname;
		this.buttonnote=vo.buttonnote;
		this.method=vo.method;
		this.nameEn=vo.nameEn;
		this.num=vo.num;
	}
	
	/**
	 * 方法描述：返回对象副本
	 */
	public FlowButtonVO fetchData()
	{
		FlowButtonVO vo=new FlowButtonVO();
		vo.copyFrom(this);
		return vo;
	}
	
	/**
	 * SET方法：设置按钮ID
	 */
	  public void setButtonid(String buttonid)
	  {
	    this.buttonid=buttonid;  	  
	  }
	 /**
	  * SET方法：设置按钮名称
	  */
	  public void setButtonname(String buttonname)
	  {
	    this.buttonname=buttonname;	  
	  }
	 
	/**
	  * SET方法：设置按钮备注
	  */
	  public void setButtonnote(String buttonnote)
	  {
	    this.buttonnote=buttonnote;	 
	  }
	  
	 /**
	  * SET方法：设置删除标志
	  */
	  public void setMethod(String method)
	  {
	    this.method=method;	  
	  }
	  /**
	   * GET方法：返回按钮ID
	   */
	  public String getButtonid()
	  {
		  return buttonid;
	  }
	 /**
	  * GET方法:返回按钮名称
	  */
	  public String getButtonname()
	  {
		  return buttonname;
	  }
	  /**
	   * GET方法：返回按钮备注
	   */
	  public String getButtonnote()
	  {
		  return buttonnote;
	  }
	  
	 /**
	  * GET方法：返回删除标志
	  */
	  public String getMethod()
	  {
		  return method;
	  }
	  
	  /**
	   * GET方法：返回排列顺序
	   */
	  
	  public String getNum()
	  {
		  return num;
	  }
	  
	  /**
	   * SET方法：设置排列顺序
	   */
	  
	  public void setNum(String num)
	  {
		  this.num = num;
	  }
	  /**
	   * GET方法: 返回英文名称
	   */
	  public String getNameEn() {
		  return nameEn;
	  }
	  /**
	   * SET方法：设置英文名称
	   */
	  public void setNameEn(String nameEn) {
		  this.nameEn = nameEn;
	  }
}
