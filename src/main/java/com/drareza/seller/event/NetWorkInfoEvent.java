/*
 * Carries a NetworkInfo.State in a public field for receivers to read directly.
 */
package com.drareza.seller.event;

import android.net.NetworkInfo;

/**
 * <p/>
 * 网络状态变化事件通知.
 *
 */
public class NetWorkInfoEvent {

    public NetworkInfo.State state;

    public NetWorkInfoEvent(NetworkInfo.State state) {
        this.state = state;
    }

    /**
     * Leaves state null, so receivers of this form must handle a missing state.
     */
    public NetWorkInfoEvent() {

    }

}
