package workflow.test;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

/** An outside program asks /workflow/outcontrol/getSelectPeople for the people of a chosen route. */
public class SelectPeopleTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	/** u1/d11 on wl_start, route wo_par: the approvers u2 (d11) and u4 (d12), as the people tree of the route */
	@Test
	public void peopleOfTheChosenRoute() throws Exception {
		String res = WebApp.rest(true, "/outcontrol/getSelectPeople", "paraJson", "{\"flag\":\"flowinstance\",\"filetypeid\":\"ft_leave\",\"recordid\":\""
				+ SendTest.rec() + "\",\"userid\":\"u1\",\"deptid\":\"d11\",\"wfleveid\":\"wl_start\",\"wfoperateid\":\"wo_par\"}");
		JSONObject json = JSONObject.fromObject(res);
		assertEquals(res, "flowinstance", json.getString("flag"));
		assertEquals(res, 2, json.getInt("size"));
		JSONArray node = json.getJSONArray("node");
		assertEquals(res, 1, node.size());
		assertEquals("wo_par", node.getJSONObject(0).getString("uuid"));
		String users = "";
		for (Object dept : node.getJSONObject(0).getJSONArray("nodes"))
			for (Object user : ((JSONObject) dept).getJSONArray("nodes"))
				users += ((JSONObject) user).getString("user") + ",";
		assertEquals(res, "d11*u2,d12*u4,", users);
	}
}
