/*
 * Main screen of the seller app. Four bottom tabs (order, goods, shop, mine) swap fragments in one
 * container, and the activity loads the user's store list and dictionary data, sets up the printer
 * helper and starts PlayerService. onCreate runs initView before onResume, which depends on this
 * because onResume reads powerManager, set in initView. EventBus events arrive only between
 * onStart and onStop; they change which tabs are visible and reset the selection to the order tab.
 * An order passed in a new intent opens the matching detail screen.
 */
package com.drareza.seller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.L;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityMainBinding;
import com.drareza.seller.event.NoCateStoreEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.service.PlayerService;
import com.drareza.seller.ui.activity.order.booking.OrderDetailActivity;
import com.drareza.seller.ui.fragment.GoodsFragment;
import com.drareza.seller.ui.fragment.MineFragment;
import com.drareza.seller.ui.fragment.OrderFragment;
import com.drareza.seller.ui.fragment.ShopFragment;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MainActivity extends BaseFragmentActivity {


    /**
     * Returns null, so this screen supplies no title string.
     */
    @Override
    public String getBarTitle() {
        return null;
    }

    /**
     * Index into both fragments and mTabs of the tab now shown; it starts at 0, the order tab.
     */
    private int currentTabIndex = 0;
    private View[] mTabs;
    private BaseFragment[] fragments;
    private OrderFragment mOrderFragment;
    private GoodsFragment mGoodsFragment;
    private ShopFragment mShopFragment;
    private MineFragment mMineFragment;
    /**
     * Target tab set by the last click. Because it is a field, a view id that matches no case
     * reuses the previous target.
     */
    private int index;

    protected long clickTime = 0;
    private ActivityMainBinding mMainBinding;
    /**
     * Uptime timestamps of recent order-tab taps; after each tap is handled, the list holds at
     * most one entry.
     */
    private List<Long> times;

    private AccountModel mUser;
    /**
     * Stores fetched in getShopList. The same list object is cleared and refilled, so a reference
     * returned by getStoreList sees later updates.
     */
    private List<StoreInfoModel> mStoreInfoModels;

    private PowerManager powerManager = null;
    private PrinterHelper mHelper;
    /**
     * The activity itself, cast to Activity later for the printer helper and the detail screens.
     */
    private Context mContext = this;

    /**
     * Closes any activities above an existing MainActivity in the task and brings it forward, with
     * no order attached.
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, MainActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Same launch, with the order placed under the "model" extra, which onNewIntent reads to open
     * its detail screen.
     */
    public static void startMainActivity(Activity activity, OrderWrapper model) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("model", model);
        intent.setClass(activity, MainActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView looks up the tab views by id.
        mMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        StatusBarUtil.initStatus(getWindow());

        StatusBarUtil.initBarHeight(this, null, mMainBinding.navigationBar);

        initView();
        setSwipeBackEnable(false);

        // PlayerService is started each time this activity is created; this class never stops it.
        Intent intent = new Intent();
        intent.setClass(this, PlayerService.class);
        startService(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //跳转至有关权限的页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = SellerApplication.getInstance().getPackageName();
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!isIgnoring) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the printer service that initView set up, passing the same activity.
        mHelper.unBindService((Activity) mContext);
    }

    private void initView() {
        // Has to be set here because onResume, which runs after onCreate, calls into it.
        powerManager = (PowerManager) SellerApplication.getInstance().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        SellerApplication.getInstance().updateInfo();
        // mUser has to be set before getShopList, which reads its id and role.
        mUser = SellerApplication.getInstance().getUser_2();
        // Created before the request is sent, so its onNext can clear the list and fill it.
        mStoreInfoModels = new ArrayList<StoreInfoModel>();

        getShopList();
        times = new ArrayList<Long>();
        mOrderFragment = new OrderFragment();
        mGoodsFragment = new GoodsFragment();
        mShopFragment = new ShopFragment();
        mMineFragment = new MineFragment();
        fragments = new BaseFragment[]{
                mOrderFragment,
                mGoodsFragment,
                mShopFragment,
                mMineFragment
        };
        // Fragments restored into the container from saved state are removed in the same
        // transaction as the add. As a result, only the new order fragment appears there, and tab
        // switching works on the fresh instances held in fragments.
        FragmentTransaction initTrx = getSupportFragmentManager().beginTransaction();
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f != null && f.getId() == R.id.fragment_container) {
                    initTrx.remove(f);
                }
            }
        }
        initTrx.add(R.id.fragment_container, mOrderFragment)
                .show(mOrderFragment).commit();

        // The order of mTabs matches fragments: 0 order, 1 goods, 2 shop, 3 mine.
        mTabs = new LinearLayout[4];
        mTabs[0] = findViewById(R.id.main_linear_order);
        mTabs[1] = findViewById(R.id.main_linear_goods);
        mTabs[2] = findViewById(R.id.main_linear_shop);
        mTabs[3] = findViewById(R.id.main_linear_mine);
        mTabs[currentTabIndex].setSelected(true);


        mHelper = PrinterHelper.getInstance();
        mHelper.initPrinter((Activity) mContext);

        // On a status-OK reply, the first dictionary in the returned list is stored on the
        // application; errors are only logged.
        DictModel.dic(new Subscriber<HttpResult<List<DictModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("onError" + e.toString());
            }

            @Override
            public void onNext(HttpResult<List<DictModel>> httpResult) {
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    SellerApplication.getInstance().setDictModel(httpResult.getData().get(0));
                }
            }
        });
    }

    public void getShopList() {
        // A null role is sent as an empty string, and the subscription is registered through
        // addSubscribe.
        addSubscribe(StoreInfoModel.getStoreList(mUser.info.id, mUser.role == null ? "" : mUser.role.name(), new Subscriber<HttpResult<List<StoreInfoModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("onError" + e.toString());
            }

            @Override
            public void onNext(HttpResult<List<StoreInfoModel>> httpResult) {
                // A non-OK reply leaves the previous list untouched, while an OK reply with null
                // data leaves it empty.
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mStoreInfoModels.clear();
                    if (httpResult.getData() != null)
                        mStoreInfoModels.addAll(httpResult.getData());
                }
            }
        }));
    }

    /**
     * Keeps stores whose type is cate or life and whose status is not TYPE_BAN. For example, a
     * cate store, a banned life store and a store of another type give just the cate store.
     */
    public List<StoreInfoModel> getCateStoreList() {
        return ListUtils.filter(mStoreInfoModels,
                storeModel -> (storeModel.type == Constant.StoreType.cate ||
                        storeModel.type == Constant.StoreType.life) &&
                        storeModel.status != Constant.StoreStatus.TYPE_BAN);
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    public List<StoreInfoModel> getStoreList() {
        return mStoreInfoModels;
    }


    /**
     * Example: on tab 0, tapping goods sets index to 1. That hides fragments[0], adds fragments[1]
     * if it was not added yet, shows it, and moves the selected state from mTabs[0] to mTabs[1].
     * Tapping the current tab commits no transaction but still sets its selection again.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.main_linear_order:
                index = 0;
                //统计
                times.add(SystemClock.uptimeMillis());
                if (times.size() == 2) {
                    if (times.get(times.size() - 1) - times.get(0) < 500) {
                        times.clear();
                    } else {
                        times.remove(0);
                    }
                }
                break;
            case R.id.main_linear_goods:
                index = 1;
                break;
            case R.id.main_linear_shop:
                index = 2;
                break;
            case R.id.main_linear_mine:
                index = 3;
                break;
        }
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Each fragment other than the order fragment is added on its first visit; after that
            // it is only hidden and shown, which keeps its state.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the order from the extra written by the two-argument startMainActivity. With no
        // extras, mOrder becomes null and nothing opens.
        mOrder = intent.getExtras() == null ? null : (OrderWrapper) intent.getExtras().get("model");

        if (mOrder != null)
            goToOrder(mOrder);
    }

    OrderWrapper mOrder;

    public void goToOrder(OrderWrapper model) {
        // Each order type casts model.order to its own model class and opens that type's detail
        // activity; any type not listed here does nothing.
        switch (model.type) {
            case T_BOOK:
                BookingOrderModel bOrder = (BookingOrderModel) model.order;
                OrderDetailActivity.start((Activity) mContext, bOrder);
                break;
            case T_EATIN:
                DishOrderModel dOrder = (DishOrderModel) model.order;
                com.drareza.seller.ui.activity.order.dinein.OrderDetailActivity.start((Activity) mContext, dOrder);
                break;
            case T_TAKEOUT:
                TakeoutOrderModel tOrder = (TakeoutOrderModel) model.order;
                com.drareza.seller.ui.activity.order.takeout.OrderDetailActivity.start((Activity) mContext, tOrder);
                break;
            case T_PICKUP:
                PickupOrderModel pOrder = (PickupOrderModel) model.order;
                com.drareza.seller.ui.activity.order.pickup.OrderDetailActivity.start((Activity) mContext, pOrder);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Sends the task to the background instead of finishing, so this activity and its
        // fragments stay alive.
        moveTaskToBack(true);
    }

    /**
     * Registration lasts from onStart to onStop, so switchRole and noCateStore run only while the
     * activity is started. ThreadMode MAIN runs them on the main thread, where views may be
     * changed.
     */
    @Override
    public void onStart() {
        super.onStart();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tab 1 is goods and tab 2 is shop. A life store hides goods only. A cate store hides goods
     * and shop for the clerk role and shows both for any other role. Other store types keep the
     * current visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchRole(StoreInfoModel storeInfoModel) {
        if (storeInfoModel.type == Constant.StoreType.life) {
            mTabs[1].setVisibility(View.GONE);
        } else if (storeInfoModel.type == Constant.StoreType.cate) {
            if (storeInfoModel.role == Constant.RoleType.clerk) {
                mTabs[1].setVisibility(View.GONE);
                mTabs[2].setVisibility(View.GONE);
            } else {
                mTabs[1].setVisibility(View.VISIBLE);
                mTabs[2].setVisibility(View.VISIBLE);
            }
        }
        // The order tab is never hidden, so selecting it means a tab that was just hidden is not
        // left as the current one.
        onTabClicked(mMainBinding.mainLinearOrder);
    }

    /**
     * Hides the goods and shop tabs and leaves the current tab selection as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noCateStore(NoCateStoreEvent noCateStoreEvent) {
        mTabs[1].setVisibility(View.GONE);
        mTabs[2].setVisibility(View.GONE);
    }
}
