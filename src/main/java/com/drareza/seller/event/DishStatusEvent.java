/*
 * Carries the DishModel whose listing status changed, in a public field read by receivers.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.DishModel;

/**
 * <p/>
 * 下架或者上架
 *
 */
public class DishStatusEvent {

    public DishModel model;

    public DishStatusEvent(DishModel model) {
        this.model = model;
    }

}
