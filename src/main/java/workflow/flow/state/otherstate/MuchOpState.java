/*
 * Handles a step that branches to several next operations. handlePush runs doState when there is
 * more than one relation; otherwise it copies the single relation's processing mode onto the bean
 * and hands off to EndFlowState. doState works on a copy of the case info and queues an
 * opinion-signature update. For each relation, it either dispatches by processing mode through
 * doMuchOp or, when the previous or next level type is "17", checks the merge state: fully merged
 * branches continue on a virtual case info, and the others end their branch. It then appends the
 * new log ids to the previous log entry and queues update SQL for the case and every virtual case.
 * virtualMap is instance state shared by doState and doTongShiBanMerage, and all SQL goes into
 * flowbean's vecSql.
 */
package workflow.flow.state.otherstate;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.merge.DoMerageTool;
import workflow.flow.state.merge.MerageRuleTool;
import workflow.flow.state.shunxuban.ShunxuBanTool;
import workflow.flow.state.tongshiban.TongShiBanTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 
 * 功能：当下一步环节操作大于1时进入
 * 
 * 逻辑描述：对每个下一步操作分别处理，
 * 如果当前环节与下一环节的类型有一个为17即为会签合并环节，进行合并处理；
 * 否则按处理模式进行同时办或顺序办处理。
 * 只有一个操作时进入EndFlowState状态。
 *
 */
public class MuchOpState implements FlowState {
	/**日志*/
	private LogHelper log = new LogHelper(MuchOpState.class);
	
	/**ParameterBean网络参数Bean*/
	private ParameterBean bean = new ParameterBean();
	
	/**FlowBean中间参数bean*/
	private FlowBean flowbean = new FlowBean();
	
	/**
	 * Virtual case infos for merge branches, filled by doTongShiBanMerage and read and updated in
	 * doState.
	 */
	private Map<String, FlowWorkflowinfoVO> virtualMap = new HashMap<String, FlowWorkflowinfoVO>();
	
	public MuchOpState(){
	}
	
	/**
	 * 构造函数，初始化FlowState实现类MuchOpState类的bean、flowbean属性。
	 * 
	 * @param bean //ParameterBean //网络参数Bean
	 * @param flowbean //FlowBean //中间参数bean
	 */
	public MuchOpState(ParameterBean bean, FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	/**
	 * 功能：当下一步环节的操作大于1时执行doState，否则进入EndFlowState状态。
	 * @param c：上下文，FlowContext 那个类。
	 * @return void
	 */
	@Override
	public void handlePush(FlowContext c){
		//多个操作时在本状态处理
		if(this.flowbean.getOpRelateVec() != null && this.flowbean.getOpRelateVec().size() > 1) {
			// Two or more relations are handled here; one relation, or a null list, goes to the
			// else branch.
			doState();
		} else {
			FlowOpRelationVO relationVo = this.flowbean
					.getOpRelateVec().get(0);
			// The single relation's processing mode is copied onto the bean before handing off.
			this.bean.setExaminetag(relationVo.getExaminetag());

			c.setState(new EndFlowState(this.bean, this.flowbean));
			c.push();
		}
	}
	
	
	/**
	 * 功能：对每个下一步操作分别处理。
	 * 逻辑：拷贝当前办件信息，更新意见签章表；
	 * 对会签合并环节(类型17)取得合并状态，全部合并完成时在虚拟办件信息上继续流转，否则结束当前分支；
	 * 其它环节按处理模式进行处理。
	 * 最后更新上一步日志记录的下一步日志号、办件信息的流转数目以及各虚拟办件信息。
	 * @return void
	 */
	@Override
	public void doState() {
		log.debug(MessageFormat.format(Messages.getString("MuchOpState_0")));
		// Works on a copy of the case info; the copy replaces the bean's case info at the end.
		FlowWorkflowinfoVO infoVo = this.bean.getFlowinfovo().fetchData();
		Vector<String[]> vecSql = this.flowbean.getVecSql();
		
		//更新意见签章表
		IdeaSignTool.updateIdeaSignSql("0", this.bean, flowbean, flowbean.getSuperVo(), infoVo, vecSql);
		String logStr = ""; //$NON-NLS-1$
		Vector<FlowOpRelationVO> opRelationVec = this.flowbean.getOpRelateVec();
		// 为每个操作生成环节信息
		if (opRelationVec != null) {// 有下一步动作
			//父流程日志
			FlowWflogVO superLogVo = this.flowbean.getSuperLogVo();
			// The current branch count is stored as a string; null or empty counts as "0" before
			// it is parsed.
			String subnum = infoVo.getSubflownum(); 

			if (subnum == null || subnum.equals("")) { //$NON-NLS-1$ 
				subnum = "0";
			} 
			int num = Integer.parseInt(subnum);
			int opSize=opRelationVec.size();
	      
		   for (int i = 0; i < opSize; i++) {
				FlowOpRelationVO relationVo = opRelationVec.elementAt(i);
				
				FlowWfoperateVO opVo = relationVo.getOperateVo();
				// The previous level is taken from the cache by the operation's own level id, not
				// from flowbean.
				FlowWfleveVO preWfVo = CacheAdmin.getWfleve(opVo.getWfleveid());
				FlowWfleveVO nextWfVo = relationVo.getNextWfVo();
				String preWfType = preWfVo.getWfleveType();
				// The trimmed processing mode decides which tool handles this relation in
				// doMuchOp.
				String examinetag = relationVo.getExaminetag().trim(); //处理模式
				Map<String,Object> resMap = new HashMap<String,Object>();
				
				// Neither the previous nor the next level has type "17", so the relation is
				// handled by mode, and its branch count is added to num.
				if (!nextWfVo.getWfleveType().equals("17") && !preWfType.equals("17")) {
					resMap = doMuchOp(examinetag,relationVo,infoVo,vecSql);
					num = num + Integer.parseInt(resMap.get("subNumStr").toString());
				} else {
					
					// The level of type "17" is the merge level, and the previous level is
					// preferred when both qualify.
					FlowWfleveVO wfVo = preWfVo.getWfleveType().equals("17") ?
					            		preWfVo : nextWfVo;
					//得到分支合并状态
					String merageState = doTongShiBanMerage(relationVo,infoVo,wfVo,vecSql);
					
					// State "2" means every branch has merged, so the flow continues on the
					// virtual case rather than the current one.
					if (merageState.equals("2")) {// 该分支已经全部合并完成
						// 得到全局虚拟流程对象
						FlowWorkflowinfoVO virtualInfo = virtualMap
								.get(infoVo.getRecordid() + "-" + wfVo.getWfleveid());
						resMap = doMuchOp(examinetag,relationVo,virtualInfo,vecSql);
						// The virtual case keeps its own branch count; for example, "3" plus 2 new
						// branches is stored as "5".
						int virNum = Integer.parseInt(virtualInfo
								.getSubflownum());
						virNum = virNum + Integer.parseInt(resMap.get("subNumStr").toString());
						virtualInfo.setSubflownum(String.valueOf(virNum));
					} else {
						// Any other merge state ends only this branch, and resMap stays empty, so
						// no log id is collected.
						DoMerageTool doMerageTool = new DoMerageTool(bean,flowbean);
						//结束当前分支
						doMerageTool.endCurBranch(opVo,wfVo,vecSql);
					}
					// A merge-level relation adds one to the current case's count, whatever the
					// merge state is.
					++num;
				}
				// Non-empty log ids are comma-joined; "L1" then "L2" gives "L1,L2".
				String logId = resMap.get("logStr") == null ? "" : resMap.get("logStr").toString();
				if(!logId.equals("")){
					logStr = logStr.equals("") ? logId : MessageFormat.format("{0},{1}", logStr, logId);
				}
		  }	
		   // 使一体内的日志记录相互连接
			superLogVo.setNextlogid(superLogVo.getNextlogid().equals("") ? logStr
							: logStr.equals("") ? superLogVo.getNextlogid()
							: MessageFormat.format("{0},{1}", superLogVo
									.getNextlogid(), logStr));
			
			// Before this, the next-log list was extended: existing "L0" plus collected "L1,L2"
			// becomes "L0,L1,L2", and it is left unchanged when nothing was collected. This line
			// queues that update.
			FlowLogTool.getUpSuperSql(superLogVo,vecSql);

			// Stores the new branch count on the copied case before its update SQL is generated.
			infoVo.setSubflownum(String.valueOf(num)); //更新当前流转数目
			String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
			// Each queued entry pairs a data source name with an SQL statement.
			vecSql.add(new String[]{WBaseSymbol.dbSource,updateSql});
			//更新各虚拟办件信息
			if (virtualMap.size() > 0) {
				// Every virtual case gathered in this call also gets its update SQL queued.
				for (Map.Entry<String, FlowWorkflowinfoVO> en : virtualMap
						.entrySet()) {
					FlowWorkflowinfoVO virVo = en
							.getValue();
					updateSql = WorkFlowInfoTool.getUpdateSql(virVo);
					vecSql.add(new String[]{WBaseSymbol.dbSource,updateSql});
				}
			}
			this.bean.setFlowinfovo(infoVo);
		}
		this.flowbean.setVecSql(vecSql);
	}
	
	
	/**
	 * 
	 * 功能：按处理模式对一个下一步操作进行处理。
	 * 逻辑：模式为4时调用TongShiBanTool的doTongShiBanJoin方法；
	 * 模式为1或5时调用TongShiBanTool的doTongShiBanNormal方法；模式为2或6时调用ShunxuBanTool的doShunxubanNormal方法。
     * @param examinetag：处理模式,relationVo：操作关系VO，infoVo：办件信息VO,vecSql：SQL数据集合.
	 * @return Map<String,Object> 
	 */
	private Map<String,Object> doMuchOp(String examinetag,FlowOpRelationVO relationVo,FlowWorkflowinfoVO infoVo,Vector<String[]> vecSql) {
		// Both tools are built on every call, though at most one is used.
		TongShiBanTool tongTool =  new TongShiBanTool(this.bean,this.flowbean);
		ShunxuBanTool shunxuTool =  new ShunxuBanTool(this.bean,this.flowbean);
		Map<String,Object> resMap = new HashMap<String,Object>();
		int num = 0;
		String logStr = "";

		// Mode "4" adds exactly one branch, whatever the tool reports.
		if (examinetag.equals("4")) { // 会签(参与)
			resMap = tongTool.doTongShiBanJoin(relationVo,infoVo,vecSql);
			num++;

		} else {

			// Modes "1" and "5" use the normal simultaneous handling, and modes "2" and "6" use
			// sequential handling; each adds the count the tool returns.
			if (examinetag.equals("1") || examinetag.equals("5")) { // 会签(普通)
				resMap = tongTool.doTongShiBanNormal(relationVo,infoVo,vecSql);
				num = num + Integer.parseInt(resMap.get("subNumStr").toString());
			} else if (examinetag.equals("2")||examinetag.equals("6")) { // 顺序办
				resMap = shunxuTool.doShunxubanNormal(relationVo,infoVo,vecSql);
				num = num + Integer.parseInt(resMap.get("subNumStr").toString());
			}
		}
		// logStr always starts empty, so the tool's log id is taken as it is.
		logStr = logStr.equals("") ? resMap.get("logStr").toString()
				: MessageFormat.format("{0},{1}", logStr, resMap
						.get("logStr").toString());
		resMap.put("logStr",logStr);
		// The count is written back as an Integer, which callers read through toString before
		// parsing.
		resMap.put("subNumStr",num);
		return resMap;
	}
	
	
	
	/**
	 * 
	 * 功能：取得分支合并状态，并在需要时取得合并后的虚拟办件信息放入virtualMap。 
 	 * @param relationVo,infoVo,wfVo,vecSql
	 * @return String
	 */
	public String doTongShiBanMerage(FlowOpRelationVO relationVo,FlowWorkflowinfoVO infoVo,FlowWfleveVO wfVo,Vector<String[]> vecSql){
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		DoMerageTool doMerageTool = new DoMerageTool(this.bean,this.flowbean);
		MerageRuleTool ruleTool = new MerageRuleTool();
		
		// The merge state is computed on every call, whether or not a virtual case is already
		// stored.
		String merageState = ruleTool.isAllMerage(infoVo,opVo,wfVo,null,"0");

        // Merge info is fetched only the first time a record-and-level key is missing from the
        // map.
        if (!virtualMap.containsKey(infoVo.getRecordid() + "-" + wfVo.getWfleveid())) {

			FlowWorkflowinfoVO superInfoVo = doMerageTool.getMerageInfo(opVo,infoVo,wfVo,infoVo.getWflevelid(),merageState,vecSql);
			
			// The entry is stored under the returned case's othercontent value, while doState
			// looks it up by record id, a dash and level id.
			virtualMap.put(superInfoVo.getOthercontent(),superInfoVo);
        }
        return merageState;
	}
}
