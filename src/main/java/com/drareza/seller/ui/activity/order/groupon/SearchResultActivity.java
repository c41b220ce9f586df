/*
 * Shows a groupon order found by a search and lets the seller complete it. The order arrives as a
 * serializable extra under "GrouponOrderModel". initView puts the shop name in the bar title and
 * binds the order. Tapping the complete button opens a confirm dialog. OK calls complete, which
 * posts orderComplete with the order id. On STATUS_OK it hides the button, shows a success toast,
 * then getData searches again by serialNum and rebinds whatever order the server returns.
 * mGrouponOrderModel is the shared state: each successful reply replaces it, and the next complete
 * uses its id.
 */
package com.drareza.seller.ui.activity.order.groupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityGrouponOrderListBinding;
import com.drareza.seller.model.order.GrouponOrderModel;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class SearchResultActivity extends BaseFragmentActivity{
    private GrouponOrderModel mGrouponOrderModel;
    private Context mContext = this;
    private CustomDialog mCompleteDialog;
    private ActivityGrouponOrderListBinding mOrderListBinding;
    private List<GrouponOrderModel> mList;
    private MultiTypeAdapter mAdapter;

    /**
     * Uses the same extra key that onCreate reads back.
     */
    public static void start(Activity context, GrouponOrderModel mOrderModel) {
        Intent intent = new Intent();
        intent.putExtra("GrouponOrderModel", mOrderModel);
        intent.setClass(context, SearchResultActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_groupon_order_list);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderListBinding.statusBar, mOrderListBinding.navigationBar);
        mGrouponOrderModel = (GrouponOrderModel) getIntent().getSerializableExtra("GrouponOrderModel");
        initView();
    }

    @Override
    public String getBarTitle() {
        // Returns null because initView writes the title text itself, from the shop name.
        return null;
    }

    private void initView() {
        // The passed order and its shop must be non-null here, or this line throws a
        // NullPointerException.
        mOrderListBinding.actionBarTextTitle.setText(mGrouponOrderModel.shop.name);
        mOrderListBinding.setOrder(mGrouponOrderModel);
    }

    /**
     * Only the complete-order button id is handled; any other view id falls through the switch and
     * nothing happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete_order:
                mCompleteDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.groupon_order_complete_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            // complete only starts the request; the dialog closes at once, without
                            // waiting for the reply.
                            complete();
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mCompleteDialog.show();
                break;
        }
    }

    private void complete() {
        GrouponOrderModel.orderComplete(mGrouponOrderModel.id,
                new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            // The button is hidden as soon as the server accepts the request,
                            // before the reload below returns.
                            mOrderListBinding.btnCompleteOrder.setVisibility(View.GONE);
                            T.showSuccess(mContext, getString(R.string.redeem_successfully));
                            getData();
                        } else {
                            T.showError(mContext, httpResult.getMsg());
                        }
                    }
                }, mContext));
    }

    private void getData() {
        // Appending "" turns serialNum into the string the search expects. The order is looked up
        // again by serial number, not by id.
        addSubscribe(GrouponOrderModel.searchOrder(mGrouponOrderModel.serialNum + "", new Subscriber<HttpResult<GrouponOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so a failed reload leaves the previous order bound.
                L.e(e.toString());
            }

            @Override
            public void onNext(HttpResult<GrouponOrderModel> orderModelHttpResult) {
                if (orderModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mGrouponOrderModel = orderModelHttpResult.getData();
                    mOrderListBinding.setOrder(mGrouponOrderModel);
                } else {
                    T.showError(mContext, orderModelHttpResult.getMsg());
                }
            }
        }));
    }
}
