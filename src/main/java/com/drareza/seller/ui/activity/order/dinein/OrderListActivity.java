/*
 * Hosts two dine-in order tabs for one store, each an OrderListFragment given a status and the
 * store, with tab headers showing per-status counts. tabItemList is first built from an empty
 * OrderCountModel. When getMealOrderCount answers, the list is rebuilt and bindTabLayout writes
 * the numbers into the custom tab views. While started, the activity listens for
 * DineinOrderCountEvent, which the detail screen posts after order actions, and refetches the
 * counts.
 */
package com.drareza.seller.ui.activity.order.dinein;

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
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderCountModel;
import com.drareza.seller.model.order.TabOrderItem;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.fragment.order.dinein.OrderListFragment;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderListActivity extends BaseFragmentActivity {
    /**
     * Fragment order must match tabItemList order, since the pager adapter takes the fragment and
     * the title from the same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderFragmentPagerAdapter mPagerAdapter;
    private ActivityDineinOrderListBinding mDineinOrderListBinding;
    private StoreModel mStoreModel;
    private Context mContext = this;
    /**
     * Placeholder so initTabData can build tab items before the first count response arrives.
     */
    private OrderCountModel mOrderCountModel;
    private TextView mTextStatus;
    private TextView mTextCount;
    private PrinterHelper mHelper;
    /**
     * Holds two items: index 0 is waiting for confirmation and index 1 is waiting for dinner. It
     * is cleared and refilled rather than replaced, so the adapter and tab views keep reading the
     * same list.
     */
    private List<TabOrderItem> tabItemList;
    /**
     * Field reused by the fragment loop; each pass overwrites it before it goes into that
     * fragment's arguments.
     */
    Constant.OrderStatus mOrderStatus = null;

    public static void start(Activity context, StoreModel storeModel) {
        Intent intent = new Intent();
        intent.putExtra("storeModel", storeModel);
        intent.setClass(context, OrderListActivity.class);
        ActivityCompat.startActivity(context, intent, null);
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
        // Registered in onStart and unregistered in onStop, so count events are handled only while
        // this screen is visible.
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
     * Exposes the PrinterHelper instance taken in onCreate.
     */
    public PrinterHelper getHelper() {
        return mHelper;
    }

    /**
     * Order matters: initTabData must run before the loop, whose length comes from tabItemList.
     * setupWithViewPager must run before initTabLayout, because it creates the tabs from the
     * adapter whose custom views initTabLayout then replaces.
     */
    private void initView() {
        SellerApplication.getInstance().startBluetooth(this);
        mOrderCountModel = new OrderCountModel();
        tabItemList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        mDineinOrderListBinding.actionBarTextTitle.setText(mStoreModel.info.name);

        initTabData();

        // Position 0 gets S_WAITRECEIVE and position 1 gets S_U_WAITRECEIVE; each fragment
        // receives its own Bundle with that status and the store.
        for (int i = 0; i < tabItemList.size(); i++) {
            OrderListFragment mOrderStatusFragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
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
        mPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mDineinOrderListBinding.viewpagerOrderContent.setAdapter(mPagerAdapter);
        mDineinOrderListBinding.tablayoutOrderStatus.setupWithViewPager(mDineinOrderListBinding.viewpagerOrderContent);
        initTabLayout();
        getOrderCount();
    }

    private void initTabLayout() {
        for (int i = 0; i < mDineinOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mDineinOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));

                if (tab.getCustomView() != null) {
                    // The custom view's parent is the tab's own view; tagging it with the index
                    // lets bindTabLayout map each tab back to its tabItemList entry.
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);

                }


            }
        }

    }

    /**
     * Errors and non-OK codes are ignored, so the tabs keep their previous counts.
     */
    private void getOrderCount() {
        addSubscribe(OrderCountModel.getMealOrderCount(mStoreModel.info.id, new Subscriber<HttpResult<OrderCountModel>>() {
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
                    // Rebuilds the items from the new counts before bindTabLayout reads them.
                    initTabData();
                    bindTabLayout();
                }
            }
        }));
    }

    private void bindTabLayout() {
        for (int i = 0; i < mDineinOrderListBinding.tablayoutOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = mDineinOrderListBinding.tablayoutOrderStatus.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    TextView count = (TextView) tabView.findViewById(R.id.text_order_count);
                    // Text uses the tag index and visibility uses the loop index; they agree
                    // because initTabLayout tags each tab with its own position. For example,
                    // waitReceiveCount 3 shows "3" on tab 0, and a count of 0 hides the badge.
                    int tagIndex = (int) tabView.getTag();
                    count.setText((tabItemList.get(tagIndex).orderCount) + "");
                    count.setVisibility(tabItemList.get(i).orderCount == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void initTabData() {
        tabItemList.clear();
        tabItemList.add(new TabOrderItem(getString(R.string.order_to_be_confirmed), mOrderCountModel.waitReceiveCount));
        tabItemList.add(new TabOrderItem(getString(R.string.waiting_for_dinner), mOrderCountModel.waitEatCount));
    }

    /**
     * Reads fragmentList and tabItemList from the activity on each call, so title changes made by
     * initTabData show up when the tabs are rebuilt.
     */
    public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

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

    /**
     * Inflates a fresh tab layout on each call; mTextStatus and mTextCount are reassigned each
     * time, so afterwards they point at the last tab built.
     */
    public View getTabView(int position) {
        View view = View.inflate(mContext, R.layout.tab_order_item, null);
        mTextStatus = (TextView) view.findViewById(R.id.text_order_status);
        mTextCount = (TextView) view.findViewById(R.id.text_order_count);
        mTextStatus.setText(tabItemList.get(position).tabText);
        mTextCount.setText(tabItemList.get(position).orderCount + "");
        mTextCount.setVisibility(tabItemList.get(position).orderCount == 0 ? View.GONE : View.VISIBLE);

        return view;
    }

    /**
     * Delivered on the main thread, so getOrderCount's later UI updates start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderCount(DineinOrderCountEvent event) {
        getOrderCount();
    }
}
