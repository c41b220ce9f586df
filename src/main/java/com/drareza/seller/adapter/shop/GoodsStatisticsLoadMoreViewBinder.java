/*
 * Binds the "load more" footer row of the goods statistics list; the String item is ignored and
 * the row only inflates its layout.
 */
package com.drareza.seller.adapter.shop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemGoodsStatisticsLoadMoreBinding;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsStatisticsLoadMoreViewBinder extends ItemViewBinder<String, BaseViewHolder<ItemGoodsStatisticsLoadMoreBinding>> {

    private Context mContext;

    public GoodsStatisticsLoadMoreViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemGoodsStatisticsLoadMoreBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached to the parent here; RecyclerView attaches the row when it lays it out.
        ItemGoodsStatisticsLoadMoreBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_statistics_load_more, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemGoodsStatisticsLoadMoreBinding> holder, @NonNull String item) {
        // Nothing is bound from the item, so this only flushes the layout's pending bindings right
        // away.
        holder.getBinding().executePendingBindings();
    }
}
