/*
 * Binds each spec value (SpecModel.SpecValuesModel) to a row and passes long presses to an
 * optional host listener; rows have no tap handler.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemSpecValueListBinding;
import com.drareza.seller.model.order.SpecModel;

import me.drakeet.multitype.ItemViewBinder;

public class SpecValueListViewBinder extends ItemViewBinder<SpecModel.SpecValuesModel, BaseViewHolder<ItemSpecValueListBinding>> {

    private Context mContext;

    /**
     * Null until the host calls setOnLongClickListener; after that, each long press goes to the
     * latest listener set.
     */
    private OnLongClickListener mOnLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public SpecValueListViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSpecValueListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_spec_value_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSpecValueListBinding> holder, @NonNull SpecModel.SpecValuesModel item) {
        holder.getBinding().setLongClick(v -> {
            if (mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick(item);
            }
            // Returns true whether or not a listener is set, so every long press is consumed and
            // no click follows it.
            return true;
        });
        holder.getBinding().setSpecValue(item);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Receives the spec value whose row was long-pressed. It is separate from SpecListViewBinder's
     * interface because the item type differs.
     */
    public interface OnLongClickListener {
        void onLongClick(SpecModel.SpecValuesModel specValue);
    }
}
