/*
 * Looks up localized message text by key from a resource bundle that is loaded once, for the
 * default locale, and defines the key names that callers pass in. The bundle is read when the
 * class is initialized, so the locale in force at that moment fixes the language for the life of
 * the class, and a later Locale.setDefault has no effect here. Callers pass one of the constants
 * below, or any other key, to getString. A key absent from the bundle does not fail; it comes back
 * wrapped in exclamation marks, so a missing translation shows up in the output instead of as an
 * exception.
 */
package workflow.service.using;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 
 * 
 * 本地化信息组件，根据系统当前语言读取对应的资源。
 * 
 */
public class Messages {
	// 资源文件名
	private static final String BUNDLE_NAME = "workflow.service.imp.messages"; //$NON-NLS-1$
	// 资源文件
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(
			BUNDLE_NAME, Locale.getDefault());

	/**
	 * The private constructor keeps the class from being instantiated, so all access goes through
	 * the static members.
	 */
	private Messages() {
	}

	//读取本地化资源信息
	public static String getString(String key) {
		// ResourceBundle.getString searches parent bundles along the locale fallback chain before
		// giving up. A null key throws NullPointerException, which is not caught here and reaches
		// the caller.
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// '!' is a char, but adding it to the String key gives string concatenation, so a
			// missing key DefaultDeptServiceImp_5 returns "!DefaultDeptServiceImp_5!".
			return '!' + key + '!';
		}
	}
	/**
	 * Each constant's value is the key text itself, numbered from 0 to 82, and it must match the
	 * bundle entry exactly: getString(DEFAULTDEPTSERVICEIMP_0) reads the entry
	 * "DefaultDeptServiceImp_0". Renaming a value here means renaming the same entry in every
	 * locale's bundle file, or lookups fall back to the exclamation-wrapped key.
	 */
	public final static String DEFAULTDEPTSERVICEIMP_0 = "DefaultDeptServiceImp_0";
	public final static String DEFAULTDEPTSERVICEIMP_1 = "DefaultDeptServiceImp_1";
	public final static String DEFAULTDEPTSERVICEIMP_2 = "DefaultDeptServiceImp_2";
	public final static String DEFAULTDEPTSERVICEIMP_3 = "DefaultDeptServiceImp_3";
	public final static String DEFAULTDEPTSERVICEIMP_4 = "DefaultDeptServiceImp_4";
	public final static String DEFAULTDEPTSERVICEIMP_5 = "DefaultDeptServiceImp_5";
	public final static String DEFAULTDEPTSERVICEIMP_6 = "DefaultDeptServiceImp_6";
	public final static String DEFAULTDEPTSERVICEIMP_7 = "DefaultDeptServiceImp_7";
	public final static String DEFAULTDEPTSERVICEIMP_8 = "DefaultDeptServiceImp_8";
	public final static String DEFAULTDEPTSERVICEIMP_9 = "DefaultDeptServiceImp_9";
	public final static String DEFAULTDEPTSERVICEIMP_10 = "DefaultDeptServiceImp_10";
	public final static String DEFAULTDEPTSERVICEIMP_11 = "DefaultDeptServiceImp_11";
	public final static String DEFAULTDEPTSERVICEIMP_12 = "DefaultDeptServiceImp_12";
	public final static String DEFAULTDEPTSERVICEIMP_13 = "DefaultDeptServiceImp_13";
	public final static String DEFAULTDEPTSERVICEIMP_14 = "DefaultDeptServiceImp_14";
	public final static String DEFAULTDEPTSERVICEIMP_15 = "DefaultDeptServiceImp_15";
	public final static String DEFAULTDEPTSERVICEIMP_16 = "DefaultDeptServiceImp_16";
	public final static String DEFAULTDEPTSERVICEIMP_17 = "DefaultDeptServiceImp_17";
	public final static String DEFAULTDEPTSERVICEIMP_18 = "DefaultDeptServiceImp_18";
	public final static String DEFAULTDEPTSERVICEIMP_19 = "DefaultDeptServiceImp_19";
	public final static String DEFAULTDEPTSERVICEIMP_20 = "DefaultDeptServiceImp_20";
	public final static String DEFAULTDEPTSERVICEIMP_21 = "DefaultDeptServiceImp_21";
	public final static String DEFAULTDEPTSERVICEIMP_22 = "DefaultDeptServiceImp_22";
	public final static String DEFAULTDEPTSERVICEIMP_23 = "DefaultDeptServiceImp_23";
	public final static String DEFAULTDEPTSERVICEIMP_24 = "DefaultDeptServiceImp_24";
	public final static String DEFAULTDEPTSERVICEIMP_25 = "DefaultDeptServiceImp_25";
	public final static String DEFAULTDEPTSERVICEIMP_26 = "DefaultDeptServiceImp_26";
	public final static String DEFAULTDEPTSERVICEIMP_27 = "DefaultDeptServiceImp_27";
	public final static String DEFAULTDEPTSERVICEIMP_28 = "DefaultDeptServiceImp_28";
	public final static String DEFAULTDEPTSERVICEIMP_29 = "DefaultDeptServiceImp_29";
	public final static String DEFAULTDEPTSERVICEIMP_30 = "DefaultDeptServiceImp_30";
	public final static String DEFAULTDEPTSERVICEIMP_31 = "DefaultDeptServiceImp_31";
	public final static String DEFAULTDEPTSERVICEIMP_32 = "DefaultDeptServiceImp_32";
	public final static String DEFAULTDEPTSERVICEIMP_33 = "DefaultDeptServiceImp_33";
	public final static String DEFAULTDEPTSERVICEIMP_34 = "DefaultDeptServiceImp_34";
	public final static String DEFAULTDEPTSERVICEIMP_35 = "DefaultDeptServiceImp_35";
	public final static String DEFAULTDEPTSERVICEIMP_36 = "DefaultDeptServiceImp_36";
	public final static String DEFAULTDEPTSERVICEIMP_37 = "DefaultDeptServiceImp_37";
	public final static String DEFAULTDEPTSERVICEIMP_38 = "DefaultDeptServiceImp_38";
	public final static String DEFAULTDEPTSERVICEIMP_39 = "DefaultDeptServiceImp_39";
	/**
	 * These are compile-time constants, so their values are inlined into calling classes, and
	 * changing one means recompiling its callers as well.
	 */
	public final static String DEFAULTDEPTSERVICEIMP_40 = "DefaultDeptServiceImp_40";
	public final static String DEFAULTDEPTSERVICEIMP_41 = "DefaultDeptServiceImp_41";
	public final static String DEFAULTDEPTSERVICEIMP_42 = "DefaultDeptServiceImp_42";
	public final static String DEFAULTDEPTSERVICEIMP_43 = "DefaultDeptServiceImp_43";
	public final static String DEFAULTDEPTSERVICEIMP_44 = "DefaultDeptServiceImp_44";
	public final static String DEFAULTDEPTSERVICEIMP_45 = "DefaultDeptServiceImp_45";
	public final static String DEFAULTDEPTSERVICEIMP_46 = "DefaultDeptServiceImp_46";
	public final static String DEFAULTDEPTSERVICEIMP_47 = "DefaultDeptServiceImp_47";
	public final static String DEFAULTDEPTSERVICEIMP_48 = "DefaultDeptServiceImp_48";
	public final static String DEFAULTDEPTSERVICEIMP_49 = "DefaultDeptServiceImp_49";
	public final static String DEFAULTDEPTSERVICEIMP_50 = "DefaultDeptServiceImp_50";
	public final static String DEFAULTDEPTSERVICEIMP_51 = "DefaultDeptServiceImp_51";
	public final static String DEFAULTDEPTSERVICEIMP_52 = "DefaultDeptServiceImp_52";
	public final static String DEFAULTDEPTSERVICEIMP_53 = "DefaultDeptServiceImp_53";
	public final static String DEFAULTDEPTSERVICEIMP_54 = "DefaultDeptServiceImp_54";
	public final static String DEFAULTDEPTSERVICEIMP_55 = "DefaultDeptServiceImp_55";
	public final static String DEFAULTDEPTSERVICEIMP_56 = "DefaultDeptServiceImp_56";
	public final static String DEFAULTDEPTSERVICEIMP_57 = "DefaultDeptServiceImp_57";
	public final static String DEFAULTDEPTSERVICEIMP_58 = "DefaultDeptServiceImp_58";
	public final static String DEFAULTDEPTSERVICEIMP_59 = "DefaultDeptServiceImp_59";
	public final static String DEFAULTDEPTSERVICEIMP_60 = "DefaultDeptServiceImp_60";
	public final static String DEFAULTDEPTSERVICEIMP_61 = "DefaultDeptServiceImp_61";
	public final static String DEFAULTDEPTSERVICEIMP_62 = "DefaultDeptServiceImp_62";
	public final static String DEFAULTDEPTSERVICEIMP_63 = "DefaultDeptServiceImp_63";
	public final static String DEFAULTDEPTSERVICEIMP_64 = "DefaultDeptServiceImp_64";
	public final static String DEFAULTDEPTSERVICEIMP_65 = "DefaultDeptServiceImp_65";
	public final static String DEFAULTDEPTSERVICEIMP_66 = "DefaultDeptServiceImp_66";
	public final static String DEFAULTDEPTSERVICEIMP_67 = "DefaultDeptServiceImp_67";
	public final static String DEFAULTDEPTSERVICEIMP_68 = "DefaultDeptServiceImp_68";
	public final static String DEFAULTDEPTSERVICEIMP_69 = "DefaultDeptServiceImp_69";
	public final static String DEFAULTDEPTSERVICEIMP_70 = "DefaultDeptServiceImp_70";
	public final static String DEFAULTDEPTSERVICEIMP_71 = "DefaultDeptServiceImp_71";
	public final static String DEFAULTDEPTSERVICEIMP_72 = "DefaultDeptServiceImp_72";
	public final static String DEFAULTDEPTSERVICEIMP_73 = "DefaultDeptServiceImp_73";
	public final static String DEFAULTDEPTSERVICEIMP_74 = "DefaultDeptServiceImp_74";
	public final static String DEFAULTDEPTSERVICEIMP_75 = "DefaultDeptServiceImp_75";
	public final static String DEFAULTDEPTSERVICEIMP_76 = "DefaultDeptServiceImp_76";
	public final static String DEFAULTDEPTSERVICEIMP_77 = "DefaultDeptServiceImp_77";
	public final static String DEFAULTDEPTSERVICEIMP_78 = "DefaultDeptServiceImp_78";
	public final static String DEFAULTDEPTSERVICEIMP_79 = "DefaultDeptServiceImp_79";
	public final static String DEFAULTDEPTSERVICEIMP_80 = "DefaultDeptServiceImp_80";
	public final static String DEFAULTDEPTSERVICEIMP_81 = "DefaultDeptServiceImp_81";
    /**
     * Adding a key means adding a constant here and the matching entry in the bundle. Nothing
     * checks that the two stay in step, and a mismatch shows up only as an exclamation-wrapped
     * string at run time.
     */
    public final static String DEFAULTDEPTSERVICEIMP_82 = "DefaultDeptServiceImp_82";
	
}
