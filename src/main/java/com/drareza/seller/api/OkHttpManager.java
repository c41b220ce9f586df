package com.drareza.seller.api;

import android.content.Intent;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.drareza.seller.SellerApplication;
import com.drareza.seller.event.NetErrorEvent;
import com.drareza.seller.ui.activity.common.SSOActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The one OkHttp client of the app. Each call carries the signed-in account's jwt in the
 * Authorization header; a call declared with the header "shjMethod" goes out with that method;
 * an HTTP 401 answer (the sign-in is no longer valid) opens SSOActivity; a call that fails for the
 * network posts NetErrorEvent.
 */
public class OkHttpManager {

    private static final String HEADER_METHOD = "shjMethod";
    private static final String HEADER_AUTHORIZATION = "Authorization";

    private static OkHttpClient mClient;
    /**
     * The network state last posted: a failure is posted each time, a recovery once.
     */
    private static NetworkInfo.State mState = NetworkInfo.State.CONNECTED;

    public static synchronized OkHttpClient getInstance() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(mInterceptor)
                    .build();
        }
        return mClient;
    }

    private static final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String method = request.header(HEADER_METHOD);
            if (!TextUtils.isEmpty(method)) {
                builder.removeHeader(HEADER_METHOD).method(method, request.body());
            }
            String jwt = SellerApplication.getInstance().getUser_2().jwt;
            if (!TextUtils.isEmpty(jwt)) {
                builder.header(HEADER_AUTHORIZATION, "Bearer " + jwt);
            }

            Response response;
            try {
                response = chain.proceed(builder.build());
            } catch (IOException e) {
                postState(NetworkInfo.State.DISCONNECTED);
                throw e;
            }
            postState(NetworkInfo.State.CONNECTED);

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && !TextUtils.isEmpty(jwt)) {
                Intent intent = new Intent(SellerApplication.getAppContext(), SSOActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                SellerApplication.getAppContext().startActivity(intent);
            }
            return response;
        }
    };

    private static synchronized void postState(NetworkInfo.State state) {
        if (state == NetworkInfo.State.DISCONNECTED || state != mState) {
            mState = state;
            EventBus.getDefault().post(new NetErrorEvent(state));
        }
    }
}
