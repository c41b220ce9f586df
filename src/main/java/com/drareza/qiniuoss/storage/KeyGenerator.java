/*
 * Produces a key string from a given key and a file.
 */
package com.drareza.qiniuoss.storage;

import java.io.File;

public interface KeyGenerator {
	public String gen(String key, File file);
}
