/*
 * Serializable holder that groups string settings with nested FlowWfoperateVO, FlowWfleveVO,
 * FlowWriteVO and FlowReadVO objects, plus department-user and accredit collections. Every field
 * starts non-null: strings as "", writeType as "1", and objects and collections freshly created. A
 * no-arg instance can therefore be read without null checks until a setter stores null. Getters
 * hand back the live field and setters keep the given reference, so a caller that changes a
 * returned Vector or map, or keeps a passed one, shares that state with this object.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
* <p>Title: 工作集关联数据库映像对象</p>
*/
public class FlowOpRelationVO implements Serializable {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2473496936855232272L;

	private String wfoperateId = "";

    private String subFileType = "";

    private String startWfleve = "";

    /**
     * Because this and the nested objects below are created eagerly, each getter returns an empty
     * object, not null, until a setter replaces it.
     */
    private FlowWfoperateVO operateVo = new FlowWfoperateVO();

    private FlowWfleveVO nextWfVo = new FlowWfleveVO();

	private String remindType = "";

	private String overTime = "";

	private String examinetag = "";

	private String selectuserlist = "";

	private String selectdeptlist = "";

	private String subflowlist = "";

	private String subflowdeptlist = "";

	private String userlist = "";

	/**
	 * Unlike the other strings here, this one defaults to "1" rather than "".
	 */
	private String writeType = "1";

	/**
	 * Each key maps to its own Vector. The Vectors are synchronized but the HashMap is not, so
	 * concurrent changes to the map itself need outside locking.
	 */
	private Map<String,Vector<FlowDeptUserVO>> deptUserMap = new HashMap<String, Vector<FlowDeptUserVO>>();

	private Vector<FlowDeptUserVO> deptUserVec = new Vector<FlowDeptUserVO>();

    private FlowWriteVO writeVo = new FlowWriteVO();

    /**
     * FlowReadVO fields all default to "" except readflag and stattag, which start at "1", so this
     * nested object reads those two values until replaced.
     */
    private FlowReadVO readVo = new FlowReadVO();

    /**
     * The field, getter and setter are all typed as HashMap, so callers must pass a HashMap here,
     * while deptUserMap accepts any Map.
     */
    private HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();

    private Vector<FlowWriteVO> writeVec = new Vector<FlowWriteVO>();
    /**
    * 构造器
    */
    public FlowOpRelationVO() {
    }

    public FlowWriteVO getWriteVo() {
        return this.writeVo;
    }

    public void setWriteVo(FlowWriteVO writeVo) {
        this.writeVo = writeVo;
    }

    public FlowReadVO getReadVo() {
        return this.readVo;
    }

    public void setReadVo(FlowReadVO readVo) {
        this.readVo = readVo;
    }

	public String getWriteType() {
		return this.writeType;
	}

	public void setWriteType(String writeType) {
		this.writeType = writeType;
	}

	public String getRemindType() {
		return this.remindType;
	}

	public void setRemindType(String remindType) {
		this.remindType = remindType;
	}

	public String getOverTime() {
		return this.overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getSelectuserlist() {
		return selectuserlist;
	}

	public void setSelectuserlist(String selectuserlist) {
		this.selectuserlist = selectuserlist;
	}

	public String getSelectdeptlist() {
		return selectdeptlist;
	}

	public void setSelectdeptlist(String selectdeptlist) {
		this.selectdeptlist = selectdeptlist;
	}

	public String getSubflowlist() {
		return subflowlist;
	}

	public void setSubflowlist(String subflowlist) {
		this.subflowlist = subflowlist;
	}

	public String getSubflowdeptlist() {
		return subflowdeptlist;
	}

	public void setSubflowdeptlist(String subflowdeptlist) {
		this.subflowdeptlist = subflowdeptlist;
	}

	public String getUserlist() {
		return userlist;
	}

	public void setUserlist(String userlist) {
		this.userlist = userlist;
	}

	/**
	 * Returns the map itself, not a copy, so adding a key through the result changes this object.
	 */
	public Map<String,Vector<FlowDeptUserVO>> getDeptUserMap() {
		return deptUserMap;
	}

	public void setDeptUserMap(Map<String,Vector<FlowDeptUserVO>> deptUserMap) {
		this.deptUserMap = deptUserMap;
	}

	public String getWfoperateId() {
		return wfoperateId;
	}

	public void setWfoperateId(String wfoperateId) {
		this.wfoperateId = wfoperateId;
	}

	public FlowWfoperateVO getOperateVo() {
		return operateVo;
	}

	public void setOperateVo(FlowWfoperateVO operateVo) {
		this.operateVo = operateVo;
	}

	public Vector<FlowDeptUserVO> getDeptUserVec() {
		return deptUserVec;
	}

	public void setDeptUserVec(Vector<FlowDeptUserVO> deptUserVec) {
		this.deptUserVec = deptUserVec;
	}

	public String getSubFileType() {
		return subFileType;
	}

	public void setSubFileType(String subFileType) {
		this.subFileType = subFileType;
	}

	public String getStartWfleve() {
		return startWfleve;
	}

	public void setStartWfleve(String startWfleve) {
		this.startWfleve = startWfleve;
	}

	public FlowWfleveVO getNextWfVo() {
		return nextWfVo;
	}

	public void setNextWfVo(FlowWfleveVO nextWfVo) {
		this.nextWfVo = nextWfVo;
	}

	public HashMap<String, FlowAccreditVO> getAccreditMap() {
		return this.accreditMap;
	}

	public void setAccreditMap(HashMap<String, FlowAccreditVO> accreditMap) {
		this.accreditMap = accreditMap;
	}

	public Vector<FlowWriteVO> getWriteVec() {
		return this.writeVec;
	}

	public void setWriteVec(Vector<FlowWriteVO> writeVec) {
		this.writeVec = writeVec;
	}

	public String getExaminetag() {
		return examinetag;
	}

	public void setExaminetag(String examinetag) {
		this.examinetag = examinetag;
	}


}
