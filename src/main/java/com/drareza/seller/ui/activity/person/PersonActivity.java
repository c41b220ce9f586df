/*
 * Manages the staff of the current store: it lists them in a swipeable recycler view and lets the
 * user add or remove people. getData fetches the people for the store held by SellerApplication
 * and replaces the contents of mList, which MultiTypeAdapter renders through
 * ShopPersonsViewBinder. Pull-to-refresh, tapping the error state and the add dialog's callback
 * all reload through getData. A long press and the swipe menu's delete item both go through
 * deletePersons. That method asks for confirmation with the shared dialog builder and, on success,
 * removes the person from mList locally without reloading.
 */
package com.drareza.seller.ui.activity.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.shop.ShopPersonsViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityPersonBinding;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.view.shop.AddPersonDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.decoration.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

/**
 * 人员管理
 */
public class PersonActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener{
    private Context mContext = this;
    /**
     * The adapter holds this same list, so it is changed in place with clear, addAll and remove
     * rather than being reassigned.
     */
    private List<UserModel> mList;
    /**
     * Store id cached for deletions and the add dialog. getData reads the id from the application
     * again.
     */
    private String mShopId;
    private MultiTypeAdapter mAdapter;
    private ShopPersonsViewBinder mShopPersonsViewBinder;
    /**
     * Built once with the delete message. deletePersons attaches new buttons on each call.
     */
    private CustomDialog.Builder mBuilder;
    private AddPersonDialogView mAddPersonDialogView;
    private ActivityPersonBinding mBinding;

    /**
     * Takes no extras, because the store comes from SellerApplication.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        mShopId = SellerApplication.getInstance().getStore().info.id;
        mBuilder = new CustomDialog.Builder(mContext);
        mBuilder.setMessage(mContext.getString(R.string.shop_delete_person_hint));
        mBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mList);
        mShopPersonsViewBinder = new ShopPersonsViewBinder(mContext);
        mShopPersonsViewBinder.setOnLongClickListener(new ShopPersonsViewBinder.OnLongClickListener() {
            @Override
            public void onLongClick(UserModel item) {
                deletePersons(mShopId, item);
            }
        });
        // Each UserModel row is drawn by the binder, whose long-press callback starts deletion.
        mAdapter.register(UserModel.class, mShopPersonsViewBinder);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(0, CommonMethods.dp2px(mContext, 10), mContext.getResources().getColor(R.color.color_common_bg)));
        // Load-more is turned off because each request returns the whole list, and pull-to-refresh
        // simply fetches it again.
        mBinding.refresh.setEnableLoadmore(false);
        mBinding.refresh.setOnRefreshListener(refreshlayout -> getData());
        getData();
    }


    @Override
    public String getBarTitle() {
        return getString(R.string.personnel_management);
    }

    /**
     * Only the right action-bar image is handled. It opens the add dialog, whose callback reloads
     * the list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_image_right:
                mAddPersonDialogView = new AddPersonDialogView(mContext, mShopId, () -> getData());
                mAddPersonDialogView.show();
                break;
        }
    }

    public void getData() {
        addSubscribe(StoreModel.persons(SellerApplication.getInstance().getStore().info.id, new Subscriber<HttpResult<List<UserModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both error and response paths stop the refresh spinner so it never stays
                // spinning.
                mBinding.refresh.finishRefresh();
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<UserModel>> listHttpResult) {
                mBinding.refresh.finishRefresh();
                // On success the error state is replaced by the content. On a non-OK code the old
                // list stays and the server message is shown.
                if (listHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mBinding.stateLayout.showContent();
                    // Clearing and then adding keeps the list instance that the adapter was built
                    // with.
                    mList.clear();
                    mList.addAll(listHttpResult.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showError(mContext, listHttpResult.getMsg());
                }
            }
        }));
    }

    /**
     * 删除人员
     *
     * @param shopId
     */
    private void deletePersons(String shopId, UserModel userModel) {
        // The positive button is reattached on every call, so its lambda captures the person
        // chosen this time, and create().show() builds a new dialog from the shared builder.
        mBuilder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
            // Runs behind a progress dialog that the user cannot cancel.
            addSubscribe(StoreModel.deletePersons(shopId, userModel.id,
                    new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {

                        @Override
                        public void onNext(HttpResult httpResult) {
                            if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                                    // Removes the person from the local list by object match
                                    // instead of reloading from the server.
                                    mList.remove(userModel);
                                    mAdapter.notifyDataSetChanged();
                                    T.showSuccess(mContext, getString(R.string.person_delete));
                                } else {
                                    T.showError(mContext, httpResult.getMsg());
                                }
                            } else {
                                T.showError(mContext, httpResult.getMsg());
                            }
                        }
                    }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG)
                    ));
            // Dismisses the confirmation as soon as the request starts, before any result comes
            // back.
            dialog.dismiss();
        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Gives every row a single delete item on the right side, sized from the 50-width dimension
     * and filling the row height.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.swipe_button_width_50);

        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
        deleteItem.setBackground(R.color.primary_color)
                .setText(R.string.goods_category_delete)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swipe menu before acting on the tap.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // The adapter position indexes mList directly, because the adapter renders exactly
            // that list.
            UserModel userModel = mList.get(adapterPosition);

            switch (direction) {
                case SwipeMenuRecyclerView.RIGHT_DIRECTION:
                    switch (menuPosition) {
                        // Position 0 is the only item the creator adds, the delete button. It goes
                        // through the same confirmation as a long press.
                        case 0:
                            deletePersons(mShopId, userModel);
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onErrorClick() {
        getData();
    }
}
