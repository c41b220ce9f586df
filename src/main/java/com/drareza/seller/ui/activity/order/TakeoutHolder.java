/*
 * Builds the content of the takeout order dialog shown inside an Activity, and finishes that
 * Activity on every click path. The constructor inflates the takeout dialog layout and binds this
 * holder to it, so clicks on the root, the close button, the detail button and the receive button
 * reach onClick. Receiving sends the order's shop id to the takeout service, and the response
 * callbacks finish the Activity whatever the outcome.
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
import com.drareza.seller.model.order.TakeoutOrderModel;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeoutHolder extends BaseHolder {

    /**
     * The host Activity. Every click ends by finishing it; for receive, the finish happens once
     * the request returns.
     */
    private Activity mContext;
    /**
     * The order shown in the dialog. It is passed to MainActivity by positiveButton and read by
     * receiveTakeout.
     */
    OrderWrapper mWrapper;

    @Bind(R.id.text_order_date)
    TextView mTextOrderAt;
    @Bind(R.id.text_receiver)
    TextView mTextReceiver;
    @Bind(R.id.text_amount)
    TextView mTextAmount;

    public TakeoutHolder(Activity context, OrderWrapper wrapper) {

        this.mContext = context;
        this.mWrapper = wrapper;

        View view = View.inflate(mContext, R.layout.layout_take_out_order_dialog, null);
        // Binding targets the newly inflated view, so its ids must come from
        // layout_take_out_order_dialog.
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.positiveButton, R.id.linear_root, R.id.image_close, R.id.button_receive})
    void onClick(View v) {

        switch (v.getId()) {
            // Tapping the outer root layout acts as dismissing the dialog.
            case R.id.linear_root://最外层布局，点击隐藏self
                mContext.finish();
                break;
            // Opens MainActivity with the same wrapper, then closes the dialog Activity.
            case R.id.positiveButton:
                MainActivity.startMainActivity(mContext, mWrapper);
                mContext.finish();
                break;
            case R.id.image_close://关闭按钮，点击隐藏self
                mContext.finish();
                break;
            // Does not finish right away. The request callbacks in receiveTakeout finish the
            // Activity.
            case R.id.button_receive://接单
                receiveTakeout();
                break;

        }
    }

    /**
     * mWrapper.order must be a TakeoutOrderModel, or the cast throws. The request runs on io and
     * reports on the main thread. Success, a server error and a request error all finish the
     * Activity; a request error shows its message.
     */
    private void receiveTakeout() {
        Map<String, String> body = new HashMap<String, String>();
        // The body carries only shopId. The order id is passed separately as the first argument of
        // receiveTakeout.
        body.put("shopId", ((TakeoutOrderModel) mWrapper.order).shopId);
        APIService.createTakeoutService().receiveTakeout(((BaseOrderModel) mWrapper.order).id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's toString, which includes its class name, before
                        // finishing.
                        T.showShort(mContext, e.toString());
                        mContext.finish();
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Compares the server's code with STATUS_OK. Any other code shows the
                        // server message instead of the success text.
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
