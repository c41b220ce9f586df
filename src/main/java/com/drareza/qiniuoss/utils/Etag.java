package com.drareza.qiniuoss.utils;

import java.io.File;
import java.io.IOException;

/**
 * The storage service's hash of a file: url-safe base64 of 0x16 + sha1 of the data up to 4 MB, or of
 * 0x96 + sha1 of the concatenated sha1s of its 4 MB blocks. Computed by the served SDK.
 */
public final class Etag {
	public static String file(File file) throws IOException {
		return com.qiniu.android.utils.Etag.file(file);
	}
}
