/*
 * Shows one SKU per row through the item_dishes_skus layout, giving data binding the SkuModel and
 * a click handler for the views the layout wires to it; the handler does nothing when invoked.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemDishesSkusBinding;
import com.drareza.seller.model.order.SkuModel;

import me.drakeet.multitype.ItemViewBinder;

public class DishesSkusViewBinder extends ItemViewBinder<SkuModel, BaseViewHolder<ItemDishesSkusBinding>> {

    private Context mContext;

    public DishesSkusViewBinder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemDishesSkusBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dishes_skus, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemDishesSkusBinding> holder, @NonNull SkuModel item) {
        // A handler is set on every bind, so the views tied to the click variable always have one,
        // even though tapping has no effect.
        holder.getBinding().setClick(v -> {

        });
        holder.getBinding().setSku(item);
        // Flushes the bindings now so a reused row shows this SKU immediately.
        holder.getBinding().executePendingBindings();
    }
}
