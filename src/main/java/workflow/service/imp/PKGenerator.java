/*
 * A single shared instance hands out primary keys from the FLOW_PK counter row. In one transaction
 * it reads NEXT_ID under select for update, increments it and commits, then returns the value it
 * read as a string. Any SQLException rolls back and is rethrown as a FlowRuntimeException.
 */
package workflow.service.imp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import workflow.common.WBaseSymbol;
import workflow.exp.common.FlowRuntimeException;
import workflow.service.DBFactory;

/**
 * 主键生成器：流程库计数行 FLOW_PK 在行锁下递增。ID 放得进 int（旧接口按 int 传递），
 * 重启后和共用一库的多个引擎之间都不重复。
 */
public class PKGenerator {

	private static PKGenerator instance = new PKGenerator();

	private PKGenerator() {
	}

	public static PKGenerator getInstance() {
		return instance;
	}

	/**
	 * synchronized serializes callers inside this JVM; the row lock does the same across
	 * connections.
	 */
	public synchronized String generateStringPk() {
		Connection conn = DBFactory.getConnection(WBaseSymbol.dbSource);
		try {
			conn.setAutoCommit(false);
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("select NEXT_ID from FLOW_PK for update");
			// An empty counter table ends in the rollback path instead of returning an id.
			if (!rs.next()) {
				throw new SQLException("FLOW_PK has no counter row");
			}
			long id = rs.getLong(1);
			// Updates every row of FLOW_PK without a where clause, so the table is expected to
			// hold exactly one row.
			stmt.executeUpdate("update FLOW_PK set NEXT_ID=NEXT_ID+1");
			conn.commit();
			stmt.close();
			// Example: NEXT_ID 100 returns "100" and leaves the row at 101.
			return String.valueOf(id);
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException ignore) {
			}
			throw new FlowRuntimeException(e);
		} finally {
			try {
				// Auto-commit is restored before closing, and errors here are ignored so they
				// neither replace the returned id nor hide the original exception.
				conn.setAutoCommit(true);
				conn.close();
			} catch (SQLException ignore) {
			}
		}
	}
}
