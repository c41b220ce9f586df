/*
 * Hook with one method, waitReady, which takes no arguments and returns nothing.
 */
package com.drareza.qiniuoss.storage;

public interface NetReadyHandler {
	public void waitReady();
}
