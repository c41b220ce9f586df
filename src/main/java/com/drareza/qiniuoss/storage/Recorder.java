/*
 * Byte-array store keyed by strings, with set, get and delete operations.
 */
package com.drareza.qiniuoss.storage;

public interface Recorder {
	public void set(String key, byte[] value);

	public byte[] get(String key);

	public void del(String key);
}
