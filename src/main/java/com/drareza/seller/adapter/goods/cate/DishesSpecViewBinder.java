/*
 * Binds each spec of a dish into a card with two nested lists: a wrapping grid for picking spec
 * values and a vertical list of the values in use. Pressing OK copies each value's isSelected into
 * isChecked and rebuilds usedSpecValues in place. The lower list, backed by
 * DishesSpecValueViewBinder, then redraws. DishesSpecHolder keeps both adapters so the click
 * handler can refresh them.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.databinding.ItemDishesSpecBinding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.ListUtilsHook;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DishesSpecViewBinder extends ItemViewBinder<SpecModel, DishesSpecViewBinder.DishesSpecHolder<ItemDishesSpecBinding>> {

    private Context mContext;


    public DishesSpecViewBinder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected DishesSpecHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemDishesSpecBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dishes_spec, parent, false);
        return new DishesSpecHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull final DishesSpecHolder<ItemDishesSpecBinding> holder, @NonNull final SpecModel item) {
        ItemDishesSpecBinding binding = (ItemDishesSpecBinding) holder.getBinding();
        binding.setSpec(item);
        // The handler reads the holder's adapters only when tapped, so it uses the ones assigned
        // further down in this same bind.
        binding.setClick(v -> {
            switch (v.getId()) {
                case R.id.linear_select_spec:
                    // Closing the picker from the header refreshes the grid; opening it does
                    // nothing else.
                    if (binding.linearSelectSpecValue.getVisibility() == View.VISIBLE) {
                        binding.linearSelectSpecValue.setVisibility(View.GONE);
                        holder.mMultiTypeAdapter.notifyDataSetChanged();
                    } else {
                        binding.linearSelectSpecValue.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.btn_ok:
                    if (binding.linearSelectSpecValue.getVisibility() == View.VISIBLE) {
                        binding.linearSelectSpecValue.setVisibility(View.GONE);
                    } else {
                        binding.linearSelectSpecValue.setVisibility(View.VISIBLE);
                    }
                    // Every value, including ones the grid filter below hides, has isChecked
                    // overwritten from isSelected.
                    for (SpecModel.SpecValuesModel specValuesModel : item.specValues) {
                        specValuesModel.isChecked = specValuesModel.isSelected;
                    }
                    // clear and addAll keep the same list instance that mAdapter and the grid
                    // binder were given; assigning a new list would leave them holding the old
                    // one.
                    item.usedSpecValues.clear();
                    item.usedSpecValues.addAll(ListUtils.filter(item.specValues, specValuesModel -> specValuesModel.isChecked));
                    holder.mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Numbers the spec from its 1-based adapter position; for example, position 2 gives 3.
        binding.textHint.setText(mContext.getString(R.string.select_spec_value, (holder.getAdapterPosition() + 1) + ""));
        // The layout manager and both adapters are built anew on every bind, so a recycled row
        // carries nothing from the spec it showed before.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerSelectSpecValue.setLayoutManager(manager);

        List<SpecModel.SpecValuesModel> list = new ArrayList<>();
        // Missing lists become empty ones, stored back on the model, so the filter and the
        // adapters below always get a list.
        if (item.specValues == null) {
            item.specValues = new ArrayList<>();
        }
        if (item.usedSpecValues == null) {
            item.usedSpecValues = new ArrayList<>();
        }
        //只保留平台添加的和本店添加的规格值
        list.addAll(ListUtils.filter(item.specValues, new ListUtilsHook<SpecModel.SpecValuesModel>() {
            @Override
            public boolean filter(SpecModel.SpecValuesModel specValuesModel) {
                return specValuesModel.type == Constant.SpecType.T_ADMIN || (specValuesModel.type == Constant.SpecType.T_SELLER && SellerApplication.getInstance().getStore().info.id.equals(specValuesModel.shopId));
            }
        }));
        // An extra entry built with true is appended after the filtered values, so the grid has
        // one more cell than there are matching values; with no matches it holds just that entry.
        list.add(new SpecModel.SpecValuesModel(true));
        // The grid works on this separate list, so values added to item.specValues later only
        // appear after the next bind.
        MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter(list);
        SelectSpecValueV2ViewBinder mSelectSpecValueV2ViewBinder = new SelectSpecValueV2ViewBinder(mContext);
        // The grid binder gets the very usedSpecValues list and the spec, sharing them with the
        // lower list.
        mSelectSpecValueV2ViewBinder.setUsedSpecValues(item.usedSpecValues);
        mSelectSpecValueV2ViewBinder.setSpec(item);
        holder.setSelectSpecValueV2ViewBinder(mSelectSpecValueV2ViewBinder);
        holder.setMultiTypeAdapter(mMultiTypeAdapter);
        mMultiTypeAdapter.register(SpecModel.SpecValuesModel.class, mSelectSpecValueV2ViewBinder);
        binding.recyclerSelectSpecValue.setAdapter(mMultiTypeAdapter);

        MultiTypeAdapter mAdapter = new MultiTypeAdapter(item.usedSpecValues);
        holder.setAdapter(mAdapter);
        mAdapter.register(SpecModel.SpecValuesModel.class, new DishesSpecValueViewBinder(mContext));
        binding.recyclerSpecValue.setAdapter(mAdapter);
        binding.recyclerSpecValue.setLayoutManager(new LinearLayoutManager(mContext));
        holder.getBinding().executePendingBindings();
    }


    /**
     * Holds the per-row adapters so the click handler can refresh the grid and the used-value list
     * after this bind returns.
     */
    public static class DishesSpecHolder<T extends ViewDataBinding> extends BaseViewHolder {

        private SelectSpecValueV2ViewBinder mSelectSpecValueV2ViewBinder;
        private MultiTypeAdapter mAdapter;
        private MultiTypeAdapter mMultiTypeAdapter;

        public DishesSpecHolder(ItemDishesSpecBinding binding) {
            super(binding);
        }

        public void setAdapter(MultiTypeAdapter adapter) {
            mAdapter = adapter;
        }

        public void setSelectSpecValueV2ViewBinder(SelectSpecValueV2ViewBinder selectSpecValueV2ViewBinder) {
            mSelectSpecValueV2ViewBinder = selectSpecValueV2ViewBinder;
        }

        public void setMultiTypeAdapter(MultiTypeAdapter adapter) {
            mMultiTypeAdapter = adapter;
        }
    }
}
