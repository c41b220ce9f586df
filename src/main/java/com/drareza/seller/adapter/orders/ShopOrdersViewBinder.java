/*
 * Shows order categories as tiles with a count badge, and opens the category's order list for the
 * store set through setStoreModel when a tile is tapped. The tile's key picks one of four order
 * list screens (takeout, pickup, dine-in or booking), and any other key opens the order scanner.
 */
package com.drareza.seller.adapter.orders;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemShopOrdersBinding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.OrderScannerActivity;
import com.drareza.seller.ui.activity.order.takeout.OrderListActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ShopOrdersViewBinder extends ItemViewBinder<DictModel, BaseViewHolder<ItemShopOrdersBinding>> {

    private final Context mContext;
    /**
     * Stays null until setStoreModel is called, and a tap before that passes null to the list
     * screen.
     */
    private StoreModel mStoreModel;
    /**
     * Holds only the most recently inflated binding; binding rows always goes through the holder's
     * own binding.
     */
    private ItemShopOrdersBinding mBinding;

    public ShopOrdersViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemShopOrdersBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_shop_orders, parent, false);
        return new BaseViewHolder<>(mBinding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopOrdersBinding> holder, @NonNull DictModel item) {

        holder.getBinding().setClick(v -> {
            // Keys are compared with the enum constant names, so key "pickup" opens the pickup
            // order list. A key matching none of the four constants falls through to the scanner.
            if (item.key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
                OrderListActivity.start((Activity) mContext, mStoreModel);
            } else if (item.key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
                com.drareza.seller.ui.activity.order.pickup.OrderListActivity.start((Activity) mContext, mStoreModel);
            } else if (item.key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
                com.drareza.seller.ui.activity.order.dinein.OrderListActivity.start((Activity) mContext, mStoreModel);
            } else if (item.key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
                com.drareza.seller.ui.activity.order.booking.OrderListActivity.start((Activity) mContext, mStoreModel);
            } else {
                OrderScannerActivity.startOrderScannerActivity((Activity) mContext);
            }
        });

        // The badge is hidden for a count of 0 and shown for any other value, negative counts
        // included. Both states are set so recycled tiles don't keep an old badge.
        holder.getBinding().textOrderCount.setVisibility(item.count == 0 ? View.GONE : View.VISIBLE);
        holder.getBinding().setDict(item);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Read when a tile is tapped, not when it is bound, so a new store takes effect on the next
     * tap without rebinding.
     */
    public void setStoreModel(StoreModel storeModel) {
        mStoreModel = storeModel;
    }
}
