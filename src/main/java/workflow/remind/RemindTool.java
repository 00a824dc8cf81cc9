/*
 * Decides how, and through which class, a pending-item reminder is sent after a flow step.
 * doSendMess walks each route relation on the FlowBean and resolves its reminder type with
 * getRemindType. It stores that type and the relation's pending users on the shared ParameterBean,
 * then hands the bean to HandleBusiness. The class is taken from the route, then the node, then
 * the "remind_service" entry from getRemindClassName.
 */
package workflow.remind;

import com.workflow.service.sys.FlowSysProp;

import java.util.Map;
import java.util.Vector;

import workflow.cache.PorpOperate;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.tool.HandleBusiness;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.factory.SysConfigTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**   
*    
* 类名称：RemindTool   
* 类描述：   提醒工具
*/
public class RemindTool {
	
	private static LogHelper log = new LogHelper (RemindTool.class);

	/**
	 * 根据提醒方式Id获取提醒方式名称
	 */
	public static String getRemindTypeName(String sysId,String id) {
		// The configured value is a list of id,name pairs separated by semicolons: for
		// "1,Mail;2,SMS" and id "2" the result is "SMS". Entries that don't split into exactly two
		// parts are skipped and the first match wins. An empty or absent setting, or no match,
		// gives an empty string.
		String name = "";
		SysConfigTool tool = new SysConfigTool();
		String list = tool.getPropVal(sysId,FlowSysProp.REMIND_TYPE);

		if(list == null || "".equals(list))
			return name;
		
		String[] array = JStringToolkit.splitString(list, ";");
		for (int i = 0; i < array.length; i++) {
			String[] idName = JStringToolkit.splitString(array[i], ",");
			if(idName != null && idName.length == 2 && idName[0].equals(id)) {
				name = idName[1];
				break;
			}
		}
		return name;
	}
	
	/**
	 * 取提醒实现类
	 */
	public static String[] getRemindClassName(String id) {
		String[] classMethod;
		try {
			PorpOperate op=PorpOperate.getInstance();
			Map props=op.getProp();
			// The property map holds string arrays keyed by id, so a missing id gives null. Any
			// exception while loading is printed and also gives null.
			classMethod =(String []) props.get(id);
		} catch (Exception e) {
			e.printStackTrace();
			classMethod= null;
		}
        return classMethod;
        
	}
	
	/**
	 * 取提醒方式 
	 * 节点上配置的提醒方式、表单页面或选择人员页面带过来的提醒方式
	 */
	public static String getRemindType(FlowBean flowbean,ParameterBean bean,FlowWfleveVO nextWfleveVo,FlowOpRelationVO relationVo) {

		String remind = "";
		
		// Waitmodified must not be null. Only the value "1" lets the submitter choose, and
		// anything else forces the node's configured type.
		String wai=nextWfleveVo.getWaitmodified();
		if( !wai.trim().equals("1")){
			remind=nextWfleveVo.getWaitnotifytype();
			log.debug("不允许提交者修改，从节点配置获取的提醒方式："+remind);
		}else{
			remind = bean.getRemindtype();
			log.debug("表单页面提交提醒方式："+ remind);
			
			if(remind == null || remind.equals("")) {
				remind = relationVo.getRemindType();
				log.debug("从选择人员页面提交提醒方式："+ remind);
			}
		}
		
		if(remind != null && !remind.equals("")) {
			// Pipe separators become commas, so "1|3" is returned as "1,3".
			if(remind.indexOf("|") != -1) {
				remind =JStringToolkit.replace(remind, "|", ",");
			}
		} 

		log.debug(MessageFormat.format(Messages.getString("RemindTool_0"), remind));
		
		return remind;
	}
	
	/**
	 * 发送消息
	 */
	public static void doSendMess(ParameterBean bean,FlowBean flowbean,String flowcourse) {
		log.debug(MessageFormat.format("sendsms{0}",bean.getSendsms()));
		
		String sendsms = bean.getSendsms();
		log.info(MessageFormat.format("是否允许提醒：{0}（0-不允许 1-允许）", sendsms));
		
		// Only an explicit "1", after trimming, allows reminders; null or any other value sends
		// nothing.
		if(sendsms==null||!sendsms.trim().equals("1")){
    		return;
    	}
		
        String fileDefineClassName="";
    	String [] classMethodName=getRemindClassName("remind_service");
    	if(classMethodName!=null&&classMethodName.length>0)
    		fileDefineClassName =classMethodName[0];
		
    	Vector<FlowOpRelationVO> relationVec=flowbean.getOpRelateVec();
    	String submittedRemindType = bean.getRemindtype();
       	if(relationVec!=null){
			for(int i=0;i<relationVec.size();i++){
				FlowOpRelationVO relationVo=relationVec.elementAt(i);
				FlowWfoperateVO opVo = relationVo.getOperateVo();
				FlowWfleveVO wfVo = relationVo.getNextWfVo();
				
				// The submitted type is restored on every pass because the resolved type is
				// written back into the same bean below. Without this, getRemindType would read
				// the previous relation's result instead of the form value.
				bean.setRemindtype(submittedRemindType);
				String remindType = getRemindType(flowbean,bean,wfVo,relationVo);
				log.debug(MessageFormat.format("待办提醒方式：{0}", remindType));
				
				bean.setRemindtype(remindType);
				
				//获取待办用户id存入参数bean,提醒需要
				log.info(MessageFormat.format("待办提醒用户：{0}",String.valueOf(relationVo.getWriteVec())));
				// The bean carries per-relation state, so the handler sees only this relation's
				// pending users and type.
				bean.setRemindWriteVec(relationVo.getWriteVec());
				
				if (relationVo.getWriteVec()!=null) {
					for(int s=0;s<relationVo.getWriteVec().size();s++){
						log.debug(MessageFormat.format(Messages.getString("RemindTool_1"),
								relationVo.getWriteVec().elementAt(s).getUserid()));
					}
				}
				
				//取路由的待办提醒实现类
				String className = opVo.getSendmethod();
				log.info(MessageFormat.format("取路由的待办提醒实现类:{0}", className));
				
				//取节点的待办提醒实现类
				if(className==null||className.equals("")) {
					className=wfVo.getApplication();
					log.info(MessageFormat.format("取节点的待办提醒实现类：{0}", className));
				}
				
				//取workflow.xml配置的待办提醒实现类
				if(className==null||className.equals("")) {
					className=fileDefineClassName;
					log.info(MessageFormat.format("取workflow.xml配置的待办提醒实现类：{0}", className));
				}
     
				if(className!=null && !className.equals("")){
					log.info(MessageFormat.format("最终的待办提醒实现类：{0}", className));
					// A new handler is built for each relation that has a class; with a null
					// relation vector nothing is handled.
					HandleBusiness handle = new HandleBusiness(bean,flowbean);
					handle.handleEvent(className);
				}else{
					log.info(Messages.getString("RemindTool_4"));
				}
			}
       	}
	}
}
