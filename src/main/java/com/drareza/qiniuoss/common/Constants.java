/*
 * Shared constants: the library version string and the UTF-8 charset name.
 */
package com.drareza.qiniuoss.common;

public final class Constants {
	public static final String VERSION        = "7.3.0";
	public static final String UTF_8          = "utf-8";
}
