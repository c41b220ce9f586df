/*
 * Shows the selected store's business types in a two-column grid, each with its pending order
 * count. initView reads the cached user and store from SellerApplication and builds the adapter
 * over mShopBusiness. bindView refills that list and starts getOrderCount, which writes the counts
 * into the list entries. Pull-to-refresh, choosing a store in storeInfoView or tapping the error
 * state all call getStoreDetails, which reloads the store by id, caches it app-wide and rebinds.
 * EventBus events, received only between onStart and onStop, update the header, refresh counts or
 * force the empty state.
 */
package com.drareza.seller.ui.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.HttpResult;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.L;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.orders.ShopOrdersViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentOrderBinding;
import com.drareza.seller.event.NoCateStoreEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.view.common.StoreNamePopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderFragment extends BaseFragment implements MultiStateLayout.onErrorClickListener, View.OnClickListener {
    private MainActivity mActivity;

    public FragmentOrderBinding mFragmentOrderBinding;
    private ShopOrdersViewBinder mShopOrdersViewBinder;

    /**
     * The adapter holds this exact list, so bindView clears and refills it in place; assigning a
     * new list here would leave the grid showing stale items.
     */
    private List<DictModel> mShopBusiness;
    private MultiTypeAdapter mAdapter;
    private AccountModel mUser;
    private StoreModel mStoreModel;
    private StoreNamePopupWindow mStoreNamePopupWindow;
    private List<String> mCateStoreNameList;
    private List<StoreInfoModel> mCateStoreList;
    /**
     * The currently selected store; its id keys both the details request and the order count
     * request.
     */
    private StoreInfoModel mStoreInfoModel;

    @Override
    public void onAttach(Activity activity) {
        // The fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) activity;
        super.onAttach(activity);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so a recreated view reuses the same inflated root and
        // keeps its state.
        if (mFragmentOrderBinding == null) {
            mFragmentOrderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        }
        return mFragmentOrderBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only while started; anything posted while the fragment is
        // stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView runs before super.onViewCreated, so the views are wired before the base class
        // sees them.
        StatusBarUtil.initBarHeight(getContext(), mFragmentOrderBinding.statusBar, null);
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        mFragmentOrderBinding.setClick(this);
        mFragmentOrderBinding.stateLayout.setOnErrorClickListener(this);
        // Selecting another store makes it the current selection and reloads its details.
        mFragmentOrderBinding.storeInfoView.setOnItemClickListener(infoModel -> {
            mStoreInfoModel = infoModel;
            getStoreDetails();
        });
        mShopBusiness = new ArrayList<>();

        mUser = SellerApplication.getInstance().getUser_2();
        mStoreModel = SellerApplication.getInstance().getStore();
        // Before any reload, the selection is the info of the store cached in the application.
        mStoreInfoModel = mStoreModel.info;
        mShopBusiness.addAll(mStoreModel.shopBusiness);
        mCateStoreList = new ArrayList<>();
        mCateStoreNameList = new ArrayList<>();
        mCateStoreList.addAll(mActivity.getCateStoreList());
        mFragmentOrderBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mShopBusiness);
        mShopOrdersViewBinder = new ShopOrdersViewBinder(getContext());
        mAdapter.register(DictModel.class, mShopOrdersViewBinder);
        mFragmentOrderBinding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mFragmentOrderBinding.recycler.setAdapter(mAdapter);
        mFragmentOrderBinding.refresh.setEnableRefresh(true);
        mFragmentOrderBinding.refresh.setEnableLoadmore(false);

        // Refresh only re-fetches store details; load more is disabled because the list is not
        // paged.
        mFragmentOrderBinding.refresh.setOnRefreshListener(refreshLayout -> getStoreDetails());
        bindView();
    }

    /**
     * 通过id获取详细信息
     */
    private void getStoreDetails() {
        // finishRefresh is called on both completion and error, so the refresh spinner always
        // stops.
        addSubscribe(StoreModel.getStoreDetails(mStoreInfoModel.id, new Subscriber<HttpResult<StoreModel>>() {
            @Override
            public void onCompleted() {
                mFragmentOrderBinding.refresh.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mFragmentOrderBinding.refresh.finishRefresh();
                mFragmentOrderBinding.stateLayout.showError();
                L.e("onError" + e.toString());
            }

            @Override
            public void onNext(HttpResult<StoreModel> data) {
                if (data.getCode() == APIs.StatusCode.STATUS_OK) {
                    mFragmentOrderBinding.stateLayout.showContent();
                    // The server's store replaces the local one, and a group-buying entry is
                    // appended locally on each successful load, so the grid shows one more tile
                    // than the server returned.
                    mStoreModel = data.getData();
                    DictModel groupon = new DictModel();
                    groupon.key = Constant.DelicacyShopBusinessType.groupon.name();
                    groupon.value = "团购";
                    groupon.valueEng = "团购eng";
                    mStoreModel.shopBusiness.add(groupon);
                    // Only the status is copied into the existing selection, and that object then
                    // replaces the response's info, so the other fields of the selected store are
                    // kept.
                    mStoreInfoModel.status = data.getData().info.status;
                    // Posts the new status on EventBus so subscribers of its type receive it.
                    EventBus.getDefault().post(mStoreInfoModel.status);
                    mStoreModel.info = mStoreInfoModel;
                    // Caching the merged store means a later initView starts from this data.
                    SellerApplication.getInstance().setStore(mStoreModel);
                    bindView();
                } else {
                    mFragmentOrderBinding.stateLayout.showError();
                    T.showError(getContext(), data.getMsg());
                }
            }
        }));
    }

    private void bindView() {
        // For example, three business entries show the content and fetch counts; an empty list
        // shows the empty state and skips the count request.
        mShopBusiness.clear();
        mShopBusiness.addAll(mStoreModel.shopBusiness);
        mShopOrdersViewBinder.setStoreModel(mStoreModel);
        if (mShopBusiness.size() != 0) {
            mFragmentOrderBinding.stateLayout.showContent();
            mAdapter.notifyDataSetChanged();
            getOrderCount();
        } else {
            mFragmentOrderBinding.stateLayout.showEmpty();
        }
    }

    private void getOrderCount() {
        // Failures and non-OK codes are ignored, so the tiles keep their previous counts.
        addSubscribe(OrderCountModel.getOrderCount(mStoreInfoModel.id, new Subscriber<HttpResult<OrderCountModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<OrderCountModel> data) {
                if (data.getCode() == APIs.StatusCode.STATUS_OK) {
                    // Entries are matched by key; an entry whose key matches none of the four,
                    // such as the appended group-buying one, keeps its count. For example,
                    // takeoutCount 5 sets the takeOut tile to 5.
                    for (DictModel dictModel : mShopBusiness) {
                        if (dictModel.key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
                            dictModel.count = data.getData().takeoutCount;
                        } else if (dictModel.key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
                            dictModel.count = data.getData().mealCount;
                        } else if (dictModel.key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
                            dictModel.count = data.getData().bookCount;
                        } else if (dictModel.key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
                            dictModel.count = data.getData().pickupCount;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }));
    }


    @Override
    public void onErrorClick() {
        // Retrying from the error state reloads the full store details, not only the counts.
        getStoreDetails();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Forwards a posted store to the header view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStore(StoreInfoModel storeInfoModel) {
        mFragmentOrderBinding.storeInfoView.updateStore(storeInfoModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreStatus(Constant.StoreStatus storeStatus) {
        mFragmentOrderBinding.storeInfoView.updateStoreStatus(storeStatus);
    }

    /**
     * This event only re-fetches counts for the current store; store details are not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(OrderCountEvent orderCountEvent) {
        getOrderCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noContent(NoCateStoreEvent event) {
        // Shows the empty state whatever the list currently holds.
        if (mFragmentOrderBinding != null) {
            mFragmentOrderBinding.stateLayout.showEmpty();
        }
    }
}
