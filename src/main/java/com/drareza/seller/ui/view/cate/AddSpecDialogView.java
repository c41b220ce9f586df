/*
 * Shows a centred dialog for creating or editing a spec, which has a name and an English name, and
 * saves it to the server. The constructor builds the dialog once. show() opens it for a new spec,
 * and show(SpecModel) fills the inputs from an existing spec and keeps that model. OK validates
 * both fields, then addSpec copies the text into the held model and chooses add or edit by whether
 * the model has an id. On a success result the dialog closes and an AddSpecEvent carrying the
 * returned data is posted on the default EventBus.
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

import com.base.library.model.HttpResult;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.AddSpecEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.SoftKeyBoardUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddSpecDialogView {

    private Context mContext;
    private Dialog mDialog;
    @Bind(R.id.textinput_spec_name_eng)
    TextInputLayout mTextSpecNameEng;
    @Bind(R.id.textinput_spec_name)
    TextInputLayout mTextSpecName;
    /**
     * The model that OK submits: a fresh empty one from the constructor, or the caller's object
     * after show(SpecModel), which addSpec then changes in place.
     */
    private SpecModel mSpecModel;
    @Bind(R.id.spec_title)
    TextView mTextTitle;
    public AddSpecDialogView(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_add_spec_dialog, null);
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // The centred dialog spans the screen width less the pixel size of 100dp, leaving an equal
        // margin on each side.
        mDialog.getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(context, 100.0F);
        mDialog.setContentView(view);
        mSpecModel = new SpecModel();
        ButterKnife.bind(this, view);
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
                // Both names are checked after trimming, so whitespace-only input counts as empty.
                // The plain name is checked first, so only the first missing field is reported,
                // and the early return keeps the dialog open with the typed text.
                if (TextUtils.isEmpty(mTextSpecName.getEditText().getText().toString().trim())) {
                    T.showShort(mContext,mContext.getString(R.string.input_spec));
                    return;
                }

                if (TextUtils.isEmpty(mTextSpecNameEng.getEditText().getText().toString().trim())) {
                    T.showShort(mContext,mContext.getString(R.string.input_spec_eng));
                    return;
                }

                // The keyboard is closed before the request starts, whatever its outcome.
                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecName.getEditText());
                SoftKeyBoardUtils.closeSoftInputMethod(mContext,mTextSpecNameEng.getEditText());
                addSpec();
                break;
        }
    }

    private void addSpec() {
        // The untrimmed text is stored, so any spaces around a valid name are sent as typed.
        mSpecModel.name = mTextSpecName.getEditText().getText().toString();
        mSpecModel.nameEng = mTextSpecNameEng.getEditText().getText().toString();
        mSpecModel.shopId = SellerApplication.getInstance().getStore().info.id;
        Subscriber<HttpResult<SpecModel>> callBack = new Subscriber<HttpResult<SpecModel>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable throwable) {
                // Falls back to toString when the throwable carries no message.
                T.showError(mContext, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
            }
            @Override
            public void onNext(HttpResult<SpecModel> result) {
                // Only STATUS_OK closes the dialog. Any other code leaves it open and shows the
                // server's message, so the user can retry.
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mDialog.dismiss();
                    EventBus.getDefault().post(new AddSpecEvent(result.getData()));
                } else {
                    T.showError(mContext,result.getMsg());
                }
            }
        };

        // A null or empty id means a new spec. A model with an id, given through show(SpecModel),
        // goes to editSpec instead.
        if (TextUtils.isEmpty(mSpecModel.id)) {
            SkuModel.addSpec(mSpecModel,callBack);
        } else {
            SkuModel.editSpec(mSpecModel,callBack);
        }

    }

    public void show() {
        mDialog.show();

        // The keyboard request is posted to run 200 ms later on the calling thread's Looper, after
        // show has returned.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            SoftKeyBoardUtils.showSoftInputMethod(mContext,mTextSpecName.getEditText());
        },200);
    }

    /**
     * Switches the title to the edit text and puts the cursor after the name. Keeping the model
     * lets OK update that spec rather than create a new one.
     */
    public void show(SpecModel model) {
        mSpecModel = model;
        mTextTitle.setText(mContext.getString(R.string.edit_spec));
        mTextSpecName.getEditText().setText(model.name);
        mTextSpecName.getEditText().setSelection(mTextSpecName.getEditText().getText().length());
        mTextSpecNameEng.getEditText().setText(model.nameEng);
        mDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            SoftKeyBoardUtils.showSoftInputMethod(mContext,mTextSpecName.getEditText());
        },200);
    }
}
