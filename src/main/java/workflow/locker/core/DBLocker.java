/*
 * Implements business locks as rows of TBL_BUSINESSLOCK keyed by bid, where status 0 means held
 * and 1 means free. Plain lock and unlock flip the status of an existing row. The flow variants
 * insert a row that records the holding user, and delete it to release. Each retrying path first
 * clears locks held at least MAX_LOCK_INTERVAL seconds, then runs its statement on a fresh
 * connection, sleeping SLEEP_TIME between failed attempts until one succeeds or the retries run
 * out. userIsLock reads the same rows to tell whether a given user holds a flow lock.
 */
package workflow.locker.core;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.locker.auxil.LockerConfiguration;
import workflow.locker.exception.LockerException;
import workflow.locker.exception.RetryoutException;
import workflow.service.DBFactory;
import workflow.service.DBTool;

/**
 * 基于业务锁表 TBL_BUSINESSLOCK 的锁管理器
 */
public class DBLocker implements ILocker {
	private Log log = LogFactory.getLog(DBLocker.class);

	/**
	 * Set from DBFactory at the start of each retrying call and then used to open every attempt's
	 * connection.
	 */
	private DBTool dbTool;

	public DBLocker() throws LockerException {
	}

	/**
	 * Uses timeout -1 and the configured retry count; the row for bid must already exist, because
	 * the update only changes its status.
	 */
	public boolean lock(String bid) throws LockerException {
		return lock(-1, LockerConfiguration.RETYR_COUNT, bid);
	}

	public boolean unlock(String bid) throws LockerException {
		return unlock(-1, LockerConfiguration.RETYR_COUNT, bid);
	}

	public boolean lock(long timeout, int retryCount, String bid)
			throws LockerException {
		return updateLockStatus(timeout, retryCount, 0, bid);
	}

	public boolean unlock(long timeout, int retryCount, String bid)
			throws LockerException {

		return updateLockStatus(timeout, retryCount, 1, bid);
	}

	/**
	 * Goes to unFlowLock, which makes a single delete attempt and does not retry.
	 */
	public boolean unlock(long timeout, int retryCount, String bid,String flag)
			throws LockerException {

		return unFlowLock(timeout, retryCount, 1, bid, flag);
	}

	/**
	 * phrase 0 locks and phrase 1 unlocks. Returns true once an attempt's update matches a row and
	 * throws LockerException when retries run out, so a missing row, or one already in the target
	 * state, keeps the loop retrying.
	 */
	private boolean updateLockStatus(long timeout, int retryCount, int phrase,
			String bid) throws LockerException {
		log.info("updateLockStatus开始时间：：："+System.currentTimeMillis());
		boolean flag = false;
		try {
			// With retryCount 3 the check sees count 0, 1, 2 and 3 and passes, then sees 4 and
			// throws, giving retryCount + 1 attempts; -1 never throws.
			int count = 0;
			dbTool = DBFactory.getDBTool();
			while (true) {
				// 如果不无限重试，则试count次后抛出异常
				if (retryCount != -1 && count++ > retryCount) {
					throw new RetryoutException();
				}
				PreparedStatement ps = null;
				Connection conn = null;
				try {
					conn = dbTool.getConnection(WBaseSymbol.dbSource);
					log.info("updateLockStatus取连接时间：：："+System.currentTimeMillis());
					/*check exist lock not unlocked and locktime over max interval*/
					String restoreSql = "UPDATE Tbl_BusinessLock SET status=1 WHERE status=0 AND bid=? AND TIMESTAMPDIFF(SECOND,locktime,NOW())>=?";
					// Runs first on every attempt, so a lock held at least MAX_LOCK_INTERVAL
					// seconds is freed before the change.
					restoreExpiredLock(conn, restoreSql, bid);
					String lockSql = "";
					// 加锁语句,NOW()获取系统时间
					if (phrase == 0) {
						lockSql = MessageFormat.format(
								"UPDATE Tbl_BusinessLock SET status={0},locktime=NOW() WHERE status={1} ", 0,
								1);
					} else if (phrase == 1) {
						lockSql = MessageFormat.format(
								"UPDATE Tbl_BusinessLock SET status={0},locktime=NOW() WHERE status={1} ", 1,
								0);
					}
					// The bid condition is appended so that only this business's row can change.
					lockSql = MessageFormat.format("{0} and bid=?",
							lockSql);
					log.debug(MessageFormat.format(Messages.getString("DBLocker_0"), lockSql)); //$NON-NLS-1$
					ps = conn.prepareStatement(lockSql);
					ps.setString(1, bid);
					int i = ps.executeUpdate();

					// A count of zero means the row was not in the starting status, so the loop
					// closes, sleeps and tries again; breaking here still runs the finally block
					// that closes the connection.
					if (i > 0) {
						flag = true;
						log.debug(MessageFormat.format(Messages.getString("DBLocker_1"), bid)); //$NON-NLS-1$
						break;
					}
					close(conn, ps);
					log.info("updateLockStatus关闭连接时间：：："+System.currentTimeMillis());
				} catch (Throwable e) {
					// Any error in an attempt is logged and treated like a failed attempt, so the
					// loop sleeps and retries.
					close(conn, ps);
					log.info("updateLockStatus关闭连接时间：：："+System.currentTimeMillis());
					log.error(e);
				} finally {
					try {
						close(conn, ps);
						log.info("updateLockStatus关闭连接时间：：："+System.currentTimeMillis());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					Thread.sleep(LockerConfiguration.SLEEP_TIME);
				} catch (InterruptedException e) {
				}

			}

		} catch (RetryoutException e) {
			// Wraps the retry exhaustion in the caller-facing exception with the bid.
			throw new LockerException(bid, "lock", e);

		}
		return flag;
	}

	public boolean lock(String bid, String flag, String userId)
			throws LockerException {
		return lock(-1, LockerConfiguration.RETYR_COUNT, bid, flag, userId);
	}

	public boolean unlock(String bid, String flag) throws LockerException {
		return unlock(-1, LockerConfiguration.RETYR_COUNT, bid, flag);
	}

	public boolean lock(long timeout, int retryCount, String bid, String flag,
			String userId) throws LockerException {
		return updateFlowLock(timeout, retryCount, 0, bid, flag,
				userId);
	}

	/**
	 * Acquires a flow lock by inserting a row for bid with status 0 and the user id as
	 * DESCRIPTION. Success is an insert that affects a row; an insert that throws is logged and
	 * retried like a zero count, until retries run out and LockerException is thrown.
	 */
	private boolean updateFlowLock(long timeout, int retryCount, int phrase,
			String bid, String flag, String userId) throws LockerException {
		log.info("updateFlowLock开始时间：：："+System.currentTimeMillis());
		boolean res = false;
		
		try {
			int count = 0;
			dbTool = DBFactory.getDBTool();
			// 加锁语句
			String lockSql = "";
			if (phrase == 0) {
				lockSql = "insert into TBL_BUSINESSLOCK(BID,STATUS,LOCKTIME,DESCRIPTION) values (?,?,?,?)";
			}
			while (true) {
				// 如果不无限重试，则试count次后抛出异常
				if (retryCount != -1 && count++ > retryCount) {
					throw new RetryoutException();
				}

				PreparedStatement ps = null;
				Connection conn = null;

				try {
					/*check exist lock not unlocked and locktime over max interval*/
					String restoreSql = "delete from Tbl_BusinessLock  WHERE status=0 AND bid=? AND TIMESTAMPDIFF(SECOND,locktime,NOW())>=?";
					conn = dbTool.getConnection(WBaseSymbol.dbSource);
					log.info("updateFlowLock取连接时间：：："+System.currentTimeMillis());
					// Deleting expired rows first lets a new insert for the same bid succeed once
					// the previous holder's lock is old enough.
					restoreExpiredLock(conn, restoreSql, bid);
					log.debug(MessageFormat.format(Messages.getString("DBLocker_2"), restoreSql)); //$NON-NLS-1$

					// The statement is prepared on each attempt's own connection, because ps is
					// reset to null at the top of every loop pass.
					if (ps == null && !lockSql.equals("")) {
						ps = conn.prepareStatement(lockSql);
						ps.setString(1, bid);
						ps.setInt(2, 0);
						// LOCKTIME comes from the application clock while expiry compares it with
						// database NOW(), so skew between the two clocks shifts when the lock
						// expires. Timestamp.valueOf throws unless the string is in yyyy-mm-dd
						// hh:mm:ss form.
						ps.setTimestamp(3, Timestamp
								.valueOf(JDateToolkit.getNowDate4()));// 当前时间
						ps.setString(4, userId);//description用来标识加锁人
					}
					if (ps != null) {
						int i = ps.executeUpdate();
						if (i > 0) {
							res = true;
							log.debug(MessageFormat.format(Messages.getString("DBLocker_3"), bid)); //$NON-NLS-1$
							break;
						}
					}
					close(conn, ps);
					log.info("updateFlowLock关闭连接时间：：："+System.currentTimeMillis());
				} catch (Throwable e) {
					close(conn, ps);
					log.info("updateFlowLock关闭连接时间：：："+System.currentTimeMillis());
					log.error(e);
					log.error(MessageFormat.format(Messages.getString("DBLocker_4"), bid)); //$NON-NLS-1$
				} finally {
					// 关闭连接
					try {
						close(conn, ps);
						log.info("updateFlowLock关闭连接时间：：："+System.currentTimeMillis());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				try {
					Thread.sleep(LockerConfiguration.SLEEP_TIME);
				} catch (InterruptedException e) {
					e.printStackTrace();
					log.error(MessageFormat.format(Messages.getString("DBLocker_5"), bid)); //$NON-NLS-1$
				}
			}

		} catch (RetryoutException e) {
			log.error(e);
			throw new LockerException(bid, "lock", e);
		}
		return res;
	}

	/**
	 * Releases a flow lock by deleting the status-0 row for bid in one attempt, whichever user
	 * holds it. Returns false when no row matched or an error was caught.
	 */
	private boolean unFlowLock(long timeout, int retryCount, int phrase,
			String bid, String flag) throws LockerException {
		log.info("unFlowLock开始时间：：："+System.currentTimeMillis());
		boolean res = false;
		PreparedStatement ps = null;
		Connection conn = null;
		try {
				// 相应流程锁
				conn = DBFactory.getDBTool().getConnection(WBaseSymbol.dbSource);
				log.info("unFlowLock取连接时间：：："+System.currentTimeMillis());
				if (phrase == 1) {
					String unlockSql = MessageFormat.format(
							"delete from TBL_BUSINESSLOCK where status={0} and bid=?", 0);
					log.debug(MessageFormat.format(Messages.getString("DBLocker_6"), unlockSql)); //$NON-NLS-1$
					ps = conn.prepareStatement(unlockSql);
					if (ps != null) {
						ps.setString(1, bid);
						int i = ps.executeUpdate();
						if (i > 0) {
							res = true;
							log.debug(MessageFormat.format(Messages.getString("DBLocker_7"), bid)); //$NON-NLS-1$
						}
					}
				}
				close(conn, ps);
				log.info("unFlowLock关闭时间：：："+System.currentTimeMillis());
		} catch (Exception e) {
			close(conn, ps);
			log.info("unFlowLock关闭时间：：："+System.currentTimeMillis());
			e.printStackTrace();
		} finally {
			close(conn, ps);
			log.info("unFlowLock关闭时间：：："+System.currentTimeMillis());
		}
		return res;
	}

	// 用户是否持有此流程锁
	public boolean userIsLock(String bid, String userId) {
		log.info("userIsLock开始时间：：："+System.currentTimeMillis());
		boolean res = false;
		PreparedStatement ps = null;
		Connection conn = null;
		try {
			conn = DBFactory.getDBTool().getConnection(WBaseSymbol.dbSource);
			log.info("userIsLock取连接时间：：："+System.currentTimeMillis());
			String sql = "select BID from TBL_BUSINESSLOCK where BID=?"
					+ " and DESCRIPTION=?";
			ps = conn.prepareStatement(sql);
			ps.setString(1, bid);
			ps.setString(2, userId);
			ResultSet rs = ps.executeQuery();
			// Returns true as soon as a row matches both bid and userId and has a non-empty BID;
			// caught errors leave the result false.
			while (rs != null && rs.next()) {
				if (!"".equals(rs.getString(1))) {
					res = true;
					break;
				}
			}
			close(conn, ps);
			log.info("userIsLock关闭时间：：："+System.currentTimeMillis());
		} catch (Exception e) {
			close(conn, ps);
			log.info("userIsLock关闭时间：：："+System.currentTimeMillis());
			e.printStackTrace();
		} finally {
			close(conn, ps);
			log.info("userIsLock关闭时间：：："+System.currentTimeMillis());
		}
		return res;
	}

	/**
	 * Runs sql with bid and MAX_LOCK_INTERVAL bound as parameters 1 and 2 on the caller's
	 * connection, and closes its own statement even if execution throws. The SQL decides whether
	 * expired rows are reset to status 1 or deleted.
	 */
	private void restoreExpiredLock(Connection conn, String sql, String bid)
			throws SQLException {
		PreparedStatement restorePs = conn.prepareStatement(sql);
		try {
			restorePs.setString(1, bid);
			restorePs.setString(2, String.valueOf(LockerConfiguration.MAX_LOCK_INTERVAL));
			restorePs.executeUpdate();
		} finally {
			restorePs.close();
		}
	}

	/**
	 * Closes the statement before the connection and logs, instead of throwing, when either close
	 * fails.
	 */
	public void close(Connection conn, PreparedStatement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (Exception ex) {
			log.error("Connection or Statement close is failed!!!", ex);
		}
	}

}
