package remindsender;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the outside SMS/mail sender (workflow.xml remind_service). The engine calls
 * execution(context) by reflection (DelegationEXE, local class type) with the ParameterBean as JSON;
 * the to-dos to remind are in "remindWriteVec" and the notify type in "remindtype". Nothing is sent:
 * each message is logged and kept in memory (see getSent()). Returns "1" (success).
 */
public class MessageSender {

	private static final Log log = LogFactory.getLog(MessageSender.class);

	private static final List<JSONObject> sent = new ArrayList<JSONObject>();

	public String execution(String context) {
		JSONObject bean = JSONObject.fromObject(context);
		JSONArray writes = bean.optJSONArray("remindWriteVec");
		for (int i = 0; writes != null && i < writes.size(); i++) {
			JSONObject write = writes.getJSONObject(i);
			JSONObject msg = new JSONObject();
			msg.put("remindType", bean.optString("remindtype"));
			msg.put("userId", write.optString("userid"));
			msg.put("deptId", write.optString("deptid"));
			msg.put("workitemId", write.optString("id"));
			msg.put("title", write.optString("title"));
			log.info("remind message: " + msg);
			synchronized (sent) {
				sent.add(msg);
			}
		}
		return "1";
	}

	/** Messages recorded so far (a copy), oldest first. */
	public static List<JSONObject> getSent() {
		synchronized (sent) {
			return new ArrayList<JSONObject>(sent);
		}
	}
}
