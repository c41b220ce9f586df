/*
 * Carries an edited DishModel in the public model field; the no-argument constructor leaves model
 * null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.DishModel;

/**
 * <p/>
 * 编辑菜后通知本地更新.
 *
 */
public class DishEditedEvent {

    public DishModel model;

    public DishEditedEvent(DishModel model) {
        this.model = model;
    }

    public DishEditedEvent() {
    }

}
