/*
 * Single-method hook that maps one URL string to another.
 */
package com.drareza.qiniuoss.http;

public interface UrlConverter {
	public String convert(String url);
}
