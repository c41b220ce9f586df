/*
 * Form for adding a dish or editing one: a null "dish" extra starts a new dish, while a dish with
 * an id switches the titles and is submitted as an edit. Setup loads the store's categories and,
 * for dishes with SKUs, the dish detail, whose spec list without deleted specs replaces the local
 * one. The add button validates the form and uploads only images not yet on the image host. Then,
 * unless the progress dialog was cancelled, it copies the fields into the dish and sends add or
 * edit; success posts an added or edited event and closes the screen. Spec edits arrive as an
 * EditSkuEvent, and both back paths ask before leaving.
 */
package com.drareza.seller.ui.activity.goods.cate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.AndroidBug5497Workaround;
import com.base.library.utils.MaxValueInputFilter;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.common.MultiImageSelectAdapter;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityCateNewDishBinding;
import com.drareza.seller.event.DishAddedEvent;
import com.drareza.seller.event.DishEditedEvent;
import com.drareza.seller.event.EditSkuEvent;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.oss.QiNiuUploaderV2;
import com.drareza.seller.ui.view.cate.CategorySelectDialogView;
import com.drareza.seller.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class NewDishActivity extends BaseFragmentActivity {
    private Context mContext = this;
    /**
     * Request code that onActivityResult treats as the album result, whose chosen paths come under
     * "select_result".
     */
    private final int REQ_ALBUM = 1;
    private ProgressDialog mProgressDialog;
    /**
     * Set when the progress dialog is cancelled and reset by each upload. The upload callback then
     * skips submit().
     */
    private boolean isCancel = false;

    /**
     * Local image paths picked for the current upload, kept from upload() until the uploader
     * callback.
     */
    private List<String> mFilter;
    /**
     * Image paths shown in the grid; hosted URLs and local paths sit side by side, and upload()
     * tells them apart by the APIs.IMG_HOST prefix.
     */
    private ArrayList<String> mList;
    /**
     * Passed to the category dialog at construction and refilled in place by getCategories, which
     * also hands the new data to the dialog through setList.
     */
    private List<CategoryModel> mCategories;
    private MultiTypeAdapter mSkuAdapter;//选择sku
    private AndroidBug5497Workaround mAndroidBug5497Workaround ;
    private CategorySelectDialogView mCategoryDialog;

    private CustomDialog.Builder mBuilder;

    private ActivityCateNewDishBinding mBinding;
    private MultiImageSelectAdapter mAdapter;

    private DishModel mDish;


    /**
     * Set once an EditSkuEvent arrives; while false, submit() sends an empty spec list for a dish
     * with SKUs instead of the one loaded by getData.
     */
    private boolean isEditedSku;

    /**
     * One listener for every view bound through the layout's click variable; the form uploads only
     * after validate() passes, and the back arrow opens the same confirm dialog as the back key.
     */
    private View.OnClickListener mOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.linear_category:
                mCategoryDialog.show();
                break;
            case R.id.linear_edit_spec:
                NewSkuActivity.start(this,mDish);
                break;
            case R.id.button_add:
                if (validate()) {
                    upload();
                }
                break;
            case R.id.action_bar_image_left:
                DialogSetting();
                break;
        }
    };

    /**
     * dish may be null for a new dish; the extra is still put, and init() turns a null value into
     * a new empty DishModel.
     */
    public static void start(Activity activity, @Nullable DishModel dish) {
        Intent intent = new Intent();
        intent.setClass(activity, NewDishActivity.class);
        intent.putExtra("dish", dish);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cate_new_dish);
        init();
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    private void init() {
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.fakeStatusBar, mBinding.fakeNavigationBar);
        mBuilder = new CustomDialog.Builder(mContext);
        mAndroidBug5497Workaround = AndroidBug5497Workaround.assistActivity(this);
        // Hides the add button while the soft keyboard is up and shows it again when the keyboard
        // closes.
        mAndroidBug5497Workaround.setOnKeyBoardListener(isShow -> {
            if (isShow){
                mBinding.buttonAdd.setVisibility(View.GONE);
            }else {
                mBinding.buttonAdd.setVisibility(View.VISIBLE);
            }
        });
        mList = new ArrayList<>();
        mCategories = new ArrayList<>();
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MultiImageSelectAdapter(this, mList, 1f);
        // Removing a picture also removes the attachment at the same index, so the grid list and
        // mDish.attaches are kept in the same order.
        mAdapter.setOnDeleteListener(index -> mDish.attaches.remove(index));
        mBinding.recycler.setAdapter(mAdapter);
        mDish = getIntent().getExtras().getSerializable("dish") == null ? new DishModel() :
                (DishModel) getIntent().getExtras().getSerializable("dish");
        // A dish without an id is new; the same check in submit() picks add over edit and, in the
        // reply, the event type.
        if (mDish.id == null) {
            mTextTitle.setText(R.string.goods_dish_add_title);
            mBinding.buttonAdd.setText(R.string.goods_add_button);
        } else {
            mTextTitle.setText(R.string.goods_dish_edit_title);
            mBinding.buttonAdd.setText(R.string.goods_edit_button);
        }
        mList.addAll(mDish.getImages());
        mBinding.setModel(mDish);
        mBinding.setClick(mOnClickListener);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.requesting));
        mProgressDialog.setOnCancelListener(dialog -> isCancel = true);
        mCategoryDialog = new CategorySelectDialogView(this, mCategories, mDish.types);
        // Rebuilds types from the chosen categories as ids each followed by "|", so ids 3 and 7
        // give "3|7|"; an empty choice leaves "" and bindCategory then shows nothing.
        mCategoryDialog.setOnDismissListener(list -> {
            mDish.types = "";
            for (int i = 0; i < list.size(); i++) {
                mDish.types += list.get(i).id + "|";
            }
            bindCategory();
        });
        // Caps both price fields at 999999.0 as the user types.
        mBinding.editPrice.setFilters(new InputFilter[]{new MaxValueInputFilter(999999.0)});
        mBinding.editOprice.setFilters(new InputFilter[]{new MaxValueInputFilter(999999.0)});
        getCategories();
        // The click listener runs after the box has toggled, so this branch handles unchecking;
        // posting waits for the layout to update, then scrolls to the bottom and scrolls once more
        // if the offset is not yet content height minus view height.
        mBinding.support.setOnClickListener(v -> {
            if (!mBinding.support.isChecked()){
                new Handler().post(() -> {
                    mBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    View childView = mBinding.scrollView.getChildAt(0);
                    if (mBinding.scrollView.getScrollY() != childView.getHeight()- mBinding.scrollView.getHeight()) {
                        mBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        // Only dishes with SKUs fetch the detail; the empty list made here lets getData clear and
        // refill it in place.
        if (mDish.hasSku){
            if (mDish.dishesSpecList == null){
                mDish.dishesSpecList = new ArrayList<>();
            }
            getData();
        }
    }

    private void getData() {
        addSubscribe(DishModel.detail(mDish.id, new Subscriber<HttpResult<DishModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
            }

            @Override
            public void onNext(HttpResult<DishModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // Refills the spec list in place, keeping only specs not marked deleted, and
                    // rebinds so the layout shows them; errors are only logged.
                    mDish.dishesSpecList.clear();
                    mDish.dishesSpecList.addAll(ListUtils.filter(result.getData().dishesSpecList, specModel -> !specModel.isDelete));
                    mBinding.setModel(mDish);
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQ_ALBUM:
                // The picked paths replace the whole grid, not just add to it.
                if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("select_result") != null){
                    List<String> path = data.getStringArrayListExtra("select_result");
                    mList.clear();
                    mList.addAll(path);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    public void getCategories() {
        // Failures and non-OK codes change nothing, leaving the dialog and category text as they
        // were.
        addSubscribe(CategoryModel.list(SellerApplication.getInstance().getStore().info.id, new Subscriber<HttpResult<List<CategoryModel>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult<List<CategoryModel>> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mCategories.clear();
                    mCategories.addAll(result.getData());
                    mCategoryDialog.setList(result.getData());
                    bindCategory();
                }
            }
        }));
    }

    /**
     * Shows the names of the categories whose id is one of the "|"-separated ids in mDish.types,
     * joined by commas. The trailing comma is cut, so "Drinks,Snacks," becomes "Drinks,Snacks".
     * With no types or no categories the text stays empty, and validate() then rejects the form.
     */
    private void bindCategory() {
        String textCategory = "";
        mBinding.textCategory.setText(textCategory);
        if (mCategories != null && mCategories.size() > 0) {
            for (int i = 0; i < mCategories.size(); i++) {
                CategoryModel model = mCategories.get(i);
                if (TextUtils.isEmpty(mDish.types)){
                    return;
                }
                // Splits on a literal "|", escaped because split takes a regex; Java drops
                // trailing empty parts, so "3|7|" gives [3, 7].
                if (Arrays.asList(mDish.types.split("\\|")).contains(model.id)) {
                    textCategory += model.name + ",";
                }
            }
            if (!textCategory.isEmpty()) {
                mBinding.textCategory.setText(textCategory.substring(0, textCategory.length() - 1));
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one message: name,
     * English name, category text, then the price for plain dishes or the spec list for dishes
     * with SKUs, where only a null list fails and an empty one passes.
     */
    private boolean validate() {
        boolean isValidate = true;
        if (TextUtils.isEmpty(mBinding.editName.getText())) {
            T.showError(this, R.string.goods_add_name_hint);
            isValidate = false;
        } else if (TextUtils.isEmpty(mBinding.editNameEng.getText())) {
            T.showError(this, R.string.goods_add_name_eng_hint);
            isValidate = false;
        } else if (TextUtils.isEmpty(mBinding.textCategory.getText())) {
            T.showError(this, R.string.goods_add_category_hint);
            isValidate = false;
        }
        else {
            if (!mDish.hasSku){
                if (TextUtils.isEmpty(mBinding.editPrice.getText())) {
                    T.showError(this, R.string.goods_add_price_hint);
                    isValidate = false;
                }
            }else {
                if (mDish.dishesSpecList == null){
                    T.showShort(this,getString(R.string.select_sku_spec_hint_v4));
                    isValidate = false;
                }
            }
        }
        return isValidate;
    }

    private void upload() {
        isCancel = false;
        // The dialog stays up until submit gets a reply or the user cancels it.
        mProgressDialog.show();
        // Images already hosted remotely are not uploaded again
        mFilter = ListUtils.filter(mList, s -> !s.startsWith(APIs.IMG_HOST));
        // Only attachments shown as hosted images stay: those that an earlier upload added for a
        // cancelled or refused save go, as their pictures are uploaded again below.
        mDish.attaches = ListUtils.filter(mDish.attaches, a -> mList.contains(a.getUrl()));
        // Uploaded results are appended to mDish.attaches. Submitting waits for this callback and
        // is skipped if the progress dialog was cancelled during this upload.
        QiNiuUploaderV2.getInstance().upload(this, "dish", mFilter, models -> {
            mDish.attaches.addAll(models);
            if (!isCancel) {
                submit();
            }
        });
    }

    private void submit() {
        // Appending "" turns each Editable into a String, so an empty field becomes "".
        mDish.name = mBinding.editName.getText() + "";
        mDish.nameEng = mBinding.editNameEng.getText() + "";
        mDish.desc = mBinding.editDec.getText() + "";
        mDish.descEng = mBinding.editDecEng.getText() + "";
        mDish.shopId = SellerApplication.getInstance().getStore().info.id + "";
        // Prices are parsed only for dishes without SKUs, and an empty field leaves the price the
        // dish already had.
        if (!mDish.hasSku) {
            if (!TextUtils.isEmpty(mBinding.editOprice.getText())) {
                mDish.oprice = Double.parseDouble(mBinding.editOprice.getText() + "");
            }
            if (!TextUtils.isEmpty(mBinding.editPrice.getText())) {
                mDish.price = Double.parseDouble(mBinding.editPrice.getText() + "");
            }
        }else if (!isEditedSku){
                mDish.dishesSpecList = new ArrayList<>();
        }

        Subscriber<HttpResult<DishModel>> subscriber = new Subscriber<HttpResult<DishModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only the dialog closes; the form stays open for another try,
                // and the uploaded attachments remain on mDish.
                mProgressDialog.dismiss();
            }

            @Override
            public void onNext(HttpResult<DishModel> result) {
                mProgressDialog.dismiss();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // The id is checked on the local dish, not the reply, so a dish that had no id
                    // posts DishAddedEvent carrying the saved dish from the server.
                    if (NewDishActivity.this.mDish.id == null) {
                        EventBus.getDefault().post(new DishAddedEvent(result.getData()));
                    } else {
                        EventBus.getDefault().post(new DishEditedEvent(result.getData()));
                    }
                    finish();
                } else {
                    T.showError(NewDishActivity.this, result.getMsg());
                }
            }
        };

        if (mDish.id == null) {
            addSubscribe(DishModel.add(mDish, subscriber));
        } else {
            addSubscribe(DishModel.edit(mDish, subscriber));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so EditSku receives events only while this screen
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the binding is updated directly; the flag makes submit()
     * send this spec list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditSku(EditSkuEvent editSkuEvent) {
        mDish.dishesSpecList = editSkuEvent.mDishesSpecList;
        isEditedSku = true;
        mBinding.setModel(mDish);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The key is consumed here so the dialog decides whether the screen closes.
            case KeyEvent.KEYCODE_BACK:
                DialogSetting();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds a new confirm dialog from the shared builder on each call; OK closes the screen
     * without saving, Cancel only closes the dialog.
     */
    private void DialogSetting() {
        String msg = getString(R.string.new_sku_dialogMessage);

        mBuilder.setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.btn_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                NewDishActivity.this.finish();
                            }
                        }
                )
                .setNegativeButton(getResources().getString(R.string.btn_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }
                ).create().show();
    }
}
