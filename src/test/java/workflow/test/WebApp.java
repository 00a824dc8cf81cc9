package workflow.test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Assert;

import net.sf.json.JSONObject;

/**
 * Test helper: the webapp (src/main/webapp, context "/") in an embedded Jetty on 127.0.0.1, started
 * once per JVM. The webapp shares the test class loader (parent first), so tests can check the
 * engine's static state. HTTP helpers keep the session cookie; JDBC helpers use the pool settings
 * of connectionPool.properties (the private MariaDB that scripts/db.sh starts).
 */
public class WebApp {

	private static Server server;

	private static String base;

	/** HTTP status of the last get/post */
	public static int status;

	public static synchronized void start() throws Exception {
		if (server != null)
			return;
		CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		QueuedThreadPool pool = new QueuedThreadPool();
		pool.setDaemon(true);
		Server s = new Server(pool);
		ServerConnector connector = new ServerConnector(s);
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		s.addConnector(connector);
		WebAppContext ctx = new WebAppContext();
		ctx.setResourceBase(new File("src/main/webapp").getAbsolutePath());
		ctx.setContextPath("/");
		ctx.setParentLoaderPriority(true);
		ctx.setThrowUnavailableOnStartupException(true);
		// JSP support (apache-jsp)
		ctx.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		ctx.addBean(new ServletContainerInitializersStarter(ctx), true);
		s.setHandler(ctx);
		s.start();
		server = s;
		base = "http://127.0.0.1:" + connector.getLocalPort();
	}

	public static String url(String path) {
		return base + path;
	}

	public static String get(String path) throws Exception {
		return request(path, null);
	}

	/** POST of a form body "name=value&..." (the caller encodes it) */
	public static String post(String path, String formBody) throws Exception {
		return request(path, formBody);
	}

	private static String request(String path, String formBody) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		if (formBody != null) {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = con.getOutputStream();
			out.write(formBody.getBytes("UTF-8"));
			out.close();
		}
		status = con.getResponseCode();
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (in != null) {
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			in.close();
		}
		return buf.toString("UTF-8");
	}

	/** "name=value&..." of name, value pairs, the values URL-encoded: a form body or a query string */
	public static String form(String... kv) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return sb.toString();
	}

	/** a call of a REST resource under /workflow with query parameters (the resources read no others); answers 200 */
	public static String rest(boolean post, String path, String... kv) throws Exception {
		String url = "/workflow" + path + (kv.length == 0 ? "" : "?" + form(kv));
		String res = post ? post(url, "") : get(url);
		Assert.assertEquals(res, 200, status);
		return res;
	}

	/** a JSON object of name, value pairs */
	public static String json(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2)
			o.put(kv[i], kv[i + 1]);
		return o.toString();
	}

	public static Connection connection() throws Exception {
		Properties p = new Properties();
		InputStream in = WebApp.class.getResourceAsStream("/connectionPool.properties");
		p.load(in);
		in.close();
		return DriverManager.getConnection(System.getProperty("workflow.db.url", p.getProperty("url")), p.getProperty("user"),
				p.getProperty("password"));
	}

	/** rows of a query, each a map column label -> value (null stays null) */
	public static List<Map<String, String>> query(String sql, Object... params) throws Exception {
		Connection con = connection();
		try {
			PreparedStatement ps = prepare(con, sql, params);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			while (rs.next()) {
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 1; i <= md.getColumnCount(); i++)
					row.put(md.getColumnLabel(i), rs.getString(i));
				rows.add(row);
			}
			return rows;
		} finally {
			con.close();
		}
	}

	/** the number of rows of a query */
	public static int count(String sql, Object... params) throws Exception {
		return query(sql, params).size();
	}

	/** insert/update/delete; returns the number of rows changed */
	public static int update(String sql, Object... params) throws Exception {
		Connection con = connection();
		try {
			return prepare(con, sql, params).executeUpdate();
		} finally {
			con.close();
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... params) throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}
}
