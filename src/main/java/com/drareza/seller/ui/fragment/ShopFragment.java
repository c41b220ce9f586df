/*
 * Builds the seller service page: it inflates the layout, sets up the status bar and sends taps on
 * its entry rows to the matching activities. The withdrawal row instead opens a confirmation
 * dialog built in onViewCreated; its positive button opens a web page and its negative button only
 * closes it.
 */
package com.drareza.seller.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.CustomDialog;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.databinding.FragmentShopBinding;
import com.drareza.seller.ui.activity.person.PersonActivity;
import com.drareza.seller.ui.activity.shop.BusinessAnalysisActivity;
import com.drareza.seller.ui.activity.shop.OrderSummaryActivity;
import com.drareza.seller.ui.activity.shop.ShopManagementActivity;
import com.drareza.seller.utils.CommonMethods;

public class ShopFragment extends BaseFragment {

    private FragmentShopBinding mFragmentShopBinding;
    private CustomDialog mDialog;

    /**
     * Bound through setClick; the withdrawal case needs mDialog, which is created in onViewCreated
     * after the view exists and before the user can tap.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.linear_shop_management://门店管理
                ShopManagementActivity.start(getActivity());
                break;
            case R.id.linear_shop_order://订单统计
                OrderSummaryActivity.start(getActivity());
                break;
            case R.id.linear_shop_analyze://客流分析
                BusinessAnalysisActivity.start(getActivity());
                break;
            case R.id.linear_shop_person://个人中心
                PersonActivity.start(getActivity());
                break;
            case R.id.linear_withdraw_management://提现
                mDialog.show();
                break;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding is inflated on every onCreateView, so no view state is carried over.
        mFragmentShopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        StatusBarUtil.initStatus(getActivity().getWindow());
        // fakeStatusBar is sized to the real status bar height so the content starts below it.
        StatusBarUtil.initBarHeight(getActivity(), mFragmentShopBinding.fakeStatusBar, null);
        mFragmentShopBinding.setClick(mOnClickListener);
        return mFragmentShopBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public String getBarTitle() {
        // Unlike a layout id, the title comes from a string resource.
        return getString(R.string.seller_service);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = new CustomDialog.Builder(getContext())
                .setTitle(getString(R.string.shop_cash_withdrawal))
                .setMessage(getString(R.string.shop_withdraw_messags))
                .setPositiveButton(getString(R.string.go_immediately), (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is dismissed first, then CommonMethods.toUrl opens the withdrawal
                    // page from the current activity.
                    CommonMethods.toUrl(getActivity(), "http://seller.example");
                })
                .setNegativeButton(getString(R.string.not_now), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
    }
}
