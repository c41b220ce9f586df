/*
 * Shows a store's pickup orders in three status tabs, each backed by a list fragment, with an
 * order count on each tab header. onCreate reads the StoreModel extra. initView then builds the
 * tab data from an empty count model, creates one fragment per tab, connects the ViewPager and
 * TabLayout, installs custom tab views and requests the counts. When the counts arrive,
 * initTabData refills tabItemList and bindTabLayout writes the numbers into the existing tab
 * views. A PickupOrderCountEvent triggers a new request, but only between onStart and onStop.
 * Fragment order, tab labels and the status mapping all depend on the same index order.
 */
package com.drareza.seller.ui.activity.order.pickup;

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
import com.drareza.seller.databinding.ActivityPickupOrderListBinding;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TabOrderItem;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.fragment.order.pickup.OrderListFragment;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Needs a StoreModel with info set, because initView reads info.name and getOrderCount sends
 * info.id; start supplies it under the matching key.
 */
public class OrderListActivity extends BaseFragmentActivity {

    private ActivityPickupOrderListBinding mPickupOrderListBinding;

    /**
     * Index i here is pager position i and tabItemList entry i; the adapter reads this list
     * directly.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private OrderFragmentPagerAdapter mPagerAdapter;

    private StoreModel mStoreModel;

    private Context mContext = this;

    /**
     * Starts as a fresh model so the tabs can be built before the server answers, and is replaced
     * by each successful count response.
     */
    private OrderCountModel mOrderCountModel;

    /**
     * Always three entries in a fixed order; initTabData clears and refills this same list object,
     * so the adapter and tab binding see the new counts without being rebuilt.
     */
    private List<TabOrderItem> tabItemList;

    /**
     * getTabView overwrites this and mTextCount on each call, so after setup they hold only the
     * last tab's views.
     */
    private TextView mTextStatus;

    private TextView mTextCount;

    /**
     * Fetched once in onCreate and handed out through getHelper.
     */
    private PrinterHelper mHelper;

    /**
     * Scratch value that initView sets on each loop pass before putting it in that fragment's
     * arguments.
     */
    Constant.OrderStatus mOrderStatus = null;

    /**
     * Passes the store as a Serializable extra under "storeModel", the key onCreate reads back.
     */
    public static void start(Activity activity, StoreModel storeModel) {
        Intent intent = new Intent();
        intent.putExtra("storeModel", storeModel);
        intent.setClass(activity, OrderListActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPickupOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_pickup_order_list);

        mHelper = PrinterHelper.getInstance();

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mPickupOrderListBinding.statusBar, mPickupOrderListBinding.navigationBar);

        // Must be read before initView, which uses it at once for the title and the count request.
        mStoreModel = (StoreModel) getIntent().getSerializableExtra("storeModel");

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means updateOrderCount runs only while the
        // activity is visible.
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

    public PrinterHelper getHelper() {
        return mHelper;
    }


    private void initView() {
        SellerApplication.getInstance().startBluetooth(this);
        // Empty counts at first, so the tabs are built with the model's default values until
        // getOrderCount updates them.
        mOrderCountModel = new OrderCountModel();
        tabItemList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mPickupOrderListBinding.actionBarTextTitle.setText(mStoreModel.info.name);
        // Must run before the loop, because the number of fragments is taken from
        // tabItemList.size(), which is three.
        initTabData();
        for (int i = 0; i < tabItemList.size(); i++) {
            OrderListFragment mOrderStatusFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Position 0 maps to S_WAITRECEIVE, 1 to S_U_WAITRECEIVE and 2 to S_ING, in the same
            // order as the labels added in initTabData.
            switch (i) {
                case 0:
                    mOrderStatus = Constant.OrderStatus.S_WAITRECEIVE;
                    break;
                case 1:
                    mOrderStatus = Constant.OrderStatus.S_U_WAITRECEIVE;
                    break;
                case 2:
                    mOrderStatus = Constant.OrderStatus.S_ING;
                    break;
            }
            bundle.putSerializable("statusType", mOrderStatus);
            bundle.putSerializable("storeModel", mStoreModel);
            mOrderStatusFragment.setArguments(bundle);
            fragmentList.add(mOrderStatusFragment);
        }

        mPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mPickupOrderListBinding.viewpagerOrderContent.setAdapter(mPagerAdapter);
        // setupWithViewPager creates one tab per page, titled by getPageTitle; initTabLayout has
        // to run after it, because it replaces the views of those tabs.
        mPickupOrderListBinding.tablayoutOrderStatus.setupWithViewPager(mPickupOrderListBinding.viewpagerOrderContent);
        initTabLayout();
        getOrderCount();
    }

    private void initTabLayout() {
        for (int i = 0; i < mPickupOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mPickupOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    // the tab's index is stored on its view so the counts can be rebound later
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                }
            }
        }
    }

    /**
     * On STATUS_OK the response replaces mOrderCountModel and the tabs are rebound; other codes
     * and errors leave the counts as they were.
     */
    private void getOrderCount() {
        addSubscribe(OrderCountModel.getPickUpOrderCount(mStoreModel.info.id, new Subscriber<HttpResult<OrderCountModel>>() {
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
                    // tabItemList has to be rebuilt before bindTabLayout, which reads the counts
                    // from it.
                    initTabData();
                    bindTabLayout();
                }
            }
        }));
    }

    private void bindTabLayout() {
        for (int i = 0; i < mPickupOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mPickupOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                TextView count = (TextView) tabView.findViewById(R.id.text_order_count);
                // The Integer tag set in initTabLayout is unboxed here to pick this tab's entry.
                int tagIndex = (int) tabView.getTag();
                // A count of 5 shows as "5" and stays visible; a count of 0 hides the badge.
                count.setText("" + tabItemList.get(tagIndex).orderCount);
                count.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Builds each label from a string resource, paired with the matching count: waiting for
     * confirmation, waiting to cook, waiting for pickup.
     */
    private void initTabData() {
        tabItemList.clear();
        tabItemList.add(new TabOrderItem(getString(R.string.order_to_be_confirmed), mOrderCountModel.waitReceiveCount));
        tabItemList.add(new TabOrderItem(getString(R.string.order_wait_cook), mOrderCountModel.uwaitReceiveCount));
        tabItemList.add(new TabOrderItem(getString(R.string.order_wait_pickup), mOrderCountModel.ingCount));
    }

    /**
     * Inflates a fresh tab_order_item view for tab i and fills in its label and count; the count
     * is hidden when it is zero.
     */
    public View getTabView(int i) {
        View view = View.inflate(mContext, R.layout.tab_order_item, null);
        mTextStatus = (TextView) view.findViewById(R.id.text_order_status);
        mTextCount = (TextView) view.findViewById(R.id.text_order_count);
        mTextStatus.setText(tabItemList.get(i).tabText);
        mTextCount.setText("" + tabItemList.get(i).orderCount);
        mTextCount.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Runs on the main thread, so getOrderCount and the later view updates happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(PickupOrderCountEvent event) {
        getOrderCount();
    }

    /**
     * Inner class, so it reads the activity's fragmentList and tabItemList; both lists must have
     * the same size and order.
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
