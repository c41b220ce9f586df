/*
 * Shows the values of the one specification passed in the launch intent and lets the seller delete
 * or edit them, or add a new one. initView reads the spec from the "specModel" extra, and bindView
 * fills mList from its specValues, so the first display makes no request. Later reloads
 * (pull-to-refresh, error retry, AddSpecValueEvent) fetch the store's whole spec list and keep
 * only the values of the spec whose id matches. A confirmed delete calls the server and, on
 * success, removes the item from mList locally instead of reloading.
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
import com.drareza.seller.adapter.goods.cate.SpecValueListViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivitySpecValueManagerBinding;
import com.drareza.seller.event.AddSpecValueEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.view.cate.AddSpecValueDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.ListUtils;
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

public class SpecValueManagerActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener {
    private ActivitySpecValueManagerBinding mBinding;
    private Context mContext = this;
    private MultiTypeAdapter mAdapter;
    /**
     * The adapter's backing list, shared with the swipe listener and deleteSpecValue.
     */
    private List<SpecModel.SpecValuesModel> mList;
    private AddSpecValueDialogView mAddSpecDialogView;
    /**
     * The spec from the intent. Its id selects this spec in getData's reply, and it is passed to
     * the add and edit dialogs. getData refreshes only mList, never this object's specValues.
     */
    private SpecModel mSpecModel;
    private StoreModel mStore;

    /**
     * The "specModel" key must match the getSerializableExtra call in initView, which casts the
     * extra back to SpecModel.
     */
    public static void start(Activity mContext, SpecModel specModel) {
        Intent intent = new Intent();
        intent.putExtra("specModel", specModel);
        intent.setClass(mContext, SpecValueManagerActivity.class);
        ActivityCompat.startActivity(mContext, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_spec_value_manager);

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);

        initView();
    }

    /**
     * Two right-side buttons per row. Delete is position 0 and edit is position 1, matching the
     * listener's switch.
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
                .setText(R.string.btn_edit)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);


        swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        swipeRightMenu.addMenuItem(updateItem);// 添加菜单到右侧。
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            // Despite its name, this is a value item, not the parent spec.
            SpecModel.SpecValuesModel specModel = mList.get(adapterPosition);

            switch (direction) {
                case SwipeMenuRecyclerView.RIGHT_DIRECTION:
                    // Unlike the spec list screen, there is no type check: every value can be
                    // deleted or edited.
                    switch (menuPosition) {
                        case 0:
                            delete(specModel);
                            break;
                        case 1:
                            mAddSpecDialogView = new AddSpecValueDialogView(mContext);
                            // The edit dialog receives both the parent spec and the chosen value.
                            mAddSpecDialogView.show(mSpecModel, specModel);
                            break;
                    }
                    break;
            }
        }
    };

    private void initView() {
        mStore = SellerApplication.getInstance().getStore();
        mBinding.stateLayout.setOnErrorClickListener(this);
        // mSpecModel must be non-null, because the next line dereferences it.
        mSpecModel = (SpecModel) getIntent().getSerializableExtra("specModel");
        mList = new ArrayList<>();
        if (mSpecModel.specValues == null) {
            // Replacing null with an empty list lets bindView's addAll run, and a spec with no
            // values then shows the empty state.
            mSpecModel.specValues = new ArrayList<>();
        }
        mAdapter = new MultiTypeAdapter(mList);
        SpecValueListViewBinder mViewBinder = new SpecValueListViewBinder(mContext);
        mViewBinder.setOnLongClickListener(new SpecValueListViewBinder.OnLongClickListener() {
            @Override
            public void onLongClick(SpecModel.SpecValuesModel item) {
                delete(item);
            }
        });
        mAdapter.register(SpecModel.SpecValuesModel.class, mViewBinder);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(0, CommonMethods.dp2px(mContext, 10), mContext.getResources().getColor(R.color.color_common_bg)));
        mBinding.refresh.setEnableLoadmore(false);
        // There is no startup request and no onResume reload here. Server data is fetched only by
        // pull-to-refresh, retry, or an event.
        mBinding.refresh.setOnRefreshListener(refreshlayout -> getData());

        // First fill comes from the intent data alone.
        bindView();
    }

    private void bindView() {
        mBinding.setSpec(mSpecModel);
        // addAll without clearing relies on bindView running once, on the new empty list.
        mList.addAll(mSpecModel.specValues);
        if (mList.size() == 0) {
            mBinding.stateLayout.showEmpty();
        } else {
            mBinding.stateLayout.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getData() {
        Subscriber subscriber = new Subscriber<HttpResult<List<SpecModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mBinding.refresh.finishRefresh();
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<SpecModel>> httpResult) {
                mBinding.refresh.finishRefresh();
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {

                    // Example: if the reply holds specs with ids A, B and C and this screen shows
                    // B, list becomes [B]. If B no longer exists, list is empty and the empty
                    // state is shown.
                    List<SpecModel> list = ListUtils.filter(httpResult.getData(), model -> model.id.equals(mSpecModel.id));

                    mList.clear();
                    // Covers both no matching spec and a matching spec whose specValues is null;
                    // either way mList stays empty.
                    if (!list.isEmpty() && list.get(0).specValues != null) {
                        mList.addAll(list.get(0).specValues);
                    }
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
        // Same endpoint as the spec list screen: the whole store list is fetched just to read one
        // spec's values.
        addSubscribe(SpecModel.dishesSpec(mStore.info.id, subscriber));
    }

    @Override
    public String getBarTitle() {
        // No bar title string. bindView gives the spec to the layout through setSpec.
        return null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_image_right:
                mAddSpecDialogView = new AddSpecValueDialogView(mContext);
                // Passing only the parent spec opens the dialog for adding a value to it.
                mAddSpecDialogView.show(mSpecModel);
                break;

        }
    }

    private void delete(SpecModel.SpecValuesModel specModel) {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.delete_sku_spec_value_hint_v2))
                .setPositiveButton(R.string.btn_ok, (dialog1, which) -> {
                    deleteSpecValue(specModel);
                    dialog1.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .create();
        dialog.show();
    }

    private void deleteSpecValue(SpecModel.SpecValuesModel item) {
        Subscriber<HttpResult> mHttpResultSubscriber = new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure it only shows a toast; there is no reload, so the list is unchanged.
                T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext,getString(R.string.person_delete));
                    // item is the object the swipe or long-press took from mList, so remove finds
                    // that same reference and the screen updates without a request.
                    mList.remove(item);

                    // Removing the last value switches to the empty state.
                    if(mList.size()==0){
                        mBinding.stateLayout.showEmpty();
                    }else {
                        mBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showError(mContext, httpResult.getMsg());
                }
            }
        };
        addSubscribe(SkuModel.deleteSpecValue(item.id, mHttpResultSubscriber));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. With no onResume reload, an
        // AddSpecValueEvent posted while stopped is not applied.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void specValueEvent(AddSpecValueEvent mAddSpecEvent) {
        getData();
    }

    @Override
    public void onErrorClick() {
        // Retry from the error state fetches again from the server.
        getData();
    }
}
