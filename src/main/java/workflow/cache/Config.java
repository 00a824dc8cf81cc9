/*
 * Loads a properties file from a filesystem path. A missing or unreadable file is logged instead
 * of thrown, and the caller gets whatever was loaded, possibly nothing.
 */
package workflow.cache;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import workflow.common.LogHelper;

/**
 * 读取缓存配置文件 oscache.properties。
 */
public class Config {

	private static LogHelper log = new LogHelper(Config.class);

	public static Properties loadProperties(String path) {
		Properties p = new Properties();
		try {
			InputStream in = new FileInputStream(path);
			try {
				p.load(in);
			} finally {
				// Closed in finally so the stream is released even when load fails.
				in.close();
			}
		} catch (Exception e) {
			log.error(path, e);
		}
		return p;
	}
}
