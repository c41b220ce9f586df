/*
 * Carries the SpecModel to delete in the public spec field; the empty constructor leaves it null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

public class DeleteSpecEvent {

    public SpecModel spec;

    public DeleteSpecEvent(SpecModel spec) {
        this.spec = spec;
    }
    public DeleteSpecEvent() {
    }
}
