/*
 * Supplies the row type for dish SKU items in a multitype list: it inflates item_cate_dishes_sku
 * and wraps the binding in a BaseViewHolder. Binding a DishModel sets nothing on the row, so what
 * the row shows comes from its layout alone.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemCateDishesSkuBinding;
import com.drareza.seller.model.order.DishModel;

import me.drakeet.multitype.ItemViewBinder;

public class CateDishSkuListBinder extends ItemViewBinder<DishModel, BaseViewHolder<ItemCateDishesSkuBinding>> {
    private Context mMContext;

    public CateDishSkuListBinder(Context mContext) {
        this.mMContext = mContext;
    }

    @Override
    @NonNull
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemCateDishesSkuBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cate_dishes_sku, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemCateDishesSkuBinding> holder, @NonNull DishModel item) {
    }
}
