/*
 * Shows the takeout orders of one store that have one order status, as a paged list in a
 * RecyclerView backed by mList. The status and the store come from the fragment arguments, read in
 * init after the view exists. Pull-to-refresh, load-more, the error-click retry and a
 * TakeoutOrderStatusEvent all call getData, which fills mList and sets the state layout to
 * loading, content, empty or error. The first load is started by whichever of init and lazyLoad
 * runs second, through the isInit and isVisibleToUser flags.
 */
package com.drareza.seller.ui.fragment.order.takeout;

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
import com.drareza.seller.adapter.orders.TakeOutOrderListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.event.TakeoutOrderStatusEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.takeout.OrderListActivity;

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
     * Created only once; a later onCreateView returns the same binding and root view.
     */
    private FragmentTakeoutOrderListBinding mOrderListBinding;
    /**
     * The adapter holds this same list by reference; its size is the offset for the next load-more
     * request.
     */
    private List<TakeoutOrderModel> mList = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    /**
     * Sent to the server as the status filter and added to the log lines.
     */
    private Constant.OrderStatus mStatusType;
    private StoreModel mStoreModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be the takeout OrderListActivity, or this cast throws ClassCastException;
        // its getHelper() goes to the row binder in init.
        mActivity = (OrderListActivity) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so status events posted after onStop are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by lazyLoad and cleared by stopLoad; init checks it to decide whether to load at once.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set at the end of init so that lazyLoad can tell the views and the adapter are ready.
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
        // Both keys must be present with these types; a missing store leaves mStoreModel null and
        // getData then fails on its info field.
        mStatusType = (Constant.OrderStatus) getArguments().getSerializable("statusType");
        mStoreModel = (StoreModel) getArguments().getSerializable("storeModel");
        mAdapter.register(TakeoutOrderModel.class, new TakeOutOrderListViewBinder(getContext(), mActivity.getHelper()));
        mOrderListBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListBinding.recycler.setAdapter(mAdapter);
        mOrderListBinding.refresh.setEnableRefresh(true);
        mOrderListBinding.refresh.setEnableLoadmore(true);
        mOrderListBinding.refresh.setOnRefreshListener(refreshLayout -> getData(true));
        mOrderListBinding.refresh.setOnLoadmoreListener(refreshLayout -> getData(false));
        // Skipped while a refresh is running, so two first-page requests don't overlap.
        if (isVisibleToUser && !mOrderListBinding.refresh.isRefreshing()) {
            L.e("OrderListFragment:init" + mStatusType);
            // An empty list gets the full-screen loading view and a direct fetch; otherwise
            // autoRefresh shows the pull indicator and its listener calls getData(true).
            if (mList.size() == 0) {
                mOrderListBinding.stateLayout.showLoading();
                getData(true);
            } else {
                mOrderListBinding.refresh.autoRefresh();
            }
        }
        // Set last, so that a lazyLoad arriving after this point starts the load itself.
        isInit = true;
    }

    // Loads a page of 20 orders; a refresh starts again from offset 0, otherwise the next page is appended.
    private void getData(boolean refresh) {
        // Count events go out only on refresh, not on load-more.
        if (refresh) {
            EventBus.getDefault().post(new OrderCountEvent());
            EventBus.getDefault().post(new TakeoutOrderCountEvent());
        }
        // The offset example: after two full pages (40 rows) load-more requests offset 40 and 20
        // rows; a refresh always requests offset 0.
        TakeoutOrderModel.takeoutOrderList(refresh ? 0 : mList.size(), 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<TakeoutOrderModel>>>() {
            @Override
            public void onCompleted() {
                // Stops both indicators, since either gesture may have started this request.
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                // Loaded rows stay visible on failure; the error view only replaces an empty list.
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<TakeoutOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<TakeoutOrderModel> data = result.getData();
                    // Fewer than 20 rows means the last page: 7 rows turn load-more off, while
                    // exactly 20 leave it on until a later page comes back short.
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        // Cleared only after a successful first page, so a failed refresh leaves
                        // the old rows.
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    // Checked on the whole list, so an empty load-more page after earlier rows
                    // keeps the content view.
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK code shows the server message and the error view even if rows are
                    // already loaded.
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


    /**
     * Runs on the main thread because getData updates views; each status event reloads the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(TakeoutOrderStatusEvent event) {
        getData(true);
    }

    @Override
    public void onErrorClick() {
        getData(true);

    }
}
