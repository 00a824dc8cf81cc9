/*
 * Resolves participants for one or more subflows and files them in the bean's subflow maps.
 * doMuchFile pairs each comma-separated file type with the '|'-separated start level at the same
 * index and finds that level through getStartWf. It then builds the participant tree through
 * doSubWrite and stores a copy of the bean's opVo with the tree. The copy goes in the dept map
 * when the operate target is "1" and in the user map otherwise. A file type with no start level or
 * no participants aborts with FlowRuntimeException. The constructor's bean is shared state:
 * doSubWrite reads its opVo, sysid and dept variables, and its fallback reads and then clears the
 * subflow strings.
 */
package workflow.dept.tool;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.HandleBusiness;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.using.DeptServiceUsing;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>Description: 处理子流程工具类</p>
 *
 */
public class DoSubFlow
{
    private LogHelper log = new LogHelper(DoSubFlow.class);
    /**
     * Replaced by the constructor argument; every method reads or writes this bean.
     */
    private ParameterBean bean = new ParameterBean();
    public DoSubFlow(ParameterBean bean)
    {
        this.bean = bean;
    }
    
    /**
     * 处理多个子流程的方法--
     *
     * 逻辑为判断子流程起始环节对应的办理人是否存在
     */
    public void doMuchFile(String fileTypes,String startWfleveId)
    {
        log.debug(MessageFormat.format(Messages.getString("DoSubFlow_0"),fileTypes) ); //$NON-NLS-1$
        HashMap subFlowDeptMap = bean.getSubflowdeptmap();
        HashMap subFlowUserMap = bean.getSubflowusermap();
        
        String[] fileTypeArr = JStringToolkit.splitString(fileTypes, ",");
        // Start levels are indexed in step with the file types. A missing or empty slot falls back
        // to the file type's own start level.
        String[] startWfArr = JStringToolkit.split(startWfleveId, "|");
        
        if (fileTypeArr != null)
        {
            
            int len = fileTypeArr.length;
            
            for (int i = 0; i < len; i++)
            {
                
                // A null or empty file type aborts the loop with an exception.
                if(fileTypeArr[i]==null || fileTypeArr[i].equals("")){
                    throw new FlowRuntimeException(Messages.getString("DoSubFlow_3"));  //$NON-NLS-1$
                }
                
                FlowWfleveVO startWfVo = getStartWf(fileTypeArr[i],startWfArr,i);
                
                if(startWfVo==null || startWfVo.getWfleveid().equals("")){
                    throw new FlowRuntimeException(Messages.getString("DoSubFlow_2"));  //$NON-NLS-1$
                }
                
                Node treeNode = doSubWrite(startWfVo);
                
                // A null tree (no participant type matched and no fallback strings) or a tree with
                // no children counts as no participant and throws.
                if (treeNode != null && treeNode.getChildCount()>0)
                {
                    // Each file type gets its own copy of opVo as its map key, carrying that file
                    // type's ids.
                    FlowWfoperateVO opVo = bean.getOpVo().fetchData();
                    opVo.setWorkflowid(fileTypeArr[i]);
                    opVo.setWfleveid(startWfVo.getWfleveid());
                    // After trimming, only "1" files the tree in the dept map; any other value
                    // goes to the user map.
                    String target = opVo.getTarget().trim();
                    if(target.equals("1")){
                        
                        subFlowDeptMap.put(opVo, treeNode);
                    }else{
                        subFlowUserMap.put(opVo, treeNode);
                    }
                }else{
                    throw new FlowRuntimeException(Messages.getString("DoSubFlow_1"));  //$NON-NLS-1$
                }
            }
            bean.setSubflowusermap(subFlowUserMap);
            bean.setSubflowdeptmap(subFlowDeptMap);
        }
        else
        {
            
            //清楚掉所有的输出点信息
            bean.setSubflowlist("");
            bean.setSubflowdeptlist("");
            // The null split case clears both output strings first, so no earlier subflow entries
            // remain after the exception.
            throw new FlowRuntimeException(Messages.getString("DoSubFlow_4"));    //$NON-NLS-1$
        }
 
    }
    
    private Node doSubWrite(FlowWfleveVO startWfVo){
        // The start level's dept level selects how participants are found. roleid holds the ids
        // for types 1, 2, 3 and 4, and for type 6 it is the argument passed to the business
        // handler.
        String partiType = startWfVo.getDeptLevel();
        Node treeNode = null;
        // 以下为读写控制配置的办理人类型.
        String roleIdStr = startWfVo.getRoleid(); // 参与者IDs
        DeptServiceUsing deptService = DeptServiceTool.getDeptService(bean.getSysid());
        if ("1".equals(partiType)) // 角色和行政组织
        {
            String[] roleId = JStringToolkit.splitString(roleIdStr, ",");
            // Only the first role id decides the department level. The full role id string is
            // still passed to the query, together with the department condition derived from the
            // bean's opVo and dept variables.
            String deptlevel = deptService.getDeptlevel(roleId[0]);//角色:部门级别
            treeNode = NodeTool.toNode(deptService.getDeptLevelUser(deptlevel,
                    startWfVo.getRoleid(), FlowOpDeptConTool.getQueryDeptCon(bean.getOpVo(),bean.getDeptvar())));
        }
        else if ("2".equals(partiType)) //角色
        {
            //所有部门下的该角色
            treeNode = NodeTool.toNode(deptService.getDeptUser(startWfVo.getRoleid(), ""));
        }else if("3".equals(partiType)) //根据用户id和部门id组
        {
            String deptIds = startWfVo.getDeptid();
            String userIds = startWfVo.getRoleid();
            String[] deptArray = JStringToolkit.splitString(deptIds,",");
            String[] userArray = JStringToolkit.splitString(userIds,",");
            StringBuffer user = new StringBuffer();
            int j=0;
            // Type 3 pairs dept and user ids by position: deptid "D1,D2" with roleid "U1,U2" gives
            // "D1*U1,D2*U2,". The loop runs over the user ids, so deptid needs at least as many
            // entries.
            for(j=0;j<userArray.length;j++)
            {
                user.append(deptArray[j]);
                user.append("*");
                user.append(userArray[j]);
                user.append(",");
            }

            treeNode = NodeTool.toNode(deptService.getUser(user.toString()));
        } // 过滤出的用户有多个；
        else if ("4".equals(partiType)) //用户组
        {
            treeNode = NodeTool.toNode(deptService.getGroupUser(roleIdStr, ""));
        }
        else if ("5".equals(partiType)) //数据库抽取办理人
        {
            GetWriteTool tool = new GetWriteTool(bean);
            String writeUser = tool.getDBWrite(startWfVo);
            DeptUserListTool deptUserTool = new DeptUserListTool();
            treeNode = deptUserTool.doWriteUserStr(writeUser, deptService);
        }else if ("6".equals(partiType))
        {
            try
            {
                HandleBusiness handle = new HandleBusiness(bean, null);
                Object obj = handle.handleEvent(startWfVo.getRoleid());
                //转化为str
                String writeUser = "";
                // A null handler result becomes an empty string before it is turned into a tree.
                if (obj != null)
                {
                    writeUser = obj.toString();
                }
                DeptUserListTool deptUserTool = new DeptUserListTool();
                treeNode = deptUserTool.doWriteUserStr(writeUser, deptService);
            }
            catch (Exception e)
            {
                // Any failure from the handler or the tree conversion is logged and rethrown as
                // FlowRuntimeException.
                log.error("", e);
                throw new FlowRuntimeException(Messages.getString("DoSubFlow_5"));  //$NON-NLS-1$
            }
        }else if ("7".equals(partiType))// 变量输出
        {
            GetWriteTool tool = new GetWriteTool(bean);
            String writeUser = tool.getVarWrite(startWfVo);
            DeptUserListTool deptUserTool = new DeptUserListTool();
            treeNode = deptUserTool.doWriteUserStr(writeUser, deptService);
        }else if (bean.getSubflowdeptlist() != null
                && !(bean.getSubflowdeptlist()).equals("")
                || ((bean.getSubflowlist() != null) && !(bean.getSubflowlist()).equals("")))
        {
            treeNode = doSublist(bean);
            // The strings are cleared once consumed, so a later append onto them starts from
            // empty.
            bean.setSubflowlist("");
            bean.setSubflowdeptlist("");
        }
        
        return treeNode;
    }
    
    /**
     * 取得起始环节
     * @param String
     * @param String[]
     * @param int
     * @return FlowWfleveVO
     */
    private FlowWfleveVO getStartWf(String fileType,String[] startwf,int i){
        String subStartWf = "";
        Vector<FlowWfleveVO> startWfVec = new Vector<FlowWfleveVO>();
        FlowWfleveVO startWfVo = new FlowWfleveVO();

        try{
            // A start id at this index is looked up directly; otherwise the first start level
            // cached for the file type is used. Example: fileTypes "A,B" with startWfleveId "L1"
            // gives A the level L1. For B, reading index 1 of a one-element array throws, the
            // catch runs, and B's first cached start level is used.
            if(startwf != null && startwf[i] != null && !startwf[i].equals("") ){
                subStartWf = startwf[i];
            }else{
                startWfVec = CacheAdmin.getStartWfByFileTypeId(fileType);
            }
        }catch(Exception e){
            startWfVec = CacheAdmin.getStartWfByFileTypeId(fileType);
        }

        if(subStartWf.equals("")){
            // With no cached start level, the new FlowWfleveVO created above is returned
            // unchanged.
            if(startWfVec.size()>0){
                startWfVo = startWfVec.elementAt(0);
            }
        }else{
            startWfVo = CacheAdmin.getWfleve(subStartWf);
        }
        return startWfVo;

    }

    /**
     *
     * 根据子流程的部门串或用户串组装树
     *
     * @return Node
     */
    private Node doSublist(ParameterBean bean)
    {
       
        Node treeNode = new Node();

        String subdeptlist = bean.getSubflowdeptlist();

        String subuserlist = bean.getSubflowlist();

        DeptUserListTool tool = new DeptUserListTool();
        // The department string takes precedence, and the user string is parsed by the same
        // doDeptlist call. With both empty, the empty new Node is returned.
        if (subdeptlist != null && !subdeptlist.equals(""))
        {
           
            treeNode = tool.doDeptlist(subdeptlist, DeptServiceTool.getDeptService(bean.getSysid()));

        }
        else if (subuserlist != null && !subuserlist.equals(""))
        {
            treeNode = tool.doDeptlist(subuserlist,
                    DeptServiceTool.getDeptService(bean.getSysid()));
        }
        
        return treeNode;
    }
}
