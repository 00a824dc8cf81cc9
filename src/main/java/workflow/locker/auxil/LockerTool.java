/*
 * Builds SQL deleting the business lock whose BID joins the file type id and record id: F1 and 9
 * give F19.
 */
package workflow.locker.auxil;

import workflow.locale.MessageFormat;

public class LockerTool {

	public String delLock(String fileTypeId, String recordId) {
		String lockSql = MessageFormat.format(
				"delete from TBL_BUSINESSLOCK where BID=''{0}{1}''",
				quoteLiteral(fileTypeId), quoteLiteral(recordId));
		return lockSql;
	}

	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
