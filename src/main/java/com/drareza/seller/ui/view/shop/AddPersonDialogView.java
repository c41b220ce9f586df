/*
 * Shows a centered dialog where a phone number is typed and an admin radio can be checked, then
 * adds that person to the shop whose ID was given at construction. The layout is inflated through
 * data binding, and its click variable is set to one listener that handles both buttons. OK
 * rejects an empty phone field before calling StoreModel.addPersons. On a success code, the
 * optional PersonAddListener is notified, a success message appears and the dialog closes. Any
 * other code leaves the dialog open and shows the server's message.
 */
package com.drareza.seller.ui.view.shop;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.LayoutAddPersonDialogBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.utils.SoftKeyBoardUtils;

public class AddPersonDialogView {
    private Context mContext;
    private Dialog mDialog;
    private CategoryModel mCategoryModel;
    private String mShopId;
    private PersonAddListener mListener;

    LayoutAddPersonDialogBinding mBinding;

    public AddPersonDialogView(Context context, String shopId, PersonAddListener mListener) {
        mContext = context;
        this.mListener = mListener;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_add_person_dialog, null, false);
        mDialog.setContentView(mBinding.getRoot());
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // The width is the screen width minus one and a half swipe_button_width. Multiplication
        // happens before the integer division, so a width of 121 px gives 363 / 2 = 181 px, and a
        // 1080 px screen then gives 899 px.
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.swipe_button_width) * 3 / 2;
        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomSlidIn;
        // mOnClickListener is a field initializer, so it already exists when the constructor body
        // runs. Its switch handles btn_cancel and btn_ok.
        mBinding.setClick(mOnClickListener);
        mShopId = shopId;
    }

    public void show() {
        mDialog.show();
        // The 200 ms delay lets the dialog window appear before the phone input asks for the
        // keyboard.
        new Handler().postDelayed(() ->
                SoftKeyBoardUtils.showSoftInputMethod(mContext, mBinding.textinputPhone.getEditText()), 200);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Any view ID other than the two buttons falls through the switch and is ignored.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    };

    private void submit() {
        // Only an empty phone field is rejected here, with a hint message. The dialog stays open.
        if (TextUtils.isEmpty(mBinding.textinputPhone.getEditText().getText().toString())) {
            T.showShort(mContext, mContext.getString(R.string.input_phone_hint));
        } else {
            StoreModel.addPersons(mShopId, mBinding.textinputPhone.getEditText().getText().toString(),
                    mBinding.radioAdmin.isChecked(),
                    new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result) {
                            if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                                // The listener may be null. When present, it is called before the
                                // success message and before the dialog closes.
                                if (mListener != null) {
                                    mListener.onNext();
                                }
                                T.showSuccess(mContext, mContext.getString(R.string.person_add));
                                mDialog.dismiss();
                            } else {
                                T.showError(mContext, result.getMsg());
                            }
                        }
                    }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
        }
    }

    /**
     * Called only after the add request returns a success code. It carries no data about the added
     * person.
     */
    public interface PersonAddListener {
        void onNext();
    }
}
