/*
 * Event payload holding the newly added DishModel in a public field that receivers read directly.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.DishModel;

/**
 * <p/>
 * 添加菜后通知本地更新.
 *
 */
public class DishAddedEvent {
    public DishModel model;

    public DishAddedEvent(DishModel model) {
        this.model = model;
    }

}
