/*
 * Single-method callback that gets the ResponseInfo together with a JSONObject response.
 */
package com.drareza.qiniuoss.http;

import org.json.JSONObject;

/**
 * 当http请求完成后，会回调此接口
 */

public interface CompletionHandler {
	void complete(ResponseInfo info, JSONObject response);
}
