/*
 * Shows a two-pane screen: a category list and, for the selected category, the dishes the server
 * returns for status "0". init binds both RecyclerViews to adapters backed by mCatList and mList.
 * getCategories then loads the categories and chains into getOfflineDishes, using the preset
 * typeId or else the first category. Tapping a category reloads its dishes. EventBus events for
 * status changes, additions, edits and deletions either adjust each category's downCount and the
 * shown list in place or trigger a reload. Events arrive only between onStart and onStop, while
 * the fragment is registered.
 */
package com.drareza.seller.ui.fragment.goods.cate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.model.HttpResult;
import com.base.library.ui.fragment.BaseFragment;
import com.base.library.ui.view.CustomDialog;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.CateCategoryListBinder;
import com.drareza.seller.adapter.goods.cate.CateDishListBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.FragmentCateOfflineFoodsBinding;
import com.drareza.seller.event.DishAddedEvent;
import com.drareza.seller.event.DishDeletedEvent;
import com.drareza.seller.event.DishEditedEvent;
import com.drareza.seller.event.DishStatusEvent;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.order.DishModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FoodsOfflineFragment extends BaseFragment {

    private FragmentCateOfflineFoodsBinding mBinding;
    /**
     * Backing list of mAdapter. Every method changes it in place and then notifies the adapter, so
     * the adapter keeps seeing the same list object.
     */
    private List<DishModel> mList;
    private List<CategoryModel> mCatList;
    private MultiTypeAdapter mAdapter;
    private MultiTypeAdapter mCatAdapter;
    private String shopId;
    /**
     * Category whose dishes are shown. It starts from the "typeId" argument and is overwritten by
     * every getOfflineDishes call, so edits and additions reload the category the user last
     * picked.
     */
    private String mTypeId;
    private CustomDialog mConfirmDialog;
    private CateCategoryListBinder mCategoryBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cate_offline_foods, container, false);
        // init uses mBinding, so it has to run after inflation. It also reads getArguments(),
        // which must be non-null here.
        init();
        return mBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_offline_foods;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    private void init() {
        shopId = getArguments().getString("shopId");
        mCatList = new ArrayList<>();
        mList = new ArrayList<>();
        mTypeId = getArguments().getString("typeId");
        mAdapter = new MultiTypeAdapter(mList);
        mCatAdapter = new MultiTypeAdapter(mCatList);
        // A category tap loads that category's dishes by id and redraws the category rows so the
        // binder's checked item is shown.
        mCategoryBinder = new CateCategoryListBinder((model) -> {
            getOfflineDishes(model.id);
            mCatAdapter.notifyDataSetChanged();
        }, CateCategoryListBinder.CountMode.DOWN);
        mCategoryBinder.setTypeId(mTypeId);
        mCatAdapter.register(CategoryModel.class, mCategoryBinder);
        // The dish binder receives the dish RecyclerView itself, which exists only once the
        // binding has been inflated.
        mAdapter.register(DishModel.class, new CateDishListBinder(mBinding.recycler,getContext()));
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recyclerCategory.setAdapter(mCatAdapter);
        mBinding.recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        getCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores typeId as the current category before the request is sent, so later reloads target it
     * even if the request fails. On a STATUS_OK reply the list contents are replaced wholesale.
     * Other codes and errors leave the list and state layout unchanged.
     */
    public void getOfflineDishes(String typeId) {
        mTypeId = typeId;
        addSubscribe(DishModel.byStatus(shopId, "0", typeId, new Subscriber<HttpResult<List<DishModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<DishModel>> httpResult) {
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    mList.clear();
                    mList.addAll(httpResult.getData());
                    // A successful but empty reply switches the state layout to its empty view
                    // instead of showing a blank list.
                    if (mList.size() <= 0) {
                        mBinding.stateLayout.showEmpty();
                    } else {
                        mBinding.stateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        }));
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
                        // Category counts only change on success; a failed reply keeps the
                        // previous categories.
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            mList.clear();
                            mCatList.clear();
                            mCatList.addAll(httpResult.getData());
                            mCatAdapter.notifyDataSetChanged();
                            // With no preset type, the first category is loaded. For example, an
                            // empty typeId and categories [c1, c2] loads c1's dishes. If the
                            // category list is also empty, the (empty) mTypeId is passed through
                            // unchanged.
                            if (TextUtils.isEmpty(mTypeId) && mCatList.size() > 0) {
                                getOfflineDishes(mCatList.get(0).id);
                            } else {
                                getOfflineDishes(mTypeId);
                            }
                        }
                    }
                })
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishStatus(DishStatusEvent event) {
        // Status 1 means the dish left this list. The checked category's downCount drops by one,
        // and the dish is removed by List.remove, which matches on the model's equals.
        if (event.model.status == 1) {
            // types holds the dish's category ids separated by "|", for example "3|7". Only the
            // currently checked category is adjusted here; other categories listed in types keep
            // their counts.
            if (Arrays.asList(event.model.types.split("\\|")).contains(mCategoryBinder.getChecked().id)) {
                CategoryModel c = mCategoryBinder.getChecked();
                c.downCount--;
                mList.remove(event.model);
            }
        } else {
            // Any other status means the dish joined this list. It is appended and the content
            // view is shown only when it belongs to the checked category.
            if (Arrays.asList(event.model.types.split("\\|")).contains(mCategoryBinder.getChecked().id)) {
                CategoryModel c = mCategoryBinder.getChecked();
                c.downCount++;
                mList.add(event.model);
                mBinding.stateLayout.showContent();
            }
            mAdapter.notifyDataSetChanged();
        }
        mCatAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishEdited(DishEditedEvent event) {
        // An edit can change any dish field, so the current category is reloaded from the server
        // rather than patched locally. The fallback to the first category follows getCategories.
        if (TextUtils.isEmpty(mTypeId) && mCatList.size() > 0) {
            getOfflineDishes(mCatList.get(0).id);
        } else {
            getOfflineDishes(mTypeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishAdded(DishAddedEvent event) {
        // Unlike dishStatus, every category named in types is incremented. For example, types
        // "3|7" raises the downCount of both categories 3 and 7. The current list is then reloaded
        // to pick up the new dish.
        for (CategoryModel category : mCatList) {
            if (Arrays.asList(event.model.types.split("\\|")).contains(category.id)) {
                category.downCount++;
            }
        }
        mCatAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(mTypeId) && mCatList.size() > 0) {
            getOfflineDishes(mCatList.get(0).id);
        } else {
            getOfflineDishes(mTypeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishDeleted(DishDeletedEvent event) {
        // Each category named in the deleted dish's types loses one from downCount. The dish
        // leaves the shown list only when the checked category is among those types.
        for (CategoryModel dish : mCatList) {
            if (Arrays.asList(event.model.types.split("\\|")).contains(dish.id)) {
                dish.downCount--;
                if (Arrays.asList(event.model.types.split("\\|")).contains(mCategoryBinder.getChecked().id)) {
                    mList.remove(event.model);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mCatAdapter.notifyDataSetChanged();
        // Only the empty case is handled here; the content view is already showing when dishes
        // remain.
        if (mList.size() <= 0) {
            mBinding.stateLayout.showEmpty();
        }
    }

    private void updateCategory(DishModel model) {

    }
}
