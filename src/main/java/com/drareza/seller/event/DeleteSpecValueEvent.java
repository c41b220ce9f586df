/*
 * Wraps the SpecModel.SpecValuesModel to delete in the public specValue field; the empty
 * constructor leaves specValue null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

public class DeleteSpecValueEvent {

    public SpecModel.SpecValuesModel specValue;

    public DeleteSpecValueEvent(SpecModel.SpecValuesModel spec) {
        this.specValue = spec;
    }
    public DeleteSpecValueEvent() {
    }
}
