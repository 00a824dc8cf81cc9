/*
 * Turns participant trees (root, then department children, then user children) into the delimited
 * strings a ParameterBean carries for ordinary and subflow handlers. doDeptUserList reads a list
 * of Nodes and doDeptUserMap reads six maps keyed by FlowWfoperateVO. Both send each tree to
 * doDeptNode, doUserNode, doSubDeptNode or doSubUserNode, then append the result onto the bean's
 * selectdeptlist, selectuserlist, subflowdeptlist or subflowlist. Every entry ends in a comma:
 * ordinary entries read "operateId=value," and subflow entries read
 * "operateId|workflowId|nextLevelId=value,". Users are written as deptId*userId and separated by
 * |$|.
 */
package workflow.dept.tool;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

public class DoMapToList
{
    /**
     * Logger for the debug dump of each assembled string and for the info message when a
     * department tree cannot be walked.
     */
    private LogHelper log = new LogHelper(DoMapToList.class);
    


    /**
     * 将节点列表组装为部门、用户及子流程的办理人串
     *
     */
    public ParameterBean doDeptUserList(ParameterBean bean)
    {
        // Each list element is a tree whose own opVo supplies the ids. A null list returns the
        // bean untouched.
        List<Node> list = bean.getDeptUserList();
        if (list != null)
        {
            String listStr = "";
            for (int i = 0; i < list.size(); i++)
            {
                listStr = "";
                Node node = list.get(i);
                // Null entries are skipped. The node type picks department versus user output, and
                // an opVo flag of "sub" sends the tree to the subflow strings instead of the
                // ordinary ones.
                if (node != null)
                {
                    FlowWfoperateVO opVo = node.getOpVo();
                    String type = node.getType();
                    String flag = opVo.getFlag();
                    if (type.equals("dept"))
                    {
                        if (flag.equals("sub"))
                        {
                            listStr = doSubDeptNode(node, opVo);
                            // doSubDeptNode returns "" only for a null tree, so a non-null node
                            // with no children still appends an entry with an empty value.
                            if (!listStr.equals(""))
                                bean.setSubflowdeptlist(bean.getSubflowdeptlist()
                                        + listStr);


                        }
                        else
                        {
                            listStr = doDeptNode(node, opVo);
                            if (!listStr.equals(""))
                                bean.setSelectdeptlist(bean.getSelectdeptlist()
                                        + listStr);
                        }
                    }
                    else if (type.equals("user"))
                    {
                        if (flag.equals("sub"))
                        {
                            listStr = doSubUserNode(node, opVo);
                            // doSubUserNode yields "" for a tree without children, so a user
                            // subflow with nobody under it adds nothing here.
                            if (!listStr.equals(""))
                                bean.setSubflowlist(bean.getSubflowlist()
                                        + listStr);
                            
                        }
                        else
                        {
                            listStr = doUserNode(node, opVo);
                            if (!listStr.equals(""))
                                bean.setSelectuserlist(bean.getSelectuserlist()
                                    + listStr);
                        }
                    }
                }
            }
            return bean;
        }
        
        return bean;
    }
    
    /**
     * 
     * 组装部门id用户id的串
     * 
     * 所有的部门的数据以冒号:分隔,各个部门中的用户以|$|分隔
     * 第二步骤组装以,分隔的串
     * 
     * 
     * @param bean ParameterBean
     * @return ParameterBean
     */
    
    public ParameterBean doDeptUserMap(ParameterBean bean)
    {
        // Six maps, each keyed by operate VO with the participant tree as value. The ordinary dept
        // and user maps are each paired with their select map, and both feed the same output
        // string.
        HashMap<FlowWfoperateVO,Node> deptMap = bean.getDeptmap();
        HashMap<FlowWfoperateVO,Node> userMap = bean.getUsermap();
        
        HashMap<FlowWfoperateVO,Node> selectdeptMap = bean.getSelectdeptmap();
        HashMap<FlowWfoperateVO, Node> selectuserMap = bean.getSelectusermap();
        HashMap<FlowWfoperateVO, Node> subDeptMap = bean
                .getSubflowdeptmap();
        HashMap<FlowWfoperateVO, Node> subUserMap = bean.getSubflowusermap();
        
        
        // Each output is appended to what the bean already holds, so calling this twice, or after
        // doDeptUserList, adds entries instead of replacing them. Entry order within a map follows
        // HashMap iteration and is not fixed.
        bean.setSelectdeptlist(bean.getSelectdeptlist() + doDeptMap(deptMap)+doDeptMap(selectdeptMap));
        bean.setSelectuserlist(bean.getSelectuserlist() + doUserMap(userMap)+doUserMap(selectuserMap));
        bean.setSubflowdeptlist(bean.getSubflowdeptlist() + doSubdetpMap(subDeptMap));
        bean.setSubflowlist(bean.getSubflowlist() + doSubuserMap(subUserMap));
        
        return bean;
    }
    
    /**
     * 
     * 组装非子流程的dept的map
     * 
     * @param deptMap hashMap
     * @return String
     */
    private String doDeptMap(HashMap<FlowWfoperateVO, Node> deptMap)
    {
        String selectdeptlist = "";
        // A null or empty map yields "" and only the debug line is logged.
        if (deptMap != null && deptMap.size() > 0)
        {
            Iterator it = deptMap.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry) it.next();
                FlowWfoperateVO opVo = (FlowWfoperateVO)entry.getKey();
                Node treeNode = (Node)entry.getValue();
                String deptStr = doDeptNode(treeNode, opVo);
                // Empty node results are dropped. doDeptNode returns "" only for a null tree.
                if (!"".equals(deptStr))
                {
                    selectdeptlist = MessageFormat.format("{0}{1}", selectdeptlist, deptStr);
                }
            }
            
        }
        log.debug(MessageFormat.format(Messages.getString("DoMapToList_0"),selectdeptlist) ); //$NON-NLS-1$
        return selectdeptlist;
    }
    
    
    private String doDeptNode(Node treeNode,FlowWfoperateVO opVo)
    {
        String selectdeptlist = "";
        if (treeNode != null)
        {
            String deptIdStr = "";
            try{
                
                // isSub is set when the control condition is a non-empty substring of "SUBDEPT",
                // such as "SUB", "DEPT" or "SUBDEPT". In that case each department's precomputed
                // deptUser value is taken instead of walking its users.
                String con = opVo.getControlcond();
                boolean isSub = false;
                if(con != null && !"".equals(con) && "SUBDEPT".indexOf(con)!= -1){
                    isSub = true;
                }
                
                Enumeration<Node> deptEn = treeNode.children();
                while (deptEn.hasMoreElements())
                {
                    String sameDeptUser = "";
                    Node deptNode = deptEn.nextElement();
                    NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
                    String deptId = deptAttr.getId();
                    
                    
                    Enumeration<Node> userEn = deptNode.children();
                    if(isSub){
                        // In this branch each department overwrites deptIdStr, so the result holds
                        // the deptUser value of the last child department.
                        deptIdStr = deptAttr.getDeptUser();
                    }else{
                        while (userEn.hasMoreElements())
                        {
                            Node userNode = userEn.nextElement();
                            NodeAttr userAttr = (NodeAttr) userNode
                                    .getUserObject();
                            String userId = userAttr.getId();
                            // A department's first user opens with a leading |$| and later users
                            // only append dept*user|$|. Example: D1 with users U1 and U2 gives
                            // |$|D1*U1|$|D1*U2|$|.
                            if (sameDeptUser.equals(""))
                            {
                                sameDeptUser = "|$|" + deptId + "*" + userId + "|$|";
                            }
                            else
                            {
                                sameDeptUser = sameDeptUser + deptId + "*" + userId
                                        + "|$|";
                                
                            }
                        }
                        
                        // Departments are joined by ':'. A department without users leaves
                        // sameDeptUser empty, and if it comes first the next department takes the
                        // first slot. Example: D1{U1} then D2{U3} gives |$|D1*U1|$|:|$|D2*U3|$|.
                        if (deptIdStr.equals(""))
                        {
                            deptIdStr = sameDeptUser;
                        }
                        else
                        {
                            deptIdStr = deptIdStr + ":" + sameDeptUser;
                        }
                    }
                }
            }catch(Exception e){
                // Any exception while walking, such as a child whose user object is not a
                // NodeAttr, is logged at info level. The entry is still emitted with whatever was
                // built before the failure.
                log.info("当前节点为虚节点,没有办理人."); //$NON-NLS-1$
            }
            // The result reads operateId=value, so operate id op7 with the example above becomes
            // op7=|$|D1*U1|$|:|$|D2*U3|$|,.
            selectdeptlist = MessageFormat.format("{0}={1},", opVo.getWfoperateid(),deptIdStr);
        }
        return selectdeptlist;
    }
    
    /**
     * 
     * 组装非子流程的user的map
     * 
     * @param userMap hashMap
     * @return String
     */
    private String doUserMap(HashMap<FlowWfoperateVO, Node> userMap)
    {
        String selectuserlist = "";
        if (userMap != null && userMap.size() > 0)
        {
            Iterator userit = userMap.entrySet().iterator();
            while (userit.hasNext())
            {
                Map.Entry entry = (Map.Entry) userit.next();
                FlowWfoperateVO opVo = (FlowWfoperateVO)entry.getKey();
                Node treeNode = (Node)entry.getValue();
                String deptUserStr = doUserNode(treeNode, opVo);
                // Unlike doDeptMap, results are appended without an emptiness check; doUserNode
                // returns "" only for a null tree.
                selectuserlist = MessageFormat.format("{0}{1}", selectuserlist, deptUserStr);
            }
            log.debug(MessageFormat.format(Messages.getString("DoMapToList_1"),selectuserlist) ); //$NON-NLS-1$
            return selectuserlist;
        }
        return selectuserlist;
    }
    
    /**
     * 
     * 组装ｕｓｅｒ节点
     * 
     * @param treeNode Node
     * @param opVo FlowWfoperateVO
     * @return String
     */
    private String doUserNode(Node treeNode,FlowWfoperateVO opVo)
    {
        String selectuserlist = "";
        if (treeNode != null)
        {
            System.out.println("****"+treeNode.getChildCount()); //$NON-NLS-1$
            String deptUserStr = "";
            // A tree without children gives an empty value, "operateId=,". Otherwise a single
            // leading |$| is written and every user of every department follows as dept*user|$|,
            // with no ':' between departments. Example: D1{U1} then D2{U3} gives
            // |$|D1*U1|$|D2*U3|$|.
            if(treeNode.getChildCount()>0){
                deptUserStr = "|$|";
                Enumeration<Node> deptEn = treeNode.children();
                while (deptEn.hasMoreElements())
                {
                    Node deptNode = deptEn.nextElement();
                    System.out.println("****"+deptNode); //$NON-NLS-1$
                    System.out.println("****"+deptNode.getUserObject()); //$NON-NLS-1$
                    System.out.println("****"+((NodeAttr) deptNode.getUserObject()).getId()); //$NON-NLS-1$
                    String deptId = ((NodeAttr) deptNode.getUserObject()).getId();
                    Enumeration<Node> userEn = deptNode.children();
                    while (userEn.hasMoreElements())
                    {
                        Node userNode = userEn.nextElement();
                        NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
                        String userId = userAttr.getId();
                        deptUserStr = deptUserStr + deptId + "*" + userId + "|$|";
                    }
                }
            }
            selectuserlist = MessageFormat.format("{0}={1},", opVo.getWfoperateid(),deptUserStr);
        }
        return selectuserlist;
    }

    /**
     * 
     * 组装子流程的基于部门的字符串
     * 
     * @param subDeptMap hashMap
     * @return String
     */
	public String doSubdetpMap(HashMap<FlowWfoperateVO, Node> subDeptMap)
	{
		String selectdeptlist = "";
		// Every non-null tree adds an entry, even one with no users, because doSubDeptNode formats
		// whenever the tree is non-null.
		if (subDeptMap != null && subDeptMap.size() > 0)
		{
			Iterator it = subDeptMap.entrySet().iterator();
			while (it.hasNext())
			{
		
				Map.Entry entry = (Map.Entry) it.next();
				FlowWfoperateVO opVo = (FlowWfoperateVO)entry.getKey();
                Node treeNode = (Node)entry.getValue();
                String deptIdStr = doSubDeptNode(treeNode, opVo);
				selectdeptlist = MessageFormat.format("{0}{1}", selectdeptlist, deptIdStr);
			}
			
		}
		log.debug(MessageFormat.format(Messages.getString("DoMapToList_2"),selectdeptlist) ); //$NON-NLS-1$
        return selectdeptlist;
	}
	
	/**
	 * 
	 * 组装子流程节点
	 * 
	 * @param treeNode Node
	 * @param opVo FlowWfoperateVO
	 * @return String
	 */
    private String doSubDeptNode(Node treeNode,FlowWfoperateVO opVo)
    {
        String selectdeptlist = "";
        if (treeNode != null)
        {
            String deptIdStr = "";
            Enumeration<Node> deptEn = treeNode.children();
            
            // Uses the same SUBDEPT substring test as doDeptNode, but there is no try block here,
            // so an exception while walking reaches the caller.
            String con = opVo.getControlcond();
            boolean isSub = false;
            if(con != null && !"".equals(con) && "SUBDEPT".indexOf(con) != -1){
                isSub = true;
            }
            
            while (deptEn.hasMoreElements())
            {
                Node deptNode = deptEn.nextElement();
                NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
                
                Enumeration<Node> userEn = deptNode.children();
                
                if(isSub){
                    // Each department overwrites the value, so only the last child's deptUser is
                    // kept.
                    deptIdStr = deptAttr.getDeptUser();
                    
                }else{
                    while (userEn.hasMoreElements())
                    {
                        Node userNode = userEn.nextElement();
                        NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
                        String userId = userAttr.getId();
                        
                        // deptIdStr lives outside the department loop, so the leading |$| is
                        // written once for the whole tree. Users of all departments then run
                        // together without ':' between departments.
                        if (deptIdStr.equals(""))
                        {
                            deptIdStr = "|$|" + deptAttr.getId() + "*"
                                    + userId + "|$|";
                        }
                        else
                        {
                            deptIdStr = deptIdStr + deptAttr.getId() + "*"
                                    + userId + "|$|";
                        }
                    }
                }
            }
            // Subflow entries carry three ids before '=': the operate id, the workflow id (which
            // DoSubFlow.doMuchFile sets to the file type) and the next level id. Example:
            // op7|WF1|L2=|$|D1*U1|$|,.
            selectdeptlist = MessageFormat.format("{0}|{1}|{2}={3},", opVo.getWfoperateid(),
                    opVo.getWorkflowid(), opVo.getNextwfleveid(),
                    deptIdStr);
            
            return selectdeptlist;
        }
        return selectdeptlist;
    }
	
	/**
	 * 
	 * 组装子流程的user的map
	 * 
	 * @param subUserMap hashMap
	 * @return String
	 */
	public String doSubuserMap(HashMap<FlowWfoperateVO, Node> subUserMap)
	{
		String selectuserlist = "";
		if (subUserMap != null && subUserMap.size() > 0)
		{
			Iterator userit = subUserMap.entrySet().iterator();
			while (userit.hasNext())
			{
				Map.Entry entry = (Map.Entry) userit.next();
				FlowWfoperateVO opVo = (FlowWfoperateVO)entry.getKey();
				
                log.debug(MessageFormat.format("do not select usermap op id and name:{0}:{1}",opVo.getWfleveid(), opVo.getWfoperatename())); //$NON-NLS-1$
                
                Node treeNode = (Node)entry.getValue();
                String deptUserStr = doSubUserNode(treeNode, opVo);
				selectuserlist = MessageFormat.format("{0}{1}", selectuserlist, deptUserStr);
			}
			log.debug(MessageFormat.format(Messages.getString("DoMapToList_3"),selectuserlist) ); //$NON-NLS-1$
		}
		
        return selectuserlist;
	}
	
	/**
	 * 
	 * 组装用户的节点
	 * 
	 * @param treeNode Node
	 * @param opVo FlowWfoperateVO
	 * @return String
	 */
	private String doSubUserNode(Node treeNode,FlowWfoperateVO opVo)
    {
        String selectuserlist = "";
		// Null trees and trees without children yield "", so the callers append nothing for them.
		if (treeNode != null && treeNode.getChildCount()>0)
		{
			String deptUserStr = "|$|";
			Enumeration<Node> deptEn = treeNode.children();
			while (deptEn.hasMoreElements())
			{
				Node deptNode = deptEn.nextElement();
				NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
				String deptId = deptAttr.getId();
				Enumeration<Node> userEn = deptNode.children();
				while (userEn.hasMoreElements())
				{
					Node userNode = userEn.nextElement();
					NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
					String userId = userAttr.getId();
					deptUserStr = deptUserStr + deptId + "*" + userId + "|$|";
				}
			}
			// Same operate|workflow|nextLevel=value, layout as doSubDeptNode, but without the
			// SUBDEPT shortcut, so users are always walked.
			selectuserlist = MessageFormat.format("{0}|{1}|{2}={3},", opVo.getWfoperateid(),
					opVo.getWorkflowid(), opVo.getNextwfleveid(),
					deptUserStr);

			return selectuserlist;
        }
		return selectuserlist;
    }
}
