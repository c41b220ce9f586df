// Stand-in for com.umeng.message.PushAgent (Umeng push SDK). No push service is reached: the agent
// keeps the app's message handler and its enabled state, and deliverCustomMessage hands a message
// body to that handler on the main thread the way the push service delivers one.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;
    private boolean mEnabled = true;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public void enable() {
        mEnabled = true;
    }

    public void disable() {
        mEnabled = false;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * A custom message from the push service: reaches the registered handler while push is enabled.
     */
    public void deliverCustomMessage(String custom) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mEnabled && mMessageHandler != null) {
                mMessageHandler.dealWithCustomMessage(mContext, new UMessage(custom));
            }
        });
    }
}
