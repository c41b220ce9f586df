/*
 * Shows a paged list of shop orders for one order status, for the business type currently selected
 * in the hosting OrderSummaryActivity. One MultiTypeAdapter over the shared list mList has a view
 * binder for each of the five order model types. getData picks a fetcher by the selection key;
 * each fetcher requests 20 orders at an offset and then replaces or extends mList. Loads start
 * from becoming visible (lazyLoad or init), pull-to-refresh, load-more, the error view, and
 * EventBus events. Events arrive only between onStart and onStop, while the fragment is
 * registered.
 */
package com.drareza.seller.ui.fragment.shop;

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
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.orders.BookingOrderListViewBinder;
import com.drareza.seller.adapter.orders.DineinOrderListViewBinder;
import com.drareza.seller.adapter.orders.GrouponOrderListViewBinder;
import com.drareza.seller.adapter.orders.PickupOrderListViewBinder;
import com.drareza.seller.adapter.orders.TakeOutOrderListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentTakeoutOrderListBinding;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.event.BookingOrderStatusEvent;
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.event.DineinOrderStatusEvent;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.event.PickupOrderStatusEvent;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.event.TakeoutOrderStatusEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.GrouponOrderModel;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.shop.OrderSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Implementing the error-click listener lets a tap on the state layout's error view retry with a
 * full refresh through onErrorClick.
 */
public class OrderListFragment extends BaseLazyFragment implements MultiStateLayout.onErrorClickListener {

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so a recreated
     * view reuses the same binding and root.
     */
    private FragmentTakeoutOrderListBinding mOrderListBinding;
    /**
     * The selected business type, whose key is matched against DelicacyShopBusinessType names; a
     * null selection makes getData show the empty state instead of requesting.
     */
    private DictModel mSelect;

    private StoreModel mStoreModel;

    /**
     * Read from the "statusType" argument and passed to every list request; S_CANCLE combined with
     * the groupon selection makes getData skip the request entirely.
     */
    private Constant.OrderStatus mStatusType;
    private Constant.OrderType mType;

    private MultiTypeAdapter mAdapter;

    private OrderSummaryActivity mActivity;

    /**
     * Backing list handed to the adapter by reference, so every fetcher mutates it in place and
     * then calls notifyDataSetChanged; it holds whichever order type was loaded last.
     */
    private List<Object> mList = new ArrayList<>();

    private View viewContent;
    /**
     * Set by lazyLoad and cleared by stopLoad; init reads it to decide whether the first load is
     * its job.
     */
    private boolean isVisibleToUser = false;
    /**
     * Becomes true only at the end of init, so lazyLoad calls that arrive before the view exists
     * just record visibility.
     */
    private boolean isInit = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an OrderSummaryActivity, otherwise this cast throws; init later reads
        // the initial selection from it.
        mActivity = (OrderSummaryActivity) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the calls, so no event handler
        // runs on a stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once lets the list contents and scroll state survive when the fragment's
        // view is destroyed and recreated.
        if (mOrderListBinding == null) {
            mOrderListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_takeout_order_list, container, false);
        }
        viewContent = mOrderListBinding.getRoot();
        return viewContent;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Wires the adapter, refresh listeners and state layout, then starts loading if the fragment
     * is already visible; it depends on mActivity from onAttach and on the "statusType" argument.
     */
    private void init() {
        mOrderListBinding.stateLayout.setOnErrorClickListener(this);

        mAdapter = new MultiTypeAdapter(mList);
        // Only the initial selection comes from the activity; later changes arrive through
        // updateOrder(DictModel).
        mSelect = mActivity.getSelect();
        // getArguments must be non-null and hold "statusType", or this line throws.
        mStatusType = (Constant.OrderStatus) getArguments().getSerializable("statusType");
        mStoreModel = SellerApplication.getInstance().getStore();
        mAdapter.register(TakeoutOrderModel.class, new TakeOutOrderListViewBinder(getContext()));
        mAdapter.register(PickupOrderModel.class, new PickupOrderListViewBinder(getContext()));
        mAdapter.register(DishOrderModel.class, new DineinOrderListViewBinder(getContext()));
        mAdapter.register(BookingOrderModel.class, new BookingOrderListViewBinder(getContext()));
        // The groupon binder is the only one built without a Context.
        mAdapter.register(GrouponOrderModel.class, new GrouponOrderListViewBinder());

        mOrderListBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderListBinding.recycler.setAdapter(mAdapter);
        mOrderListBinding.refresh.setEnableRefresh(true);
        mOrderListBinding.refresh.setEnableLoadmore(true);
        // Pull-to-refresh reloads from offset 0 and load-more continues from the current list
        // size, both for the current selection.
        mOrderListBinding.refresh.setOnRefreshListener(refreshLayout -> {
            getData(true, mSelect);
        });
        mOrderListBinding.refresh.setOnLoadmoreListener(refreshLayout -> {
            getData(false, mSelect);
        });
        // Handles the case where lazyLoad ran before the view existed: it only set
        // isVisibleToUser, so the first load has to start here.
        if (isVisibleToUser) {
            if (!mOrderListBinding.refresh.isRefreshing()) {
                L.e("OrderListFragment:init" + mStatusType);
                // An empty list gets the full-screen loading state and a direct fetch; a filled
                // list uses autoRefresh, which fires the refresh listener and so reaches
                // getData(true, mSelect) as well.
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showLoading();
                    getData(true, mSelect);
                } else {
                    mOrderListBinding.refresh.autoRefresh();
                }
            }
        }
        isInit = true;
    }

    /**
     * Routes a load to the fetcher matching item.key, or resets to the empty state for a null
     * selection or for cancelled groupon orders.
     */
    private void getData(boolean refresh, DictModel item) {
        // Cancelled groupon orders are not loaded
        if (!(mStatusType == Constant.OrderStatus.S_CANCLE && item != null && item.key.equals(Constant.DelicacyShopBusinessType.groupon.name()))) {
            if (item == null) {
                mOrderListBinding.stateLayout.showEmpty();
            } else {
                // The offset is the number of rows already held; for example, after two full pages
                // mList has 40 items, so load-more requests start 40, while a refresh always
                // starts at 0.
                int start = refresh ? 0 : mList.size();
                if (refresh) {
                    mOrderListBinding.stateLayout.showLoading();
                }
                // A key that matches none of the five business types makes no request at all.
                if (item.key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
                    getTakeout(start, refresh);
                } else if (item.key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
                    getPickup(start, refresh);
                } else if (item.key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
                    getDinein(start, refresh);
                } else if (item.key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
                    getBooking(start, refresh);
                } else if (item.key.equals(Constant.DelicacyShopBusinessType.groupon.name())) {
                    getGroupOn(start, refresh);
                }
            }
        } else {
            // For cancelled groupon orders the list is cleared and both refresh indicators are
            // stopped, because no callback will arrive to do it.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mOrderListBinding.refresh.finishRefresh();
            mOrderListBinding.refresh.finishLoadmore();
            mOrderListBinding.stateLayout.showEmpty();
        }
    }

    /**
     * Same flow as the other fetchers, but it posts no count event before refreshing.
     */
    private void getGroupOn(int start, boolean refresh) {
        // Requests a page of 20 for the current store id and status; the callbacks mutate mList
        // and the views, so they rely on the binding still existing when they run.
        GrouponOrderModel.orderList(start, 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<GrouponOrderModel>>>() {
            @Override
            public void onCompleted() {
                // The indicators are stopped in onNext and onError as well as here, so each
                // outcome ends the spinner even if onCompleted is never reached.
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                // A failed load-more on a non-empty list keeps the rows already shown; the full
                // error view appears only for refreshes or when there is nothing to show.
                if (refresh || mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<GrouponOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<GrouponOrderModel> data = result.getData();
                    // A short page marks the end of the data: 13 results disable load-more, while
                    // exactly 20 leave it enabled, so the next request may come back empty.
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        // The list is cleared only once a successful response arrives, so old rows
                        // stay visible while a refresh is pending.
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    // The empty state is judged on the whole list after merging, so an empty
                    // load-more page on a non-empty list still shows content.
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK status code shows the server message and the error view, whether
                    // this was a refresh or a load-more.
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    /**
     * Posts a BookingOrderCountEvent on every refresh but not on load-more, then follows the same
     * page handling as getGroupOn.
     */
    private void getBooking(int start, boolean refresh) {
        if (refresh) {
            EventBus.getDefault().post(new BookingOrderCountEvent());
        }
        // The page size of 20 here must match the size-20 check in onNext, or load-more would stop
        // early or run past the end.
        BookingOrderModel.bookingOrderList(start, 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<BookingOrderModel>>>() {
            @Override
            public void onCompleted() {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (refresh || mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<BookingOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<BookingOrderModel> data = result.getData();
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    /**
     * Dine-in fetcher for the meal key; a refresh posts DineinOrderCountEvent first.
     */
    private void getDinein(int start, boolean refresh) {
        if (refresh) {
            EventBus.getDefault().post(new DineinOrderCountEvent());
        }
        DishOrderModel.dineinOrderList(start, 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<DishOrderModel>>>() {
            @Override
            public void onCompleted() {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (refresh || mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<DishOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<DishOrderModel> data = result.getData();
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    /**
     * Pickup fetcher; a refresh posts PickupOrderCountEvent first.
     */
    private void getPickup(int start, boolean refresh) {
        if (refresh) {
            EventBus.getDefault().post(new PickupOrderCountEvent());
        }
        PickupOrderModel.pickupOrderList(start, 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<PickupOrderModel>>>() {
            @Override
            public void onCompleted() {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();

            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (refresh || mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<PickupOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<PickupOrderModel> data = result.getData();
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    /**
     * Takeout fetcher; a refresh posts TakeoutOrderCountEvent first.
     */
    private void getTakeout(int start, boolean refresh) {
        if (refresh) {
            EventBus.getDefault().post(new TakeoutOrderCountEvent());
        }
        TakeoutOrderModel.takeoutOrderList(start, 20, mStoreModel.info.id, mStatusType, new Subscriber<HttpResult<ListModel<TakeoutOrderModel>>>() {
            @Override
            public void onCompleted() {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (refresh || mList.size() == 0) {
                    mOrderListBinding.stateLayout.showError();
                }
            }

            @Override
            public void onNext(HttpResult<ListModel<TakeoutOrderModel>> result) {
                mOrderListBinding.refresh.finishRefresh();
                mOrderListBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    ListModel<TakeoutOrderModel> data = result.getData();
                    mOrderListBinding.refresh.setLoadmoreFinished(data.dataList.size() < 20);
                    if (refresh) {
                        mList.clear();
                    }
                    mList.addAll(data.dataList);
                    if (mList.size() <= 0) {
                        mOrderListBinding.stateLayout.showEmpty();
                    } else {
                        mOrderListBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showShort(getContext(), result.getMsg());
                    mOrderListBinding.stateLayout.showError();
                }
            }
        });
    }

    /**
     * Called when the fragment becomes visible; once init has run it repeats init's first-load
     * logic, and the isRefreshing check keeps a load already in flight from being started twice.
     */
    @Override
    protected void lazyLoad() {
        isVisibleToUser = true;
        if (isInit && mOrderListBinding != null && mOrderListBinding.stateLayout != null) {
            if (!mOrderListBinding.refresh.isRefreshing()) {
                L.e("OrderListFragment:lazyLoad" + mStatusType);
                if (mList.size() == 0) {
                    mOrderListBinding.stateLayout.showLoading();
                    getData(true, mSelect);
                } else {
                    mOrderListBinding.refresh.autoRefresh();
                }
            }
        }
    }

    /**
     * Clears visibility so that a later init does not auto-load, and stops any spinner left
     * running while hidden; the null checks cover calls made before the view exists.
     */
    @Override
    protected void stopLoad() {
        isVisibleToUser = false;
        if (mOrderListBinding != null && mOrderListBinding.refresh != null) {
            mOrderListBinding.refresh.finishRefresh();
            mOrderListBinding.refresh.finishLoadmore();
        }
    }

    /**
     * Any DictModel posted on the bus replaces the selection and refreshes from offset 0, which
     * also resets mList when that request succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(DictModel dictModel) {
        mSelect = dictModel;
        getData(true, mSelect);
    }

    /**
     * A retry after an error always refreshes from the start with the current selection.
     */
    @Override
    public void onErrorClick() {
        getData(true, mSelect);
    }

    /**
     * Takeout status changes reload only while takeout is selected; mSelect must be non-null here,
     * because its key is read without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(TakeoutOrderStatusEvent event) {
        if (mSelect.key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
            getData(true, mSelect);
        }

    }

    /**
     * Pickup status changes reload only while the pickup type is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(PickupOrderStatusEvent event) {
        if (mSelect.key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
            getData(true, mSelect);
        }
    }

    /**
     * Booking status changes reload only while the booking type is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(BookingOrderStatusEvent event) {
        if (mSelect.key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
            getData(true, mSelect);
        }
    }

    /**
     * Dine-in status changes match the meal key, the same key getData routes to getDinein.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(DineinOrderStatusEvent event) {
        if (mSelect.key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
            getData(true, mSelect);
        }
    }
}
