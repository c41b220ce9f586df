/*
 * Adds or renames a goods category for one shop through a centred dialog built with data binding.
 * show(listener) clears the inputs and sets the add title, and show(model, listener) fills the
 * inputs from an existing category. OK runs submit, which trims both names, reports the first
 * blank one, and otherwise calls CategoryModel.add or edit with the shop id given at construction.
 * A success result is passed to the listener.
 */
package com.drareza.seller.ui.view.cate;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.LayoutCategoryDialogBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;

import rx.Subscriber;

public class CategoryDialogView {
    private Context mContext;
    private Dialog mDialog;
    LayoutCategoryDialogBinding mBinding;
    private CategoryEditListener mListener;
    /**
     * Non-null only while editing. submit uses it both as the object to update and as the switch
     * between add and edit.
     */
    private CategoryModel mCategoryModel;
    private String mShopId;

    public CategoryDialogView(Context context, String shopId) {
        mContext = context;

        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_category_dialog, null, false);
        mDialog.setContentView(mBinding.getRoot());
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // Width is the screen width less one and a half times swipe_button_width. For example, a
        // 1080px screen with a 120px dimension gives 1080 - 120*3/2 = 900px. Integer division runs
        // after the multiplication, so an odd dimension loses only the half pixel.
        mDialog.getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.swipe_button_width) * 3 / 2;
        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomSlidIn;
        // The layout's buttons reach this listener through the binding's click variable.
        mBinding.setClick(mOnClickListener);
        this.mShopId = shopId;
    }

    /**
     * Cancel only dismisses the dialog; mListener and mCategoryModel keep their values until the
     * next show.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_ok:
                submit();
                break;
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
        }
    };

    public void show(CategoryEditListener listener) {
        // Clearing the model makes the next submit create a category rather than edit the previous
        // one.
        mCategoryModel = null;
        mDialog.show();
        mBinding.editName.setText("");
        mBinding.editNameEng.setText("");
        mBinding.textTitle.setText(R.string.category_add_title);
        this.mListener = listener;
    }

    public void show(CategoryModel model, CategoryEditListener listener) {
        this.mCategoryModel = model;
        mDialog.show();
        mBinding.editName.setText(model.name);
        mBinding.editNameEng.setText(model.nameEng);
        mBinding.textTitle.setText(R.string.category_edit_title);
        this.mListener = listener;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void submit() {
        // When editing, the existing model receives the new names before the request, so the
        // caller's object changes even if the server rejects them.
        CategoryModel model = mCategoryModel == null ? new CategoryModel() : mCategoryModel;
        // Concatenation turns the Editable into a String before trimming.
        String name = (mBinding.editName.getText() + "").trim();
        String nameEng = (mBinding.editNameEng.getText() + "").trim();
        if (TextUtils.isEmpty(name)) {
            // Trimmed names are stored. Whitespace-only input counts as blank, and the dialog
            // stays open.
            T.showError(mContext, R.string.goods_category_name_hint);
        } else if (TextUtils.isEmpty(nameEng)) {
            T.showError(mContext, R.string.goods_category_name_eng_hint);
        } else {
            model.name = name;
            model.nameEng = nameEng;
            Subscriber<HttpResult<CategoryModel>> callBack = new Subscriber<HttpResult<CategoryModel>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    T.showError(mContext, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                }

                @Override
                public void onNext(HttpResult<CategoryModel> result) {
                    if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                        // dismiss runs inside this null check, so on success the dialog closes
                        // only when a listener was supplied.
                        if (mListener != null) {
                            mListener.onEdited(result.getData());
                            dismiss();
                        }
                    } else {
                        T.showError(mContext, result.getMsg());
                    }
                }
            };
            // The branch follows which show overload was used last.
            if (mCategoryModel != null) {
                CategoryModel.edit(mShopId, model, callBack);
            } else {
                CategoryModel.add(mShopId, model, callBack);
            }
        }
    }

    /**
     * Called once for each successful save, with the category returned by the server.
     */
    public interface CategoryEditListener {
        void onEdited(CategoryModel model);
    }

}
