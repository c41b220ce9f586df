/*
 * Builds the dine-in order card from its own layout and handles its taps the same way as the
 * booking card. The difference is that receiving calls the dine-in service's receive with only the
 * order id. Results come back on the main thread. A failed request and any server reply both show
 * a toast and close the hosting activity.
 */
package com.drareza.seller.ui.activity.order;

import android.app.Activity;
import android.view.View;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DishHolder extends BaseHolder {

    @Bind(R.id.text_customer)
    TextView mTextCustomer;
    @Bind(R.id.text_customer_num)
    TextView mTextPeopleNum;
    @Bind(R.id.text_amount)
    TextView mTextAmount;
    @Bind(R.id.text_desk_num)
    TextView mTextDeskNum;

    /**
     * The order shown on this card. receive casts its order to BaseOrderModel to read the id.
     */
    private OrderWrapper mWrapper;

    private Activity mContext;

    public DishHolder(Activity context, OrderWrapper wrapper) {
        this.mWrapper = wrapper;
        this.mContext = context;
        // Inflated without a parent; NewOrderActivity adds mLinearRoot to its container.
        View root = View.inflate(context, R.layout.layout_dish_order_dialog, null);
        ButterKnife.bind(this, root);


    }

    @OnClick({R.id.linear_root, R.id.positiveButton, R.id.image_close, R.id.button_receive})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_root:
                mContext.finish();
                break;
            case R.id.positiveButton:
                MainActivity.startMainActivity(mContext, mWrapper);
                mContext.finish();
                break;
            case R.id.image_close:
                mContext.finish();
                break;
            // Unlike the other cases, this one leaves the activity open until the server replies.
            case R.id.button_receive:
                receive();

                break;
        }
    }

    private void receive() {
        // Subscribes on the IO scheduler for the network call and observes on the main thread,
        // because the callbacks show toasts and finish the activity.
        APIService.createDineinService().receive(((BaseOrderModel) mWrapper.order).id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the booking card, a failed request here also closes the activity.
                        T.showShort(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                        mContext.finish();
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Both outcomes finish the activity. STATUS_OK shows the success string;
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
