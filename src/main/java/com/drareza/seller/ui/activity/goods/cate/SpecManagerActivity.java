/*
 * Lists the current store's product specifications from the server in a swipeable list and lets
 * the seller delete a spec, rename it, or open its values. initView wires the adapter, swipe menu
 * and pull-to-refresh, and getData fills mList in place; the adapter, the swipe listener and the
 * delete path all read that same list. getData runs again on resume, on pull-to-refresh, on the
 * error-state retry, after a delete attempt, and when an AddSpecEvent arrives while the screen is
 * started. Deleting always goes through a confirmation dialog, then deleteSpec, which rejects
 * T_ADMIN specs before calling the server.
 */
package com.drareza.seller.ui.activity.goods.cate;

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

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.goods.cate.SpecListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivitySpecManagerBinding;
import com.drareza.seller.event.AddSpecEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.view.cate.AddSpecDialogView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class SpecManagerActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener {
    private ActivitySpecManagerBinding mBinding;
    /**
     * Holds the activity itself, which is why case 2 of the swipe listener can cast it to
     * Activity.
     */
    private Context mContext = this;
    private MultiTypeAdapter mAdapter;
    /**
     * The adapter is built on this list, so getData clears and refills it rather than replacing
     * it. The swipe listener indexes it by adapter position.
     */
    private List<SpecModel> mList;
    private AddSpecDialogView mAddSpecDialogView;

    /**
     * Set in initView. getData reads mStore.info.id, so getData must not run before initView.
     */
    private StoreModel mStore;

    /**
     * Starts the screen with no extras; all data comes from the server.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, SpecManagerActivity.class);
        ActivityCompat.startActivity(mContext, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_spec_manager);

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);

        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so changes made on
        // SpecValueManagerActivity show here.
        getData();
    }

    /**
     * Every row gets the same three right-side buttons, whatever its viewType. The menuPosition
     * switch in mMenuItemClickListener depends on their order: delete at 0, rename at 1, edit
     * values at 2.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.swipe_button_width);

        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
        deleteItem.setBackground(R.color.primary_color)
                .setText(R.string.goods_category_delete)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);

        SwipeMenuItem updateItem = new SwipeMenuItem(mContext);
        updateItem.setBackground(R.color.color_mustard)
                .setText(R.string.edit_spec_name)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);

        SwipeMenuItem editItem = new SwipeMenuItem(mContext);
        editItem.setBackground(R.color.color_azure)
                .setText(R.string.edit_spec_value)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);

        // The order of these addMenuItem calls sets the positions 0, 1 and 2.
        swipeRightMenu.addMenuItem(deleteItem);
        swipeRightMenu.addMenuItem(updateItem);// 添加菜单到右侧。
        swipeRightMenu.addMenuItem(editItem);// 添加菜单到右侧。
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            // The menu is closed first, so the row slides back whichever button was pressed,
            // including when a hint toast is shown instead of an action.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            // Works because mList is the adapter's own list and SpecModel is the only registered
            // type, so adapter positions match list indexes.
            SpecModel specModel = mList.get(adapterPosition);

            // Delete and rename act only on T_SELLER specs; any other type gets a hint toast.
            // Editing values (case 2) opens for every type.
            Constant.SpecType type = specModel.type;
            // Only the right menu is ever filled, so only RIGHT_DIRECTION clicks have cases.
            switch (direction) {
                case SwipeMenuRecyclerView.RIGHT_DIRECTION:
                    switch (menuPosition) {
                        case 0:
                            if(type == Constant.SpecType.T_SELLER) {
                                delete(specModel);
                            } else {
                                T.showShort(mContext,getString(R.string.delete_spec_hint));
                            }
                            break;
                        case 1:
                            if(type == Constant.SpecType.T_SELLER) {
                                // Passing specModel opens the dialog on an existing spec. The list
                                // refreshes when an AddSpecEvent reaches EditSku.
                                mAddSpecDialogView = new AddSpecDialogView(mContext);
                                mAddSpecDialogView.show(specModel);
                            } else {
                                T.showShort(mContext,getString(R.string.edit_spec_name_hint));
                            }
                            break;
                        case 2:
                            SpecValueManagerActivity.start((Activity) mContext, specModel);
                            break;
                    }
                    break;
            }

        }
    };

    private void initView() {
        mStore = SellerApplication.getInstance().getStore();
        mList = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mList);
        mBinding.stateLayout.setOnErrorClickListener(this);

        SpecListViewBinder mViewBinder = new SpecListViewBinder(mContext);

        // Long-press skips the T_SELLER check that the swipe delete makes; deleteSpec only stops
        // T_ADMIN.
        mViewBinder.setOnLongClickListener(item -> delete(item));
        mAdapter.register(SpecModel.class, mViewBinder);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mBinding.recycler.setAdapter(mAdapter);
        // Adds a 10dp gap between rows, painted in the common background colour.
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(0, CommonMethods.dp2px(mContext, 10), mContext.getResources().getColor(R.color.color_common_bg)));
        // Load-more is off because each call returns the whole list. Pull-to-refresh simply
        // re-runs getData.
        mBinding.refresh.setEnableLoadmore(false);
        mBinding.refresh.setOnRefreshListener(refreshlayout -> getData());
        // On first launch, onResume also calls getData right after onCreate, so two requests are
        // sent.
        getData();
    }

    private void getData() {
        Subscriber subscriber = new Subscriber<HttpResult<List<SpecModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh is called on both failure paths and on success, so the pull
                // spinner always stops.
                mBinding.refresh.finishRefresh();
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<SpecModel>> httpResult) {
                mBinding.refresh.finishRefresh();
                // A reply with a non-OK code is handled like a transport error: a toast, then the
                // error state, whose retry leads back to getData.
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mList.clear();
                    // An empty server list gives the empty state rather than an empty content
                    // view.
                    mList.addAll(httpResult.getData());
                    if (mList.size() == 0) {
                        mBinding.stateLayout.showEmpty();
                    } else {
                        mBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showError(mContext, httpResult.getMsg());
                    mBinding.stateLayout.showError();
                }
            }
        };
        // Hands the subscription to the base activity along with the subscriber built above.
        addSubscribe(SpecModel.dishesSpec(mStore.info.id, subscriber));
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.spec_management);
    }

    /**
     * Right action-bar image: opens the dialog with no spec, unlike the rename path, which passes
     * one.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_image_right:
                mAddSpecDialogView = new AddSpecDialogView(mContext);
                mAddSpecDialogView.show();
                break;

        }
    }

    /**
     * Nothing is sent until the user presses OK; Cancel only closes the dialog.
     */
    private void delete(SpecModel specModel) {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.select_sku_spec_hint_v3))
                .setPositiveButton(R.string.btn_ok, (dialog1, which) -> {
                    deleteSpec(specModel);
                    dialog1.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .create();
        dialog.show();
    }

    private void deleteSpec(SpecModel item) {
        // Only T_ADMIN is refused here, so a long-press on any other type goes to the server.
        if (item.type == Constant.SpecType.T_ADMIN) {
            T.showShort(mContext, getString(R.string.delete_spec_hint));
        } else {
            Subscriber<HttpResult> mHttpResultSubscriber = new Subscriber<HttpResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Throwable.toString is used when the message is null, so the toast still
                    // shows the exception class.
                    T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                    // Reloads even after a failure, so the list matches whatever state the server
                    // is in.
                    getData();
                }

                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                        T.showSuccess(mContext, getString(R.string.person_delete));
                        getData();
                    } else {
                        // A non-OK reply only shows the server message. There is no reload, so the
                        // list stays as it was.
                        T.showError(mContext, httpResult.getMsg());
                    }
                }
            };
            addSubscribe(SkuModel.deleteSpec(item.id, mHttpResultSubscriber));
        }
    }

    @Override
    public void onErrorClick() {
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the screen
        // is started. onResume's reload covers anything posted in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any AddSpecEvent reloads the whole list, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditSku(AddSpecEvent mAddSpecEvent) {
       getData();
    }
}
