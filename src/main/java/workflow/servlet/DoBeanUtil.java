/*
 * Builds a ParameterBean, the parameter object for a workflow action, from one of three inputs: a
 * raw JSON or XML string together with a ParaBeanForXml, a plain name-to-value map from an
 * interface call, or a servlet-style map whose values are String arrays. getBeanFromXml flattens
 * its input into a map and hands it to getBeanFromInterface. getBeanFromInterface and
 * getBeanFromJsp copy the known keys, then look up the current pending item (FlowWriteVO) to
 * decide whether the call continues an existing flow or starts a new one. Names that getExtend
 * does not reserve are folded into the bean's extendattr string. getVariableValue and
 * setVariableValue read and write typed process variables on a bean, and the reads load those
 * variables lazily through setVariableById.
 */
package workflow.servlet;

import com.workflow.service.sys.FlowSysProp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSON;
import net.sf.json.JSONObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import workflow.common.GenId;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.expr.FlowVariableTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.token.TokenGlobals;
import workflow.vo.FlowProcessvariableVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.ws.forxml.beanxml.ParseXmlUtil;

public class DoBeanUtil{
	/**
	 * XML/JSON接口获取参数：rootxpath为接口的原始参数串，elerootxpath为其格式（"json"，否则为XML）。
	 * 参数串中的简单值（XML为根元素下的子元素）与pfxml中不为空的属性一起按getBeanFromInterface处理
	 */
	public ParameterBean getBeanFromXml(ParaBeanForXml pfxml,String rootxpath,String elerootxpath) {
		// Values from the raw string go in first and are then overwritten by the non-empty
		// properties of pfxml, so the bean object wins over the string when both supply the same
		// key.
		Map<String,Object> map = new HashMap<String,Object>();
		if(rootxpath != null && !rootxpath.trim().equals("")){
			if("json".equalsIgnoreCase(elerootxpath)){
				// Only top-level scalar members are kept: nested objects and arrays implement JSON
				// and are skipped, and each kept value is stored in its toString form. Example:
				// {"userid":"u1","list":[1]} yields only userid=u1.
				JSONObject json = JSONObject.fromObject(rootxpath);
				for(Object key : json.keySet()){
					Object value = json.get(key);
					if(!(value instanceof JSON)){
						map.put((String) key, value.toString());
					}
				}
			}else{
				// If parsing returns no document, the string adds nothing. Only direct children of
				// the root element are visited, and only those with no element descendants are
				// kept; text nodes fail the Element test. Example:
				// <r><userid>u1</userid><a><b/></a></r> yields only userid=u1.
				Document doc = new ParseXmlUtil().getDoc(rootxpath);
				NodeList nodes = doc == null ? null : doc.getDocumentElement().getChildNodes();
				for(int i = 0; nodes != null && i < nodes.getLength(); i++){
					Node node = nodes.item(i);
					if(node instanceof Element && ((Element) node).getElementsByTagName("*").getLength() == 0){
						map.put(node.getNodeName(), node.getTextContent());
					}
				}
			}
		}
		// pfxml is turned into a JSON object from its bean properties. Every property whose string
		// form is non-empty replaces the same key from the raw string, while an empty property
		// leaves the raw value in place.
		JSONObject beanJson = JSONObject.fromObject(pfxml);
		for(Object key : beanJson.keySet()){
			String value = beanJson.getString((String) key);
			if(!value.equals("")){
				map.put((String) key, value);
			}
		}
		return getBeanFromInterface(map);
	}
	/**
	 * 接口获取参数
	 */
	public ParameterBean getBeanFromInterface(Map<String,Object> map){
		// The map is kept on the bean as its init map, which setVariableById later passes to
		// FlowVariableTool when the bean has no request.
		ParameterBean bean = new ParameterBean();
		bean.setInitMap(map);
		FlowWorkflowinfoVO flowinfovo;
		
		// Each known key is read only when it is present. Most values are cast to String and
		// trimmed, so a non-String value under one of these keys throws ClassCastException.
		if (map.get("sysid") != null) {
			bean.setSysid(((String) map.get("sysid")).trim());
		}
		if (map.get("flag") != null) {
			bean.setFlag(((String) map.get("flag")).trim());
		}
		if (map.get("workitemid") != null) {
			bean.setWorkitemid(((String) map.get("workitemid")).trim());
		}
		if (map.get("userid") != null) {
			bean.setUserid(((String) map.get("userid")).trim());
		}
		if (map.get("filetypeid") != null) {
			bean.setFiletypeid(((String) map.get("filetypeid")).trim());
		}
		if (map.get("workflowid") != null) {
			bean.setWorkflowid(((String) map.get("workflowid")).trim());
		}
		if (map.get("recordid") != null) {
			bean.setRecordid(((String) map.get("recordid")).trim());
		}
		if (map.get("title") != null) {
			bean.setTitle(((String) map.get("title")).trim());
		}
		if (map.get("relatype") != null) {
			bean.setRelatype(((String) map.get("relatype")).trim());
		}
		if (map.get("docid") != null) {
			bean.setDocid(((String) map.get("docid")).trim());
		}
		if (map.get("ishadata") != null) {
			bean.setIshadata(((String) map.get("ishadata")).trim());
		}
		if (map.get("forcestart") != null) {
			// forcestart is read with toString rather than a cast and is not trimmed, and an empty
			// value becomes "0".
			Object obj = map.get("forcestart");
			if(obj == null || obj.toString().equals("")){
				obj="0";
			}
			bean.setForcestart(obj.toString());
		}
		if (map.get("isforcepop") != null) {
			bean.setIsforcepop(((String) map.get("isforcepop")).trim());
		}
		if(map.get("isforceselectop")!=null){
			bean.setIsforceselectop(((String)map.get("isforceselectop")).trim());
		}
		
		// The pending item is looked up with the four identifiers gathered so far, so they must be
		// set before this call.
		FlowWriteVO writevo = FlowWriteTool.findCurWrite(bean.getFiletypeid(), bean.getRecordid(), bean.getUserid(), bean.getWorkitemid());
		//如果传入的wid存在，以待办中的数据为准
		if(writevo != null && !writevo.getId().equals("")){
			bean.setUserid(writevo.getUserid());
			bean.setDeptid(writevo.getDeptid());
			bean.setFiletypeid(writevo.getFiletypeid());
			bean.setWorkflowid(writevo.getWorkflowid());
			bean.setSuperfiletype(writevo.getSuperfiletype());
			bean.setRecordid(writevo.getRecordid());
			bean.setDocid(writevo.getDocid());
			bean.setSysid(writevo.getSysId());
			if(bean.getTitle() == null || bean.getTitle().equals("")){
				bean.setTitle(writevo.getTitle());
			}
			// Here a pending item whose workflow instance cannot be found is an error, whereas
			// getBeanFromJsp then just leaves freeflag unset.
			flowinfovo = WorkFlowInfoTool.findById(writevo.getWorkflowinfoid());
			if(flowinfovo == null){
				throw new FlowRuntimeException("待办对应的实例实数据不存在:"+writevo.getWorkflowinfoid());
			}
			bean.setFreeflag(flowinfovo.getFreeflag());
		}else{//如果传入的wid不存在，判断是否有了实例
			// With no usable pending item, the request is refused if the record already has a flow
			// log; otherwise it is treated as a fresh start with empty placeholder objects.
			if(FlowLogTool.isExistsCurRecordId(bean.getFiletypeid(), bean.getRecordid())){
				throw new FlowRuntimeException(Messages.getString("ParameterBean_1"));
			}
			writevo = new FlowWriteVO();
			flowinfovo = new FlowWorkflowinfoVO();
			// For relatype "1" the caller's recordid is discarded and a newly generated id is used
			// instead; an empty sysid falls back to the configured default.
			if(bean.getRelatype().trim().equals("1")){
				bean.setRecordid(GenId.getGenId().getId());
			}
			if(bean.getSysid().equals("")){
				bean.setSysid(FlowSysProp.DEFAULT_SYSID);
			}
			
		}
		// In this method both objects are non-null at this point, either real or placeholder, so
		// later code such as setVariableById can read writevo directly.
		bean.setWritevo(writevo);
		bean.setFlowinfovo(flowinfovo);
		
		// For any relatype other than "1" or "2" the document id is set to the record id,
		// overriding a docid copied from the pending item or from the input.
		if(!bean.getRelatype().equals("1") && !bean.getRelatype().equals("2")){
			bean.setDocid(bean.getRecordid());
		}
		if (map.get("wfleveid") != null) {
			bean.setWfleveid(((String) map.get("wfleveid")).trim());
		}
		// A writevo with an empty id marks a new start. ishadata is then forced to "false"
		// whatever the caller sent, and only in this case is the caller's deptid used, so an
		// existing item's department is kept.
		if(writevo.getId().equals("")){
			bean.setIshadata("false");
			if(map.get("deptid") != null){
				bean.setDeptid(((String) map.get("deptid")).trim());	
			}
			
		}
		if (map.get("subflag") != null) {
			bean.setSubflag(((String) map.get("subflag")).trim());
		}
		if (map.get("userflag") != null) {
			bean.setUserflag(((String) map.get("userflag")).trim());
		}
		if (map.get("sql") != null) {
			bean.setSql(((String) map.get("sql")).trim());
		}
		if (map.get("sqlone") != null) {
			bean.setSqlone(((String) map.get("sqlone")).trim());
		}
		if (map.get("sqltwo") != null) {
			bean.setSqltwo(((String) map.get("sqltwo")).trim());
		}
		if (map.get("sqlthree") != null) {
			bean.setSqlthree(((String) map.get("sqlthree")).trim());
		}
		if (map.get("sqlfour") != null) {
			bean.setSqlfour(((String) map.get("sqlfour")).trim());
		}
		if (map.get("sqlfive") != null) {
			bean.setSqlfive(((String) map.get("sqlfive")).trim());
		}
		
		if (map.get("sqlsix") != null) {
			bean.setSqlsix(((String) map.get("sqlsix")).trim());
		}
		if (map.get("sqlseven") != null) {
			bean.setSqlseven(((String) map.get("sqlseven")).trim());
		}
		if (map.get("sqleight") != null) {
			bean.setSqleight(((String) map.get("sqleight")).trim());
		}
		if (map.get("sqlnine") != null) {
			bean.setSqlnine(((String) map.get("sqlnine")).trim());
		}
		if (map.get("sqlten") != null) {
			bean.setSqlten(((String) map.get("sqlten")).trim());
		}
		
		// freeflag from the map is applied after the one copied from the workflow instance, so an
		// explicit value overrides it.
		if (map.get("freeflag") != null) {
			bean.setFreeflag(((String) map.get("freeflag")).trim());
		}
		if (map.get("idea") != null) {
			bean.setIdea(((String) map.get("idea")).trim());
		}
		if (map.get("sign") != null) {
			bean.setSign(((String) map.get("sign")).trim());
		}
		if (map.get("disflag") != null) {
			bean.setDisflag(((String) map.get("disflag")).trim());
		}
		if (map.get("startflag") != null) {
			bean.setStartflag(((String) map.get("startflag")).trim());
		}
		if (map.get("transferflag") != null) {
			bean.setTransferflag(((String) map.get("transferflag")).trim());
		}
		if (map.get("deptorder") != null) {
			bean.setDeptorder(((String) map.get("deptorder")).trim());
		}
		if (map.get("attr") != null) {
			bean.setAttr(((String) map.get("attr")).trim());
		}
		if (map.get("deptvar") != null) {
			bean.setDeptvar(((String) map.get("deptvar")).trim());
		}
		if (map.get("subend") != null) {
			bean.setSubend(((String) map.get("subend")).trim());
		}
		if (map.get("subflowlist") != null) {
			bean.setSubflowlist(((String) map.get("subflowlist")).trim());
		}
		if (map.get("subflowdeptlist") != null) {
			bean.setSubflowdeptlist(((String) map.get("subflowdeptlist")).trim());
		}
		if (map.get("selectuserlist") != null) {
			bean.setSelectuserlist(((String) map.get("selectuserlist")).trim());
		}
		if (map.get("selectdeptlist") != null) {
			bean.setSelectdeptlist(((String) map.get("selectdeptlist")).trim());
		}
		if (map.get("wfoperateid") != null) {
			bean.setWfoperateid(((String) map.get("wfoperateid")).trim());
		}
		if (map.get("wfoperatename") != null) {
			bean.setWfoperatename(((String) map.get("wfoperatename")).trim());
		}
		if (map.get("examinetag") != null) {
			bean.setExaminetag(((String) map.get("examinetag")).trim());
		}
		if (map.get("attr1") != null) {
			bean.setAttr1(((String) map.get("attr1")).trim());
		}
		if (map.get("attr2") != null) {
			bean.setAttr2(((String) map.get("attr2")).trim());
		}
		if (map.get("sqlobj") != null) {
			bean.setSqlobj(((String) map.get("sqlobj")).trim());
		}
		if (map.get("iskeepwrite") != null) {
			bean.setIskeepwrite(((String) map.get("iskeepwrite")).trim());
		}
		if (map.get("settime") != null) {
			bean.setSettime(((String) map.get("settime")).trim());
		}
		if (map.get("flowtime") != null) {
			bean.setFlowtime(((String) map.get("flowtime")).trim());
		}
		
		// obj1 to obj3 are stored as the raw objects, without casting or trimming.
		if (map.get("obj1") != null) {
			bean.setObj1(map.get("obj1"));
		}
		if (map.get("obj2") != null) {
			bean.setObj2(map.get("obj2"));
		}
		if (map.get("obj3") != null) {
			bean.setObj3(map.get("obj3"));
		}
		if (map.get("remindtype") != null) {
			bean.setRemindtype(((String) map.get("remindtype")).trim());
		}
		if (map.get("sendsms") != null) {
			bean.setSendsms(((String) map.get("sendsms")).trim());
		}
		if (map.get("tableandidname") != null) {
			bean.setTableandidname(((String) map.get("tableandidname")).trim());
		}
		
		// The caller's extendattr is the starting text. Every other key that getExtend does not
		// reserve is appended by the pattern ",name=value", in the map's iteration order. Example:
		// starting from "" with an extra key color=red, the result is ",color=red".
		String extendattr = "";
		if (map.get("extendattr") != null) {
			extendattr = ((String) map.get("extendattr")).trim();
		}
		
		Set keSet = map.entrySet();
	    for (Iterator itr = keSet.iterator(); itr.hasNext();) {
	        Map.Entry me = (Map.Entry) itr.next();
	        String name = (String) me.getKey();
	        if(getExtend(name)){
	        	// The value is cast to String, so a non-String value under an unreserved key
	        	// throws ClassCastException. isforceselectop is not in the reserved set, so when
	        	// it is present it is both set on the bean and appended here.
	        	String value = (String) map.get(name);
	        	extendattr = MessageFormat.format("{0},{1}={2}", extendattr,name,value);
	        }
		}
		bean.setExtendattr(extendattr);
		
		return bean;
	}
	
	/**
	 * 获得页面提交的数据，非缺省参数拼接到extendattr中
	 */
	public ParameterBean getBeanFromJsp(Map map,Enumeration paramNames){
		// Values are request-style String arrays and only the first element of each is used. title
		// is kept in a local variable so the later fallback checks the caller's own title.
		ParameterBean bean = new ParameterBean();
		String title = "";
		FlowWorkflowinfoVO flowinfovo;

		if (map.get("sysid") != null) {
			bean.setSysid(((String[]) map.get("sysid"))[0].trim());
		}
		if (map.get("flag") != null) {
			bean.setFlag(((String[]) map.get("flag"))[0].trim());
		}
		if (map.get("workitemid") != null) {
			bean.setWorkitemid(((String[]) map.get("workitemid"))[0].trim());
		}
		if (map.get("userid") != null) {
			bean.setUserid(((String[]) map.get("userid"))[0].trim());
		}
		if (map.get("filetypeid") != null) {
			bean.setFiletypeid(((String[]) map.get("filetypeid"))[0].trim());
		}
		if (map.get("workflowid") != null) {
			bean.setWorkflowid(((String[]) map.get("workflowid"))[0].trim());
		}
		if (map.get("recordid") != null) {
			bean.setRecordid(((String[]) map.get("recordid"))[0].trim());
		}
		if (map.get("title") != null) {
			title = ((String[]) map.get("title"))[0].trim();
			bean.setTitle(title);
		}
		if (map.get("relatype") != null) {
			bean.setRelatype(((String[]) map.get("relatype"))[0].trim());
		}
		if (map.get("docid") != null) {
			bean.setDocid(((String[]) map.get("docid"))[0].trim());
		}
		if (map.get("wfleveid") != null) {
			bean.setWfleveid(((String[]) map.get("wfleveid"))[0].trim());
		}
		if (map.get("wfoperateid") != null) {
			bean.setWfoperateid(((String[]) map.get("wfoperateid"))[0].trim());
		}
		if (map.get("forcestart") != null) {
			// Besides an empty value, the literal text "null" also becomes "0" on this path.
			bean.setForcestart(((String[]) map.get("forcestart"))[0].trim());
			if(bean.getForcestart().equals("") || bean.getForcestart().equals("null")){
				bean.setForcestart("0");
			}
		}
		if (map.get("isforcepop") != null) {
			bean.setIsforcepop(((String[]) map.get("isforcepop"))[0].trim());
		}
		if(map.get("isforceselectop")!=null){
			bean.setIsforceselectop(((String[])map.get("isforceselectop"))[0].trim());
		}
		// Unlike getBeanFromInterface, any non-null pending item is treated as existing work
		// without checking its id, and a missing workflow instance is tolerated.
		FlowWriteVO writevo = FlowWriteTool.findCurWrite(bean.getFiletypeid(), bean.getRecordid(), bean.getUserid(), bean.getWorkitemid());
		if(writevo != null){
			bean.setUserid(writevo.getUserid());
			bean.setDeptid(writevo.getDeptid());
			bean.setFiletypeid(writevo.getFiletypeid());
			bean.setWorkflowid(writevo.getWorkflowid());
			bean.setSuperfiletype(writevo.getSuperfiletype());
			bean.setRecordid(writevo.getRecordid());
			bean.setDocid(writevo.getDocid());
			bean.setSysid(writevo.getSysId());
			if(title == null || title.equals("")){
				bean.setTitle(writevo.getTitle());
			}
			flowinfovo = WorkFlowInfoTool.findById(writevo.getWorkflowinfoid());
			if(flowinfovo != null){
				bean.setFreeflag(flowinfovo.getFreeflag());
			}
		}else{
			// This is the same fresh-start path as in getBeanFromInterface, but the refusal uses
			// the message key ParameterBean_3.
			if(FlowLogTool.isExistsCurRecordId(bean.getFiletypeid(), bean.getRecordid())){
				throw new FlowRuntimeException(Messages.getString("ParameterBean_3"));
			}
			writevo = new FlowWriteVO();
			flowinfovo = new FlowWorkflowinfoVO();
			if(bean.getRelatype().trim().equals("1")){
				bean.setRecordid(GenId.getGenId().getId());
			}
			if(bean.getSysid().equals("")){
				bean.setSysid(FlowSysProp.DEFAULT_SYSID);
			}
			
		}
		bean.setWritevo(writevo);
		bean.setFlowinfovo(flowinfovo);
		// Here docid follows recordid for every relatype except "1", including "2".
		if(!bean.getRelatype().trim().equals("1")){
			bean.setDocid(bean.getRecordid());
		}

		if(writevo.getId().equals("")){
			bean.setIshadata("false");
			if(map.get("deptid") != null){
				bean.setDeptid(((String[]) map.get("deptid"))[0].trim());	
			}
		}
		if (map.get("subflag") != null) {
			bean.setSubflag(((String[]) map.get("subflag"))[0].trim());
		}
		if (map.get("userflag") != null) {
			bean.setUserflag(((String[]) map.get("userflag"))[0].trim());
		}
		if (map.get("sql") != null) {
			bean.setSql(((String[]) map.get("sql"))[0].trim());
		}
		if (map.get("sqlone") != null) {
			bean.setSqlone(((String[]) map.get("sqlone"))[0].trim());
		}
		if (map.get("sqltwo") != null) {
			bean.setSqltwo(((String[]) map.get("sqltwo"))[0].trim());
		}
		if (map.get("sqlthree") != null) {
			bean.setSqlthree(((String[]) map.get("sqlthree"))[0].trim());
		}
		if (map.get("sqlfour") != null) {
			bean.setSqlfour(((String[]) map.get("sqlfour"))[0].trim());
		}
		if (map.get("sqlfive") != null) {
			bean.setSqlfive(((String[]) map.get("sqlfive"))[0].trim());
		}
		
		if (map.get("sqlsix") != null) {
			bean.setSqlsix(((String[]) map.get("sqlsix"))[0].trim());
		}
		if (map.get("sqlseven") != null) {
			bean.setSqlseven(((String[]) map.get("sqlseven"))[0].trim());
		}
		if (map.get("sqleight") != null) {
			bean.setSqleight(((String[]) map.get("sqleight"))[0].trim());
		}
		if (map.get("sqlnine") != null) {
			bean.setSqlnine(((String[]) map.get("sqlnine"))[0].trim());
		}
		if (map.get("sqlten") != null) {
			bean.setSqlten(((String[]) map.get("sqlten"))[0].trim());
		}
		if (map.get("freeflag") != null) {
			bean.setFreeflag(((String[]) map.get("freeflag"))[0].trim());
		}
		if (map.get("idea") != null) {
			bean.setIdea(((String[]) map.get("idea"))[0].trim());
		}
		if (map.get("sign") != null) {
			bean.setSign(((String[]) map.get("sign"))[0].trim());
		}
		if (map.get("wfoperatename") != null) {
			bean.setWfoperatename(((String[]) map.get("wfoperatename"))[0].trim());
		}
		if (map.get("selectuserlist") != null) {
			bean.setSelectuserlist(((String[]) map.get("selectuserlist"))[0].trim());
		}
		if (map.get("selectdeptlist") != null) {
			bean.setSelectdeptlist(((String[]) map.get("selectdeptlist"))[0].trim());
		}
		// breakflag, remind, para and userlist are read only on this path, while ishadata and obj1
		// to obj3 are read only by getBeanFromInterface.
		if (map.get("breakflag") != null) {
			bean.setBreakflag(((String[]) map.get("breakflag"))[0].trim());
		}
		if (map.get("sendsms") != null) {
			bean.setSendsms(((String[]) map.get("sendsms"))[0].trim());
		}
		if (map.get("settime") != null) {
			bean.setSettime(((String[]) map.get("settime"))[0].trim());
		}
		if (map.get("flowtime") != null) {
			bean.setFlowtime(((String[]) map.get("flowtime"))[0].trim());
		}
		if (map.get("remind") != null) {
			bean.setRemind(((String[]) map.get("remind"))[0].trim());
		}
		if (map.get("remindtype") != null) {
			bean.setRemindtype(((String[]) map.get("remindtype"))[0].trim());
		}
		if (map.get("para") != null) {
			bean.setPara(((String[]) map.get("para"))[0].trim());
		}
		if (map.get("userlist") != null) {
			bean.setUserlist(((String[]) map.get("userlist"))[0].trim());
		}
		if (map.get("examinetag") != null) {
			bean.setExaminetag(((String[]) map.get("examinetag"))[0].trim());
		}
		if (map.get("tableandidname") != null) {
			bean.setTableandidname(((String[]) map.get("tableandidname"))[0].trim());
		}
		if (map.get("disflag") != null) {
			bean.setDisflag(((String[]) map.get("disflag"))[0].trim());
		}
		if (map.get("startflag") != null) {
			bean.setStartflag(((String[]) map.get("startflag"))[0].trim());
		}
		if (map.get("transferflag") != null) {
			bean.setTransferflag(((String[]) map.get("transferflag"))[0].trim());
		}
		if (map.get("deptorder") != null) {
			bean.setDeptorder(((String[]) map.get("deptorder"))[0].trim());
		}
		if (map.get("attr") != null) {
			bean.setAttr(((String[]) map.get("attr"))[0].trim());
		}
		if (map.get("subflowlist") != null) {
			bean.setSubflowlist(((String[]) map.get("subflowlist"))[0].trim());
		}
		if (map.get("subflowdeptlist") != null) {
			bean.setSubflowdeptlist(((String[]) map.get("subflowdeptlist"))[0].trim());
		}
		if (map.get("deptvar") != null) {
			bean.setDeptvar(((String[]) map.get("deptvar"))[0].trim());
		}
		if (map.get("subend") != null) {
			bean.setSubend(((String[]) map.get("subend"))[0].trim());
		}
		if (map.get("attr1") != null) {
			bean.setAttr1(((String[]) map.get("attr1"))[0].trim());
		}
		if (map.get("attr2") != null) {
			bean.setAttr2(((String[]) map.get("attr2"))[0].trim());
		}
		if (map.get("sqlobj") != null) {
			bean.setSqlobj(((String[]) map.get("sqlobj"))[0].trim());
		}
		if (map.get("iskeepwrite") != null) {
			bean.setIskeepwrite(((String[]) map.get("iskeepwrite"))[0].trim());
		}
		
		// This method stores no init map on the bean, unlike getBeanFromInterface.
		String extendattr = "";
		if (map.get("extendattr") != null) {
			extendattr = ((String[]) map.get("extendattr"))[0].trim();
		}
		Set keSet = map.entrySet();
	    for (Iterator itr = keSet.iterator(); itr.hasNext();) {
	        Map.Entry me = (Map.Entry) itr.next();
	        String name = (String) me.getKey();
	        if(getExtend(name)){
	        	// An extra parameter contributes only its first value; any further values under
	        	// the same name are dropped.
	        	String value = ((String[]) map.get(name))[0];
	        	extendattr = MessageFormat.format("{0},{1}={2}", extendattr,name,value);
	        }
		}
		bean.setExtendattr(extendattr);
		return bean;
	}
	
	/**
	 * 如果是非缺省变量则添加到ExTendAttr中，比如与流程无关的参数、变量则添加到ExTendAttr中
	 * 
	 * @param name:参数名称
	 */
	public boolean getExtend(String name) {
		// The reserved names are rebuilt on every call. Matching is case-sensitive, so workflowid
		// and workflowId are separate entries, and names such as usermap or opVo are listed so
		// they never reach extendattr.
		Set<String> set = new HashSet<String>();
		set.add("sysid");
		set.add("flag");
		set.add("userid");
		set.add("deptid");
		set.add("filetypeid");
		set.add("workflowid");
		set.add("recordid");
		set.add("title");
		set.add("userflag");
		set.add("sqlone");
		set.add("sqltwo");
		set.add("sql");
		set.add("idea");
		set.add("sign");
		set.add("wfleveid");
		set.add("wfoperateid");
		set.add("selectdeptlist");
		set.add("selectuserlist");
		set.add("flowinfovo");
		set.add("sendsms");
		set.add("freeflag");
		set.add("breakflag");
		set.add("ishadata");
		set.add("usermap");
		set.add("deptmap");
		set.add("selectusermap");
		set.add("selectdeptmap");
		set.add("exception");
		set.add("opVo");
		set.add("nextwfVo");
		set.add("wfoperatename");
		set.add("username");
		set.add("settime");
		set.add("remind");
		set.add("para");
		set.add("userlist");
		set.add("examinetag");
		set.add("tableandidname");
		set.add("disflag");
		set.add("remindtype");
		set.add("startflag");
		set.add("transferflag");
		set.add("subflowmap");
		set.add("subflowlist");
		set.add("subflowdeptlist");
		set.add("extendattr");
		set.add("deptorder");
		set.add("shunxubanname");
		set.add("attr");
		set.add("attr1");
		set.add("attr2");
		set.add("deptvar");
		set.add("relatype");
		set.add("workflowId");
		set.add("subend");
		set.add("wfoperate");
		set.add("wfoperateidradio");
		set.add("subflag");
		set.add(TokenGlobals.REQUEST_TOKEN_KEY);
		set.add("docid");
		set.add("sid");
		set.add("workitemid");
		set.add("deptUserList");
		set.add("sqlthree");
		set.add("sqlfour");
		set.add("sqlfive");
		set.add("sqlsix");
		set.add("sqlseven");
		set.add("sqleight");
		set.add("sqlnine");
		set.add("sqlten");
		set.add("sqlobj");
		set.add("iskeepwrite");
		set.add("flowtime");
		set.add("obj1");
		set.add("obj2");
		set.add("obj3");
		set.add("forcestart");
		set.add("isforcepop");

		// Returns true, meaning "append to extendattr", only for names outside the set; any listed
		// name, including the request token key, returns false.
		if (set.contains(name)) {
			return false;
		} else {
			return true;
		}

	}
	/**
	 * 根据名称获得变量值，自动转换类型
	 */
	public Object getVariableValue(ParameterBean bean,String name){
		// When the variable is not on the bean yet, the full runtime variable set is loaded once
		// and the lookup is retried. If the variable is still missing, the method returns the
		// empty string.
		FlowProcessvariableVO var = bean.getVariable(name);
		String type = "";
		Object value = "";
		if(var == null){
			setVariableById(bean);
			var = bean.getVariable(name);			
		}
		if(var != null){
			type = var.getDatatype();
			String vv = var.getValue();
			// The stored text is converted by the variable's datatype. For "date" the text must
			// match yyyy-MM-dd HH:mm:ss, or a FlowRuntimeException is thrown. "double", "int" and
			// "long" use the wrapper valueOf, so datatype "int" with text "42" yields Integer 42,
			// and malformed text throws NumberFormatException. Any other datatype returns the text
			// unchanged.
			if("date".equals(type)){
				//日期类型
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try{
					value = format.parse(vv);
				}catch(ParseException e){
					throw new FlowRuntimeException("变量日期格式错误:"+vv);
				}
				
			}else if("double".equals(type)){
				//浮点数类型
				value = Double.valueOf(vv);
			}else if("int".equals(type)){
				//整数类型
				value = Integer.valueOf(vv);
			}else if("long".equals(type)){
				//长整数类型
				value = Long.valueOf(vv);
			}else{
				//否则默认为字符串类型
				value = var.getValue();
			}
		}
		return value;
	}
	/**
	 * 设置变量值，自动转换类型
	 */
	public void setVariableValue(ParameterBean bean,String name,Object value){
		// The value is stored as text. Dates use the same yyyy-MM-dd HH:mm:ss pattern that
		// getVariableValue parses, numbers use their wrapper toString (Double 1.5 becomes "1.5"),
		// and anything else uses toString, so a null value throws NullPointerException.
		String desVal = "";
		if(value instanceof Date){
			//日期类型
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			desVal = format.format((Date)value);
		}else if(value instanceof Long){
			//长整数类型
			desVal = Long.toString((Long)value);
		}else if(value instanceof Double){
			//浮点数类型
			desVal = Double.toString((Double)value);
		}else if(value instanceof Integer){
			//整数类型
			desVal = Integer.toString((Integer)value);
		}else{
			desVal = value.toString();
		}
		// Unlike getVariableValue, this method does not load runtime variables first; a name not
		// already on the bean gets a new FlowProcessvariableVO that holds only the value.
		FlowProcessvariableVO var = bean.getVariable(name);
		if(var == null){
			var = new FlowProcessvariableVO();
			bean.getVariables().put(name, var);
		}
		var.setValue(desVal);
	}
	/**
	 * 根据初始化的数据bean获取工作流程变量
	 */
	private void setVariableById(ParameterBean bean){
		String workflowInfoId = "";
		String superWorkflowId = "";
		//已有流程数据时，取待办中的实例id和父流程id
		if(bean.getIshadata()!=null && bean.getIshadata().trim().equals("true")){
			workflowInfoId = bean.getWritevo().getWorkflowinfoid();
			superWorkflowId = bean.getWritevo().getSuperworkflow();
		}
		
		Map<String,FlowProcessvariableVO> variables = null;
		// The workflow id comes from the pending item, not from bean.getWorkflowid(). The request
		// is preferred as the variable source; without one, the init map stored by
		// getBeanFromInterface is used.
		if(bean.getRequest() == null){
			variables = FlowVariableTool.getWFRuntimeVariableById(workflowInfoId,bean.getWritevo().getWorkflowid(),superWorkflowId,bean.getInitMap());
		}else{
			variables = FlowVariableTool.getWFRuntimeVariableById(workflowInfoId,bean.getWritevo().getWorkflowid(),superWorkflowId,bean.getRequest());
		}
		bean.setVariables(variables);		
	}

}
