package com.drareza.qiniuoss.storage;

import android.os.Handler;
import android.os.Looper;

import com.drareza.qiniuoss.http.PostArgs;
import com.drareza.qiniuoss.http.ResponseInfo;
import com.drareza.qiniuoss.utils.StringMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the zone's upload host as a form post (fields "token", "key" and "file"). The
 * completion handler runs on the main thread with the host's JSON reply, or a null reply when the
 * upload failed.
 */
public final class UploadManager {
	private final Configuration config;
	private final OkHttpClient client;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public UploadManager(Configuration config) {
		this.config = config;
		this.client = new OkHttpClient.Builder()
				.connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
				.readTimeout(config.responseTimeout, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * Uploads the file at filePath under key. The progress handler, when given, hears 1.0 once the
	 * upload has succeeded.
	 */
	public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler,
	                final UpProgressHandler progressHandler) {
		PostArgs args = new PostArgs();
		args.file = new File(filePath);
		args.fileName = args.file.getName();
		args.mimeType = "application/octet-stream";
		args.params = new StringMap().put("token", token).put("key", key);

		final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
		args.params.forEach(new StringMap.Consumer() {
			@Override
			public void accept(String name, Object value) {
				form.addFormDataPart(name, String.valueOf(value));
			}
		});
		form.addFormDataPart("file", args.fileName, RequestBody.create(MediaType.parse(args.mimeType), args.file));

		final String host = config.zone.upHost();
		Request request = new Request.Builder().url(host).post(form.build()).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				complete(new ResponseInfo(-1, e.toString(), host), null);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body = response.body() == null ? "" : response.body().string();
				JSONObject json = null;
				try {
					json = new JSONObject(body);
				} catch (JSONException e) {
					// A reply that is no JSON object leaves the response null.
				}
				String error = response.isSuccessful() ? null : (json != null ? json.optString("error", body) : body);
				complete(new ResponseInfo(response.code(), error, host), error == null ? json : null);
			}

			private void complete(final ResponseInfo info, final JSONObject json) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (json != null && progressHandler != null) {
							progressHandler.progress(key, 1.0);
						}
						completionHandler.complete(key, info, json);
					}
				});
			}
		});
	}
}
