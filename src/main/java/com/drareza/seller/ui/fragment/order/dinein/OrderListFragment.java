/*
 * Shows a paged list of dine-in orders for one store and order status, loaded 20 at a time into a
 * pull-to-refresh recycler. init reads the status and store arguments, binds DishOrderModel rows
 * and hooks refresh and load-more to getData. isVisibleToUser and isInit decide whether init or
 * lazyLoad makes the first request, depending on which comes later. getData fills or extends the
 * shared mList and drives the state layout through loading, empty, content and error. Dine-in
 * status events from the bus and taps on the error view both trigger a reload from the first page.
 */
package com.drareza.seller.ui.fragment.order.dinein;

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
import com.drareza.seller.adapter.orders.DineinOrderListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.event.DineinOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.dinein.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderListFragment extends BaseLazyFragment implements MultiStateLayout.onErrorClickListener {
    /**
     * Kept after the first inflate, so onCreateView hands back the same root view and the loaded
     * rows in mList stay.
     */
    private FragmentTakeoutOrderListBinding mOrderListBinding;
    private MultiTypeAdapter mAdapter;
    /**
     * Shared with the adapter by reference; getData clears and appends in place, then notifies the
     * adapter.
     */
    private List<DishOrderModel> mList = new ArrayList<>();
    private Constant.OrderStatus mStatusType;
    private StoreModel mStoreModel;
    /**
     * True after lazyLoad, false after stopLoad; if already true when init runs, init issues the
     * first fetch.
     */
    private boolean isVisibleToUser = false;
    private com.drareza.seller.ui.activity.order.dinein.OrderListActivity mActivity;

    private boolean isInit = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be the dine-in OrderListActivity, otherwise this cast throws; its helper
        // is passed to the row binder in init.
        mActivity = (com.drareza.seller.ui.activity.order.dinein.OrderListActivity) activity;
    }

    private View viewContent;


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

        // getArguments must carry both keys, since every request reads mStoreModel.info.id.
        mStatusType = (Constant.OrderStatus) getArguments().getSerializable("statusType");
        mStoreModel = (StoreModel) getArguments().getSerializable("storeModel");
        mAdapter.register(DishOrderModel.class, new DineinOrderListViewBinder(getContext(), mActivity.getHelper()));
        mOrderListBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListBinding.recycler.setAdapter(mAdapter);
        mOrderListBinding.refresh.setEnableRefresh(true);
        mOrderListBinding.refresh.setEnableLoadmore(true);

        mOrderListBinding.refresh.setOnRefreshListener((refreshLayout)-> getData(true));
        mOrderListBinding.refresh.setOnLoadmoreListener((refreshLayout)-> getData(false));

        // Fetches here only when lazyLoad came first; a refresh in flight suppresses a second
        // request.
        if (isVisibleToUser && !mOrderListBinding.refresh.isRefreshing()) {
            L.e("OrderListFragment:init" + mStatusType);

            if (mList.size() == 0) {
                mOrderListBinding.stateLayout.showLoading();
                getData(true);
            } else {
                // With rows present, autoRefresh shows the indicator and triggers getData(true)
                // through the refresh listener.
                mOrderListBinding.refresh.autoRefresh();
            }
        }
        // Marked after setup so lazyLoad can load from here on.
        isInit = true;
    }

    /**
     * Offset is 0 for a refresh, which replaces mList, and mList.size() for load-more, which
     * appends. With 20 rows loaded, load-more requests offset 20; a reply of 20 keeps load-more
     * on, a reply of 7 turns it off.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // Refreshes post both count events; load-more does not.
            EventBus.getDefault().post(new OrderCountEvent());
            EventBus.getDefault().post(new DineinOrderCountEvent());
        }
        DishOrderModel.dineinOrderList(isRefresh ? 0 : mList.size(), 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<DishOrderModel>>>() {
            @Override
            public void onCompleted() {

                // One subscriber handles both kinds of request, so both indicators are finished.
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                // Existing rows stay on screen; the error view appears only over an empty list.
                if (mList.isEmpty()) mOrderListBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<ListModel<DishOrderModel>> httpResult) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<DishOrderModel> listModel = httpResult.getData();
                    // Fewer than 20 rows means the last page was reached.
                    mOrderListBinding.refresh.setLoadmoreFinished(listModel.dataList.size() < 20);
                    // Clearing waits for a successful reply, so the old rows survive a failed
                    // refresh.
                    if (isRefresh) mList.clear();
                    mList.addAll(listModel.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK code shows the server message and the error state whether or not
                    // rows are listed.
                    T.showShort(getContext(),httpResult.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Set first so that init, if it has not run yet, knows to fetch.
        this.isVisibleToUser = true;
        if (!isInit) return;
        if (null == mOrderListBinding) return;
        if (null == mOrderListBinding.stateLayout) return;
        // A running refresh already fetches page one, so returning here avoids a duplicate
        // request.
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
        // Stops the indicators without cancelling any request already sent.
        this.isVisibleToUser = false;
        if (null == mOrderListBinding) return;
        if (mOrderListBinding.refresh == null) return;
        mOrderListBinding.refresh.finishRefresh();
        mOrderListBinding.refresh.finishLoadmore();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started, so status events posted after onStop cause no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(DineinOrderStatusEvent orderStatusEvent) {
        getData(true);
    }
    @Override
    public void onErrorClick() {
        // Retrying from the error view reloads from offset 0 without showing the loading state.
        getData(true);
    }
}
