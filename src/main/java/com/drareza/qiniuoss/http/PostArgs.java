/*
 * Mutable holder of form parameters plus a file or raw bytes, with MIME type and file name.
 */
package com.drareza.qiniuoss.http;

import com.drareza.qiniuoss.utils.StringMap;

import java.io.File;

public final class PostArgs {
	public StringMap params;
	public File file;
	public byte[] data;
	public String mimeType;
	public String fileName;
}
