/*
 * Binds one StatisticsModel to a sales statistics row by handing it to the layout as the sales
 * variable; the layout's binding expressions do the formatting.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemSalesStatisticsBinding;
import com.drareza.seller.model.shop.StatisticsModel;

import me.drakeet.multitype.ItemViewBinder;

public class SalesStatisticsViewBinder extends ItemViewBinder<StatisticsModel, BaseViewHolder<ItemSalesStatisticsBinding>> {

    private Context mContext;

    public SalesStatisticsViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemSalesStatisticsBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching to the parent; the RecyclerView attaches it.
        ItemSalesStatisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sales_statistics, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSalesStatisticsBinding> holder, @NonNull StatisticsModel item) {
        // The immediate executePendingBindings that follows stops a recycled row from briefly
        // showing the previous statistics.
        holder.getBinding().setSales(item);
        holder.getBinding().executePendingBindings();
    }
}
