/*
 * Narrows a participant tree already stored on the ParameterBean to the dept or user ids named on
 * a chosen link. doAppointWrite takes the tree for the current operation from the first non-empty
 * of six maps, filters it, then removes that operation's entry from all six maps and clears the
 * dept/user list. Filtering copies the root's memo, type and right flag into a new root. It then
 * keeps either whole dept nodes whose id is listed, or only the listed users, each under a copy of
 * its dept node.
 */
package workflow.dept.tool;

import java.util.Enumeration;
import java.util.HashMap;

import workflow.common.LogHelper;
import workflow.servlet.ParameterBean;

public class DoDeptUserScope {
    private LogHelper log = new LogHelper(DoDeptUserScope.class);
    private ParameterBean bean = new ParameterBean();

    public DoDeptUserScope()
    {
    }

    public DoDeptUserScope(ParameterBean bean)
    {
        this.bean = bean;
    }


    /**
     * 指定连线时,过滤多选
     * @param flag
     * @param appointStr
     * @return
     */
    public Node doAppointWrite(String flag,String[] appointStr)
    {
        HashMap selectUserMap = bean.getSelectusermap();
        HashMap selectDeptMap = bean.getSelectdeptmap();
        HashMap userMap = bean.getUsermap();
        HashMap deptMap = bean.getDeptmap();
        // 子流程的部门、用户范围
        HashMap subDeptMap= bean.getSubflowdeptmap();
        HashMap subUserMap= bean.getSubflowusermap();

        Node treeNode = new Node();

        // Priority order: selected users, selected depts, user map, dept map, subflow dept map,
        // subflow user map. Only the first non-empty map is used, even if it has no entry for the
        // current op, in which case filterNode returns an empty root.
        if((selectUserMap!=null)&&(selectUserMap.size()>0))
        {
            treeNode = this.filterNode((Node)selectUserMap.get(bean.getOpVo()),flag,appointStr);
        }
        else if((selectDeptMap!=null)&&(selectDeptMap.size()>0))
        {
            treeNode = this.filterNode((Node)selectDeptMap.get(bean.getOpVo()),flag,appointStr);
        }
        else if((userMap!=null)&&(userMap.size()>0))
        {
            treeNode = this.filterNode((Node)userMap.get(bean.getOpVo()),flag,appointStr);
        }
        else if((deptMap!=null)&&(deptMap.size()>0))
        {
            treeNode = this.filterNode((Node)deptMap.get(bean.getOpVo()),flag,appointStr);
        }
        else if ((subDeptMap!=null)&&(subDeptMap.size()>0))
        {
            treeNode = this.filterNode((Node)subDeptMap.get(bean.getOpVo()),flag,appointStr);
        }
        else if((subUserMap!=null)&&(subUserMap.size()>0))
        {
            treeNode = this.filterNode((Node)subUserMap.get(bean.getOpVo()),flag,appointStr);
        }
        // 清除操作
        selectUserMap.remove(bean.getOpVo());
        bean.setSelectusermap(selectUserMap);
        selectDeptMap.remove(bean.getOpVo());
        bean.setSelectdeptmap(selectDeptMap);
        userMap.remove(bean.getOpVo());
        bean.setUsermap(userMap);
        deptMap.remove(bean.getOpVo());
        bean.setDeptmap(deptMap);
        // 清除子流程范围
        subDeptMap.remove(bean.getOpVo());
        bean.setSubflowdeptmap(subDeptMap);
        subUserMap.remove(bean.getOpVo());
        bean.setSubflowusermap(subUserMap);
        bean.setDeptUserList(null);

        return treeNode;
    }

    /**
     * 返回过滤后的参与者
     * @param treeNode
     * @return
     */
    private Node filterNode(Node treeNode,String flag,String[] appointStr)
    {
        Node newNode = new Node();
        if(treeNode!=null)
        {
            newNode.setMemo(treeNode.getMemo());
            newNode.setType(treeNode.getType());
            newNode.setRight(treeNode.isRight());

            // Flag "1" filters by dept: appointStr holds plain dept ids compared for equality. Any
            // other flag filters by user, matching the "dept*user" entries through filterUser.
            if(flag.equals("1"))
            {
                Enumeration deptEn = treeNode.children();
                while(deptEn.hasMoreElements())
                {
                    Node deptNode = (Node)deptEn.nextElement();
                    NodeAttr attr = (NodeAttr)deptNode.getUserObject();
                    log.debug("部门ID：" + attr.getId());

                    if(this.filterDept(appointStr, attr.getId()))
                    {
                        deptNode.setUserObject(attr);
                        Node dNode = new Node(deptNode,true);
                        newNode.add(dNode);
                    }
                }
                return newNode;
            }
            else
            {
                Enumeration deptEn = treeNode.children();
                while(deptEn.hasMoreElements())
                {
                    Node deptNode = (Node)deptEn.nextElement();
                    Enumeration userEn = deptNode.children();
                    // A copy of the dept node collects only matching users and is added to the
                    // result only if at least one user matched, so depts left with no users
                    // disappear.
                    Node tempDNode = new Node(deptNode);
                    while(userEn.hasMoreElements())
                    {
                        Node userNode = (Node)userEn.nextElement();
                        NodeAttr uattr = (NodeAttr)userNode.getUserObject();
                        if(this.filterUser(appointStr, uattr.getId()))
                        {
                            userNode.setUserObject(uattr);
                            Node oneUserNode = new Node(userNode);
                            tempDNode.add(oneUserNode);
                        }
                    }
                    if(tempDNode.getChildCount()>0)
                    {
                        newNode.add(tempDNode);
                    }
                }
            return newNode;
            }
        }
        return newNode;
    }

    /**
     * 返回部门过滤结果
     * @param appointStr
     * @param id
     * @return
     */
    public boolean filterDept(String[] appointStr,String id)
    {
        boolean flag = false;
        // Exact, case-sensitive comparison. An empty appointStr matches nothing.
        for(int i=0;i<appointStr.length;i++)
        {
            if(appointStr[i].equals(id))
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 返回用户过滤结果
     * @param appointStr
     * @param id
     * @return
     */
    public boolean filterUser(String[] appointStr,String id)
    {
        // appointStr holds "deptId*userId" strings. A user matches when any entry ends with "*"
        // plus its id, e.g. "d1*u1" matches "u1" whatever dept the user sits under.
        boolean flag = false;
        for(int i=0;i<appointStr.length;i++)
        {
            if(appointStr[i].endsWith("*"+id))
            {
                flag = true;
                break;
            }
        }
        return flag;
    }


}
