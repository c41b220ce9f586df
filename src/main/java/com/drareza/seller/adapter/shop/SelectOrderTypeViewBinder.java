/*
 * Renders order-type choices inside a popup as radio rows, with the row whose value equals the
 * current selection checked. Tapping a row's radio reports that choice to the caller's listener
 * and then closes the popup. The selection is held here and can be swapped with setSelect, but the
 * change only shows once the rows are bound again.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemSelectOrderTypeBinding;
import com.drareza.seller.model.common.DictModel;

import me.drakeet.multitype.ItemViewBinder;

public class SelectOrderTypeViewBinder extends ItemViewBinder<DictModel, BaseViewHolder<ItemSelectOrderTypeBinding>> {

    private Context mContext;

    /**
     * Compared by its value field against each row's value to decide which radio is checked.
     */
    private DictModel mSelect;

    /**
     * Closed after a choice is reported, so the listener runs before the popup goes away.
     */
    private final PopupWindow mPopupWindow;

    private OnItemClickListener mOnItemClickListener;

    public SelectOrderTypeViewBinder(Context context, DictModel select, PopupWindow mPopupWindow, OnItemClickListener onItemClickListener) {
        mContext = context;
        mSelect = select;
        this.mPopupWindow = mPopupWindow;
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemSelectOrderTypeBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectOrderTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_order_type, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectOrderTypeBinding> holder, @NonNull DictModel item) {
        holder.getBinding().setOrdertype(item);
        // Both branches set the checked state explicitly, because a recycled radio would otherwise
        // keep the state left by the row it showed before.
        if (item.value.equals(mSelect.value)) {
            holder.getBinding().radioOrderType.setChecked(true);
        } else {
            holder.getBinding().radioOrderType.setChecked(false);
        }
        // Only clicks whose view id is radio_order_type act; other ids fall through the switch and
        // are ignored.
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.radio_order_type:
                    this.mOnItemClickListener.onItemClick(item);
                    this.mPopupWindow.dismiss();
                    break;

            }
        });
        holder.getBinding().executePendingBindings();
    }

    /**
     * Does not refresh the list itself; the adapter must be notified before the rows show the new
     * selection.
     */
    public void setSelect(DictModel select) {
        this.mSelect = select;
    }

    public interface OnItemClickListener {
        void onItemClick(DictModel orderType);
    }
}
