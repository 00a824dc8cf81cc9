/*
 * Handles supervision pieces (examinetag "5") whose parent record reports more than one sub-flow.
 * For such a piece, lockInfoIns takes a locker lock when locking is enabled. isEndOnly asks
 * getOnlySub how many sibling pieces are still open to decide whether the piece may end directly.
 * Both methods look up the parent by the piece's super id and return their default in every other
 * case.
 */
package workflow.flow.tool;

import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.FlowSqlProvider;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.Messages;
import workflow.locker.auxil.LockerConfiguration;
import workflow.locker.core.ILocker;
import workflow.locker.core.LockerFactory;
import workflow.locker.exception.LockerException;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

public class OnlyLockTool {
	
	
	public static boolean lockInfoIns(ParameterBean bean)
	{
		// The result is true only for a supervision piece whose parent exists and has a subflownum
		// above 1. In that case it is true even when locking is disabled.
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		if(infoVo.getExaminetag().trim().equals("5"))//监督件
		{
			FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
			if(superVo!=null)
			{
				String num = superVo.getSubflownum();
				if(!num.equals("") && Integer.parseInt(num)>1)
				{
					if(LockerConfiguration.IS_LOCK)
					{
						ILocker locker =null;
						try {
							locker = LockerFactory.getDefaultLocker();
							// The key joins file type and record id, so "FT1" and "R9" give
							// "FT1R9" and all pieces of one document share it. A lock that is
							// already held becomes a FlowRuntimeException.
							locker.lock(infoVo.getFiletypeid()+infoVo.getRecordid(),"1",bean.getUserid());
							flag = true;
						} catch (LockerException le) {
							throw new FlowRuntimeException(Messages.getString("EndState_3"));//此公文分件已经有人转备份或者执行"文档分件归档"。
						}  
					}else
					{
						flag = true;
					}
				}
			}
		}
		return flag;
	}
	/**
	 * 
	 * 描述:分件是否不能直接办结.
	 *
	 */
	public static String isEndOnly(ParameterBean bean)
	{
		// "1" allows direct ending; it becomes "0" only when more than one open piece remains.
		String flag = "1";
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		if(infoVo.getExaminetag().trim().equals("5"))//监督件
		{
			FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
			if(superVo!=null)
			{
				String num = superVo.getSubflownum();//主件分件数量
				if(!"".equals(num))
				{
					int subNum = Integer.parseInt(num);
					if(subNum>1)
					{
						 subNum = getOnlySub(infoVo.getUniqueid().trim(),infoVo.getSigntemp());
					} else
						{
							 subNum = 0;
						}
					if(subNum>1)
					{
						flag = "0";
					}
				}
			}
		}
		return flag;
	}
	
	private static int getOnlySub(String uniqId,String id)//返回 未办分件数量
	{
		int num = 0;
		try {
			DBTool dbTool = DBFactory.getDBTool();
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource,FlowSqlProvider.getSubCountSql(uniqId,id));
	
			if(crs!=null && crs.size()>0 && crs.next())
			{
				
				String count = JUtilities.getString(crs,1);
				
				// A count of 1 maps to 0 and any other count is kept, so "1" gives 0 and "3" gives
				// 3. As a result, isEndOnly returns "0" only for counts above 1.
				if(Integer.parseInt(count)-1==0)
				{
	     			num = 0;
				}else
				{
					num = Integer.parseInt(count);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return num;
	}
}
