/*
 * Each entry point turns a serialized HashMap into a ParameterBean via DoBeanUtil, then runs one
 * workflow step chosen by the bean's flag: option, operator, department or free-flow department
 * lookups, or advancing a normal or free workflow. doWorkFlow returns the step's string result,
 * with "0" when nothing ran or an exception occurred. doWorkFlowBean returns the whole bean
 * serialized, with a "0"/"1" result copied into its flag and any error message stored on the bean.
 * The two methods share only the logger.
 */
package workflow.ws.forjava;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

import workflow.common.LogHelper;
import workflow.common.LogOutParameterBean;
import workflow.dept.state.SelectDept;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.flow.state.FlowInstance;
import workflow.free.dept.SelectFreeDept;
import workflow.free.flow.FreeFlowInstance;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.operate.SelectOperate;
import workflow.operate.SelectOption;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParameterBean;

/**
 * <p>
 * This class is for webservice
 * </p>
 * 
 */
public class StartWorkFlow {
    private LogHelper log = new LogHelper(StartWorkFlow.class);

    /**
     * 提交工作流
     */
    public String doWorkFlow(byte[] para) {
        // "0" stays the answer when the flag is null or blank, or matches none of the six
        // branches, because no branch then assigns res.
        String res = "0";
        try {
            log.debug("*******************************************************");
            log.debug("******-------------------------------------------------******");

            // The unchecked cast means a payload that is not a HashMap fails here with a
            // ClassCastException, which the catch below turns into "0".
            HashMap<String, Object> map = (HashMap<String, Object>) ProcessControlUtil.deserialize(para);
            ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
            log.info(MessageFormat.format(Messages
                    .getString("StartWorkFlow_0"), bean.getTitle(), bean
                    .getRecordid()));
            new LogOutParameterBean().outPara(bean);

            // Blank is tested on the trimmed flag, but matching uses the untrimmed lowercased
            // flag, so "SelectDept" matches while " selectdept " runs no branch.
            String flag = bean.getFlag();
            if (flag != null && !flag.trim().equals("")) {
                flag = flag.toLowerCase();
                if (flag.equals("selectoption")) {// 查询当前用户可选操作
                    SelectOption selectOption = new SelectOption(bean);
                    res = selectOption.doOption();
                } else if (flag.equals("selectoperate")) {// 查询选择人员
                    SelectOperate selectOperate = new SelectOperate(bean);
                    res = selectOperate.doOperate();
                } else if (flag.equals("selectdept")) {// 查询部门人员
                    SelectDept selectDept = new SelectDept(bean);
                    res = selectDept.doDept();
                } else if (flag.equals("flowinstance")) {// 流转工作流
                    FlowInstance flowInstance = new FlowInstance(bean);
                    res = flowInstance.dealWorkFlow();
                } else if (flag.equals("selectfreedept")) {// 查询自由工作流选择部门人员
                    SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
                    res = selectFreeDept.doDept();
                } else if (flag.equals("free")) {// 处理自由工作流
                    FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
                    res = freeInstance.dealWorkFlow();
                }
            }
        } catch (Exception e) {
            log.error("", e);
            log.debug(e.getMessage());
            res = "0";
        }
        log.info(MessageFormat.format(Messages.getString("StartWorkFlow_1"),
                res));
        return res;
    }

    /**
     * 提交工作流，返回参数bean
     */
    public byte[] doWorkFlowBean(byte[] para) {
    	// Start time for the duration logged in whole seconds just before returning.
    	long start = System.currentTimeMillis();
    	log.info("提交工作流开始：：："+start);
        

        // Deserializing and building the bean happen outside the try, so a failure here propagates
        // to the caller instead of returning a bean with flag "0"; the catch block needs the bean
        // to exist.
        HashMap<String, Object> map = (HashMap<String, Object>) ProcessControlUtil.deserialize(para);
        ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
        log.info("步骤：："+bean.getFlag());
        try {
            log.debug("*******************************************************");
            log.debug("******-------------------------------------------------******");

            String res = "0";
            log.info(MessageFormat.format(Messages
                    .getString("StartWorkFlow_0"), bean.getTitle(), bean
                    .getRecordid()));
            new LogOutParameterBean().outPara(bean);

            String flag = bean.getFlag();
            if (flag != null && !flag.trim().equals("")) {
                flag = flag.toLowerCase();
                if (flag.equals("selectoption")) {// 查询当前用户可选操作
                    SelectOption selectOption = new SelectOption(bean);
                    res = selectOption.doOption();
                } else if (flag.equals("selectoperate")) {// 查询选择人员
                    SelectOperate selectOperate = new SelectOperate(bean);
                    res = selectOperate.doOperate();
                } else if (flag.equals("selectdept")) {// 查询部门人员
                    SelectDept selectDept = new SelectDept(bean);
                    res = selectDept.doDept();

                    // After doDept fills the bean's list, walks two levels below each root
                    // (department children, then their user children) and copies each node's user
                    // object, cast to NodeAttr, into the node through setNodeAttr; the roots
                    // themselves are not copied. A null list or a user object that is not a
                    // NodeAttr throws and ends in the catch with flag "0".
                    List<Node> list = bean.getDeptUserList();
                    for (int i = 0; i < list.size(); i++) {
                        Node deptUserNode = list.get(i);
                        Enumeration<Node> deptEn = deptUserNode.children();
                        while (deptEn.hasMoreElements()) {
                            Node deptNode = deptEn.nextElement();
                            NodeAttr deptAttr = (NodeAttr) deptNode
                                    .getUserObject();
                            deptNode.setNodeAttr(deptAttr);

                            Enumeration<Node> userEn = deptNode.children();
                            while (userEn.hasMoreElements()) {
                                Node userNode = userEn.nextElement();
                                NodeAttr userAttr = (NodeAttr) userNode
                                        .getUserObject();
                                userNode.setNodeAttr(userAttr);
                            }
                        }
                    }
                    bean.setDeptUserList(list);
                } else if (flag.equals("flowinstance")) {// 流转工作流
                    FlowInstance flowInstance = new FlowInstance(bean);
                    res = flowInstance.dealWorkFlow();
                } else if (flag.equals("selectfreedept")) {// 查询自由工作流选择部门人员
                    SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
                    res = selectFreeDept.doDept();
                } else if (flag.equals("free")) {// 处理自由工作流
                    FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
                    res = freeInstance.dealWorkFlow();
                }
            }

            // Only a "0" or "1" result replaces the flag; any other result, or no branch running,
            // leaves the flag as it stood after the handler, e.g. the original "selectdept".
            if (res != null && (res.equals("0") || res.equals("1"))) {
                bean.setFlag(res);
            }
            log.info(MessageFormat.format(Messages.getString("StartWorkFlow_1"),
                    bean.getFlag()));
        } catch (Exception e) {
            log.error("", e);
            log.debug(e.getMessage());
            // Errors travel back inside the returned bean rather than as an exception.
            bean.setException(e.getMessage());
            bean.setFlag("0");
        }
        long end = System.currentTimeMillis();
        // Integer division truncates, so 1999 ms logs as 1.
        long time = (end-start)/1000l;
        log.info(bean.getFlag()+"处理时长：："+time);
        // SerializationUtils.serialize from Commons Lang requires the bean and everything it holds
        // to be Serializable, otherwise it throws SerializationException, which is not caught
        // here.
        return SerializationUtils.serialize(bean);
    }

}
