/*
 * Marks a participant tree as "right" and clears its right flag. doRightDeptNode walks the
 * department children and doRightUserNode walks the users under them, re-setting each visited
 * node's user object to its own NodeAttr.
 */
package workflow.dept.tool;

import java.util.Enumeration;

/**
 * 对节点进行处理
 *
 */
public class DoNode
{
    
/**
 * 转换部门节点信息,不包括用户信息
 * @param treeNode
 * @return Node
 */
    public static Node doRightDeptNode(Node treeNode)
    {
        if (treeNode != null)
        {
            // Null input is returned as is. Otherwise the root's memo becomes "right" and
            // setRight(false) is applied before the children are visited.
            treeNode.setMemo("right");
            treeNode.setRight(false);
            Enumeration deptEn = treeNode.children();
            while (deptEn.hasMoreElements())
            {
                Node deptNode = (Node) deptEn.nextElement();
                NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
                // Reassigns the same object after the NodeAttr cast, so the tree's shape and data
                // stay as they were.
                deptNode.setUserObject(deptAttr);
            }
        return treeNode;
        }
        return treeNode;
    }
    /**
     * 转换用户节点信息
     * @param treeNode
     * @return Node
     */
    public static Node doRightUserNode(Node treeNode)
    {
        if (treeNode != null)
        {
            treeNode.setMemo("right");
            treeNode.setRight(false);
            Enumeration deptEn = treeNode.children();
            
            while (deptEn.hasMoreElements())
            {
                Node deptNode = (Node) deptEn.nextElement();
                
                Enumeration userEn = deptNode.children();
                while (userEn.hasMoreElements())
                {
                    Node userNode = (Node) userEn.nextElement();
                    NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
                    userNode.setUserObject(userAttr);
                }
            }
        return treeNode;
        }
         return treeNode;
    }
        
    
}
