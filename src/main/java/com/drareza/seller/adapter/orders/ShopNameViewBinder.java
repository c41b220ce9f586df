/*
 * Shows each store as a row with a radio button, checked only for the store whose id matches the
 * one given at construction, and passes a tapped store to an optional listener.
 */
package com.drareza.seller.adapter.orders;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemShopNameBinding;
import com.drareza.seller.model.shop.StoreInfoModel;

import me.drakeet.multitype.ItemViewBinder;

public class ShopNameViewBinder extends ItemViewBinder<StoreInfoModel, BaseViewHolder<ItemShopNameBinding>> {

    private Context mContext;
    /**
     * The currently selected store; rows are matched to it by id, not by object identity.
     */
    private StoreInfoModel mStoreInfoModel;
    private OnItemClickListener mListener;

    public ShopNameViewBinder(Context context, StoreInfoModel storeInfoModel, OnItemClickListener listener) {
        mContext = context;
        mStoreInfoModel = storeInfoModel;
        mListener = listener;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemShopNameBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopNameBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_name, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopNameBinding> holder, @NonNull StoreInfoModel item) {
        holder.getBinding().setClick(v -> {
            // A null listener is allowed; taps are then ignored.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        });
        // Sets the checked state in both branches because a recycled row keeps its last state. For
        // example, with selected id "7", the row for id "7" is checked and any other row is
        // unchecked. item.id must not be null.
        if (item.id.equals(mStoreInfoModel.id)) {
            holder.getBinding().radioStoreName.setChecked(true);
        } else {
            holder.getBinding().radioStoreName.setChecked(false);
        }
        holder.getBinding().setStore(item);
        holder.getBinding().executePendingBindings();
    }


    //Item点击接口
    public interface OnItemClickListener {
        void onItemClick(StoreInfoModel storeInfo);
    }
}
