/*
 * Builds the to-do returned to the sender when a sent item is taken back, and queues deletion of
 * successor to-dos. doWriteVO starts from a successor to-do, or the record's current to-do, as a
 * template. It then overlays read-record and send-log fields, sets accreditation through doAcc,
 * and assigns fresh ids, the current time, status "1" and unsigned state. delCurWrite appends one
 * delete per non-empty log id to the caller's statement vector without executing anything.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.FormTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.flow.tool.FlowWriteTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * <p>
 * Description:撤销工具
 * </p>
 */

public class CancelFlowWritTool
{
    /**
     * 设置授权信息
     */
    public static FlowWriteVO doAcc(FlowWriteVO writeVo, FlowWflogVO sendLogVo)
    {
        // accflag defaults to "0" and becomes "1" only when the to-do's user id is found in the
        // accredit string.
        writeVo.setAccflag("0"); //$NON-NLS-1$

        //如果有授权信息
        if (!sendLogVo.getAccreditinfo().equals("") || !sendLogVo.getAccredit().equals("")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            String accredit = sendLogVo.getAccredit();

            if (!accredit.equals("") && accredit.indexOf(writeVo.getUserid()) != -1) //$NON-NLS-1$
            {
                // The department id sits before "*" in the segment just preceding the user id, and
                // segments are separated by "|$|". Example: accredit "d1*u1|$|d2*u2" with user
                // "u2" cuts to "d1*u1|$|d2*", then to "d2". With "d1*u1" and user "u1" the result
                // is "d1".
                accredit = accredit.substring(0, accredit.indexOf(writeVo.getUserid()));

                if (accredit.indexOf("|$|") != -1) //$NON-NLS-1$
                {
                    accredit = accredit.substring(accredit.lastIndexOf("|$|") + 3, //$NON-NLS-1$
                            accredit.indexOf("*", accredit.lastIndexOf("|$|") + 3)); //$NON-NLS-1$ //$NON-NLS-2$
                }
                else
                {
                    accredit = accredit.substring(0, accredit.indexOf("*")); //$NON-NLS-1$
                }

                //设置被授权部门
                writeVo.setAccdeptid(accredit);

                //设置授权信息
                writeVo.setAccinfo(sendLogVo.getAccreditinfo());
                writeVo.setGiveaccuser(sendLogVo.getGiveaccuser());

                writeVo.setAccflag("1"); //$NON-NLS-1$
            }
        }

        return writeVo;
    }

    /**
     * The returned to-do belongs to the sender of sendLogVo, carries the read record's document
     * data, and gets a new id and log id.
     */
    public static FlowWriteVO doWriteVO(FlowWflogVO sendLogVo, FlowReadVO readVo)
    {
        //从FLOW_WFLOG中获取该条日志的处理人和后继日志ID串
        String nowDate = JDateToolkit.getNowDate4();
        String logId = GenId.getGenId().getId();//日志Id
        String nextLogIdStr = sendLogVo.getNextlogid();//后继日志ID串

        FlowWriteVO curWvo = new FlowWriteVO();//待办

        //获取后继待办
        Vector<FlowWriteVO> writeVec = new Vector<FlowWriteVO>();

        // Only the first successor id is used to find a template to-do.
        if (!nextLogIdStr.equals("")) //$NON-NLS-1$
        {
            String[] nextLogArr = JStringToolkit.splitString(nextLogIdStr, ","); //$NON-NLS-1$
            writeVec = FlowWriteTool.getWriteByLogId(nextLogArr[0]);
        }

        //如果未获取后继待办获取当前待办
        if (writeVec == null || writeVec.size() < 1)
        {
            // When the successor has no to-do, the record's current to-do is used as the template
            // instead.
            writeVec = FlowWriteTool.findCurWrite(sendLogVo.getFiletypeid(), sendLogVo
                    .getRecordid());
        }

        FlowWriteVO writeVo = new FlowWriteVO();

        // Without any template, writeVo stays a new empty object, and curWvo stays empty too, so
        // the draft names and level name copied from it below are empty.
        if (writeVec != null && writeVec.size() > 0)
        {
            curWvo = writeVec.elementAt(0);
            writeVo = curWvo.fetchData();
            writeVo.setPara(curWvo.getPara());

            writeVo.setWaitdourl(curWvo.getWaitdourl());

            //获取继承属性
            Map<String, String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(curWvo.getSysId());

            // A key present in the map means that attribute is not inherited and is blanked;
            // otherwise it is copied from the template.
            if (attrNoHeritMap.containsKey("attr")) //$NON-NLS-1$
            {
                writeVo.setAttr(""); //$NON-NLS-1$
            }
            else
            {
                writeVo.setAttr(curWvo.getAttr());
            }

            if (attrNoHeritMap.containsKey("attr1")) //$NON-NLS-1$
            {
                writeVo.setAttr1(""); //$NON-NLS-1$
            }
            else
            {
                writeVo.setAttr1(curWvo.getAttr1());
            }

            if (attrNoHeritMap.containsKey("attr2")) //$NON-NLS-1$
            {
                writeVo.setAttr2(""); //$NON-NLS-1$
            }
            else
            {
                writeVo.setAttr2(curWvo.getAttr2());
            }

            writeVo.setWorkflowinfoid(curWvo.getWorkflowinfoid());
        }

        // When neither the template nor its copy supplies a wait-do URL, the workflow definition's
        // URL is used.
        if (writeVo.getWaitdourl().equals("")) //$NON-NLS-1$
        {
            writeVo
                    .setWaitdourl(CacheAdmin
                            .getWorkFlowVo("", sendLogVo.getWorkflowid()).getWaitdourl()); //$NON-NLS-1$
        }

        writeVo.setTitle(readVo.getTitle());
        writeVo.setCreatetime(readVo.getCreatetime());
        writeVo.setDraftdept(readVo.getDraftdept());
        writeVo.setDraftuser(readVo.getDraftuser());

        //拟稿人、拟稿部门及拟稿环节信息取自原待办
        writeVo.setDraftUserName(curWvo.getDraftUserName());
        writeVo.setDraftDeptName(curWvo.getDraftDeptName());

        writeVo.setDraftWfleveId(curWvo.getDraftWfleveId());

        writeVo.setDocid(readVo.getDocid());

        String sendName = sendLogVo.getSendname();

        String preUserName = ""; //$NON-NLS-1$
        String preDeptName = ""; //$NON-NLS-1$

        try
        {
            // sendname is expected as "name/dept", so "u/d" yields "u" and "d". Without "/",
            // indexOf returns -1 and substring throws, which falls back to lookups by sender id.
            preUserName = sendName.substring(0, sendName.indexOf("/")); //$NON-NLS-1$
            preDeptName = sendName.substring(sendName.indexOf("/") + 1); //$NON-NLS-1$
        }
        catch (Exception e)
        {
            preUserName = FlowUserTool.getUserName(sendLogVo.getSenduserid());
            preDeptName = FlowDeptTool.getAllDeptName(sendLogVo.getSenduserid());
        }

        //前置处理人,从发送记录中得到
        writeVo.setPreuserid(sendLogVo.getSenduserid());
        writeVo.setPredeptid(sendLogVo.getSenddeptid());
        writeVo.setPreorganiseid(FlowDeptTool.getOrgId(sendLogVo.getSenddeptid()));
        writeVo.setPrewflevelid(sendLogVo.getWflevelid());
        writeVo.setPreWfleveName(curWvo.getWfleveName());

        //前置处理人姓名
        writeVo.setPreUserName(preUserName);
        writeVo.setPreDeptName(preDeptName);

        writeVo.setUserid(sendLogVo.getSenduserid());
        writeVo.setDeptid(sendLogVo.getSenddeptid());
        writeVo.setOrganiseid(FlowDeptTool.getOrgId(sendLogVo.getSenddeptid()));
        writeVo.setReceivetime(nowDate);
        writeVo.setWfleveid(sendLogVo.getWflevelid());
        writeVo.setWfleveName(sendLogVo.getWflevename());

        writeVo.setLogid(logId);
        writeVo.setFiletypeid(sendLogVo.getFiletypeid());
        writeVo.setRecordid(sendLogVo.getRecordid());
        writeVo.setFiletypename(sendLogVo.getFiletypename());
        writeVo.setWorkflowid(sendLogVo.getWorkflowid());
        writeVo.setWorkflowname(sendLogVo.getWorkflowname());

        //上级流程文件
        writeVo.setSuperfiletype(sendLogVo.getSuperfiletype());
        writeVo.setSuperworkflow(sendLogVo.getSuperworkflow());

        // The restored to-do starts active and unsigned, with no sign time and no time limit.
        writeVo.setStattag("1"); //$NON-NLS-1$
        writeVo.setSigntag("0"); //$NON-NLS-1$
        writeVo.setSigntime(""); //$NON-NLS-1$
        writeVo.setLimittime(""); //$NON-NLS-1$

        //设置授权信息
        writeVo = doAcc(writeVo, sendLogVo);

        //获取当前环节的表单URL
        writeVo.setFormurl(FormTool.getForm(sendLogVo.getWflevelid(), // 工作流环节id
                sendLogVo.getWorkflowid()) // 工作流id
        //表单定义
        );

        //生成id
        writeVo.setId(GenId.getGenId().getId());

        //与发送记录的排序码一致
        writeVo.setSortid(sendLogVo.getSequence());

        return writeVo;
    }

    /**
     * 删除后继日志记录对应的待办
     */
    public static void delCurWrite(String[] nextLogIdArr, Vector<String> vecSql)
    {
        // Empty ids are skipped; each delete is only appended to vecSql and runs when the caller
        // executes the batch.
        for (int i = 0; i < nextLogIdArr.length; i++)
        {
            if (!nextLogIdArr[i].equals(""))
            {
                FlowWriteTool.delWriteByLogId(nextLogIdArr[i], vecSql);
            }
        }
    }
}
