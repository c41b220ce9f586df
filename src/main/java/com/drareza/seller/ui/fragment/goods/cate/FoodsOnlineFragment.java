/*
 * Shows categories with their counts and, for the selected category, the dishes the server returns
 * for status "1", with optional drag reordering. init, run from onViewCreated, binds both lists.
 * getCategories then loads the categories, picks the preset typeId or the first category for
 * getDishes, and posts the summed up and down counts as a DishCountEvent. Dish status, edit and
 * delete events either patch the counts and visible list or reload it, and count changes are
 * re-broadcast through calculationCount. A DishSortableEvent toggles drag mode: sort uploads the
 * new order, while cancelSort restores the order stored in each dish's sort field.
 */
package com.drareza.seller.ui.fragment.goods.cate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.HttpResult;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.CateCategoryListBinder;
import com.drareza.seller.adapter.goods.cate.CateDishListBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentCateOnlineFoodsBinding;
import com.drareza.seller.event.CateCategoryChanged;
import com.drareza.seller.event.DishCountEvent;
import com.drareza.seller.event.DishDeletedEvent;
import com.drareza.seller.event.DishEditedEvent;
import com.drareza.seller.event.DishSortableEvent;
import com.drareza.seller.event.DishStatusEvent;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.order.DishModel;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FoodsOnlineFragment extends BaseFragment {
    FragmentCateOnlineFoodsBinding mBinding;
    private List<CategoryModel> mCatList;
    /**
     * Backing list of mGoodsAdapter. Drag moves, sorting and event handlers all mutate this same
     * instance, so positions in it always match adapter positions.
     */
    private List<DishModel> mDishList;
    private MultiTypeAdapter mCategoryAdapter;
    private MultiTypeAdapter mGoodsAdapter;
    private CateCategoryListBinder mCatBinder;
    private CateDishListBinder mDishBinder;
    //串联类目的id
    private String mTypeId;
    private String shopId;
    private CustomDialog mConfirmDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_cate_online_foods, container, false);
        return mBinding.getRoot();
    }

    /**
     * init runs here rather than in onCreateView, so mBinding and its RecyclerViews exist before
     * adapters and the move listener are attached.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_online_foods;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        shopId = getArguments().getString("shopId");
        mTypeId = getArguments().getString("typeId");
        mCatList = new ArrayList<>();
        mDishList = new ArrayList<>();
        //全部类目
        mCategoryAdapter = new MultiTypeAdapter(mCatList);
        // A category tap loads its dishes and redraws the category rows so the binder's checked
        // item is shown.
        mCatBinder = new CateCategoryListBinder((model) -> {
            getDishes(model.id);
            mCategoryAdapter.notifyDataSetChanged();
        }, CateCategoryListBinder.CountMode.UP);
        mCatBinder.setTypeId(mTypeId);
        mCategoryAdapter.register(CategoryModel.class, mCatBinder);
        mBinding.recyclerCategory.setAdapter(mCategoryAdapter);
        mBinding.recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity()));

        //菜品列表
        mDishList = new ArrayList<>();
        mGoodsAdapter = new MultiTypeAdapter(mDishList);
        mDishBinder = new CateDishListBinder(mBinding.recyclerGoods, getContext());
        mGoodsAdapter.register(DishModel.class, mDishBinder);
        mBinding.recyclerGoods.setAdapter(mGoodsAdapter);
        mBinding.recyclerGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dragging rows reorders mDishList through onItemMoveListener. Long-press drag stays off
        // until dragableEvent enables it.
        mBinding.recyclerGoods.setOnItemMoveListener(onItemMoveListener);
        getCategories();
    }

    private void getCategories() {
        addSubscribe(
                CategoryModel.list(shopId, new Subscriber<HttpResult<List<CategoryModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<List<CategoryModel>> httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            mCatList.clear();
                            mCatList.addAll(httpResult.getData());
                            mCategoryAdapter.notifyDataSetChanged();
                            // With no preset type, the first category is loaded. The count
                            // broadcast runs right after, from the freshly loaded categories,
                            // without waiting for the dish request.
                            if (TextUtils.isEmpty(mTypeId) && mCatList.size() > 0) {
                                getDishes(mCatList.get(0).id);
                            } else {
                                getDishes(mTypeId);
                            }
                            calculationCount();
                        }
                    }
                })
        );
    }

    /**
     * Sums the per-category counts and broadcasts the totals. For example, categories with up/down
     * of 2/1 and 3/0 post DishCountEvent(5, 1). A dish listed in several categories is counted
     * once per category.
     */
    private void calculationCount() {
        int up = 0;
        int down = 0;
        for (CategoryModel model : mCatList) {
            up += model.upCount;
            down += model.downCount;
        }
        EventBus.getDefault().post(new DishCountEvent(up, down));
    }

    /**
     * Stores typeId as the current category before the request, so sort() and later reloads use
     * it. Only a STATUS_OK reply replaces the list; other codes and errors are ignored.
     */
    private void getDishes(String typeId) {
        mTypeId = typeId;
        addSubscribe(
                DishModel.byStatus(shopId, "1", typeId, new Subscriber<HttpResult<List<DishModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<List<DishModel>> httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            mDishList.clear();
                            mDishList.addAll(httpResult.getData());
                            if (mDishList.size() <= 0) {
                                mBinding.stateLayout.showEmpty();
                            } else {
                                mBinding.stateLayout.showContent();
                            }
                            // The posted flag is true only with two or more dishes. For example, 2
                            // dishes gives true and 1 gives false.
                            EventBus.getDefault().post(new CateCategoryChanged(mDishList.size() > 1));
                            mGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    /**
     * Decrements upCount on the first category in mCatList order whose id appears in the dish's
     * "|"-separated types, then stops. Any other categories the dish belongs to keep their counts.
     */
    private void updateCategory(DishModel model) {
        for (CategoryModel dish : mCatList) {
            if (Arrays.asList(model.types.split("\\|")).contains(dish.id)) {
                dish.upCount--;
                mCategoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Adjusts only the first matching category in mCatList order, because of the break, and moves
     * one unit between its upCount and downCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishStatus(DishStatusEvent event) {
        for (CategoryModel model : mCatList) {
            if (Arrays.asList(event.model.types.split("\\|")).contains(model.id)) {
                if (event.model.status == 1) {
                    model.upCount++;
                    model.downCount--;
                    // A dish that goes on sale is appended only if the checked category is in its
                    // types. Otherwise it stays out of the visible list, which holds one
                    // category's dishes.
                    if (Arrays.asList(event.model.types.split("\\|")).contains(mCatBinder.getChecked().id)) {
                        mDishList.add(event.model);
                        mBinding.stateLayout.showContent();
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    //从在售移动到下架
                    model.upCount--;
                    model.downCount++;
                    // Removal happens whatever category is checked; List.remove matches on the
                    // model's equals and does nothing if the dish is absent.
                    mDishList.remove(event.model);
                    mGoodsAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        mCategoryAdapter.notifyDataSetChanged();
        calculationCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishEdited(DishEditedEvent event) {
        // Edits may change any field, so the current category is reloaded from the server. The
        // fallback to the first category matches getCategories.
        if (TextUtils.isEmpty(mTypeId) && mCatList.size() > 0) {
            getDishes(mCatList.get(0).id);
        } else {
            getDishes(mTypeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishDeleted(DishDeletedEvent event) {
        // The dish is dropped from the visible list, its first matching category's upCount is
        // lowered, and the new totals are broadcast.
        mDishList.remove(event.model);
        mGoodsAdapter.notifyDataSetChanged();
        updateCategory(event.model);
        calculationCount();
        if (mDishList.size() <= 0) {
            mBinding.stateLayout.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dragableEvent(DishSortableEvent event) {
        // Drag mode is flipped regardless of event.sort, so each event toggles it. event.sort only
        // decides whether the current order is saved or discarded.
        mDishBinder.setDraggable(!mDishBinder.getDraggable());
        mBinding.recyclerGoods.setLongPressDragEnabled(mDishBinder.getDraggable());
        if (event.sort) {
            sort();
        } else {
            cancelSort();
        }
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void sort() {
        // Each dish's sort is set to its current index and sent with the type, dish and shop ids.
        // For example, dragging [A, B, C] into [C, A, B] sends C=0, A=1, B=2. All entries share
        // mTypeId, so the order applies within the current category.
        List<Object> body = new ArrayList<>();
        for (int i = 0; i < mDishList.size(); i++) {
            mDishList.get(i).sort = i;
            Map<String, String> item = new HashMap<>();
            item.put("sort", i + "");
            item.put("typeId", mTypeId);
            item.put("dishesId", mDishList.get(i).id + "");
            item.put("shopId", shopId);
            body.add(item);
        }
        addSubscribe(
                DishModel.sort(body, new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the message, or the exception text when there is
                        // none, is shown and the list is reloaded from the server to show its
                        // stored order.
                        T.showError(getActivity(), e.getMessage() != null ? e.getMessage() : e.toString());
                        getDishes(mTypeId);
                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            mGoodsAdapter.notifyDataSetChanged();
                        } else {
                            // A non-OK reply only shows the server message; the local sort values
                            // assigned above are kept.
                            T.showError(getActivity(), httpResult.getMsg());
                        }
                    }
                })
        );
    }

    private void cancelSort() {
        // Ascending by the stored sort field, which undoes any drags since the last load or save.
        // Dishes with equal sort values keep their relative order.
        Collections.sort(mDishList, (o1, o2) -> o1.sort - o2.sort);
        mGoodsAdapter.notifyDataSetChanged();
    }

    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Rows of different view types are never swapped; returning false refuses the move.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                return false;
            }

            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();

            // The backing list is swapped before notifying, so the adapter redraws from data that
            // already matches the new positions.
            Collections.swap(mDishList, fromPosition, toPosition);
            mGoodsAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };
}
