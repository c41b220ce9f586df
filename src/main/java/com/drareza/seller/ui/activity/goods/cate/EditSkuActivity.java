/*
 * Shows the SKUs of one dish, passed in the launching Intent under "dish", as a list. Creation
 * sets up the bars and list, then asks the server for the dish's SKUs. A successful reply replaces
 * the held dish, refills the list, sorts each SKU's spec values by the position of their spec in
 * the dish's spec list, and shows either the list or the empty state. A failed call or a non-OK
 * code shows the error state, and tapping it runs the same request again.
 */
package com.drareza.seller.ui.activity.goods.cate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.L;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.AndroidBug5497Workaround;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.EditSkuViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityEditSkuBinding;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.utils.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class EditSkuActivity extends BaseFragmentActivity implements MultiStateLayout.onErrorClickListener {
    private Context mContext = this;
    private ActivityEditSkuBinding mBinding;
    private DishModel mDish;
    /**
     * The adapter is built on this same list, so reloads clear and refill it in place rather than
     * assigning a new one.
     */
    private ArrayList<SkuModel> mList;
    private MultiTypeAdapter mAdapter;

    /**
     * The dish travels as an Intent extra under "dish", which initView reads back with the same
     * key.
     */
    public static void start(Activity activity, DishModel dish) {
        Intent intent = new Intent();
        intent.setClass(activity, EditSkuActivity.class);
        intent.putExtra("dish", dish);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_sku);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
    }

    private void initView() {
        // Before the reply, only the passed dish's name and id are used; the full dish from the
        // server replaces it in onNext.
        mDish = (DishModel) getIntent().getExtras().get("dish");
        mList = new ArrayList<>();
        mBinding.actionBarTextTitle.setText(mDish.getName());
        mBinding.stateLayout.setOnErrorClickListener(this);
        mAdapter = new MultiTypeAdapter(mList);
        mAdapter.register(SkuModel.class, new EditSkuViewBinder(mContext));
        mBinding.recyclerSku.setAdapter(mAdapter);
        mBinding.recyclerSku.addItemDecoration(new SpacesItemDecoration(0, 1, getResources().getColor(R.color.divider_color)));
        mBinding.recyclerSku.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
    }

    private void getData() {
        addSubscribe(SkuModel.skuList(mDish.id, new Subscriber<HttpResult<DishModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<DishModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // Replacing mDish before sorting matters: the comparator reads spec order from
                    // mDish.dishesSpecList, so the sort below follows the spec list of this reply.
                    mDish = result.getData();
                    mBinding.linearSkuTitle.setVisibility(View.VISIBLE);
                    mBinding.setDish(mDish);
                    mList.clear();
                    mList.addAll(result.getData().skuList);
                    if (mList.size() == 0) {
                        mBinding.stateLayout.showEmpty();
                    } else {
                        for (SkuModel skuModel : mList) {
                            // Sorts each SKU's own value list in place; with specs listed as
                            // [Size, Temperature], values [Hot, Large] become [Large, Hot].
                            Collections.sort(skuModel.specValueList, comparator);
                        }
                        mAdapter.notifyDataSetChanged();
                        mBinding.stateLayout.showContent();
                    }
                } else {
                    mBinding.stateLayout.showError();
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    /**
     * Orders spec values by their spec's index in the current dish's spec list; indexes 1 and 0
     * give 1 - 0 = 1, so the first value sorts after the second.
     */
    Comparator<SpecModel.SpecValuesModel> comparator = new Comparator<SpecModel.SpecValuesModel>() {
        @Override
        public int compare(SpecModel.SpecValuesModel s1, SpecModel.SpecValuesModel s2) {
        return getOrder(mDish.dishesSpecList, s1) - getOrder(mDish.dishesSpecList, s2);
            }
    };
    /**
     * Linear search for the spec whose id equals the value's dishSpecId; a value with no matching
     * spec gets 0 and so sorts together with values of the first spec.
     */
    public int getOrder(List<SpecModel> dishesSpecList, SpecModel.SpecValuesModel specValuesModel) {
        for (int i = 0; i < dishesSpecList.size(); i++) {
            if (dishesSpecList.get(i).id.equals(specValuesModel.dishSpecId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getBarTitle() {
        return "";
    }

    /**
     * Tapping the error state repeats the request with the dish id already held.
     */
    @Override
    public void onErrorClick() {
        getData();
    }
}
