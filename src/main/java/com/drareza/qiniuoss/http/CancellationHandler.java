/*
 * Callback polled to ask whether a transfer should stop, plus an IOException subtype for a
 * cancelled transfer.
 */
package com.drareza.qiniuoss.http;

import java.io.IOException;

public interface CancellationHandler {

	public static class CancellationException extends IOException {
	};

	/**
	 * 判断是否需要取消此次传输
	 * @return 如果返回true则中止此次请求
	 */
	public boolean isCancelled();
}
