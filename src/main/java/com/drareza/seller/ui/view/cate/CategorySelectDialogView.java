/*
 * Shows a bottom-sheet grid of categories, each with a checkbox, and reports the checked ones when
 * OK is pressed. Check state lives on each CategoryModel's isChecked field: the checkbox listener
 * writes it, and OK reads it back by filtering mList. The types string preselects categories whose
 * id appears in it as a whole token. mPreselected records which model objects have had that test
 * applied, so each object is tested once. setList replaces the contents of the list the adapter
 * holds and refreshes the grid.
 */
package com.drareza.seller.ui.view.cate;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.base.library.controller.adpter.CommonRecyclerAdapter;
import com.base.library.controller.adpter.RecyclerViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.LayoutCategorySelectDialogBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.utils.ListUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CategorySelectDialogView {
    private Context mContext;
    private Dialog mDialog;
    LayoutCategorySelectDialogBinding mBinding;
    private OnDismissListener mOnDismissListener;
    private CommonRecyclerAdapter<CategoryModel> mAdapter;
    private String mTypes;
    private List<CategoryModel> mList;
    /**
     * Identity-based, so models that compare equal are still tracked separately, and each object
     * is tested against mTypes only the first time it is bound.
     */
    private final Set<CategoryModel> mPreselected = Collections.newSetFromMap(new IdentityHashMap<>());

    public interface OnDismissListener {
        void onDismiss(List<CategoryModel> list);
    }

    public CategorySelectDialogView(Context context, List<CategoryModel> list, String types) {
        mContext = context;

        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_category_select_dialog, null, false);
        mDialog.setContentView(mBinding.getRoot());
        // Full screen width, anchored to the bottom edge.
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        mDialog.getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomSlidIn;

        mTypes = types;
        // The caller's list is kept rather than copied, so setList clears and refills that same
        // list.
        mList = list;
        // Three columns.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new CommonRecyclerAdapter<CategoryModel>(mList, mContext, R.layout.item_category_select) {
            @Override
            public void convert(RecyclerViewHolder holder, CategoryModel model, int positon) {
                holder.setText(R.id.checkbox, model.name);
                // A recycled view still carries the listener of its previous item
                ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
                // An item starts checked when its id occurs as a whole token inside mTypes. A null
                // mTypes preselects nothing.
                if (mPreselected.add(model) && mTypes != null && containsId(mTypes, model.id)) {
                    // Preselection is applied once per model and stored on it, so OK returns it
                    // even if the box is never touched.
                    model.isChecked = true;
                }
                ((CheckBox) holder.getView(R.id.checkbox)).setChecked(model.isChecked);
                ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    model.isChecked = isChecked;
                });
            }
        };
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.setClick(mOnClickListener);
    }

    /**
     * Only OK is handled; any other clicked id does nothing.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (mOnDismissListener != null) {
                    // The listener runs before dismiss. The isChecked flags stay on the models
                    // afterwards, so reopening the dialog shows the same selection.
                    mOnDismissListener.onDismiss(ListUtils.filter(mList, model -> model.isChecked));
                }
                mDialog.dismiss();
                break;
        }
    };

    /**
     * Tests each occurrence of id and accepts one only when the characters on both sides are not
     * letters or digits. For example, with types "3,13" and id "1", the match at index 2 has ','
     * before it but '3' after it, so it is rejected, and searching on from index 3 finds nothing,
     * giving false.
     */
    private static boolean containsId(String types, String id) {
        int from = 0;
        int i;
        while ((i = types.indexOf(id, from)) >= 0) {
            int end = i + id.length();
            boolean startOk = i == 0 || !Character.isLetterOrDigit(types.charAt(i - 1));
            boolean endOk = end == types.length() || !Character.isLetterOrDigit(types.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one instead of by the id's length lets overlapping occurrences be
            // tried.
            from = i + 1;
        }
        return false;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    /**
     * mPreselected is not cleared. Model objects already bound keep their stored isChecked, while
     * new objects get the mTypes test the first time they are bound.
     */
    public void setList(List<CategoryModel> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

}
