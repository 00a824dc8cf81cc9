package com.sinosoft.dao;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the platform's resource loader: writeCache() reads the pool settings file named by
 * setFilePath() (properties format, see connectionPool.properties) for PoolManager.
 */
public class ResourceOperate {

	private static final ResourceOperate instance = new ResourceOperate();

	private String filePath;

	private Properties cache = new Properties();

	public static ResourceOperate getInstance() {
		return instance;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void writeCache() {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(filePath)) {
			p.load(in);
		} catch (Exception e) {
			throw new IllegalStateException(filePath, e);
		}
		cache = p;
	}

	Properties getCache() {
		return cache;
	}
}
