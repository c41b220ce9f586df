/*
 * Shows a list of weekday names whose items are constant names as strings. Each string is looked
 * up in Constant.WeekDay to get the string resource for the label. The stored click listener is
 * never attached to the row here.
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
import com.drareza.seller.databinding.ItemSelectWeekV2Binding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BusinessHours;

import me.drakeet.multitype.ItemViewBinder;

public class SelectWeekV2ViewBinder extends ItemViewBinder<String, BaseViewHolder<ItemSelectWeekV2Binding>> {

    private Context mContext;

    /**
     * Stored by setOnClickListener but not read anywhere in this binder.
     */
    private View.OnClickListener mOnClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public SelectWeekV2ViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemSelectWeekV2Binding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectWeekV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_week_v2, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectWeekV2Binding> holder, @NonNull String item) {
        // valueOf needs the string to match a WeekDay constant name exactly; the constant's
        // WeekDayStringId is passed to setText as a resource id.
        holder.getBinding().textWeekDay.setText(Constant.WeekDay.valueOf(item).WeekDayStringId);
        holder.getBinding().executePendingBindings();
    }


    /**
     * Declared here but not used by this binder.
     */
    public interface OnLongClickListener {
        void onClick(BusinessHours businessHours);
    }
}
