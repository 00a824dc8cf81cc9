/*
 * Exposes workflow data to outside callers as static methods that take plain string IDs and return
 * strings, booleans or objects serialized to byte[] with commons-lang3 SerializationUtils, which
 * callers decode with SerializationUtils.deserialize. Many methods first resolve a flow instance
 * record from its workitemid through FlowWriteTool. They then pass that record, or its file type,
 * record, department and user fields, to the helpers for buttons, permissions, ideas, signatures
 * and flow history. The three methods that accept serialized input decode it through readObject,
 * which only admits classes under a fixed list of package prefixes. No state is kept between calls
 * besides that constant list, so calls are independent and need no order.
 */
package workflow.ws.forjava;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import workflow.cache.CacheAdmin;
import workflow.common.FlowReadTool;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.SubFlowTool;
import workflow.manage.wfsupport.BusinessRight;
import workflow.manage.wfsupport.FlowButton;
import workflow.manage.wfsupport.FlowRead;
import workflow.manage.wfsupport.FlowSignTool;
import workflow.manage.wfsupport.FlowSortTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.GetIdea;
import workflow.manage.wfsupport.GetIdeaNew;
import workflow.manage.wfsupport.IdeaSign;
import workflow.manage.wfsupport.WfleveDefineTool;
import workflow.monitor.DrawFlowTool;
import workflow.operate.DoRoleChoice;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDecisionVO;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaTypeVO;
import workflow.vo.FlowSubideaVO;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowVO;
import workflow.vo.FlowWfleveRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 查询跟流程相关数据的工具类
 * 
 * 入参均以String 结构为主，返回的对象序列化为 byte[]
 * 
 * */
public class ProcessRelaDataUtil {

    /**
     * Prefixes that readObject checks against each class name met while decoding. Matching uses
     * startsWith, so "java.util." admits every class under java.util and its subpackages, and
     * "workflow.vo." admits every value object in that package tree.
     */
    private static final String[] READABLE_PACKAGES = { "java.lang.",
            "java.util.", "java.math.", "java.sql.", "workflow.vo." };

    /**
     * 反序列化调用方传入的数据，只接受基础类型、集合以及 workflow.vo 下的对象
     */
    private static Object readObject(byte[] data) {
        // The anonymous stream subclass overrides resolveClass, so each ordinary class descriptor
        // read from the bytes, including those of nested fields and collection elements, is
        // checked before it is loaded. The try-with-resources closes the stream whether decoding
        // succeeds or throws.
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                // An array class name carries one '[' per dimension, so the loop counts the
                // leading brackets to tell arrays from plain classes.
                String name = desc.getName();
                int i = 0;
                while (i < name.length() && name.charAt(i) == '[')
                    i++;
                // i greater than zero means an array. For a primitive element type the code after
                // the brackets is a single letter other than L, as in "[I" or "[[B"; it names no
                // class, so it is resolved directly.
                if (i > 0) {
                    if (i < name.length() && name.charAt(i) != 'L')
                        return super.resolveClass(desc);
                    // Object arrays look like "[Ljava.lang.String;". With i = 1, the substring
                    // from index 2 up to length minus 1 drops the 'L' and the trailing ';',
                    // leaving "java.lang.String" for the prefix check.
                    name = name.substring(i + 1, name.length() - 1);
                }
                // Plain class names and unwrapped array element names must begin with one of the
                // listed prefixes; the first match loads the class through the default resolution.
                for (String p : READABLE_PACKAGES) {
                    if (name.startsWith(p))
                        return super.resolveClass(desc);
                }
                // Any other name stops decoding with InvalidClassException, an IOException, which
                // the catch below rewraps.
                throw new InvalidClassException(name, "class not accepted");
            }
        }) {
            // Returns the first object in the stream. Callers cast it to the type they expect, so
            // a stream holding an accepted but different type surfaces as ClassCastException at
            // the caller.
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // Both checked failures become the unchecked SerializationException that
            // SerializationUtils.deserialize also throws. Callers therefore see one exception type
            // for a missing class, a rejected class or corrupt bytes.
            throw new SerializationException(e);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    /**
     * 根据流程实例ID，获取当前的流程实例的信息
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： FlowWriteVO，序列化为byte[] s
     * 
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getWriteVoById("1"))
     * FlowWriteVO f=(FlowWriteVO)obj;
     * 
     * **/
    public static byte[] getWriteVoById(String workitemid) {
        // Serializes the looked-up record as it is; if the lookup yields null, SerializationUtils
        // writes a null object and the caller deserializes null.
        FlowWriteVO f = FlowWriteTool.findByWorkitemid(workitemid);
        return SerializationUtils.serialize(f);
    }

    /**
     * 根据流程记录ID，获取当前的流程实例的信息
     * 
     * 输入： workitemid (流程记录ID)
     * 
     * 返回： FlowReadVO，序列化为byte[] s
     * 
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getReadVoById("1"))
     * FlowReadVO f=(FlowReadVO)obj;
     * 
     * **/
    public static byte[] getReadVoById(String workitemid) {
        // Same pattern as getWriteVoById, but against the read-record lookup instead of the
        // instance table.
        FlowReadVO f = FlowReadTool.getReadByItemid(workitemid);
        return SerializationUtils.serialize(f);
    }

    /**
     * 根据系统ID，用户ID，部门ID等 获取“可启动”的流程模板，不排序。
     * 
     * 输入: sysId，mark，deptId , userId
     * 
     * 返回：Vector<FlowWorkflowVO>，序列化为byte[] s
     * 
     * 
     * 用法：
     * 
     * Object obj = SerializationUtils.deserialize(s.getCanStartWorkflow(
     * "你的系统ID", "流程tab页标识"，“用户的部门ID，”你的用户ID"))
     * Vector<FlowWorkflowVO>v=(Vector<FlowWorkflowVO>)obj;
     * 
     * **/
    public static byte[] getCanStartWorkflow(String sysId, String mark,
            String deptId, String userId) {
        // Calls the unsorted lookup with a fixed false flag. getCanStartWorkflowTwo lets the
        // caller choose the flag and uses the map-returning variant instead.
        Vector<FlowWorkflowVO> f = FlowSortTool.getCanStartWorkflowNoSort(
                sysId, mark, deptId, userId, false);
        return SerializationUtils.serialize(f);
    }

    /**
     * 根据系统ID，用户ID，部门ID等 获取“可启动”的流程模板。
     * 
     * 输入: sysId，mark，deptId , userId，flag
     * 
     * 返回：HashMap<String,Vector<FlowWorkflowVO>>，序列化为byte[] s
     * 
     * 用法：
     * 
     * Object obj =
     * SerializationUtils.deserialize(s.getCanStartWorkflowTwo("你的系统ID",
     * "流程tab页标识"，“用户的部门ID，”你的用户ID", false))
     * HashMap<String,Vector<FlowWorkflowVO>>v=(
     * HashMap<String,Vector<FlowWorkflowVO>>)obj;
     * 
     * **/
    public static byte[] getCanStartWorkflowTwo(String sysId, String mark,
            String deptId, String userId, boolean flag) {
        // The flag is passed through unchanged and the grouped map is serialized exactly as
        // FlowSortTool returns it.
        HashMap<String, Vector<FlowWorkflowVO>> h = FlowSortTool
                .getCanStartWorkflowMap(sysId, mark, deptId, userId, flag);
        return SerializationUtils.serialize(h);

    }

    /**
     * A non-null, non-empty workflowId selects start steps by workflow from CacheAdmin; otherwise
     * they are selected by file type. The bean carries all four inputs to DoRoleChoice, whose
     * handleStartRole turns the chosen start steps into the string map that is returned.
     */
    @SuppressWarnings("unchecked")
    /**
     * 获取在当前文档下，用户可以启动的流程
     *  
     * 输入： fileTypeId，workflowId，deptId, userId
     * 
     * PS：如果workflowId存在，则按workflowId取起始步骤，否则按fileTypeId取
     */
    public static byte[] getStartWfleve(String fileTypeId, String workflowId,
            String deptId, String userId) {

        ParameterBean bean = new ParameterBean();
        bean.setDeptid(deptId);
        bean.setUserid(userId);
        bean.setFiletypeid(fileTypeId);
        bean.setWorkflowid(workflowId);

        // DoRoleChoice is built from the filled bean before the steps are read, so it sees the
        // workflow id even when the file type branch is taken.
        DoRoleChoice doRole = new DoRoleChoice(bean);

        Vector<FlowWfleveVO> startWfVec = null;
        // An empty string counts as absent, so passing "" for workflowId falls back to the file
        // type lookup.
        if (workflowId != null && !workflowId.equals(""))
            startWfVec = CacheAdmin.getStartWfByWorkflowId(workflowId);
        else
            startWfVec = CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid());

        Map<String, String> m = doRole.handleStartRole(startWfVec);

        // The cast needs handleStartRole to return a HashMap; any other Map implementation fails
        // with ClassCastException before serialization.
        return SerializationUtils.serialize((HashMap<String, String>) m);

    }

    /**
     * Fetches the start step definitions for a file type and workflow from WfleveDefineTool, keyed
     * by step with its relation as the value, and serializes them. The cast likewise needs the
     * returned object to be a HashMap.
     */
    public static byte[] getStartWfleveDefine(String fileTypeId, String workflowid) {
        HashMap<FlowWfleveVO, FlowWfleveRelationVO> m = (HashMap<FlowWfleveVO, FlowWfleveRelationVO>) WfleveDefineTool.getStartWfleveDefine(fileTypeId, workflowid);

        return SerializationUtils.serialize(m);

    }

    /**
     * 根据流程实例ID，获取当前的按钮信息，返回的是 以逗号分隔的文本
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： String,逗号分隔
     * 
     * 
     * 用法： String buttons = getButtons("1");
     * 
     * **/
    public static String getButtons(String workitemid) {
        // Returns the comma-separated button text that FlowButton computes for the instance found
        // here; getButtonMap and getButtonNote both build on this text.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        return FlowButton.getButtons(writeVo);
    }

    /**
     * 根据流程实例ID，获取当前的按钮信息，key与value均为按钮名
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： HashMap<String, String>，序列化为byte[] s
     * 
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getButtonMap("1"))
     * HashMap<String,String>v=(HashMap<String,String>)obj;
     * 
     * **/
    public static byte[] getButtonMap(String workitemid) {
        // Starts empty, so a missing or blank button list still serializes to an empty map rather
        // than null.
        HashMap<String, String> map = new HashMap();
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        String buttons = FlowButton.getButtons(writeVo);
        if (buttons != null && !buttons.equals("")) {
            // Each button name becomes both key and value: for "send,back" the map is {send=send,
            // back=back}, and a name repeated in the list collapses to a single entry.
            String[] buttonArr = JStringToolkit.splitString(buttons, ",");
            for (int i = 0; i < buttonArr.length; i++)
                map.put(buttonArr[i], buttonArr[i]);
        }
        return SerializationUtils.serialize(map);
    }

    /**
     * 根据流程实例ID，获取当前的按钮信息返回每个key为按钮名，value为按钮显示名称，可以直接显示在页面按钮上
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： HashMap<String, String>，序列化为byte[] s
     * 
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getButtonNote("1"))
     * HashMap<String,String>v=(HashMap<String,String>)obj;
     * 
     * **/
    public static byte[] getButtonNote(String workitemid) {
        // Reuses getButtons, so the instance lookup happens there, and FlowButton maps each listed
        // name to its display text.
        HashMap<String, String> map = FlowButton
                .getButtonNote(getButtons(workitemid));
        return SerializationUtils.serialize(map);
    }

    /**
     * 根据流程实例ID，获取网络起草提示语句
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： String
     */
    public static String getWfNotion(String workitemid) {
        // The prompt text comes from FlowWrite, given the instance record found by id, which may
        // be null.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        return FlowWrite.getWfNotion(writeVo);
    }

    /**
     * 根据流程实例ID，获取当前流程的 FlowVO
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： FlowVO，序列化为byte[] s
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getCurFlowVo("1"))
     * FlowVO v=(FlowVO)obj;
     * 
     * **/
    public static byte[] getCurFlowVo(String workitemid) {
        // Passes the id straight to FlowWrite, which does its own lookup, unlike the neighbouring
        // methods that fetch the FlowWriteVO first.
        FlowVO f = FlowWrite.getCurFlowVo(workitemid);
        return SerializationUtils.serialize(f);
    }

    /**
     * 根据流程实例ID，取得编辑权限中的第一个角色ID，再按该角色获取编辑权限
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： HashMap<String, String>，序列化为byte[] s；没有角色时返回 null
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getEditAuthNew("1"))
     * HashMap<String,String> v=(HashMap<String,String>)obj;
     * 
     * **/
    public static byte[] getEditAuthNew(String workitemid) {

        // A null or empty map yields null rather than a serialized empty map.
        HashMap<String, String> roleMap = BusinessRight.getEditAuth(workitemid);
        if (roleMap != null && roleMap.size() > 0) {
            // Only one key is used: whichever the map's iterator returns first. For a HashMap that
            // follows hash order, not insertion order, so with several keys the chosen one does
            // not depend on how they were added. The permission map for that key is then built and
            // serialized by getPurivewByRoleId.
            String roleId = roleMap.keySet().iterator().next();
            return getPurivewByRoleId(roleId);
        }

        return null;

    }

    /**
     * 根据流程实例ID，获取当前的业务表中编辑权限
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回： HashMap<String _field,String fieldAuth>,序列化为byte[] s
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getEditAuth("1"))
     * HashMap<String _field,String fieldAuth>v=(HashMap<String
     * _field,String fieldAuth>)obj;
     * 
     * PS:此方法获取权限，其中具体的角色ID并没有获取，需要角色请更换其他方法
     * 
     * **/
    public static byte[] getEditAuth(String workitemid) {
        // Serializes the map as returned, null included, without the emptiness check that
        // getEditAuthNew applies.
        HashMap<String, String> map = BusinessRight.getEditAuth(workitemid);
        return SerializationUtils.serialize(map);
    }

    /**
     * 根据角色ID，获取当前的对应的编辑权限
     * 
     * 输入： roleId (角色ID)
     * 
     * 返回： HashMap<String, String>，序列化为byte[] s
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getPurivewByRoleId("1"))
     * HashMap<String,String> v=(HashMap<String,String>)obj;
     * 
     * **/
    public static byte[] getPurivewByRoleId(String roleId) {
        // The cast needs BusinessRight to hand back a HashMap.
        HashMap<String, String> map = (HashMap<String, String>) BusinessRight.getPurivewByRoleId(roleId);
        return SerializationUtils.serialize(map);
    }

    /**
     * 根据流程实例，获取当前的流程状态
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：FlowWorkflowinfoVO，序列化为byte[] s；不存在时返回 null
     * 
     * 用法： Object obj = SerializationUtils.deserialize(s.getCurState("1"))
     * FlowWorkflowinfoVO v=(FlowWorkflowinfoVO)obj;
     * 
     * **/
    public static byte[] getCurState(String workitemid) {
        // Returns null both when no state record exists and when its id is the empty string, so
        // callers must handle a null byte array rather than a serialized null.
        FlowWorkflowinfoVO workflowInfoVo = FlowWrite.getCurState(workitemid);
        if (workflowInfoVo != null
                && !workflowInfoVo.getWorkflowinfoid().equals("")) {
            return SerializationUtils.serialize(workflowInfoVo);
        }
        return null;
    }

    /**
     * 根据流程实例，获取当前的流程状态标识（examinetag）
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：String，不存在时返回 "-1"
     * 
     * **/
    public static String getInfoState(String workitemid) {
        FlowWorkflowinfoVO workflowInfoVo = FlowWrite.getCurState(workitemid);
        if (workflowInfoVo != null
                && !workflowInfoVo.getWorkflowinfoid().equals("")) {
            // The tag is trimmed before returning; "-1" covers the same not-found cases for which
            // getCurState returns null.
            String examinetag = workflowInfoVo.getExaminetag().trim();
            return examinetag;
        } else
            return "-1";
    }
    
    /**
     * Serializes the vector of string arrays from BusinessRight, or returns null when there is
     * none; an empty vector is still serialized.
     */
    public static byte[] getTableIDName(String workitemid){
        
        Vector<String[]> v=BusinessRight.getTableIDName1(workitemid);
        if(v!=null){
            return SerializationUtils.serialize(v);
        }
        
        return null;
    }

    /**
     * 根据流程实例，判断user是否已经在该节点上
     * 
     * 输入： fileTypeId,recordId,userId
     * 
     * 返回：boolean
     * 
     * PS: 返回true表示是有的，返回false 表示没有
     * 
     * **/
    public static boolean isHaveWrite(String fileTypeId, String recordId,
            String userId) {
        // Counts a match only when a record is found and its id is non-empty; a record with an
        // empty id is treated as no record.
        FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
                userId);
        if (writeVo != null && !writeVo.getId().equals("")) {
            return true;
        } else
            return false;
    }

    /**
     * 读取流程某一节点上的决策，如果流程实例不存在，按空的步骤ID查询
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：Vector<FlowDecisionVO>，序列化为byte[] s
     * 
     * PS:如果节点存在，则返回的是，该节点上的“决策Vo”
     * 
     * 用法： Object o = SerializationUtils.deserialize(s.getDecision("1"))
     * Vector<FlowDecisionVO > v=(Vector<FlowDecisionVO >)o;
     * 
     * **/
    public static byte[] getDecision(String workitemid) {
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        // The empty default keeps the decision query from receiving null when the instance is
        // missing.
        String wfleveId = "";
        if (writeVo != null) {
            wfleveId = writeVo.getWfleveid();
        }
        Vector<FlowDecisionVO> v = BusinessRight.getDecision(wfleveId);
        return SerializationUtils.serialize(v);
    }

    /**
     * 修改流程实例表数据
     * 
     * 输入： workitemid (流程实例ID)，attr，要修改的属性名，value，要修改的属性内容
     * 
     * 对应 FLOW_WRITE 表中的字段
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean upWriteAttr(String workitemid, String attr,
            String value) {
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        // The record only serves as an existence check, because the update is keyed by workitemid
        // itself; a missing instance writes nothing and returns false.
        if (writeVo != null) {
            // the column name cannot be quoted, so only plain identifiers are accepted
            if (attr == null || !attr.matches("[A-Za-z_][A-Za-z0-9_]*"))
                return false;
            DBTool dbTool = DBFactory.getDBTool();
            // value and workitemid sit inside single-quoted literals with their quotes doubled by
            // escapeSql, so it's becomes 'it''s'. attr is concatenated bare because it has already
            // passed the identifier pattern, which accepts "STATUS" but rejects "a=b" or "x y".
            String sql = "update FLOW_WRITE set " + attr + "='" + escapeSql(value)
                    + "' where ID='" + escapeSql(workitemid) + "'";
            // The result is whatever executeSql reports for the statement against the default data
            // source.
            return dbTool.executeSql(WBaseSymbol.dbSource, sql);
        }
        return false;
    }

    /** Doubles single quotes so the text stays inside a SQL string literal. */
    private static String escapeSql(String text) {
        // Only the single-quote character is changed; other text is kept as given and null stays
        // null.
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * 根据流程实例，获取同一步骤的人员
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：String ，部门名1:用户名1,部门名2:用户名2
     * 
     * **/
    public static String getOtherWrite(String workitemid) {
        // Hands the instance record, possibly null, to FlowWrite, which builds the returned
        // department:user text.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        return FlowWrite.getOtherWrite(writeVo);

    }

    /**
     * 根据流程实例，获取意见域
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：Vector<FlowSubideaVOE>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaField(String workitemid) {
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        // The record is passed even when the lookup found nothing, so handling of a missing
        // instance rests with IdeaSign.
        Vector<FlowSubideaVOE> v = IdeaSign.getIdeaFieldName(writeVo);

        return SerializationUtils.serialize(v);
    }

    /**
     * 根据流程实例，获取意见域,可以获取到意见的填写方式
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：HashMap<String,String>，序列化为byte[] s，其中 key =FlowSubideaVO.getName
     * value=FlowSubideaVO.getFillmode
     * 
     * **/
    public static byte[] getIdeaFieldFill(String workitemid) {
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        Vector<FlowSubideaVOE> vec = IdeaSign
                .getIdeaFieldName(writeVo);

        // Maps field name to fill mode. When a name occurs twice, the later element's fill mode
        // overwrites the earlier one; a null vector gives an empty map.
        HashMap<String, String> map = new HashMap();

        if (vec != null) {
            for (int i = 0; i < vec.size(); i++) {
                FlowSubideaVO vo = vec.elementAt(i);
                map.put(vo.getName(), vo.getFillmode());
            }
        }
        return SerializationUtils.serialize(map);
    }

    /**
     * 获取常用意见
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：String，流程实例不存在时返回空串
     * 
     * **/
    public static String getIdeaTemp(String workitemid) {
        // getIdeaTemp and getSignTemp return "" for a missing instance, while getIdeaTempMap
        // returns null.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            return IdeaSign.getIdeaTemp(writeVo.getFiletypeid(),
                    writeVo.getRecordid(), writeVo.getDeptid(),
                    writeVo.getUserid());
        }
        return "";
    }

    /**
     * 获取常用意见
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：HashMap<String, String>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaTempMap(String workitemid) {
        // Unlike getIdeaTemp, a missing instance yields null rather than an empty value.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            HashMap<String, String> map = IdeaSign.getIdeaTempMap(writeVo
                    .getFiletypeid(), writeVo.getRecordid(),
                    writeVo.getDeptid(), writeVo.getUserid());
            return SerializationUtils.serialize(map);
        }
        return null;
    }

    /**
     * 保存常用意见
     * 
     * 输入： workitemid (流程实例ID)，fieldName，字段名（注意是字段名，不是中文名） idea 常用意见文本
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveIdeaTemp(String workitemid, String fieldName,
            String idea) {
        // Resolves the instance first and passes its file type, record, department and user to
        // IdeaSign; a missing instance returns false without writing.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null)
            return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getDeptid(), writeVo.getUserid(),
                    fieldName, idea);
        return false;
    }

    /**
     * 保存常用意见
     * 
     * 输入： workitemid (流程实例ID)，ideaMap 序列化过的
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveIdeaTempMap(String workitemid, byte[] ideaMap) {
        // Decoding happens before the instance lookup, so malformed bytes or a class outside the
        // accepted packages throw SerializationException even when the id matches nothing. A
        // decoded object that is not a HashMap fails the cast with ClassCastException.
        HashMap<String, String> IdeaMap = (HashMap<String, String>) readObject(ideaMap);
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null)
            return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getDeptid(), writeVo.getUserid(),
                    IdeaMap);
        return false;

    }

    /**
     * 保存常用意见
     * 
     * 输入： workitemid (流程实例ID)，ideaContent：意见内容
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveIdeaTempMore(String workitemid, String ideaContent) {
        // This variant hands the whole instance record to IdeaSign instead of its four key fields.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            return IdeaSign.saveIdeaTemp(writeVo, ideaContent);
        }
        return false;
    }

    /**
     * 保存常用签字
     * 
     * 输入： workitemid (流程实例ID)，fieldName， sign 签字文本
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveSignTemp(String workitemid, String fieldName,
            String sign) {
        // Same shape as saveIdeaTemp, but stores signature text through IdeaSign.saveSignTemp.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null)
            return IdeaSign.saveSignTemp(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getDeptid(), writeVo.getUserid(),
                    fieldName, sign);
        return false;
    }

    /**
     * 保存常用签字
     * 
     * 输入： workitemid (流程实例ID)，signContent 签字内容
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveSignTempMore(String workitemid, String signContent) {
        // Mirrors saveIdeaTempMore for signatures: the whole record goes to IdeaSign, and a
        // missing instance returns false.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            return IdeaSign.saveSignTemp(writeVo, signContent);
        }
        return false;
    }

    /**
     * 获取常用签字
     * 
     * 输入： workitemid (流程实例ID)
     * 
     * 返回：String
     * 
     * **/
    public static String getSignTemp(String workitemid) {
        // The four key fields of the instance scope the lookup; a missing instance returns "".
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            return IdeaSign.getSignTemp(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
        }
        return "";
    }

    /**
     * 按字段类型，查询字段下的意见，仅仅四个字段
     * 
     * 输入： fileTypeId,recordId,userId ,isVisibleType 查看者
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaFour(String fileTypeId, String recordId,
            String userId, String isVisibleType) {
        // Queries the default data source with the fixed FLOW_IDEA and FLOW_WFLOG tables; the last
        // three arguments are fixed as "", "" and "1".
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, userId,
                isVisibleType, "", "", "1");
        return SerializationUtils.serialize(v);
    }

    /**
     * 按字段类型，查询字段下的意见，仅仅三个字段
     * 
     * 输入： fileTypeId,recordId,isVisibleType 查看者
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaThree(String fileTypeId, String recordId,
            String isVisibleType) {
        // Uses the six-argument overload of getIdea, so no user or department narrows the query.
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, isVisibleType);
        return SerializationUtils.serialize(v);
    }

    /**
     * 按字段类型，查询字段下的意见，仅仅七个字段
     * 
     * 输入： fileTypeId,recordId,deptId,userId,ideaFieldName,isVisibleType,order
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaSeven(String fileTypeId, String recordId,
            String deptId, String userId, String ideaFieldName,
            String isVisibleType, String order) {
        // Passes all seven inputs, followed by the fixed "" and "1".
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, deptId,
                userId, ideaFieldName, isVisibleType, order, "", "1");
        return SerializationUtils.serialize(v);
    }

    /**
     * 按字段类型，查询字段下的意见，同 getIdeaSeven，con 参数不参与查询
     * 
     * 输入： fileTypeId,recordId,deptId,userId,ideaFieldName,isVisibleType,order,con
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaByField(String fileTypeId, String recordId,
            String deptId, String userId, String ideaFieldName,
            String isVisibleType, String order, String con) {
        // The argument list is identical to getIdeaSeven's, so both return the same data for the
        // same first seven inputs.
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, deptId,
                userId, ideaFieldName, isVisibleType, order, "", "1");
        return SerializationUtils.serialize(v);
    }

    /**
     * 按流程ID,按字段类型，查询字段下的意见
     * 
     * 输入： fileTypeId，workflowId, recordId,deptid,userid,isVisibleType,
     * order：排序
     * 
     * 返回：Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>>（意见类型到其意见），序列化为byte[] s
     * 
     * **/
    public static byte[] getIdea(String fileTypeId, String workflowid,
            String recordId, String deptId, String userId,
            String isVisibleType, String order, String con) {
        // Groups ideas by type through getWorkflowIdea with con passed through. Once
        // getIdeaNoUniq's empty-id guard is passed, the trailing "1" here versus its "0" is the
        // only difference in the call.
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> v = ideaTool.getWorkflowIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, workflowid, recordId,
                deptId, userId, isVisibleType, order, con, "1");
        return SerializationUtils.serialize(v);
    }

    /**
     * 
     * 按指定的数据源和意见表、日志表查询意见
     * 
     * **/
    public static byte[] getIdeaHis(String dbSource, String ideaTable,
            String logTable, String fileTypeId, String workflowid,
            String recordId, String deptId, String userId,
            String isVisibleType, String order, String con) {

        // Same call as getIdea, but the caller names the data source and both tables instead of
        // the defaults.
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> v = ideaTool.getWorkflowIdea(dbSource, ideaTable,
                logTable, fileTypeId, workflowid, recordId, deptId, userId,
                isVisibleType, order, con, "1");
        return SerializationUtils.serialize(v);

    }

    /**
     * 按流程ID,按字段类型，查询字段下的意见，fileTypeId 与 workflowid 都为空时返回 null
     * 
     * 输入：fileTypeId，workflowId, recordId,deptid,userid,isVisibleType, order：排序
     * 
     * 返回：Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>>（意见类型到其意见），序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaNoUniq(String fileTypeId, String workflowid,
            String recordId, String deptId, String userId,
            String isVisibleType, String order, String con) {
        // Returns null when both identifiers are null or empty; a non-empty value in either one is
        // enough to run the query.
        if ((fileTypeId == null || fileTypeId.equals(""))
                && (workflowid == null || workflowid.equals("")))
            return null;

        GetIdeaNew ideaTool = new GetIdeaNew();
        // Same call as getIdea except for the trailing "0".
        Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> v = ideaTool.getWorkflowIdea(WBaseSymbol.dbSource,
                "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, workflowid, recordId,
                deptId, userId, isVisibleType, order, con, "0");
        return SerializationUtils.serialize(v);
    }

    /**
     * Same as getIdeaNoUniq with a caller-chosen data source and tables, but without the empty-id
     * guard, so both ids may be blank.
     */
    public static byte[] getIdeaNoUniqHis(String dbSource, String ideaTable,
            String logTable, String fileTypeId, String workflowid,
            String recordId, String deptId, String userId,
            String isVisibleType, String order, String con) {
        GetIdeaNew ideaTool = new GetIdeaNew();
        Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> v = ideaTool.getWorkflowIdea(dbSource, ideaTable,
                logTable, fileTypeId, workflowid, recordId, deptId, userId,
                isVisibleType, order, con, "0");
        return SerializationUtils.serialize(v);
    }

    /**
     * 根据阅文记录，筛选对应的意见数据
     * 
     * 输入：workitemid (流程记录ID)
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaByRead(String workitemid,
            String ideaFieldName, String isVisibleType, String order) {
        FlowReadVO readVo = FlowReadTool.getReadByItemid(workitemid);
        if (readVo != null) {

            // A non-empty unique id is trimmed and used as the key for GetIdeaNew.getIdeaNew.
            // Otherwise GetIdea searches by file type and record id, passing user, visibility and
            // order but no department or field name. A missing read record returns null.
            String uniqId = readVo.getUniqueid();
            if (uniqId != null && !uniqId.equals("")) {

                GetIdeaNew ideaTool = new GetIdeaNew();
                Vector<FlowIdeaVO> v = ideaTool.getIdeaNew(
                        WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG",
                        readVo.getUniqueid().trim(), readVo.getFiletypeid(),
                        readVo.getDeptid(), readVo.getUserid(), ideaFieldName,
                        isVisibleType, order, "");
                return SerializationUtils.serialize(v);
            } else {
                GetIdea ideaTool = new GetIdea();
                Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                        "FLOW_IDEA", "FLOW_WFLOG", readVo.getFiletypeid(),
                        readVo.getRecordid(), readVo.getUserid(),
                        isVisibleType, order, "");
                return SerializationUtils.serialize(v);
            }
        }
        return null;
    }

    /**
     * 根据办文表，筛选对应的意见数据
     * 
     * 输入：workitemid (流程实例ID)
     * 
     * 返回：Vector<FlowIdeaVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaByWrite(String workitemid,
            String ideaFieldName, String isVisibleType, String order) {
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {

            // The instance's sort id serves as the key here: when non-empty it is trimmed and used
            // with GetIdeaNew. Otherwise GetIdea searches by file type, record, department, user
            // and field name. A missing instance returns null.
            String uniqId = writeVo.getSortid();
            if (uniqId != null && !"".equals(uniqId)) {
                GetIdeaNew ideaTool = new GetIdeaNew();
                Vector<FlowIdeaVO> v = ideaTool.getIdeaNew(
                        WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG",
                        writeVo.getSortid().trim(), writeVo.getFiletypeid(),
                        writeVo.getDeptid(), writeVo.getUserid(),
                        ideaFieldName, isVisibleType, order, "");
                return SerializationUtils.serialize(v);
            } else {
                GetIdea ideaTool = new GetIdea();
                Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource,
                        "FLOW_IDEA", "FLOW_WFLOG", writeVo.getFiletypeid(),
                        writeVo.getRecordid(), writeVo.getDeptid(),
                        writeVo.getUserid(), ideaFieldName, isVisibleType,
                        order, "");
                return SerializationUtils.serialize(v);
            }

        }
        return null;
    }

    /**
     * 根据意见ID，查询意见
     * 
     * 输入：id
     * 
     * 返回：FlowIdeaVO，序列化为byte[] s
     * 
     * **/
    public static byte[] getIdeaById(String id) {
        // A fresh GetIdea does a single lookup by idea id, and the result is serialized as
        // returned, null included.
        FlowIdeaVO f = new GetIdea().getIdea(id);
        return SerializationUtils.serialize(f);
    }

    /**
     * Looks up one signature by file type, record, department, user and field, and serializes it
     * as returned, null included.
     */
    public static byte[] getSign(String fileTypeId, String recordId,
            String deptId, String userId, String signField) {
        FlowSignVO v = FlowSignTool.getSign(fileTypeId, recordId, deptId,
                userId, signField);
        return SerializationUtils.serialize(v);
    }

    /**
     * 按字段类型，删除字段下的签字
     * 
     * 输入：workitemid (流程实例ID) signField 签字表字段
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean delSign(String workitemid, String signField) {
        // A missing instance returns false; otherwise the instance's key fields and signField
        // scope the deletion.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null)
            return FlowSignTool.delSign(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getDeptid(), writeVo.getUserid(),
                    signField);
        return false;
    }

    /**
     * 删除 字段下的意见
     * 
     * 输入：workitemid (流程实例ID),fieldName 字段名（注意是字段名）
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean delIdea(String workitemid, String fieldName) {
        // Unlike delSign, the department is not passed, so the deletion is scoped by file type,
        // record, user and field only.
        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null)
            return IdeaSign.delIdea(writeVo.getFiletypeid(), writeVo
                    .getRecordid(), writeVo.getUserid(), fieldName);
        return false;
    }

    /**
     * 插入意见
     * 
     * 输入：ideaVo 序列化过的FlowIdeaVO内容
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveIdea(byte[] ideaVo) {
        // The bytes go through readObject's class check; an accepted object of another class fails
        // the FlowIdeaVO cast with ClassCastException.
        return IdeaSign.saveIdea((FlowIdeaVO) readObject(ideaVo));
    }

    /**
     * 插入意见
     * 
     * 输入：ideaVo 序列化过的FlowIdeaVO内容 ,wfleveid:记录当前插入的意见所属的步骤
     * 
     * 返回：boolean
     * 
     * **/
    public static boolean saveSummIdea(byte[] ideaVo, String wfleveId) {
        // Decoded the same way as in saveIdea; wfleveId is passed through unchanged.
        return IdeaSign.saveSummIdea((FlowIdeaVO) readObject(ideaVo), wfleveId);
    }

    /**
     * 获取子流程的操作过程
     * 
     * 输入：workitemid 是子流程ID
     * 
     * 返回：Vector<FlowWfoperateVO>，序列化为byte[] s
     * 
     * **/
    public static byte[] getEndSubOp(String workitemid) {
        // A new SubFlowTool is created per call, and its operation list is serialized as returned.
        SubFlowTool subTool = new SubFlowTool();
        Vector<FlowWfoperateVO> v = subTool.getSubOp(workitemid);
        return SerializationUtils.serialize(v);
    }

    /**
     * 获取流程流转的过程
     * 
     * 输入：fileTypeId，recordId
     * 
     * 返回：Vector<FlowWflogVOE>
     * 
     * **/
    public static byte[] getFlowcourse(String fileTypeId, String recordId) {
        // Reads the flow course from DrawFlowTool's default source; getFlowcourseDBT lets the
        // caller name the data source and log table.
        Vector<FlowWflogVOE> v = new DrawFlowTool().getFlowCourse(fileTypeId,
                recordId);
        return SerializationUtils.serialize(v);
    }
    
    /**
     * 获取流程流转的过程
     * 
     * 输入：dbSource,logTable,fileTypeId，recordId
     * 
     * 返回：Vector<FlowWflogVOE>
     * 
     * **/
    public static byte[] getFlowcourseDBT(String dbSource,String logTable,String fileTypeId, String recordId) {
        // Same as getFlowcourse, with the data source and log table supplied by the caller.
        Vector<FlowWflogVOE> v = new DrawFlowTool().getFlowCourse(dbSource,logTable,fileTypeId,
                recordId);
        return SerializationUtils.serialize(v);
    }

    /**
     * 获取阅读提示语
     * 
     * 输入：fileTypeId，recordid
     * 
     * 返回：FlowVO
     * 
     * **/
    public static byte[] getReadTipInfo(String fileTypeId, String recordId) {
        // FlowRead builds the tip VO from file type and record id, and it is serialized as
        // returned, null included.
        FlowVO f = FlowRead.getReadTipInfo(fileTypeId, recordId);
        return SerializationUtils.serialize(f);
    }

}
