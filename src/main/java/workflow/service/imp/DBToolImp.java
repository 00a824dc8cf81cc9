/*
 * Runs SQL text against a named pool, opening a fresh connection and statement for each call and
 * closing both before returning. Queries return a disconnected CachedRowSet. Vectors and arrays of
 * statements run as one transaction. Failures are logged and become null or false rather than
 * exceptions, so callers must check return values.
 */
package workflow.service.imp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.LogHelper;
import workflow.service.DBFactory;
import workflow.service.DBTool;

public class DBToolImp implements DBTool{
	private LogHelper log = new LogHelper(DBToolImp.class);
	
	/**
	 * One shared instance is enough because no method keeps a connection or statement in a field.
	 */
	private static DBToolImp dbTool = new DBToolImp();
	
	public static DBTool getDBTool(){
		return dbTool;
	}
	
	public CachedRowSet querySql(String PoolName, String cql) {
		Connection conn = null;
		Statement stmt = null;
		try{
			CachedRowSet crs = new CachedRowSet();

			if(conn==null || conn.isClosed()){
				conn = DBFactory.getConnection(PoolName);
			}
			log.debug("conn:"+conn);

			if(stmt==null){
				stmt = conn.createStatement();
			}

			// Comparisons against an empty, one-space or two-space literal are rewritten before
			// running, for example name='' becomes name='N/A'. The replaced patterns contain no
			// regex metacharacters.
			if(cql.indexOf("=''")!=-1 || cql.indexOf("=' '")!=-1 || cql.indexOf("='  '")!=-1 ){
				cql = cql.replaceAll("=''","='N/A'").replaceAll("=' '","='N/A'").replaceAll("='  '","='N/A'");
			}
			log.debug("stmt:"+stmt);

			ResultSet rs = stmt.executeQuery(cql);
			log.info(cql);
			// Copying the rows into the CachedRowSet keeps them readable after the connection is
			// closed below.
			crs.populate(rs);
			rs.close();
			close(conn, stmt);
			return crs;
		}
		catch (Exception ex) {
			close(conn, stmt);
			log.error(null, ex);
			return null;
		}
		finally{
			close(conn, stmt);
		}

	}

	public boolean insertSql(String PoolName, String sql) {
		Connection conn = null;
		Statement stmt = null;
		try{
			
			if ( conn == null || conn.isClosed() ) {
				conn = DBFactory.getConnection(PoolName);
			}

			if(stmt==null){
				stmt = conn.createStatement();
			}
			stmt.executeUpdate(sql);
			log.info(sql);
			close(conn, stmt);
			// True means only that no exception was thrown. An update that matches zero rows still
			// returns true.
			return true;
		}
		catch (Exception ex) {
			close(conn, stmt);
			log.error(null, ex);
			return false;
		}
		finally{
			close(conn, stmt);
		}
		
	}

	public boolean updateSql(String PoolName, String sql) {
		Connection conn = null;
		Statement stmt = null;
		try{
			
			if ( conn == null || conn.isClosed() ) {
				conn = DBFactory.getConnection(PoolName);
			}

			if(stmt==null){
				stmt = conn.createStatement();
			}
			stmt.executeUpdate(sql);
			log.info(sql);
			close(conn, stmt);
			return true;
		}
		catch (Exception ex) {
			close(conn, stmt);
			log.error(null, ex);
			return false;
		}
		finally{
			close(conn, stmt);
		}
	}

	//可在一个事务内倒入多条数据
	public boolean executeVecSql(String PoolName, Vector sqlVector) {
		Connection conn = null;
		Statement stmt = null;
		String sql="";
		try{
			// Auto-commit is switched off right after the connection is obtained, so every
			// statement in the vector belongs to one transaction.
			if ( conn == null || conn.isClosed() ) {
				conn = DBFactory.getConnection(PoolName);
				//开始事务，采用事务提交处理多条数据
				conn.setAutoCommit(false);
			}
			if(stmt == null) stmt = conn.createStatement();
			try {
				for(int i=0;i<sqlVector.size();i++){
					// Each element is turned into text with toString, so the vector may hold any
					// objects whose string form is SQL. An empty vector commits nothing and
					// returns true.
					sql = sqlVector.elementAt(i).toString();
					log.info(sql);
					stmt.executeUpdate(sql);
				}
				conn.commit();
				conn.setAutoCommit(true);
				
				log.info("执行sql结束....");
				
				close(conn, stmt);
				return true;
			}
			catch (SQLException ex) {
				ex.printStackTrace();
				log.info("事务失败！！！");
				// A SQLException from any statement rolls back those already run in this call, and
				// auto-commit is restored before closing.
				conn.rollback();
				conn.setAutoCommit(true);
				close(conn, stmt);
				return false;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			log.error(null, e);
			close(conn, stmt);
			return false;
		}
		finally{
			close(conn, stmt);
		}
	}

	 /**
	  * Closes the statement and then the connection, logging any failure rather than throwing it.
	  * A connection that is already closed is skipped, so each method can call this from try,
	  * catch and finally.
	  */
	 public void close(Connection con, Statement stmt) {
		  try {
			   if (stmt != null)
			    stmt.close();
			   if(con != null && !con.isClosed()) {
			    con.close();
			   }
			   
		  } catch (Exception ex) {
			  log.error("Connection or Statement close is failed!!!", ex);
		  } finally {
			   try {
				    // 语句关闭失败时仍确保连接被关闭
				    if(con != null && !con.isClosed()) {
				    	con.close();
				    }
			    } catch(Exception e){
			    	log.error(e);
			    }
		   }
	 }

	public String executeSql(String PoolName, String sql, boolean isReturnPK) {
		return null;
	}

	public boolean executeSql(String PoolName, String sql) {
		Connection conn = null;
		Statement stmt = null;
		try{
			
			if ( conn == null || conn.isClosed() ) {
				conn = DBFactory.getConnection(PoolName);
			}

			if(stmt==null){
				stmt = conn.createStatement();
			}
			// execute, unlike executeUpdate, accepts any kind of statement, including ones that
			// return a result set. True again means only that no exception was thrown.
			stmt.execute(sql);
			log.info(sql);
			close(conn, stmt);
			return true;
		}
		catch (Exception ex) {
			close(conn, stmt);
			log.error(null, ex);
			return false;
		}
		finally{
			close(conn, stmt);
		}

	}

	public boolean executeSql(String PoolName, Vector sqlVector) {
		return executeVecSql(PoolName, sqlVector);
	}

	
	public boolean executeSql(String PoolName, String[] sql) {
		// Delegates to the transactional array form of insertSql.
		return insertSql(PoolName, sql);
	}

	
	/**
	 * Hands out a raw connection that the caller must close, or null if the pool lookup fails.
	 */
	public Connection getConnection(String PoolName) {
		try{
			Connection connc = DBFactory.getConnection(PoolName);

			return connc;
		} catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}

	
	public boolean insertSql(String PoolName, Vector sqlVector) {
		return executeVecSql(PoolName, sqlVector);
	}

	
	/**
	 * Works like executeVecSql but over an array, logging each statement before it runs.
	 */
	public boolean insertSql(String PoolName, String[] sqlVector) {
		Connection conn = null;
		Statement stmt = null;
		String sql="";
		
		try{
			
			if ( conn == null || conn.isClosed() ) {
				conn = DBFactory.getConnection(PoolName);
				//开始事务，采用事务提交处理多条数据
				conn.setAutoCommit(false);
			}
			
			if(stmt == null) stmt = conn.createStatement();
			try {
				
				for(int i=0;i<sqlVector.length;i++){
					sql = sqlVector[i];
					log.info("execute sql="+sql);
					stmt.executeUpdate(sql);
				}
				conn.commit();
				conn.setAutoCommit(true);
				close(conn, stmt);
				
				return true;
			}
			catch (SQLException ex) {
				log.error("事务失败！！！", ex);
				conn.rollback();
				conn.setAutoCommit(true);
				close(conn, stmt);
				
				return false;
			}
		}catch(Exception e){
			log.error(null, e);
			close(conn, stmt);
			
			return false;
		}finally{
			close(conn, stmt);
		}
	}
}
