/*
 * Progress callback that takes a key and a percent value as a double.
 */
package com.drareza.qiniuoss.storage;

public interface UpProgressHandler {
	public void progress(String key, double percent);
}
