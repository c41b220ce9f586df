/*
 * Callback that reports transfer progress as a count against a total.
 */
package com.drareza.qiniuoss.http;

public interface ProgressHandler {
	public void onProgress(int progress, int total);
}
