package com.drareza.qiniuoss.common;

/**
 * The storage region an upload goes to, named by its upload host. When the system property
 * "seller.backend" is set (for example "http://127.0.0.1:8089"), uploads go to that host instead.
 */
public final class Zone {
	/**
	 * 华北
	 */
	public static final Zone zone1 = new Zone("https://upload-z1.qiniup.com");

	private final String upHost;

	private Zone(String upHost) {
		this.upHost = upHost;
	}

	public String upHost() {
		return System.getProperty("seller.backend", upHost);
	}
}
