/*
 * Shows one editable SKU row for each SkuModel in a multitype list. The price field stays locked
 * until the edit button is pressed, and a second press saves the price through SkuModel.editSku.
 * The delete button asks for confirmation, then calls SkuModel.deleteSku and removes the item from
 * the adapter's list. A successful save or delete posts a DishEditedEvent on the default EventBus.
 * The model's isEnable flag records whether a row is in edit mode, so a recycled row is restored
 * to that mode when it is bound again.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.base.library.utils.MaxValueInputFilter;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemEditSkuBinding;
import com.drareza.seller.event.DishEditedEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.utils.SoftKeyBoardUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class EditSkuViewBinder extends ItemViewBinder<SkuModel, BaseViewHolder<ItemEditSkuBinding>> {

    /**
     * Used for strings, dialogs, toasts and the soft keyboard, so it must be a context that can
     * show a dialog.
     */
    private Context mContext;
    /**
     * Holds only the most recent delete dialog, because each delete click builds a new one and
     * overwrites this field.
     */
    private CustomDialog mDeleteDialog;

    public EditSkuViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemEditSkuBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_edit_sku, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemEditSkuBinding> holder, @NonNull final SkuModel item) {
        holder.getBinding().setSku(item);
        // The last remaining SKU cannot be deleted
        if (getAdapter().getItemCount() <= 1) {
            holder.getBinding().btnDelete.setVisibility(View.GONE);
        } else {
            holder.getBinding().btnDelete.setVisibility(View.VISIBLE);
        }
        // The enabled state and the button label come from item.isEnable, not from the recycled
        // view, so a row left in edit mode still shows Save after it scrolls away and back.
        holder.getBinding().skuPrice.setEnabled(item.isEnable);
        if (item.isEnable) {
            holder.getBinding().btnEdit.setText(mContext.getText(R.string.btn_save));
        } else {
            holder.getBinding().btnEdit.setText(mContext.getText(R.string.btn_edit));
        }
        // A new listener is set on every bind so that it captures this row's item and holder.
        holder.getBinding().setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_delete: {
                        mDeleteDialog = new CustomDialog.Builder(mContext)
                                .setMessage(mContext.getString(R.string.delete_this_sku))
                                .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                    // The position is read when OK is pressed and is used later,
                                    // after the request returns, for notifyItemRemoved.
                                    delete(item, holder.getAdapterPosition());
                                    dialog.dismiss();
                                })
                                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .create();
                        mDeleteDialog.show();

                        break;
                    }
                    case R.id.btn_edit: {
                        // Toggles between editing the price and saving it
                        if (!holder.getBinding().skuPrice.isEnabled()) {
                            holder.getBinding().skuPrice.setEnabled(true);
                            item.isEnable = true;
                            holder.getBinding().btnEdit.setText(mContext.getText(R.string.btn_save));
                            // Moves the cursor to the end of the current price so that typing
                            // appends to it.
                            holder.getBinding().skuPrice.setSelection(holder.getBinding().skuPrice.getText().length());
                            SoftKeyBoardUtils.showSoftInputMethod(mContext, holder.getBinding().skuPrice);
                        } else {
                            SoftKeyBoardUtils.closeSoftInputMethod(mContext, holder.getBinding().skuPrice);
                            // The field stays enabled and item.isEnable stays true until the
                            // server accepts the price, so after a failure the row is still in
                            // edit mode and the user can retry.
                            save(item, holder.getBinding());
                        }
                        break;
                    }
                }
            }
        });
        // setFilters replaces every filter already on the field, including any set in the layout,
        // with a single cap of 999999.0.
        holder.getBinding().skuPrice.setFilters(new InputFilter[]{new MaxValueInputFilter(999999.0)});
        // Applies the data binding now, so a recycled row does not draw a frame with the previous
        // SKU.
        holder.getBinding().executePendingBindings();
    }

    /**
     * An empty price shows a hint and sends no request. The row is locked again only when the
     * server replies with STATUS_OK; any other code shows the server's message, and a transport
     * error shows the exception message, or its toString when that message is null.
     */
    private void save(SkuModel item, ItemEditSkuBinding binding) {
        if (TextUtils.isEmpty(item.getPrice())) {
            T.showShort(mContext, mContext.getString(R.string.input_sku_price_v2));
        } else {
            SkuModel.editSku(item, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                @Override
                public void onError(Throwable e) {
                    T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                }

                @Override
                public void onNext(HttpResult result) {
                    if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                        item.isEnable = false;
                        binding.skuPrice.setEnabled(false);
                        binding.btnEdit.setText(mContext.getText(R.string.btn_edit));
                        T.showSuccess(mContext, mContext.getString(R.string.data_saved));
                        EventBus.getDefault().post(new DishEditedEvent());
                    } else {
                        T.showError(mContext, result.getMsg());
                    }
                }
            }, mContext));
        }
    }

    /**
     * Removes the item by identity, not by the captured position; that position is used only for
     * the removal animation.
     */
    private void delete(SkuModel item, int adapterPosition) {
        SkuModel.deleteSku(item.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onError(Throwable e) {
                T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    getAdapter().getItems().remove(item);
                    // Full refresh so the remaining item hides its delete button
                    if (getAdapter().getItemCount() <= 1) {
                        getAdapter().notifyDataSetChanged();
                    } else {
                        // With more than one row left, the remaining rows are still deletable, so
                        // their buttons need no rebind. For example, going from 3 SKUs to 2
                        // animates only the removed row.
                        getAdapter().notifyItemRemoved(adapterPosition);
                    }
                    EventBus.getDefault().post(new DishEditedEvent());
                    T.showSuccess(mContext, mContext.getString(R.string.person_delete));
                } else {
                    T.showShort(mContext, result.getMsg());
                }
            }
        }, mContext));
    }
}
