package com.sinosoft.dao;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

/**
 * Stand-in for the platform's connection pool manager: one HikariCP pool per pool name listed in
 * the settings (connectionPool.properties on the class path, or the file loaded through
 * ResourceOperate). All names listed share the same database settings.
 */
public class PoolManager {

	private static final PoolManager instance = new PoolManager();

	private final Map<String, HikariDataSource> pools = new HashMap<String, HikariDataSource>();

	private Properties settings;

	public static PoolManager getInstance() {
		return instance;
	}

	public Connection getConnection(String poolName) throws SQLException {
		// only the pool lookup is locked: a caller waiting for a free connection holds no lock
		return pool(poolName).getConnection();
	}

	private synchronized HikariDataSource pool(String poolName) throws SQLException {
		HikariDataSource ds = pools.get(poolName);
		if (ds == null) {
			Properties p = settings();
			if (!("," + p.getProperty("pools", "") + ",").contains("," + poolName + ",")) {
				throw new SQLException("unknown pool: " + poolName);
			}
			HikariConfig config = new HikariConfig();
			config.setPoolName(poolName);
			config.setJdbcUrl(System.getProperty("workflow.db.url", p.getProperty("url")));
			config.setUsername(p.getProperty("user"));
			config.setPassword(p.getProperty("password"));
			config.setMaximumPoolSize(Integer.parseInt(p.getProperty("maxPoolSize", "10")));
			ds = new HikariDataSource(config);
			pools.put(poolName, ds);
		}
		return ds;
	}

	private Properties settings() throws SQLException {
		if (settings == null) {
			settings = ResourceOperate.getInstance().getCache();
			if (settings.isEmpty()) {
				try (InputStream in = PoolManager.class.getResourceAsStream("/connectionPool.properties")) {
					settings.load(in);
				} catch (Exception e) {
					throw new SQLException("connectionPool.properties", e);
				}
			}
		}
		return settings;
	}
}
