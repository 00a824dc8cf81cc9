/*
 * Works out which start nodes of a workflow the current user may launch, then either starts one or
 * prepares a forward to a role-selection page. doRoleChoice loads candidate start nodes from the
 * cache, handleStartRole filters them into a map of node id to node name by each node's
 * participant type, and judgeStart does the comma-list membership test for roles, departments and
 * groups. The shared ParameterBean carries all request state: handleStartRole overwrites its
 * workflow id for each candidate, and doRoleChoice writes the chosen node id, dispatch page and
 * flag into it before SelectOperate reads it. handleStart reuses the same filter to return the
 * permitted node objects in their original order.
 */
package workflow.operate;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowWfleveTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dept.tool.GetWriteTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.exception.ExtException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * 选择角色处理类
 */
public class DoRoleChoice
{
    private LogHelper log = new LogHelper(DoRoleChoice.class);

    /**
     * The default instance is replaced by the constructor argument, and every method reads and
     * writes request state through this bean.
     */
    private ParameterBean bean = new ParameterBean();

    public DoRoleChoice(ParameterBean bean)
    {
        this.bean = bean;
    }

    /**
     * Returns SelectOperate's result when exactly one node can be used, or "2" when several
     * permitted nodes mean the user must pick one on the selection page; no candidates or no
     * permitted node raises FlowRuntimeException.
     */
    public String doRoleChoice()
    {
        String res = "1";
        Vector<FlowWfleveVO> startWfVec;
        // A non-empty workflow id takes precedence; otherwise the candidate start nodes are looked
        // up by file type id.
        if (!bean.getWorkflowid().equals(""))
        {
            startWfVec = CacheAdmin.getStartWfByWorkflowId(bean.getWorkflowid());
        } else
        {
            startWfVec = CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid());
        }
        if (startWfVec != null && startWfVec.size() != 0)
        {
            Map<String, String> selectRoleMap = handleStartRole(startWfVec);
            // An empty permission map means the user may start none of the candidates, so the
            // request stops with the DoRoleChoice_15 message.
            if (selectRoleMap == null || selectRoleMap.size() <= 0)
            {
                res = "0";
                throw new FlowRuntimeException(Messages
                        .getString("DoRoleChoice_15")); //$NON-NLS-1$
            }
            String appointWfleve = bean.getWfleveid();
            log.info("启动节点ID:" + appointWfleve); //$NON-NLS-1$
            // The requested node id is honoured only when it is among the permitted nodes; for
            // example, with permitted {A, B} and requested C, the request is treated as
            // unspecified and, with two nodes, goes to the selection page.
            if (appointWfleve == null || "".equals(appointWfleve)
                    || !selectRoleMap.containsKey(appointWfleve))
            {
                // 自定义节点为空或者不在关联节点范围内
                int mapSize = selectRoleMap.size();
                if (mapSize == 1)
                {// 如果只有一个可选择节点，则直接继续操作
                    // With a single permitted node, it is chosen automatically and written into
                    // the bean so SelectOperate starts it.
                    bean.setWfleveid(selectRoleMap.keySet().iterator().next()
                            .toString());
                    log
                            .info("启动节点ID:" + bean.getWfleveid()); //$NON-NLS-1$
                    SelectOperate selectOperate = new SelectOperate(bean);
                    res = selectOperate.doOperate();
                } else if (mapSize > 1)
                {// 若有多个可供选择，则转到选择角色页面
                    // 设置转发参数
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The selection page receives the permitted map under the key "selectRoleMap",
                    // and the flag marks that the next step is the select operation.
                    map.put("selectRoleMap", selectRoleMap); //$NON-NLS-1$
                    bean.setDispatchPara(map);
                    bean.setDispatchPage(WBaseSymbol.selectRole);
                    bean.setFlag("selectoperate"); //$NON-NLS-1$
                    res = "2";
                    Vector<FlowWfleveVO> selectRoleV = new Vector<FlowWfleveVO>();
                    FlowWfleveVO vo;
                    // The permitted nodes are copied in startWfVec's order because the HashMap
                    // holds no order, so the page lists nodes in cache order.
                    for (int i = 0; i < startWfVec.size(); i++)
                    {
                        vo = startWfVec.elementAt(i);
                        if(selectRoleMap.containsKey(vo.getWfleveid()))
                        {
                            selectRoleV.add(vo);
                        }
                    }
                    bean.setSelectWfleveV(selectRoleV);
                }
            } else
            {// 自定义节点存在时且在关联节点范围内，则根据自定义节点直接继续操作
                bean.setWfleveid(appointWfleve);
                SelectOperate selectOperate = new SelectOperate(bean);
                res = selectOperate.doOperate();
            }
            log.debug(MessageFormat.format(Messages.getString("DoRoleChoice_2"), res)); //$NON-NLS-1$
            return res;
        } else
        {// 没有可启动的节点
            throw new FlowRuntimeException(Messages
                    .getString("DoRoleChoice_0")); //$NON-NLS-1$
        }
    }

    /**
     * Returns the permitted start nodes in input order, using handleStartRole for the permission
     * check and keeping only nodes whose id is a key in its map.
     */
    public Vector<FlowWfleveVO> handleStart(Vector<FlowWfleveVO> startWfVec)
    {
        Vector<FlowWfleveVO> vec = new Vector<FlowWfleveVO>();
        Map<String, String> startMap = handleStartRole(startWfVec);
        if (startMap != null)
        {
            FlowWfleveVO vo;
            for (int i = 0; i < startWfVec.size(); i++)
            {
                vo = startWfVec.elementAt(i);
                if (startMap.containsKey(vo.getWfleveid()))
                {
                    vec.add(vo);
                }
            }                
            return vec;
        } else
        {
            return vec;
        }
    }

    /**
     * Builds a map of permitted node id to node name; a repeated node id keeps the name put last.
     * A forcestart of "0" or empty applies the participant-type checks, "1" admits every node, and
     * any other value admits none. After the call the bean's workflow id holds the last
     * candidate's workflow id.
     */
    public Map<String, String> handleStartRole(Vector<FlowWfleveVO> startWfVec)
    {
        Map<String, String> selectRoleMap = new HashMap<String, String>();
        if (startWfVec != null)
        {
            DeptService deptService = DeptServiceFactory.creator();
            FlowWfleveVO wfVo = null;
            log.debug(MessageFormat.format(Messages.getString("DoRoleChoice_3"), startWfVec.size())); //$NON-NLS-1$
            for (int i = 0, size = startWfVec.size(); i < size; i++)
            {
                wfVo = startWfVec.elementAt(i);
                bean.setWorkflowid(wfVo.getWorkflowid());
                log
                        .debug("是否强制启动(1-是，0-否)：" + bean.getForcestart()); //$NON-NLS-1$
                if (bean.getForcestart().equals("0") //$NON-NLS-1$
                        || bean.getForcestart().equals("")) //$NON-NLS-1$
                {
                    String participantType = wfVo.getDeptLevel();
                    log
                            .debug("参与者类型：" + participantType); //$NON-NLS-1$
                    // A null, empty or "0" participant type means anyone may start the node.
                    if (participantType == null
                            || participantType.equals("0") //$NON-NLS-1$
                            || participantType.equals("")) //$NON-NLS-1$
                    {// 任何人都可以启动
                        log.info(MessageFormat.format(Messages.getString("DoRoleChoice_14"), //$NON-NLS-1$
                                wfVo.getWfleveid()));
                        selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                    } else if (participantType.equals("1")) //$NON-NLS-1$
                    {// 角色
                        // For type 1 the roleid field holds comma-separated role ids, compared
                        // with the roles the department service reports for the bean's department
                        // and user.
                        String roleId = wfVo.getRoleid();
                        log
                                .info(MessageFormat
                                        .format(MessageFormat
                                                .format(Messages.getString("DoRoleChoice_4"), roleId))); //$NON-NLS-1$
                        String[] roleIdArr = JStringToolkit.splitString(roleId,
                                ","); //$NON-NLS-1$
                        String roleIdStr = deptService.getRole(bean.getDeptid(),bean.getUserid());
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_5"), roleIdStr)); //$NON-NLS-1$
                        judgeStart(roleIdArr, roleIdStr, selectRoleMap, wfVo);
                    } else if (participantType.equals("2")) //$NON-NLS-1$
                    {// 部门
                        // For type 2 the same roleid field holds department ids, compared with the
                        // departments of the current user.
                        String deptId = wfVo.getRoleid();
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_6"), deptId)); //$NON-NLS-1$
                        String[] deptIdArr = JStringToolkit.splitString(deptId,
                                ","); //$NON-NLS-1$
                        String deptIdStr = deptService.getDept(bean.getUserid());
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_7"), deptIdStr)); //$NON-NLS-1$
                        judgeStart(deptIdArr, deptIdStr, selectRoleMap, wfVo);
                    } else if (participantType.equals("3")) //$NON-NLS-1$
                    {// 人员
                        String userStr = wfVo.getRoleid();
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_8"), userStr)); //$NON-NLS-1$
                        String userId = bean.getUserid();
                        // Wrapping both sides in commas matches whole ids only; with list
                        // "u1,u12", user "u1" finds ",u1," in ",u1,u12," and is admitted, while
                        // user "u2" is not.
                        if (("," + userStr + ",").indexOf("," + userId + ",") != -1) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                        {
                            selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                        }
                    } else if (participantType.equals("4")) //$NON-NLS-1$
                    {// 用户组
                        // For type 4 the roleid field holds user-group ids, compared with the
                        // groups of the current user.
                        String groupId = wfVo.getRoleid();
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_9"), groupId)); //$NON-NLS-1$
                        String[] groupIdArr = JStringToolkit.splitString(
                                groupId, ","); //$NON-NLS-1$
                        String groupIdStr = deptService.getGroup(bean.getUserid());
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_10"), groupIdStr)); //$NON-NLS-1$
                        judgeStart(groupIdArr, groupIdStr, selectRoleMap, wfVo);
                    } else if (participantType.equals("5")) //$NON-NLS-1$
                    {// 表单字段
                        // For type 5 the permitted users come from form data via GetWriteTool, and
                        // admission is a plain substring test of the user id in the returned text.
                        GetWriteTool tool = new GetWriteTool(bean);
                        String write = tool.getDBWrite(wfVo);
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_11"), write)); //$NON-NLS-1$
                        if (write.indexOf(bean.getUserid()) != -1)
                        {// 返回值包含登录人，才执行
                            selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                        }
                    } else if (participantType.equals("6")) //$NON-NLS-1$
                    {// 应用程序
                        // For type 6 the roleid field holds a class name whose result, if
                        // non-empty and containing the user id, admits the node.
                        String className = wfVo.getRoleid();
                        GetWriteTool tool = new GetWriteTool(bean);
                        String write = tool.getAppWrite(className);
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_12"), write)); //$NON-NLS-1$
                        if (write != null && !write.equals("") //$NON-NLS-1$
                                && write.indexOf(bean.getUserid()) != -1)
                        {// 返回值包含登录人，才执行
                            selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                        }
                    } else if (participantType.equals("7")) //$NON-NLS-1$
                    {// 变量
                        // For type 7 the permitted users come from a workflow variable resolved by
                        // GetWriteTool, tested the same way as type 6.
                        GetWriteTool tool = new GetWriteTool(bean);
                        String write = tool.getVarWrite(wfVo);
                        log
                                .info(MessageFormat
                                        .format(Messages.getString("DoRoleChoice_13"), write)); //$NON-NLS-1$
                        if (write != null && !write.equals("") //$NON-NLS-1$
                                && write.indexOf(bean.getUserid()) != -1)
                        {// 返回值包含登录人，才执行
                            selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                        }
                    }
                } else if (bean.getForcestart().equals("1")) //$NON-NLS-1$
                {
                    log.info("forcestart workflow");
                    selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                }
                try
                {
                    // The filter runs inside the loop, so it is applied to the map as built so far
                    // after every candidate; its ExtException is rethrown as FlowRuntimeException
                    // with the exception's text.
                    FlowWfleveTool.filterStartWf(selectRoleMap);
                } catch (ExtException e)
                {
                    throw new FlowRuntimeException(e.toString());
                }
            }
            return selectRoleMap;
        } else
        {
            return selectRoleMap;
        }
    }

    /**
     * Adds the node when any defined entry is empty or appears in the possessed list, stopping at
     * the first match; a null defineRole adds nothing. The possessed list may use "|$|" as a
     * separator, which is turned into commas before the whole-id test: defineRole {"r2","r5"} and
     * possessRole "r1|$|r5" give ",r1,r5,", which contains ",r5,", so the node is added at j = 1.
     */
    private void judgeStart(String[] defineRole, String possessRole, Map<String, String> selectRoleMap,
            FlowWfleveVO wfVo)
    {
        int j;
        if (defineRole != null)
        {
            for (j = 0; j < defineRole.length; j++)
            {
                // 定义项为空或已拥有其中之一，即可启动
                if (defineRole[j].equals("") || defineRole[j] == null //$NON-NLS-1$
                        || ("," + possessRole.replace("|$|", ",") + ",").indexOf("," + defineRole[j] + ",") != -1)
                {
                    selectRoleMap.put(wfVo.getWfleveid(), wfVo.getWflevename());
                    break;
                }
            }
        }
        return;
    }
}
