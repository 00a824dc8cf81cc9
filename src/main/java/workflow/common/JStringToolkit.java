/*
 * String helpers that split, join, replace and trim using literal separators. split keeps every
 * piece, so for a non-empty separator linkToString reverses it exactly. splitString works on
 * split's output but drops the empty pieces.
 */
package workflow.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具。分隔符都按原样（不是正则）处理，可以是多个字符，如 "|$|"、"^#^"。
 */
public class JStringToolkit {

	/**
	 * 按分隔符拆分，保留空串，各段位置不变："20##1" 得到 3 段。null 得到 null。
	 */
	public static String[] split(String str, String sep) {
		if (str == null) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		int start = 0;
		int pos;
		// An empty separator skips the loop and returns the whole string as one element. Without
		// that check, indexOf would keep matching at the same position forever.
		while (sep.length() > 0 && (pos = str.indexOf(sep, start)) >= 0) {
			list.add(str.substring(start, pos));
			start = pos + sep.length();
		}
		// The text after the last separator is always added, so a trailing separator gives a final
		// empty piece: "a,b," gives three pieces.
		list.add(str.substring(start));
		return list.toArray(new String[list.size()]);
	}

	/**
	 * 按分隔符拆分，去掉空串："|$|d1*u1|$|d2*u2" 得到 2 段，"" 得到空数组。null 得到 null。
	 */
	public static String[] splitString(String str, String sep) {
		String[] all = split(str, sep);
		if (all == null) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		for (String s : all) {
			// Only zero-length pieces are dropped; a piece made of spaces is kept, so callers
			// still trim each piece.
			if (s.length() > 0) {
				list.add(s);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * 全部替换（不是正则）。
	 */
	public static String replace(String str, String from, String to) {
		if (str == null || from == null || from.length() == 0) {
			return str;
		}
		return str.replace(from, to == null ? "" : to);
	}

	/**
	 * 去掉首尾的逗号。
	 */
	public static String trimComma(String str) {
		if (str == null) {
			return null;
		}
		int b = 0;
		int e = str.length();
		// Only commas are stripped, and only at the ends: ",,a,b," becomes "a,b", and the inner
		// comma stays.
		while (b < e && str.charAt(b) == ',') {
			b++;
		}
		while (e > b && str.charAt(e - 1) == ',') {
			e--;
		}
		return str.substring(b, e);
	}

	/**
	 * 转成整数，空串或不是数字时为 0。
	 */
	public static int strToInt(String str) {
		try {
			// Null, blank and non-numeric input all fall into the catch and give 0. This also
			// applies to numbers outside the int range.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 用分隔符连接数组，split 的反向操作。
	 */
	public static String linkToString(String[] arr, String sep) {
		if (arr == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// The separator goes only between elements: {"a","","b"} with "," gives "a,,b", which
		// split turns back into the same three pieces.
		for (int i = 0; i < arr.length; i++) {
			if (i > 0) {
				sb.append(sep);
			}
			sb.append(arr[i]);
		}
		return sb.toString();
	}
}
