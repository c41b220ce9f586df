package com.drareza.qiniuoss.utils;

public final class StringUtils {
	/**
	 * Joins the items with the separator between them, for example {"a", "b"} and ";" give "a;b".
	 */
	public static String join(String[] array, String sep) {
		return com.qiniu.android.utils.StringUtils.join(array, sep);
	}
}
