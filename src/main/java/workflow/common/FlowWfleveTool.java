/*
 * Reads the settings of a workflow step (FLOW_WFLEVE): its business data source, its table-to-key
 * mapping, and its SUBFLAG or VARUSER business fields. It also checks the step's operations and
 * the workflows behind start steps. getDbSource falls back on the business definition when the
 * step has no data source. getTableIDField falls back on getTableIdName for plain field names.
 * Step and workflow records are read from CacheAdmin. The two check methods throw ExtException
 * with localized messages instead of returning a result.
 */
package workflow.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.ext.exception.ExtException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowVO;

/**
 * 环节（FLOW_WFLEVE）配置工具：业务数据源、业务表及主键、状态字段，操作及启动环节的检查
 * 
 * 业务表配置 TABLE_ID 为"表名|主键"，多个以","分隔；请求参数 tableandidname 为"表名,主键"或"表名.主键"，给出时优先；
 * 字段配置（如 SUBFLAG）为字段名，或"表名|主键|字段"（多个以","分隔）
 */
public class FlowWfleveTool {

	private static LogHelper log = new LogHelper(FlowWfleveTool.class);

	/**
	 * 环节的业务数据源：环节的DB_SOURCE，未配置时取业务定义（FLOW_DEFINE_BUSINESS）中该环节业务表的数据源
	 */
	public static String getDbSource(FlowWfleveVO wfVo) {
		String dbSource = "";
		if (wfVo != null) {
			dbSource = wfVo.getDbSource().trim();
			// An empty step setting falls back to the data source of the step's business table.
			if (dbSource.equals("")) {
				dbSource = FlowBusinessTool.getBusinessSource(wfVo.getWfleveid());
			}
			log.debug(MessageFormat.format(Messages.getString("FlowWfleveTool_0"), wfVo.getWfleveid(), dbSource));
		}
		return dbSource;
	}

	/**
	 * 业务表名与主键名的对应，未配置时返回null
	 */
	public static HashMap<String, String> getTableIdName(FlowWfleveVO wfVo, String tableAndIdName) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (tableAndIdName != null && !tableAndIdName.trim().equals("")) {
			String tableId = tableAndIdName.trim();
			// A comma anywhere wins over a dot. For example, "T_A.X,ID" splits at the comma into
			// T_A.X and ID. Only the first separator is used.
			String sep = tableId.indexOf(",") != -1 ? "," : ".";
			int post = tableId.indexOf(sep);
			// Both sides must have text: ",ID" or "T_A," adds nothing, and the method then returns
			// null.
			if (post > 0 && post < tableId.length() - 1) {
				map.put(tableId.substring(0, post).trim(), tableId.substring(post + 1).trim());
			}
		} else if (wfVo != null) {
			// The step setting "T_A|ID,T_B|KEY" gives T_A→ID and T_B→KEY. Because splitString
			// drops empty parts, an entry such as "T_A|" has one part and is skipped.
			String[] tableArr = JStringToolkit.splitString(wfVo.getTableId().trim(), ",");
			if (tableArr != null) {
				for (int i = 0; i < tableArr.length; i++) {
					String[] arr = JStringToolkit.splitString(tableArr[i].trim(), "|");
					if (arr != null && arr.length >= 2 && !arr[0].equals("") && !arr[1].equals("")) {
						map.put(arr[0].trim(), arr[1].trim());
					}
				}
			}
		}
		log.debug(MessageFormat.format(Messages.getString("FlowWfleveTool_1"), wfVo == null ? "" : wfVo.getWfleveid(), map));
		// Null rather than an empty map tells callers that no table is configured.
		return map.size() > 0 ? map : null;
	}

	/**
	 * 环节配置的业务字段，每项为{表名,主键,字段}；fieldType 为"subflag"（状态标识字段 SUBFLAG）或"userlist"（VARUSER），未配置时返回null
	 */
	public static Vector<String[]> getTableIDField(String fieldType, FlowWfleveVO wfVo, String tableAndIdName) {
		if (wfVo == null) {
			return null;
		}
		String field = "";
		// Any other fieldType leaves field empty, and the method returns null.
		if ("subflag".equals(fieldType)) {
			field = wfVo.getSubflag();
		} else if ("userlist".equals(fieldType)) {
			field = wfVo.getVaruser();
		}
		log.debug(MessageFormat.format(Messages.getString("FlowWfleveTool_2"), wfVo.getWfleveid(), fieldType, field));
		if (field == null || field.trim().equals("")) {
			return null;
		}
		Vector<String[]> vec = new Vector<String[]>();
		String[] fieldArr = JStringToolkit.splitString(field.trim(), ",");
		for (int i = 0; i < fieldArr.length; i++) {
			String[] arr = JStringToolkit.splitString(fieldArr[i].trim(), "|");
			// A three-part entry names its own table and key, for example "T_A|ID|STATE". Because
			// empty parts are dropped, "T_A||STATE" counts as two parts and goes to the branch
			// below with the whole text as the field name.
			if (arr.length == 3) {
				vec.add(new String[] { arr[0].trim(), arr[1].trim(), arr[2].trim() });
			} else if (!fieldArr[i].trim().equals("")) {
				// A plain field name is paired with every configured table. For example, STATE
				// with T_A→ID and T_B→KEY gives {T_A,ID,STATE} and {T_B,KEY,STATE}. The mapping is
				// worked out again for each such field.
				HashMap<String, String> map = getTableIdName(wfVo, tableAndIdName);
				if (map != null) {
					for (Map.Entry<String, String> en : map.entrySet()) {
						vec.add(new String[] { en.getKey(), en.getValue(), fieldArr[i].trim() });
					}
				}
			}
		}
		return vec.size() > 0 ? vec : null;
	}

	/**
	 * 检查当前环节存在且配置了可选择的操作；手机启动、个人办结（5）及顺序办（6）的操作不取自环节配置，不检查操作
	 */
	public static void isExistSelectOp(ParameterBean bean) throws ExtException {
		String wfleveId = bean.getWfleveid();
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
		if (wfVo == null || wfVo.getWfleveid().equals("")) {
			throw new ExtException(MessageFormat.format(Messages.getString("FlowWfleveTool_3"), wfleveId));
		}
		String examinetag = bean.getFlowinfovo().getExaminetag().trim();
		// Both flags are trimmed, so padded values such as " 5" still match. These cases return
		// before the operation list is looked at.
		if (bean.getStartflag().trim().equals("1") || examinetag.equals("5") || examinetag.equals("6")) {
			return;
		}
		// An empty operation list for the step is an error and is reported with the step name.
		if (CacheAdmin.getWfOp(wfleveId).size() <= 0) {
			throw new ExtException(MessageFormat.format(Messages.getString("FlowWfleveTool_4"), wfVo.getWflevename()));
		}
	}

	/**
	 * 过滤可启动环节（环节ID-环节名称）：去掉所属流程未到启用时间（STARTUPTIME）的环节，环节不存在时抛出异常
	 */
	public static void filterStartWf(Map<String, String> startWfMap) throws ExtException {
		// Today's date without a time part. Because compareTo works on text, a STARTUPTIME of
		// today that includes a time part sorts after this string and its step is dropped.
		String curDate = JDateToolkit.getNowDate2();
		Iterator<Map.Entry<String, String>> it = startWfMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> en = it.next();
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(en.getKey());
			// One unknown step ID stops the whole filter with an exception. Entries already
			// removed from the caller's map stay removed.
			if (wfVo == null || wfVo.getWfleveid().equals("")) {
				throw new ExtException(MessageFormat.format(Messages.getString("FlowWfleveTool_3"), en.getKey()));
			}
			FlowWorkflowVO workflowVo = CacheAdmin.getWorkFlowVo("", wfVo.getWorkflowid());
			if (workflowVo.getStartuptime().compareTo(curDate) > 0) {
				log.info(MessageFormat.format(Messages.getString("FlowWfleveTool_5"), workflowVo.getWorkflowname(), en.getValue()));
				// Removing through the iterator is what allows deletion while walking the map. The
				// caller's own map is changed.
				it.remove();
			}
		}
	}
}
