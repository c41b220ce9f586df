/*
 * Binds a single dish to the item_order_dishes layout in the same way as the v2 binder, differing
 * only in its layout and binding class. Each bind sets a click handler that does nothing, sets the
 * dish and applies the binding at once, so the row shows its data before layout.
 */
package com.drareza.seller.adapter.orders;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemOrderDishesBinding;
import com.drareza.seller.model.order.DishModel;

import me.drakeet.multitype.ItemViewBinder;

public class OrderDishesViewBinder extends ItemViewBinder<DishModel,  BaseViewHolder<ItemOrderDishesBinding>> {
    private Context mContext;

    public OrderDishesViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    @NonNull
    protected BaseViewHolder<ItemOrderDishesBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemOrderDishesBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_dishes, parent, false);
        BaseViewHolder<ItemOrderDishesBinding> viewHolder = new BaseViewHolder<>(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemOrderDishesBinding> holder, @NonNull DishModel item) {
        // The handler body is empty, so taps on views wired to it in this row do nothing.
        holder.getBinding().setClick(v -> {
        });
        holder.getBinding().setDish(item);
        holder.getBinding().executePendingBindings();
    }
}
