package orgsystem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Stand-in for the outside organization system (departments, users, roles, groups). The engine
 * calls it by reflection as the ORG_SERVICE class: one public method per operation, String
 * arguments only. The organization is read once from orgsystem/org.txt on the class path.
 * <p>
 * Results: user trees as the JSON array read by NodeTool.toNode
 * ([{"id","name","deptType","user":[{"id","name","status"}]}]); id lists joined by ",".
 * <p>
 * deptId arguments may be lists ("a,b", "a|$|b", "a','b"). num is a number of levels (default
 * 1). limit is the department level the search may not pass: not above it going up, not below it
 * going down, and for same-level searches the ancestor at that level bounds the search. deptCon
 * is the route's DEPTTYPE condition: terms joined by " and ", each either a department type (or
 * types joined by "|") or key='value' on a department field (id, name, type, level, orgId,
 * superId); an empty condition matches every department.
 */
public class OrgService {

	static class Dept {
		String id, name, parent, type, orgId, number;
		int level, order;
	}

	static class User {
		String id, name, status;
		/** dept id -> role ids */
		Map<String, List<String>> roles = new LinkedHashMap<String, List<String>>();
	}

	private static final Map<String, Dept> DEPTS = new LinkedHashMap<String, Dept>();
	private static final Map<String, User> USERS = new LinkedHashMap<String, User>();
	private static final Map<String, List<String>> GROUPS = new LinkedHashMap<String, List<String>>();
	private static final Map<String, String> ROLE_LEVEL = new LinkedHashMap<String, String>();

	static {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(OrgService.class.getClassLoader()
					.getResourceAsStream("orgsystem/org.txt"), "UTF-8"));
			try {
				for (String line; (line = in.readLine()) != null;) {
					line = line.trim();
					if (line.equals("") || line.startsWith("#"))
						continue;
					String[] f = line.split("\\|", -1);
					if (f[0].equals("dept")) {
						Dept d = new Dept();
						d.id = f[1];
						d.name = f[2];
						d.parent = f[3];
						d.level = Integer.parseInt(f[4]);
						d.type = f[5];
						d.orgId = f[6];
						d.number = f[7];
						d.order = Integer.parseInt(f[8]);
						DEPTS.put(d.id, d);
					} else if (f[0].equals("user")) {
						User u = new User();
						u.id = f[1];
						u.name = f[2];
						u.status = f[3];
						for (String m : f[4].split(";")) {
							String[] dr = m.split(":", -1);
							u.roles.put(dr[0], ids(dr[1]));
						}
						USERS.put(u.id, u);
					} else if (f[0].equals("group")) {
						GROUPS.put(f[1], ids(f[2]));
					} else if (f[0].equals("role")) {
						ROLE_LEVEL.put(f[1], f[2]);
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	// ---------------------------------------------------------------- 部门查询（DEPTLIST）

	public String getDirectSuperDept(String deptId, String num, String limit, String deptCon) {
		return join(directSuper(deptId, num, limit, deptCon));
	}

	public String getDirectSameDept(String deptId, String limit, String deptCon) {
		return join(directSame(deptId, limit, deptCon));
	}

	public String getDirectSubDept(String deptId, String num, String limit, String deptCon) {
		return join(directSub(deptId, num, limit, deptCon));
	}

	public String getSpanSuperDept(String deptId, String num, String limit, String deptCon) {
		return join(span(deptId, -toInt(num, 1), -1, limit, deptCon));
	}

	public String getSpanSameDept(String deptId, String limit, String deptCon) {
		return join(span(deptId, 0, 0, limit, deptCon));
	}

	public String getSpanSubDept(String deptId, String num, String limit, String deptCon) {
		return join(span(deptId, 1, toInt(num, 1), limit, deptCon));
	}

	public String getSubdept(String deptId) {
		return join(children(DEPTS.get(deptId)));
	}

	public String getSuperdept(String deptId) {
		Dept d = DEPTS.get(deptId);
		return d == null ? "" : d.parent;
	}

	// ---------------------------------------------------------------- 用户查询（用户树）

	public String getDirectSuperUser(String deptId, String num, String limit, String roleId, String deptCon) {
		return tree(directSuper(deptId, num, limit, deptCon), ids(roleId), false);
	}

	public String getDirectSameUser(String deptId, String limit, String roleId, String deptCon) {
		return tree(directSame(deptId, limit, deptCon), ids(roleId), false);
	}

	public String getDirectSubUser(String deptId, String num, String limit, String roleId, String deptCon) {
		return tree(directSub(deptId, num, limit, deptCon), ids(roleId), false);
	}

	public String getSpanSuperUser(String deptId, String num, String limit, String roleId, String deptCon) {
		return tree(span(deptId, -toInt(num, 1), -1, limit, deptCon), ids(roleId), false);
	}

	public String getSpanSameUser(String deptId, String limit, String roleId, String deptCon) {
		return tree(span(deptId, 0, 0, limit, deptCon), ids(roleId), false);
	}

	public String getSpanSubUser(String deptId, String num, String limit, String roleId, String deptCon) {
		return tree(span(deptId, 1, toInt(num, 1), limit, deptCon), ids(roleId), false);
	}

	/** users holding one of the roles in the departments of that level (any level when empty) */
	public String getDeptLevelUser(String deptLevel, String roleId, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		for (Dept d : DEPTS.values()) {
			if ((deptLevel.equals("") || String.valueOf(d.level).equals(deptLevel.trim())) && match(d, deptCon))
				res.add(d);
		}
		return tree(res, ids(roleId), false);
	}

	public String getDeptRoleUser(String deptId, String roleId) {
		return tree(depts(deptId, ""), ids(roleId), false);
	}

	/** the departments, all their sub-departments, then users holding one of the roles */
	public String getMuchDeptRoleUser(String deptIdStr, String roleId, String deptCon) {
		Set<Dept> res = new LinkedHashSet<Dept>();
		for (Dept d : depts(deptIdStr, ""))
			for (Dept x : DEPTS.values())
				if (under(x, d) && match(x, deptCon))
					res.add(x);
		return tree(new ArrayList<Dept>(res), ids(roleId), false);
	}

	public String getRoleUser(String roleId) {
		return tree(new ArrayList<Dept>(DEPTS.values()), ids(roleId), false);
	}

	/** all users of the departments that meet the condition; departments without users stay in */
	public String getDeptUser(String deptId, String deptCon) {
		return tree(depts(deptId, deptCon), null, true);
	}

	/** members of the groups, each under his first department (which must meet groupCon) */
	public String getGroupUser(String groupId, String groupCon) {
		Map<Dept, List<User>> map = new LinkedHashMap<Dept, List<User>>();
		for (String g : ids(groupId)) {
			if (GROUPS.get(g) == null)
				continue;
			for (String uid : GROUPS.get(g)) {
				User u = USERS.get(uid);
				if (u == null || u.roles.isEmpty())
					continue;
				Dept d = DEPTS.get(u.roles.keySet().iterator().next());
				if (d != null && match(d, groupCon))
					add(map, d, u);
			}
		}
		return tree(map);
	}

	/** deptUserIdStr = "d1*u1,d2*u2," */
	public String getUser(String deptUserIdStr) {
		Map<Dept, List<User>> map = new LinkedHashMap<Dept, List<User>>();
		for (String pair : ids(deptUserIdStr)) {
			int i = pair.indexOf('*');
			if (i != -1 && DEPTS.get(pair.substring(0, i)) != null && USERS.get(pair.substring(i + 1)) != null)
				add(map, DEPTS.get(pair.substring(0, i)), USERS.get(pair.substring(i + 1)));
		}
		return tree(map);
	}

	public String getUser(String deptId, String userId) {
		return getUser(deptId + "*" + userId);
	}

	// ---------------------------------------------------------------- 单项查询

	public String getDeptName(String deptId) {
		Dept d = DEPTS.get(deptId);
		return d == null ? "" : d.name;
	}

	public String getUserName(String userId) {
		User u = USERS.get(userId);
		return u == null ? "" : u.name;
	}

	public String getDeptlevel(String roleId) {
		String level = ROLE_LEVEL.get(roleId);
		return level == null ? "" : level;
	}

	/** the user's roles in the departments (in all his departments when deptId is empty) */
	public String getRole(String deptId, String userId) {
		User u = USERS.get(userId);
		if (u == null)
			return "";
		List<String> deptIds = ids(deptId);
		Set<String> res = new LinkedHashSet<String>();
		for (Map.Entry<String, List<String>> e : u.roles.entrySet())
			if (deptIds.isEmpty() || deptIds.contains(e.getKey()))
				res.addAll(e.getValue());
		return joinIds(res);
	}

	/** the user's department ids, first department first */
	public String getDept(String userId) {
		User u = USERS.get(userId);
		return u == null ? "" : joinIds(u.roles.keySet());
	}

	public String getGroup(String userId) {
		List<String> res = new ArrayList<String>();
		for (Map.Entry<String, List<String>> e : GROUPS.entrySet())
			if (e.getValue().contains(userId))
				res.add(e.getKey());
		return joinIds(res);
	}

	public String getOrgId(String deptId) {
		Dept d = DEPTS.get(deptId);
		return d == null ? "" : d.orgId;
	}

	public String getUnipDetpId(String deptId) {
		Dept d = DEPTS.get(deptId);
		return d == null ? "" : d.number;
	}

	/** departments as a JSON array of FlowDeptVO beans, sorted by order ("desc" reverses) */
	public String getDept(String deptIdStr, String order) {
		List<Dept> list = depts(deptIdStr, "");
		Collections.sort(list, new Comparator<Dept>() {
			public int compare(Dept a, Dept b) {
				return a.order - b.order;
			}
		});
		if ("desc".equalsIgnoreCase(order))
			Collections.reverse(list);
		JSONArray array = new JSONArray();
		for (Dept d : list) {
			JSONObject o = new JSONObject();
			o.put("deptid", d.id);
			o.put("deptname", d.name);
			o.put("deptlevel", String.valueOf(d.level));
			o.put("deptnumber", d.number);
			o.put("superId", d.parent);
			o.put("orderNo", d.order);
			o.put("fromUnit", d.orgId);
			o.put("status", "1");
			array.add(o);
		}
		return array.toString();
	}

	// ---------------------------------------------------------------- 部门树的遍历

	/** up the parent chain num levels, not above level limit */
	private static List<Dept> directSuper(String deptId, String num, String limit, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		Dept d = DEPTS.get(deptId);
		int n = toInt(num, 1), lim = toInt(limit, 0);
		for (int i = 0; d != null && i < n; i++) {
			d = DEPTS.get(d.parent);
			if (d == null || d.level < lim)
				break;
			if (match(d, deptCon))
				res.add(d);
		}
		return res;
	}

	/** down the tree num levels, not below level limit */
	private static List<Dept> directSub(String deptId, String num, String limit, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		List<Dept> layer = new ArrayList<Dept>();
		if (DEPTS.get(deptId) != null)
			layer.add(DEPTS.get(deptId));
		int n = toInt(num, 1), lim = toInt(limit, 0);
		for (int i = 0; i < n && !layer.isEmpty(); i++) {
			List<Dept> next = new ArrayList<Dept>();
			for (Dept p : layer)
				for (Dept c : children(p))
					if (lim <= 0 || c.level <= lim)
						next.add(c);
			for (Dept c : next)
				if (match(c, deptCon))
					res.add(c);
			layer = next;
		}
		return res;
	}

	/** other departments as deep in the tree, under the ancestor at level limit (default: the parent) */
	private static List<Dept> directSame(String deptId, String limit, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		Dept d = DEPTS.get(deptId);
		if (d == null)
			return res;
		int lim = toInt(limit, 0);
		Dept root = lim > 0 ? scope(d, lim) : DEPTS.get(d.parent);
		for (Dept x : DEPTS.values())
			if (x != d && depth(x) == depth(d) && under(x, root) && match(x, deptCon))
				res.add(x);
		return res;
	}

	/**
	 * other departments whose level (grade) lies between the department's level + lo and + hi,
	 * under the ancestor at level limit (default: the whole organization)
	 */
	private static List<Dept> span(String deptId, int lo, int hi, String limit, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		Dept d = DEPTS.get(deptId);
		if (d == null)
			return res;
		Dept root = scope(d, toInt(limit, 0));
		for (Dept x : DEPTS.values())
			if (x != d && x.level >= d.level + lo && x.level <= d.level + hi && under(x, root) && match(x, deptCon))
				res.add(x);
		return res;
	}

	/** the department itself or its nearest ancestor at level lim or above; null (everything) when lim <= 0 */
	private static Dept scope(Dept d, int lim) {
		if (lim <= 0)
			return null;
		while (d != null && d.level > lim)
			d = DEPTS.get(d.parent);
		return d;
	}

	/** x is root or below it; a null root covers the whole organization */
	private static boolean under(Dept x, Dept root) {
		for (Dept p = x; p != null; p = DEPTS.get(p.parent))
			if (p == root)
				return true;
		return root == null;
	}

	private static int depth(Dept d) {
		int n = 0;
		for (Dept p = DEPTS.get(d.parent); p != null; p = DEPTS.get(p.parent))
			n++;
		return n;
	}

	private static List<Dept> children(Dept d) {
		List<Dept> res = new ArrayList<Dept>();
		for (Dept x : DEPTS.values())
			if (d != null && x.parent.equals(d.id))
				res.add(x);
		return res;
	}

	private static List<Dept> depts(String deptIds, String deptCon) {
		List<Dept> res = new ArrayList<Dept>();
		for (String id : ids(deptIds))
			if (DEPTS.get(id) != null && !res.contains(DEPTS.get(id)) && match(DEPTS.get(id), deptCon))
				res.add(DEPTS.get(id));
		return res;
	}

	/** the department condition (DEPTTYPE value, maybe with " and key='value'" terms) */
	private static boolean match(Dept d, String con) {
		if (con == null || con.trim().equals(""))
			return true;
		for (String term : con.trim().split("(?i)\\s+and\\s+")) {
			int eq = term.indexOf('=');
			if (eq == -1) {
				if (!ids(term.replace("|", ",")).contains(d.type))
					return false;
				continue;
			}
			String key = term.substring(0, eq).trim().toLowerCase();
			String val = term.substring(eq + 1).trim().replace("'", "");
			String field = key.equals("id") || key.equals("deptid") ? d.id
					: key.equals("name") || key.equals("deptname") ? d.name
					: key.equals("type") || key.equals("depttype") ? d.type
					: key.equals("level") || key.equals("deptlevel") ? String.valueOf(d.level)
					: key.equals("orgid") ? d.orgId
					: key.equals("superid") || key.equals("parentid") ? d.parent : null;
			if (!val.equals(field))
				return false;
		}
		return true;
	}

	// ---------------------------------------------------------------- 结果格式

	/** users of each department holding one of the roles (all users when roles is null) */
	private static String tree(List<Dept> depts, List<String> roles, boolean keepEmpty) {
		Map<Dept, List<User>> map = new LinkedHashMap<Dept, List<User>>();
		for (Dept d : depts) {
			if (keepEmpty)
				map.put(d, new ArrayList<User>());
			for (User u : USERS.values()) {
				List<String> r = u.roles.get(d.id);
				if (r != null && (roles == null || !Collections.disjoint(r, roles)))
					add(map, d, u);
			}
		}
		return tree(map);
	}

	private static String tree(Map<Dept, List<User>> map) {
		JSONArray array = new JSONArray();
		for (Map.Entry<Dept, List<User>> e : map.entrySet()) {
			JSONArray users = new JSONArray();
			for (User u : e.getValue()) {
				JSONObject o = new JSONObject();
				o.put("id", u.id);
				o.put("name", u.name);
				o.put("status", u.status);
				users.add(o);
			}
			JSONObject o = new JSONObject();
			o.put("id", e.getKey().id);
			o.put("name", e.getKey().name);
			o.put("deptType", e.getKey().type);
			o.put("user", users);
			array.add(o);
		}
		return array.toString();
	}

	private static void add(Map<Dept, List<User>> map, Dept d, User u) {
		if (map.get(d) == null)
			map.put(d, new ArrayList<User>());
		if (!map.get(d).contains(u))
			map.get(d).add(u);
	}

	/** splits an id list on "|$|" or ","; quotes and blanks around ids are dropped ("a','b") */
	private static List<String> ids(String s) {
		List<String> res = new ArrayList<String>();
		if (s == null)
			return res;
		for (String id : s.split(s.indexOf("|$|") != -1 ? "\\|\\$\\|" : ","))
			if (!id.replace("'", "").trim().equals(""))
				res.add(id.replace("'", "").trim());
		return res;
	}

	private static String join(List<Dept> depts) {
		List<String> res = new ArrayList<String>();
		for (Dept d : depts)
			res.add(d.id);
		return joinIds(res);
	}

	private static String joinIds(Iterable<String> ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids)
			sb.append(sb.length() == 0 ? "" : ",").append(id);
		return sb.toString();
	}

	private static int toInt(String s, int def) {
		try {
			int n = Integer.parseInt(s.trim());
			return n > 0 ? n : def;
		} catch (Exception e) {
			return def;
		}
	}
}
