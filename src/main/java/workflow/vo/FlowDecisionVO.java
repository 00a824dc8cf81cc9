/*
 * Decision attached to a workflow stage: id, stage id, name, description, display mode, format,
 * content and a deletion marker. It is mapped to XML by JAXB field access under type decision and
 * is serializable for Java. The full constructor and copyFrom set the same eight fields. Every
 * field starts empty, so a default instance marshals to eight empty elements.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 类描述：决策
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlRootElement(name = "root")
@XmlType(name = "decision")	
public class FlowDecisionVO  implements Serializable
{
	
	private static final long serialVersionUID = -7082473069774089531L;
	/**
	 * required feeds schema generation; JAXB does not enforce it at runtime without a schema.
	 */
	@XmlElement(required = true)
	private String decisionid="";            //决策ID
	@XmlElement(required = true)
	private String wfleveid="";              //阶段ID
	@XmlElement(required = true)
	private String decisionname="";          //决策名称
	@XmlElement(required = true)
	private String decisiondes="";           //决策描述
	@XmlElement(required = true)
	private String isdisplay="";             //决策显示方式
	@XmlElement(required = true)
	private String displayformat="";         //显示格式
	@XmlElement(required = true)
	private String displaycontent="";        //显示内容
	/**
	 * Has neither XmlElement nor XmlTransient, yet field access still binds it, so it is written
	 * as a method element, unlike the button class, which hides its marker.
	 */
	private String method="";                //删除标志
	
	public FlowDecisionVO()
	{
		
	}
	
	/**
	 * Parameters follow field order, and any may be null, since nothing here checks them.
	 */
	public FlowDecisionVO(String decisionid,String wfleveid,String decisionname,String decisiondes,String isdisplay,
			String displayformat,String displaycontent,String method)
	{
		this.decisionid=decisionid;
		this.wfleveid=wfleveid;
		this.decisionname=decisionname;
		this.decisiondes=decisiondes;
		this.isdisplay=isdisplay;
		this.displayformat=displayformat;
		this.displaycontent=displaycontent;
		this.method=method;
	}

	/**
	 *  方法描述：复制对象
	 */
	public void copyFrom(FlowDecisionVO vo)
	{
		// Copies all eight fields from vo, which must not be null. No method here returns a copy,
		// so callers build one with the no-arg constructor and this method.
		this.decisionid=vo.decisionid;
		this.wfleveid=vo.wfleveid;
		this.decisionname=vo.decisionname;
		this.decisiondes=vo.decisiondes;
		this.isdisplay=vo.isdisplay;
		this.displayformat=vo.displayformat;
		this.displaycontent=vo.displaycontent;
		this.method=vo.method;
	}

    /**
     * SET方法：设置决策ID
     */
    public void setDecisionid(String decisionid)
    {
  	  this.decisionid=decisionid;  	
    }
    /**
     * SET方法：设置阶段ID
     */
    public void setWfleveid(String wfleveid)
    {
	  this.wfleveid=wfleveid;  	
     }
    /**
     * SET方法：设置决策名称
     */
    public void setDecisionname(String decisionname)
    {
	  this.decisionname=decisionname;  	
     }
     /**
     * SET方法：设置决策描述
     */
    public void setDecisiondes(String decisiondes)
    {
	  this.decisiondes=decisiondes;  	
     }
    /**
     * SET方法：设置决策显示方式
     */
    public void setIsdisplay(String isdisplay)
    {
  	  this.isdisplay=isdisplay;  	
    }
    /**
     * SET方法：设置决策显示格式
     */
    public void setDisplayformat(String displayformat)
    {
  	  this.displayformat=displayformat;  	
    }
    /**
     * SET方法：设置决策显示内容 
     */
    public void setDisplaycontent(String displaycontent)
    {
  	  this.displaycontent=displaycontent;  	
    }
    /**
     * SET方法：设置删除标志
     */
    public void setMethod(String method)
    {
  	  // Only marks the object; nothing here acts on the marker.
  	  this.method=method;  	
    }
    /**
     * GET方法：返回决策ID
     */
    public String getDecisionid()
    {
  	  return decisionid;
    }
    /**
     * GET方法：返回阶段ID
     */
    public String getWfleveid()
    {
  	  return wfleveid;
    }
    /**
     * GET方法：返回决策名称
     */
   public String getDecisionname()
   {
  	  return decisionname;
    }
    /**
     * GET方法：返回决策描述
     */
    public String getDecisiondes()
    {
        return decisiondes;
    }
    /**
     * GET方法：返回决策显示方式
     */
    public String getIsdisplay()
    {
     return isdisplay;
    }
    /**
     * GET方法：返回显示格式
     */
    public String getDisplayformat()
    {
  	  return displayformat;
    }
    /**
     * GET方法：返回显示内容
     */
    public String getDisplaycontent()
    {
  	  return displaycontent;
    }
    /**
     * GET方法：返回删除标志
     */
    public String getMethod()
    {
  	  return method;
    }
}
