/*
 * Files a resolved participant tree for the current route into the ParameterBean passed to the
 * constructor. doStation checks the route id and the tree, stamps the tree with the route and next
 * direction, and asks isBreak whether the user must choose before going on. It then stores the
 * tree, keyed by the route VO, in one of four bean maps picked by target (department or user) and
 * the "sub" flag. isMuch supports isBreak by counting departments and users. Errors are recorded
 * in the bean's exception field and also thrown.
 */
package workflow.dept.state;

import java.util.HashMap;

import workflow.common.LogHelper;
import workflow.dept.tool.Node;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class DoStation {
	private LogHelper log=new LogHelper(DoStation.class);
	
	/**
	 * The constructor replaces this instance, and every read and write in the class goes through
	 * the shared bean.
	 */
	private ParameterBean bean=new ParameterBean();
	
	
	public DoStation(ParameterBean bean){
		this.bean=bean;
	}
	
	/**
	 * 处理完用户后，将树按当前路由存入对应的部门或用户map
	 * 
	 * @param treeNode 树
	 * @param isQuery  强制选取对象或用户
	 */
	public void doStation(Node treeNode , boolean isQuery){
		
		FlowWfoperateVO opVo = bean.getOpVo();//路径VO
		
		// The literal "undefined" marks a route with no usable id, which the final else rejects.
		if(!opVo.getWfoperateid().equals("undefined")){//路径ID有效
			log.info("处理完用户后当前的路由ID:"+opVo.getWfoperateid());
			
			// An exception already recorded in the bean, a null tree or a tree with no departments
			// stops here. The message is stored in the bean before the throw, so callers reading
			// the bean see it as well.
			if(!bean.getException().equals("")||treeNode==null||treeNode.getChildCount()<=0){
				bean.setException(Messages.getString("DoStation_10"));
				throw new FlowRuntimeException(Messages.getString("DoStation_10"));
			}
			
			// right starts false and is switched on below only when the next direction has isedit
			// "1".
			treeNode.setOpVo(opVo);//opvo
			treeNode.setNextWfVo(bean.getNextwfVo());//wfleve
			treeNode.setRight(false);
			
			
			//1.判断是否选取对象使用
			if(this.isBreak(opVo ,treeNode,isQuery)){
				//设置分支标志
				bean.setBreakflag("1");
			}
			
			//如果流向配置为允许用户书写面板，则将right变为true
			
			if(bean.getNextwfVo().getIsedit().equals("1")){//是否允许书写面板
				treeNode.setRight(true);
			}
			
			log.debug(MessageFormat.format(Messages.getString("DoStation_0"),treeNode.getChildCount()));
			
			// Target "1" files the tree as departments and "2" or "3" as users; any other target
			// leaves it stamped but stored in no map.
			String target = opVo.getTarget().trim();
			log.info("涉及对象："+target);
			if(target.equals("1")){//部门
				treeNode.setType("dept");
				//判断是否填了subflag ,是则存到sublflow中
				log.debug(Messages.getString("DoStation_1"));
				log.debug(MessageFormat.format("sub flag:{0}", opVo.getFlag()));
				// The "sub" flag selects the subflow map instead of the selection map. The map is
				// fetched, updated and set back on the bean, and keying by opVo means a later call
				// for an equal route replaces the earlier tree.
				if(opVo.getFlag().equals("sub")){
					log.debug(Messages.getString("DoStation_2"));
					HashMap<FlowWfoperateVO , Node> subdeptMapTemp = bean.getSubflowdeptmap();
					
					subdeptMapTemp.put(opVo , treeNode);
					
					bean.setSubflowdeptmap(subdeptMapTemp);
				}else{
					log.debug(Messages.getString("DoStation_4"));
					HashMap<FlowWfoperateVO , Node> deptMapTemp = bean.getSelectdeptmap();
					
					deptMapTemp.put(opVo , treeNode);
					
					bean.setSelectdeptmap(deptMapTemp);
					
				}
			}else if(target.equals("2") ||target.equals("3") ){//用户
				treeNode.setType("user");
				if(opVo.getFlag().equals("sub")){
					log.debug(Messages.getString("DoStation_6"));
					HashMap<FlowWfoperateVO , Node> subusermap  = bean.getSubflowusermap();
					subusermap.put(bean.getOpVo() , treeNode);
					bean.setSubflowusermap(subusermap);
				}else{
					log.debug(Messages.getString("DoStation_7"));
					HashMap<FlowWfoperateVO , Node> selectusermap  = bean.getSelectusermap();
					selectusermap.put(bean.getOpVo() , treeNode);
					bean.setSelectusermap(selectusermap);
				}
			}
			
			log.debug(Messages.getString("DoStation_11"));
		}else{
			// The bean carries this message as well as the thrown exception.
			bean.setException("路由ID为undefined,请联系管理员");
			throw new FlowRuntimeException("路由ID为undefined,请联系管理员");
		}
	}
	
	/**
	 * 判断是否需要阻塞以选取对象或用户
	 * @param opVo 路径VO
	 * @param treeNode 人员树
	 * @param isQuery 强制选取对象或用户
	 * @return BOOL
	 */
	private boolean isBreak(FlowWfoperateVO opVo ,Node treeNode , boolean isQuery){
		// Branches are tried in order and the first match decides: ismucheck first, then the
		// single-route case (isedit "0" or ismucheck "0"), then isedit "1" with a TARGET control
		// condition. Anything else does not block.
		boolean isBreak = false;
		
		FlowWfleveVO nextVo = bean.getNextwfVo();
		
		String muchStart = opVo.getIsmucheck().trim();
		
		String isEdit = nextVo.getIsedit().trim();
		
		String con = opVo.getControlcond();
		
		// ismucheck "1" or "7" always blocks, whatever the tree holds.
		if(muchStart.equals("1") ||muchStart.equals("7") ){
			isBreak = true;//设置需要阻塞
		}else if(isEdit.equals("0") || muchStart.equals("0") ){//如果路由配置为单一
			
			String target = opVo.getTarget().trim();
			
			// For a department target a block needs more than one department: two departments
			// block, one does not.
			if(target.equals("1")){//部门
				//如果节点中有多个部门就需要选取对象
				if(treeNode.getChildCount()>1){
					isBreak =true;
				}
			}else{
				// A user target goes to isMuch only when it is "3", or when it is "2" with a
				// control condition containing TARGET.
				if( (target.equals("2") && opVo.getControlcond() != null
							&& opVo.getControlcond().indexOf("TARGET") != -1) || target.equals("3")){
					//如果有多个部门，或有多个人，则需要选取人
					if(isMuch(treeNode)){
						isBreak =true;
					}
				}
			}
		}else if(isEdit.equals("1")&&con!=null&&con.indexOf("TARGET")!=-1){
			//如果流向配置为全流向，则直接进行选择用户
			isBreak =true;
		}
		return isBreak;
	}
	/**
	 * 判断树中是否有多个部门或第一个部门中有多个人
	 * @param treeNode 树
	 * @return boolean
	 */
	private boolean isMuch(Node treeNode ){
		boolean flag = false;
		// More than one department is enough on its own to return true.
		if(treeNode.getChildCount()>1 ){
			flag =true;
		}else{
			// doStation has already rejected trees without departments, so a first child exists.
			// One department with three users gives true, and one with a single user gives false.
			Node deptNode = (Node)treeNode.getFirstChild();
			if(deptNode.getChildCount()>1){
				flag = true ;
			}
		}
		return  flag;
	}
	
}
