/*
 * Goods tab home screen: it inflates fragment_goods with data binding and sends taps on its three
 * entries to the category, dishes and spec manager screens. It also keeps the embedded store info
 * view current from StoreInfoModel and StoreStatus events, which it receives through EventBus
 * between onStart and onStop.
 */
package com.drareza.seller.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.ui.fragment.BaseFragment;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.databinding.FragmentGoodsBinding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.ui.activity.goods.cate.CategoryActivity;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.drareza.seller.ui.activity.goods.cate.SpecManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment {


    FragmentGoodsBinding mBinding;

    public GoodsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showBack(false);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods, container, false);
        StatusBarUtil.initStatus(getActivity().getWindow());
        // Only the fake status bar is sized here; null is passed for the navigation bar.
        StatusBarUtil.initBarHeight(getActivity(), mBinding.fakeStatusBar, null);
        // The layout gets this listener through data binding, and the listener picks a target
        // screen by the clicked view's id.
        mBinding.setClick(mOnClickListener);
        return mBinding.getRoot();
    }

    private View.OnClickListener mOnClickListener = v -> {
        // Clicks from any id not listed below fall through and do nothing.
        switch (v.getId()) {
            case R.id.linear_category:
                CategoryActivity.start(getActivity());
                break;
            case R.id.linear_goods:
                DishesActivity.start(getActivity());
                break;
            case R.id.linear_spec_management:
                SpecManagerActivity.start(getActivity());
                break;
        }
    };

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event type is the model class itself, so every StoreInfoModel posted on the default bus
     * reaches this method and MineFragment.updateStore alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStore(StoreInfoModel storeInfoModel) {
        mBinding.storeInfoView.updateStore(storeInfoModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreStatus(Constant.StoreStatus storeStatus) {
        mBinding.storeInfoView.updateStoreStatus(storeStatus);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
