/*
 * Carries a list of SpecModel.SpecValuesModel in mList; the empty constructor leaves the list
 * null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

import java.util.List;

public class SelectSpecValueEvent {

    public List<SpecModel.SpecValuesModel> mList;

    public SelectSpecValueEvent(List<SpecModel.SpecValuesModel> list){
        this.mList = list;
    }

    public SelectSpecValueEvent() {
    }
}
