/*
 * Shows a centered dialog in which the shop enters a refund amount for a takeout order, then
 * cancels that order on the server. show must run first: it stores the order, fills the price and
 * discount labels, caps the input at the order's dish price and raises the keyboard. Tapping OK
 * reads the typed amount and, if it is not empty, closes the dialog and calls cancel. cancel moves
 * the refund from the dish price to the fee in its request. A success code posts a
 * TakeoutOrderStatusEvent on the default EventBus.
 */
package com.drareza.seller.ui.view.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.TakeoutOrderStatusEvent;

import org.greenrobot.eventbus.EventBus;
import com.base.library.ui.view.T;
import com.base.library.utils.MaxValueInputFilter;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.SoftKeyBoardUtils;

public class CancelOrderDialogView {
    @Bind(R.id.order_text_name)
    TextView mTextName;
    @Bind(R.id.order_text_price)
    TextView mTextPrice;
    @Bind(R.id.textinput_price)
    TextInputLayout mTextInputPrice;
    @Bind(R.id.text_overtodiscount)
    TextView mTextOverToDisCount;
    @Bind(R.id.text_discountcode)
    TextView mTextDiscountCode;
    @Bind(R.id.text_overtoreduce)
    TextView mTextOverToReduce;
    @Bind(R.id.text_realdishprice)
    TextView mTextRealDishPrice;
    @Bind(R.id.text_redEnvelope)
    TextView mTextRedEnvelope;

    private Context mContext;
    private Dialog mDialog;

    /**
     * Set by show and read by cancel, so show must run before the OK button is tapped.
     */
    private TakeoutOrderModel mTakeoutOrderModel;
    /**
     * Raw text of the refund field, captured when OK is tapped and parsed in cancel.
     */
    private String mRefund;

    public CancelOrderDialogView(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_cancel_dialog, null);
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // The width is the screen width minus the pixel value CommonMethods.dp2px returns for 100,
        // which leaves a margin on both sides of the centered dialog.
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(mContext, 100);
        mDialog.setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Both buttons arrive here through the generated view binder. Cancel only closes the dialog,
     * while OK validates the input first.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;
            case R.id.btn_ok:
                // Only an empty field is rejected here. The MaxValueInputFilter set in show is
                // what bounds the amount a user can type.
                mRefund = mTextInputPrice.getEditText().getText().toString();
                // 输入金额判断
                if (TextUtils.isEmpty(mRefund)) {
                    T.showShort(mContext, mContext.getString(R.string.input_refund_amount));
                } else {
                    // The dialog closes before the request starts. The request shows its own
                    // progress dialog, with the HAS_PROGRESS_DIALOG and DISCANCEL_PROGRESS_DIALOG
                    // flags.
                    mDialog.dismiss();
                    cancel(mTakeoutOrderModel);
                }
                break;
        }
    }

    // 店铺取消周边外卖订单
    private void cancel(TakeoutOrderModel orderModel) {
        // Example: with a dish price of 50, a fee of 5 and a refund of 20, the request sends a
        // dish price of 30 and a fee of 25.
        double parseRefund = Double.parseDouble(mRefund);
        TakeoutOrderModel.shopCancelTakeout(orderModel.id, orderModel.getDishPrice() - parseRefund, orderModel.getFee() + parseRefund, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // Success is judged by the response code rather than by onNext being
                        // reached. Any other code shows the server's message, and no event is
                        // posted.
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                            EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                        } else {
                            T.showError(mContext, result.getMsg());
                        }
                    }
                },
                mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Optional rows below are only switched to VISIBLE here. Their starting visibility comes from
     * the layout.
     */
    public void show(TakeoutOrderModel model) {
        mTakeoutOrderModel = model;
        mTextRealDishPrice.setText(mContext.getString(R.string.order_real_dish_price, model.getRealDishPriceSting()));
        // The filter is replaced on every show, so the cap always follows the dish price of the
        // order currently shown.
        mTextInputPrice.getEditText().setFilters(new InputFilter[]{new MaxValueInputFilter(model.getDishPrice())});//限制最大金额
        mTextName.setText(mContext.getString(R.string.order_receive_name_format, model.addUser.userName));
        mTextPrice.setText(mContext.getString(R.string.order_dish_price_format, model.getDueDishPriceSting()));
        mTextInputPrice.setHint(mContext.getString(R.string.order_refund_amount, model.getRealDishPriceSting()));
        if (model.overToDiscount != null) {
            mTextOverToDisCount.setVisibility(View.VISIBLE);
            mTextOverToDisCount.setText(mContext.getString(R.string.order_discount_v2, model.getDiscountAmount()));
        }
        if (model.overToReduce != null) {
            mTextOverToReduce.setVisibility(View.VISIBLE);
            mTextOverToReduce.setText(mContext.getString(R.string.order_full_reduce_v2, model.getDiscountAmount()));
        }

        if (model.redEnvelope != null) {
            mTextRedEnvelope.setVisibility(View.VISIBLE);
            mTextRedEnvelope.setText(mContext.getString(R.string.order_redEnvelope, model.getRedEnvelopeMoneyV2()));
        }

        if (!TextUtils.isEmpty(model.discountCode)) {
            mTextDiscountCode.setVisibility(View.VISIBLE);
            // String concatenation binds tighter than the conditional operator. The Chinese-locale
            // branch therefore shows getDiscountRate as is, and only the other branch appends "%"
            // to getDiscountRateV2.
            mTextDiscountCode.setText(mContext.getString(R.string.order_discount_rate_v2,
                    SellerApplication.getAppContext().isZH() ? model.getDiscountRate() : model.getDiscountRateV2() + "%",
                    model.getDiscountMoneyV2()));
        }

        mDialog.show();
        // The keyboard is requested 200 ms after show, giving the dialog window time to appear
        // before focus moves to the input. The Handler posts to the looper of the calling thread.
        new Handler().postDelayed(() -> SoftKeyBoardUtils.showSoftInputMethod(mContext, mTextInputPrice.getEditText()), 200);
    }
}
