/*
 * Carries the deleted DishModel to receivers in a public field.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.DishModel;

public class DishDeletedEvent {

    public DishModel model;

    public DishDeletedEvent(DishModel model) {
        this.model = model;
    }

}
