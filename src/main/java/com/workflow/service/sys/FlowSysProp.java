/*
 * Holds the string keys used as PROP_ID values in FLOW_SYS_CONFIG, the codes for how a service is
 * provided, and a table of default implementation class names per service key. The members are
 * public static fields without final.
 */
package com.workflow.service.sys;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统配置项标识（FLOW_SYS_CONFIG.PROP_ID）与服务类型。
 */
public class FlowSysProp {

	/** 默认系统标识 */
	public static String DEFAULT_SYSID = "workflow";

	/** 组织机构服务 */
	public static String ORG_SERVICE = "ORG_SERVICE";
	/** 缓存服务 */
	public static String CACHE_SERVICE = "CACHE_SERVICE";
	/** 字符转换服务 */
	public static String CONVERT_SERVICE = "CONVERT_SERVICE";
	/** 主键服务 */
	public static String ID_SERVICE = "ID_SERVICE";
	/** 服务类型 */
	public static String SERVICE_TYPE = "SERVICE_TYPE";
	/** 数据库类型 */
	public static String DB_TYPE = "DB_TYPE";
	/** 提醒方式 id,name;id,name */
	public static String REMIND_TYPE = "REMIND_TYPE";
	/** 是否维护查询权限 */
	public static String IS_SEARCH = "IS_SEARCH";
	/** 意见类型是否按流程排序 */
	public static String IDEA_ORDER = "IDEA_ORDER";
	/** 收回时是否删除意见 */
	public static String IDEA_CNACEL = "IDEA_CNACEL";
	/** 不继承的属性 */
	public static String ATTR_NOHERIT = "ATTR_NOHERIT";

	/** 服务类型：Spring 服务 */
	public static String LOCAL_SERVICE_TYPE = "1";
	/** 服务类型：http 服务 */
	public static String REST_SERVIVE_TYPE = "2";
	/** 服务类型：本地类 */
	public static String LOCAL_CLASS_TYPE = "3";

	/** 没有配置类名时使用的本地实现 */
	public static Map<String, String> localSerivceImpMap = new HashMap<String, String>();

	static {
		// Filled once when the class loads. Only ID_SERVICE and CONVERT_SERVICE get a default
		// class here, so looking up any other key in this map returns null.
		localSerivceImpMap.put(ID_SERVICE, "workflow.service.imp.GenIdImpl");
		localSerivceImpMap.put(CONVERT_SERVICE, "workflow.service.imp.ConvertServiceImpl");
	}
}
