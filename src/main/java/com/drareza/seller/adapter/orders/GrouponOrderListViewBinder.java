/*
 * Binds one group-buying order row by setting the order on the layout and adding a click handler.
 * The only id it handles is the row container, which opens the groupon order detail screen; clicks
 * on any other id do nothing. It keeps no fields, so the Activity is taken from the clicked view's
 * context.
 */
package com.drareza.seller.adapter.orders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemGrouponOrderListBinding;
import com.drareza.seller.model.order.GrouponOrderModel;
import com.drareza.seller.ui.activity.order.groupon.OrderDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class GrouponOrderListViewBinder  extends ItemViewBinder<GrouponOrderModel, BaseViewHolder<ItemGrouponOrderListBinding>> {

    @Override
    @NonNull
    protected BaseViewHolder<ItemGrouponOrderListBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemGrouponOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_groupon_order_list, parent, false);
        BaseViewHolder<ItemGrouponOrderListBinding> viewHolder = new BaseViewHolder<>(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemGrouponOrderListBinding> holder, @NonNull GrouponOrderModel item) {
        holder.getBinding().setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linear_container:
                        // The view's context is cast to Activity, which throws ClassCastException
                        // if the row was inflated with a context that is not an Activity.
                        OrderDetailActivity.start((Activity) v.getContext(), item);
                        break;
                }
            }
        });
        holder.getBinding().setOrder(item);
        // Applies the bound values now, so the recycled row shows this order before layout.
        holder.getBinding().executePendingBindings();
    }
}
