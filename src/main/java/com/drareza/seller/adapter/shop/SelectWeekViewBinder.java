/*
 * Renders selectable weekday cells in which a checked day gets a red circle and white text, and an
 * unchecked day gets a white background and the primary color. Tapping a cell flips its
 * WeekModel's checked flag in place, posts a ShopWeekChangedEvent and redraws the whole list. The
 * event carries the checked weekdays and an index that the caller stores through setIndex, so this
 * binder serves one list per index value. State therefore lives in the shared WeekModel objects,
 * not in the views.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.databinding.ItemSelectWeekBinding;
import com.drareza.seller.event.ShopWeekChangedEvent;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.model.shop.WeekModel;
import com.drareza.seller.utils.ListUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class SelectWeekViewBinder extends ItemViewBinder<WeekModel, BaseViewHolder<ItemSelectWeekBinding>> {

    private Context mContext;

    /**
     * A single value shared by every row and sent with each change event; it stays 0 until
     * setIndex is called.
     */
    private int mAdapterPosition;

    public void setIndex(int adapterPosition) {
        this.mAdapterPosition = adapterPosition;
    }

    /**
     * Stored but never attached to any view by this binder.
     */
    private View.OnClickListener mOnClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public SelectWeekViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemSelectWeekBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectWeekBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_week, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectWeekBinding> holder, @NonNull WeekModel item) {
        holder.getBinding().setWeek(item);
        // The selected state, background and text color are all reset on every bind, so recycled
        // cells always match their model.
        holder.getBinding().linearContainer.setSelected(item.checked);
        if (item.checked) {
            holder.getBinding().linearContainer.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_circle));
            holder.getBinding().textWeekDay.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.getBinding().linearContainer.setBackgroundColor(Color.WHITE);
            holder.getBinding().textWeekDay.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }

        holder.getBinding().linearContainer.setOnClickListener(v -> {
            SellerApplication.getInstance().vibrate(50);
            item.checked = !item.checked;
            // The flag is toggled before posting, so the event sees the new state. The cast
            // assumes every adapter item is a WeekModel, and ListUtils.filter is given the items
            // with an isChecked predicate.
            EventBus.getDefault().post(new ShopWeekChangedEvent(ListUtils.filter((java.util.List<WeekModel>) getAdapter().getItems(), weekModel -> weekModel.isChecked()), mAdapterPosition));
            // Redraws every cell so the tapped cell's colors follow its new checked flag.
            getAdapter().notifyDataSetChanged();
        });
        holder.getBinding().executePendingBindings();
    }

    /**
     * Declared but not used within this binder.
     */
    public interface OnLongClickListener {
        void onClick(BusinessHours businessHours);
    }
}
