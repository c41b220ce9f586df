/*
 * Shows the details of one groupon order. The caller passes the order as a serializable extra
 * under "GrouponOrderModel", and onCreate binds it to the layout straight away. initView then asks
 * the server for fresh details by the order's id. A reply with STATUS_OK replaces the model and
 * rebinds the layout; any other code keeps the old data on screen and shows the server's message.
 */
package com.drareza.seller.ui.activity.order.groupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityGrouponOrderDetailBinding;
import com.drareza.seller.model.order.GrouponOrderModel;

import rx.Subscriber;

public class OrderDetailActivity extends BaseFragmentActivity{
    private Context mContext = this;
    private ActivityGrouponOrderDetailBinding mOrderDetailBinding;
    private GrouponOrderModel mOrderModel;
    /**
     * The extra key must match the one read in onCreate, or the cast there yields null.
     */
    public static void start(Activity context, GrouponOrderModel mOrderModel) {
        Intent intent = new Intent();
        intent.putExtra("GrouponOrderModel", mOrderModel);
        intent.setClass(context, OrderDetailActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_groupon_order_detail);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderDetailBinding.statusBar, mOrderDetailBinding.navigationBar);
        // mOrderModel must be set before initView, because both the first bind and the detail
        // request read it.
        mOrderModel = (GrouponOrderModel) getIntent().getSerializableExtra("GrouponOrderModel");
        initView();
    }

    private void initView() {
        // Binding the passed-in copy first fills the screen before the network reply arrives.
        mOrderDetailBinding.setOrder(mOrderModel);
        getData();
    }

    private void getData() {
        // The request is handed to the base activity's addSubscribe. Only onNext does anything;
        // completion and errors are ignored, so a failed request leaves the first copy shown.
        addSubscribe(GrouponOrderModel.orderDetails(mOrderModel.id, new Subscriber<HttpResult<GrouponOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<GrouponOrderModel> orderModelHttpResult) {
                if (orderModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderModel = orderModelHttpResult.getData();
                    mOrderDetailBinding.setOrder(mOrderModel);
                } else {
                    T.showError(mContext, orderModelHttpResult.getMsg());
                }
            }
        }));
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.order_detail);
    }
}
