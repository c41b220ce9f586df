/*
 * Compresses images with Luban, stores each under the Etag of the compressed file, and returns the
 * server's JSON response parsed into QiNiuModel objects. Token handling and the shared
 * UploadManager work as in QiNiuUploader: getToken reuses a cached token for PERIOD, otherwise
 * fetches one, and no put starts before it calls back. The single-path and array overloads wrap
 * their input in a list and pass it to the list overload. That overload uploads the paths one at a
 * time, starting each next upload from the previous completion handler, and collects one model per
 * response.
 */
package com.drareza.seller.oss;

import android.content.Context;
import android.text.TextUtils;

import com.base.library.model.HttpResult;
import com.base.library.ui.view.L;
import com.google.gson.Gson;
import com.drareza.qiniuoss.common.Zone;
import com.drareza.qiniuoss.http.ResponseInfo;
import com.drareza.qiniuoss.storage.Configuration;
import com.drareza.qiniuoss.storage.UpCompletionHandler;
import com.drareza.qiniuoss.storage.UploadManager;
import com.drareza.qiniuoss.utils.Etag;
import com.drareza.seller.api.APIService;
import com.drareza.seller.utils.CommonMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class QiNiuUploaderV2 {

    /**
     * Lazily created single instance, reached only through the synchronized getInstance.
     */
    private static QiNiuUploaderV2 mInstance;
    /**
     * Cached token; it is null until the first successful fetch and is replaced only in getToken's
     * onNext.
     */
    private String token = null;
    /**
     * Token reuse window: 55 * 60 * 1000 = 3,300,000 ms, i.e. 55 minutes.
     */
    private final int PERIOD = 55 * 60 * 1000;
    /**
     * Time of the last successful fetch; 0 at start, so the first age check always asks for a
     * token.
     */
    private long timeStamp = 0;

    UploadManager uploadManager;

    /**
     * Private, so the single UploadManager built here is shared by every upload from this class.
     */
    private QiNiuUploaderV2() {
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时（秒）
                .responseTimeout(60)// 服务器响应超时（秒）
                .zone(Zone.zone1) // 设置区域
                .build();
        uploadManager = new UploadManager(config);
    }


    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized QiNiuUploaderV2 getInstance() {
        if (mInstance == null) {
            mInstance = new QiNiuUploaderV2();
        }
        return mInstance;
    }

    /**
     * Compresses one image and puts it, then gives the listener a list that holds at most one
     * parsed model. Compression errors are printed and end the stream empty, so neither a put nor
     * a callback follows.
     */
    public void upload(final Context context, final String path, final UploadCompleteListener listener) {
        getToken(new OnTokenCreatedListener() {
            @Override
            public void onTokenCreated(final String token) {
                Luban.get(context)
                        .load(new File(path))
                        .putGear(Luban.THIRD_GEAR)
                        .asObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                            @Override
                            public Observable<? extends File> call(Throwable throwable) {
                                return Observable.empty();
                            }
                        })
                        .subscribe(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                // 上传压缩好的图片，以文件的 Etag 作为 key
                                String path = file.getAbsolutePath();
                                try {
                                    // Etag.file reads the compressed file to produce the object
                                    // key. Any exception from that or from starting the put is
                                    // printed here, and the listener is not called.
                                    uploadManager.put(path, Etag.file(file), token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            Gson gson = new Gson();
                                            // Field names in the response JSON must match
                                            // QiNiuModel fields to be filled.
                                            // A failed upload has no response and gives an empty list.
                                            List<QiNiuModel> result = new ArrayList<QiNiuModel>();
                                            if (response != null) {
                                                result.add(gson.fromJson(response.toString(), QiNiuModel.class));
                                            }
                                            listener.onCompleted(result);
                                        }
                                    }, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same compression and Etag keying as the listener overload, but the raw completion arguments
     * go straight to upCompletionHandler.
     */
    public void upload(final Context context, final String key, final String path, final UpCompletionHandler upCompletionHandler) {
        getToken(new OnTokenCreatedListener() {
            @Override
            public void onTokenCreated(final String token) {
                Luban.get(context)
                        .load(new File(path))
                        .putGear(Luban.THIRD_GEAR)
                        .asObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                            @Override
                            public Observable<? extends File> call(Throwable throwable) {
                                return Observable.empty();
                            }
                        })
                        .subscribe(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                // 上传压缩好的图片，以文件的 Etag 作为 key
                                String path = file.getAbsolutePath();
                                try {
                                    uploadManager.put(path, Etag.file(file), token, upCompletionHandler, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }


    /**
     * Wraps the single path in a list so it takes the same sequential path as several files.
     */
    public void upload(final Context context, final String ossDir, final String path, final UploadCompleteListener listener) {
        final List<String> paths = new ArrayList<>();
        paths.add(path);
        upload(context, ossDir, paths, listener);
    }

    /**
     * Copies the array into a list before delegating. A null array throws NullPointerException in
     * the loop, before any token request.
     */
    public void upload(final Context context, final String ossDir, final String[] path, final UploadCompleteListener listener) {
        final List<String> paths = new ArrayList<>();
        for (String obj : path) {
            paths.add(obj);
        }
        upload(context, ossDir, paths, listener);
    }

    /**
     * Uploads each path in turn through the compressing overload, building the key argument from
     * ossDir and the path with CommonMethods.getMD5Name. A null or empty list calls the listener
     * at once with an empty list.
     */
    public void upload(final Context context, final String ossDir, final List<String> paths, final UploadCompleteListener listener) {
        final List<QiNiuModel> models = new ArrayList<>();
        if (paths == null || paths.size() <= 0) {
            listener.onCompleted(models);
            return;
        }

        // 逐个上传，前一个完成后再上传下一个
        final Gson gson = new Gson();
        // A one-element array lets the anonymous handler advance the position it shares with this
        // method.
        final int[] index = {0};
        upload(context, CommonMethods.getMD5Name(ossDir, paths.get(index[0])), paths.get(index[0]),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Logs the key, info and response of every completion, successful or not,
                        // before parsing.
                        L.e("UploadCompleteListener:key:" + key);
                        L.e("UploadCompleteListener:info:" + info);
                        L.e("UploadCompleteListener:response:" + response);

                        // One model per successful upload, parsed from that upload's response JSON.
                        if (response != null) {
                            models.add(gson.fromJson(response.toString(), QiNiuModel.class));
                        }

                        // With two paths, the completion at index 1 gives 1 + 1 >= 2, so the
                        // listener fires once with all collected models and no further upload
                        // starts.
                        if (index[0] + 1 >= paths.size()) {
                            listener.onCompleted(models);
                            return;
                        }
                        index[0]++;
                        // Reusing this handler keeps index and models shared across the whole
                        // chain.
                        upload(context, CommonMethods.getMD5Name(ossDir, paths.get(index[0])), paths.get(index[0]), this);
                    }

                });
    }

    /**
     * Fetches a token when none is cached or when at least PERIOD has passed. For example, at
     * 3,300,000 ms after the last fetch a new request is made, while at 3,299,999 ms the cached
     * token is returned synchronously.
     */
    private void getToken(final OnTokenCreatedListener l) {
        if (TextUtils.isEmpty(token) || System.currentTimeMillis() - timeStamp >= PERIOD) {
            APIService.createCommonService()
                    .getQiniuToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpResult<Map<String, String>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Without a token the put is refused and reports the error to its handler.
                            l.onTokenCreated(null);
                        }

                        @Override
                        public void onNext(HttpResult<Map<String, String>> result) {
                            // Logs the whole token response before the data map is read.
                            L.e("UploadCompleteListener:result:" + result);
                            // Updating the time and token here lets later calls within PERIOD skip
                            // the network request.
                            timeStamp = System.currentTimeMillis();
                            token = result.getData().get("token");
                            l.onTokenCreated(result.getData().get("token"));
                        }
                    });
        } else {
            l.onTokenCreated(token);
        }
    }

    /**
     * Callback through which getToken hands back the token, the cached one or a freshly fetched
     * one.
     */
    public interface OnTokenCreatedListener {
        void onTokenCreated(String token);
    }

    /**
     * Receives the parsed models, one for each upload that returned a response, in upload order.
     */
    public interface UploadCompleteListener {
        void onCompleted(List<QiNiuModel> result);
    }
}
