/*
 * Collects a name and an English name for one value of a spec in a centred dialog and saves it
 * through SkuModel. A show overload must run before OK, because addSpecValue reads the parent
 * spec's id and ver from mSpecModel. The two-argument show also loads an existing value for
 * editing. On success the dialog closes and the result is announced in three ways: an
 * AddSpecValueEvent on EventBus, a CCObservable notification under the key addSpecValue, and the
 * optional AddSuccessListener.
 */
package com.drareza.seller.ui.view.cate;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.controller.observer.CCObservable;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.AddSpecValueEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.SoftKeyBoardUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加、编辑规格选项弹窗界面
 */

public class AddSpecValueDialogView {

    private Context mContext;
    private Dialog mDialog;
    @Bind(R.id.textinput_spec_name_eng)
    TextInputLayout mTextSpecNameEng;
    @Bind(R.id.textinput_spec_name)
    TextInputLayout mTextSpecName;
    private SpecModel mSpecModel;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    /**
     * The value being added or edited. The two-argument show replaces the constructor's empty
     * instance with the caller's object, and addSpecValue writes the typed fields into whichever
     * instance is held.
     */
    private SpecModel.SpecValuesModel mSpecValuesModel;
    /**
     * Optional; when it is null, the success path skips it.
     */
    private AddSuccessListener mAddSuccessListener;


    /**
     * Called after the event and the observer notification, with the object the server returned.
     */
    public interface AddSuccessListener {
        void onSuccess(SpecModel.SpecValuesModel model);
    }

    public void setAddSuccessListener(AddSuccessListener addSuccessListener) {
        mAddSuccessListener = addSuccessListener;
    }

    public AddSpecValueDialogView(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_add_spec_value_dialog, null);
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // The centred dialog spans the screen width less the pixel size of 100dp, with an equal
        // margin on each side.
        mDialog.getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(context, 100.0F);
        mDialog.setContentView(view);
        ButterKnife.bind(this, view);
        mSpecValuesModel = new SpecModel.SpecValuesModel();
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecName.getEditText());
                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecNameEng.getEditText());
                mDialog.dismiss();
                break;
            case R.id.btn_ok:
                // Whitespace-only input counts as empty. The plain name is checked before the
                // English name, and returning early keeps the dialog open.
                if (TextUtils.isEmpty(mTextSpecName.getEditText().getText().toString().trim())) {
                    T.showShort(mContext,mContext.getString(R.string.input_spec_value));
                    return;
                }
                if (TextUtils.isEmpty(mTextSpecNameEng.getEditText().getText().toString().trim())) {
                    T.showShort(mContext,mContext.getString(R.string.input_spec_value_eng));
                    return;
                }

                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecName.getEditText());
                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecNameEng.getEditText());
                addSpecValue();
                break;
        }
    }


    private void addSpecValue() {
        mSpecValuesModel.name = mTextSpecName.getEditText().getText().toString();
        mSpecValuesModel.nameEng = mTextSpecNameEng.getEditText().getText().toString();
        // Links the value to its parent spec by id and version, both taken from the model passed
        // to show.
        mSpecValuesModel.dishSpecId = mSpecModel.id;
        mSpecValuesModel.dishSpecVer = mSpecModel.ver;
        mSpecValuesModel.shopId = SellerApplication.getInstance().getStore().info.id;
        // Only onNext is overridden, so this class adds no error handling of its own.
        ProgressSubscriber<SpecModel.SpecValuesModel> callBack = new ProgressSubscriber<>(
                new SubscriberOnNextListenerAdapter<SpecModel.SpecValuesModel>() {
            @Override
            public void onNext(HttpResult<SpecModel.SpecValuesModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mDialog.dismiss();
                    // For a new value the event carries the server's object. For an edit it
                    // carries the local instance that was passed to show and has just been
                    // updated, so subscribers receive that same reference.
                    if (TextUtils.isEmpty(mSpecValuesModel.id)) {
                        EventBus.getDefault().post(new AddSpecValueEvent(result.getData()));
                    } else {
                        EventBus.getDefault().post(new AddSpecValueEvent(mSpecValuesModel));
                    }
                    // Unlike the event, the observer notification and the listener receive
                    // result.getData() in both the add and the edit case.
                    CCObservable.newInstance().notifyObserver("addSpecValue",result.getData());
                    if (mAddSuccessListener != null) {
                        mAddSuccessListener.onSuccess(result.getData());
                    }
                } else {
                    T.showError(mContext,result.getMsg());
                }
            }
        },mContext);

        // The same id test decides which object the event carries on success.
        if (TextUtils.isEmpty(mSpecValuesModel.id)) {
            SkuModel.addSpecValue(mSpecValuesModel,callBack);
        } else {
            SkuModel.editSpecValue(mSpecValuesModel,callBack);
        }

    }

    /**
     * Opens the dialog for adding a value under the given spec. The held value model is left as it
     * is.
     */
    public void show(SpecModel model) {
        mSpecModel = model;
        mDialog.show();
        // The keyboard request runs 200 ms later on the calling thread's Looper.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            SoftKeyBoardUtils.showSoftInputMethod(mContext,mTextSpecName.getEditText());
        },200);
    }

    /**
     * Edit mode: the passed value object becomes the target of OK. Its name fields are overwritten
     * in place before the request is sent, so they keep the new text even if the request fails.
     */
    public void show(SpecModel model,SpecModel.SpecValuesModel specValuesModel) {
        mSpecModel = model;
        mSpecValuesModel = specValuesModel;
        mTextTitle.setText(mContext.getString(R.string.edit_spec_value_title));
        mTextSpecName.getEditText().setText(mSpecValuesModel.name);
        mTextSpecName.getEditText().setSelection(mTextSpecName.getEditText().getText().length());
        mTextSpecNameEng.getEditText().setText(mSpecValuesModel.nameEng);
        mDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            SoftKeyBoardUtils.showSoftInputMethod(mContext,mTextSpecName.getEditText());
        },200);
    }

}
