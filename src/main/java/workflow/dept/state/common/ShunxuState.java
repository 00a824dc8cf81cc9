/*
 * Handles the sequential-handling case and, when it applies, hands a user or department list to
 * DoStation. handlePush runs doState only when the operate id contains "shunxubanid". Any other id
 * passes the same ParameterBean on to SubFlowState and pushes the context again. doState takes the
 * examine-department string and the order flag from MerageRuleTool when the operate end sign
 * contains "huiju", and from the workflow info VO otherwise. A flag other than "1" sends the first
 * user entry to DeptUserListTool.doUserList with target "3". A flag of "1" sends the text before
 * the first ":" to doDeptlist with target "1". In both branches the updated operate VO is stored
 * back in the bean before DoStation is built from it.
 */
package workflow.dept.state.common;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.DeptUserListTool;
import workflow.dept.tool.Node;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.merge.MerageRuleTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.using.DeptServiceUsing;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * <p>
 * Title:ShunxuState
 * </p>
 * <p>
 * Description:ShunxuState分配部门状态类
 * </p>
 */
public class ShunxuState implements DeptState {

    private LogHelper log = new LogHelper(ShunxuState.class);

    private ParameterBean bean = new ParameterBean();

    public ShunxuState() {
    }

    public ShunxuState(ParameterBean bean) {
        this.bean = bean;
    }

    public void handlePush(DeptContext c) {
        String operateId = bean.getWfoperateid();
        log.debug(MessageFormat.format(Messages.getString("ShunxuState_0"), operateId));
        //如果是由顺序办理节点串件过来的
        if (operateId != null && operateId.trim().indexOf("shunxubanid") != -1) {
            // The context is not pushed afterwards, so this state is the last one in the chain for
            // such an id.
            doState();
        } else {
            // A null or non-matching id lands here, and the bean goes on unchanged.
            c.setState(new SubFlowState(bean));
            c.push();
        }
    }

    /*
     * (non-Javadoc)
     * @see workflow.dept.state.DeptState#doState()
     */
    public void doState() {

        log.debug(Messages.getString("ShunxuState_1"));

        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        String examineDept = "";
        String deptShunxu = "";
        FlowWfoperateVO opVo = bean.getOpVo();
        // Index 0 of the returned array is the examine-department string and index 1 is the order
        // flag.
        if (opVo.getEndsign().indexOf("huiju") != -1) {
            String[] examinArr = new MerageRuleTool().doHuiJuShunxu(infoVo);
            examineDept = examinArr[0];
            deptShunxu = examinArr[1];
        } else {
            examineDept = infoVo.getExaminedept();
            deptShunxu = infoVo.getDeptshunxu();
        }
        log.info(MessageFormat.format(Messages.getString("ShunxuState_2"), examineDept));
        //取出需要给定的部门列表或人员列表
        if (examineDept == null || examineDept.equals("")) {
        } else {
            Node treeNode = new Node();

            DeptServiceUsing deptService = DeptServiceTool.getDeptService(bean.getSysid());
            DeptUserListTool tool = new DeptUserListTool();
            // Any flag other than "1", including an empty one, takes the user-list path.
            if (!deptShunxu.equals("1")) {
                String selectuserlist = "";
                try {
                    // Keeps the first entry with its "|$|" separator, searching from index 4; e.g.
                    // "abcd|$|ef|$|" gives "abcd|$|". No separator or any exception here leaves
                    // the list empty, which is rejected below.
                    int sepIndex = examineDept.indexOf("|$|", 4);
                    selectuserlist = sepIndex == -1 ? "" : examineDept.substring(0, sepIndex + 3);
                } catch (Exception e) {
                    selectuserlist = "";
                }
                if (selectuserlist.equals("")) {
                    throw new FlowRuntimeException(Messages.getString("ShunxuState_4"));
                }
                // With operate id "op1" and entry "abcd|$|" the list becomes "op1=abcd|$|,".
                selectuserlist = MessageFormat.format("{0}={1},", bean.getWfoperateid(), selectuserlist);
                log.info(MessageFormat.format(Messages.getString("ShunxuState_3"), selectuserlist));
                // The target is set on the operate VO and stored in the bean before DoStation is
                // built from that bean, so DoStation gets the updated VO.
                opVo.setTarget("3");
                bean.setOpVo(opVo);
                treeNode = tool.doUserList(selectuserlist, deptService);
                DoStation stationIns = new DoStation(bean);
                stationIns.doStation(treeNode, true);

            } else if (deptShunxu.equals("1")) {
                String selectdeptlist = "";
                try {
                    // For "d1,d2:x" this gives "d1,d2". With no ":", indexOf returns -1, substring
                    // throws, and the catch keeps the whole string.
                    selectdeptlist = examineDept.substring(0, examineDept.indexOf(":"));
                } catch (Exception e) {
                    selectdeptlist = examineDept;
                }
                // Only an examine string that starts with ":" leaves this empty.
                if (selectdeptlist.equals("")) {
                    throw new FlowRuntimeException(Messages.getString("ShunxuState_6"));
                }
                selectdeptlist = MessageFormat.format("{0}={1},", bean.getWfoperateid(), selectdeptlist);
                log.info(MessageFormat.format(Messages.getString("ShunxuState_5"), selectdeptlist));
                treeNode = tool.doDeptlist(selectdeptlist, deptService);
                opVo.setTarget("1");
                bean.setOpVo(opVo);
                DoStation stationIns = new DoStation(bean);
                stationIns.doStation(treeNode, true);
            }
        }

    }
}
