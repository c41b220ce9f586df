package com.drareza.qiniuoss.http;

import java.util.Locale;

/**
 * The outcome of one request: the HTTP status (-1 when no answer came) and, on failure, the error
 * text.
 */
public final class ResponseInfo {
	public final int statusCode;
	public final String error;
	public final String host;

	public ResponseInfo(int statusCode, String error, String host) {
		this.statusCode = statusCode;
		this.error = error;
		this.host = host;
	}

	public boolean isOK() {
		return statusCode == 200 && error == null;
	}

	@Override
	public String toString() {
		return String.format(Locale.ENGLISH, "{ResponseInfo:status:%d, host:%s, error:%s}", statusCode, host, error);
	}
}
