/*
 * Shows the pickup orders of one store that have one order status, as a paged list in a
 * RecyclerView backed by mList. The status and the store are read from the fragment arguments in
 * init. Pull-to-refresh, load-more, the error-click retry and a PickupOrderStatusEvent all lead
 * into getData, which fills mList and switches the state layout between loading, content, empty
 * and error. The first load starts in init if lazyLoad has already set isVisibleToUser, or in
 * lazyLoad if init has already set isInit, so whichever of the two runs second starts it.
 */
package com.drareza.seller.ui.fragment.order.pickup;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.HttpResult;
import com.base.library.ui.fragment.BaseLazyFragment;
import com.base.library.ui.view.L;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.adapter.orders.PickupOrderListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.event.PickupOrderStatusEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.pickup.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderListFragment extends BaseLazyFragment implements MultiStateLayout.onErrorClickListener {

    /**
     * Root of the binding, returned from onCreateView.
     */
    private View viewContent;
    /**
     * Inflated only once; if onCreateView runs again, the same binding and root view are returned.
     */
    private FragmentTakeoutOrderListBinding mOrderListBinding;
    /**
     * The adapter holds this same list, so changes show after notifyDataSetChanged; its size is
     * the offset for the next load-more request.
     */
    private List<PickupOrderModel> mList = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    /**
     * Sent to the server as the status filter and added to the log lines.
     */
    private Constant.OrderStatus mStatusType;
    private StoreModel mStoreModel;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be the pickup OrderListActivity, or this cast throws ClassCastException;
        // init passes its getHelper() to the row binder.
        mActivity = (OrderListActivity) activity;
    }

    /**
     * Set by lazyLoad and cleared by stopLoad; init reads it to decide whether to load at once.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set at the end of init so that a later lazyLoad knows the views and the adapter are ready.
     */
    private boolean isInit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == mOrderListBinding) {
            mOrderListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_takeout_order_list, container, false);
        }
        viewContent = mOrderListBinding.getRoot();
        return viewContent;
    }

    private OrderListActivity mActivity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    private void init() {
        mOrderListBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mList);
        // The arguments must hold both keys with these types; a missing key leaves the field null
        // and getData then fails on mStoreModel.info.
        mStatusType = (Constant.OrderStatus) getArguments().getSerializable("statusType");
        mStoreModel = (StoreModel) getArguments().getSerializable("storeModel");
        mAdapter.register(PickupOrderModel.class, new PickupOrderListViewBinder(getContext(), mActivity.getHelper()));
        mOrderListBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListBinding.recycler.setAdapter(mAdapter);
        mOrderListBinding.refresh.setEnableRefresh(true);
        mOrderListBinding.refresh.setEnableLoadmore(true);
        mOrderListBinding.refresh.setOnRefreshListener(refreshLayout -> getData(true));
        mOrderListBinding.refresh.setOnLoadmoreListener(refreshLayout -> getData(false));
        // Nothing is started while a refresh is already running, so two first-page requests don't
        // run side by side.
        if (isVisibleToUser && !mOrderListBinding.refresh.isRefreshing()) {
            L.e("OrderListFragment:init" + mStatusType);
            // With no rows the full-screen loading view is shown and the fetch is called directly;
            // with rows, autoRefresh shows the pull indicator and its listener calls
            // getData(true).
            if (mList.size() == 0) {
                mOrderListBinding.stateLayout.showLoading();
                getData(true);
            } else {
                mOrderListBinding.refresh.autoRefresh();
            }
        }
        // Set last so that a lazyLoad arriving after this point starts the load itself.
        isInit = true;
    }

    // Loads a page of 20 orders; a refresh starts again from offset 0, otherwise the next page is appended.
    private void getData(boolean refresh) {
        // Only a refresh posts the two count events; loading more pages does not.
        if (refresh) {
            EventBus.getDefault().post(new OrderCountEvent());
            EventBus.getDefault().post(new PickupOrderCountEvent());
        }
        // The offset example: with 40 orders loaded, load-more asks for offset 40 and 20 rows,
        // while a refresh asks for offset 0.
        PickupOrderModel.pickupOrderList(refresh ? 0 : mList.size(), 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<PickupOrderModel>>>() {
            @Override
            public void onCompleted() {
                // Both indicators are stopped here, whichever gesture started the request.
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                // A failed request keeps any rows already shown; the error view only replaces an
                // empty list.
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<PickupOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<PickupOrderModel> data = result.getData();
                    // A short page marks the end: 13 rows disable load-more, while exactly 20 keep
                    // it on, and an empty next page then turns it off.
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        // Rows are cleared only once a successful first page has arrived, so a
                        // failed refresh keeps the old rows.
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    // Judged on the whole list, so an empty load-more page after earlier rows
                    // still shows content.
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK code shows the server message and the error view even when rows are
                    // loaded.
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        isVisibleToUser = true;
        if (isInit && null != mOrderListBinding && null != mOrderListBinding.stateLayout) {
            if (!mOrderListBinding.refresh.isRefreshing()) {
                L.e("OrderListFragment:lazyLoad" + mStatusType);
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showLoading();
                    getData(true);
                } else {
                    mOrderListBinding.refresh.autoRefresh();
                }
            }
        }
    }


    @Override
    protected void stopLoad() {
        isVisibleToUser = false;
        if (null != mOrderListBinding && null != mOrderListBinding.refresh) {
            mOrderListBinding.refresh.finishRefresh();
            mOrderListBinding.refresh.finishLoadmore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so status events posted while stopped are
        // not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because getData touches views; each status event reloads the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(PickupOrderStatusEvent event) {
        getData(true);
    }

    @Override
    public void onErrorClick() {
        getData(true);
    }
}
