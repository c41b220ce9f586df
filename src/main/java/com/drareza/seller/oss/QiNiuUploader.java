/*
 * Uploads files through one shared UploadManager after getting an upload token from the app's API.
 * Every upload goes through getToken, which reuses the cached token while it is younger than
 * PERIOD, otherwise requests a new one, and then calls back with it. One overload puts the file as
 * it is; another first compresses it with Luban and puts the compressed copy. The list overload
 * chains compressed uploads one at a time, starting the next from the completion handler of the
 * previous one, and reports the keys of the successful puts.
 */
package com.drareza.seller.oss;

import android.content.Context;
import android.text.TextUtils;

import com.base.library.model.HttpResult;
import com.drareza.qiniuoss.common.Zone;
import com.drareza.qiniuoss.http.ResponseInfo;
import com.drareza.qiniuoss.storage.Configuration;
import com.drareza.qiniuoss.storage.UpCompletionHandler;
import com.drareza.qiniuoss.storage.UploadManager;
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

public class QiNiuUploader {

    /**
     * Lazily created single instance, reached only through the synchronized getInstance.
     */
    private static QiNiuUploader mInstance;
    /**
     * Cached token; it stays null until the first successful fetch and is written only in
     * getToken's onNext.
     */
    private String token = null;
    /**
     * Token reuse window in milliseconds: 55 * 60 * 1000 = 3,300,000, i.e. 55 minutes.
     */
    private final int PERIOD = 55 * 60 * 1000;
    /**
     * Time of the last successful token fetch; starting at 0 makes the age check in getToken pass
     * on first use.
     */
    private long timeStamp = 0;

    UploadManager uploadManager;

    /**
     * Private, so instances come only from getInstance and every upload shares the one
     * UploadManager built here.
     */
    private QiNiuUploader() {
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
     * Synchronized so two threads calling it at the same time cannot each create an instance.
     */
    public static synchronized QiNiuUploader getInstance() {
        if (mInstance == null) {
            mInstance = new QiNiuUploader();
        }
        return mInstance;
    }

    /**
     * Puts the file at path unchanged under key; the put starts only once getToken calls back,
     * which is later, on the main thread, when a token has to be fetched first.
     */
    public void upload(String key, final String path, UpCompletionHandler upCompletionHandler) {

        getToken(new OnTokenCreatedListener() {
            @Override
            public void onTokenCreated(String token) {
                uploadManager.put(path, key, token, upCompletionHandler, null);
            }
        });
    }

    /**
     * Compresses the image with Luban on an io thread, then puts the compressed file under key on
     * the main thread. If compression fails, the error is printed and the stream resumes empty, so
     * no put is made.
     */
    public void upload(Context context, String key, final String path, UpCompletionHandler upCompletionHandler) {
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
                                // 上传压缩好的图片
                                String path = file.getAbsolutePath();
                                uploadManager.put(path, key, token, upCompletionHandler, null);
                            }
                        });
            }
        });
    }

    /**
     * Receives the keys of the puts that succeeded, in upload order.
     */
    public interface UploadCompleteListener {
        void onCompleted(List<String> keys);
    }

    /**
     * Uploads the paths one after another through the compressing overload, naming each from
     * ossDir and its path with CommonMethods.getMD5Name. A null or empty list completes at once
     * with an empty list.
     */
    public void upload(final Context context, final String ossDir, final List<String> paths, final UploadCompleteListener listener) {
        final List<String> keys = new ArrayList<>();
        if (paths == null || paths.size() <= 0) {
            listener.onCompleted(keys);
            return;
        }

        // 逐个上传，前一个完成后再上传下一个
        final int[] index = {0};
        upload(context, CommonMethods.getMD5Name(ossDir, paths.get(index[0])), paths.get(index[0]),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A failed put adds no key but still moves the chain on to the next path.
                        if (info != null && info.isOK()) {
                            keys.add(key);
                        }

                        // With three paths, after the put at index 2 completes, 2 + 1 >= 3, so the
                        // listener fires once with the collected keys.
                        if (index[0] + 1 >= paths.size()) {
                            listener.onCompleted(keys);
                            return;
                        }
                        index[0]++;
                        // Passing this reuses the same handler, so index and keys carry across the
                        // whole chain.
                        upload(context, CommonMethods.getMD5Name(ossDir, paths.get(index[0])), paths.get(index[0]), this);
                    }

                });
    }

    /**
     * Requests a new token when none is cached or PERIOD has passed since the last fetch. For
     * example, a token fetched 56 minutes ago (3,360,000 >= 3,300,000 ms) is refreshed, while one
     * fetched 10 minutes ago is handed back at once.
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
                            // Storing the time together with the token lets calls within the next
                            // PERIOD skip the request.
                            timeStamp = System.currentTimeMillis();
                            token = result.getData().get("token");
                            l.onTokenCreated(result.getData().get("token"));
                        }
                    });
        } else {
            l.onTokenCreated(token);
        }
    }

    public interface OnTokenCreatedListener {
        void onTokenCreated(String token);
    }
}
