/*
 * Lists the signed-in account's stores in a pull-to-refresh list, keeping only stores where the
 * account is not a clerk and whose type is cate or life. onCreate binds the layout and sizes the
 * status and navigation bars. initView then wires the adapter and the refresh listener and
 * triggers the first load. getData fetches the list through StoreInfoModel.getStoreList and
 * replaces the contents of mList, which is the same list the adapter draws from. The list reloads
 * on pull, on a tap of the error view, and on each ShopChangedEvent received between onStart and
 * onStop.
 */
package com.drareza.seller.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.shop.ShopManagementViewBinder;
import com.drareza.seller.adapter.shop.ShopPersonsViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityShopManagementBinding;
import com.drareza.seller.event.ShopChangedEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ShopManagementActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener {

    private Context mContext = ShopManagementActivity.this;
    private CustomDialog.Builder mBuilder;
    private MultiTypeAdapter mAdapter;
    /**
     * Same instance handed to the MultiTypeAdapter in initView, so it is changed in place with
     * clear and addAll followed by notifyDataSetChanged; reassigning it would leave the adapter
     * showing the old list.
     */
    private List<StoreInfoModel> mList;
    private ShopPersonsViewBinder mShopPersonsViewBinder;
    private ActivityShopManagementBinding mBinding;
    private String mShopId;
    private AccountModel mUser;

    /**
     * Puts no extras in the intent; the screen takes the account from SellerApplication, not from
     * the caller.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopManagementActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the status bar setup below, because initBarHeight is given
        // the binding's statusBar and navigationBar views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a ShopChangedEvent posted while this screen is stopped
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mList = new ArrayList<>();
        // Read once; every later getData call uses this account's info.id and role.
        mUser = SellerApplication.getInstance().getUser_2();
        mBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mList);
        mAdapter.register(StoreInfoModel.class, new ShopManagementViewBinder(mContext));
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setAdapter(mAdapter);
        // The item spacing is 10dp converted to pixels, drawn in the common background color.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(0, CommonMethods.dp2px(mContext, 10), mContext.getResources().getColor(R.color.color_common_bg)));
        // Only pull-to-refresh is enabled; getData fetches the whole list in one request with no
        // paging.
        mBinding.refresh.setEnableLoadmore(false);
        // Each pull reruns getData, and both its onError and onNext call finishRefresh to stop the
        // indicator.
        mBinding.refresh.setOnRefreshListener(refreshlayout -> getData());
        getData();
    }


    @Override
    public String getBarTitle() {
        return getString(R.string.store_management);
    }

    /**
     * Sends the role's enum name, or an empty string when the account has no role, and passes the
     * subscription to the base class's addSubscribe.
     */
    public void getData() {
        addSubscribe(StoreInfoModel.getStoreList(mUser.info.id, mUser.role == null ? "" : mUser.role.name(), new Subscriber<HttpResult<List<StoreInfoModel>>>() {
            private List<StoreInfoModel> mFilter;

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mBinding.refresh.finishRefresh();
                // A failed request switches the state layout to its error view; tapping it calls
                // onErrorClick, which retries.
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<StoreInfoModel>> result) {
                mBinding.refresh.finishRefresh();
                // A response with a non-OK code only shows its message; the list already on screen
                // and the state layout stay as they were.
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mBinding.stateLayout.showContent();
                    mList.clear();
                    // Example: a store where the account's role is clerk is dropped even if its
                    // type is cate; a non-clerk store of any type other than cate or life is also
                    // dropped.
                    mFilter = ListUtils.filter(result.getData(), storeInfoModel -> storeInfoModel.role != Constant.RoleType.clerk && (storeInfoModel.type == Constant.StoreType.cate || storeInfoModel.type == Constant.StoreType.life));
                    mList.addAll(mFilter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    @Override
    public void onErrorClick() {
        getData();
    }

    /**
     * Delivered on the main thread, so getData and the view updates it leads to run where UI work
     * is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreList(ShopChangedEvent shopChangedEvent) {
        getData();
    }

}
