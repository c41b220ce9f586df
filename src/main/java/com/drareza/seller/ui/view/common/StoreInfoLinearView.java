/*
 * A header strip that shows the seller's current store name and open or closed status. It lets the
 * user switch stores through a popup and toggle the status through a confirmation dialog. It
 * starts from the store held by SellerApplication. When it is attached to a window, it fetches the
 * store list from the server, keeps only active food and life stores, and picks the cached store
 * or else the first one. Every store change is broadcast on the default EventBus, and bindView
 * refreshes the labels and notifies the optional item listener. Other screens push changes back
 * through updateStore and updateStoreStatus.
 */
package com.drareza.seller.ui.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.orders.ShopNameViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.LinearStoreInfoBinding;
import com.drareza.seller.event.NoCateStoreEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.ListUtilsHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class StoreInfoLinearView extends LinearLayout {

    private LinearStoreInfoBinding mBinding;

    /**
     * The store shown right now. It starts as SellerApplication's store info object, the same
     * reference, so updateStoreStatus changes that shared object in place.
     */
    private StoreInfoModel mCurrent;
    private CustomDialog.Builder mBuilder;
    /**
     * Filled only by a successful getShops. An empty list makes the popup path show a toast and
     * fetch again instead of opening.
     */
    private List<StoreInfoModel> mCateStoreList;
    private StoreNamePopupWindow mStoreNamePopupWindow;
    /**
     * A snapshot of the application's store taken once in init. Its info.id decides which fetched
     * store is chosen as current.
     */
    private StoreModel mCache;
    private ShopNameViewBinder.OnItemClickListener mOnItemClickListener;
    /**
     * Gates both the fetch on attach and opening the popup. It is cleared by the XML arrow
     * attribute or when only one store comes back.
     */
    private boolean mShowMore = true;

    public StoreInfoLinearView(Context context) {
        // This constructor skips initAttr, so mShowMore stays true and the status text and arrow
        // keep their layout defaults.
        super(context);
        init();
    }

    public StoreInfoLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init must run before initAttr, because initAttr writes into mBinding's views.
        init();
        initAttr(context, attrs);
    }

    public StoreInfoLinearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttr(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StoreInfoLinearView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        initAttr(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetching on attach, not in the constructor, means a store list is requested again each
        // time the view re-enters a window while switching is enabled.
        if (mShowMore) {
            getShops();
        }
    }

    private void initAttr(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.StoreInfoLinearView);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            // 索引对应 R.styleable.StoreInfoLinearView 中的属性
            switch (attr) {
                // Case numbers follow the attribute order in R.styleable.StoreInfoLinearView: 0
                // toggles the status text, 2 caps the store name's width (falling back to 200 px),
                // and 3 toggles the arrow and switching.
                case 0:
                    boolean is_show_text = a.getBoolean(attr, true);
                    mBinding.textStoreStatus.setVisibility(is_show_text ? VISIBLE : GONE);
                    break;
                case 2:
                    mBinding.textStoreName.setMaxWidth((int) a.getDimension(attr, 200));
                    break;
                case 3:
                    boolean is_show_arrow = a.getBoolean(attr, true);
                    mBinding.imageMore.setVisibility(is_show_arrow ? VISIBLE : GONE);
                    // Setting this to false here also stops onAttachedToWindow from fetching
                    // stores.
                    mShowMore = is_show_arrow;
                    break;
            }
        }
        a.recycle();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void init() {
        // The binding is inflated without a parent and then added by hand, so the RelativeLayout
        // root sits inside this horizontal LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.linear_store_info, null, false);
        RelativeLayout root = (RelativeLayout) mBinding.getRoot();
        addView(root);
        setBackgroundColor(Color.WHITE);
        // mOnClickListener is a field initializer, so it is already assigned when the constructor
        // body calls init.
        mBinding.setClick(mOnClickListener);
        mCateStoreList = new ArrayList<>();

        mCurrent = SellerApplication.getInstance().getStore().info;
        // mOnItemClickListener is still null during construction, so this first bind only sets the
        // labels.
        bindView();
        mCache = SellerApplication.getInstance().getStore();
        mBuilder = new CustomDialog.Builder(getContext());

    }


    /**
     * 网络请求获取店铺数据
     */
    private void getShops() {
        AccountModel user = SellerApplication.getInstance().getUser_2();
        // A missing role is sent as an empty string rather than dereferenced.
        StoreInfoModel.getStoreList(user.info.id, user.role == null ? "" : user.role.name(), new Subscriber<HttpResult<List<StoreInfoModel>>>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("onError" + e.toString());
            }

            @Override
            public void onNext(HttpResult<List<StoreInfoModel>> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mCateStoreList.clear();
                    if (result.getData() != null) {
                        mCateStoreList.addAll(ListUtils.filter(result.getData(), new ListUtilsHook<StoreInfoModel>() {
                            @Override
                            public boolean filter(StoreInfoModel storeModel) {

                                // Keeps stores of the cate or life type whose status is not
                                // TYPE_BAN. For example, [cate/OPEN, life/BAN, cate/STOP] keeps
                                // the first and third.
                                return (storeModel.type == Constant.StoreType.cate ||
                                        storeModel.type == Constant.StoreType.life) &&
                                        storeModel.status != Constant.StoreStatus.TYPE_BAN;
                            }
                        }));
                        if (mCateStoreList.size() != 0) {
                            // 只有一个店铺时不显示切换箭头
                            if (mCateStoreList.size() == 1) {
                                mShowMore = false;
                                mBinding.imageMore.setVisibility(GONE);
                            }
                            List<StoreInfoModel> mFilter = ListUtils.filter(mCateStoreList, new ListUtilsHook<StoreInfoModel>() {
                                @Override
                                public boolean filter(StoreInfoModel storeInfoModel) {
                                    // Matches on the id cached at construction. If that store was
                                    // filtered out, the fallback below takes the first remaining
                                    // store.
                                    return storeInfoModel.id.equals(mCache.info.id);
                                }
                            });
                            if (mFilter.size() == 0) {
                                mCurrent = mCateStoreList.get(0);
                            } else {
                                mCurrent = mFilter.get(0);
                            }
                            // The chosen StoreInfoModel object is itself the event, so subscribers
                            // receive the full model.
                            EventBus.getDefault().post(mCurrent);
                            bindView();
                        } else {
                            mBinding.textStoreName.setText(R.string.no_delicacy_shop);
                            mBinding.textStoreStatus.setVisibility(GONE);
                            mBinding.imageMore.setVisibility(GONE);
                            // With no eligible store, the arrow and status are hidden and
                            // NoCateStoreEvent tells listeners there is nothing to manage.
                            EventBus.getDefault().post(new NoCateStoreEvent());
                        }
                    }
                }
            }
        });
    }


    /**
     * 整体布局
     */
    private void bindView() {
        // Besides redrawing, this calls the item listener with mCurrent each time, so listeners
        // hear about every rebind, not only user picks.
        if (mCurrent != null) {
            mBinding.textStoreName.setText(mCurrent.name);
            mBinding.textStoreStatus.setText(mCurrent.getStatusText());
            mBinding.textStoreStatus.setTextColor(mCurrent.getStatusColor());
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mCurrent);
            }
        }
    }

    /**
     * 改变店铺状态
     *
     * @param shopStatus
     */
    private void modifyShopStatus(final Constant.StoreStatus shopStatus) {
        // A blocking progress dialog is shown during the request. On success, only the new status
        // enum is posted; this view's own label changes only when updateStoreStatus is called.
        StoreInfoModel.modifyShopStatus(mCurrent.id, shopStatus, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult o) {
                if (o.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(getContext(), getContext().getString(R.string.modify_success));
                    EventBus.getDefault().post(shopStatus);
                } else {
                    T.showError(getContext(), o.getMsg());
                }
            }
        }, getContext(), com.base.library.model.Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                com.base.library.model.Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_store_name:
                    if (mShowMore)
                        initPopWindows();
                    break;
                case R.id.text_store_status:
                    // Only OPEN and STOP can be toggled; any other status returns before a dialog
                    // is built.
                    switch (mCurrent.status) {
                        case TYPE_OPEN: {
                            // The single mBuilder is reused, so each click overwrites its message
                            // and positive action before create().show().
                            mBuilder.setMessage(getContext().getString(R.string.change_shop_status_stop)).setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                                modifyShopStatus(Constant.StoreStatus.TYPE_STOP);
                                dialog.dismiss();
                            });
                            break;

                        }
                        case TYPE_STOP: {
                            mBuilder.setMessage(getContext().getString(R.string.change_shop_status_open)).setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                                modifyShopStatus(Constant.StoreStatus.TYPE_OPEN);
                                dialog.dismiss();
                            });
                            break;
                        }
                        default: {
                            return;
                        }
                    }
                    mBuilder.setNegativeButton(R.string.btn_no, (dialog, which) -> {
                        dialog.dismiss();
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * item 点击回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ShopNameViewBinder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 多店铺展示
     */
    private void initPopWindows() {
        // An empty list means no successful fetch yet, so the user gets a short notice and the
        // fetch is retried instead of an empty popup.
        if (mCateStoreList.size() == 0) {
            T.showShort(getContext(), getContext().getString(R.string.net_work_time_out));
            getShops();
        } else {
            mStoreNamePopupWindow = new StoreNamePopupWindow(
                    getContext(), mCateStoreList, mCurrent, storeInfoModel -> {
                mStoreNamePopupWindow.getPopupWindow().dismiss();
                // The pick updates mCurrent and posts it, but it does not call bindView; the
                // labels refresh when a subscriber calls updateStore.
                mCurrent = storeInfoModel;
                EventBus.getDefault().post(storeInfoModel);
            });
            CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.CENTER_HORI);
            mStoreNamePopupWindow.showBashOfAnchor(mBinding.linearStoreName, layoutGravity, 0, 0);


        }

    }


    /**
     * Also writes the store back into SellerApplication, so a later init or getShops sees it as
     * the cached store.
     */
    public void updateStore(StoreInfoModel storeInfoModel) {
        mCurrent = storeInfoModel;
        SellerApplication.getInstance().updateStoreInfo(mCurrent);
        bindView();
    }


    public StoreInfoModel getStoreInfo() {
        // Never returns null: with no store, an empty StoreInfoModel is created and kept as
        // current.
        if (mCurrent == null) {
            mCurrent = new StoreInfoModel();
        }
        return mCurrent;
    }

    /**
     * 改变店铺状态
     */
    public void updateStoreStatus(Constant.StoreStatus storeStatus) {
        if (mCurrent != null) {
            mCurrent.status = storeStatus;
            mBinding.textStoreStatus.setText(mCurrent.getStatusText());
            mBinding.textStoreStatus.setTextColor(mCurrent.getStatusColor());
        }
    }
}
