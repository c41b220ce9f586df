// Stand-in for com.umeng.message.entity.UMessage (Umeng push SDK): a pushed message; custom holds the
// body of a custom (pass-through) message.
package com.umeng.message.entity;

public class UMessage {

    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
