/*
 * Carries an SKU list together with the full spec list for an SKU editing step; the SKU list is
 * either passed in or started empty.
 */
package com.drareza.seller.event;

import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;

import java.util.ArrayList;
import java.util.List;

public class EditSkuEvent {

    public List<SkuModel> mList;//原始的sku列表
    public List<SpecModel> mDishesSpecList;//全部的规格列表

    public EditSkuEvent(List<SkuModel> list, List<SpecModel> dishesSpecList){
        this.mList = list;
        this.mDishesSpecList = dishesSpecList;
    }
    public EditSkuEvent(List<SpecModel> dishesSpecList){
        // Uses a fresh empty ArrayList, so an event built from this constructor never has a null
        // mList and receivers can add to it.
        this.mList = new ArrayList<>();
        this.mDishesSpecList = dishesSpecList;
    }
}
