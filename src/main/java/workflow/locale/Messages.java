/*
 * Turns message keys into localized text through one ResourceBundle. The bundle is loaded from the
 * base name workflow.locale.messages for the JVM default locale when the class is initialized.
 * Callers pass one of the String constants below to getString, which looks the key up in that
 * shared bundle. It returns the stored text, or the key framed by exclamation marks when no bundle
 * in the chain has an entry. The constants hold only key strings, and the class keeps no mutable
 * state. The only ordering concern is that the bundle is loaded once, on first initialization, not
 * on each lookup.
 */
package workflow.locale;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A non-instantiable holder for the lookup method and the key names. Every field and method is
 * static, so callers write Messages.getString(Messages.SOME_KEY) and never need an instance.
 */
public class Messages { 
	/**
	 * A dotted base name: ResourceBundle resolves it either as a class workflow.locale.messages or
	 * as the resource workflow/locale/messages.properties. Locale-specific variants such as
	 * messages_fr_FR are tried first when the default locale matches. Changing this string points
	 * every lookup at a different bundle family.
	 */
	private static final String BUNDLE_NAME = "workflow.locale.messages"; //$NON-NLS-1$

	/**
	 * Loaded once during class initialization with whatever Locale.getDefault() returns at that
	 * moment, so a later Locale.setDefault does not change which translations getString serves.
	 * The two-argument getBundle searches with the class loader of Messages. If no bundle for the
	 * base name exists, getBundle throws MissingResourceException here and initialization fails
	 * with ExceptionInInitializerError. Later uses then fail with NoClassDefFoundError instead of
	 * reaching the fallback in getString.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME, Locale.getDefault());

	/**
	 * A private constructor stops code outside this class from creating instances or subclassing
	 * it; nothing here needs an object.
	 */
	private Messages() {
	}
	/**
	 * Returns the localized message for the key, or the key wrapped in '!' when it is missing.
	 */
	public static String getString(String key) {
		// Only the bundle lookup sits in the try, and only MissingResourceException for an absent
		// key is turned into a marker string. A null key makes ResourceBundle.getString throw
		// NullPointerException, which is not caught and reaches the caller.
		try {
			// The lookup walks the bundle's parent chain. With a default locale of de_DE it checks
			// messages_de_DE, then messages_de, then the base messages bundle, and returns the
			// first value found. If the bundle is class-based and the value is not a String, the
			// resulting ClassCastException also propagates.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// Because key is a String, '!' + key is string concatenation, not char arithmetic. A
			// key such as "CalTime_3" absent from the whole chain yields "!CalTime_3!". A missing
			// translation therefore shows up visibly in the text the caller builds instead of
			// throwing.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Part1 Public Module
	 */
	//ocx/WSService.JAVA
	public static final String WSSERVICE_0 = "WSService_0";
	// ocx/ForOutUse
	public static final String FOROUTUSE_0 = "ForOutUse_0";
	/**
	 * These constants are compile-time constant Strings, so javac copies each literal into every
	 * class that reads it. Changing a value here reaches callers only after they are recompiled.
	 * Reading a constant alone neither initializes Messages nor loads the bundle; only a call such
	 * as getString does.
	 */
	public static final String FOROUTUSE_1 = "ForOutUse_1";
	/**
	 * The bundle is searched for the literal, not the Java name: getString(FOROUTUSE_2) looks up
	 * the mixed-case "ForOutUse_2". ResourceBundle keys are case sensitive, so an entry spelled
	 * "FOROUTUSE_2" would not match, and the caller would get "!ForOutUse_2!".
	 */
	public static final String FOROUTUSE_2 = "ForOutUse_2";
	/**
	 * The ForOutUse keys run 0 to 3, four entries, and each suffix equals its constant's suffix.
	 * That lets a translator check a properties file against this list by counting.
	 */
	public static final String FOROUTUSE_3 = "ForOutUse_3";
	// ocx\WorkFlowServlet
	public static final String WORKFLOWSERVLET_0 = "WorkFlowServlet_0";
	/**
	 * The WorkFlowServlet keys run 0 to 4, five entries. Adding a sixth means declaring a constant
	 * with the value "WorkFlowServlet_5" and adding that exact key to the bundle. Until the bundle
	 * has it, lookups return "!WorkFlowServlet_5!".
	 */
	public static final String WORKFLOWSERVLET_1 = "WorkFlowServlet_1";
	public static final String WORKFLOWSERVLET_2 = "WorkFlowServlet_2";
	public static final String WORKFLOWSERVLET_3 = "WorkFlowServlet_3";
	public static final String WORKFLOWSERVLET_4 = "WorkFlowServlet_4";
	// ocx/InitParameterBean
	public static final String INITPARAMETERBEAN_0 = "InitParameterBean_0";
	// ocx/StartWorkFlow
	public static final String STARTWORKFLOW_0 = "StartWorkFlow_0";
	/**
	 * StartWorkFlow has two keys, 0 and 1. A translation file for the default locale that defines
	 * only StartWorkFlow_0 still serves StartWorkFlow_1 from the base bundle through the parent
	 * chain.
	 */
	public static final String STARTWORKFLOW_1 = "StartWorkFlow_1";
	// ocx/ParameterBean 
	public static final String PARAMETERBEAN_0 = "ParameterBean_0";
	/**
	 * The ParameterBean keys run 0 to 5, six entries. For example, getString(PARAMETERBEAN_5)
	 * reads "ParameterBean_5", and each lookup is independent of the others in the group.
	 */
	public static final String PARAMETERBEAN_1 = "ParameterBean_1";
	public static final String PARAMETERBEAN_2 = "ParameterBean_2";
	public static final String PARAMETERBEAN_3 = "ParameterBean_3";
	public static final String PARAMETERBEAN_4 = "ParameterBean_4";
	public static final String PARAMETERBEAN_5 = "ParameterBean_5";
	//ocx/ConvertFactory
	public static final String CONVERTFACTORY_0 = "ConvertFactory_0";
	//ocx/LsnrServlet
	public static final String LSNRSERVLET_0 = "LsnrServlet_0";
	/**
	 * LsnrServlet has two keys, and the name is used in the key exactly as spelled here.
	 */
	public static final String LSNRSERVLET_1 = "LsnrServlet_1";
	//ocx\ConfigObj
	public static final String CONFIGOBJ_0 = "ConfigObj_0";
	//ocx/CalTime
	public static final String CALTIME_0 = "CalTime_0";
	/**
	 * The CalTime keys run 0 to 6, seven entries. If the bundle lacks CalTime_4, only text built
	 * from that key shows the framed form "!CalTime_4!"; CalTime_5 and the rest still resolve
	 * normally.
	 */
	public static final String CALTIME_1 = "CalTime_1";
	public static final String CALTIME_2 = "CalTime_2";
	public static final String CALTIME_3 = "CalTime_3";
	public static final String CALTIME_4 = "CalTime_4";
	public static final String CALTIME_5 = "CalTime_5";
	public static final String CALTIME_6 = "CalTime_6";
	//ocx/TimeAtomic
	public static final String TIMEATOMIC_0 = "TimeAtomic_0";
	//ocx/OverNoticeTool
	public static final String OVERNOTICETOOL_0 = "OverNoticeTool_0";
	//ocx/OverTimeRemind
	public static final String OVERTIMEREMIND_0 = "OverTimeRemind_0";
	/**
	 * OverTimeRemind has three keys, 0 to 2. "OverTimeRemind_1" and "RemindTool_1" are separate
	 * bundle entries even though the prefixes share a word; lookup matches the whole key, never
	 * part of it.
	 */
	public static final String OVERTIMEREMIND_1 = "OverTimeRemind_1";
	public static final String OVERTIMEREMIND_2 = "OverTimeRemind_2";
	//ocx\RemindTool.
	public static final String REMINDTOOL_0 = "RemindTool_0";
	/**
	 * The RemindTool keys run 0 to 4, five entries.
	 */
	public static final String REMINDTOOL_1 = "RemindTool_1";
	public static final String REMINDTOOL_2 = "RemindTool_2";
	public static final String REMINDTOOL_3 = "RemindTool_3";
	public static final String REMINDTOOL_4 = "RemindTool_4";
	//ocx/OverTask
	public static final String OVERTASK_0 = "OverTask_0";
	/**
	 * The OverTask keys run 0 to 8, nine entries, numbered without gaps.
	 */
	public static final String OVERTASK_1 = "OverTask_1";
	public static final String OVERTASK_2 = "OverTask_2";
	public static final String OVERTASK_3 = "OverTask_3";
	public static final String OVERTASK_4 = "OverTask_4";
	public static final String OVERTASK_5 = "OverTask_5";
	public static final String OVERTASK_6 = "OverTask_6";
	public static final String OVERTASK_7 = "OverTask_7";
	public static final String OVERTASK_8 = "OverTask_8";
	/**
	 * JS_Utils/DoRoleChoice		 
	 */
	public static final String DOROLECHOICE_0 = "DoRoleChoice_0";
	/**
	 * This group sits under a Javadoc block rather than a line comment, but it declares key
	 * strings like the others. It has sixteen keys, 0 to 15. "DoRoleChoice_1" and
	 * "DoRoleChoice_10" are different keys, because a prefix never matches.
	 */
	public static final String DOROLECHOICE_1 = "DoRoleChoice_1";
	public static final String DOROLECHOICE_2 = "DoRoleChoice_2";
	public static final String DOROLECHOICE_3 = "DoRoleChoice_3";
	public static final String DOROLECHOICE_4 = "DoRoleChoice_4";
	public static final String DOROLECHOICE_5 = "DoRoleChoice_5";
	public static final String DOROLECHOICE_6 = "DoRoleChoice_6";
	public static final String DOROLECHOICE_7 = "DoRoleChoice_7";
	public static final String DOROLECHOICE_8 = "DoRoleChoice_8";
	public static final String DOROLECHOICE_9 = "DoRoleChoice_9";
	/**
	 * Two-digit suffixes start here. The bundle entry must read "DoRoleChoice_10" with no zero
	 * padding, since the literal has none.
	 */
	public static final String DOROLECHOICE_10 = "DoRoleChoice_10";
	public static final String DOROLECHOICE_11 = "DoRoleChoice_11";
	public static final String DOROLECHOICE_12 = "DoRoleChoice_12";
	public static final String DOROLECHOICE_13 = "DoRoleChoice_13";
	public static final String DOROLECHOICE_14 = "DoRoleChoice_14";
	public static final String DOROLECHOICE_15 = "DoRoleChoice_15";
	//JS_Utils/SelectOption
	public static final String SELECTOPTION_0 = "SelectOption_0";
	//JS_Utils/DoCondition
	public static final String DOCONDITION_0 = "DoCondition_0";
	/**
	 * The DoCondition keys run 0 to 7, eight entries.
	 */
	public static final String DOCONDITION_1 = "DoCondition_1";
	public static final String DOCONDITION_2 = "DoCondition_2";
	public static final String DOCONDITION_3 = "DoCondition_3";
	public static final String DOCONDITION_4 = "DoCondition_4";
	public static final String DOCONDITION_5 = "DoCondition_5";
	public static final String DOCONDITION_6 = "DoCondition_6";
	public static final String DOCONDITION_7 = "DoCondition_7";
	//JS_Utils/SelectOperate
	public static final String SELECTOPERATE_0 = "SelectOperate_0";
	/**
	 * SelectOperate has thirty-two keys, 0 to 31. For example, getString(SELECTOPERATE_31) looks
	 * up "SelectOperate_31" and returns its text or "!SelectOperate_31!".
	 */
	public static final String SELECTOPERATE_1 = "SelectOperate_1";
	public static final String SELECTOPERATE_2 = "SelectOperate_2";
	public static final String SELECTOPERATE_3 = "SelectOperate_3";
	public static final String SELECTOPERATE_4 = "SelectOperate_4";
	public static final String SELECTOPERATE_5 = "SelectOperate_5";
	public static final String SELECTOPERATE_6 = "SelectOperate_6";
	public static final String SELECTOPERATE_7 = "SelectOperate_7";
	public static final String SELECTOPERATE_8 = "SelectOperate_8";
	public static final String SELECTOPERATE_9 = "SelectOperate_9";
	public static final String SELECTOPERATE_10 = "SelectOperate_10";
	public static final String SELECTOPERATE_11 = "SelectOperate_11";
	public static final String SELECTOPERATE_12 = "SelectOperate_12";
	public static final String SELECTOPERATE_13 = "SelectOperate_13";
	public static final String SELECTOPERATE_14 = "SelectOperate_14";
	public static final String SELECTOPERATE_15 = "SelectOperate_15";
	public static final String SELECTOPERATE_16 = "SelectOperate_16";
	public static final String SELECTOPERATE_17 = "SelectOperate_17";
	public static final String SELECTOPERATE_18 = "SelectOperate_18";
	public static final String SELECTOPERATE_19 = "SelectOperate_19";
	/**
	 * The SelectOperate numbering continues with no gaps past 20, so the suffix of a constant
	 * always equals the count of keys before it in this group.
	 */
	public static final String SELECTOPERATE_20 = "SelectOperate_20";
	public static final String SELECTOPERATE_21 = "SelectOperate_21";
	public static final String SELECTOPERATE_22 = "SelectOperate_22";
	public static final String SELECTOPERATE_23 = "SelectOperate_23";
	public static final String SELECTOPERATE_24 = "SelectOperate_24";
	public static final String SELECTOPERATE_25 = "SelectOperate_25";
	public static final String SELECTOPERATE_26 = "SelectOperate_26";
	public static final String SELECTOPERATE_27 = "SelectOperate_27";
	public static final String SELECTOPERATE_28 = "SelectOperate_28";
	public static final String SELECTOPERATE_29 = "SelectOperate_29";
	public static final String SELECTOPERATE_30 = "SelectOperate_30";
	public static final String SELECTOPERATE_31 = "SelectOperate_31";
	//JS_Utils/DispatchRequest
	public static final String DISPATCHREQUEST_0 = "DispatchRequest_0";
	//ocx/DrawFlowTool
	public static final String DRAWFLOWTOOL_0	= "DrawFlowTool_0"	;
	/**
	 * The tabs before '=' and before ';' are whitespace outside the literal and do not become part
	 * of the key, so the value is exactly "DrawFlowTool_1". The group has thirty-five keys, 0 to
	 * 34.
	 */
	public static final String DRAWFLOWTOOL_1	= "DrawFlowTool_1"	;
	public static final String DRAWFLOWTOOL_2	= "DrawFlowTool_2"	;
	public static final String DRAWFLOWTOOL_3	= "DrawFlowTool_3"	;
	public static final String DRAWFLOWTOOL_4	= "DrawFlowTool_4"	;
	public static final String DRAWFLOWTOOL_5	= "DrawFlowTool_5"	;
	public static final String DRAWFLOWTOOL_6	= "DrawFlowTool_6"	;
	public static final String DRAWFLOWTOOL_7	= "DrawFlowTool_7"	;
	public static final String DRAWFLOWTOOL_8	= "DrawFlowTool_8"	;
	public static final String DRAWFLOWTOOL_9	= "DrawFlowTool_9"	;
	public static final String DRAWFLOWTOOL_10	= "DrawFlowTool_10"	;
	public static final String DRAWFLOWTOOL_11	= "DrawFlowTool_11"	;
	public static final String DRAWFLOWTOOL_12	= "DrawFlowTool_12"	;
	public static final String DRAWFLOWTOOL_13	= "DrawFlowTool_13"	;
	public static final String DRAWFLOWTOOL_14	= "DrawFlowTool_14"	;
	public static final String DRAWFLOWTOOL_15	= "DrawFlowTool_15"	;
	public static final String DRAWFLOWTOOL_16	= "DrawFlowTool_16"	;
	public static final String DRAWFLOWTOOL_17	= "DrawFlowTool_17"	;
	public static final String DRAWFLOWTOOL_18	= "DrawFlowTool_18"	;
	public static final String DRAWFLOWTOOL_19	= "DrawFlowTool_19"	;
	/**
	 * The middle of the DrawFlowTool range follows the same pattern: DRAWFLOWTOOL_20 maps to the
	 * key "DrawFlowTool_20".
	 */
	public static final String DRAWFLOWTOOL_20	= "DrawFlowTool_20"	;
	public static final String DRAWFLOWTOOL_21	= "DrawFlowTool_21"	;
	public static final String DRAWFLOWTOOL_22	= "DrawFlowTool_22"	;
	public static final String DRAWFLOWTOOL_23	= "DrawFlowTool_23"	;
	public static final String DRAWFLOWTOOL_24	= "DrawFlowTool_24"	;
	public static final String DRAWFLOWTOOL_25	= "DrawFlowTool_25"	;
	public static final String DRAWFLOWTOOL_26	= "DrawFlowTool_26"	;
	public static final String DRAWFLOWTOOL_27	= "DrawFlowTool_27"	;
	public static final String DRAWFLOWTOOL_28	= "DrawFlowTool_28"	;
	public static final String DRAWFLOWTOOL_29	= "DrawFlowTool_29"	;
	public static final String DRAWFLOWTOOL_30	= "DrawFlowTool_30"	;
	public static final String DRAWFLOWTOOL_31	= "DrawFlowTool_31"	;
	public static final String DRAWFLOWTOOL_32	= "DrawFlowTool_32"	;
	public static final String DRAWFLOWTOOL_33	= "DrawFlowTool_33"	;
	public static final String DRAWFLOWTOOL_34	= "DrawFlowTool_34"	;
	//ocx\FlowLogTool
	public static final String FLOWLOGTOOL_0	= "FlowLogTool_0"	;
	/**
	 * FlowLogTool has three keys, 0 to 2.
	 */
	public static final String FLOWLOGTOOL_1	= "FlowLogTool_1"	;
	public static final String FLOWLOGTOOL_2	= "FlowLogTool_2"	;
	//ocx\AccreditTool
	public static final String ACCREDITTOOL_0	= "AccreditTool_0"	;
	/**
	 * AccreditTool has twenty-seven keys, 0 to 26. A properties file for it needs the exact
	 * mixed-case names, such as "AccreditTool_26", on the left of '=' or ':' for lookups to
	 * succeed.
	 */
	public static final String ACCREDITTOOL_1	= "AccreditTool_1"	;
	public static final String ACCREDITTOOL_2	= "AccreditTool_2"	;
	public static final String ACCREDITTOOL_3	= "AccreditTool_3"	;
	public static final String ACCREDITTOOL_4	= "AccreditTool_4"	;
	public static final String ACCREDITTOOL_5	= "AccreditTool_5"	;
	public static final String ACCREDITTOOL_6	= "AccreditTool_6"	;
	public static final String ACCREDITTOOL_7	= "AccreditTool_7"	;
	public static final String ACCREDITTOOL_8	= "AccreditTool_8"	;
	public static final String ACCREDITTOOL_9	= "AccreditTool_9"	;
	public static final String ACCREDITTOOL_10	= "AccreditTool_10"	;
	public static final String ACCREDITTOOL_11	= "AccreditTool_11"	;
	public static final String ACCREDITTOOL_12	= "AccreditTool_12"	;
	public static final String ACCREDITTOOL_13	= "AccreditTool_13"	;
	public static final String ACCREDITTOOL_14	= "AccreditTool_14"	;
	public static final String ACCREDITTOOL_15	= "AccreditTool_15"	;
	public static final String ACCREDITTOOL_16	= "AccreditTool_16"	;
	public static final String ACCREDITTOOL_17	= "AccreditTool_17"	;
	public static final String ACCREDITTOOL_18	= "AccreditTool_18"	;
	public static final String ACCREDITTOOL_19	= "AccreditTool_19"	;
	public static final String ACCREDITTOOL_20	= "AccreditTool_20"	;
	public static final String ACCREDITTOOL_21	= "AccreditTool_21"	;
	public static final String ACCREDITTOOL_22	= "AccreditTool_22"	;
	public static final String ACCREDITTOOL_23	= "AccreditTool_23"	;
	public static final String ACCREDITTOOL_24	= "AccreditTool_24"	;
	public static final String ACCREDITTOOL_25	= "AccreditTool_25"	;
	public static final String ACCREDITTOOL_26	= "AccreditTool_26"	;
	//ocx\IdeaSign
	public static final String IDEASIGN_0	= "IdeaSign_0"	;
	/**
	 * The IdeaSign keys run 0 to 8, nine entries. "IdeaSign_3" is a different bundle entry from
	 * "IdeaSignTool_3" in the later group, so translating one does not cover the other.
	 */
	public static final String IDEASIGN_1	= "IdeaSign_1"	;
	public static final String IDEASIGN_2	= "IdeaSign_2"	;
	public static final String IDEASIGN_3	= "IdeaSign_3"	;
	public static final String IDEASIGN_4	= "IdeaSign_4"	;
	public static final String IDEASIGN_5	= "IdeaSign_5"	;
	public static final String IDEASIGN_6	= "IdeaSign_6"	;
	public static final String IDEASIGN_7	= "IdeaSign_7"	;
	public static final String IDEASIGN_8	= "IdeaSign_8"	;
	//ocx\FlowSortTool
	public static final String FLOWSORTTOOL_0	= "FlowSortTool_0"	;
	/**
	 * FlowSortTool has two keys, 0 and 1.
	 */
	public static final String FLOWSORTTOOL_1	= "FlowSortTool_1"	;
	//OCX\ClearUpUtil
	public static final String CLEARUPUTIL_0	= "ClearUpUtil_0"	;
	//OCX\KillFlowTool
	public static final String KILLFLOWTOOL_0	= "KillFlowTool_0"	;
	/**
	 * The extra spaces after the constant name are outside the literal; the value is still
	 * "KillFlowTool_1". The group has thirteen keys, 0 to 12.
	 */
	public static final String KILLFLOWTOOL_1  	= "KillFlowTool_1"	;
	public static final String KILLFLOWTOOL_2	= "KillFlowTool_2"	;
	public static final String KILLFLOWTOOL_3	= "KillFlowTool_3"	;
	public static final String KILLFLOWTOOL_4	= "KillFlowTool_4"	;
	public static final String KILLFLOWTOOL_5	= "KillFlowTool_5"	;
	public static final String KILLFLOWTOOL_6	= "KillFlowTool_6"	;
	public static final String KILLFLOWTOOL_7	= "KillFlowTool_7"	;
	public static final String KILLFLOWTOOL_8	= "KillFlowTool_8"	;
	public static final String KILLFLOWTOOL_9	= "KillFlowTool_9"	;
	public static final String KILLFLOWTOOL_10	= "KillFlowTool_10"	;
	public static final String KILLFLOWTOOL_11	= "KillFlowTool_11"	;
	public static final String KILLFLOWTOOL_12	= "KillFlowTool_12"	;
	//OCX\ClearUpFlow	
	public static final String CLEARUPFLOW_0	= "ClearUpFlow_0"	;
	/**
	 * ClearUpFlow has thirty-one keys, 0 to 30. "ClearUpUtil_0", declared just above, is a
	 * separate key with its own bundle entry.
	 */
	public static final String CLEARUPFLOW_1	= "ClearUpFlow_1"	;
	public static final String CLEARUPFLOW_2	= "ClearUpFlow_2"	;
	public static final String CLEARUPFLOW_3	= "ClearUpFlow_3"	;
	public static final String CLEARUPFLOW_4	= "ClearUpFlow_4"	;
	public static final String CLEARUPFLOW_5	= "ClearUpFlow_5"	;
	public static final String CLEARUPFLOW_6	= "ClearUpFlow_6"	;
	public static final String CLEARUPFLOW_7	= "ClearUpFlow_7"	;
	public static final String CLEARUPFLOW_8	= "ClearUpFlow_8"	;
	public static final String CLEARUPFLOW_9	= "ClearUpFlow_9"	;
	public static final String CLEARUPFLOW_10	= "ClearUpFlow_10"	;
	public static final String CLEARUPFLOW_11	= "ClearUpFlow_11"	;
	public static final String CLEARUPFLOW_12	= "ClearUpFlow_12"	;
	public static final String CLEARUPFLOW_13	= "ClearUpFlow_13"	;
	public static final String CLEARUPFLOW_14	= "ClearUpFlow_14"	;
	public static final String CLEARUPFLOW_15	= "ClearUpFlow_15"	;
	public static final String CLEARUPFLOW_16	= "ClearUpFlow_16"	;
	public static final String CLEARUPFLOW_17	= "ClearUpFlow_17"	;
	public static final String CLEARUPFLOW_18	= "ClearUpFlow_18"	;
	public static final String CLEARUPFLOW_19	= "ClearUpFlow_19"	;
	public static final String CLEARUPFLOW_20	= "ClearUpFlow_20"	;
	public static final String CLEARUPFLOW_21	= "ClearUpFlow_21"	;
	public static final String CLEARUPFLOW_22	= "ClearUpFlow_22"	;
	public static final String CLEARUPFLOW_23	= "ClearUpFlow_23"	;
	public static final String CLEARUPFLOW_24	= "ClearUpFlow_24"	;
	public static final String CLEARUPFLOW_25	= "ClearUpFlow_25"	;
	public static final String CLEARUPFLOW_26	= "ClearUpFlow_26"	;
	public static final String CLEARUPFLOW_27	= "ClearUpFlow_27"	;
	public static final String CLEARUPFLOW_28	= "ClearUpFlow_28"	;
	public static final String CLEARUPFLOW_29	= "ClearUpFlow_29"	;
	public static final String CLEARUPFLOW_30	= "ClearUpFlow_30"	;
	//OCX\AddHq
	public static final String ADDHQ_0	= "AddHq_0"	;
	/**
	 * The AddHq keys run 0 to 5, six entries.
	 */
	public static final String ADDHQ_1	= "AddHq_1"	;
	public static final String ADDHQ_2	= "AddHq_2"	;
	public static final String ADDHQ_3	= "AddHq_3"	;
	public static final String ADDHQ_4	= "AddHq_4"	;
	public static final String ADDHQ_5	= "AddHq_5"	;
	//OCX\HqBack
	public static final String HQBACK_0	= "HqBack_0"	;
	/**
	 * HqBack has three keys, 0 to 2.
	 */
	public static final String HQBACK_1	= "HqBack_1"	;
	public static final String HQBACK_2	= "HqBack_2"	;
	//OCX\ForceDelHq
	public static final String FORCEDELHQ_0	= "ForceDelHq_0"	;
	/**
	 * The ForceDelHq keys run 0 to 7, eight entries. "ForceDelHq_2" and the later "DelHq_2" are
	 * distinct keys despite the shared ending.
	 */
	public static final String FORCEDELHQ_1	= "ForceDelHq_1"	;
	public static final String FORCEDELHQ_2	= "ForceDelHq_2"	;
	public static final String FORCEDELHQ_3	= "ForceDelHq_3"	;
	public static final String FORCEDELHQ_4	= "ForceDelHq_4"	;
	public static final String FORCEDELHQ_5	= "ForceDelHq_5"	;
	public static final String FORCEDELHQ_6	= "ForceDelHq_6"	;
	public static final String FORCEDELHQ_7	= "ForceDelHq_7"	;
	//OCX\ForceBackTool
	public static final String FORCEBACKTOOL_0	= "ForceBackTool_0"	;
	//OCX\DelHq.
	public static final String DELHQ_0	= "DelHq_0"	;
	/**
	 * The DelHq keys run 0 to 7, eight entries, and are looked up independently of the ForceDelHq
	 * group.
	 */
	public static final String DELHQ_1	= "DelHq_1"	;
	public static final String DELHQ_2	= "DelHq_2"	;
	public static final String DELHQ_3	= "DelHq_3"	;
	public static final String DELHQ_4	= "DelHq_4"	;
	public static final String DELHQ_5	= "DelHq_5"	;
	public static final String DELHQ_6	= "DelHq_6"	;
	public static final String DELHQ_7	= "DelHq_7"	;
	//OCX\CanCancelFlow
	public static final String CANCANCELFLOW_0	= "CanCancelFlow_0"	;
	//OCX\CancelTool.
	public static final String CANCELTOOL_0	= "CancelTool_0"	;
	/**
	 * The CancelTool keys run 0 to 7, eight entries.
	 */
	public static final String CANCELTOOL_1	= "CancelTool_1"	;
	public static final String CANCELTOOL_2	= "CancelTool_2"	;
	public static final String CANCELTOOL_3	= "CancelTool_3"	;
	public static final String CANCELTOOL_4	= "CancelTool_4"	;
	public static final String CANCELTOOL_5	= "CancelTool_5"	;
	public static final String CANCELTOOL_6	= "CancelTool_6"	;
	public static final String CANCELTOOL_7	= "CancelTool_7"	;
	//OCX\CancelFlowold.
	public static final String CANCELFLOWOLD_0	= "CancelFlowold_0"	;
	/**
	 * The values spell the prefix "CancelFlowold_" with a lowercase o. A bundle entry written
	 * "CancelFlowOld_1" would not match, because keys are case sensitive. The group has twelve
	 * keys, 0 to 11.
	 */
	public static final String CANCELFLOWOLD_1	= "CancelFlowold_1"	;
	public static final String CANCELFLOWOLD_2	= "CancelFlowold_2"	;
	public static final String CANCELFLOWOLD_3	= "CancelFlowold_3"	;
	public static final String CANCELFLOWOLD_4	= "CancelFlowold_4"	;
	public static final String CANCELFLOWOLD_5	= "CancelFlowold_5"	;
	public static final String CANCELFLOWOLD_6	= "CancelFlowold_6"	;
	public static final String CANCELFLOWOLD_7	= "CancelFlowold_7"	;
	public static final String CANCELFLOWOLD_8	= "CancelFlowold_8"	;
	public static final String CANCELFLOWOLD_9	= "CancelFlowold_9"	;
	public static final String CANCELFLOWOLD_10	= "CancelFlowold_10"	;
	public static final String CANCELFLOWOLD_11	= "CancelFlowold_11"	;
	//OCX\CancelFlow
	public static final String CANCELFLOW0_0	= "CancelFlow0_0"	;
	/**
	 * These values carry the prefix "CancelFlow0_", so getString(CANCELFLOW0_1) reads
	 * "CancelFlow0_1". That is a different key from "CancelFlow_1", which CANCELFLOW_1 further
	 * down returns. There are six keys, 0 to 5.
	 */
	public static final String CANCELFLOW0_1	= "CancelFlow0_1"	;
	public static final String CANCELFLOW0_2	= "CancelFlow0_2"	;
	public static final String CANCELFLOW0_3	= "CancelFlow0_3"	;
	public static final String CANCELFLOW0_4	= "CancelFlow0_4"	;
	public static final String CANCELFLOW0_5	= "CancelFlow0_5"	;
	//OCX\workHandOver
	public static final String WORKHANDOVER_0	= "WorkHandOver_0"	;
	/**
	 * The values begin with an uppercase "WorkHandOver_" even though the label above is written in
	 * lower camel case. The bundle is matched against the literal. There are seven keys, 0 to 6.
	 */
	public static final String WORKHANDOVER_1	= "WorkHandOver_1"	;
	public static final String WORKHANDOVER_2	= "WorkHandOver_2"	;
	public static final String WORKHANDOVER_3	= "WorkHandOver_3"	;
	public static final String WORKHANDOVER_4	= "WorkHandOver_4"	;
	public static final String WORKHANDOVER_5	= "WorkHandOver_5"	;
	public static final String WORKHANDOVER_6	= "WorkHandOver_6"	;
	//OCX\AppointToOther
	public static final String APPOINTTOOTHER_0	= "AppointToOther_0"	;
	public static final String APPOINTTOOTHER_1	= "AppointToOther_1"	;
	public static final String APPOINTTOOTHER_2	= "AppointToOther_2"	;
	public static final String APPOINTTOOTHER_3	= "AppointToOther_3"	;
	public static final String APPOINTTOOTHER_4	= "AppointToOther_4"	;
	public static final String APPOINTTOOTHER_5	= "AppointToOther_5"	;
	public static final String APPOINTTOOTHER_6	= "AppointToOther_6"	;
	public static final String APPOINTTOOTHER_7	= "AppointToOther_7"	;
	/**
	 * The spacing around '=' varies within this group without changing any value; APPOINTTOOTHER_8
	 * still maps to "AppointToOther_8". The group has thirteen keys, 0 to 12.
	 */
	public static final String APPOINTTOOTHER_8 = "AppointToOther_8"	;
	public static final String APPOINTTOOTHER_9	= "AppointToOther_9"	;
	/**
	 * No space before '=' is needed for a field initializer, so these declarations compile exactly
	 * like the padded ones above.
	 */
	public static final String APPOINTTOOTHER_10= "AppointToOther_10"	;
	public static final String APPOINTTOOTHER_11= "AppointToOther_11"	;
	public static final String APPOINTTOOTHER_12= "AppointToOther_12"	;
	//OCX\CancelFlow
	public static final String CANCELFLOW_0 = "CancelFlow_0"	;
	/**
	 * The CANCELFLOW_ keys run from "CancelFlow_0" to "CancelFlow_8", nine entries. Two groups
	 * carry the same CancelFlow label, so choose a constant by its value, not by the label above
	 * it.
	 */
	public static final String CANCELFLOW_1 = "CancelFlow_1"	;
	public static final String CANCELFLOW_2 = "CancelFlow_2"	;
	public static final String CANCELFLOW_3 = "CancelFlow_3"	;
	public static final String CANCELFLOW_4 = "CancelFlow_4"	;
	public static final String CANCELFLOW_5 = "CancelFlow_5"	;
	public static final String CANCELFLOW_6 = "CancelFlow_6"	;
	public static final String CANCELFLOW_7 = "CancelFlow_7"	;
	public static final String CANCELFLOW_8 = "CancelFlow_8"	;
	//OCX\LockerExcetion
	public static final String LOCKEREXCEPTION_0	= "LockerException_0"	;
	//OCX\LoackerImp
	public static final String LOCKERIMP_0	= "LockerImp_0"	;
	/**
	 * LockerImp has two keys, 0 and 1. The LOCKEREXCEPTION_0 key above is spelled
	 * "LockerException_0", regardless of how the label above it is spelled.
	 */
	public static final String LOCKERIMP_1	= "LockerImp_1"	;
	//OCX\DBLocker
	public static final String DBLOCKER_0	= "DBLocker_0"	;
	/**
	 * The DBLocker keys run 0 to 7, eight entries.
	 */
	public static final String DBLOCKER_1	= "DBLocker_1"	;
	public static final String DBLOCKER_2	= "DBLocker_2"	;
	public static final String DBLOCKER_3	= "DBLocker_3"	;
	public static final String DBLOCKER_4	= "DBLocker_4"	;
	public static final String DBLOCKER_5	= "DBLocker_5"	;
	public static final String DBLOCKER_6	= "DBLocker_6"	;
	public static final String DBLOCKER_7	= "DBLocker_7"	;
	//OCX\LockerAdmin
	public static final String LOCKERADMIN_0	= "LockerAdmin_0"	;
	/**
	 * The LockerAdmin keys run 0 to 5, six entries.
	 */
	public static final String LOCKERADMIN_1	= "LockerAdmin_1"	;
	public static final String LOCKERADMIN_2	= "LockerAdmin_2"	;
	public static final String LOCKERADMIN_3	= "LockerAdmin_3"	;
	public static final String LOCKERADMIN_4	= "LockerAdmin_4"	;
	public static final String LOCKERADMIN_5	= "LockerAdmin_5"	;
	//OCX\Doback.
	public static final String DOBACKIDEA_0	= "DoBackIdea_0"	;
	/**
	 * Under the Doback label, the values use the prefix "DoBackIdea_", and the constant names
	 * match that prefix. There are four keys, 0 to 3.
	 */
	public static final String DOBACKIDEA_1	= "DoBackIdea_1"	;
	public static final String DOBACKIDEA_2	= "DoBackIdea_2"	;
	public static final String DOBACKIDEA_3	= "DoBackIdea_3"	;
	//OCX\IdeaSignTool
	public static final String IDEASIGNTOOL_0	= "IdeaSignTool_0"	;
	/**
	 * IdeaSignTool has fourteen keys, 0 to 13, separate from the shorter IdeaSign group earlier.
	 */
	public static final String IDEASIGNTOOL_1	= "IdeaSignTool_1"	;
	public static final String IDEASIGNTOOL_2	= "IdeaSignTool_2"	;
	public static final String IDEASIGNTOOL_3	= "IdeaSignTool_3"	;
	public static final String IDEASIGNTOOL_4	= "IdeaSignTool_4"	;
	public static final String IDEASIGNTOOL_5	= "IdeaSignTool_5"	;
	public static final String IDEASIGNTOOL_6	= "IdeaSignTool_6"	;
	public static final String IDEASIGNTOOL_7	= "IdeaSignTool_7"	;
	public static final String IDEASIGNTOOL_8	= "IdeaSignTool_8"	;
	public static final String IDEASIGNTOOL_9	= "IdeaSignTool_9"	;
	public static final String IDEASIGNTOOL_10	= "IdeaSignTool_10"	;
	public static final String IDEASIGNTOOL_11	= "IdeaSignTool_11"	;
	public static final String IDEASIGNTOOL_12	= "IdeaSignTool_12"	;
	public static final String IDEASIGNTOOL_13	= "IdeaSignTool_13"	;
	//OCX\CommonTool
	public static final String COMMONTOOL_0	= "CommonTool_0"	;
	//==============================Freemarker Template==============================//
	//template-JS_Utils/SelectFreeOperate
	public static final String SELECTFREEOPERATE_0	= "SelectFreeOperate_0"	;
	/**
	 * The groups under the template heading are declared the same way and resolve through the same
	 * bundle and getString. SelectFreeOperate has nine keys, 0 to 8.
	 */
	public static final String SELECTFREEOPERATE_1	= "SelectFreeOperate_1"	;
	public static final String SELECTFREEOPERATE_2	= "SelectFreeOperate_2"	;
	public static final String SELECTFREEOPERATE_3	= "SelectFreeOperate_3"	;
	public static final String SELECTFREEOPERATE_4	= "SelectFreeOperate_4"	;
	public static final String SELECTFREEOPERATE_5	= "SelectFreeOperate_5"	;
	public static final String SELECTFREEOPERATE_6	= "SelectFreeOperate_6"	;
	public static final String SELECTFREEOPERATE_7	= "SelectFreeOperate_7"	;
	public static final String SELECTFREEOPERATE_8	= "SelectFreeOperate_8"	;
	//template-JS_Utils/DoEndFreeExamineTool
	public static final String DOENDFREEEXAMINETOOL_0	= "DoEndFreeExamineTool_0"	;
	/**
	 * The trailing space after the name has no effect; the key is "DoEndFreeExamineTool_1". There
	 * are three keys, 0 to 2.
	 */
	public static final String DOENDFREEEXAMINETOOL_1 	= "DoEndFreeExamineTool_1"	;
	public static final String DOENDFREEEXAMINETOOL_2	= "DoEndFreeExamineTool_2"	;
	//template-JS_Utils/DoFreeSelectlist
	public static final String DOFREESELECTLIST_0	= "DoFreeSelectlist_0"	;
	/**
	 * The values spell "Selectlist" with a lowercase l, as in "DoFreeSelectlist_1", and the bundle
	 * must use that spelling. There are three keys, 0 to 2.
	 */
	public static final String DOFREESELECTLIST_1	= "DoFreeSelectlist_1"	;
	public static final String DOFREESELECTLIST_2	= "DoFreeSelectlist_2"	;
	//template-EndOnlyFreeState
	public static final String ENDONLYFREESTATE_0	= "EndOnlyFreeState_0"	;
	/**
	 * EndOnlyFreeState has two keys, 0 and 1.
	 */
	public static final String ENDONLYFREESTATE_1	= "EndOnlyFreeState_1"	;
	//template-FreeNoInstanceState
	public static final String FREENOINSTANCESTATE_0	= "FreeNoInstanceState_0"	;
	//template-GoFreeState
	public static final String GOFREESTATE_0	= "GoFreeState_0"	;
	/**
	 * The GoFreeState keys run 0 to 5, six entries.
	 */
	public static final String GOFREESTATE_1	= "GoFreeState_1"	;
	public static final String GOFREESTATE_2	= "GoFreeState_2"	;
	public static final String GOFREESTATE_3	= "GoFreeState_3"	;
	public static final String GOFREESTATE_4	= "GoFreeState_4"	;
	public static final String GOFREESTATE_5	= "GoFreeState_5"	;
	//template-BackExamineState
	public static final String BACKEXAMINESTATE_0	= "BackExamineState_0"	;
	/**
	 * BackExamineState has two keys, 0 and 1.
	 */
	public static final String BACKEXAMINESTATE_1	= "BackExamineState_1"	;
	//template-FreeFlowInstance
	public static final String FREEFLOWINSTANCE_0	= "FreeFlowInstance_0"	;
	/**
	 * The FreeFlowInstance keys run 0 to 3, four entries.
	 */
	public static final String FREEFLOWINSTANCE_1	= "FreeFlowInstance_1"	;
	public static final String FREEFLOWINSTANCE_2	= "FreeFlowInstance_2"	;
	public static final String FREEFLOWINSTANCE_3	= "FreeFlowInstance_3"	;
	//template-BackOnlyState
	public static final String BACKONLYSTATE_0	= "BackOnlyState_0"	;
	/**
	 * BackOnlyState has two keys, 0 and 1.
	 */
	public static final String BACKONLYSTATE_1	= "BackOnlyState_1"	;
	//template-SelectFreeDept
	public static final String SELECTFREEDEPT_0	= "SelectFreeDept_0"	;
	/**
	 * SelectFreeDept has three keys, 0 to 2.
	 */
	public static final String SELECTFREEDEPT_1	= "SelectFreeDept_1"	;
	public static final String SELECTFREEDEPT_2	= "SelectFreeDept_2"	;
	//template-FlowWriteTool
	public static final String FLOWWRITETOOL_0	= "FlowWriteTool_0"	;
	/**
	 * The FlowWriteTool keys run 0 to 8, nine entries.
	 */
	public static final String FLOWWRITETOOL_1	= "FlowWriteTool_1"	;
	public static final String FLOWWRITETOOL_2	= "FlowWriteTool_2"	;
	public static final String FLOWWRITETOOL_3	= "FlowWriteTool_3"	;
	public static final String FLOWWRITETOOL_4	= "FlowWriteTool_4"	;
	public static final String FLOWWRITETOOL_5	= "FlowWriteTool_5"	;
	public static final String FLOWWRITETOOL_6	= "FlowWriteTool_6"	;
	public static final String FLOWWRITETOOL_7	= "FlowWriteTool_7"	;
	public static final String FLOWWRITETOOL_8	= "FlowWriteTool_8"	;
	//template-DoSelectlist
	public static final String DOSELECTLIST_0	= "DoSelectlist_0"	;
	/**
	 * DoSelectlist has thirty-three keys, 0 to 32. None collides with the DoFreeSelectlist keys,
	 * because the full prefixes differ.
	 */
	public static final String DOSELECTLIST_1	= "DoSelectlist_1"	;
	public static final String DOSELECTLIST_2	= "DoSelectlist_2"	;
	public static final String DOSELECTLIST_3	= "DoSelectlist_3"	;
	public static final String DOSELECTLIST_4	= "DoSelectlist_4"	;
	public static final String DOSELECTLIST_5	= "DoSelectlist_5"	;
	public static final String DOSELECTLIST_6	= "DoSelectlist_6"	;
	public static final String DOSELECTLIST_7	= "DoSelectlist_7"	;
	public static final String DOSELECTLIST_8	= "DoSelectlist_8"	;
	public static final String DOSELECTLIST_9	= "DoSelectlist_9"	;
	public static final String DOSELECTLIST_10	= "DoSelectlist_10"	;
	public static final String DOSELECTLIST_11	= "DoSelectlist_11"	;
	public static final String DOSELECTLIST_12	= "DoSelectlist_12"	;
	public static final String DOSELECTLIST_13	= "DoSelectlist_13"	;
	public static final String DOSELECTLIST_14	= "DoSelectlist_14"	;
	public static final String DOSELECTLIST_15	= "DoSelectlist_15"	;
	public static final String DOSELECTLIST_16	= "DoSelectlist_16"	;
	public static final String DOSELECTLIST_17	= "DoSelectlist_17"	;
	/**
	 * For example, getString(DOSELECTLIST_18) looks up "DoSelectlist_18". If only the base bundle
	 * defines it, that text is served for every default locale.
	 */
	public static final String DOSELECTLIST_18	= "DoSelectlist_18"	;
	public static final String DOSELECTLIST_19	= "DoSelectlist_19"	;
	public static final String DOSELECTLIST_20	= "DoSelectlist_20"	;
	public static final String DOSELECTLIST_21	= "DoSelectlist_21"	;
	public static final String DOSELECTLIST_22	= "DoSelectlist_22"	;
	public static final String DOSELECTLIST_23	= "DoSelectlist_23"	;
	public static final String DOSELECTLIST_24	= "DoSelectlist_24"	;
	public static final String DOSELECTLIST_25	= "DoSelectlist_25"	;
	public static final String DOSELECTLIST_26	= "DoSelectlist_26"	;
	public static final String DOSELECTLIST_27	= "DoSelectlist_27"	;
	public static final String DOSELECTLIST_28	= "DoSelectlist_28"	;
	public static final String DOSELECTLIST_29	= "DoSelectlist_29"	;
	public static final String DOSELECTLIST_30	= "DoSelectlist_30"	;
	public static final String DOSELECTLIST_31	= "DoSelectlist_31"	;
	public static final String DOSELECTLIST_32	= "DoSelectlist_32"	;
    //template-JS_Utils/DoSql
	public static final String DOSQL_0	= "DoSql_0"	;
	/**
	 * DoSql has two keys, 0 and 1.
	 */
	public static final String DOSQL_1	= "DoSql_1"	;
    //template-tool/ExcuteSqls
	public static final String EXCUTESQLS_0	= "ExcuteSqls_0"	;
	/**
	 * ExcuteSqls has nine keys, 0 to 8, spelled exactly as in the literal.
	 */
	public static final String EXCUTESQLS_1	= "ExcuteSqls_1"	;
	public static final String EXCUTESQLS_2	= "ExcuteSqls_2"	;
	public static final String EXCUTESQLS_3	= "ExcuteSqls_3"	;
	public static final String EXCUTESQLS_4	= "ExcuteSqls_4"	;
	public static final String EXCUTESQLS_5	= "ExcuteSqls_5"	;
	public static final String EXCUTESQLS_6	= "ExcuteSqls_6"	;
	public static final String EXCUTESQLS_7	= "ExcuteSqls_7"	;
	public static final String EXCUTESQLS_8	= "ExcuteSqls_8"	;
    //template-HandleBusiness
	public static final String HANDLEBUSINESS_0 = "HandleBusiness_0"	;
	/**
	 * The HandleBusiness keys run 0 to 3, four entries.
	 */
	public static final String HANDLEBUSINESS_1 = "HandleBusiness_1"	;
	public static final String HANDLEBUSINESS_2 = "HandleBusiness_2"	;
	public static final String HANDLEBUSINESS_3 = "HandleBusiness_3"	;
    //template-tool/FlowInsExcuteTool
	public static final String FLOWINSEXCUTETOOL_0	= "FlowInsExcuteTool_0"	;
	/**
	 * The FlowInsExcuteTool keys run 0 to 3, four entries.
	 */
	public static final String FLOWINSEXCUTETOOL_1	= "FlowInsExcuteTool_1"	;
	public static final String FLOWINSEXCUTETOOL_2	= "FlowInsExcuteTool_2"	;
	public static final String FLOWINSEXCUTETOOL_3	= "FlowInsExcuteTool_3"	;
    //template-tool/NoinstanceTool
	public static final String NOINSTANCETOOL_0	= "NoinstanceTool_0"	;
    //template-JS_Utils/SendMessage
	public static final String SENDMESSAGE_0	= "SendMessage_0"	;
	/**
	 * The SendMessage keys run 0 to 3, four entries.
	 */
	public static final String SENDMESSAGE_1	= "SendMessage_1"	;
	public static final String SENDMESSAGE_2	= "SendMessage_2"	;
	public static final String SENDMESSAGE_3	= "SendMessage_3"	;
    //template-JS_Utils/DoWrite
	public static final String DOWRITE_0	= "DoWrite_0"	;
	/**
	 * The DoWrite keys run 0 to 6, seven entries.
	 */
	public static final String DOWRITE_1	= "DoWrite_1"	;
	public static final String DOWRITE_2	= "DoWrite_2"	;
	public static final String DOWRITE_3	= "DoWrite_3"	;
	public static final String DOWRITE_4	= "DoWrite_4"	;
	public static final String DOWRITE_5	= "DoWrite_5"	;
	public static final String DOWRITE_6	= "DoWrite_6"	;
    //template-tool/FlowInsCommonTool
	public static final String FLOWINSCOMMONTOOL_0	= "FlowInsCommonTool_0"	;
	/**
	 * The FlowInsCommonTool keys run 0 to 6, seven entries.
	 */
	public static final String FLOWINSCOMMONTOOL_1	= "FlowInsCommonTool_1"	;
	public static final String FLOWINSCOMMONTOOL_2	= "FlowInsCommonTool_2"	;
	public static final String FLOWINSCOMMONTOOL_3	= "FlowInsCommonTool_3"	;
	public static final String FLOWINSCOMMONTOOL_4	= "FlowInsCommonTool_4"	;
	public static final String FLOWINSCOMMONTOOL_5	= "FlowInsCommonTool_5"	;
	public static final String FLOWINSCOMMONTOOL_6	= "FlowInsCommonTool_6"	;
    //template-JS_Utils/FlowCourseTool
	public static final String FLOWCOURSETOOL_0	= "FlowCourseTool_0"	;
	/**
	 * The FlowCourseTool keys run 0 to 8, nine entries.
	 */
	public static final String FLOWCOURSETOOL_1	= "FlowCourseTool_1"	;
	public static final String FLOWCOURSETOOL_2	= "FlowCourseTool_2"	;
	public static final String FLOWCOURSETOOL_3	= "FlowCourseTool_3"	;
	public static final String FLOWCOURSETOOL_4	= "FlowCourseTool_4"	;
	public static final String FLOWCOURSETOOL_5	= "FlowCourseTool_5"	;
	public static final String FLOWCOURSETOOL_6	= "FlowCourseTool_6"	;
	public static final String FLOWCOURSETOOL_7	= "FlowCourseTool_7"	;
	public static final String FLOWCOURSETOOL_8	= "FlowCourseTool_8"	;
    //template-JS_Utils/SubFlowTool
	public static final String SUBFLOWTOOL_0	= "SubFlowTool_0"	;
	/**
	 * SubFlowTool has twelve keys, 0 to 11.
	 */
	public static final String SUBFLOWTOOL_1	= "SubFlowTool_1"	;
	public static final String SUBFLOWTOOL_2	= "SubFlowTool_2"	;
	public static final String SUBFLOWTOOL_3	= "SubFlowTool_3"	;
	public static final String SUBFLOWTOOL_4	= "SubFlowTool_4"	;
	public static final String SUBFLOWTOOL_5	= "SubFlowTool_5"	;
	public static final String SUBFLOWTOOL_6	= "SubFlowTool_6"	;
	public static final String SUBFLOWTOOL_7	= "SubFlowTool_7"	;
	public static final String SUBFLOWTOOL_8	= "SubFlowTool_8"	;
	public static final String SUBFLOWTOOL_9	= "SubFlowTool_9"	;
	public static final String SUBFLOWTOOL_10	= "SubFlowTool_10"	;
	public static final String SUBFLOWTOOL_11	= "SubFlowTool_11"	;
    //template-JS_Utils/DoLogReceive
	public static final String DOLOGRECEIVE_0	= "DoLogReceive_0"	;
	/**
	 * DoLogReceive has sixteen keys, 0 to 15.
	 */
	public static final String DOLOGRECEIVE_1	= "DoLogReceive_1"	;
	public static final String DOLOGRECEIVE_2	= "DoLogReceive_2"	;
	public static final String DOLOGRECEIVE_3	= "DoLogReceive_3"	;
	public static final String DOLOGRECEIVE_4	= "DoLogReceive_4"	;
	public static final String DOLOGRECEIVE_5	= "DoLogReceive_5"	;
	public static final String DOLOGRECEIVE_6	= "DoLogReceive_6"	;
	public static final String DOLOGRECEIVE_7	= "DoLogReceive_7"	;
	public static final String DOLOGRECEIVE_8	= "DoLogReceive_8"	;
	public static final String DOLOGRECEIVE_9	= "DoLogReceive_9"	;
	public static final String DOLOGRECEIVE_10	= "DoLogReceive_10"	;
	public static final String DOLOGRECEIVE_11	= "DoLogReceive_11"	;
	public static final String DOLOGRECEIVE_12	= "DoLogReceive_12"	;
	public static final String DOLOGRECEIVE_13	= "DoLogReceive_13"	;
	public static final String DOLOGRECEIVE_14	= "DoLogReceive_14"	;
	public static final String DOLOGRECEIVE_15	= "DoLogReceive_15"	;
    //template-TongShiBanState
	public static final String TONGSHIBANSTATE_0	= "TongShiBanState_0"	;
    //template/tool/TongShiBanTool	
	public static final String TONGSHIBANTOOL_0	= "TongShiBanTool_0"	;
	/**
	 * TongShiBanTool has two keys, 0 and 1, separate from the single "TongShiBanState_0" declared
	 * above.
	 */
	public static final String TONGSHIBANTOOL_1	= "TongShiBanTool_1"	;
    //template/tool/TongEndState	
	public static final String TONGENDSTATE_0	= "TongEndState_0"	;
	/**
	 * The TongEndState keys run 0 to 4, five entries.
	 */
	public static final String TONGENDSTATE_1	= "TongEndState_1"	;
	public static final String TONGENDSTATE_2	= "TongEndState_2"	;
	public static final String TONGENDSTATE_3	= "TongEndState_3"	;
	public static final String TONGENDSTATE_4	= "TongEndState_4"	;
    //template/tool/SubFlowEndState
	public static final String SUBFLOWENDSTATE_0	= "SubFlowEndState_0"	;
	/**
	 * SubFlowEndState has two keys, 0 and 1.
	 */
	public static final String SUBFLOWENDSTATE_1	= "SubFlowEndState_1"	;
    //template/tool/SynSubState
	public static final String SYNSUBSTATE_0	= "SynSubState_0"	;
    //template/tool/SynTongShiState
	public static final String SYNTONGSHISTATE_0	= "SynTongShiState_0"	;
	/**
	 * SynTongShiState has two keys, 0 and 1.
	 */
	public static final String SYNTONGSHISTATE_1	= "SynTongShiState_1"	;
    //template/tool/SubFlowState
	public static final String SUBFLOWSTATE0_0	= "SubFlowState0_0"	;
	/**
	 * These values use the prefix "SubFlowState0_", which keeps them apart from the
	 * "SubFlowState_" keys declared later. The two groups share a label but never share a bundle
	 * entry. There are three keys, 0 to 2.
	 */
	public static final String SUBFLOWSTATE0_1	= "SubFlowState0_1"	;
	public static final String SUBFLOWSTATE0_2	= "SubFlowState0_2"	;
    //template/tool/SynShunxuState
	public static final String SYNSHUNXUSTATE_0	= "SynShunxuState_0"	;
    //template/tool/SynOnlyState
	public static final String SYNONLYSTATE_0	= "SynOnlyState_0"	;
	/**
	 * SynOnlyState has three keys, 0 to 2.
	 */
	public static final String SYNONLYSTATE_1	= "SynOnlyState_1"	;
	public static final String SYNONLYSTATE_2	= "SynOnlyState_2"	;
    //template/tool/AsynSubState
	public static final String ASYNSUBSTATE_0	= "AsynSubState_0"	;
	/**
	 * AsynSubState has six keys, 0 to 5, distinct from the single "SynSubState_0".
	 */
	public static final String ASYNSUBSTATE_1	= "AsynSubState_1"	;
	public static final String ASYNSUBSTATE_2	= "AsynSubState_2"	;
	public static final String ASYNSUBSTATE_3	= "AsynSubState_3"	;
	public static final String ASYNSUBSTATE_4	= "AsynSubState_4"	;
	public static final String ASYNSUBSTATE_5	= "AsynSubState_5"	;
    //template/tool/ShunEndState
	public static final String SHUNENDSTATE_0	= "ShunEndState_0"	;
	/**
	 * ShunEndState has eleven keys, 0 to 10.
	 */
	public static final String SHUNENDSTATE_1	= "ShunEndState_1"	;
	public static final String SHUNENDSTATE_2	= "ShunEndState_2"	;
	public static final String SHUNENDSTATE_3	= "ShunEndState_3"	;
	public static final String SHUNENDSTATE_4	= "ShunEndState_4"	;
	public static final String SHUNENDSTATE_5	= "ShunEndState_5"	;
	public static final String SHUNENDSTATE_6	= "ShunEndState_6"	;
	public static final String SHUNENDSTATE_7	= "ShunEndState_7"	;
	public static final String SHUNENDSTATE_8	= "ShunEndState_8"	;
	public static final String SHUNENDSTATE_9	= "ShunEndState_9"	;
	public static final String SHUNENDSTATE_10	= "ShunEndState_10"	;
    //template/tool/ShunxuEndTool
	public static final String SHUNXUENDTOOL_0	= "ShunxuEndTool_0"	;
	/**
	 * The ShunxuEndTool keys run 0 to 7, eight entries.
	 */
	public static final String SHUNXUENDTOOL_1	= "ShunxuEndTool_1"	;
	public static final String SHUNXUENDTOOL_2	= "ShunxuEndTool_2"	;
	public static final String SHUNXUENDTOOL_3	= "ShunxuEndTool_3"	;
	public static final String SHUNXUENDTOOL_4	= "ShunxuEndTool_4"	;
	public static final String SHUNXUENDTOOL_5	= "ShunxuEndTool_5"	;
	public static final String SHUNXUENDTOOL_6	= "ShunxuEndTool_6"	;
	public static final String SHUNXUENDTOOL_7	= "ShunxuEndTool_7"	;
    //template/tool/ShunxuBanState
	public static final String SHUNXUBANSTATE_0	= "ShunxuBanState_0"	;
	/**
	 * ShunxuBanState has two keys, 0 and 1.
	 */
	public static final String SHUNXUBANSTATE_1	= "ShunxuBanState_1"	;
    //template/tool/ShunxuBanTool
	public static final String SHUNXUBANTOOL_0	= "ShunxuBanTool_0"	;
	/**
	 * The ShunxuBanTool keys run 0 to 4, five entries.
	 */
	public static final String SHUNXUBANTOOL_1	= "ShunxuBanTool_1"	;
	public static final String SHUNXUBANTOOL_2	= "ShunxuBanTool_2"	;
	public static final String SHUNXUBANTOOL_3	= "ShunxuBanTool_3"	;
	public static final String SHUNXUBANTOOL_4	= "ShunxuBanTool_4"	;
    //template/tool/MuchOpState
	public static final String MUCHOPSTATE_0	= "MuchOpState_0"	;
	/**
	 * MuchOpState has two keys, 0 and 1.
	 */
	public static final String MUCHOPSTATE_1	= "MuchOpState_1"	;
    //template/tool/NoInstanceState
	public static final String NOINSTANCESTATE_0	= "NoInstanceState_0"	;
    //template/tool/OnlyFlowState
	public static final String ONLYFLOWSTATE_0	= "OnlyFlowState_0"	;
	/**
	 * The OnlyFlowState keys run 0 to 4, five entries, separate from the OnlyState group later on.
	 */
	public static final String ONLYFLOWSTATE_1	= "OnlyFlowState_1"	;
	public static final String ONLYFLOWSTATE_2	= "OnlyFlowState_2"	;
	public static final String ONLYFLOWSTATE_3	= "OnlyFlowState_3"	;
	public static final String ONLYFLOWSTATE_4	= "OnlyFlowState_4"	;
    //template/tool/NotEndState
	public static final String NOTENDSTATE_0	= "NotEndState_0"	;
	/**
	 * The NotEndState keys run 0 to 5, six entries.
	 */
	public static final String NOTENDSTATE_1	= "NotEndState_1"	;
	public static final String NOTENDSTATE_2	= "NotEndState_2"	;
	public static final String NOTENDSTATE_3	= "NotEndState_3"	;
	public static final String NOTENDSTATE_4	= "NotEndState_4"	;
	public static final String NOTENDSTATE_5	= "NotEndState_5"	;
    //template/tool/EndFlowState
	public static final String ENDFLOWSTATE_0	= "EndFlowState_0"	;
	/**
	 * EndFlowState has nine keys, 0 to 8. "EndFlowState_2" and "EndState_2" are different bundle
	 * entries.
	 */
	public static final String ENDFLOWSTATE_1	= "EndFlowState_1"	;
	public static final String ENDFLOWSTATE_2	= "EndFlowState_2"	;
	public static final String ENDFLOWSTATE_3	= "EndFlowState_3"	;
	public static final String ENDFLOWSTATE_4	= "EndFlowState_4"	;
	public static final String ENDFLOWSTATE_5	= "EndFlowState_5"	;
	public static final String ENDFLOWSTATE_6	= "EndFlowState_6"	;
	public static final String ENDFLOWSTATE_7	= "EndFlowState_7"	;
	public static final String ENDFLOWSTATE_8	= "EndFlowState_8"	;
    //template/tool/DoCommonStateData
	public static final String DOCOMMONSTATEDATA_0	= "DoCommonStateData_0"	;
	/**
	 * The DoCommonStateData keys run 0 to 4, five entries.
	 */
	public static final String DOCOMMONSTATEDATA_1	= "DoCommonStateData_1"	;
	public static final String DOCOMMONSTATEDATA_2	= "DoCommonStateData_2"	;
	public static final String DOCOMMONSTATEDATA_3	= "DoCommonStateData_3"	;
	public static final String DOCOMMONSTATEDATA_4	= "DoCommonStateData_4"	;
    //template/tool/EndState
	public static final String ENDSTATE_0	= "EndState_0"	;
	/**
	 * The EndState keys run 0 to 3, four entries.
	 */
	public static final String ENDSTATE_1	= "EndState_1"	;
	public static final String ENDSTATE_2	= "EndState_2"	;
	public static final String ENDSTATE_3	= "EndState_3"	;
    //template/tool/AutoNodeState
	public static final String AUTONODESTATE_0	= "AutoNodeState_0"	;
	/**
	 * The AutoNodeState keys run 0 to 7, eight entries.
	 */
	public static final String AUTONODESTATE_1	= "AutoNodeState_1"	;
	public static final String AUTONODESTATE_2	= "AutoNodeState_2"	;
	public static final String AUTONODESTATE_3	= "AutoNodeState_3"	;
	public static final String AUTONODESTATE_4	= "AutoNodeState_4"	;
	public static final String AUTONODESTATE_5	= "AutoNodeState_5"	;
	public static final String AUTONODESTATE_6	= "AutoNodeState_6"	;
	public static final String AUTONODESTATE_7	= "AutoNodeState_7"	;
    //template/tool/OtherFlowInstance
	public static final String OTHERFLOWINSTANCE_0	= "OtherFlowInstance_0"	;
    //template/tool/ConnectorState
	public static final String CONNECTORSTATE_0	= "ConnectorState_0"	;
	/**
	 * The ConnectorState keys run 0 to 7, eight entries.
	 */
	public static final String CONNECTORSTATE_1	= "ConnectorState_1"	;
	public static final String CONNECTORSTATE_2	= "ConnectorState_2"	;
	public static final String CONNECTORSTATE_3	= "ConnectorState_3"	;
	public static final String CONNECTORSTATE_4	= "ConnectorState_4"	;
	public static final String CONNECTORSTATE_5	= "ConnectorState_5"	;
	public static final String CONNECTORSTATE_6	= "ConnectorState_6"	;
	public static final String CONNECTORSTATE_7	= "ConnectorState_7"	;
    //template/tool/ProcessManager
	public static final String PROCESSMANAGER0_0	= "ProcessManager0_0"	;
    //ProcessManager
	public static final String PROCESSMANAGER_0	= "ProcessManager_0"	;
	/**
	 * Part2 WorkFlow/workflow Module
	 */
	//ExpressionHandler
	public static final String EXPRESSIONHANDLER_0	= "ExpressionHandler_0"	;
	/**
	 * The second-part label changes nothing at runtime: these keys go to the same bundle through
	 * the same getString. As with "ProcessManager0_0" and "ProcessManager_0" just above, a digit
	 * inside the prefix makes a separate key. ExpressionHandler has two keys.
	 */
	public static final String EXPRESSIONHANDLER_1	= "ExpressionHandler_1"	;
	//FlowVariableTool
	public static final String FLOWVARIABLETOOL_0	= "FlowVariableTool_0"	;
	/**
	 * FlowVariableTool has twelve keys, 0 to 11.
	 */
	public static final String FLOWVARIABLETOOL_1	= "FlowVariableTool_1"	;
	public static final String FLOWVARIABLETOOL_2	= "FlowVariableTool_2"	;
	public static final String FLOWVARIABLETOOL_3	= "FlowVariableTool_3"	;
	public static final String FLOWVARIABLETOOL_4	= "FlowVariableTool_4"	;
	public static final String FLOWVARIABLETOOL_5	= "FlowVariableTool_5"	;
	public static final String FLOWVARIABLETOOL_6	= "FlowVariableTool_6"	;
	public static final String FLOWVARIABLETOOL_7	= "FlowVariableTool_7"	;
	public static final String FLOWVARIABLETOOL_8	= "FlowVariableTool_8"	;
	public static final String FLOWVARIABLETOOL_9	= "FlowVariableTool_9"	;
	public static final String FLOWVARIABLETOOL_10	= "FlowVariableTool_10"	;
	public static final String FLOWVARIABLETOOL_11	= "FlowVariableTool_11"	;
	//delegation/WSDelegation
	public static final String WSDELEGATION_0	= "WSDelegation_0"	;
	//delegation/JMSDelegation
	public static final String JMSDELEGATION_0	= "JMSDelegation_0"	;
	/**
	 * JMSDelegation has two keys, 0 and 1.
	 */
	public static final String JMSDELEGATION_1	= "JMSDelegation_1"	;
	//JS_Utils/DoMapToList
	public static final String DOMAPTOLIST_0	= "DoMapToList_0";
	/**
	 * These declarations lack the tab padding used elsewhere, which does not affect the values.
	 * There are four keys, 0 to 3.
	 */
	public static final String DOMAPTOLIST_1	= "DoMapToList_1";
	public static final String DOMAPTOLIST_2	= "DoMapToList_2";
	public static final String DOMAPTOLIST_3	= "DoMapToList_3";
	//JS_Utils/FlowDeptStateTool
	public static final String FLOWDEPTSTATETOOL_0	= "FlowDeptStateTool_0"	;
	/**
	 * The FlowDeptStateTool keys run 0 to 5, six entries.
	 */
	public static final String FLOWDEPTSTATETOOL_1	= "FlowDeptStateTool_1"	;
	public static final String FLOWDEPTSTATETOOL_2	= "FlowDeptStateTool_2"	;
	public static final String FLOWDEPTSTATETOOL_3	= "FlowDeptStateTool_3"	;
	public static final String FLOWDEPTSTATETOOL_4	= "FlowDeptStateTool_4"	;
	public static final String FLOWDEPTSTATETOOL_5	= "FlowDeptStateTool_5"	;
	//states/ValidateWrite
	public static final String VALIDATEWRITE_0	= "ValidateWrite_0"	;
	/**
	 * The ValidateWrite keys run 0 to 6, seven entries.
	 */
	public static final String VALIDATEWRITE_1	= "ValidateWrite_1"	;
	public static final String VALIDATEWRITE_2	= "ValidateWrite_2"	;
	public static final String VALIDATEWRITE_3	= "ValidateWrite_3"	;
	public static final String VALIDATEWRITE_4	= "ValidateWrite_4"	;
	public static final String VALIDATEWRITE_5	= "ValidateWrite_5"	;
	public static final String VALIDATEWRITE_6	= "ValidateWrite_6"	;
	//WORKFLOW\GetWriteTool
	public static final String GETWRITETOOL_0	= "GetWriteTool_0"	;
	/**
	 * GetWriteTool has thirty keys, 0 to 29.
	 */
	public static final String GETWRITETOOL_1	= "GetWriteTool_1"	;
	public static final String GETWRITETOOL_2	= "GetWriteTool_2"	;
	public static final String GETWRITETOOL_3	= "GetWriteTool_3"	;
	public static final String GETWRITETOOL_4	= "GetWriteTool_4"	;
	public static final String GETWRITETOOL_5	= "GetWriteTool_5"	;
	public static final String GETWRITETOOL_6	= "GetWriteTool_6"	;
	public static final String GETWRITETOOL_7	= "GetWriteTool_7"	;
	public static final String GETWRITETOOL_8	= "GetWriteTool_8"	;
	public static final String GETWRITETOOL_9	= "GetWriteTool_9"	;
	public static final String GETWRITETOOL_10	= "GetWriteTool_10"	;
	public static final String GETWRITETOOL_11	= "GetWriteTool_11"	;
	public static final String GETWRITETOOL_12	= "GetWriteTool_12"	;
	public static final String GETWRITETOOL_13	= "GetWriteTool_13"	;
	public static final String GETWRITETOOL_14	= "GetWriteTool_14"	;
	public static final String GETWRITETOOL_15	= "GetWriteTool_15"	;
	public static final String GETWRITETOOL_16	= "GetWriteTool_16"	;
	public static final String GETWRITETOOL_17	= "GetWriteTool_17"	;
	public static final String GETWRITETOOL_18	= "GetWriteTool_18"	;
	public static final String GETWRITETOOL_19	= "GetWriteTool_19"	;
	public static final String GETWRITETOOL_20	= "GetWriteTool_20"	;
	public static final String GETWRITETOOL_21	= "GetWriteTool_21"	;
	public static final String GETWRITETOOL_22	= "GetWriteTool_22"	;
	public static final String GETWRITETOOL_23	= "GetWriteTool_23"	;
	public static final String GETWRITETOOL_24	= "GetWriteTool_24"	;
	public static final String GETWRITETOOL_25	= "GetWriteTool_25"	;
	public static final String GETWRITETOOL_26	= "GetWriteTool_26"	;
	public static final String GETWRITETOOL_27	= "GetWriteTool_27"	;
	public static final String GETWRITETOOL_28	= "GetWriteTool_28"	;
	public static final String GETWRITETOOL_29	= "GetWriteTool_29"	;
	//WORKFLOW\DoFileterUser
	public static final String DOFILETERUSER_0	= "DoFileterUser_0";
	/**
	 * DoFileterUser has six keys, 0 to 5, spelled exactly as in the literal.
	 */
	public static final String DOFILETERUSER_1	= "DoFileterUser_1";
	public static final String DOFILETERUSER_2	= "DoFileterUser_2";
	public static final String DOFILETERUSER_3	= "DoFileterUser_3";
	public static final String DOFILETERUSER_4	= "DoFileterUser_4";
	public static final String DOFILETERUSER_5	= "DoFileterUser_5";
	//WORKFLOW\DoSubFlow 
	public static final String DOSUBFLOW_0	= "DoSubFlow_0";
	/**
	 * The DoSubFlow keys run 0 to 5, six entries.
	 */
	public static final String DOSUBFLOW_1	= "DoSubFlow_1";
	public static final String DOSUBFLOW_2	= "DoSubFlow_2";
	public static final String DOSUBFLOW_3	= "DoSubFlow_3";
	public static final String DOSUBFLOW_4	= "DoSubFlow_4";
	public static final String DOSUBFLOW_5	= "DoSubFlow_5";
	//states/VaribaleState
	public static final String VARIBALESTATE_0	= "VaribaleState_0"	;
	//states/UserState
	public static final String USERSTATE_0	= "UserState_0"	;
	/**
	 * The UserState keys run 0 to 4, five entries.
	 */
	public static final String USERSTATE_1	= "UserState_1"	;
	public static final String USERSTATE_2	= "UserState_2"	;
	public static final String USERSTATE_3	= "UserState_3"	;
	public static final String USERSTATE_4	= "UserState_4"	;
	//OtherState
	public static final String OTHERSTATE_0	= "OtherState_0"	;
	/**
	 * OtherState has four keys, 0 to 3. "GOtherState_" and "DOtherState_" further down are
	 * separate prefixes.
	 */
	public static final String OTHERSTATE_1	= "OtherState_1"	;
	public static final String OTHERSTATE_2	= "OtherState_2"	;
	public static final String OTHERSTATE_3	= "OtherState_3"	;
	//RoleState
	public static final String ROLESTATE_0	= "RoleState_0"	;
	//ZhuBanState
	public static final String ZHUBANSTATE_0	= "ZhuBanState_0"	;
	/**
	 * ZhuBanState has four keys, 0 to 3, distinct from the "DZhuBanState_" keys.
	 */
	public static final String ZHUBANSTATE_1	= "ZhuBanState_1"	;
	public static final String ZHUBANSTATE_2	= "ZhuBanState_2"	;
	public static final String ZHUBANSTATE_3	= "ZhuBanState_3"	;
	//AppointDeptState
	public static final String APPOINTDEPTSTATE_0	= "AppointDeptState_0"	;
	/**
	 * The AppointDeptState keys run 0 to 5, six entries.
	 */
	public static final String APPOINTDEPTSTATE_1	= "AppointDeptState_1"	;
	public static final String APPOINTDEPTSTATE_2	= "AppointDeptState_2"	;
	public static final String APPOINTDEPTSTATE_3	= "AppointDeptState_3"	;
	public static final String APPOINTDEPTSTATE_4	= "AppointDeptState_4"	;
	public static final String APPOINTDEPTSTATE_5	= "AppointDeptState_5"	;
	//SameDeptState
	public static final String SAMEDEPTSTATE_0	= "SameDeptState_0"	;
	/**
	 * SameDeptState has seven keys, 0 to 6, distinct from the "DSameDeptState_" keys.
	 */
	public static final String SAMEDEPTSTATE_1	= "SameDeptState_1"	;
	public static final String SAMEDEPTSTATE_2	= "SameDeptState_2"	;
	public static final String SAMEDEPTSTATE_3	= "SameDeptState_3"	;
	public static final String SAMEDEPTSTATE_4	= "SameDeptState_4"	;
	public static final String SAMEDEPTSTATE_5	= "SameDeptState_5"	;
	public static final String SAMEDEPTSTATE_6	= "SameDeptState_6"	;
	//SpanLevelState
	public static final String SPANLEVELSTATE_0	= "SpanLevelState_0"	;
	/**
	 * SpanLevelState has ten keys, 0 to 9, distinct from the "SpanLevelDeptState_" keys.
	 */
	public static final String SPANLEVELSTATE_1	= "SpanLevelState_1"	;
	public static final String SPANLEVELSTATE_2	= "SpanLevelState_2"	;
	public static final String SPANLEVELSTATE_3	= "SpanLevelState_3"	;
	public static final String SPANLEVELSTATE_4	= "SpanLevelState_4"	;
	public static final String SPANLEVELSTATE_5	= "SpanLevelState_5"	;
	public static final String SPANLEVELSTATE_6	= "SpanLevelState_6"	;
	public static final String SPANLEVELSTATE_7	= "SpanLevelState_7"	;
	public static final String SPANLEVELSTATE_8	= "SpanLevelState_8"	;
	public static final String SPANLEVELSTATE_9	= "SpanLevelState_9"	;
	//AppointUserState
	public static final String APPOINTUSERSTATE_0	= "AppointUserState_0"	;
	/**
	 * The AppointUserState keys run 0 to 5, six entries.
	 */
	public static final String APPOINTUSERSTATE_1	= "AppointUserState_1"	;
	public static final String APPOINTUSERSTATE_2	= "AppointUserState_2"	;
	public static final String APPOINTUSERSTATE_3	= "AppointUserState_3"	;
	public static final String APPOINTUSERSTATE_4	= "AppointUserState_4"	;
	public static final String APPOINTUSERSTATE_5	= "AppointUserState_5"	;
	//ToDeptState
	public static final String TODEPTSTATE_0	= "ToDeptState_0"	;
	/**
	 * ToDeptState has two keys, 0 and 1.
	 */
	public static final String TODEPTSTATE_1	= "ToDeptState_1"	;
	//OnlyState
	public static final String ONLYSTATE_0	= "OnlyState_0"	;
	/**
	 * The OnlyState keys run 0 to 5, six entries.
	 */
	public static final String ONLYSTATE_1	= "OnlyState_1"	;
	public static final String ONLYSTATE_2	= "OnlyState_2"	;
	public static final String ONLYSTATE_3	= "OnlyState_3"	;
	public static final String ONLYSTATE_4	= "OnlyState_4"	;
	public static final String ONLYSTATE_5	= "OnlyState_5"	;
	//ToUserState
	public static final String TOUSERSTATE_0	= "ToUserState_0"	;
	//DirectLevelState
	public static final String DIRECTLEVELSTATE_0	= "DirectLevelState_0"	;
	/**
	 * DirectLevelState has ten keys, 0 to 9.
	 */
	public static final String DIRECTLEVELSTATE_1	= "DirectLevelState_1"	;
	public static final String DIRECTLEVELSTATE_2	= "DirectLevelState_2"	;
	public static final String DIRECTLEVELSTATE_3	= "DirectLevelState_3"	;
	public static final String DIRECTLEVELSTATE_4	= "DirectLevelState_4"	;
	public static final String DIRECTLEVELSTATE_5	= "DirectLevelState_5"	;
	public static final String DIRECTLEVELSTATE_6	= "DirectLevelState_6"	;
	public static final String DIRECTLEVELSTATE_7	= "DirectLevelState_7"	;
	public static final String DIRECTLEVELSTATE_8	= "DirectLevelState_8"	;
	public static final String DIRECTLEVELSTATE_9	= "DirectLevelState_9"	;
	//GroupState
	public static final String GROUPSTATE_0	= "GroupState_0"	;
	//GOtherState
	public static final String GOTHERSTATE_0	= "GOtherState_0"	;
	/**
	 * The GOtherState keys run 0 to 3, four entries.
	 */
	public static final String GOTHERSTATE_1	= "GOtherState_1"	;
	public static final String GOTHERSTATE_2	= "GOtherState_2"	;
	public static final String GOTHERSTATE_3	= "GOtherState_3"	;
	//GSameGroupState
	public static final String GSAMEGROUPSTATE_0	= "GSameGroupState_0"	;
	/**
	 * The GSameGroupState keys run 0 to 4, five entries.
	 */
	public static final String GSAMEGROUPSTATE_1	= "GSameGroupState_1"	;
	public static final String GSAMEGROUPSTATE_2	= "GSameGroupState_2"	;
	public static final String GSAMEGROUPSTATE_3	= "GSameGroupState_3"	;
	public static final String GSAMEGROUPSTATE_4	= "GSameGroupState_4"	;
	//DOtherState
	public static final String DOTHERSTATE_0	= "DOtherState_0"	;
	/**
	 * The DOtherState keys run 0 to 3, four entries.
	 */
	public static final String DOTHERSTATE_1	= "DOtherState_1"	;
	public static final String DOTHERSTATE_2	= "DOtherState_2"	;
	public static final String DOTHERSTATE_3	= "DOtherState_3"	;
	//DSameDeptState
	public static final String DSAMEDEPTSTATE_0	= "DSameDeptState_0"	;
	/**
	 * The DSameDeptState keys run 0 to 4, five entries.
	 */
	public static final String DSAMEDEPTSTATE_1	= "DSameDeptState_1"	;
	public static final String DSAMEDEPTSTATE_2	= "DSameDeptState_2"	;
	public static final String DSAMEDEPTSTATE_3	= "DSameDeptState_3"	;
	public static final String DSAMEDEPTSTATE_4	= "DSameDeptState_4"	;
	//DZhuBanState
	public static final String DZHUBANSTATE_0	= "DZhuBanState_0"	;
	/**
	 * The DZhuBanState keys run 0 to 3, four entries.
	 */
	public static final String DZHUBANSTATE_1	= "DZhuBanState_1"	;
	public static final String DZHUBANSTATE_2	= "DZhuBanState_2"	;
	public static final String DZHUBANSTATE_3	= "DZhuBanState_3"	;
	//DepartmentState
	public static final String DEPARTMENTSTATE_0	= "DepartmentState_0"	;
	//DirectLevelDeptState
	public static final String DIRECTLEVELDEPTSTATE_0	= "DirectLevelDeptState_0"	;
	/**
	 * DirectLevelDeptState has eleven keys, 0 to 10.
	 */
	public static final String DIRECTLEVELDEPTSTATE_1	= "DirectLevelDeptState_1"	;
	public static final String DIRECTLEVELDEPTSTATE_2	= "DirectLevelDeptState_2"	;
	public static final String DIRECTLEVELDEPTSTATE_3	= "DirectLevelDeptState_3"	;
	public static final String DIRECTLEVELDEPTSTATE_4	= "DirectLevelDeptState_4"	;
	public static final String DIRECTLEVELDEPTSTATE_5	= "DirectLevelDeptState_5"	;
	public static final String DIRECTLEVELDEPTSTATE_6	= "DirectLevelDeptState_6"	;
	public static final String DIRECTLEVELDEPTSTATE_7	= "DirectLevelDeptState_7"	;
	public static final String DIRECTLEVELDEPTSTATE_8	= "DirectLevelDeptState_8"	;
	public static final String DIRECTLEVELDEPTSTATE_9	= "DirectLevelDeptState_9"	;
	public static final String DIRECTLEVELDEPTSTATE_10	= "DirectLevelDeptState_10"	;
	//SpanLevelDeptState
	public static final String SPANLEVELDEPTSTATE_0	= "SpanLevelDeptState_0"	;
	/**
	 * SpanLevelDeptState has eleven keys, 0 to 10.
	 */
	public static final String SPANLEVELDEPTSTATE_1	= "SpanLevelDeptState_1"	;
	public static final String SPANLEVELDEPTSTATE_2	= "SpanLevelDeptState_2"	;
	public static final String SPANLEVELDEPTSTATE_3	= "SpanLevelDeptState_3"	;
	public static final String SPANLEVELDEPTSTATE_4	= "SpanLevelDeptState_4"	;
	public static final String SPANLEVELDEPTSTATE_5	= "SpanLevelDeptState_5"	;
	public static final String SPANLEVELDEPTSTATE_6	= "SpanLevelDeptState_6"	;
	public static final String SPANLEVELDEPTSTATE_7	= "SpanLevelDeptState_7"	;
	public static final String SPANLEVELDEPTSTATE_8	= "SpanLevelDeptState_8"	;
	public static final String SPANLEVELDEPTSTATE_9	= "SpanLevelDeptState_9"	;
	public static final String SPANLEVELDEPTSTATE_10	= "SpanLevelDeptState_10"	;
	//DBState
	public static final String DBSTATE_0	= "DBState_0"	;
	/**
	 * DBState has two keys, 0 and 1.
	 */
	public static final String DBSTATE_1	= "DBState_1"	;
	//CustomState
	public static final String CUSTOMSTATE_0	= "CustomState_0"	;
	/**
	 * The CustomState keys run 0 to 7, eight entries.
	 */
	public static final String CUSTOMSTATE_1	= "CustomState_1"	;
	public static final String CUSTOMSTATE_2	= "CustomState_2"	;
	public static final String CUSTOMSTATE_3	= "CustomState_3"	;
	public static final String CUSTOMSTATE_4	= "CustomState_4"	;
	public static final String CUSTOMSTATE_5	= "CustomState_5"	;
	public static final String CUSTOMSTATE_6	= "CustomState_6"	;
	public static final String CUSTOMSTATE_7	= "CustomState_7"	;
	//DoManState
	public static final String DOMANSTATE_0	= "DoManState_0"	;
	/**
	 * DoManState has ten keys, 0 to 9.
	 */
	public static final String DOMANSTATE_1	= "DoManState_1"	;
	public static final String DOMANSTATE_2	= "DoManState_2"	;
	public static final String DOMANSTATE_3	= "DoManState_3"	;
	public static final String DOMANSTATE_4	= "DoManState_4"	;
	public static final String DOMANSTATE_5	= "DoManState_5"	;
	public static final String DOMANSTATE_6	= "DoManState_6"	;
	public static final String DOMANSTATE_7	= "DoManState_7"	;
	public static final String DOMANSTATE_8	= "DoManState_8"	;
	public static final String DOMANSTATE_9	= "DoManState_9"	;
	//WflistUserState
	public static final String WFLISTUSERSTATE_0	= "WflistUserState_0"	;
	/**
	 * The WflistUserState keys run 0 to 4, five entries.
	 */
	public static final String WFLISTUSERSTATE_1	= "WflistUserState_1"	;
	public static final String WFLISTUSERSTATE_2	= "WflistUserState_2"	;
	public static final String WFLISTUSERSTATE_3	= "WflistUserState_3"	;
	public static final String WFLISTUSERSTATE_4	= "WflistUserState_4"	;
	//AppointState
	public static final String APPOINTSTATE_0	= "AppointState_0"	;
	/**
	 * The AppointState keys run 0 to 3, four entries.
	 */
	public static final String APPOINTSTATE_1	= "AppointState_1"	;
	public static final String APPOINTSTATE_2	= "AppointState_2"	;
	public static final String APPOINTSTATE_3	= "AppointState_3"	;
	//ShunxuState
	public static final String SHUNXUSTATE_0	= "ShunxuState_0"	;
	/**
	 * The ShunxuState keys run 0 to 6, seven entries.
	 */
	public static final String SHUNXUSTATE_1	= "ShunxuState_1"	;
	public static final String SHUNXUSTATE_2	= "ShunxuState_2"	;
	public static final String SHUNXUSTATE_3	= "ShunxuState_3"	;
	public static final String SHUNXUSTATE_4	= "ShunxuState_4"	;
	public static final String SHUNXUSTATE_5	= "ShunxuState_5"	;
	public static final String SHUNXUSTATE_6	= "ShunxuState_6"	;
	//DraftState
	public static final String DRAFTSTATE_0	= "DraftState_0"	;
	/**
	 * DraftState has nine keys, 0 to 8.
	 */
	public static final String DRAFTSTATE_1	= "DraftState_1"	;
	public static final String DRAFTSTATE_2	= "DraftState_2"	;
	public static final String DRAFTSTATE_3	= "DraftState_3"	;
	public static final String DRAFTSTATE_4	= "DraftState_4"	;
	public static final String DRAFTSTATE_5	= "DraftState_5"	;
	public static final String DRAFTSTATE_6	= "DraftState_6"	;
	public static final String DRAFTSTATE_7	= "DraftState_7"	;
	public static final String DRAFTSTATE_8	= "DraftState_8"	;
	//SubFlowState
	public static final String SUBFLOWSTATE_0	= "SubFlowState_0"	;
	/**
	 * The SubFlowState keys run 0 to 4, five entries. For example, getString(SUBFLOWSTATE_2) reads
	 * "SubFlowState_2", never "SubFlowState0_2".
	 */
	public static final String SUBFLOWSTATE_1	= "SubFlowState_1"	;
	public static final String SUBFLOWSTATE_2	= "SubFlowState_2"	;
	public static final String SUBFLOWSTATE_3	= "SubFlowState_3"	;
	public static final String SUBFLOWSTATE_4	= "SubFlowState_4"	;
	//ApplicationState
	public static final String APPLICATIONSTATE_0	= "ApplicationState_0"	;
	/**
	 * ApplicationState has three keys, 0 to 2.
	 */
	public static final String APPLICATIONSTATE_1	= "ApplicationState_1"	;
	public static final String APPLICATIONSTATE_2	= "ApplicationState_2"	;
	//SelectDept
	public static final String SELECTDEPT_0	= "SelectDept_0"	;
	/**
	 * SelectDept has twenty-two keys, 0 to 21.
	 */
	public static final String SELECTDEPT_1	= "SelectDept_1"	;
	public static final String SELECTDEPT_2	= "SelectDept_2"	;
	public static final String SELECTDEPT_3	= "SelectDept_3"	;
	public static final String SELECTDEPT_4	= "SelectDept_4"	;
	public static final String SELECTDEPT_5	= "SelectDept_5"	;
	public static final String SELECTDEPT_6	= "SelectDept_6"	;
	public static final String SELECTDEPT_7	= "SelectDept_7"	;
	public static final String SELECTDEPT_8	= "SelectDept_8"	;
	public static final String SELECTDEPT_9	= "SelectDept_9"	;
	public static final String SELECTDEPT_10	= "SelectDept_10"	;
	public static final String SELECTDEPT_11	= "SelectDept_11"	;
	public static final String SELECTDEPT_12	= "SelectDept_12"	;
	public static final String SELECTDEPT_13	= "SelectDept_13"	;
	public static final String SELECTDEPT_14	= "SelectDept_14"	;
	public static final String SELECTDEPT_15	= "SelectDept_15"	;
	public static final String SELECTDEPT_16	= "SelectDept_16"	;
	public static final String SELECTDEPT_17	= "SelectDept_17"	;
	public static final String SELECTDEPT_18	= "SelectDept_18"	;
	public static final String SELECTDEPT_19	= "SelectDept_19"	;
	public static final String SELECTDEPT_20	= "SelectDept_20"	;
	public static final String SELECTDEPT_21	= "SelectDept_21"	;
	//VirtualNodeState
	public static final String VIRTUALNODESTATE_0	= "VirtualNodeState_0"	;
	/**
	 * VirtualNodeState has two keys, 0 and 1.
	 */
	public static final String VIRTUALNODESTATE_1	= "VirtualNodeState_1"	;
	//DoStation
	public static final String DOSTATION_0	= "DoStation_0"	;
	/**
	 * DoStation has twelve keys, 0 to 11.
	 */
	public static final String DOSTATION_1	= "DoStation_1"	;
	public static final String DOSTATION_2	= "DoStation_2"	;
	public static final String DOSTATION_3	= "DoStation_3"	;
	public static final String DOSTATION_4	= "DoStation_4"	;
	public static final String DOSTATION_5	= "DoStation_5"	;
	public static final String DOSTATION_6	= "DoStation_6"	;
	public static final String DOSTATION_7	= "DoStation_7"	;
	public static final String DOSTATION_8	= "DoStation_8"	;
	public static final String DOSTATION_9	= "DoStation_9"	;
	public static final String DOSTATION_10	= "DoStation_10"	;
	public static final String DOSTATION_11	= "DoStation_11"	;
	//DoPeopleTag
	public static final String DOPEOPLETAG_0	= "DoPeopleTag_0"	;
	/**
	 * DoPeopleTag has eleven keys, 0 to 10.
	 */
	public static final String DOPEOPLETAG_1	= "DoPeopleTag_1"	;
	public static final String DOPEOPLETAG_2	= "DoPeopleTag_2"	;
	public static final String DOPEOPLETAG_3	= "DoPeopleTag_3"	;
	public static final String DOPEOPLETAG_4	= "DoPeopleTag_4"	;
	public static final String DOPEOPLETAG_5	= "DoPeopleTag_5"	;
	public static final String DOPEOPLETAG_6	= "DoPeopleTag_6"	;
	public static final String DOPEOPLETAG_7	= "DoPeopleTag_7"	;
	public static final String DOPEOPLETAG_8	= "DoPeopleTag_8"	;
	public static final String DOPEOPLETAG_9	= "DoPeopleTag_9"	;
	public static final String DOPEOPLETAG_10	= "DoPeopleTag_10"	;
	
	//JUtil/JStringToolkit
	public static final String JSTRINGTOOLKIT_0	= "JStringToolkit_0"	;
	//JUtil/JDateToolkit
	public static final String JDATETOOLKIT_0	= "JDateToolkit_0"	;
	/**
	 * JDateToolkit has sixty-seven keys, 0 to 66, the largest group here. A translation file must
	 * carry all of them for full coverage, or the missing ones fall back to the parent bundle.
	 */
	public static final String JDATETOOLKIT_1	= "JDateToolkit_1"	;
	public static final String JDATETOOLKIT_2	= "JDateToolkit_2"	;
	public static final String JDATETOOLKIT_3	= "JDateToolkit_3"	;
	public static final String JDATETOOLKIT_4	= "JDateToolkit_4"	;
	public static final String JDATETOOLKIT_5	= "JDateToolkit_5"	;
	public static final String JDATETOOLKIT_6	= "JDateToolkit_6"	;
	public static final String JDATETOOLKIT_7	= "JDateToolkit_7"	;
	public static final String JDATETOOLKIT_8	= "JDateToolkit_8"	;
	public static final String JDATETOOLKIT_9	= "JDateToolkit_9"	;
	public static final String JDATETOOLKIT_10	= "JDateToolkit_10"	;
	public static final String JDATETOOLKIT_11	= "JDateToolkit_11"	;
	public static final String JDATETOOLKIT_12	= "JDateToolkit_12"	;
	public static final String JDATETOOLKIT_13	= "JDateToolkit_13"	;
	public static final String JDATETOOLKIT_14	= "JDateToolkit_14"	;
	public static final String JDATETOOLKIT_15	= "JDateToolkit_15"	;
	public static final String JDATETOOLKIT_16	= "JDateToolkit_16"	;
	public static final String JDATETOOLKIT_17	= "JDateToolkit_17"	;
	public static final String JDATETOOLKIT_18	= "JDateToolkit_18"	;
	public static final String JDATETOOLKIT_19	= "JDateToolkit_19"	;
	public static final String JDATETOOLKIT_20	= "JDateToolkit_20"	;
	public static final String JDATETOOLKIT_21	= "JDateToolkit_21"	;
	public static final String JDATETOOLKIT_22	= "JDateToolkit_22"	;
	public static final String JDATETOOLKIT_23	= "JDateToolkit_23"	;
	public static final String JDATETOOLKIT_24	= "JDateToolkit_24"	;
	public static final String JDATETOOLKIT_25	= "JDateToolkit_25"	;
	public static final String JDATETOOLKIT_26	= "JDateToolkit_26"	;
	public static final String JDATETOOLKIT_27	= "JDateToolkit_27"	;
	public static final String JDATETOOLKIT_28	= "JDateToolkit_28"	;
	public static final String JDATETOOLKIT_29	= "JDateToolkit_29"	;
	public static final String JDATETOOLKIT_30	= "JDateToolkit_30"	;
	public static final String JDATETOOLKIT_31	= "JDateToolkit_31"	;
	public static final String JDATETOOLKIT_32	= "JDateToolkit_32"	;
	/**
	 * For example, getString(JDATETOOLKIT_33) looks up "JDateToolkit_33". If no bundle in the
	 * chain defines it, the result is "!JDateToolkit_33!".
	 */
	public static final String JDATETOOLKIT_33	= "JDateToolkit_33"	;
	public static final String JDATETOOLKIT_34	= "JDateToolkit_34"	;
	public static final String JDATETOOLKIT_35	= "JDateToolkit_35"	;
	public static final String JDATETOOLKIT_36	= "JDateToolkit_36"	;
	public static final String JDATETOOLKIT_37	= "JDateToolkit_37"	;
	public static final String JDATETOOLKIT_38	= "JDateToolkit_38"	;
	public static final String JDATETOOLKIT_39	= "JDateToolkit_39"	;
	public static final String JDATETOOLKIT_40	= "JDateToolkit_40"	;
	public static final String JDATETOOLKIT_41	= "JDateToolkit_41"	;
	public static final String JDATETOOLKIT_42	= "JDateToolkit_42"	;
	public static final String JDATETOOLKIT_43	= "JDateToolkit_43"	;
	public static final String JDATETOOLKIT_44	= "JDateToolkit_44"	;
	public static final String JDATETOOLKIT_45	= "JDateToolkit_45"	;
	public static final String JDATETOOLKIT_46	= "JDateToolkit_46"	;
	public static final String JDATETOOLKIT_47	= "JDateToolkit_47"	;
	public static final String JDATETOOLKIT_48	= "JDateToolkit_48"	;
	public static final String JDATETOOLKIT_49	= "JDateToolkit_49"	;
	public static final String JDATETOOLKIT_50	= "JDateToolkit_50"	;
	public static final String JDATETOOLKIT_51	= "JDateToolkit_51"	;
	public static final String JDATETOOLKIT_52	= "JDateToolkit_52"	;
	public static final String JDATETOOLKIT_53	= "JDateToolkit_53"	;
	public static final String JDATETOOLKIT_54	= "JDateToolkit_54"	;
	public static final String JDATETOOLKIT_55	= "JDateToolkit_55"	;
	public static final String JDATETOOLKIT_56	= "JDateToolkit_56"	;
	public static final String JDATETOOLKIT_57	= "JDateToolkit_57"	;
	public static final String JDATETOOLKIT_58	= "JDateToolkit_58"	;
	public static final String JDATETOOLKIT_59	= "JDateToolkit_59"	;
	public static final String JDATETOOLKIT_60	= "JDateToolkit_60"	;
	public static final String JDATETOOLKIT_61	= "JDateToolkit_61"	;
	public static final String JDATETOOLKIT_62	= "JDateToolkit_62"	;
	public static final String JDATETOOLKIT_63	= "JDateToolkit_63"	;
	public static final String JDATETOOLKIT_64	= "JDateToolkit_64"	;
	public static final String JDATETOOLKIT_65	= "JDateToolkit_65"	;
	public static final String JDATETOOLKIT_66	= "JDateToolkit_66"	;
	//worlflowInfoTool
	public static final String WORKFLOWINFOTOOL_0	= "WorkFlowInfoTool_0"	;
	//util
	public static final String JUTILITIES_0	= "JUtilities_0"	;
	/**
	 * JUtilities has twenty-four keys, 0 to 23.
	 */
	public static final String JUTILITIES_1	= "JUtilities_1"	;
	public static final String JUTILITIES_2	= "JUtilities_2"	;
	public static final String JUTILITIES_3	= "JUtilities_3"	;
	public static final String JUTILITIES_4	= "JUtilities_4"	;
	public static final String JUTILITIES_5	= "JUtilities_5"	;
	public static final String JUTILITIES_6	= "JUtilities_6"	;
	public static final String JUTILITIES_7	= "JUtilities_7"	;
	public static final String JUTILITIES_8	= "JUtilities_8"	;
	public static final String JUTILITIES_9	= "JUtilities_9"	;
	public static final String JUTILITIES_10	= "JUtilities_10"	;
	public static final String JUTILITIES_11	= "JUtilities_11"	;
	public static final String JUTILITIES_12	= "JUtilities_12"	;
	public static final String JUTILITIES_13	= "JUtilities_13"	;
	public static final String JUTILITIES_14	= "JUtilities_14"	;
	public static final String JUTILITIES_15	= "JUtilities_15"	;
	public static final String JUTILITIES_16	= "JUtilities_16"	;
	public static final String JUTILITIES_17	= "JUtilities_17"	;
	public static final String JUTILITIES_18	= "JUtilities_18"	;
	public static final String JUTILITIES_19	= "JUtilities_19"	;
	public static final String JUTILITIES_20	= "JUtilities_20"	;
	public static final String JUTILITIES_21	= "JUtilities_21"	;
	public static final String JUTILITIES_22	= "JUtilities_22"	;
	public static final String JUTILITIES_23	= "JUtilities_23"	;
	//FlowWfleveTool
	public static final String FLOWWFLEVETOOL_0	= "FlowWfleveTool_0"	;
	/**
	 * FlowWfleveTool has twelve keys, 0 to 11.
	 */
	public static final String FLOWWFLEVETOOL_1	= "FlowWfleveTool_1"	;
	public static final String FLOWWFLEVETOOL_2	= "FlowWfleveTool_2"	;
	public static final String FLOWWFLEVETOOL_3	= "FlowWfleveTool_3"	;
	public static final String FLOWWFLEVETOOL_4	= "FlowWfleveTool_4"	;
	public static final String FLOWWFLEVETOOL_5	= "FlowWfleveTool_5"	;
	public static final String FLOWWFLEVETOOL_6	= "FlowWfleveTool_6"	;
	public static final String FLOWWFLEVETOOL_7	= "FlowWfleveTool_7"	;
	public static final String FLOWWFLEVETOOL_8	= "FlowWfleveTool_8"	;
	public static final String FLOWWFLEVETOOL_9	= "FlowWfleveTool_9"	;
	public static final String FLOWWFLEVETOOL_10	= "FlowWfleveTool_10"	;
	public static final String FLOWWFLEVETOOL_11	= "FlowWfleveTool_11"	;
	//CacheAdmin
	public static final String CACHEADMIN_0	= "CacheAdmin_0"	;
	/**
	 * CacheAdmin has nineteen keys, 0 to 18.
	 */
	public static final String CACHEADMIN_1	= "CacheAdmin_1"	;
	public static final String CACHEADMIN_2	= "CacheAdmin_2"	;
	public static final String CACHEADMIN_3	= "CacheAdmin_3"	;
	public static final String CACHEADMIN_4	= "CacheAdmin_4"	;
	public static final String CACHEADMIN_5	= "CacheAdmin_5"	;
	public static final String CACHEADMIN_6	= "CacheAdmin_6"	;
	public static final String CACHEADMIN_7	= "CacheAdmin_7"	;
	public static final String CACHEADMIN_8	= "CacheAdmin_8"	;
	public static final String CACHEADMIN_9	= "CacheAdmin_9"	;
	public static final String CACHEADMIN_10	= "CacheAdmin_10"	;
	public static final String CACHEADMIN_11	= "CacheAdmin_11"	;
	public static final String CACHEADMIN_12	= "CacheAdmin_12"	;
	public static final String CACHEADMIN_13	= "CacheAdmin_13"	;
	public static final String CACHEADMIN_14	= "CacheAdmin_14"	;
	public static final String CACHEADMIN_15	= "CacheAdmin_15"	;
	public static final String CACHEADMIN_16	= "CacheAdmin_16"	;
	public static final String CACHEADMIN_17	= "CacheAdmin_17"	;
	public static final String CACHEADMIN_18	= "CacheAdmin_18"	;
	//FlowInitCommon
	public static final String FLOWINITCOMMON_0	= "FlowInitCommon_0"	;
	/**
	 * FlowInitCommon has three keys, 0 to 2.
	 */
	public static final String FLOWINITCOMMON_1	= "FlowInitCommon_1"	;
	public static final String FLOWINITCOMMON_2	= "FlowInitCommon_2"	;
	
	//ParseXmlUtil
	public static final String ParseXmlUtil_0 = "ParseXmlUtil_0";
	/**
	 * These constants use mixed-case Java names identical to their values, unlike the uppercase
	 * names above. They are looked up the same way; getString(ParseXmlUtil_1) reads
	 * "ParseXmlUtil_1".
	 */
	public static final String ParseXmlUtil_1 = "ParseXmlUtil_1";
	/**
	 * ParseXmlUtil has three keys, 0 to 2.
	 */
	public static final String ParseXmlUtil_2 = "ParseXmlUtil_2";
	
}
