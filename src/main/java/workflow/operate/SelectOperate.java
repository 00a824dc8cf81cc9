/*
 * Works out which outgoing operations of the current workflow level a user may pick, then either
 * carries one out directly or prepares a selection page. getCanSelectOP fills selectOpVec
 * (selectable) and noSelectOpVec (shown but disabled) in one of three ways: phoneStart, the
 * personal-end or sequential-handling shortcuts, or jspStart, which expands merged and sub-flow
 * operations through doOpVec and filters each through DoCondition. doOperate then uses isSelectOp
 * to pick one of three paths: run the single personal-end operation through FlowInstance, hand one
 * operation to SelectDept, or order the lists with doOpSeq, build the multi-level rule string with
 * doMuch and put dispatch data on the shared ParameterBean. examineDept, examineShunxu, opMap and
 * muchRuleOp are filled while operations are collected and are read afterwards, and the lists are
 * cleared only in jspStart's single-operation case.
 */
package workflow.operate;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.FlowWfleveTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWfoperateOP;
import workflow.dept.state.SelectDept;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.exception.ExtException;
import workflow.flow.state.FlowInstance;
import workflow.flow.state.merge.MerageRuleTool;
import workflow.flow.tool.HandleBusiness;
import workflow.flow.tool.OnlyLockTool;
import workflow.flow.tool.SubFlowTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 选择操作类型
 */
public class SelectOperate {
	
	private LogHelper log = new LogHelper(SelectOperate.class);
	/**
	 * Carries request state in and results out; every step reads from and writes to it, and
	 * doOperateBean returns it.
	 */
	private ParameterBean bean = new ParameterBean();
	//可以选择的操作
	private Vector<FlowWfoperateVO> selectOpVec = new Vector<FlowWfoperateVO>();
	//不可选择的操作
	private Vector<FlowWfoperateVO> noSelectOpVec = new Vector<FlowWfoperateVO>();
	//合并子流程操作
	private Vector<FlowWfoperateVO> subOpVec = new Vector<FlowWfoperateVO>();
	//操作
	private FlowWfoperateVO subOpVo = new FlowWfoperateVO();
	//只保留个人办结或顺序办操作
	private boolean isOnlyHq = false;
	/**
	 * 合并下一步的操作
	 */
	private HashMap<String, String> opMap = new HashMap<String, String>();
	//多级规则里面的操作
	private String muchRuleOp = "";
	//会签得到的批办人和部门
	private String examineDept = "";
	//顺序办排序标识
	private String examineShunxu = "";
	
	public SelectOperate(){}
	
	/**
	 * The bean is held by reference, so every change made here is visible to the caller.
	 */
	public SelectOperate(ParameterBean bean){
		this.bean = bean;
	}
	
	/**
	 * Runs doOperate for its effects on the bean and discards the result code.
	 */
	public ParameterBean doOperateBean(){
		this.doOperate();
		return this.bean;
	}
	public String doOperate(){
		// "2" means the selection page was prepared; otherwise the value is "1" or whatever
		// SelectDept.doDept returns, and the "0" case ends in an exception instead of being
		// returned.
		String res = "1";
		this.getCanSelectOP();  
		// isOnlyHq with examinetag "5" means getCanSelectOP added exactly one synthetic
		// "onlytongend" operation and skipped jspStart, so element 0 is that operation and the
		// flow is finished at once without any selection.
		if (isOnlyHq
				&& bean.getFlowinfovo().getExaminetag().equals("5")) {
			// 个人办结直接处理
			FlowWfoperateVO opVo = selectOpVec.elementAt(0);
			bean.setWfoperateid(opVo.getWfoperateid());
			bean.setWfoperatename(opVo.getWfoperatename());
			bean.setOpVo(opVo);
			FlowInstance flowIns = new FlowInstance(bean);
			flowIns.dealWorkFlow();
		} else {
			// isSelectOp decides from the list sizes: "1" for one operation, "2" for a selection
			// page, "0" for nothing to offer.
			String selectOp = this.isSelectOp();
			if(selectOp.equals("1")){
				//执行选择部门
				FlowWfoperateVO opVo = selectOpVec.elementAt(0);
				bean.setWfoperateid(opVo.getWfoperateid());
				bean.setWfoperatename(opVo.getWfoperatename());
				SelectDept selectDept = new SelectDept(bean);
				res = selectDept.doDept();
			}else if (selectOp.equals("2")) {
				//跳转选择动态窗口
				FlowWfleveVO wfVo = CacheAdmin.getWfleve(bean.getWfleveid());
				// Reorders both lists to the level's configured operation sequence before they are
				// published.
				this.doOpSeq(wfVo.getLinesquence());//排序
				// The level's own multi-level rule plus any rules gathered by doOpVec from merged
				// countersign levels, joined with a comma; e.g. "A" and "B,C" give "A,B,C".
				String muchRule = doMuch(wfVo);
				if (!this.muchRuleOp.equals("")) {
					if (!muchRule.equals("")) {
						muchRule = muchRule + "," + this.muchRuleOp;
					} else {
						muchRule = muchRuleOp;
					}
				}
				//创建动态窗口参数进行跳转
				bean.setFlag("selectdept");
				HashMap<String, Object> map = new HashMap<String,Object>();
				map.put("selectOpVec", this.selectOpVec);
				// When disflag is not "0", disabled operations are shown too: they go into the map
				// and are appended to the bean's operation list first, tagged disflag "0", ahead
				// of the selectable ones.
				if (!bean.getDisflag().trim().equals("0")) {
					map.put("noSelectOpVec", noSelectOpVec);
					for (int i = 0; i < noSelectOpVec.size(); i++) {
						FlowWfoperateVO selectOpVo = noSelectOpVec.elementAt(i);
						selectOpVo.setDisflag("0");
						// Plain substring test: an operation is flagged as part of a multi-level
						// rule if its id appears anywhere in muchRule.
						if (muchRule.indexOf(selectOpVo.getWfoperateid()) != -1) {
							selectOpVo.setIsmuchrule("1");
						}
						bean.getSelectOpV().add(selectOpVo);
					}
				} else {
					map.put("noSelectOpVec", null);
				}
				map.put("muchRule",muchRule);
				bean.setDispatchPara(map);
				bean.setDispatchPage(WBaseSymbol.selectOp);
				res = "2";
				// Selectable operations are tagged disflag "1" and appended after any disabled
				// ones.
				for (int i = 0; i < selectOpVec.size(); i++) {
					FlowWfoperateVO selectOpVo = selectOpVec.elementAt(i);
					selectOpVo.setDisflag("1");
					if (muchRule.indexOf(selectOpVo.getWfoperateid()) != -1) {
						selectOpVo.setIsmuchrule("1");
					}
					bean.getSelectOpV().add(selectOpVo);
				}
			}else{
				// Nothing can be offered; res is set, but the exception ends the call, so the
				// caller never receives "0".
				res = "0";
				throw new FlowRuntimeException(Messages.getString("SelectOperate_0"));
			}
		}
		log.debug(MessageFormat.format("select operate res={0}", res));
		return res;
	}
	
	/**
	 * 得到可以的操作
	 */
	public void getCanSelectOP(){
		//检查是否存在直接选择操作
		try {
			// Runs before any collection; an ExtException from the check is rethrown as a
			// FlowRuntimeException carrying its text.
			FlowWfleveTool.isExistSelectOp(bean);
		} catch (ExtException e) {
			throw new FlowRuntimeException(MessageFormat.format(Messages.getString("SelectOperate_1"),e.toString()));
		}  
		//判断执行操作的入口
		if(bean.getStartflag().trim().equals("1")){
			this.phoneStart();
		}else{
			//如果是个事办结则立刻返回调用
			if(bean.getFlowinfovo().getExaminetag().equals("5") || "6".equals( bean.getFlowinfovo().getExaminetag())){
				log.debug(Messages.getString("SelectOperate_25"));
				String examinetag = bean.getFlowinfovo().getExaminetag();
				if(bean.getFlowinfovo().getExaminetag().equals("5")){
					log.debug(Messages.getString("SelectOperate_26"));
					// A synthetic operation that stays on the current level is offered only when
					// OnlyLockTool.isEndOnly returns "0"; otherwise isOnlyHq stays false and
					// jspStart collects the normal operations.
					if(OnlyLockTool.isEndOnly(bean).equals("0")){
						FlowWfoperateVO opVo = new FlowWfoperateVO();
						opVo.setWfoperateid("onlytongend");
						opVo.setWfoperatename("\u4e2a\u4eba\u5de5\u4f5c\u529e\u7ed3");
						opVo.setWfleveid(bean.getWfleveid());
						opVo.setNextwfleveid(bean.getWfleveid());
						selectOpVec.add(opVo);
						isOnlyHq = true;
					}
				}else if(examinetag.equals("6")){
					log.debug(Messages.getString("SelectOperate_27"));
					// Sequential handling from the flow's stored department list; isOnlyHq is set
					// only if doShunxuBan actually added an operation, which it does not do for an
					// empty list or after a parse error.
					doShunxuBan(bean.getFlowinfovo().getExaminedept(),
							bean.getFlowinfovo().getDeptshunxu(), null);
					if (selectOpVec.size() > 0) {
						isOnlyHq = true;
					}
				}
			}
			//执行个人任务节点操作
			FlowWfleveVO vo = null;
			// The level's after-handle event runs on every non-phone path, including both
			// shortcuts, before the normal operations are gathered.
			vo = CacheAdmin.getWfleve(bean.getWfleveid());
			HandleBusiness handle = new HandleBusiness(bean,null);
			handle.handleEvent(vo.getAfterhandle());
			if(!isOnlyHq){
				this.jspStart();
			}
		}
	}
	
	/**
	 * 判断是否跳转动态窗口或是乡道处理
	 * @return
	 */
	private String isSelectOp(){
		// Traced cases: forced selection gives "2"; with disflag "0", two selectable give "2", one
		// gives "1", none gives "0"; otherwise any disabled operation forces "2" (1 selectable + 1
		// disabled, or 0 + 1), one selectable alone gives "1", and none gives "0".
		String flag = "0";
		int size = selectOpVec.size();   
		log.debug(MessageFormat.format(Messages.getString("SelectOperate_2"), size));
		if(bean.getIsforceselectop().equals("1")){
			//强制选择操作
			flag = "2";
		}else if(bean.getDisflag().equals("0")){
			//判断是否显示不显示操作
			if(size>1){
				flag = "2";
			}else if(size == 1){
				//直接执行选择部门
				flag = "1";
			}
		}else{
			int noSize = noSelectOpVec.size();
			if(size + noSize > 1 || noSize >= 1){
				//动态窗口选择操作
				flag = "2";
			}else if(size == 1){
				//直接执行选择部门
				flag = "1";
			}
		}
		return flag;
	}
	
	/**
	 * 得到手机启动的操作
	 */
	private  void phoneStart(){  
		// The write record must name the previous level; its absence is an error rather than an
		// empty result.
		FlowWriteVO writeVo = bean.getWritevo();
		if(writeVo == null || writeVo.getPrewflevelid().equals("")){
			throw new FlowRuntimeException(Messages.getString("SelectOperate_5"));
		}
		// Looks up the operation leading from the write record's level to its previous level;
		// quotes are doubled by escapeSqlLiteral so a value such as O'Neil stays inside the
		// literal.
		String sql = MessageFormat.format("select * from FLOW_WFOPERATE where WFLEVEID=''{0}'' and NEXTWFLEVEID=''{1}''",
			   escapeSqlLiteral(writeVo.getWfleveid()),escapeSqlLiteral(writeVo.getPrewflevelid()));
		log.debug(MessageFormat.format(Messages.getString("SelectOperate_3"),sql));
		FlowWfoperateOP op = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWfoperateVO opVo = op.findOnlyOne(sql);
		// A missing row or a row without an id is an error, so on success selectOpVec holds
		// exactly this one operation.
		if(opVo == null || opVo.getWfoperateid().equals("")){
			throw new FlowRuntimeException(Messages.getString("SelectOperate_4"));	
		}
		selectOpVec.add(opVo);
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSqlLiteral(String value){
		// Doubles each single quote, e.g. a'b becomes a''b; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 从缓存里面包装出下一步操作
	 */
	public void jspStart(){
		log.info(MessageFormat.format(Messages.getString("SelectOperate_6"),bean.getWfleveid()));
		// Operations configured on the current level, expanded by doOpVec; doOpVec must run first
		// because it may set examineDept and examineShunxu, which the type "17" test below reads.
		Vector<FlowWfoperateVO> wfOpVec = CacheAdmin.getWfOp(bean.getWfleveid());
		log.info(MessageFormat.format(Messages.getString("SelectOperate_7"),wfOpVec.size()));
		wfOpVec = this.doOpVec(wfOpVec); //获得下一步操作(会进行合并或会签顺序办操作)
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		boolean shunxuflag = false;
		DoCondition doCon = new DoCondition(bean); 
		FlowWfoperateVO shunOpVo = new FlowWfoperateVO();
		for(int i=0;i<wfOpVec.size();i++){
			FlowWfoperateVO opVo = wfOpVec.elementAt(i);
			FlowWfleveVO nextWfVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			// The next level is stored on the bean before the DoCondition checks for this
			// operation run.
			bean.setNextwfVo(nextWfVo);
			if(nextWfVo != null){
				//获取选择按钮
				if (doCon.isDisOnlyOP(opVo)
						|| (bean.getTransferflag().trim().equals("1") && opVo
								.getWfleveid().trim().equals(
										opVo.getNextwfleveid().trim()))) {
					noSelectOpVec.clear();
					this.selectOpVec.clear();
					this.selectOpVec.add(opVo);
					log.debug(MessageFormat.format(Messages.getString("SelectOperate_8"), opVo.getWfoperateid()));
					break;
				}else{
					log.debug(MessageFormat.format(Messages.getString("SelectOperate_9"),opVo.getControlcond()));
					//是否为会签节点 
					String examinetag = infoVo.getExaminetag().trim();
					String wfType = nextWfVo.getWfleveType();
					// A countersign (type "17") target, when a department list and order are
					// stored, becomes the sequential operation marked "huiju" instead of being
					// offered directly; doShunxuBan builds its replacement after the loop.
					if (wfType.equals("17")
							&& (!"".equals(examineDept) && !"".equals(examineShunxu))) {
						log.debug(Messages.getString("SelectOperate_28"));
						shunxuflag = true;  
						shunOpVo = opVo;
						shunOpVo.setMethod("huiju");  
					} else if (doCon.ifFirstWfleve(infoVo, opVo)
							|| doCon.judgeNeedRemove(opVo)
							|| doCon.isDisCurop(opVo) || doCon.isEndOp(opVo)
							|| doCon.excecuteApp(bean, opVo)
							|| doCon.judgePassWfleve(opVo.getControlcond())
							|| !doCon.judgeExpression(opVo)
							|| doCon.isDisByIdea(opVo, bean.getWritevo())
							|| doCon.isDisBySign(opVo, bean.getWritevo())) {
						log.info(MessageFormat.format(Messages.getString("SelectOperate_11"), opVo.getWfoperatename()));
						continue;
					}else{
						// Operations that pass the filters but match judgeFieldSql are listed as
						// disabled.
						if(doCon.judgeFieldSql(opVo)){
							log.info(MessageFormat.format(Messages.getString("SelectOperate_13"), opVo.getWfoperatename()));
							noSelectOpVec.add(opVo);
							continue;
						}else{
							log.info(MessageFormat.format(Messages.getString("SelectOperate_14"), opVo.getWfoperatename()));
							//生成顺序办
							if (infoVo != null && !infoVo.getSuper().equals("")
									&& !infoVo.getDeptshunxu().equals("")
									&& !infoVo.getExaminedept().equals("")) {
								if (examinetag.equals("2")  
										&& (opVo.getControlcond().indexOf("SHUNXUBANBACK") != -1
												|| opVo.getEndsign().trim()
														.equals("1") || wfType
												.equals("2"))) {
									log.debug(Messages.getString("SelectOperate_29")); 
									shunxuflag = true; //顺序办
									//会签的时候保存此部门
									examineDept = infoVo.getExaminedept();
									examineShunxu = infoVo.getDeptshunxu();
									shunOpVo = opVo;
									continue;
								}
							}
						}
						selectOpVec.add(opVo);
					}
				}
			}
		}
		// If several operations qualify, shunOpVo holds the last one seen; only one sequential
		// operation is added, from the stored department values.
		if(shunxuflag){
			doShunxuBan(examineDept,examineShunxu,shunOpVo);
		}
	}
	
	/**
	 * 解决合并事项的操作
	 * @param wfOpVec
	 */
	public Vector<FlowWfoperateVO> doOpVec(Vector<FlowWfoperateVO> wfOpVec){
		// Builds a new list: operations whose next level is not cached are left out, and the
		// others are kept, replaced or expanded as below.
		Vector<FlowWfoperateVO> opVec = new Vector<FlowWfoperateVO>();
		for(int i=0;i<wfOpVec.size();i++){
			FlowWfoperateVO opVo = wfOpVec.elementAt(i);
			FlowWfleveVO nextWfVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			if(nextWfVo != null){
				//子流程(个人子流程)  操作合并
				if (nextWfVo.getWfleveType().trim().equals("2") 
						&& bean.getWritevo() != null
						&& !bean.getWritevo().getSuperfiletype().equals("")
						&& !bean.getFlowinfovo().getSubflowtag().equals("1")
						&& bean.getFlowinfovo().getExaminedept().equals("")) {
					//取出子流程的操作
					log.debug(Messages.getString("SelectOperate_30"));
					SubFlowTool tool = new SubFlowTool();
					Vector<FlowWfoperateVO> subOpVecAll = tool.getSubOp(bean
							.getFlowinfovo());
					opVec.addAll(subOpVecAll);
				} else if (nextWfVo.getWfleveType().equals("17")) {
					//会签的时候把  操作规则都看主子表的时候展示出来
					log.debug(Messages.getString("SelectOperate_31"));
					MerageRuleTool merageRuleTool = new MerageRuleTool();
					String merageRes = merageRuleTool.isAllMerage(bean
							.getFlowinfovo(), opVo, nextWfVo, null, "0");
					// Merge results "2" and "3" swap the operation for all operations of the
					// countersign level, record opId -> "id1,id2," in opMap so doMuch can
					// substitute it, and append that level's multi-level rule to muchRuleOp; if
					// that level has no operations, the original is kept.
					if (merageRes.equals("2") || merageRes.equals("3")) {
						Vector<FlowWfoperateVO> merageOpVec = CacheAdmin
								.getWfOp(nextWfVo.getWfleveid());
						if (merageOpVec != null && merageOpVec.size() > 0) {
							String merageOpIds = "";
							for (int j = 0; j < merageOpVec.size(); j++) {
								FlowWfoperateVO vo = merageOpVec.elementAt(j);
								merageOpIds += vo.getWfoperateid() + ",";
							}
							opVec.addAll(merageOpVec);
							opMap.put(opVo.getWfoperateid(), merageOpIds);
							String merageMuch = doMuch(nextWfVo);
							if (!merageMuch.equals("")) {
								if (muchRuleOp.equals("")) {
									muchRuleOp = merageMuch;
								} else {
									muchRuleOp += "," + merageMuch;
								}
							}
						} else {
							opVec.add(opVo);
						}
					} else {
						//进行多级审批的时候,单个用户进行批办会签时候使用
						String[] examineArr = new MerageRuleTool()
								.doHuiJuShunxu(bean.getFlowinfovo());
						examineDept = examineArr[0];
						examineShunxu = examineArr[1];
						opVec.add(opVo);
					}
				} else {
					opVec.add(opVo);
				}
			}
		}
		return opVec;
	}
	
	/**
	 * 顺序办
	 * @param examineDept
	 * @param deptShunxu
	 * @param wfopVo 会签的时候用的操作
	 *
	 */
	public void doShunxuBan(String examineDept,String deptShunxu,FlowWfoperateVO wfopVo){
		log.debug(MessageFormat.format(Messages.getString("SelectOperate_18"), examineDept));
		log.debug(MessageFormat.format(Messages.getString("SelectOperate_19"), deptShunxu));
		FlowWfoperateVO opVo = null;
		try {
			//开始节点　不执行不正常 
			if(examineDept != null && !examineDept.equals("")){ 
				opVo = new FlowWfoperateVO();
				// For a countersign operation the id gets the "|huiju" suffix and the new
				// operation points to that operation's level; otherwise it loops on the current
				// level.
				if(wfopVo!=null && wfopVo.getMethod().equals("huiju")){
					opVo.setWfoperateid("shunxubanid"+"|"+"huiju");
					opVo.setWfleveid(wfopVo.getWfleveid());
					opVo.setNextwfleveid(wfopVo.getWfleveid());
					opVo.setMethod(wfopVo.getMethod());
				}else{
					opVo.setWfoperateid("shunxubanid");
					opVo.setWfleveid(bean.getWfleveid());
					opVo.setNextwfleveid(bean.getWfleveid());
				
				}
				
				
				//顺序办姓名
				if(!deptShunxu.trim().equals("1")){
					examineDept = examineDept.substring(3);
					String writeUser = examineDept.substring(0,examineDept.indexOf("|$|"));
					String writeUserId = writeUser.substring(writeUser.indexOf("*")+1);
					String writeUserName = FlowUserTool.getUserName(writeUserId);
					opVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectOperate_20"),writeUserName));
					log.debug(MessageFormat.format(Messages.getString("SelectOperate_21"), opVo.getWfoperatename()));
				}else{
					// Order "1": the list is cut at the first ":", split on "|$|", and the part of
					// the first entry before "*" is the department whose full name is used; e.g.
					// "D1*U7|$|D2*U8:x" gives department "D1".
					if(deptShunxu.trim().equals("1")){
						int post = examineDept.indexOf(":");
						if(post != -1){
							examineDept = examineDept.substring(0,post);
						}
						String writeUserName = "";
						String[] writeUser = JStringToolkit.splitString(examineDept,"|$|");
						if(writeUser != null){
							String deptId = writeUser[0].substring(0,writeUser[0].indexOf("*"));
							writeUserName = FlowDeptTool.getAllDeptName(deptId);
						}
						opVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectOperate_22"),writeUserName));
						log.debug(MessageFormat.format(Messages.getString("SelectOperate_23"),opVo.getWfoperatename()));
					}
				}
				// Added last, so a parse failure in either branch leaves selectOpVec untouched.
				selectOpVec.add(opVo);
			}
		}catch (Exception e) {
			log.error("",e);
			log.error(MessageFormat.format(Messages.getString("SelectOperate_24")));
		}
	}
	
	/**
	 * 生成多级规则操作
	 * @return
	 */
	public String doMuch(FlowWfleveVO wfVo){
		// Without an "AND[" or "and[" marker, the whole level condition is returned unchanged.
		String con = wfVo.getWflevecond();
		if (con.indexOf("AND[") != -1 || con.indexOf("and[") != -1) {
			try {
				con = con.toUpperCase();
				// The text is upper-cased, then the part between the first "AND[" and the first
				// "]" is taken; each comma-separated id found in opMap is replaced by its merged
				// id list, e.g. "and[a,b]" gives "A,B" when neither is mapped.
				con = con.substring(con.indexOf("AND[") + 4, con.indexOf("]"));
				if (!con.equals("")) {
					String[] conArr = JStringToolkit.splitString(con, ",");
					for (int i = 0; i < conArr.length; i++) {
						if (opMap.containsKey(conArr[i])) {
							conArr[i] = opMap.get(conArr[i]);
						}
					}
					con = JStringToolkit.linkToString(conArr, ",");
				}
			} catch (Exception e) {
				log.error("", e);
			}
		}
		return con;
	}
	
	public void doOpSeq(String opSeq){
		// Orders selectOpVec and noSelectOpVec by the "|"-separated sequence opSeq; each list is
		// replaced only if the reordered list has the same size, e.g. selectable [B, A] with "A|B"
		// becomes [A, B], but with "A" alone stays [B, A]; operations sharing an id collapse to
		// one map entry.
		Vector<FlowWfoperateVO> selectSeqVec = new Vector<FlowWfoperateVO>();
		Vector<FlowWfoperateVO> noSelectSeqVec = new Vector<FlowWfoperateVO>();
		HashMap<String,FlowWfoperateVO> selectOpMap = new HashMap<String,FlowWfoperateVO>();
		HashMap<String,FlowWfoperateVO> noslectOpMap = new HashMap<String,FlowWfoperateVO>();
		if(selectOpVec!=null){
			for(int i=0;i<selectOpVec.size();i++){
				FlowWfoperateVO opVo = selectOpVec.elementAt(i);
				selectOpMap.put(opVo.getWfoperateid(), opVo);
			}
		}
		if(noSelectOpVec!=null){
			for(int i=0;i<noSelectOpVec.size();i++){
				FlowWfoperateVO opVo = noSelectOpVec.elementAt(i);
				noslectOpMap.put(opVo.getWfoperateid(), opVo);
			}
		}
		String[] opSeqArr = JStringToolkit.splitString(opSeq, "|");
		if(opSeqArr!=null){
			for(int i=0;i<opSeqArr.length;i++){
				if(selectOpMap.containsKey(opSeqArr[i])){
					selectSeqVec.add(selectOpMap.get(opSeqArr[i]));
				}else if(subOpVo.getWfoperateid().equals(opSeqArr[i])){//如果是流程不会出现子流程
					selectSeqVec.addAll(subOpVec);					
				}
			}
			for(int i=0;i<opSeqArr.length;i++){
				if(noslectOpMap.containsKey(opSeqArr[i])){
					noSelectSeqVec.add(noslectOpMap.get(opSeqArr[i]));
				}
			}
		}
		if(selectSeqVec.size() == selectOpVec.size()){
			selectOpVec = selectSeqVec;
		}
		if(noSelectSeqVec.size()==noSelectOpVec.size()){
			noSelectOpVec = noSelectSeqVec;
		}
	}

	//-------------------------------------------------
	//Gets and sets
	//-------------------------------------------------
	public Vector<FlowWfoperateVO> getSelectOpVec() {
		return selectOpVec;
	}
	public void setSelectOpVec(Vector<FlowWfoperateVO> selectOpVec) {
		this.selectOpVec = selectOpVec;
	}
	public Vector<FlowWfoperateVO> getNoSelectOpVec() {
		return noSelectOpVec;
	}
	public void setNoSelectOpVec(Vector<FlowWfoperateVO> noSelectOpVec) {
		this.noSelectOpVec = noSelectOpVec;
	}
}
