/*
 * Shows one SKU per row by handing a SkuModel to the item_dishes_skus_v2 binding, which displays
 * its fields through data binding. CateDishListBinder gives each dish row holder a new instance of
 * this binder.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemDishesSkusV2Binding;
import com.drareza.seller.model.order.SkuModel;

import me.drakeet.multitype.ItemViewBinder;

public class DishesSkusV2ViewBinder extends ItemViewBinder<SkuModel, BaseViewHolder<ItemDishesSkusV2Binding>> {

    private Context mContext;

    public DishesSkusV2ViewBinder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemDishesSkusV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_dishes_skus_v2, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemDishesSkusV2Binding> holder, @NonNull SkuModel item) {
        holder.getBinding().setSku(item);
        // Runs the binding at once, so a recycled row shows the new SKU in this frame instead of
        // briefly showing the old one.
        holder.getBinding().executePendingBindings();
    }
}
