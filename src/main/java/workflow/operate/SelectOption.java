/*
 * Entry point for choosing the next operation. When ishadata is "true", it sets the level from the
 * write record and delegates to SelectOperate or, for free flows, to SelectFreeOperate; otherwise
 * DoRoleChoice handles it. Every path works on the same ParameterBean, whose changes doOptionBean
 * returns.
 */
package workflow.operate;

import workflow.common.LogHelper;
import workflow.free.operate.SelectFreeOperate;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 选择操作总入口
 */
public class SelectOption {
	
	private LogHelper log = new LogHelper(SelectOption.class);
	private ParameterBean bean = new ParameterBean();
 
	public SelectOption(){ }
	
	public SelectOption(ParameterBean bean){
		this.bean = bean;
	}
	
	/**
	 * 直接调用方法
	 * @return
	 */
	public String doOption(){
		String res = "1";
		log.debug(MessageFormat.format(Messages.getString("SelectOption_0"), bean.getIshadata()));
		if(bean.getIshadata()!=null && bean.getIshadata().trim().equals("true")){
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			FlowWriteVO writeVo = bean.getWritevo();
			// Requires a write record; its level becomes the current level for the delegated
			// selection.
			bean.setWfleveid(writeVo.getWfleveid());
			// Fixed flows (freeflag not "1" and no free department user on the flow) use
			// SelectOperate; anything else takes the free-flow path.
			if(!bean.getFreeflag().equals("1") && (infoVo==null ||
					infoVo.getFreedeptuser().trim().equals(""))){
				SelectOperate selectOperate = new SelectOperate(bean);
				res = selectOperate.doOperate();
			}else{
				SelectFreeOperate sFreeOp = new SelectFreeOperate(bean);
				res = sFreeOp.doFreeOperate();
			}
		}else{
			DoRoleChoice doRole = new DoRoleChoice(bean);
			res = doRole.doRoleChoice();
		}
		return res;
	}
	
	/**
	 * 返回类型
	 * @return
	 */
	public ParameterBean doOptionBean(){
		this.doOption();
		return this.bean;
	}
}
