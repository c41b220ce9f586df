/*
 * Shows a paged list of booking orders for one store and one order status in a pull-to-refresh
 * recycler, fetched 20 rows at a time. init wires the adapter and listeners and reads status and
 * store from the arguments. The first fetch is done by whichever of init and lazyLoad runs second,
 * coordinated through isVisibleToUser and isInit. Loading goes through getData, which refills or
 * extends the shared mList and switches the state layout between loading, empty, content and
 * error. Bus status events and error-view taps both reload from the first page.
 */
package com.drareza.seller.ui.fragment.order.booking;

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
import com.drareza.seller.adapter.orders.BookingOrderListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.event.BookingOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.booking.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderListFragment extends BaseLazyFragment implements MultiStateLayout.onErrorClickListener {

    /**
     * Inflated only once and kept, so a later onCreateView returns the same root view while mList
     * keeps the rows already loaded.
     */
    private FragmentTakeoutOrderListBinding mOrderListBinding;
    private MultiTypeAdapter mAdapter;
    /**
     * The adapter is built on this same instance, so it is changed in place and never reassigned.
     */
    private List<BookingOrderModel> mList = new ArrayList<>();
    private Constant.OrderStatus mStatusType;
    private StoreModel mStoreModel;
    private OrderListActivity mActivity;
    /**
     * Set by lazyLoad and cleared by stopLoad; init fetches on its own only when this is already
     * true.
     */
    private boolean isVisibleToUser = false;

    private boolean isInit = false;
    private View viewContent;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity throws ClassCastException here; init asks this activity for the
        // helper given to the row binder.
        this.mActivity = (OrderListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mOrderListBinding == null)
            mOrderListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_takeout_order_list, container, false);

        viewContent = mOrderListBinding.getRoot();

        return viewContent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {

        mOrderListBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mList);

        // Both keys are required: getData reads mStoreModel.info.id on every request.
        mStatusType = (Constant.OrderStatus) getArguments().getSerializable("statusType");
        mStoreModel = (StoreModel) getArguments().getSerializable("storeModel");

        mAdapter.register(BookingOrderModel.class, new BookingOrderListViewBinder(getContext(), mActivity.getHelper()));

        mOrderListBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListBinding.recycler.setAdapter(mAdapter);
        mOrderListBinding.refresh.setEnableRefresh(true);
        mOrderListBinding.refresh.setEnableLoadmore(true);

        mOrderListBinding.refresh.setOnRefreshListener((refreshLayout) -> getData(true));
        mOrderListBinding.refresh.setOnLoadmoreListener((refreshLayout) -> getData(false));

        // Covers lazyLoad having run before the view existed; skipped while a refresh is running
        // so no second request starts.
        if (isVisibleToUser && !mOrderListBinding.refresh.isRefreshing()) {
            L.e("OrderListFragment:init" + mStatusType);
            if (mList.size() == 0) {
                mOrderListBinding.stateLayout.showLoading();
                getData(true);
            } else {
                // autoRefresh shows the pull indicator and fires the refresh listener, which calls
                // getData(true).
                mOrderListBinding.refresh.autoRefresh();
            }
        }

        // Set last so that a later lazyLoad finds the adapter and listeners ready.
        isInit = true;
    }

    /**
     * A refresh asks from offset 0 and replaces mList; load-more asks from the current row count
     * and appends. With 40 rows shown, load-more sends offset 40; a reply of 13 rows makes 53 and
     * ends load-more because 13 < 20.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // Count events are posted only for refreshes, never for load-more pages.
            EventBus.getDefault().post(new OrderCountEvent());
            EventBus.getDefault().post(new BookingOrderCountEvent());
        }
        BookingOrderModel.bookingOrderList(isRefresh ? 0 : mList.size(), 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<BookingOrderModel>>>() {
            @Override
            public void onCompleted() {
                // Both indicators are stopped because this one subscriber serves refresh and
                // load-more alike.
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                // Rows already shown stay; the full-screen error appears only when the list is
                // empty.
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<BookingOrderModel>> httpResult) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<BookingOrderModel> listModel = httpResult.getData();
                    // A short page means no more rows, so load-more stays off until a later page
                    // returns 20.
                    if (listModel.dataList.size() < 20)
                        mOrderListBinding.refresh.setLoadmoreFinished(true);
                    else
                        mOrderListBinding.refresh.setLoadmoreFinished(false);
                    // Cleared only after a successful reply, so a failed refresh leaves the old
                    // rows visible.
                    if (isRefresh) mList.clear();
                    mList.addAll(listModel.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Unlike onError, a non-OK code shows the error state even when rows are
                    // listed.
                    T.showShort(getContext(), httpResult.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Recorded before the checks so that, if init has not run yet, init does the fetch.
        this.isVisibleToUser = true;
        if (!isInit) return;
        if (null == mOrderListBinding) return;
        if (null == mOrderListBinding.stateLayout) return;
        // A refresh already running will deliver fresh data, so no duplicate request is sent.
        if (mOrderListBinding.refresh.isRefreshing()) return;
        L.e("OrderListFragment:lazyLoad" + mStatusType);
        if (mList.size() == 0) {
            mOrderListBinding.stateLayout.showLoading();
            getData(true);
        } else {
            mOrderListBinding.refresh.autoRefresh();
        }
    }

    @Override
    protected void stopLoad() {
        // Only stops the indicators; a request already sent is not cancelled and still updates
        // mList.
        this.isVisibleToUser = false;
        if (null == mOrderListBinding) return;
        if (mOrderListBinding.refresh == null) return;
        mOrderListBinding.refresh.finishRefresh();
        mOrderListBinding.refresh.finishLoadmore();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so status events posted while stopped cause
        // no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each booking status event reloads from offset 0 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(BookingOrderStatusEvent orderStatusEvent) {
        getData(true);
    }

    /**
     * Retries as a refresh without first showing the loading state.
     */
    @Override
    public void onErrorClick() {
        getData(true);
    }
}
