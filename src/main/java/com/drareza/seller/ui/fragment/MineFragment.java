/*
 * Profile tab: shows the account's nickname, store role and avatar, a title bar that appears as
 * the header scrolls away, and entries for phone, language, settings, about and logout.
 * onViewCreated sets up the status bar and asks the server for fresh account info once per view.
 * onResume runs initView each time, which rebuilds the logout dialog, rereads the account from
 * SellerApplication, fills the views and installs the scroll listener. A server refresh writes
 * into both mAccount and SellerApplication. StoreInfoModel events received between onStart and
 * onStop update the role text.
 */
package com.drareza.seller.ui.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.mine.AboutUsActivity;
import com.drareza.seller.ui.activity.mine.MineLanguageActivity;
import com.drareza.seller.ui.activity.mine.PhoneV2Activity;
import com.drareza.seller.ui.activity.mine.SettingsActivity;
import com.drareza.seller.ui.view.common.PullZoomViewExt;
import com.drareza.seller.utils.CommonMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    @Bind(R.id.mine_home_image_head)
    SimpleDraweeView mImageHead;
    @Bind(R.id.mine_home_text_nick)
    TextView mTextNick;
    @Bind(R.id.mine_home_text_role)
    TextView mTextRole;
    @Bind(R.id.mine_home_pull_zoom)
    PullZoomViewExt mPullZoom;
    @Bind(R.id.action_bar_text_title)
    TextView mTextTitle;
    @Bind(R.id.action_bar_linear_title)
    FrameLayout mLinearTitle;
    @Bind(R.id.fake_status_bar)
    View mStatusBar;
    @Bind(R.id.action_bar_view_divider)
    View mDivider;

    private AccountModel mAccount;
    /**
     * Header height in pixels, from 225dp in initView; the scroll listener fades the title against
     * it and switches the bar style at half of it.
     */
    private int mHeaderHeight;
    private CustomDialog mAlertDiaolg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.initStatus(getActivity().getWindow());
        StatusBarUtil.initBarHeight(getContext(), mStatusBar, null);
        // The account request is made here once per view creation, while initView runs again on
        // every resume.
        getAccountInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView on each resume makes the screen reread the account from
        // SellerApplication after returning from another screen.
        initView();
    }

    private void initView() {
        mAlertDiaolg = new CustomDialog.Builder(getContext())
                .setMessage(R.string.mine_info_logout_confirm)
                .setPositiveButton(R.string.btn_logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                }).setNegativeButton(R.string.btn_cancel_v2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // With cancel and outside-touch turned off, only the two buttons can close the
        // confirmation.
        mAlertDiaolg.setCancelable(false);
        mAlertDiaolg.setCanceledOnTouchOutside(false);

        mAccount = SellerApplication.getInstance().getUser_2();
        bindView();

        mHeaderHeight = CommonMethods.dp2px(getActivity(), 225);
        mPullZoom.setOnScrollYListener(new PullZoomViewExt.OnScrollListener() {
            @Override
            public void onScroll(float scrollY) {
                // Example: with mHeaderHeight 600, scrollY 300 gives alpha 0.5, but 300 is not
                // greater than 600 / 2, so the transparent branch runs; scrollY 301 switches to
                // the white bar showing the nickname.
                float alpha = scrollY / mHeaderHeight;
                mTextTitle.setAlpha(alpha);
                if (scrollY > mHeaderHeight / 2) {
                    mTextTitle.setText(mAccount.info.nickname);
                    mTextTitle.setEnabled(true);

                    mLinearTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    // On M and above the status bar strip turns white directly. On KitKat up to M
                    // it turns white only if the Flyme light-mode call, or failing that the MIUI
                    // one, returns true; otherwise it is gray_deep. Below KitKat it is left
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (StatusBarUtil.FlymeSetStatusBarLightMode(getActivity().getWindow(), true)
                                || StatusBarUtil.MIUISetStatusBarLightMode(getActivity().getWindow(), true)) {
                            mStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            mStatusBar.setBackgroundColor(getResources().getColor(R.color.gray_deep));
                        }
                    }
                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    mTextTitle.setEnabled(false);
                    mTextTitle.setText("");

                    mLinearTitle.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mStatusBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (StatusBarUtil.FlymeSetStatusBarLightMode(getActivity().getWindow(), true)
                                || StatusBarUtil.MIUISetStatusBarLightMode(getActivity().getWindow(), true)) {
                            mStatusBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        } else {
                            // Before M, without vendor light mode the strip stays gray_deep even
                            // while the header is fully in view.
                            mStatusBar.setBackgroundColor(getResources().getColor(R.color.gray_deep));
                        }
                    }
                    mDivider.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs behind a ProgressSubscriber. An OK response clears the app cache, opens the login
     * screen and finishes the host activity; any other code shows the server message and leaves
     * the session in place.
     */
    private void logout() {

        APIService.createUserService()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            SellerApplication.getInstance().cleanCache();

                            LoginActivity.startLoginActivity(getActivity());
                            getActivity().finish();
                        } else {
                            T.showShort(getContext(), result.getMsg());
                        }
                    }
                }, getContext()));

    }

    private void bindView() {
        mTextNick.setText(mAccount.info.nickname);
        // The role comes from the store held by SellerApplication, not from the account, and is
        // later replaced by updateStore events.
        mTextRole.setText(SellerApplication.getInstance().getStore().info.getRole());
        // Concatenating an empty string turns a null avatar into the text "null" instead of
        // passing null.
        CommonMethods.loadImage(mImageHead, mAccount.info.getAvatar() + "", 128);
    }

    /**
     * These ids match the five wired in MineFragment$$ViewBinder; logout only opens the
     * confirmation dialog, and logout() runs from its positive button.
     */
    @OnClick({R.id.mine_home_linear_password, R.id.mine_info_button_logout, R.id.mine_home_linear_language, R.id.mine_home_linear_about_us, R.id.mine_home_linear_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_home_linear_password:
                PhoneV2Activity.start(getActivity());
                break;
            case R.id.mine_home_linear_language:
                MineLanguageActivity.startMineLanguageActivity(getActivity());
                break;
            case R.id.mine_home_linear_setting:
                SettingsActivity.startSettingsActivity(getActivity());
                break;
            case R.id.mine_home_linear_about_us:
                AboutUsActivity.startAboutUsActivity(getActivity());
                break;
            case R.id.mine_info_button_logout:
                mAlertDiaolg.show();
                break;
        }
    }

    /**
     * Errors and non-OK codes are ignored, so the screen keeps showing the account data
     * SellerApplication already held.
     */
    private void getAccountInfo() {
        addSubscribe(APIService.createUserService().info(SellerApplication.getInstance().getUser_2().info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<UserModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<UserModel> result) {

                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            // An OK response updates both the fragment's account and
                            // SellerApplication's copy, then refills the views.
                            mAccount.info = result.getData();
                            SellerApplication.getInstance().updateUser(result.getData());
                            bindView();
                        }

                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so store events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStore(StoreInfoModel storeInfoModel) {
        // Only the role text is refreshed; nickname and avatar come from the account, not the
        // store.
        mTextRole.setText(storeInfoModel.getRole());
    }

}
