/*
 * Copies the current work item's write record into a new record with a fresh id and stattag "4".
 * Its insert is queued on the FlowBean's pending SQL list rather than executed here.
 */
package workflow.flow.tool;

import java.util.Vector;

import workflow.common.GenId;
import workflow.common.WBaseSymbol;
import workflow.flow.state.FlowBean;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWriteVO;

public class KeepFlowWrite {

	private ParameterBean bean = new ParameterBean();
	
	private FlowBean flowbean = new FlowBean();
	
	public KeepFlowWrite(ParameterBean bean,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	public void keepWrite()
	{
		String workitemid = bean.getWorkitemid();
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		// An empty id means no record was found for the work item, so nothing is queued.
		if(!writeVo.getId().equals(""))
		{
			writeVo.setId(GenId.getGenId().getId());
			writeVo.setWorkflowinfoid(writeVo.getId());
			writeVo.setStattag("4");
			String sql = FlowWriteTool.getInserSql(writeVo);
			Vector<String[]> vec = flowbean.getVecSql();
			// The statement is only appended to a list that already holds entries; with a null or
			// empty list the copy is dropped.
			if(vec!=null && vec.size()>0)
			{
				vec.add(new String[]{WBaseSymbol.dbSource,sql});
				flowbean.setVecSql(vec);
			}
		}
	}
}
