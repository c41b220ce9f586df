/*
 * Carries a full SpecModel list and the checked subset side by side; the empty constructor leaves
 * both lists null.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SpecModel;

import java.util.List;

public class SelectSpecEvent {

    public List<SpecModel> mList;
    public List<SpecModel> mCheckedList;

    public SelectSpecEvent(List<SpecModel> list, List<SpecModel> checkedList){
        this.mList = list;
        this.mCheckedList = checkedList;
    }

    /**
     * Both mList and mCheckedList stay null with this constructor.
     */
    public SelectSpecEvent() {
    }
}
