/*
 * Lets a seller choose which specifications a dish uses, tick values for each one and give every
 * ticked value a price, then sends the result back over EventBus. Setup reads the dish from the
 * intent and loads the spec catalog with getSpec. When no spec of the dish carries used values
 * yet, it reloads the dish with getData. Both routes end in initSpecValue, which builds the list
 * of specs with their values. The catalog popup and the row binders report changes through events,
 * which edit mDish.dishesSpecList and mSpecModelList in place. Saving validates the specs, posts
 * EditSkuEvent and closes, while leaving asks for confirmation first.
 */
package com.drareza.seller.ui.activity.goods.cate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.AndroidBug5497Workaround;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.adapter.goods.cate.DishesSpecViewBinder;
import com.drareza.seller.adapter.goods.cate.SelectedSpecViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityCateNewSkuBinding;
import com.drareza.seller.event.AddSpecEvent;
import com.drareza.seller.event.AddSpecValueEvent;
import com.drareza.seller.event.ClearSkuListEvent;
import com.drareza.seller.event.DeleteSpecEvent;
import com.drareza.seller.event.DeleteSpecValueEvent;
import com.drareza.seller.event.DishSkuDeleteEvent;
import com.drareza.seller.event.EditSkuEvent;
import com.drareza.seller.event.GetSpecListEvent;
import com.drareza.seller.event.SelectSpecEvent;
import com.drareza.seller.event.SelectSpecValueV2Event;
import com.drareza.seller.model.common.ListModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.cate.SelectSpecPopupWindow;
import com.drareza.seller.ui.view.common.CommonPopupWindow;
import com.drareza.seller.utils.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class NewSkuActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Context mContext = this;
    private MultiTypeAdapter mAdapter;
    private MultiTypeAdapter mSpecAdapter;
    private DishModel mDish;
    /**
     * Spec catalog shown in the popup. After a successful load, its last element is a
     * SpecModel(true) placeholder, and addSpec keeps that placeholder at the end.
     */
    private List<SpecModel> mSpecModelList;
    private List<SkuModel> mSkuModels;
    private List<SpecModel> mCheckedList;
    private AndroidBug5497Workaround mAndroidBug5497Workaround;
    private SelectSpecPopupWindow mSelectSpecPopupWindow;
    private CustomDialog.Builder mBuilder;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLayout;
    private DishesSpecViewBinder mDishesSpecViewBinder;
    private ArrayList<SkuModel> mSkuModelArrayList;
    /**
     * Rebuilt from scratch on every checkAddSku call from the SKUs that are valid at that moment.
     */
    private HashSet<List<SpecModel.SpecValuesModel>> mSet;
    private Set<List<String>> specIdsSet;
    /**
     * SKUs from mDish.skuList that passed isVailSku on the latest checkAddSku call.
     */
    private List<SkuModel> vailSku;

    private ActivityCateNewSkuBinding mBinding;


    /**
     * Opens this screen for the given dish, which is passed as a serializable extra under "dish".
     * The caller gets the edited specs through EditSkuEvent, not through an activity result.
     */
    public static void start(Activity activity, @Nullable DishModel dish) {
        Intent intent = new Intent();
        intent.setClass(activity, NewSkuActivity.class);
        intent.putExtra("dish", dish);
        ActivityCompat.startActivity(activity, intent, null);
    }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cate_new_sku);
          mBinding.setClick(this);

          StatusBarUtil.initStatus(getWindow());
          StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
          // Kept as a field so initView can attach a keyboard visibility listener to it.
          mAndroidBug5497Workaround = AndroidBug5497Workaround.assistActivity(this);
          initView();

    }

    @Override
    public String getBarTitle() {
        return getString(R.string.edit_sku_spec);
    }

    private void initView() {
        mBuilder = new CustomDialog.Builder(mContext);
        //软键盘
        mAndroidBug5497Workaround.setOnKeyBoardListener(isShow -> {
            if (isShow) {
                mBinding.buttonAdd.setVisibility(View.GONE);
            } else {
                mBinding.buttonAdd.setVisibility(View.VISIBLE);
            }
        });
        // A null "dish", which start() allows, yields a new DishModel, as NewDishActivity does.
        mDish = getIntent().getSerializableExtra("dish") == null ? new DishModel() :
                (DishModel) getIntent().getSerializableExtra("dish");
        mSpecModelList = new ArrayList<>();

        if (mDish.dishesSpecList  == null) {
            mDish.dishesSpecList = new ArrayList<>();
        }
        // Specs flagged isDelete are dropped here, before any adapter is built on the list.
        mDish.dishesSpecList = ListUtils.filter(mDish.dishesSpecList, specModel -> !specModel.isDelete);

        // mAdapter holds this very list object, so later code refills the list in place instead of
        // assigning a new one.
        mAdapter = new MultiTypeAdapter(mDish.dishesSpecList );
        mGridLayoutManager = new GridLayoutManager(mContext, 5);
        mBinding.recyclerSkuSpec.setLayoutManager(mGridLayoutManager);
        // Every item takes one of the five columns, so selected specs lay out five per row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
        mGridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        mAdapter.register(SpecModel.class, new SelectedSpecViewBinder(mContext));
        // No adapter is attached yet; getSpec or getData attaches them once data has arrived.
        getSpec();
    }

    /**
     * Loads the dish from the server and replaces its specs with the non-deleted ones returned.
     * Whatever the outcome, the adapter is attached and initSpecValue runs. On success the screen
     * is built from server data, and on an error or a non-OK code it is built from the intent's
     * specs.
     */
    private void getData() {
        addSubscribe(DishModel.detail(mDish.id, new Subscriber<HttpResult<DishModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
                mBinding.recyclerSkuSpec.setAdapter(mAdapter);
                initSpecValue();
            }

            @Override
            public void onNext(HttpResult<DishModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // The list is cleared and refilled, not reassigned, so mAdapter keeps seeing
                    // the list it wraps.
                    mDish.dishesSpecList.clear();
                    mDish.dishesSpecList.addAll(ListUtils.filter(result.getData().dishesSpecList , specModel -> !specModel.isDelete));
                    mBinding.recyclerSkuSpec.setAdapter(mAdapter);
                    initSpecValue();
                } else {
                    mBinding.recyclerSkuSpec.setAdapter(mAdapter);
                    initSpecValue();
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    /**
     * Loads the spec catalog and appends the placeholder to its end. On a non-OK code the error is
     * shown and no adapter is attached. A thrown error is only logged.
     */
    private void getSpec() {
        addSubscribe(SkuModel.getSpec(new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<ListModel<SpecModel>>() {

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
            }

            @Override
            public void onNext(HttpResult<ListModel<SpecModel>> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mSpecModelList.clear();
                    mSpecModelList.addAll(result.getData().dataList);
                    mSpecModelList.add(new SpecModel(true));
                    //没有二次编辑过或者编辑过里面规格值都没有选中,调另一个接口
                    if (ListUtils.filter(mDish.dishesSpecList , specModel -> !(specModel.usedSpecValues == null || specModel.usedSpecValues.size() == 0)).size() == 0) {
                        getData();
                    } else {
                        mBinding.recyclerSkuSpec.setAdapter(mAdapter);
                        initSpecValue();
                    }
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_image_left:
                DialogSetting();
                break;
            case R.id.button_add:
                if (isValid()) {
                    for (SpecModel specModel : mDish.dishesSpecList) {
                        // Each spec's values are replaced with only its used ones, so the posted
                        // event carries just the ticked values and their prices.
                        specModel.specValues = specModel.usedSpecValues;
                    }
                    EventBus.getDefault().post(new EditSkuEvent(mDish.dishesSpecList));
                    finish();
                }
                break;
            case R.id.linear_sku_spec:
                initPoPuWindows();
                break;

        }
    }

    /**
     * Checks specs in list order and stops at the first problem, scrolling recyclerSpec to that
     * spec. There must be at least one spec, each spec needs at least one used value, and every
     * used value needs a non-null price. For example, if the third spec has no used values, the
     * message is built with "3", its 1-based position.
     */
    private boolean isValid() {
        if (mDish.dishesSpecList.size() != 0) {
            for (int i = 0; i < mDish.dishesSpecList.size(); i++) {
                List<SpecModel.SpecValuesModel> usedSpecValues = mDish.dishesSpecList.get(i).usedSpecValues;
                if (usedSpecValues == null || usedSpecValues.size() == 0) {
                    T.showShort(mContext, getString(R.string.select_spec_value, "" + (i + 1)));
                    mBinding.recyclerSpec.smoothScrollToPosition(i);
                    return false;
                }
                for (int j = 0; j < usedSpecValues.size(); j++) {
                    if (usedSpecValues.get(j).price == null) {
                        mBinding.recyclerSpec.smoothScrollToPosition(i);
                        T.showShort(mContext, getString(R.string.input_spec_value_price, usedSpecValues.get(j).getName()));
                        return false;
                    }
                }
            }
        } else {
            T.showShort(this, getString(R.string.select_sku_spec_hint_v4));
            return false;
        }
        return true;
    }

    /**
     * 底部弹窗
     */
    private void initPoPuWindows() {
        // An empty catalog means getSpec has not succeeded yet. A timeout message is shown and the
        // load is retried instead of opening the popup.
        if (mSpecModelList.size() == 0) {
            T.showShort(mContext, mContext.getString(R.string.net_work_time_out));
            getSpec();
        } else {
            // Each catalog spec is marked checked, and takes the dish spec's values, when a dish
            // spec has the same id. When the dish has no specs, the existing checked flags are
            // left unchanged.
            if (mDish.dishesSpecList .size() != 0) {
                for (SpecModel specModel : mSpecModelList) {
                    specModel.isChecked = false;
                    for (SpecModel model : mDish.dishesSpecList ) {
                        if (model.id.equals(specModel.id)) {
                            specModel.isChecked = true;
                            specModel.specValues = model.specValues;
                            specModel.usedSpecValues = model.usedSpecValues;
                        }
                    }
                }
            }
            // A new popup is built on every open, over the current catalog and the dish spec list.
            mSelectSpecPopupWindow = new SelectSpecPopupWindow(mContext, mSpecModelList, mDish.dishesSpecList );
            CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.CENTER_HORI);
            mSelectSpecPopupWindow.showBashOfAnchor(mBinding.linearSkuSpec, layoutGravity, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so events posted while the screen is stopped
        // are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the live list, not a copy. Changes made through it show up in both adapters.
     */
    public List<SpecModel> getDishesSpecList() {
        return mDish.dishesSpecList ;
    }

    /**
     * Returns true when the given combination of values matches no valid SKU already on the dish;
     * this relies on HashSet.add returning false for an equal entry. Lists are compared element by
     * element with SpecValuesModel.equals, so the order of values counts. For example, an existing
     * SKU [Large, Hot] checked against [Large, Hot] gives false.
     */
    public boolean checkAddSku(List<SpecModel.SpecValuesModel> addSpecValueIds) {
        mSet = new HashSet<>();
        vailSku =ListUtils.filter(mDish.skuList, skuModel1 -> isVailSku(skuModel1));
        for (SkuModel skuModel : vailSku) {
            List<SpecModel.SpecValuesModel> specValueModels = new ArrayList<>();
            // The values are copied into a fresh ArrayList, so the set entry does not change if
            // the SKU's own list changes later.
            for (SpecModel.SpecValuesModel specValuesModel : skuModel.specValueList) {
                specValueModels.add(specValuesModel);
            }
            mSet.add(specValueModels);
        }
        return mSet.add(addSpecValueIds);
    }

    /**
     * A SKU is valid when the number of its spec values with a non-empty id equals the number of
     * dish specs. With two specs, values whose ids are "a" and "" give a count of 1, so that SKU
     * is left out.
     */
    public boolean isVailSku(SkuModel skuModel) {
        return (ListUtils.filter(skuModel.specValueList, specValuesModel -> !TextUtils.isEmpty(specValuesModel.id))).size() == mDish.dishesSpecList.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSpec(SelectSpecEvent selectSpecEvent) {
        // The list is replaced in place, so both adapters, which wrap it, see the new selection.
        mDish.dishesSpecList.clear();
        mDish.dishesSpecList.addAll(selectSpecEvent.mCheckedList);
        mSpecModelList.clear();
        mSpecModelList.addAll(selectSpecEvent.mList);
        mAdapter.notifyDataSetChanged();
        mSpecAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSpecValueV2Event(SelectSpecValueV2Event selectSpecEvent) {
        //选择规格值
        mSpecAdapter.notifyItemChanged(selectSpecEvent.mIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearSkuList(ClearSkuListEvent clearSkuListEvent) {
        mDish.skuList.clear();
        mSpecAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dishSkuDelete(DishSkuDeleteEvent dishSkuDeleteEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSpec(AddSpecEvent addSpecEvent) {
        // Removes the trailing placeholder, appends the new spec, then adds a fresh placeholder so
        // it stays last.
        mSpecModelList.remove(mSpecModelList.size() - 1);
        mSpecModelList.add(addSpecEvent.spec);
        mSpecModelList.add(new SpecModel(true));
        mSelectSpecPopupWindow.setList(mSpecModelList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSpecValue(AddSpecValueEvent addSpecEvent) {
        //添加规格值
        for (SpecModel specModel : mSpecModelList) {
            // The value goes to the catalog spec whose id equals its dishSpecId. The value list is
            // created when missing, and the loop stops at the first match, so a value with no
            // matching spec is dropped.
            if (addSpecEvent.specValue.dishSpecId.equals(specModel.id)) {

                if (specModel.specValues == null) {
                    specModel.specValues = new ArrayList<>();
                }
                specModel.specValues.add(addSpecEvent.specValue);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSpec(DeleteSpecEvent deleteSpecEvent) {
        // The spec is removed from the catalog by equals, then the popup is given the updated
        // list.
        mSpecModelList.remove(deleteSpecEvent.spec);
        mSelectSpecPopupWindow.setList(mSpecModelList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSpecValue(DeleteSpecValueEvent deleteSpecValueEvent) {
        //删除规格值
        for (SpecModel specModel : mSpecModelList) {
            if (deleteSpecValueEvent.specValue.dishSpecId.equals(specModel.id)) {
                // The value is removed from the first catalog spec with a matching id. If that
                // spec has no value list, nothing changes.
                if (specModel.specValues != null) { specModel.specValues.remove(deleteSpecValueEvent.specValue); }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSpecList(GetSpecListEvent getSpecListEvent) {
        // Reloads the catalog, which can call getData again and rebuild the spec list adapter.
        getSpec();
    }

    /**
     * Ticks each value in a spec's specValues that matches a used value by both id and ver, and
     * copies that used value's price. It then builds a fresh mSpecAdapter over the dish spec list
     * and attaches it to recyclerSpec. Each load path calls this, so every call replaces the
     * adapter built before.
     */
    private void initSpecValue() {
        for (SpecModel specModel : mDish.dishesSpecList) {
            if (specModel.usedSpecValues != null && specModel.usedSpecValues .size() != 0) {
                for (SpecModel.SpecValuesModel specValue : specModel.usedSpecValues) {
                    for (SpecModel.SpecValuesModel value : specModel.specValues) {
                        if (value.id.equals(specValue.id) && value.ver == specValue.ver) {
                            value.isChecked = true;
                            value.price = specValue.price;
                        }
                    }
                }
            }
        }

        mSpecAdapter = new MultiTypeAdapter(mDish.dishesSpecList);
        mDishesSpecViewBinder = new DishesSpecViewBinder(mContext);
        mSpecAdapter.register(SpecModel.class, mDishesSpecViewBinder);
        mLayout = new LinearLayoutManager(mContext);
        mBinding.recyclerSpec.setLayoutManager(mLayout);
        mBinding.recyclerSpec.setAdapter(mSpecAdapter);
        mBinding.recyclerSpec.setNestedScrollingEnabled(false);
    }


    /**
     * Orders spec values by the position of their owning spec in dishesSpecList. For example, with
     * specs [Size, Temperature], a Size value gets 0 and a Temperature value gets 1, so Size
     * values sort first.
     */
    Comparator<SpecModel.SpecValuesModel> comparator = new Comparator<SpecModel.SpecValuesModel>() {
        @Override
        public int compare(SpecModel.SpecValuesModel s1, SpecModel.SpecValuesModel s2) {
          return getOrder(mDish.dishesSpecList, s1) - getOrder(mDish.dishesSpecList, s2);
        }
    };

    /**
     * Returns the index of the spec whose id equals the value's dishSpecId. A value with no
     * matching spec gets 0, the same as a value of the first spec.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The key is consumed here so the dialog decides whether the screen closes.
            case KeyEvent.KEYCODE_BACK:
                DialogSetting();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving. OK closes without posting EditSkuEvent, so the edits are dropped, and
     * Cancel only dismisses the dialog. The builder made in initView is reused for each dialog.
     */
    private void DialogSetting() {
        String msg = getString(R.string.new_sku_dialogMessage);
        mBuilder.setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

}
