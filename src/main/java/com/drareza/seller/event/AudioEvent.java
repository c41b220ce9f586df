/*
 * Holds a raw sound resource id and decides at read time which id to play, based on the
 * application's language check.
 */
package com.drareza.seller.event;

import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;

public class AudioEvent {

    public int rawId;

    public AudioEvent(int rawId) {
        this.rawId = rawId;
    }

    /**
     * Returns the stored rawId only when isZH() is true; otherwise it returns
     * R.raw.audio_new_order whatever rawId holds.
     */
    public int getRawId() {
        return SellerApplication.getInstance().isZH() ? rawId : R.raw.audio_new_order;
    }
}
