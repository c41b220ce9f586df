/*
 * Keeps form fields in a LinkedHashMap, so forEach gives them to its consumer in the order they
 * were first put. Putting a key that is already there replaces its value but keeps its place.
 */
package com.drareza.qiniuoss.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields in the order they were put.
 */
public final class StringMap {
	private final Map<String, Object> map = new LinkedHashMap<>();

	public StringMap put(String key, Object value) {
		map.put(key, value);
		return this;
	}

	public void forEach(Consumer consumer) {
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			consumer.accept(entry.getKey(), entry.getValue());
		}
	}

	public interface Consumer {
		void accept(String key, Object value);
	}
}
