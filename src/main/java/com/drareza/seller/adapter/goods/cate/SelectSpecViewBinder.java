/*
 * Binds each SpecModel to a checkable chip in a spec picker. The seller can tick up to five specs,
 * use the chip marked isAdd to open a dialog for adding one, or long-press a chip to delete it.
 * The checked-change listener writes each tick back into item.isChecked, so the model list held by
 * the adapter is the shared state that the five-item limit counts over. The isAdd chip works as a
 * button and never stays checked. Deletion runs through a confirm dialog and a server call, and on
 * success posts a DeleteSpecEvent on the default EventBus.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemSelectSpecBinding;
import com.drareza.seller.event.DeleteSpecEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.cate.AddSpecDialogView;
import com.drareza.seller.utils.ListUtils;
import com.drareza.seller.utils.ListUtilsHook;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SelectSpecViewBinder extends ItemViewBinder<SpecModel, BaseViewHolder<ItemSelectSpecBinding>> {

    /**
     * Source of colours, strings, toasts and dialogs for every bound row.
     */
    private Context mContext;

    /**
     * Recreated each time the add chip is ticked; only the latest dialog is kept here.
     */
    private AddSpecDialogView mAddSpecDialogView;

    public SelectSpecViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectSpecBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_spec, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectSpecBinding> holder, @NonNull SpecModel item) {
        holder.getBinding().setSpec(item);
        // Registered before setChecked further down, so on a recycled holder any state change
        // fires against this item and not against the one bound before.
        holder.getBinding().checkSpec.setOnCheckedChangeListener((buttonView, isChecked) -> {
            holder.getBinding().linearContainer.setSelected(isChecked);
            item.isChecked = isChecked;
            // Text colour follows the same rule as on bind: white for the add chip, primary colour
            // when ticked, dim gray otherwise.
            if (item.isAdd) {
                holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (item.isChecked) {
                    holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.primary_color));
                } else {
                    holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
                }
            }
            if (isChecked) {
                // The add chip is reset to unchecked at once, which re-enters this listener with
                // isChecked false, and then the add dialog opens.
                if (item.isAdd) {
                    holder.getBinding().linearContainer.setSelected(false);
                    holder.getBinding().checkSpec.setChecked(false);
                    holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.white));
                    item.isChecked = false;
                    mAddSpecDialogView = new AddSpecDialogView(mContext);
                    mAddSpecDialogView.show();
                } else {
                    // Counts every checked spec in the adapter's list, skipping nulls. The count
                    // includes this one, because item.isChecked was already set above.
                    List<SpecModel> filter = ListUtils.filter((List<SpecModel>) getAdapter().getItems(), new ListUtilsHook<SpecModel>() {
                        @Override
                        public boolean filter(SpecModel specModel) {
                            return specModel != null && specModel.isChecked;
                        }
                    });
                    L.e("filter.size:" + filter.size());
                    // Example: with five specs ticked, ticking a sixth makes the count 6, so it is
                    // unticked again and a hint is shown. At most five stay checked.
                    if (filter.size() > 5) {
                        T.showShort(mContext, mContext.getString(R.string.select_sku_spec_hint));
                        holder.getBinding().linearContainer.setSelected(false);
                        holder.getBinding().checkSpec.setChecked(false);
                        holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
                        item.isChecked = false;
                    }
                }
            }
        });
        // Returning false for the add chip leaves the long press unconsumed. A ticked spec must be
        // unticked before it can be deleted.
        holder.getBinding().setLongClick(v -> {
            if (item.isAdd) {
                return false;
            }
            if (item.isChecked) {
                T.showShort(mContext, mContext.getString(R.string.select_sku_spec_hint_v2));
                return true;
            }
            new CustomDialog.Builder(mContext)
                    .setMessage(mContext.getString(R.string.select_sku_spec_hint_v3))
                    .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                        deleteSpec(item);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
            return true;
        });
        // Restores the model's tick state on the view; together with the colour block below it
        // repaints a recycled row for this item.
        holder.getBinding().checkSpec.setChecked(item.isChecked);
        if (item.isAdd) {
            holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            if (item.isChecked) {
                holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.primary_color));
            } else {
                holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
            }
        }
        holder.getBinding().executePendingBindings();
    }

    /**
     * Specs of type T_ADMIN are refused with a hint and never sent to the server.
     */
    private void deleteSpec(SpecModel item) {
        if (item.type == Constant.SpecType.T_ADMIN) {
            T.showShort(mContext, mContext.getString(R.string.delete_spec_hint));
        } else {
            SkuModel.deleteSpec(item.id, new Subscriber<HttpResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Falls back to toString when the throwable has no message, so the toast
                    // always has text.
                    T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                }

                @Override
                public void onNext(HttpResult result) {
                    // Only a STATUS_OK code counts as success. This binder does not remove the
                    // item from the list itself; it only posts the event that carries it.
                    if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                        T.showSuccess(mContext, mContext.getString(R.string.person_delete));
                        EventBus.getDefault().post(new DeleteSpecEvent(item));
                    } else {
                        T.showError(mContext, result.getMsg());
                    }
                }
            });
        }
    }
}
