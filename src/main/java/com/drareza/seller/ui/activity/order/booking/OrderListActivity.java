/*
 * Shows a store's booking orders in two tabs, one for orders waiting for confirmation and one for
 * orders waiting to eat. Each tab is an OrderListFragment given its status and the store. Tabs get
 * custom views with a count badge. The counts come from a server call made at startup and again
 * whenever a BookingOrderCountEvent arrives between onStart and onStop. initTabData rebuilds
 * tabItemList from the latest counts, and bindTabLayout writes them into the existing tab views.
 */
package com.drareza.seller.ui.activity.order.booking;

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
import com.drareza.seller.databinding.ActivityDineinOrderListBinding;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TabOrderItem;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.fragment.order.booking.OrderListFragment;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderListActivity extends BaseFragmentActivity {
    private List<TabOrderItem> tabItemList;

    private ActivityDineinOrderListBinding mDineinOrderListBinding;
    /**
     * Replaced with a fresh list in initView; the pager adapter reads this field on every call, so
     * the list filled there is the one used.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderFragmentPagerAdapter mPagerAdapter;
    private TextView mTextCount;
    private TextView mTextStatus;
    private OrderCountModel mOrderCountModel;
    private Context mContext = this;
    private StoreModel mStoreModel;
    private PrinterHelper mHelper;
    /**
     * Reused across the fragment loop; an index outside 0 and 1 would keep the previous status.
     */
    Constant.OrderStatus mOrderStatus = null;

    public static void start(Activity activity, StoreModel storeModel) {
        Intent intent = new Intent();
        intent.putExtra("storeModel", storeModel);
        intent.setClass(activity, OrderListActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDineinOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_dinein_order_list);
        mHelper = PrinterHelper.getInstance();
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mDineinOrderListBinding.statusBar, mDineinOrderListBinding.navigationBar);
        mStoreModel = (StoreModel) getIntent().getSerializableExtra("storeModel");
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means count events only reach this
        // activity while it is started. Changes made while it is stopped show up on the next event
        // or recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public String getBarTitle() {
        return null;
    }

    /**
     * Exposes the PrinterHelper singleton obtained in onCreate.
     */
    public PrinterHelper getHelper() {
        return mHelper;
    }

    /**
     * Bluetooth is started first. An empty OrderCountModel lets the tabs be built before any
     * counts arrive. One fragment is created per tab item, two in all, and getOrderCount runs last
     * to fill in the real numbers.
     */
    private void initView() {
        SellerApplication.getInstance().startBluetooth(this);
        mOrderCountModel = new OrderCountModel();
        tabItemList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mDineinOrderListBinding.actionBarTextTitle.setText(mStoreModel.info.name);

        // 初始化TabData
        initTabData();
        for (int i = 0; i < tabItemList.size(); i++) {
            OrderListFragment mOrderStatusFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0: // 待接单
                    mOrderStatus = Constant.OrderStatus.S_WAITRECEIVE;
                    break;
                case 1:
                    mOrderStatus = Constant.OrderStatus.S_U_WAITRECEIVE;
                    break;
                default:
                    break;
            }
            bundle.putSerializable("statusType", mOrderStatus);
            bundle.putSerializable("storeModel", mStoreModel);
            mOrderStatusFragment.setArguments(bundle);
            fragmentList.add(mOrderStatusFragment);
        }


        // setupWithViewPager creates one tab per adapter page and takes its titles from
        // getPageTitle, so initTabLayout must run after it to find the tabs.
        mPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mDineinOrderListBinding.viewpagerOrderContent.setAdapter(mPagerAdapter);
        mDineinOrderListBinding.tablayoutOrderStatus.setupWithViewPager(mDineinOrderListBinding.viewpagerOrderContent);
        initTabLayout();
        getOrderCount();
    }

    /**
     * Puts a custom view on each tab and tags the tab's parent view with its index, so
     * bindTabLayout can later map a tab back to its entry in tabItemList.
     */
    private void initTabLayout() {
        for (int i = 0; i < mDineinOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mDineinOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                }
            }
        }
    }

    /**
     * Loads the booking counts for this store. Errors and non-OK codes are ignored, so the badges
     * keep their old values.
     */
    private void getOrderCount() {
        addSubscribe(OrderCountModel.getBookingOrderCount(mStoreModel.info.id, new Subscriber<HttpResult<OrderCountModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<OrderCountModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderCountModel = result.getData();
                    initTabData();
                    bindTabLayout();
                }
            }
        }));
    }

    /**
     * Updates the badges in place instead of rebuilding the tab views. The text uses the stored
     * tag index and the visibility uses the loop index; both are equal because initTabLayout
     * tagged the tabs in order.
     */
    private void bindTabLayout() {
        for (int i = 0; i < mDineinOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mDineinOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                TextView count = (TextView) tabView.findViewById(R.id.text_order_count);
                int tagIndex = (int) tabView.getTag();

                count.setText(tabItemList.get(tagIndex).orderCount + "");
                // The badge is hidden when its count is zero; for example, waitEatCount 0 hides
                // the second tab's badge while the first can still show 3.
                count.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
            }

        }
    }

    /**
     * Add order must match the fragment order in initView: index 0 pairs the waitReceiveCount
     * title with S_WAITRECEIVE, and index 1 pairs waitEatCount with S_U_WAITRECEIVE.
     */
    private void initTabData() {
        tabItemList.clear();
        tabItemList.add(new TabOrderItem(getString(R.string.order_to_be_confirmed), mOrderCountModel.waitReceiveCount));
        tabItemList.add(new TabOrderItem(getString(R.string.waiting_for_dinner), mOrderCountModel.waitEatCount));

    }

    /**
     * Inflates a fresh tab view with title and count for index i. mTextStatus and mTextCount are
     * overwritten on each call, so afterwards they point at the last tab's views.
     */
    public View getTabView(int i) {
        View view = View.inflate(mContext, R.layout.tab_order_item, null);
        mTextStatus = (TextView) view.findViewById(R.id.text_order_status);
        mTextCount = (TextView) view.findViewById(R.id.text_order_count);
        mTextStatus.setText(tabItemList.get(i).tabText);
        mTextCount.setText(tabItemList.get(i).orderCount + "");
        mTextCount.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);

        return view;

    }

    /**
     * Delivered on the main thread, so the refresh can touch the tab views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(BookingOrderCountEvent event) {
        getOrderCount();
    }

    /**
     * Hands out the fragments built in initView by position and takes page titles from
     * tabItemList, which sets the text setupWithViewPager gives each tab.
     */
    public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
        public OrderFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItemList.get(position).tabText;
        }
    }

}
