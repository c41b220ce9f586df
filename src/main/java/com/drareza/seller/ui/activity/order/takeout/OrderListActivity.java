/*
 * Shows one store's takeout orders in three status tabs, each backed by an OrderListFragment, with
 * an order-count badge on each tab. onCreate reads the StoreModel extra. initView then builds the
 * tab entries from a newly constructed OrderCountModel, creates the fragments, attaches the pager
 * and tab layout, swaps in custom tab views and requests the counts. When counts arrive, either at
 * start-up or after a TakeoutOrderCountEvent while the activity is started, tabItemList is rebuilt
 * and only the badges on the existing tab views are updated. The pager titles, the custom tab
 * views and the badge binding all index into tabItemList, whose order matches fragmentList.
 */
package com.drareza.seller.ui.activity.order.takeout;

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
import com.drareza.seller.databinding.ActivityTakeoutOrderListBinding;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TabOrderItem;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.fragment.order.takeout.OrderListFragment;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 外卖订单
 */

public class OrderListActivity extends BaseFragmentActivity {
    /**
     * Pages in tab order. The adapter reads this list, and initView replaces it with a new list
     * before filling it.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Title and order count for each tab, at the same index as its fragment. initTabData clears
     * and refills it.
     */
    private List<TabOrderItem> tabItemList;
    private OrderFragmentPagerAdapter mPagerAdapter;
    private ActivityTakeoutOrderListBinding mTakeoutOrderListBinding;
    private Context mContext = this;
    /**
     * Holds the status of the fragment most recently built in initView's loop.
     */
    Constant.OrderStatus mOrderStatus = null;
    private OrderCountModel mOrderCountModel;
    private TextView mTextStatus;
    private TextView mTextCount;
    private StoreModel mStoreModel;
    /**
     * Printer helper singleton, handed out through getHelper.
     */
    private PrinterHelper mHelper;

    /**
     * Passes the store under the "storeModel" key, which onCreate reads back with
     * getSerializableExtra.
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
        mTakeoutOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_takeout_order_list);
        mHelper = PrinterHelper.getInstance();
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mTakeoutOrderListBinding.statusBar, mTakeoutOrderListBinding.navigationBar);
        // Must be set before initView, which reads info.name for the title and info.id for the
        // count request.
        mStoreModel = (StoreModel) getIntent().getSerializableExtra("storeModel");
        initView();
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
        // Gives initTabData a model to read before the server counts arrive.
        mOrderCountModel = new OrderCountModel();
        tabItemList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mTakeoutOrderListBinding.actionBarTextTitle.setText(mStoreModel.info.name);
        // Must run before the loop, because the loop builds one fragment per tab entry, which is
        // three.
        initTabData();
        for (int i = 0; i < tabItemList.size(); i++) {
            OrderListFragment mOrderStatusFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            // Maps the page index to the status its fragment lists: 0 to S_WAITRECEIVE, 1 to
            // S_ING_TWO and 2 to S_U_GETGOODS. This matches the title order in initTabData.
            switch (i) {
                case 0:
                    mOrderStatus = Constant.OrderStatus.S_WAITRECEIVE;
                    break;
                case 1:
                    mOrderStatus = Constant.OrderStatus.S_ING_TWO;
                    break;
                case 2:
                    mOrderStatus = Constant.OrderStatus.S_U_GETGOODS;
                    break;
            }
            bundle.putSerializable("statusType", mOrderStatus);
            bundle.putSerializable("storeModel", mStoreModel);
            mOrderStatusFragment.setArguments(bundle);
            fragmentList.add(mOrderStatusFragment);
        }
        mPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mTakeoutOrderListBinding.viewpagerOrderContent.setAdapter(mPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so initTabLayout has
        // to run after it to replace them with custom views.
        mTakeoutOrderListBinding.tablayoutOrderStatus.setupWithViewPager(mTakeoutOrderListBinding.viewpagerOrderContent);
        initTabLayout();
        // Runs last so the count response finds the custom tab views already in place.
        getOrderCount();
    }

    /**
     * Gives each tab the view from getTabView and tags the tab's parent view with its index, which
     * bindTabLayout later reads back.
     */
    private void initTabLayout() {
        for (int i = 0; i < mTakeoutOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mTakeoutOrderListBinding.tablayoutOrderStatus.getTabAt(i);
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
     * 数量请求
     */
    private void getOrderCount() {
        // Errors and completion are ignored, so on failure the tabs keep their previous counts.
        addSubscribe(OrderCountModel.getTakeoutOrderCount(mStoreModel.info.id, new Subscriber<HttpResult<OrderCountModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<OrderCountModel> orderCountModelHttpResult) {
                if (orderCountModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderCountModel = orderCountModelHttpResult.getData();
                    // Rebuilds the tab entries with the new counts, then writes them into the
                    // existing tab views instead of recreating the tabs.
                    initTabData();
                    bindTabLayout();
                }
            }
        }));
    }

    /**
     * 绑定数量
     */
    private void bindTabLayout() {
        for (int i = 0; i < mTakeoutOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mTakeoutOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View tabView = (View) tab.getCustomView().getParent();
                // The badge is looked up through the parent view tagged in initTabLayout.
                TextView count = tabView.findViewById(R.id.text_order_count);
                int tagIndex = (int) tabView.getTag();
                count.setText("" + tabItemList.get(tagIndex).orderCount);
                // Hides the badge for an empty tab. For example, a count of 0 gives GONE, while 5
                // shows "5".
                count.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);


            }
        }

    }

    /**
     * The order of the add calls sets the tab order. Clearing first keeps the list at exactly
     * three entries across repeated count refreshes.
     */
    private void initTabData() {
        tabItemList.clear();
        tabItemList.add(new TabOrderItem(getString(R.string.order_to_be_confirmed), mOrderCountModel.waitReceiveCount));
        tabItemList.add(new TabOrderItem(getString(R.string.ready_for_delivery), mOrderCountModel.ingTwoCount));
        tabItemList.add(new TabOrderItem(getString(R.string.order_delivering), mOrderCountModel.ugetGoodsCount));
    }

    /**
     * 外卖订单
     */
    public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the fragment prebuilt in initView rather than creating a new one.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Needs a tabItemList entry for every fragment position.
            return tabItemList.get(position).tabText;
        }

    }

    /**
     * Inflates a fresh tab view on each call. The mTextStatus and mTextCount fields are
     * overwritten each time, so they only ever refer to the last tab built.
     */
    public View getTabView(int i) {
        View view = View.inflate(mContext, R.layout.tab_order_item, null);
        mTextStatus = view.findViewById(R.id.text_order_status);
        mTextCount = view.findViewById(R.id.text_order_count);
        mTextStatus.setText(tabItemList.get(i).tabText);
        mTextCount.setText("" + tabItemList.get(i).orderCount);
        mTextCount.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means count events only trigger a refresh
        // while the activity is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and starts a new count request each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(TakeoutOrderCountEvent takeoutOrderCountEvent){
        getOrderCount();
    }
}
