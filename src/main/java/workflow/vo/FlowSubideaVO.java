/*
 * Models a proposed-opinion entry with an id, a name, a sequence number, a node id, visibility and
 * cover-mode values, a fill mode and four extra strings. JAXB maps seven fields as required
 * elements. sparefield, isshow, ishq and method are XML-transient, so they stay out of XML. Java
 * serialization, the eleven-argument constructor and copyFrom still keep them.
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
 *
 * 拟办意见VO类
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name   = "root")
@XmlType(name = "subideaItem")
public class FlowSubideaVO implements Serializable {

	private static final long serialVersionUID = -3332602516818725771L;
	/**
	 * required = true makes generated schemas mark the element as mandatory. Unmarshalling without
	 * schema validation does not reject a document that omits it, and the field then keeps its
	 * initial value.
	 */
	@XmlElement(required = true)
	private String  id="";
	@XmlElement(required = true)
	private String  name="";
	@XmlElement(required = true)
	private String  seqnumber="";
	@XmlElement(required = true)
	private String  nodeid="";
	/**
	 * isvisible starts as 0 and covermode as 1, while every other field starts empty.
	 */
	@XmlElement(required = true)
	private String  isvisible="0";
	@XmlElement(required = true)
	private String  covermode="1";//是否替换
	/**
	 * Transient fields are skipped when writing XML and keep their defaults after reading XML.
	 */
	@XmlTransient
	private String  sparefield="";
	@XmlElement(required = true)
	private String  fillmode="";
	@XmlTransient
	private String  isshow="";
	@XmlTransient
	private String  ishq="";
	@XmlTransient
	private String  method="";

	public FlowSubideaVO() {

	}

	/**
	 * The eleven String arguments follow the field declaration order, so an argument in the wrong
	 * place still compiles.
	 */
	public FlowSubideaVO(String id, String name, String seqnumber,
			String nodeid, String isvisible, String covermode,
			String sparefield,String fillmode, String isshow, String ishq,String method) {
		this.id = id;
		this.name = name;
		this.seqnumber = seqnumber;
		this.nodeid = nodeid;
		this.isvisible = isvisible;
		this.covermode = covermode;
		this.sparefield = sparefield;
		this.fillmode = fillmode;
		this.isshow = isshow;
		this.ishq = ishq;
		this.method = method;
	}

	/**
	 * Copies all eleven fields, including the XML-transient ones, so a copy keeps data that an XML
	 * round trip would lose. A null vo throws NullPointerException.
	 */
	public void copyFrom(FlowSubideaVO vo) {
		this.id = vo.id;
		this.name = vo.name;
		this.seqnumber = vo.seqnumber;
		this.nodeid = vo.nodeid;
		this.isvisible = vo.isvisible;
		this.covermode = vo.covermode;
		this.sparefield = vo.sparefield;
		this.fillmode = vo.fillmode;
		this.isshow = vo.isshow;
		this.ishq = vo.ishq;
		this.method = vo.method;
	}

	/**
	 * Returns a new FlowSubideaVO with the same values. Called on a subclass instance, the result
	 * is still the base type.
	 */
	public FlowSubideaVO fetchData() {
		FlowSubideaVO vo = new FlowSubideaVO();
		vo.copyFrom(this);
		return vo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeqnumber(String seqnumber) {
		this.seqnumber = seqnumber;
	}

	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}

	public void setIsvisible(String isvisible) {
		this.isvisible = isvisible;
	}

	public void setCovermode(String covermode) {
		this.covermode = covermode;
	}

	public void setSparefield(String sparefield) {
		this.sparefield = sparefield;
	}

	public void setFillmode(String fillmode) {
		this.fillmode = fillmode;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public void setIshq(String ishq) {
		this.ishq = ishq;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSeqnumber() {
		return seqnumber;
	}

	public String getNodeid() {
		return nodeid;
	}

	public String getIsvisible() {
		return isvisible;
	}

	public String getCovermode() {
		return covermode;
	}

	public String getSparefield() {
		return sparefield;
	}

	public String getFillmode() {
		return fillmode;
	}

	public String getIsshow() {
		return isshow;
	}

	public String getIshq() {
		return ishq;
	}

	public String getMethod() {
		return method;
	}

}
