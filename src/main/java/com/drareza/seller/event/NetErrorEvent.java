/*
 * Carries the NetworkInfo.State that the sender observed, in a public field.
 */
package com.drareza.seller.event;

import android.net.NetworkInfo;

/**
 * <p/>
 * 网络状态变化事件通知.
 *
 */
public class NetErrorEvent {

    public NetworkInfo.State state;

    public NetErrorEvent(NetworkInfo.State state) {
        this.state = state;
    }
}
