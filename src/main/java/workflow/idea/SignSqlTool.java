/*
 * Builds the INSERT statement for one FLOW_SIGN row from a FlowSignVO. getHashField maps each
 * column name to the VO's value, or to an empty string when that value is null. getInserSql picks
 * those values in its fixed column order and hands the table, the map and the order to MakeSql.
 */
package workflow.idea;

import java.util.Hashtable;

import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.locale.MessageFormat;
import workflow.vo.FlowSignVO;

public class SignSqlTool {
	private static LogHelper log = new LogHelper(SignSqlTool.class);

	public static String getInserSql(FlowSignVO vo) {
		// This is the column order passed to MakeSql, and each name here has a key in
		// getHashField, so no looked-up value is null.
		String[] filedArr = new String[] { "ID", "FILETYPEID", "RECORDID",
				"SIGNFIELDNAME", "SIGN", "TABLENAME", "TABLEIDNAME",
				"ORGANISEID", "USERID", "DEPTID", "SIGNTIME", "SEQUENCE",
				"DEPTLEVEL", "ROLEID", "USERNAME", "DEPTNAME", "UNIQUEID",
				"TEMPSIGN", "ISVISIBLE", "VISIBLESCOPE", "SORTNAME",
				"SUBISVISIBLE", "HQENDISVISIBLE", "SYS_ID" };
		String insertSql = "";
		Hashtable hashField = getHashField(vo);
		Hashtable hashTable = new Hashtable();
		if (filedArr != null) {
			for (int i = 0; i < filedArr.length; i++) {
				// Upper-casing and trimming make the name match getHashField's upper-case keys.
				String field = filedArr[i].toUpperCase().trim();
				hashTable.put(field, hashField.get(field));
			}
			insertSql = MakeSql
					.ProduceInsertSql("FLOW_SIGN", hashTable, filedArr);
			log.debug(MessageFormat.format("insert sql is:{0}", insertSql));
		}
		return insertSql;
	}

	public static Hashtable getHashField(FlowSignVO vo) {

		Hashtable hashField = new Hashtable();

		hashPut(hashField, "ID", vo.getId());

		hashPut(hashField, "DEPTID", vo.getDeptid());

		hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());

		hashPut(hashField, "RECORDID", vo.getRecordid());

		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());

		hashPut(hashField, "DEPTNAME", vo.getDeptname());

		hashPut(hashField, "USERID", vo.getUserid());

		hashPut(hashField, "USERNAME", vo.getUsername());

		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());

		hashPut(hashField, "TABLEIDNAME", vo.getTableidname());

		hashPut(hashField, "TABLENAME", vo.getTablename());

		hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());

		hashPut(hashField, "SEQUENCE", vo.getSequence());

		hashPut(hashField, "SIGN", vo.getSign());

		hashPut(hashField, "SIGNTIME", vo.getSigntime());

		hashPut(hashField, "ROLEID", vo.getRoleid());

		// Only this value is trimmed, and the call needs getUniqueid to return non-null.
		hashPut(hashField, "UNIQUEID", vo.getUniqueid().trim());

		hashPut(hashField, "TEMPSIGN", vo.getTempsign());

		hashPut(hashField, "ISVISIBLE", vo.getIsvisible());

		hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());

		hashPut(hashField, "SORTNAME", vo.getSortname());

		hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());

		hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());

		hashPut(hashField, "SYS_ID", vo.getSysId());

		return hashField;
	}

	@SuppressWarnings("unchecked")
	private static void hashPut(Hashtable hash, String fieldName, Object obj) {
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			hash.put(fieldName, "");
		}
	}

}
