/*
 * Loads one shop's details from the server, shows them in a data-bound form, and sends the edited
 * values back. The caller passes a StoreInfoModel through start(). onCreate and initView read it
 * and set up an empty business-hours list that the list adapter shares, then request the details.
 * On success, bindView fills the views and rebuilds the info's dict id list. The edit button
 * validates the form, uploads a newly picked logo if there is one, then calls modify, which copies
 * the form into mStoreModel.info, submits it, posts ShopChangedEvent and finishes. EventBus events
 * from the hour rows add, delete or change entries in the shared list, but only between onStart
 * and onStop.
 */
package com.drareza.seller.ui.activity.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.L;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.AndroidBug5497Workaround;
import com.base.library.utils.KeyboardUtils;
import com.base.library.utils.MaxValueInputFilter;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.adapter.shop.ShopBussinessViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityShopDetailBinding;
import com.drareza.seller.event.ShopChangedEvent;
import com.drareza.seller.event.ShopTimeDeleteEvent;
import com.drareza.seller.event.ShopWeekChangedEvent;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.oss.QiNiuUploaderV2;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.SoftKeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * The focus listener is attached only to the English notice field, and the error-click callback
 * retries the detail request from the error state.
 */
public class ShopDetailActivity extends BaseFragmentActivity implements View.OnFocusChangeListener, MultiStateLayout.onErrorClickListener {

    /**
     * Held as a Context but cast back to Activity in onClick, which works because it is always
     * this activity.
     */
    private Context mContext = this;
    /**
     * Local path of a logo picked in onActivityResult; when it is non-empty, the edit button
     * uploads it before calling modify.
     */
    private String shopLogo;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private final int REQ_ALBUM = 1;
    private ActivityShopDetailBinding mShopDetailBinding;
    /**
     * Comes from the intent extra; its businessHours list is the adapter's backing list and is the
     * one sent in modify.
     */
    private StoreInfoModel mStoreInfoModel;
    private MultiTypeAdapter mAdapter;
    /**
     * Stays null until the first successful load, and bindView, upload and modify all dereference
     * it.
     */
    private StoreModel mStoreModel;
    private ProgressDialog mProgressDialog;
    /**
     * Raised when the progress dialog is cancelled and reset on every edit click; only the upload
     * callback reads it.
     */
    private boolean isCancel = false;
    private EditText mEditText;
    private AndroidBug5497Workaround mAndroidBug5497Workaround;

    /**
     * The key "storeInfo" must match the one read in initView, and the model must be Serializable
     * because it is read back with getSerializableExtra.
     */
    public static void start(Activity activity, StoreInfoModel storeInfoModel) {

        Intent intent = new Intent();
        intent.putExtra("storeInfo", storeInfoModel);
        intent.setClass(activity, ShopDetailActivity.class);
        ActivityCompat.startActivity(activity, intent, null);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShopDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);

        // The returned helper is kept so initView can attach the keyboard show/hide listener to
        // it.
        mAndroidBug5497Workaround = AndroidBug5497Workaround.assistActivity(this);

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mShopDetailBinding.statusBar, mShopDetailBinding.navigationBar);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so row events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        mShopDetailBinding.stateLayout.setOnErrorClickListener(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.requesting));
        // Cancelling only sets the flag; the running request is not stopped, and modify is skipped
        // only if the upload callback fires afterwards.
        mProgressDialog.setOnCancelListener(dialog -> isCancel = true);


        mStoreInfoModel = ((StoreInfoModel) getIntent().getSerializableExtra("storeInfo"));
        // Any hours carried by the extra are dropped. This list instance is handed to the adapter
        // below, so later code must refill it in place rather than replace it.
        mStoreInfoModel.businessHours = new ArrayList<>();


        // The edit button is hidden while the keyboard is up and shown again when it closes.
        mAndroidBug5497Workaround.setOnKeyBoardListener(isShow -> {
            if (isShow)
                mShopDetailBinding.buttonEdit.setVisibility(View.GONE);
            else
                mShopDetailBinding.buttonEdit.setVisibility(View.VISIBLE);

        });

        mShopDetailBinding.editNoticeEng.setOnFocusChangeListener(this);

        mAdapter = new MultiTypeAdapter(mStoreInfoModel.businessHours);
        mAdapter.register(BusinessHours.class, new ShopBussinessViewBinder(mContext, getFragmentManager()));
        mShopDetailBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mShopDetailBinding.recycler.setAdapter(mAdapter);

        mShopDetailBinding.recycler.setAdapter(mAdapter);
        mShopDetailBinding.recycler.setNestedScrollingEnabled(false);
        // The request is made last because its success path calls bindView, which notifies the
        // adapter set up above.
        getShopDetail();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast assumes that only EditText views register this listener, which here means only
        // the English notice field.
        mEditText = ((EditText) v);
        if (hasFocus) {

            // On focus, the caret moves to the end and the field fully expands; the label switches
            // to the collapse text so the next toggle click collapses it.
            mShopDetailBinding.editNoticeEng.setSelection(mShopDetailBinding.editNoticeEng.getText().length());
            mShopDetailBinding.textUnfoldNoticeEng.setText(R.string.text_collapsing);
            mShopDetailBinding.editNoticeEng.setMaxLines(Integer.MAX_VALUE);
            mShopDetailBinding.editNoticeEng.setEllipsize(null);
            SoftKeyBoardUtils.showSoftInputMethod(mContext, mEditText);
        }
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.shop_detail_title);
    }


    /**
     * A success code shows the content and the edit button, while a non-OK code or a transport
     * error shows the error state and hides the edit button so nothing half-loaded can be
     * submitted.
     */
    private void getShopDetail() {
        addSubscribe(StoreModel.getStoreDetails(mStoreInfoModel.id, new Subscriber<HttpResult<StoreModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mShopDetailBinding.stateLayout.showError();
                mShopDetailBinding.buttonEdit.setVisibility(View.GONE);
                L.e("onError" + e.toString());

            }

            @Override
            public void onNext(HttpResult<StoreModel> storeModel) {

                if (storeModel.getCode() == APIs.StatusCode.STATUS_OK) {
                    mShopDetailBinding.buttonEdit.setVisibility(View.VISIBLE);
                    mShopDetailBinding.stateLayout.showContent();
                    // mStoreModel must be set before bindView, which reads it throughout.
                    mStoreModel = storeModel.getData();
                    bindView();
                } else {
                    mShopDetailBinding.stateLayout.showError();
                    mShopDetailBinding.buttonEdit.setVisibility(View.GONE);
                    T.showError(mContext, storeModel.getMsg());
                }
            }
        }));

    }

    private void bindView() {

        // The data binding fills the form fields that isEmpty and modify read back later.
        mShopDetailBinding.setStore(mStoreModel);
        // The address is copied into info because info, not the outer model, is what modify
        // submits.
        mStoreModel.info.address = mStoreModel.address;

        // The list is cleared and refilled in place so the adapter's reference stays valid.
        // Clearing first also stops rows from doubling when a retry loads again.
        mStoreInfoModel.businessHours.clear();
        mStoreInfoModel.businessHours.addAll(mStoreModel.getBusinessHours());
        mAdapter.notifyDataSetChanged();
        // Three is the row limit: if the server returns 3 rows the add button hides at once, and
        // onClick applies the same limit after each added row.
        if (mStoreInfoModel.businessHours.size() == 3)
            mShopDetailBinding.linearAddTime.setVisibility(View.GONE);

        L.e(mStoreInfoModel.businessHours.toString());

        // The dict list is rebuilt from scratch by appending the ids of the four category lists in
        // a fixed order, without removing duplicates.
        if (mStoreModel.info.dict == null) {
            mStoreModel.info.dict = new ArrayList<>();
        } else {
            mStoreModel.info.dict.clear();
        }

        for (DictModel dictModel : mStoreModel.cateShopType) {
            mStoreModel.info.dict.add(dictModel.id);
        }
        for (DictModel dictModel : mStoreModel.payType) {
            mStoreModel.info.dict.add(dictModel.id);
        }
        for (DictModel dictModel : mStoreModel.shopType) {
            mStoreModel.info.dict.add(dictModel.id);
        }
        for (DictModel dictModel : mStoreModel.shopBusiness) {
            mStoreModel.info.dict.add(dictModel.id);
        }

        // Without an attachment the logo hint stays visible and no image is loaded.
        if (mStoreModel.attache != null) {
            mShopDetailBinding.imageShopLogo.setAspectRatio(1.33f);
            CommonMethods.loadImagev2(mShopDetailBinding.imageShopLogo, mStoreModel.attache.serverName);
            mShopDetailBinding.textShopLogoHint.setVisibility(View.GONE);
        }
        // The filter caps the per-capita value at 1000000 before modify parses it with
        // Double.parseDouble.
        mShopDetailBinding.editPercapita.setFilters(new InputFilter[]{new MaxValueInputFilter(1000000)});

        // The line count is read in a posted runnable because it is only known after layout. More
        // than 3 lines clips the text to 3 with an ending ellipsis and shows the toggle; otherwise
        // the full text shows and the toggle is hidden.
        mShopDetailBinding.editNotice.post(() -> {
            if (mShopDetailBinding.editNotice.getLineCount() > 3) {
                mShopDetailBinding.editNotice.setMaxLines(3);
                mShopDetailBinding.editNotice.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                mShopDetailBinding.textUnfoldNotice.setVisibility(View.VISIBLE);
            } else {
                mShopDetailBinding.editNotice.setSingleLine(false);
                mShopDetailBinding.editNotice.setEllipsize(null);
                mShopDetailBinding.textUnfoldNotice.setVisibility(View.GONE);
            }
        });

        // The same three-line clipping rule as above, applied to the English notice and its
        // toggle.
        mShopDetailBinding.editNoticeEng.post(() -> {
            if (mShopDetailBinding.editNoticeEng.getLineCount() > 3) {
                mShopDetailBinding.editNoticeEng.setMaxLines(3);
                mShopDetailBinding.editNoticeEng.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                mShopDetailBinding.textUnfoldNoticeEng.setVisibility(View.VISIBLE);
            } else {
                mShopDetailBinding.editNoticeEng.setSingleLine(false);
                mShopDetailBinding.editNoticeEng.setEllipsize(null);
                mShopDetailBinding.textUnfoldNoticeEng.setVisibility(View.GONE);
            }
        });

        // The same three-line clipping rule, applied to the description.
        mShopDetailBinding.editDesc.post(() -> {
            if (mShopDetailBinding.editDesc.getLineCount() > 3) {
                mShopDetailBinding.editDesc.setMaxLines(3);
                mShopDetailBinding.editDesc.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                mShopDetailBinding.textUnfoldDesc.setVisibility(View.VISIBLE);
            } else {
                mShopDetailBinding.editDesc.setSingleLine(false);
                mShopDetailBinding.editDesc.setEllipsize(null);
                mShopDetailBinding.textUnfoldDesc.setVisibility(View.GONE);
            }
        });

        // The same three-line clipping rule, applied to the English description.
        mShopDetailBinding.editDescEng.post(() -> {
            if (mShopDetailBinding.editDescEng.getLineCount() > 3) {
                mShopDetailBinding.editDescEng.setMaxLines(3);
                mShopDetailBinding.editDescEng.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                mShopDetailBinding.textUnfoldDescEng.setVisibility(View.VISIBLE);
            } else {
                mShopDetailBinding.editDescEng.setSingleLine(false);
                mShopDetailBinding.editDescEng.setEllipsize(null);
                mShopDetailBinding.textUnfoldDescEng.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_shop_logo:
                KeyboardUtils.hideSoftInput((Activity) mContext);
                MultiImageSelector.create()
                        .showCamera(true)
                        .single()
                        .start(((Activity) mContext), REQ_ALBUM);

                break;
            case R.id.linear_add_time:
                // The new row starts with an empty week, so isEmpty blocks saving until a week is
                // chosen and arrives through ShopWeekChangedEvent.
                BusinessHours businessHours = new BusinessHours();
                businessHours.beginTime = "00:00";
                businessHours.endTime = "00:01";
                businessHours.week = "";
                businessHours.cat = "YINGYETIME";
                mStoreInfoModel.businessHours.add(businessHours);
                mAdapter.notifyDataSetChanged();
                // After adding a row, reaching 3 rows hides the add button until a
                // ShopTimeDeleteEvent shows it again.
                if (mStoreInfoModel.businessHours.size() == 3)
                    mShopDetailBinding.linearAddTime.setVisibility(View.GONE);

                break;
            case R.id.text_unfold_notice:

                // The caret is reset and focus dropped before toggling, so the field can collapse
                // to its first lines.
                mShopDetailBinding.editNotice.setSelection(0);
                mShopDetailBinding.editNotice.clearFocus();

                // The label acts as the state: if it reads the expand text the field is collapsed
                // and gets expanded, otherwise it is clipped back to 3 lines.
                if (mShopDetailBinding.textUnfoldNotice.getText().equals(getString(R.string.text_expand))) {
                    mShopDetailBinding.textUnfoldNotice.setText(R.string.text_collapsing);
                    mShopDetailBinding.editNotice.setMaxLines(Integer.MAX_VALUE);
                    mShopDetailBinding.editNotice.setEllipsize(null);
                } else {
                    mShopDetailBinding.textUnfoldNotice.setText(R.string.text_expand);
                    mShopDetailBinding.editNotice.setMaxLines(3);
                    mShopDetailBinding.editNotice.setEllipsize(TextUtils.TruncateAt.END);

                }

                break;
            case R.id.text_unfold_notice_eng:

                // The same toggle, applied to the English notice.
                mShopDetailBinding.editNoticeEng.setSelection(0);
                mShopDetailBinding.editNoticeEng.clearFocus();

                if (mShopDetailBinding.textUnfoldNoticeEng.getText().equals(getString(R.string.text_expand))) {
                    mShopDetailBinding.textUnfoldNoticeEng.setText(R.string.text_collapsing);
                    mShopDetailBinding.editNoticeEng.setMaxLines(Integer.MAX_VALUE);
                    mShopDetailBinding.editNoticeEng.setEllipsize(null);
                } else {
                    mShopDetailBinding.textUnfoldNoticeEng.setText(getString(R.string.text_expand));
                    mShopDetailBinding.editNoticeEng.setMaxLines(3);
                    mShopDetailBinding.editNoticeEng.setEllipsize(TextUtils.TruncateAt.END);
                }

                break;
            case R.id.text_unfold_desc:

                // The same toggle, applied to the description.
                mShopDetailBinding.editDesc.setSelection(0);
                mShopDetailBinding.editDesc.clearFocus();

                if (mShopDetailBinding.textUnfoldDesc.getText().equals(getString(R.string.text_expand))) {
                    mShopDetailBinding.textUnfoldDesc.setText(R.string.text_collapsing);
                    mShopDetailBinding.editDesc.setMaxLines(Integer.MAX_VALUE);
                    mShopDetailBinding.editDesc.setEllipsize(null);
                } else {
                    mShopDetailBinding.textUnfoldDesc.setText(R.string.text_expand);
                    mShopDetailBinding.editDesc.setMaxLines(3);
                    mShopDetailBinding.editDesc.setEllipsize(TextUtils.TruncateAt.END);
                }

                break;
            case R.id.text_unfold_desc_eng:

                // The same toggle, applied to the English description.
                mShopDetailBinding.editDescEng.setSelection(0);
                mShopDetailBinding.editDescEng.clearFocus();

                if (mShopDetailBinding.textUnfoldDescEng.getText().equals(getString(R.string.text_expand))) {
                    mShopDetailBinding.textUnfoldDescEng.setText(R.string.text_collapsing);
                    mShopDetailBinding.editDescEng.setMaxLines(Integer.MAX_VALUE);
                    mShopDetailBinding.editDescEng.setEllipsize(null);
                } else {
                    mShopDetailBinding.textUnfoldDescEng.setText(R.string.text_expand);
                    mShopDetailBinding.editDescEng.setMaxLines(3);
                    mShopDetailBinding.editDescEng.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;

            case R.id.button_edit:
                // isEmpty returns true when a check fails and has already shown its hint. On
                // success the dialog opens, and the logo path decides between uploading first or
                // submitting directly.
                if (!isEmpty()) {
                    isCancel = false;
                    mProgressDialog.show();
                    if (TextUtils.isEmpty(shopLogo))
                        modify();
                    else {
                        upload();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The checks run in order and stop at the first failure with its own hint. Notices are not
     * required, and an empty hours list passes, but every existing row needs a week.
     */
    private boolean isEmpty() {


        if (TextUtils.isEmpty(mShopDetailBinding.editShopName.getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.shop_name_hint));
            return true;
        }

        if (TextUtils.isEmpty(mShopDetailBinding.editShopNameEng.getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.shop_name_eng_hint));
            return true;
        }

        if (TextUtils.isEmpty(mShopDetailBinding.editPercapita.getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.shop_per_capita_hint));
            return true;
        }
        if (mStoreInfoModel.businessHours.size() != 0) {
            for (BusinessHours businessHour : mStoreInfoModel.businessHours) {
                if (TextUtils.isEmpty(businessHour.week)) {
                    T.showShort(mContext, getString(R.string.shop_business_hours_hint_v2));
                    return true;
                }
            }
        }

        if (TextUtils.isEmpty(mShopDetailBinding.editDesc.getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.shop_desc_hint));
            return true;
        }

        if (TextUtils.isEmpty(mShopDetailBinding.editDescEng.getText().toString().trim())) {
            T.showShort(mContext, getString(R.string.shop_desc_eng_hint));
            return true;
        }


        return false;
    }

    private void upload() {

        // The first returned model becomes the logo, and modify then runs inside this callback
        // unless the dialog was cancelled while the upload ran.
        QiNiuUploaderV2.getInstance().upload(mContext, "shop", shopLogo, models -> {
            // A failed upload returns no model and the logo stays as it was.
            if (!models.isEmpty()) {
                mStoreModel.info.logo = models.get(0);
            }

            if (!isCancel)
                modify();

        });
    }

    private void modify() {

        // The shared list reference is assigned, so the submission includes every added row and
        // week change made through the adapter.
        mStoreModel.info.businessHours = mStoreInfoModel.businessHours;

        mStoreModel.info.name = mShopDetailBinding.editShopName.getText().toString();
        mStoreModel.info.nameEng = mShopDetailBinding.editShopNameEng.getText().toString();
        // isEmpty has already ensured this field is non-blank.
        mStoreModel.info.perCapita = Double.parseDouble(mShopDetailBinding.editPercapita.getText().toString());
        mStoreModel.info.brief = mShopDetailBinding.editDesc.getText().toString();
        mStoreModel.info.briefEng = mShopDetailBinding.editDescEng.getText().toString();
        mStoreModel.info.notice = mShopDetailBinding.editNotice.getText().toString();
        mStoreModel.info.noticeEng = mShopDetailBinding.editNoticeEng.getText().toString();

        // On a success code, a toast shows, ShopChangedEvent is posted for other screens, and the
        // activity finishes. Any other code or error dismisses the dialog and keeps the form open
        // so the user can retry.
        addSubscribe(StoreModel.modifyShopInfo(mStoreModel.info, new Subscriber<HttpResult>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                L.e("onError" + e.toString());
                T.showError(mContext, e.toString());
            }

            @Override
            public void onNext(HttpResult s) {
                mProgressDialog.dismiss();
                if (s.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.modify_success));
                    EventBus.getDefault().post(new ShopChangedEvent());
                    finish();
                } else
                    T.showError(mContext, s.getMsg());
            }


        }));
    }

    /**
     * The picker returns paths under "select_result". The first path is stored and previewed, and
     * it is only uploaded when the edit button is pressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_ALBUM:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getStringArrayListExtra("select_result") == null) {
                        return;
                    }
                    List<String> result = data.getStringArrayListExtra("select_result");

                    if (result.size() != 0) {
                        shopLogo = result.get(0);
                        CommonMethods.loadImagev2(mShopDetailBinding.imageShopLogo, shopLogo);
                        mShopDetailBinding.imageShopLogo.setAspectRatio(1.33f);
                        mShopDetailBinding.textShopLogoHint.setVisibility(View.GONE);

                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * A deleted row shows the add button again whatever the current row count is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStoreList(ShopTimeDeleteEvent shopTimeDeleteEvent) {
        mShopDetailBinding.linearAddTime.setVisibility(View.VISIBLE);
    }


    /**
     * The event index is a position in the shared hours list: the row's week is replaced, then
     * only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopWeek(ShopWeekChangedEvent shopWeekChangedEvent) {
        L.e("updateShopWeek:" + shopWeekChangedEvent.index);
        mStoreInfoModel.businessHours.get(shopWeekChangedEvent.index).week = shopWeekChangedEvent.getWeek();
        mAdapter.notifyItemChanged(shopWeekChangedEvent.index);
    }

    /**
     * Retrying is possible because bindView clears the hours and dict lists before refilling them.
     */
    @Override
    public void onErrorClick() {
        getShopDetail();
    }
}
