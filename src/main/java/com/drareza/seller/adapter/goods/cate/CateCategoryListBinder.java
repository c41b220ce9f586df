/*
 * Renders the category column as rows with a count badge and a selection indicator, and tracks
 * which category is selected. setTypeId can preset the selection by id; otherwise the first row
 * bound takes it. Each tap on a row's container replaces the selection and reports that row to the
 * listener.
 */
package com.drareza.seller.adapter.goods.cate;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemDishCateCategoryBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;

import me.drakeet.multitype.ItemViewBinder;

public class CateCategoryListBinder extends ItemViewBinder<CategoryModel, BaseViewHolder<ItemDishCateCategoryBinding>> {

    private OnItemClickListener mListener;
    /**
     * Compared by id only, so a placeholder made by setTypeId matches the real row with the same
     * id.
     */
    private CategoryModel mChecked;
    private CountMode mMode;

    public CateCategoryListBinder(OnItemClickListener mListener,CountMode mode) {
        this.mListener = mListener;
        this.mMode = mode;
    }

    @Override
    @NonNull
    protected BaseViewHolder<ItemDishCateCategoryBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemDishCateCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dish_cate_category, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemDishCateCategoryBinding> holder, @NonNull CategoryModel item) {
        // With no preset, whichever item binds first becomes selected; item.id must not be null
        // for the comparison below.
        if (mChecked == null) {
            mChecked = item;
        }

        if (item.id.equals(mChecked.id)) {
            holder.getBinding().viewIndicator.setVisibility(View.VISIBLE);
            holder.getBinding().textCount.setBackgroundResource(R.drawable.selector_theme_circle);
        } else {
            holder.getBinding().viewIndicator.setVisibility(View.INVISIBLE);
            holder.getBinding().textCount.setBackgroundResource(R.drawable.selector_gray_circle);
        }

        holder.getBinding().setModel(item);
        // Only UP shows upCount; DOWN and ALL both show downCount.
        holder.getBinding().textCount.setText((mMode.equals(CountMode.UP) ? item.upCount : item.downCount) + "");
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.container:
                    // No notify is issued here, so the new indicator shows once rows are bound
                    // again.
                    mChecked = item;
                    if (mListener != null) {
                        mListener.onItemClick(item);
                    }
                    break;
            }
        });
    }

    public void setTypeId(String defaultId) {
        // A null or empty id keeps the current selection.
        if (!TextUtils.isEmpty(defaultId)) {
            mChecked = new CategoryModel();
            mChecked.id = defaultId;
        }
    }

    public CategoryModel getChecked() {
        return mChecked;
    }

    public enum CountMode{
        ALL,
        UP,
        DOWN
    }

    public interface OnItemClickListener {
        public void onItemClick(CategoryModel model);
    }
}
