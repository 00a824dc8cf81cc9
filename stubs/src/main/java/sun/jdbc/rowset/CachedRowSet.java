package sun.jdbc.rowset;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.RowSetProvider;

/**
 * Stand-in for the old rowset jar's CachedRowSet, which is not served any more: it hands every
 * call on to the JDK's own javax.sql.rowset.CachedRowSet.
 */
public class CachedRowSet {

	private final javax.sql.rowset.CachedRowSet rows;

	public CachedRowSet() throws SQLException {
		rows = RowSetProvider.newFactory().createCachedRowSet();
	}

	public void populate(ResultSet rs) throws SQLException {
		rows.populate(rs);
	}

	public boolean next() throws SQLException {
		return rows.next();
	}

	public void close() throws SQLException {
		rows.close();
	}

	public int size() {
		return rows.size();
	}

	public String getString(String column) throws SQLException {
		return rows.getString(column);
	}

	public String getString(int index) throws SQLException {
		return rows.getString(index);
	}

	public int getInt(String column) throws SQLException {
		return rows.getInt(column);
	}

	public int getInt(int index) throws SQLException {
		return rows.getInt(index);
	}
}
