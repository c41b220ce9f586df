/*
 * Carries a list of spec values together with an int index, so a receiver can tell which position
 * the list belongs to.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

import java.util.List;

public class SelectSpecValueV2Event {

    public List<SpecModel.SpecValuesModel> mList;
    /**
     * Defaults to 0 when the empty constructor is used, and mList stays null in that case.
     */
    public int mIndex;

    public SelectSpecValueV2Event(List<SpecModel.SpecValuesModel> list, int index){
        this.mList = list;
        this.mIndex = index;
    }

    public SelectSpecValueV2Event() {
    }
}
