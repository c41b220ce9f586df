/*
 * Shows the current store's amount statistics and links to the sales and goods statistics screens.
 * onCreate binds the layout and sizes the status and navigation bars. It then calls initView,
 * which reads the store from the application singleton, shows the store name and calls getData.
 * getData subscribes to StoreModel.amountStatistics with the store id and binds a successful
 * result to the layout. A failed request shows the error state, and tapping it runs getData again
 * through onErrorClick.
 */
package com.drareza.seller.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityBusinessAnalysisBinding;
import com.drareza.seller.model.shop.AmountStatisticsModel;
import com.drareza.seller.model.shop.StoreModel;

import rx.Subscriber;

public class BusinessAnalysisActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener {

    private ActivityBusinessAnalysisBinding mBinding;
    private StoreModel mStore;
    private AmountStatisticsModel mAmountStatisticsModel;
    private Context mContext = this;

    /**
     * Passes no extras, because the screen reads its store from SellerApplication rather than from
     * the intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BusinessAnalysisActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_business_analysis);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        initView();
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.shop_statistics);
    }

    private void initView() {
        mBinding.stateLayout.setOnErrorClickListener(this);
        // The store and its info must be non-null here, since both the name below and the id in
        // getData are dereferenced without checks.
        mStore = SellerApplication.getInstance().getStore();
        mBinding.actionBarTextRight.setText(mStore.info.name);
        getData();
    }

    private void getData() {
        addSubscribe(StoreModel.amountStatistics(mStore.info.id, new Subscriber<HttpResult<AmountStatisticsModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<AmountStatisticsModel> result) {
                // Only a STATUS_OK reply is bound to the layout. Any other code keeps the error
                // state and toasts the server's message.
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mAmountStatisticsModel = result.getData();
                    mBinding.setAmountStatistics(mAmountStatisticsModel);
                    mBinding.stateLayout.showContent();
                } else {
                    mBinding.stateLayout.showError();
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    /**
     * Not an override. The cast to Activity holds because mContext is this activity itself.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_sales_statistics:
                SalesStatisticsActivity.start((Activity) mContext);
                break;
            case R.id.linear_commodity_statistics:
                GoodsStatisticsActivity.start((Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorClick() {
        // Re-requests with the same store id. Nothing is cleared first, so the layout keeps its
        // last bound model until a new success arrives.
        getData();
    }
}
