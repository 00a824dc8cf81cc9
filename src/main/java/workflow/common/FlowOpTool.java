package workflow.common;

import workflow.cache.CacheAdmin;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 步骤工具类
 * </p>
 */

public class FlowOpTool {

	/**
	 * 获取步骤类
	 * 
	 * @param opId
	 *            步骤id
	 * @param opName
	 *            步骤名称
	 * @param wfleveid
	 * @return
	 */
	public static FlowWfoperateVO getOpVo(String opId, String opName, String wfleveid) {
		// A null or empty opId returns this empty VO, never null.
		FlowWfoperateVO opVo = new FlowWfoperateVO();

		// 若步骤id不为空 则从缓存获取该步骤信息 缓存中没有则新建
		if (opId != null && !opId.equals("")) {
			opVo = CacheAdmin.getOperateVO(opId);
			// A step missing from the cache gets a placeholder whose next step id is its own
			// wfleveid.
			if (opVo == null) {
				opVo = new FlowWfoperateVO();
				opVo.setWfoperateid(opId);
				opVo.setWfoperatename(opName);
				opVo.setWfleveid(wfleveid);
				opVo.setNextwfleveid(wfleveid);
			}
		}
		return opVo;
	}

}
