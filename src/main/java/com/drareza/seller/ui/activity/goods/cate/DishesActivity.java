/*
 * Hosts a two-tab pager of dishes, online first and offline second, and coordinates with its
 * fragments through EventBus. Both fragments get the same arguments: the current store id and an
 * optional typeId from the launching intent. The header sort button toggles a mode that is only
 * broadcast as a DishSortableEvent, so the fragments do the reordering. In return the activity
 * listens for CateCategoryChanged to show or hide the sort button and for DishCountEvent to fill
 * both tabs' count badges. init must run before initTabLayout because the pager adapter reads the
 * fragment list that init fills.
 */
package com.drareza.seller.ui.activity.goods.cate;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ActivityCateGoodsBinding;
import com.drareza.seller.event.CateCategoryChanged;
import com.drareza.seller.event.DishCountEvent;
import com.drareza.seller.event.DishSortableEvent;
import com.drareza.seller.ui.fragment.goods.cate.FoodsOfflineFragment;
import com.drareza.seller.ui.fragment.goods.cate.FoodsOnlineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DishesActivity extends BaseFragmentActivity {

    private ActivityCateGoodsBinding mBinding;

    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Drives only the header icons and the event payload; the fragments learn the mode from
     * DishSortableEvent.
     */
    private boolean sortable = false;

    /**
     * Stays empty when the activity is started without extras, as by start(Activity).
     */
    private String mTypeId = "";

    /**
     * Count badges inside the custom tab views, assigned in initTabLayout and written by
     * updateOffline.
     */
    private TextView mTextOfflineCount;
    private TextView mTextOnLineCount;

    private View.OnClickListener mOnClickListener = (View v) -> {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_add:
                NewDishActivity.start(this,null);
                break;
            // Cancel always posts a false mode with a false second flag, which is what tells it
            // apart from finishing a sort.
            case R.id.image_cancel:
                sortable = false;
                mBinding.imageSort.setImageResource(R.drawable.ic_category_more);
                mBinding.imageCancel.setVisibility(View.GONE);
                mBinding.imageAdd.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new DishSortableEvent(sortable, false));
                break;
            case R.id.image_sort:
                sortable = !sortable;
                mBinding.imageSort.setImageResource(sortable ? R.drawable.ic_sort_complete : R.drawable.ic_category_more);
                mBinding.imageCancel.setVisibility(sortable ? View.VISIBLE : View.GONE);
                mBinding.imageAdd.setVisibility(sortable ? View.GONE : View.VISIBLE);
                // The second flag is true exactly when this tap ends sort mode: turning it on
                // posts (true, false), turning it off posts (false, true).
                EventBus.getDefault().post(new DishSortableEvent(sortable, !sortable ? true : false));
                break;
        }
    };

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, DishesActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * The type id travels as the "typeId" extra that init reads back.
     */
    public static void start(Activity context, String typeId) {
        Intent intent = new Intent();
        intent.setClass(context, DishesActivity.class);
        intent.putExtra("typeId", typeId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cate_goods);
        init();
        initTabLayout();
    }


    @Override
    public String getBarTitle() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.fakeStatusBar, mBinding.fakeNavigationBar);
        // If extras exist but lack the typeId key, Bundle.getString returns null, so the fragments
        // then get null rather than "".
        mTypeId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("typeId");
        Bundle bundle = new Bundle();
        // One Bundle instance serves as arguments for both fragments, and the store id is read
        // only once, here.
        bundle.putString("shopId", mBinding.storeInfo.getStoreInfo().id);
        bundle.putString("typeId", mTypeId);
        FoodsOnlineFragment onlineFragment = new FoodsOnlineFragment();
        onlineFragment.setArguments(bundle);
        FoodsOfflineFragment offlineFragment = new FoodsOfflineFragment();
        offlineFragment.setArguments(bundle);
        EventBus.getDefault().register(this);
        // List order fixes tab order: index 0 is online and 1 is offline, matching getPageTitle
        // and the getTabAt lookups.
        mFragments.add(onlineFragment);
        mFragments.add(offlineFragment);
        mBinding.setClick(mOnClickListener);

    }

    private void initTabLayout() {
        mBinding.viewPager.setAdapter(new FoodsFragmentPagerAdapter(getSupportFragmentManager()));
        // Tabs exist only after this call builds them from the adapter's titles, so the getTabAt
        // lookups must follow it.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        TabLayout.Tab tabOnline = mBinding.tabLayout.getTabAt(0);
        TabLayout.Tab tabOffline = mBinding.tabLayout.getTabAt(1);

        RelativeLayout relOffline = (RelativeLayout) View.inflate(this, R.layout.tab_goods_status, null);
        ((TextView) relOffline.findViewById(R.id.text_status)).setText(R.string.goods_status_offline);

        RelativeLayout relOnline = (RelativeLayout) View.inflate(this, R.layout.tab_goods_status, null);
        ((TextView) relOnline.findViewById(R.id.text_status)).setText(R.string.goods_status_online);
        mTextOfflineCount = (TextView) relOffline.findViewById(R.id.text_count);
        mTextOnLineCount = (TextView) relOnline.findViewById(R.id.text_count);
        // Custom views replace the default tab text, each showing a status label and a count
        // badge.
        tabOnline.setCustomView(relOnline);
        tabOffline.setCustomView(relOffline);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mBinding.imageSort.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mBinding.imageSort.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class FoodsFragmentPagerAdapter extends FragmentPagerAdapter {
        public FoodsFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getResources().getString(R.string.goods_status_online);
                    break;
                case 1:
                    title = getResources().getString(R.string.goods_status_offline);
                    break;
            }
            return title;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCate(CateCategoryChanged cateCategoryChanged) {
        // Hides the sort button when the category has no dishes to reorder.
        mBinding.imageSort.setVisibility(cateCategoryChanged.hasDish ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOffline(DishCountEvent dishCountEvent) {
        mTextOfflineCount.setVisibility(dishCountEvent.downCount > 0 ? View.VISIBLE : View.GONE);
        mTextOfflineCount.setText("" + dishCountEvent.downCount);
        mTextOnLineCount.setVisibility(dishCountEvent.upCount > 0 ? View.VISIBLE : View.GONE);
        mTextOnLineCount.setText("" + dishCountEvent.upCount);
    }
}
