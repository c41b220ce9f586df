/*
 * Binds a single dish to the item_order_dishes_v2 layout, and the dine-in order list uses it to
 * show a nested preview of up to three dishes per order. Each bind sets a click handler that does
 * nothing, sets the dish and applies the binding at once.
 */
package com.drareza.seller.adapter.orders;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemOrderDishesV2Binding;
import com.drareza.seller.model.order.DishModel;

import me.drakeet.multitype.ItemViewBinder;

public class OrderDishesV2ViewBinder extends ItemViewBinder<DishModel,  BaseViewHolder<ItemOrderDishesV2Binding>> {
    private Context mContext;

    public OrderDishesV2ViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    @NonNull
    protected BaseViewHolder<ItemOrderDishesV2Binding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the nested RecyclerView attaches the row itself.
        ItemOrderDishesV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_dishes_v2, parent, false);
        BaseViewHolder<ItemOrderDishesV2Binding> viewHolder = new BaseViewHolder<>(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemOrderDishesV2Binding> holder, @NonNull DishModel item) {
        // The handler body is empty, so taps on views wired to it in the dish row have no effect.
        holder.getBinding().setClick(v -> {
        });
        holder.getBinding().setDish(item);
        // Flushes the binding now, so the nested list measures rows with this dish's data.
        holder.getBinding().executePendingBindings();
    }
}
