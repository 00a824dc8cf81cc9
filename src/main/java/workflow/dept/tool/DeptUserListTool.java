/*
 * Turns three encodings of dept/user selections into a Node tree of dept nodes holding user nodes.
 * Each NodeAttr carries an id and a display name looked up through the supplied DeptServiceUsing.
 * The methods differ only in how they split the input: ":" then "|$|" then "*", or "|$|" then "*",
 * or "," then "*". Entries that do not split into exactly two "*" parts are skipped. Null or empty
 * input yields an empty root.
 */
package workflow.dept.tool;

import workflow.common.JStringToolkit;
import workflow.service.using.DeptServiceUsing;

public class DeptUserListTool {

    public DeptUserListTool()
    {
    }

    /**
     * 得到选择部门分类,不管有用户也好,选择哪一种必须全部
     * @param selectdeptlist
     * @return
     */
    public Node doDeptlist(String selectdeptlist,
                                 DeptServiceUsing deptService)
    {
        Node treeNode = new Node();
        // The root's type marks the tree as built from the dept selection list; doUserList uses
        // "user" instead.
        treeNode.setType("dept");
        if((selectdeptlist!=null)&&(!selectdeptlist.equals("")))
        {
            String[] deptlistArr = null;
            // Input looks like "d1*u1|$|d1*u2:d2*u3". ':' separates groups, "|$|" separates pairs
            // within a group, and '*' splits a pair into dept id and user id.
            deptlistArr = JStringToolkit.splitString(selectdeptlist,":");
            if(deptlistArr!=null)
            {
                for(int i=0;i<deptlistArr.length;i++)
                {
                    String[] splitStrArr = JStringToolkit.splitString(deptlistArr[i],"|$|");
                    //字符串存在
                    if((splitStrArr!=null)&&(splitStrArr.length>0))
                    {
                        for(int j=0;j<splitStrArr.length;j++)
                        {
                              String[] arr = JStringToolkit.splitString(splitStrArr[j],"*");
                              //必须分成两段
                              if((arr!=null)&&(arr.length==2)&&
                                 (!arr[0].equals(""))&&(!arr[1].equals("")))
                              {
                                    Node deptNode = new Node();
                                    //如果该部门已经存在，则追加在后面
                                    if(treeNode.isExistID(arr[0]))
                                    {
                                        deptNode = treeNode.getChildNode(arr[0]);
                                    }
                                    else
                                    {
                                        NodeAttr deptAttr = new NodeAttr();
                                        deptAttr.setName(deptService.getDeptName(arr[0]));
                                        deptAttr.setId(arr[0]);
                                        deptNode.setUserObject(deptAttr);
                                    }
                                    Node userNode = new Node();
                                    NodeAttr userAttr = new NodeAttr();
                                    // A user name is looked up once for every accepted pair,
                                    // including repeats of the same user.
                                    userAttr.setName(deptService.getUserName(arr[1]));
                                    userAttr.setId(arr[1]);
                                    userNode.setUserObject(userAttr);
                                    deptNode.add(userNode);
                                    treeNode.add(deptNode);
                              }
                        }
                    }
                }
                return treeNode;
            }
            else
            {
                return treeNode;
            }
        }
        else
        {
            return treeNode;
        }
    }

    /**
     * 得到含用户信息的部门列表
     * @param selectuserlist
     * @return
     */
    public Node doUserList(String selectuserlist,
                                 DeptServiceUsing deptService)
    {
        Node treeNode = new Node();
        treeNode.setType("user");
        if((selectuserlist!=null)&&(!selectuserlist.equals("")))
        {
            String[] userlistArr = null;
            // Same pairing as doDeptlist but with no ':' grouping: "d1*u1|$|d2*u2".
            userlistArr = JStringToolkit.splitString(selectuserlist,"|$|");
            if(userlistArr!=null)
            {
                for(int i=0;i<userlistArr.length;i++)
                {
                    String[] deptUserIdArr = JStringToolkit.splitString(userlistArr[i],"*");
                    if((deptUserIdArr!=null)&&(deptUserIdArr.length==2)&&
                       (!deptUserIdArr[0].equals(""))&&(!deptUserIdArr[1].equals("")))
                    {
                          Node deptNode = new Node();
                          //如果该部门已经存在，则追加在后面
                          if(treeNode.isExistID(deptUserIdArr[0]))
                          {
                              deptNode = treeNode.getChildNode(deptUserIdArr[0]);
                          }
                          else
                          {
                              NodeAttr deptAttr = new NodeAttr();
                              deptAttr.setName(deptService.getDeptName(deptUserIdArr[0]));
                              deptAttr.setId(deptUserIdArr[0]);
                              deptNode.setUserObject(deptAttr);
                          }
                          Node userNode = new Node();
                          NodeAttr userAttr = new NodeAttr();
                          userAttr.setName(deptService.getUserName(deptUserIdArr[1]));
                          userAttr.setId(deptUserIdArr[1]);
                          userNode.setUserObject(userAttr);
                          deptNode.add(userNode);
                          treeNode.add(deptNode);
                    }
                }
            return treeNode;
            }
            else
            {
                return treeNode;
            }
        }
        else
        {
            return treeNode;
        }
    }

    /**
     * 处理部门用户串,变成Node形式
     * @param writeUser
     * @return
     */
    public Node doWriteUserStr(String writeUser, DeptServiceUsing deptService)
    {
        Node treeNode = new Node();
        // Comma separated pairs as built by UserState, e.g. "d1*u1,d2*u2,". Empty pieces are
        // skipped. Unlike the other two methods, this one does not check for empty ids and sets no
        // root type.
        String[] deptArr = JStringToolkit.splitString(writeUser,",");
        if((deptArr!=null)&&(deptArr.length>0))
        {
            for(int k=0;k<deptArr.length;k++)
            {
                if((deptArr[k]!=null)&&
                 (!deptArr[k].equals("")))
                {
                String[] deptUser = JStringToolkit.splitString(deptArr[k],"*");
                if((deptUser!=null)&&(deptUser.length==2))
                {
                    Node deptNode = new Node();
                    //如果该部门已经存在，则追加在后面
                    if(treeNode.isExistID(deptUser[0]))
                    {
                        deptNode = treeNode.getChildNode(deptUser[0]);
                    }
                    else
                    {
                        NodeAttr deptAttr = new NodeAttr();
                        deptAttr.setName(deptService.getDeptName(deptUser[0]));
                        deptAttr.setId(deptUser[0]);
                        deptNode.setUserObject(deptAttr);
                    }
                    Node userNode = new Node();
                    NodeAttr userAttr = new NodeAttr();
                    userAttr.setName(deptService.getUserName(deptUser[1]));
                    userAttr.setId(deptUser[1]);
                    userNode.setUserObject(userAttr);
                    deptNode.add(userNode);
                    treeNode.add(deptNode);
                }
                }
            }
            return treeNode;
        }
        else
        {
            return treeNode;
        }
    }
}
