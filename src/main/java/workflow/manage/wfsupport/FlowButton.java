/*
 * Finds the button list configured on a user's current workflow node and loads the matching
 * FLOW_BUTTON rows. The node stores its buttons as a comma-separated list of button ids.
 * getButtonNote and getButton turn that list into a single UNION query with one branch per
 * non-empty id; the first returns id-to-note pairs and the second returns the full rows. Every SQL
 * value passes through literal.
 */
package workflow.manage.wfsupport;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowButtonOP;
import workflow.dboperate.FlowWriteOP;
import workflow.locale.MessageFormat;
import workflow.vo.FlowButtonVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;

public class FlowButton {
	/**
	 * 获取当前工作流中的所有按钮
	 * @param userid
	 * @param filetypeid
	 * @param recordid
	 * @return
	 */
	public static String getButtons(String userid,String filetypeid,String recordid){
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		// Same active-entry lookup as in BusinessRight: matches on FILETYPEID or SUPERFILETYPE,
		// with STATTAG '1' only.
		String writeSql = MessageFormat.format("select WFLEVEID from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}''", literal(filetypeid),literal(userid),literal(recordid));
		writeSql = MessageFormat.format("{0} union select WFLEVEID from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''", 
				writeSql, literal(filetypeid),literal(userid),literal(recordid));
		FlowWriteVO writeVo = writeOp.findOnlyOne(writeSql);
		return getButtons(writeVo);	
	}
	/**
	 * 获取当前工作流中的所有按钮
	 * @param writeVo
	 * @return
	 */
	public static String getButtons(FlowWriteVO writeVo){
		// Returns the empty string when there is no entry, the entry has no node, or the node is
		// not in the cache.
		String buttons = "";
		if(writeVo!= null && !writeVo.getWfleveid().equals("")){
			FlowWfleveVO wfleveVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
			if(wfleveVo != null){
				buttons = wfleveVo.getButtons();
			}
		}
		return buttons;
		
	}
	/**
	 * 获取节点按钮以及备注
	 * @param buttons
	 * @return
	 */
	public static HashMap<String, String> getButtonNote(String buttons){
		HashMap<String, String> map = new HashMap<String, String>();
		if(buttons==null||buttons.equals("")){
			return map;
		}
		// Each non-empty id adds one UNION branch. For example, "B1,,B2" yields two branches, and
		// UNION merges identical rows, so a repeated id returns one row.
		String[] buttonArr = JStringToolkit.splitString(buttons, ",");
		String sql = "";
		if(buttonArr!= null){
			for(int i=0;i<buttonArr.length;i++){
				if(buttonArr[i]==null||buttonArr[i].equals("")){
					continue;
				}
				if(sql.equals("")){
					sql = MessageFormat.format("select BUTTONID,BUTTONNOTE from FLOW_BUTTON " +
							" where BUTTONID=''{0}''", literal(buttonArr[i]));
				}else{
					sql = MessageFormat.format(	"{0} union select BUTTONID,BUTTONNOTE from FLOW_BUTTON " +
							" where BUTTONID=''{1}''",sql,literal(buttonArr[i]));
				}
			}
		}
		
		FlowButtonOP buttonOp = FlowButtonOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowButtonVO> vec = buttonOp.findAll(sql);
		for(int i=0;i<vec.size();i++){
			FlowButtonVO buttonVo = vec.elementAt(i);
			String buttonId = buttonVo.getButtonid();
			String notion = buttonVo.getButtonnote();
			// A button with a null note is still put into the map, with a null value.
			map.put(buttonId, notion);
		}
		
		return map;
	}
	
	/**
	 * 获取节点按钮
	 * @param buttons
	 * @return
	 */
	public static Vector<FlowButtonVO> getButton(String buttons){
		// Returns null for an empty list, whereas getButtonNote returns an empty map in that case.
		if(buttons==null||buttons.equals("")){
			return null;
		}
		String[] buttonArr = JStringToolkit.splitString(buttons, ",");
		String sql = "";
		if(buttonArr!= null){
			for(int i=0;i<buttonArr.length;i++){
				if(buttonArr[i]==null||buttonArr[i].equals("")){
					continue;
				}
				if(sql.equals("")){
					sql = MessageFormat.format("select * from FLOW_BUTTON " +
							" where BUTTONID=''{0}''", literal(buttonArr[i]));
				}else{
					sql = MessageFormat.format(	"{0} union select * from FLOW_BUTTON " +
							" where BUTTONID=''{1}''",sql,literal(buttonArr[i]));
				}
			}
		}
		FlowButtonOP buttonOp = FlowButtonOP.getOperateTable(WBaseSymbol.dbSource);
		return buttonOp.findAll(sql);
	}

	private static String literal(String value){
		// Doubles single quotes so the value fits inside a quoted SQL literal; null passes through
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
