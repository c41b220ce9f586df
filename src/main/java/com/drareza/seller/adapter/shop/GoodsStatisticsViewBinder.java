/*
 * Binds one GoodsStatisticsModel to a goods statistics list row through data binding, so what the
 * row shows is decided by the layout's expressions.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemGoodsStatisticsBinding;
import com.drareza.seller.model.shop.GoodsStatisticsModel;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsStatisticsViewBinder extends ItemViewBinder<GoodsStatisticsModel, BaseViewHolder<ItemGoodsStatisticsBinding>> {

    private Context mContext;

    public GoodsStatisticsViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemGoodsStatisticsBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated unattached, because the RecyclerView adds the row to the parent itself.
        ItemGoodsStatisticsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_statistics, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemGoodsStatisticsBinding> holder, @NonNull GoodsStatisticsModel item) {
        // Sets the model as the layout's goods variable and then flushes it, so a recycled row
        // shows the new item immediately instead of one frame later.
        holder.getBinding().setGoods(item);
        holder.getBinding().executePendingBindings();
    }
}
