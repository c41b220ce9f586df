/*
 * Shows the current store's orders in two swipeable tabs, completed and canceled, each an
 * OrderListFragment given its status through its arguments, with a count badge per tab. The
 * business type picked from the store's shopBusiness list decides which count request
 * getOrderCount sends, and each successful response rebuilds the tab data and rewrites the badges.
 * initView must run its steps in order: tab data first, then the pager adapter, then the tabs it
 * creates, then the custom tab views that bindTabLayout later reads. While the activity is
 * started, any of four order-count events triggers a fresh count request.
 */
package com.drareza.seller.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityOrderSummaryBinding;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TabOrderItem;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.fragment.shop.OrderListFragment;
import com.drareza.seller.ui.view.common.CommonPopupWindow;
import com.drareza.seller.ui.view.shop.OrderTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderSummaryActivity extends BaseFragmentActivity {

    private ActivityOrderSummaryBinding mOrderSummaryBinding;
    private OrderFragmentPagerAdapter mPagerAdapter;
    private OrderCountModel mOrderCountModel;
    /**
     * Tab title and count for each tab, kept index-aligned with fragmentList: index 0 is
     * completed, index 1 is canceled.
     */
    private List<TabOrderItem> tabItemList;
    /**
     * Overwritten by every getTabView call, so after initTabLayout this and mTextCount point at
     * the last tab's views only.
     */
    private TextView mTextStatus;
    private TextView mTextCount;
    private StoreModel mStore;
    /**
     * Current business type. It stays null when the store lists none, and then the selector row is
     * hidden and getOrderCount sends no request.
     */
    private DictModel mSelect;
    private OrderTypePopupWindow mOrderTypePopupWindow;
    /**
     * Scratch value for the initTabData loop; it keeps the last status assigned, S_CANCLE after a
     * full rebuild.
     */
    Constant.OrderStatus mOrderStatus = null;
    private Constant.OrderType mOrderType;
    private Context mContext = this;
    /**
     * Pager page saved on switching to groupon and restored on switching to any other type; it is
     * 0 until groupon is first chosen.
     */
    private int mCurrentItem;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderSummaryActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * The adapter reads this field on each call rather than keeping its own list, so initTabData's
     * clear-and-refill is what it sees.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderSummaryBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_summary);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderSummaryBinding.statusBar, mOrderSummaryBinding.navigationBar);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a fragment only for a position it has no attached
            // fragment for.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            // A position past tabItemList's size throws here, so both lists must keep the same
            // length.
            return tabItemList.get(position).tabText;
        }
    }

    private void initView() {
        tabItemList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The store must already be loaded in the application; a null store or a null shopBusiness
        // list fails on the next line.
        mStore = SellerApplication.getInstance().getStore();
        mOrderCountModel = new OrderCountModel();
        // An empty list leaves mSelect null, which hides the order-type row below.
        if (mStore.shopBusiness.size() != 0) {
            mSelect = mStore.shopBusiness.get(0);
        }

        if (mSelect != null) {
            mOrderSummaryBinding.textOrderType.setText(mSelect.value);
        } else {
            mOrderSummaryBinding.linearOrderType.setVisibility(View.GONE);
        }
        mPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        initTabData();
        // setupWithViewPager builds one tab per adapter page, titled by getPageTitle, so the tabs
        // exist only after this line and initTabLayout must come after it.
        mOrderSummaryBinding.viewpagerOrderContent.setAdapter(mPagerAdapter);
        mOrderSummaryBinding.tablayoutOrderStatus.setupWithViewPager(mOrderSummaryBinding.viewpagerOrderContent);
        initTabLayout();
        // First count request; until it answers, the badges stay hidden with the zero counts of a
        // fresh OrderCountModel.
        getOrderCount();
    }

    private void initTabLayout() {
        for (int i = 0; i < mOrderSummaryBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mOrderSummaryBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    // The custom view's parent is the tab's own view; its index is stored there as
                    // a tag for bindTabLayout.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                }
            }
        }
    }

    /**
     * Runs after each successful count response to write the counts into the badges made by
     * getTabView.
     */
    private void bindTabLayout() {
        for (int i = 0; i < mOrderSummaryBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mOrderSummaryBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    TextView count = (TextView) tabView.findViewById(R.id.text_order_count);
                    // The tag was set to the same index in initTabLayout, so tagIndex equals i; a
                    // tab without the tag would throw when it is unboxed.
                    int tagIndex = (Integer) tabView.getTag();
                    count.setText(tabItemList.get(tagIndex).orderCount + "");
                    // A zero count hides the badge; for example, a completeCount of 5 shows "5",
                    // and 0 shows nothing.
                    count.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilds both lists from mOrderCountModel, so it must run again after each new count model
     * arrives.
     */
    private void initTabData() {
        tabItemList.clear();
        fragmentList.clear();
        tabItemList.add(new TabOrderItem(getString(R.string.order_completed), mOrderCountModel.completeCount));
        tabItemList.add(new TabOrderItem(getString(R.string.order_canceled_v2), mOrderCountModel.cancleCount));
        for (int i = 0; i < tabItemList.size(); i++) {
            OrderListFragment mOrderStatusFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Maps list index to order status; a third tab would need a new case, or it would
            // reuse the previous status.
            switch (i) {
                case 0:
                    mOrderStatus = Constant.OrderStatus.S_COMPLETE;
                    break;
                case 1:
                    mOrderStatus = Constant.OrderStatus.S_CANCLE;
                    break;
            }
            // The status reaches the fragment as its argument under the key "statusType".
            bundle.putSerializable("statusType", mOrderStatus);
            mOrderStatusFragment.setArguments(bundle);
            fragmentList.add(mOrderStatusFragment);
        }
    }


    public View getTabView(int position) {
        View view = View.inflate(mContext, R.layout.tab_order_item, null);
        mTextStatus = (TextView) view.findViewById(R.id.text_order_status);
        mTextCount = (TextView) view.findViewById(R.id.text_order_count);
        mTextStatus.setText(tabItemList.get(position).tabText);
        // The count stays hidden until bindTabLayout has a count to show.
        mTextCount.setVisibility(View.GONE);
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_order_type:
                initPopWindows();
                break;
        }
    }

    private void initPopWindows() {
        // The callback runs when the user picks a type; it updates the label, adjusts the pager,
        // notifies subscribers and refetches counts.
        mOrderTypePopupWindow = new OrderTypePopupWindow(mContext, mStore.shopBusiness, mSelect, (DictModel select) -> {
            mSelect = select;
            mOrderSummaryBinding.textOrderType.setText(mSelect.value);
            // Groupon locks the pager on page 0 and hides the tabs. Example: on the canceled page
            // (1), choosing groupon saves 1 and shows page 0, and choosing takeOut afterwards
            // returns to page 1.
            if (mSelect.key.equals(Constant.DelicacyShopBusinessType.groupon.name())) {
                mCurrentItem = mOrderSummaryBinding.viewpagerOrderContent.getCurrentItem();
                mOrderSummaryBinding.viewpagerOrderContent.setNoScroll(true);
                mOrderSummaryBinding.tablayoutOrderStatus.setVisibility(View.GONE);
                mOrderSummaryBinding.viewpagerOrderContent.setCurrentItem(0);
            } else {
                mOrderSummaryBinding.viewpagerOrderContent.setCurrentItem(mCurrentItem);
                mOrderSummaryBinding.viewpagerOrderContent.setNoScroll(false);
                mOrderSummaryBinding.tablayoutOrderStatus.setVisibility(View.VISIBLE);
            }
            // Posts the chosen DictModel to EventBus subscribers.
            EventBus.getDefault().post(mSelect);
            // A groupon key matches none of getOrderCount's branches, so no count request goes out
            // for it.
            getOrderCount();
        });
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.CENTER_HORI);
        mOrderTypePopupWindow.showBashOfAnchor(mOrderSummaryBinding.linearOrderType, layoutGravity, 0, 0, mSelect);
    }

    /**
     * Current business type, or null when the store has none.
     */
    public DictModel getSelect() {
        return mSelect;
    }

    /**
     * Picks the count endpoint from mSelect's key. Errors and non-OK codes are ignored, so the
     * badges keep their previous counts. Example: key "meal" calls getMealOrderCount with the
     * store's id.
     */
    private void getOrderCount() {
        Subscriber<HttpResult<OrderCountModel>> subscriber = new Subscriber<HttpResult<OrderCountModel>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<OrderCountModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // The data is replaced before rebuilding, because initTabData reads
                    // mOrderCountModel.
                    mOrderCountModel = result.getData();
                    initTabData();
                    bindTabLayout();
                }
            }
        };

        if (mSelect != null) {
            if (mSelect.key.equals(Constant.DelicacyShopBusinessType.takeOut.name())) {
                addSubscribe(OrderCountModel.getTakeoutOrderCount(SellerApplication.getInstance().getStore().info.id, subscriber));
            } else if (mSelect.key.equals(Constant.DelicacyShopBusinessType.pickup.name())) {
                addSubscribe(OrderCountModel.getPickUpOrderCount(SellerApplication.getInstance().getStore().info.id, subscriber));
            } else if (mSelect.key.equals(Constant.DelicacyShopBusinessType.meal.name())) {
                addSubscribe(OrderCountModel.getMealOrderCount(SellerApplication.getInstance().getStore().info.id, subscriber));
            } else if (mSelect.key.equals(Constant.DelicacyShopBusinessType.booking.name())) {
                addSubscribe(OrderCountModel.getBookingOrderCount(SellerApplication.getInstance().getStore().info.id, subscriber));
            }
        }

    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // activity is stopped cause no refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the four count events refetches counts for the currently selected type, whatever
     * type the event is for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(TakeoutOrderCountEvent takeoutOrderCountEvent) {
        getOrderCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(PickupOrderCountEvent event) {
        getOrderCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(DineinOrderCountEvent event) {
        getOrderCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(BookingOrderCountEvent event) {
        getOrderCount();
    }
}
