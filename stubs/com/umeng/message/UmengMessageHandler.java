// Stand-in for com.umeng.message.UmengMessageHandler (Umeng push SDK): the app subclasses it and
// registers it with PushAgent.setMessageHandler; custom messages arrive at dealWithCustomMessage.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
