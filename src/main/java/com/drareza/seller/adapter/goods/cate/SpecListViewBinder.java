/*
 * Binds each SpecModel to a row in a list of specs. A tap opens SpecValueManagerActivity for that
 * spec, and a long press is handed to an optional OnLongClickListener set by the host. Handlers
 * are set on the binding before the spec data, and executePendingBindings applies everything at
 * once so the row is current before it is drawn.
 */
package com.drareza.seller.adapter.goods.cate;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemSpecListBinding;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.activity.goods.cate.SpecValueManagerActivity;

import me.drakeet.multitype.ItemViewBinder;

public class SpecListViewBinder extends ItemViewBinder<SpecModel, BaseViewHolder<ItemSpecListBinding>> {

    private Context mContext;

    /**
     * Optional and replaceable at any time; each long press reads whatever value is current.
     */
    private OnLongClickListener mOnLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public SpecListViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSpecListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_spec_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSpecListBinding> holder, @NonNull SpecModel item) {
        holder.getBinding().setLongClick(v -> {
            if (mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick(item);
            }
            // The long press is consumed even when no listener is set, so no click follows it.
            return true;
        });
        holder.getBinding().setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the stored context, so the binder must be built with an Activity or a tap
                // throws ClassCastException.
                SpecValueManagerActivity.start((Activity) mContext, item);
            }
        });
        holder.getBinding().setSpec(item);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Receives the spec whose row was long-pressed.
     */
    public interface OnLongClickListener {
        void onLongClick(SpecModel spec);
    }
}
