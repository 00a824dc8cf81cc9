/*
 * Builds the configuration of a workflow's start levels and of the level behind one work item,
 * using level definitions read from CacheAdmin. The two start-level methods pick the cached start
 * levels by file type id or, failing that, by workflow id. They differ only in output: one maps
 * each level to a relation VO holding its buttons and idea fields, the other copies the level into
 * a FlowWfleveVOE together with permissions from BusinessRight. getWfleveCofing instead starts
 * from a work item's write record, then loads the level it names.
 */
package workflow.manage.wfsupport;

import workflow.common.JStringToolkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.flow.tool.FlowWriteTool;
import workflow.vo.FlowButtonVO;
import workflow.vo.FlowWfleveRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfleveVOE;
import workflow.vo.FlowWriteVO;

public class WfleveDefineTool {

	/**
	 * Returns a map keyed by each cached start level, whose value holds that level's button string
	 * and the idea fields from IdeaSign. The map is empty when both ids are null or empty, or when
	 * the cache yields null.
	 */
	public static Map<FlowWfleveVO,FlowWfleveRelationVO> getStartWfleveDefine(
			String fileTypeId,String workflowid) {
		Map<FlowWfleveVO,FlowWfleveRelationVO> map=new HashMap();
		Vector<FlowWfleveVO> startVec=new Vector();
		// A non-empty fileTypeId wins: workflowid is consulted only when fileTypeId is null or "".
		if(fileTypeId!=null&&!fileTypeId.equals("")){
			startVec=CacheAdmin.getStartWfByFileTypeId(fileTypeId);
		}else if(workflowid!=null&&!workflowid.equals("")){
			startVec=CacheAdmin.getStartWfByWorkflowId(workflowid);
		}
		if(startVec!=null){
			for(int i=0;i<startVec.size();i++){
				FlowWfleveVO wfVo=startVec.elementAt(i);
				FlowWfleveRelationVO vo=new FlowWfleveRelationVO();
				vo.setButtonsStr(wfVo.getButtons());
				vo.setIdeaFieldVec(IdeaSign.getIdeaField(wfVo.getWfleveid()));
				map.put(wfVo, vo);
			}
		}else{
			return map;
		}
		return map;
	}

	/**
	 * Builds one FlowWfleveVOE per start level, in cache order, with the same id choice as
	 * getStartWfleveDefine.
	 */
	public static Vector<FlowWfleveVOE> getStartWfleveDefineVec(
			String fileTypeId, String workflowid) {
		Vector<FlowWfleveVOE> v=new Vector<FlowWfleveVOE>();
		Vector<FlowWfleveVO> startVec=new Vector();
		if(fileTypeId!=null&&!fileTypeId.equals("")){
			startVec=CacheAdmin.getStartWfByFileTypeId(fileTypeId);
		}else if(workflowid!=null&&!workflowid.equals("")){
			startVec=CacheAdmin.getStartWfByWorkflowId(workflowid);
		}
		if(startVec!=null){
			for(int i=0;i<startVec.size();i++){
				FlowWfleveVO wfVo=startVec.elementAt(i);
				FlowWfleveVOE voe=new FlowWfleveVOE();
				voe.setWfleveid(wfVo.getWfleveid());
				voe.setWflevename(wfVo.getWflevename());
				voe.setWorkflowid(wfVo.getWorkflowid());
				voe.setButtons(wfVo.getButtons());
				voe.setMemo(wfVo.getMemo());
				voe.setTableAndId(wfVo.getTableId());
				// The try covers only the permission lookup, so a failure there is printed and the
				// entry is still added with its idea fields.
				try {
					String roleid=wfVo.getNodepuriewroleid();
					voe.setNodePurRoleid(roleid);
					if(roleid!=null&&!roleid.equals("")){	
						// Only the first role of a "|"-separated list feeds the permission lookup,
						// e.g. "r1|r2" uses "r1".
						String[] roleArr=JStringToolkit.splitString(roleid, "|");
						voe.setPurivewVec(BusinessRight.getPurivewByRoleIdVec(roleArr[0]));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				voe.setIdeaFieldVec(IdeaSign.getIdeaField(wfVo.getWfleveid()));
				v.add(voe);
			}
		}else{
			return v;
		}
		return v;
	}
	
	/**
	 * Resolves a work item to its write record, then to the cached level it names. It returns an
	 * empty FlowWfleveVOE if either is missing.
	 */
	public static FlowWfleveVOE getWfleveCofing(String workitemid){
		FlowWfleveVOE voe=new FlowWfleveVOE();
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			FlowWfleveVO wfvo=CacheAdmin.getWfleve(writeVo.getWfleveid());
			if(wfvo!=null){
				voe.setWfleveid(wfvo.getWfleveid());
				voe.setWflevename(wfvo.getWflevename());
				voe.setWorkflowid(wfvo.getWorkflowid());
				voe.setMemo(wfvo.getMemo());
				String buttons=wfvo.getButtons();
				voe.setButtons(wfvo.getButtons());
				voe.setNodePurRoleid(wfvo.getNodepuriewroleid());
				// Any exception here is printed and leaves permissions, idea fields or buttons
				// unset, but the basic level fields set above are still returned.
				try {
					String roleid=wfvo.getNodepuriewroleid();
					voe.setNodePurRoleid(roleid);
					if(roleid!=null&&!roleid.equals("")){	
						String[] roleArr=JStringToolkit.splitString(roleid, "|");
						voe.setPurivewVec(BusinessRight.getPurivewByRoleIdVec(roleArr[0]));
					}
					voe.setIdeaFieldVec(IdeaSign.getIdeaField(wfvo.getWfleveid()));
					// A non-empty button string on the level only switches the button list on; the
					// buttons themselves are derived from the work item's write record.
					if(buttons!=null&&!buttons.equals("")){
						Vector<FlowButtonVO> f =FlowButton.getButton(FlowButton.getButtons(writeVo));
						voe.setButtonVec(f);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return voe;
	}
	
}
