/*
 * Lists the current store's goods categories and lets the user add, edit, delete and reorder them.
 * A pull-to-refresh reload in getCategories fills mList. mList is the same list the
 * MultiTypeAdapter renders, so every add, edit, removal or swap changes mList and is followed by
 * an adapter notify. Each row's swipe menu offers edit, through CategoryDialogView, and delete, an
 * edit call with isDelete set; the sort button toggles a drag mode on CateCategoryBinder.
 * Finishing drag mode numbers the rows and uploads the order, cancelling restores each model's
 * saved sort order, and a StoreInfoModel event switches the store and reloads.
 */
package com.drareza.seller.ui.activity.goods.cate;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.CateCategoryBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityCateCategoryBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.ui.view.cate.CategoryDialogView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class CategoryActivity extends BaseFragmentActivity {

    ActivityCateCategoryBinding mBinding;

    /**
     * Backing list shared with mAdapter; it is refilled in place with clear and addAll, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<CategoryModel> mList;

    private MultiTypeAdapter mAdapter;

    private CategoryDialogView mCategoryDialog;

    /**
     * Holds the drag-mode flag that decides whether a tap on the sort button starts sorting or
     * finishes it.
     */
    private CateCategoryBinder mCategoryBinder;

    /**
     * Rebuilt for each delete so its OK button captures the row that was swiped.
     */
    private CustomDialog mConfirmDialog;

    /**
     * Adds two equal-width buttons to each row's right menu; their add order fixes menuPosition,
     * so edit is 0 and delete is 1 in the click listener below.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.swipe_button_width);
        SwipeMenuItem editItem = new SwipeMenuItem(CategoryActivity.this);
        editItem.setBackground(R.color.ucla_gold)
                .setText(R.string.goods_category_edit)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)// 高度和Item保持一致
                .setWidth(width)
                .setTextColor(Color.WHITE)
                .setTextSize(15);
        swipeRightMenu.addMenuItem(editItem); // 添加一个编辑按钮

        SwipeMenuItem deleteItem = new SwipeMenuItem(CategoryActivity.this);
        deleteItem.setBackground(R.color.primary_color)
                .setText(R.string.goods_category_delete)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setTextSize(15);
        swipeRightMenu.addMenuItem(deleteItem); // 添加一个删除按钮
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first keeps the row from staying swiped open while a dialog is shown.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。


            // Only direction -1 is handled; buttons are only ever added to the right menu, so any
            // other direction does nothing.
            switch (direction) {
                case -1:
                    switch (menuPosition) {
                        case 0: {
                            // The dialog reports the edited model through the callback, which
                            // copies only name and nameEng into the entry at the position captured
                            // when the menu was tapped.
                            mCategoryDialog.show(mList.get(adapterPosition), (model) -> {
                                mList.get(adapterPosition).nameEng = model.nameEng;
                                mList.get(adapterPosition).name = model.name;
                                mAdapter.notifyDataSetChanged();
                            });
                            break;
                        }
                        case 1:
                            // The button labelled OK is registered as the negative button and runs
                            // the delete; the one labelled cancel only dismisses.
                            mConfirmDialog = new CustomDialog.Builder(CategoryActivity.this)
                                    .setTitle(R.string.goods_delete_title)
                                    .setMessage(R.string.goods_category_delete_message)
                                    .setNegativeButton(R.string.btn_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        delete(mList.get(adapterPosition));
                                    }).setPositiveButton(R.string.btn_cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).create();
                            mConfirmDialog.show();
                            break;
                    }
                    break;
            }
        }
    };

    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Refusing a move between different view types keeps a drag inside one kind of row;
            // returning false tells the recycler the move did not happen.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {

                return false;
            }
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // Swapping changes only the list order; each model's sort field keeps its old value
            // until sort() renumbers, which is what lets cancelSort restore the earlier order.
            Collections.swap(mList, fromPosition, toPosition);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

        }
    };

    private View.OnClickListener mOnClickListener = (View v) -> {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_add:
                // The new model is appended at the end, the count label is refreshed, and
                // setViewStatus swaps the empty view for the list and shows the sort button once
                // the first category exists.
                mCategoryDialog.show((model) -> {
                    mList.add(model);
                    mBinding.textCategoryCount.setText(getResources().getString(R.string.goods_category_count, "" + mList.size()));
                    mAdapter.notifyDataSetChanged();
                    setViewStatus();
                });
                break;
            // Cancel leaves drag mode without uploading and restores the normal header buttons;
            // the rows are then reordered by their stored sort values, e.g. A,B,C with sort 1,2,3
            // dragged into B,A,C go back to A,B,C.
            case R.id.image_cancel:
                mBinding.imageCancel.setVisibility(View.GONE);
                mBinding.imageAdd.setVisibility(View.VISIBLE);
                mBinding.imageSort.setImageResource(R.drawable.ic_category_more);
                mCategoryBinder.setDraggable(false);
                // Refresh is disabled while dragging and re-enabled here so a pull cannot reload
                // the list mid-reorder.
                mBinding.refresh.setEnableRefresh(true);
                mAdapter.notifyDataSetChanged();
                cancelSort();
                break;
            case R.id.image_sort:
                // Because this toggles, a second tap finishes sorting: the flag becomes false and
                // the else branch uploads the new order through sort().
                mCategoryBinder.setDraggable(!mCategoryBinder.getDraggable());
                if (mCategoryBinder.getDraggable()) {
                    mBinding.refresh.setEnableRefresh(false);
                    mBinding.imageCancel.setVisibility(View.VISIBLE);
                    mBinding.imageAdd.setVisibility(View.GONE);
                } else {
                    mBinding.refresh.setEnableRefresh(true);
                    mBinding.imageCancel.setVisibility(View.GONE);
                    mBinding.imageAdd.setVisibility(View.VISIBLE);
                    sort();
                }
                mBinding.imageSort.setImageResource(mCategoryBinder.getDraggable() ? R.drawable.ic_sort_complete : R.drawable.ic_category_more);
                // A full notify makes every visible row rebind with the binder's new drag state.
                mAdapter.notifyDataSetChanged();
                break;
        }
    };

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, CategoryActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cate_category);
        init();
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    private void init() {
        mList = new ArrayList<>();
        // The adapter holds mList itself, so later list changes only need a notify call.
        mAdapter = new MultiTypeAdapter(mList);
        // The dialog gets the store id read at this moment.
        mCategoryDialog = new CategoryDialogView(this, mBinding.storeInfo.getStoreInfo().id);
        mCategoryBinder = new CateCategoryBinder(this, mBinding.recycler, CateCategoryBinder.CountMode.ALL);
        mAdapter.register(CategoryModel.class, mCategoryBinder);
        mBinding.recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mBinding.recycler.setOnItemMoveListener(onItemMoveListener);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refresh.setEnableRefresh(true);
        mBinding.refresh.setEnableLoadmore(false);
        // Each pull, and each autoRefresh call, ends in getCategories.
        mBinding.refresh.setOnRefreshListener(refreshLayout -> {
            getCategories();
        });
        mBinding.setClick(mOnClickListener);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.fakeStatusBar, null);
        // Registered before the first load so a store change is received; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Must follow setOnRefreshListener, since the initial load runs through that listener.
        mBinding.refresh.autoRefresh();
        mBinding.recycler.setLongPressDragEnabled(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views; getCategories reads the id from the header
     * on each call, so the reload fetches the new store's categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStore(StoreInfoModel storeInfoModel) {
        mBinding.storeInfo.updateStore(storeInfoModel);
        mBinding.refresh.autoRefresh();
    }

    private void getCategories() {
        // Clears any empty state left by an earlier load before the request runs.
        mBinding.stateLayout.showContent();
        addSubscribe(CategoryModel.list(mBinding.storeInfo.getStoreInfo().id, new Subscriber<HttpResult<List<CategoryModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only stops the spinner and keeps the list already shown.
                mBinding.refresh.finishRefresh();
            }

            @Override
            public void onNext(HttpResult<List<CategoryModel>> listHttpResult) {
                mBinding.refresh.finishRefresh();
                // Only an OK response replaces the list; any other code shows the server message
                // and leaves the list unchanged.
                if (listHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mList.clear();
                    mList.addAll(listHttpResult.getData());
                    mAdapter.notifyDataSetChanged();
                    setViewStatus();
                } else {
                    T.showError(CategoryActivity.this, listHttpResult.getMsg());
                }

                // Set on every response, so after a non-OK code the label still shows the old
                // list's size.
                mBinding.textCategoryCount.setText(getResources().getString(R.string.goods_category_count, "" + mList.size()));
            }
        }));
    }

    /**
     * Marks the model deleted and sends it through the edit call rather than a separate delete
     * request.
     */
    private void delete(CategoryModel model) {
        model.isDelete = true;
        addSubscribe(CategoryModel.edit(mBinding.storeInfo.getStoreInfo().id, model, new Subscriber<HttpResult<CategoryModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The flag is set back to false only when the request itself fails.
                model.isDelete = false;
                T.showError(CategoryActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(HttpResult<CategoryModel> categoryModelHttpResult) {
                if (categoryModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    // List.remove(Object) takes out the first entry equal to the swiped model,
                    // then the view state and count follow the new size.
                    mList.remove(model);
                    mAdapter.notifyDataSetChanged();
                    setViewStatus();
                    mBinding.textCategoryCount.setText(getResources().getString(R.string.goods_category_count, "" + mList.size()));
                } else {
                    T.showError(CategoryActivity.this, categoryModelHttpResult.getMsg());
                }
            }
        }));
    }

    /**
     * Numbers rows from 1 in their on-screen order and uploads the whole list, e.g. after a drag
     * to B,A,C the values become B=1, A=2, C=3; an empty list sends nothing.
     */
    private void sort() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).sort = i + 1;
            }
            addSubscribe(CategoryModel.sort(mList, new Subscriber<HttpResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    T.showShort(CategoryActivity.this, e.getMessage() != null ? e.getMessage() : e.toString());
                    // On an error, or on a non-OK code below, the list is reloaded, so the
                    // server's order replaces the dragged one.
                    mBinding.refresh.autoRefresh();
                }

                @Override
                public void onNext(HttpResult httpResult) {
                    if (httpResult.getCode() != APIs.StatusCode.STATUS_OK) {
                        T.showShort(CategoryActivity.this, httpResult.getMsg());
                        mBinding.refresh.autoRefresh();
                    }
                }
            }));

        }
    }

    /**
     * Hides the sort button when there is nothing to reorder and shows the empty view instead of
     * the list.
     */
    private void setViewStatus() {
        if (mList.size() <= 0) {
            mBinding.stateLayout.showEmpty();
            mBinding.imageSort.setVisibility(View.GONE);
        } else {
            mBinding.stateLayout.showContent();
            mBinding.imageSort.setVisibility(View.VISIBLE);
        }
    }

    private void cancelSort() {
        // Sorts ascending by each model's sort field; Collections.sort is stable, so models with
        // equal values keep their relative order.
        Collections.sort(mList, (o1, o2) -> o1.sort - o2.sort);
        mAdapter.notifyDataSetChanged();
    }

}
