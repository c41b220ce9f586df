/*
 * Binds a store-person row, giving the layout both the UserModel and the application's current
 * store, and forwards long presses with that row's user to an optional OnLongClickListener.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.databinding.ItemShopPersonsBinding;
import com.drareza.seller.model.auth.UserModel;

import me.drakeet.multitype.ItemViewBinder;

public class ShopPersonsViewBinder extends ItemViewBinder<UserModel, BaseViewHolder<ItemShopPersonsBinding>> {

    private Context mContext;
    private OnLongClickListener mOnLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public ShopPersonsViewBinder(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopPersonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_persons, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopPersonsBinding> holder, @NonNull final UserModel item) {
        // Returns true even when no listener is set, so the long press is always consumed and no
        // regular click fires after it.
        holder.getBinding().setLongClick(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(item);
                }
                return true;
            }
        });

        // Every row receives the same store object from SellerApplication, not one looked up for
        // the person.
        holder.getBinding().setShop(SellerApplication.getInstance().getStore());
        holder.getBinding().setPerson(item);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Set through setOnLongClickListener and called with the pressed row's UserModel.
     */
    public interface OnLongClickListener {
        void onLongClick(UserModel t);
    }
}
