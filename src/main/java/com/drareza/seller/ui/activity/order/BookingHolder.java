/*
 * Builds the booking order card. The constructor inflates the booking layout and binds its views,
 * and NewOrderActivity then fills them and adds the card to its own container. A tap on the card
 * either closes the hosting activity, opens MainActivity with the same order, or confirms the
 * order with the server. The confirm call runs on an IO thread and reports back on the main
 * thread, where any server reply shows a toast and closes the activity.
 */
package com.drareza.seller.ui.activity.order;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.ui.view.T;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.OrderWrapper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookingHolder extends BaseHolder {

    @Bind(R.id.text_customer)
    TextView mTextUser;
    @Bind(R.id.order_amount)
    TextView mTextAmount;
    @Bind(R.id.text_order_date)
    TextView mTextOrderDate;
    @Bind(R.id.linear_order_amount)
    LinearLayout mLinearAmount;
    @Bind(R.id.text_order_people)
    TextView mTextPeopleNum;
    @Bind(R.id.text_is_room)
    TextView mTextIsRoom;

    /**
     * The order shown on this card. Its order field must be a BaseOrderModel, because receiveCate
     * reads the id from it.
     */
    private OrderWrapper mWrapper;

    /**
     * The activity that every exit path from the card finishes; it is also the context for toasts.
     */
    private Activity mContext;

    public BookingHolder(Activity context, OrderWrapper wrapper) {
        this.mContext = context;
        this.mWrapper = wrapper;
        // Inflated without a parent, so nothing is shown until the caller attaches mLinearRoot.
        View root = View.inflate(context, R.layout.layout_booking_order_dialog, null);
        ButterKnife.bind(this, root);
    }

    @OnClick({R.id.linear_root, R.id.positiveButton, R.id.image_close, R.id.button_receive})
    void onClick(View v) {
        switch (v.getId()) {
            // A tap on the root view itself closes the screen, the same as image_close.
            case R.id.linear_root:
                mContext.finish();
                break;
            case R.id.positiveButton:
                // Passes the same wrapper to MainActivity, then closes this screen.
                MainActivity.startMainActivity(mContext, mWrapper);
                mContext.finish();
                break;
            case R.id.image_close:
                mContext.finish();
                break;
            case R.id.button_receive:
                receiveCate();
                break;
        }
    }

    private void receiveCate() {
        Map<String, String> body = new HashMap<>();
        // Sends an empty body to the order service's confirm, together with the order id. The cast
        // throws if the order is not a BaseOrderModel.
        APIService.createOrderService().confirm(((BaseOrderModel)mWrapper.order).id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error message, or toString when the message is null. The
                        // activity stays open in this case.
                        T.showShort(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(HttpResult<Map<String, String>> result) {
                        // Both branches finish the activity. STATUS_OK shows the success string;
                        // any other code shows the server's message.
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showShort(mContext, R.string.dialog_order_receive_success);
                            mContext.finish();
                        } else {
                            mContext.finish();
                            T.showShort(mContext, result.getMsg());
                        }
                    }
                });

    }
}
