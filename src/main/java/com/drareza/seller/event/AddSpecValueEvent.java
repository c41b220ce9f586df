/*
 * Wraps one SpecModel.SpecValuesModel in the public specValue field; the empty constructor leaves
 * specValue null for a caller to fill in later.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

public class AddSpecValueEvent {

    public SpecModel.SpecValuesModel specValue;

    public AddSpecValueEvent(SpecModel.SpecValuesModel spec) {
        this.specValue = spec;
    }

    public AddSpecValueEvent() {}
}
