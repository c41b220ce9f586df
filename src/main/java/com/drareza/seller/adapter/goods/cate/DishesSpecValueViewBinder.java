/*
 * Renders each chosen spec value as a row with a price field for the SKU editing screen.
 * DishesSpecViewBinder registers it on the adapter over a spec's usedSpecValues, so these rows
 * follow that list. The constructor casts its context to NewSkuActivity, so it can only be built
 * from that activity.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.utils.MaxValueInputFilter;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemDishesSpecValueBinding;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.activity.goods.cate.NewSkuActivity;
import com.drareza.seller.ui.view.cate.SelectSpecValuePopupWindow;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class DishesSpecValueViewBinder extends ItemViewBinder<SpecModel.SpecValuesModel, BaseViewHolder<ItemDishesSpecValueBinding>> {

    private Context mContext;

    List<SpecModel> spec;

    private NewSkuActivity mActivity;
    private SelectSpecValuePopupWindow mSelectSpecValuePopupWindow;

    public DishesSpecValueViewBinder(Context context) {
        mContext = context;
        mActivity = (NewSkuActivity) mContext;
    }

    @Override
    @NonNull
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemDishesSpecValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dishes_spec_value, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemDishesSpecValueBinding> holder, @NonNull SpecModel.SpecValuesModel item) {
        holder.getBinding().setSpecValue(item);
        // setFilters replaces any filters the layout set on the price field, leaving only the cap
        // that rejects values above 999999.0.
        holder.getBinding().editPrice.setFilters(new InputFilter[]{new MaxValueInputFilter(999999.0)});
        // Flushes the bindings now so a reused row shows this value's data immediately.
        holder.getBinding().executePendingBindings();
    }
}
