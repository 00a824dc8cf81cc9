/*
 * Holds string error codes for the utilities, grouped by the comments into host and network-card
 * lookup, decryption, encryption, local IP listing and HASP key handling, plus a comma separator.
 * The codes are four-digit strings, and several groups reuse the same values, so a code identifies
 * a failure only together with the operation that produced it.
 */
package workflow.common;

public interface Resource {

	/* 获取网卡地址及主机地址的错误码 */
	public static final String UTIL_GET_MACADD_ERROR                     = "0100";
	/**
	 * With the code just above, this block runs consecutively from 0100 to 0113.
	 */
	public static final String UNKNOWN_SYSTEM_ERROR                      = "0101";
	public static final String GET_LINUX_HOST_ERROR                      = "0102";
	public static final String GET_WINDOWS_HOST_ERROR                    = "0103";
	public static final String READ_LINUX_MACADD_ERROR                   = "0104";
	public static final String READ_WINDOWS_MACADD_ERROR                 = "0105";
	public static final String GET_LINUX_IP_COMMAND_ERROR                = "0106";
	public static final String GET_WINDOWS_IP_COMMAND_ERROR              = "0107";
	public static final String CLOSE_LINUX_COMMAND_INPUT_STREAM_ERROR    = "0108";
	public static final String CLOSE_WINDOWS_COMMAND_INPUT_STREAM_ERROR  = "0109";	
	public static final String GET_HOST_ERROR                            = "0110";
	public static final String GET_NULL_HOST_ADDRESS_ERROR               = "0111";
	public static final String GET_EMPTY_HOST_ADDRESS_ERROR              = "0112";
	public static final String GET_LOCAL_HOST_ADDRESS_ERROR              = "0113";

	/* 解密错误码 */
	public static final String DECRYPT_OBJECTINPUTSTREAM_IOEXCEPTION     = "0114";
	public static final String DECRYPT_CLASSNOTFOUNDEXCEPTION            = "0115";
	public static final String DECRYPT_NOSUCHALGORITHMEXCEPTION          = "0116";
	public static final String DECRYPT_NOSUCHPADDINGEXCEPTION            = "0117";
	public static final String DECRYPT_INVALIDKEYEXCEPTION               = "0118";
	public static final String DECRYPT_ILLEGALBLOCKSIZEEXCEPTION         = "0119";
	public static final String DECRYPT_BADPADDINGEXCEPTION               = "0120";
	public static final String DECRYPT_OBJECTINPUTSTREAM_CLOSE_IOEXCEPTION = "0121";
	/**
	 * Has the same value 0121 as the close-stream code above, so a comparison against either
	 * constant matches both failures.
	 */
	public static final String DECRYPT_EMPTY_PARAM_ERROR = "0121";
	
	/* 加密错误码 */
	public static final String ENCRYPT_OBJECTINPUTSTREAM_IOEXCEPTION     = "0114";
	/**
	 * The encryption codes repeat the decryption values 0114 to 0120 constant by constant, so only
	 * the calling operation tells them apart.
	 */
	public static final String ENCRYPT_CLASSNOTFOUNDEXCEPTION            = "0115";
	public static final String ENCRYPT_NOSUCHALGORITHMEXCEPTION          = "0116";
	public static final String ENCRYPT_NOSUCHPADDINGEXCEPTION            = "0117";
	public static final String ENCRYPT_INVALIDKEYEXCEPTION               = "0118";
	public static final String ENCRYPT_ILLEGALBLOCKSIZEEXCEPTION         = "0119";
	public static final String ENCRYPT_BADPADDINGEXCEPTION               = "0120";
	/**
	 * Equals both DECRYPT_EMPTY_PARAM_ERROR and DECRYPT_OBJECTINPUTSTREAM_CLOSE_IOEXCEPTION.
	 */
	public static final String ENCRYPT_EMPTY_PARAM_ERROR = "0121";
	
	/* 得到所有本机的IP列表 */
	public static final String GET_ALL_LOCAL_HOST_IP_ERROR = "0122";
	
	/**
	 * Follows 0122 directly; the HASP block below starts at 0131.
	 */
	public static final String GET_EMPTY_ADDRESS_ERROR = "0123";
	
	/* HASP基本错误码 */
	public static final String HASP_API_DYNAMIC_LIBRARY_NOT_FOUND = "0131";
	/**
	 * HASP codes run consecutively from 0131 to 0141 and overlap none of the blocks above.
	 */
	public static final String HASP_API_DYNAMIC_LIBRARY_IS_CORRUPT = "0132";
	public static final String UNEXPECTED_ERROR = "0133";
	public static final String NO_HASP_DEMOMA_KEY_FOUND = "0134";
	public static final String HASP_NOT_FOUND = "0135";
	public static final String OUTDATED_DRIVER_VERSION_INSTALLED = "0136";
	public static final String HASP_DRIVER_NOT_INSTALLED = "0137";
	public static final String INVALID_VENDOR_CODE = "0138";
	public static final String LOGIN_TO_DEFAULT_FEATURE_FAILED = "0139";
	public static final String FAILED_HANDLE_NOT_ACTIVE = "0140";
	public static final String LOGOUT_UNEXPECTED_ERROR = "0141";
	
	/* ","分割字符 */
	public static final String SEPARTOR        = ",";
	
}
