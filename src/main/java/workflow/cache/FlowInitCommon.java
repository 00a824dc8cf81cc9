/*
 * Runs the shared start-up sequence for the workflow system. It loads the given configuration file
 * into the PorpOperate singleton's cache and sets the lock parameters. It then fills the static
 * WBaseSymbol fields: page paths, database service, flow and business data source aliases, and
 * database type. Finally it asks the cache service whether caching is on and, if so, loads every
 * workflow into CacheAdmin. Callers set WBaseSymbol.oscachePath before calling initFlow; here that
 * path is only logged. The file must be cached first, because the lock setup and the FLOW_DBSOURCE
 * and BUSINESS_DBSOURCE lookups all read from it.
 */
package workflow.cache;

import com.workflow.service.sys.FlowSysProp;

import java.util.Map;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.locker.auxil.LockerAdmin;
import workflow.service.DBFactory;
import workflow.service.factory.SysConfigTool;
import workflow.service.using.CacheServiceUsing;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 共通初始化
 * </p>
 */

public class FlowInitCommon {
	/**
	 * 日志
	 */
	private LogHelper log = new LogHelper(FlowInitCommon.class);

	/**
	 * 初始化电子工作流管理系统
	 * 
	 * @param fileName 工作流配置文件
	 */
	@SuppressWarnings("unchecked")
	public void initFlow(String fileName) {
		log.debug("fileName=" + fileName);

		// setFilePath has to come before writeCache, since writeCache loads whatever file the
		// singleton currently points at.
		PorpOperate porp = PorpOperate.getInstance();
		porp.setFilePath(fileName);
		porp.writeCache();
		// 业务锁参数 (workflow.locker 等) 取自配置文件
		new LockerAdmin().initLockParameters();

		WBaseSymbol.expJsp = "/product/workflow/jsp/disExp.jsp";
		WBaseSymbol.selectRole = "/product/workflow/jsp/selectRole.jsp";
		WBaseSymbol.selectOp = "/product/workflow/jsp/selectOperate.jsp";
		WBaseSymbol.selectPeople = "/product/workflow/jsp/selectPeople.jsp";
		WBaseSymbol.selectfreeuser = "/product/workflow/jsp/tree/selectUser.jsp";

		WBaseSymbol.dbService = DBFactory.getDBServiceIns();

		// The alternative service is requested only when the default one is absent; when dbService
		// is set, newDbService keeps its previous value.
		if (WBaseSymbol.dbService == null) {
			WBaseSymbol.newDbService = DBFactory.getNewDBServiceIns();
		}
		// The factory's alias is the default, and the FLOW_DBSOURCE entry below overrides it only
		// when it is present and not an empty string.
		WBaseSymbol.dbSource = DBFactory.getFlowDBSource();
		log.debug("workflow.dbsource==" + WBaseSymbol.dbSource);

		// 判断系统主要配置项 流程数据库别名 业务数据库别名 是否存在配置信息
		Map propMap = porp.getProp();
		Object flowDbSource = propMap.get("FLOW_DBSOURCE");
		if (flowDbSource != null && !flowDbSource.toString().equals("")) {
			WBaseSymbol.dbSource = flowDbSource.toString();
		}
		// When BUSINESS_DBSOURCE is missing or empty, busiDbSource is left as it was rather than
		// cleared.
		Object businessSource = propMap.get("BUSINESS_DBSOURCE");
		if (businessSource != null && !businessSource.toString().equals("")) {
			WBaseSymbol.busiDbSource = businessSource.toString();
		}
		// 数据库类型, OverTimeHandle 按此 (ORACLE/DB2/SQLSERVER/MYSQL) 选择语句
		WBaseSymbol.DB_TYPE = new SysConfigTool().getPropVal(FlowSysProp.DEFAULT_SYSID, FlowSysProp.DB_TYPE).toUpperCase();

		log.debug(MessageFormat.format("缓存配置文件路径:{0}", WBaseSymbol.oscachePath));

		log.debug("缓存配置文件路径:" + WBaseSymbol.oscachePath);
		// 由缓存服务决定是否开启缓存功能
		
		   CacheServiceUsing generalAdmin =new CacheServiceUsing(FlowSysProp.DEFAULT_SYSID);
		   // The cache flag is re-read from the cache service on every initFlow call, so a second
		   // call can turn caching off as well as on.
		   WBaseSymbol.oscache = generalAdmin.isOpenCache();
		   
		 if (WBaseSymbol.oscache) {
			// 将工作流对象放入cache 中
			CacheAdmin.getInstance().putAllWorkflowToCache();
		}
	}
}
