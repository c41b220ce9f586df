/*
 * Completion callback that gets a key along with the response info and JSON.
 */
package com.drareza.qiniuoss.storage;

import com.drareza.qiniuoss.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
	void complete(String key, ResponseInfo info, JSONObject response);
}
