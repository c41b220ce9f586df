/*
 * Binds a store row in a shop-management list and handles its two taps: the row opens
 * ShopDetailActivity for that store, and the status button asks for confirmation before switching
 * the store between open and stopped. A single CustomDialog.Builder, created in the constructor,
 * is reconfigured on every status tap, so each tap overwrites the previous message and
 * positive-button action. The change goes through StoreInfoModel.modifyShopStatus. Only a
 * successful reply changes the item's status, redraws the list and, for the app's current store,
 * posts the new status on EventBus.
 */
package com.drareza.seller.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemShopManagementBinding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.ui.activity.shop.ShopDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class ShopManagementViewBinder extends ItemViewBinder<StoreInfoModel, BaseViewHolder<ItemShopManagementBinding>> {

    private Context mContext;
    /**
     * Shared by all rows; its message and buttons are set right before each create() call.
     */
    private final CustomDialog.Builder mBuilder;

    public ShopManagementViewBinder(Context context) {
        mContext = context;
        mBuilder = new CustomDialog.Builder(mContext);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopManagementBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_management, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopManagementBinding> holder, @NonNull StoreInfoModel item) {
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.linear_container:
                    // The binder's context must be an Activity, because it is cast here.
                    ShopDetailActivity.start((Activity) mContext, item);
                    break;
                case R.id.btn_status:
                    // The confirm action targets the opposite state: an open store is asked to
                    // stop and a stopped store is asked to open.
                    switch (item.status) {
                        case TYPE_OPEN:
                            mBuilder.setMessage(mContext.getString(R.string.change_shop_status_stop))
                                    .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                                        modifyShopStatus(item, Constant.StoreStatus.TYPE_STOP);
                                        dialog.dismiss();
                                    });
                            break;
                        case TYPE_STOP:
                            mBuilder.setMessage(mContext.getString(R.string.change_shop_status_open))
                                    .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                                        modifyShopStatus(item, Constant.StoreStatus.TYPE_OPEN);
                                        dialog.dismiss();
                                    });
                            break;
                    }
                    mBuilder.setNegativeButton(R.string.btn_no, ((dialog, which) -> {
                                dialog.dismiss();
                            }))
                            .create()
                            .show();
                    break;
            }
        });
        holder.getBinding().setStore(item);
        holder.getBinding().executePendingBindings();
    }


    /**
     * ProgressSubscriber shows a progress dialog during the request. On STATUS_OK the local status
     * changes only after the server has accepted it, and notifyDataSetChanged redraws the rows.
     * Any other code leaves the item unchanged and shows the server's message.
     */
    private void modifyShopStatus(final StoreInfoModel item, final Constant.StoreStatus status) {
        StoreInfoModel.modifyShopStatus(item.id, status, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.modify_success));
                    item.status = status;
                    getAdapter().notifyDataSetChanged();
                    // Only a change to the store held by SellerApplication is broadcast, and the
                    // event is the StoreStatus value itself.
                    if (SellerApplication.getInstance().getStore().info.id.equals(item.id)) {
                        EventBus.getDefault().post(status);
                    }
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, com.base.library.model.Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, com.base.library.model.Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }
}
