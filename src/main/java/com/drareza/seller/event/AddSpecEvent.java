/*
 * Carries one SpecModel as an event payload in the public spec field; the no-argument constructor
 * leaves spec null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

public class AddSpecEvent {

    public SpecModel spec;

    public AddSpecEvent(SpecModel spec) {
        this.spec = spec;
    }

    public AddSpecEvent() {
    }
}
