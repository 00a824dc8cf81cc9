/*
 * Lets a custom class choose the participants for an operation bound. Built-in bound ids stop
 * routing with an exception. Any other bound id is looked up in FLOW_BOUND, and its name, or
 * failing that its id, is used to find an extension class in the parsed configuration.
 * DelegationEXE runs that class, and its string result becomes a node tree for DoStation. An empty
 * result or any failure inside ends in a FlowRuntimeException.
 */
package workflow.dept.state.common;

import java.util.HashMap;
import java.util.Iterator;

import workflow.common.LogHelper;
import workflow.common.ParseXml;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowBoundOP;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.delegation.DelegationEXE;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowBoundVO;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>
 *  workflow.dept.state.common.CustomState是前事件接管处理。<br>
 *      内置的操作边界不能由前事件进行操作。对于自定义的操作边界，从配置中取得对应的扩展类，
 * 由workflow.ext.delegation.DelegationEXE.execution(String filterClass,ParameterBean
 * bean)执行。<br>
 * 扩展类会返回一个字符串,这个字符串的格式为： deptId*userId|$|deptId*userId:deptId*userId|$|deptId*userId
 * ，这种格式与系统指定的参与者设置是一样的。<br>
 * </p>
 *
 */
public class CustomState implements DeptState {
	private LogHelper log = new LogHelper(CustomState.class);

	private ParameterBean bean = new ParameterBean();

	public CustomState(ParameterBean bean) {
		this.bean = bean;
	}

	@Override
	public void handlePush(DeptContext c) {
		FlowWfoperateVO operateVo = bean.getOpVo();
		// Trimmed before the string comparisons below, so " 5" counts as built-in.
		String curBoundId = operateVo.getBound().trim();

		log.debug(MessageFormat.format(Messages.getString("CustomState_0"), curBoundId));
		// 如果是内置的操作边界那么执行中止操作，否则执行前事件接管处理
		if (curBoundId.equals("1") || curBoundId.equals("2")
				|| curBoundId.equals("3") || curBoundId.equals("4")
				|| curBoundId.equals("5") || curBoundId.equals("6")
				|| curBoundId.equals("7") || curBoundId.equals("8")
				|| curBoundId.equals("10") || curBoundId.equals("11")
				|| curBoundId.equals("9")) {
			// The comparison is by string. "03" is not equal to "3", so it goes to doState like
			// any custom id such as "12".
			throw new FlowRuntimeException(
					Messages.getString("CustomState_1"));
		} else {
			this.doState();
		}
	}

	@Override
	public void doState() {
		log.debug(Messages.getString("CustomState_2"));
		// 操作的边界ID
		FlowWfoperateVO operateVo = bean.getOpVo();
		String bound = operateVo.getBound().trim();

		FlowBoundOP boundOp = FlowBoundOP
				.getOperateTable(WBaseSymbol.dbSource);
		// The bound id has its single quotes doubled before it is put into the quoted SQL literal.
		FlowBoundVO boundVo = boundOp
				.findOnlyOne(MessageFormat.format("select ID,BOUNDNAME,STATE,FLAG from FLOW_BOUND where ID=''{0}''",
						bound.replace("'", "''")));
		ParseXml parse = new ParseXml();
		HashMap map = null;
		// If no FLOW_BOUND row is found, the method returns without pushing any state and without
		// raising an error.
		if (boundVo != null) {
			// The lookup uses the bound name first and falls back to the raw bound id when nothing
			// is configured under the name.
			map = parse.getClassMethod(boundVo.getBoundname());
			if (map == null) {
				map = parse.getClassMethod(bound);
			}
			if (map != null) {
				// Only the first key the iterator returns is used. With several keys in this
				// HashMap, which one comes first is unspecified.
				Iterator itor = map.keySet().iterator();
				if (itor.hasNext()) {
					String parseClassStr = itor.next().toString();
					log.info(MessageFormat.format(Messages.getString("CustomState_3"), parseClassStr));

					// An empty class name is configured as an error.
					if (parseClassStr.equals("")) {
						throw new FlowRuntimeException(
								Messages.getString("CustomState_7"));
					} else {
						log.info(MessageFormat.format(Messages.getString("CustomState_4"), parseClassStr));
						try {
							// The extension class's result is expected as text in the
							// deptId*userId|$| format that NodeTool.toNode reads.
							Object obj = DelegationEXE.execution(parseClassStr,
									bean);
							Node node = new Node();
							// A null result leaves an empty node. With no children, that leads to
							// the CustomState_5 exception.
							if (obj != null) {
								node = NodeTool.toNode(obj.toString());// 只是运用NodeTool的toNode方法将字符串转换为树形节点。
							}
							if (node.getChildCount() > 0) {
								DoStation stationIns = new DoStation(bean);
								// Passes false to DoStation, where the applicant path passes true.
								stationIns.doStation(node, false);
							} else {
								throw new FlowRuntimeException(MessageFormat
										.format(Messages
												.getString("CustomState_5"),
												boundVo.getBoundname()));
							}
						} catch (FlowRuntimeException e) {
							// Rethrows its own exceptions unchanged, including the CustomState_5
							// one thrown in this try. Any other exception becomes CustomState_6.
							log.error(e);
							throw e;
						} catch (Exception e) {
							log.error(e);
							throw new FlowRuntimeException(
									Messages.getString("CustomState_6"));
						}
					}
				}
			}
		}
	}
}
