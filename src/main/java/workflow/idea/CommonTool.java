/*
 * Two static functions work out a read/write flag string for a workflow instance. Each starts from
 * "1" and may replace it with the instance's sub-flow write flag, its own write flag or the next
 * step's write flag. Which one applies depends on the instance's sub-flow tag, its parent id and
 * its examine tag. Both only read the value objects passed in.
 */
package workflow.idea;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowinfoVO;

public class CommonTool {
	private static LogHelper log = new LogHelper(CommonTool.class);
		/**
		 * 获取顺序办，未办结本子流程顺序办是否可写
		 * @param infoVo 当前流程实例
		 * @param nextwfVo 下个环节
		 */
	    public static String getShunxuWrite(FlowWorkflowinfoVO infoVo,FlowWfleveVO nextwfVo){
	    	log.debug("workflow.idea.CommonTool.getShunxuWrite()..........");
	    	String isWrite = "1";
	    	String subFlowFlag = infoVo.getSubflowtag();
	    	// Only a sub-write flag of "0" overrides the default here: "0" returns "0", while "1"
	    	// or null falls through and returns "1".
	    	if(subFlowFlag!=null&&subFlowFlag.equals("2")){//子流程实例同步流程
	    		log.debug("current flow is tongbu subflow");
	    		if(infoVo.getSubiswrite()!=null&&infoVo.getSubiswrite().equals("0")){
	    			return infoVo.getSubiswrite();
	    		}
	    	}else{
	    		 String superId= infoVo.getSuper();
		    	 // This branch is reached without tag "2". With a non-empty parent id, the
		    	 // instance's own iswrite is returned unchanged, even when it is null.
		    	 if(superId!=null&&!superId.equals("")){//子流程
	    			 log.debug("super is also a subflow");
	    			 log.debug (MessageFormat.format("super iswrite:{0}", infoVo.getIswrite())); 
	    			 isWrite = infoVo.getIswrite();
		    	 }
	    	}
	    	log.debug (MessageFormat.format("getShunxuWrite iswrite========={0}", isWrite));
	    	return isWrite;
	    	
	    }
	    /**
		 * 获取同时办，未办结本子流程顺序办是否可写
		 * @param infoVo 当前流程实例
		 * @param nextwfVo 下个环节
		 */
	    public static String getTongshiWrite(FlowWorkflowinfoVO infoVo, FlowWfleveVO nextwfVo){
	    	log.debug("workflow.idea.CommonTool.getTongshiWrite()........");
	    	String isWrite = "1";
	    	String subFlowFlag = infoVo.getSubflowtag();
	    	// Any non-empty tag enters this branch, but only "2" can change the result. When the
	    	// sub-write flag is null or "0" the result becomes that value, so null can be
	    	// returned; every other tag keeps "1".
	    	if(subFlowFlag!=null&&!subFlowFlag.equals("")){//子流程实例同步写
	    		log.debug(Messages.getString("CommonTool_0"));
	    		if(subFlowFlag.equals("2")){//同步写
	    			if(infoVo.getSubiswrite()==null||infoVo.getSubiswrite().equals("0")){
	    				isWrite = infoVo.getSubiswrite();
	    			}
	    		}
	    	}else{
	    		if(infoVo.getSuper()!=null&&!infoVo.getSuper().equals("")){//子流程
	    			log.debug("current flowinstance is also subflow!");
	    			String examinetag=infoVo.getExaminetag()==null?null:infoVo.getExaminetag().trim();
	    			log.debug(MessageFormat.format("examinetag={0}", examinetag)); 
		    		// A null or blank examine tag keeps "1", and so does any tag other than "1" or
		    		// "2".
		    		if(examinetag ==null || examinetag.equals("")){
		    		}else if(examinetag.equals("1")){//examinetag=1 同时办  正常处理
		    			isWrite = infoVo.getIswrite();
		    		}else if(examinetag.equals("2")){//examinetag=2 顺序办
		    			log.debug("super is shunxuban");
			    		// Under tag "2", an instance flag of "1" defers to the next step's flag.
			    		// Any other value, such as "0" or null, is kept as is.
			    		if(infoVo.getIswrite()!=null&&infoVo.getIswrite().equals("1")){
			    			isWrite = nextwfVo.getIswrite();
			    		}else{
			    			isWrite = infoVo.getIswrite();
			    		}
			    		log.debug(MessageFormat.format("iswrite is:{0}", isWrite));
			    	}
		    	}else{
		    		log.debug(MessageFormat.format("tongshiban iswrite:{0}", nextwfVo.getIswrite()));
		    		isWrite = nextwfVo.getIswrite();
		    	}
	    	}
	    	return isWrite;
	    }

}
