/*
 * Shows spec values as multi-select chips, with an "add" placeholder (isAdd) as the last entry
 * that opens AddSpecValueDialogView. A chip's checked state is mirrored into item.isSelected by
 * the checked-change listener. When a chip that is being checked matches a value in usedSpecValues
 * by id but has a different ver, a confirmation appears, and accepting it copies the used value's
 * price. A long press on a non-add chip that is not selected offers deletion through
 * SkuModel.deleteSpecValue, which is refused for admin-type values. setUsedSpecValues and setSpec
 * supply the state that the click handlers read: the used list is looped over on every non-add
 * click, and the spec is passed to the add dialog.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemSelectSpecValueV2Binding;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.cate.AddSpecValueDialogView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;

public class SelectSpecValueV2ViewBinder extends ItemViewBinder<SpecModel.SpecValuesModel, BaseViewHolder<ItemSelectSpecValueV2Binding>> {

    /**
     * Spec values already used by existing SKUs, compared against the listed values by id and ver.
     * This list must be set before any non-add chip is clicked.
     */
    private List<SpecModel.SpecValuesModel> usedSpecValues;
    private Context mContext;
    /**
     * Replaced by a new dialog on every click of the add placeholder.
     */
    private AddSpecValueDialogView mAddSpecValueDialogView;
    private SpecModel mSpecModel;

    public SelectSpecValueV2ViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectSpecValueV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_spec_value_v2, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectSpecValueV2Binding> holder, @NonNull final SpecModel.SpecValuesModel item) {
        holder.getBinding().setSpecValue(item);
        // A CompoundButton toggles its checked state before calling this listener, so isChecked()
        // below already holds the state after the click.
        holder.getBinding().checkSpecValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isAdd) {
                    // Ask for confirmation when a used spec value has a newer version
                    for (SpecModel.SpecValuesModel usedSpecValue : usedSpecValues) {
                        // Only a click that checks the chip prompts. For example, if the used
                        // value has ver 1 and the listed item has ver 2, checking the chip shows
                        // the dialog, while unchecking it does not.
                        if (usedSpecValue.id.equals(item.id) && item.ver != usedSpecValue.ver
                                && holder.getBinding().checkSpecValue.isChecked()) {
                            new CustomDialog.Builder(mContext)
                                    .setMessage(mContext.getString(R.string.update_spec_hint, usedSpecValue.getName(), item.getName()))
                                    .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            holder.getBinding().linearContainer.setSelected(true);
                                            item.isSelected = true;
                                            // Copies the used version's price, so switching to the
                                            // newer version keeps the SKU's existing price.
                                            item.price = usedSpecValue.price;
                                            holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.primary_color));
                                            holder.getBinding().checkSpecValue.setChecked(true);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Undoes the toggle made by the click. The
                                            // checked-change listener then clears isSelected and
                                            // sets the dim colour.
                                            holder.getBinding().checkSpecValue.setChecked(false);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                            // Stops at the first match. A click with no match leaves the toggle in
                            // place, and the checked-change listener handles it.
                            return;
                        }
                    }
                } else {
                    // Undoes the toggle made by the click, so the add placeholder never looks
                    // selected.
                    holder.getBinding().linearContainer.setSelected(false);
                    holder.getBinding().checkSpecValue.setChecked(false);
                    holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.white));
                    item.isSelected = false;
                    mAddSpecValueDialogView = new AddSpecValueDialogView(mContext);
                    mAddSpecValueDialogView.setAddSuccessListener(specValuesModel -> {
                        // Insert the new value and keep the "add" entry at the end
                        List<SpecModel.SpecValuesModel> items = (List<SpecModel.SpecValuesModel>) getAdapter().getItems();
                        // Drops the trailing placeholder before appending. For example, [A, B, +]
                        // becomes [A, B], then [A, B, New, +].
                        items.remove(getAdapter().getItemCount() - 1);
                        items.add(specValuesModel);
                        items.add(new SpecModel.SpecValuesModel(true));
                        // Only the new rows are bound, so the other values keep their picks.
                        getAdapter().notifyItemChanged(items.size() - 2);
                        getAdapter().notifyItemInserted(items.size() - 1);
                    });
                    mAddSpecValueDialogView.show(mSpecModel);
                }
            }
        });
        // This listener also fires during the setChecked call later in this bind whenever the
        // recycled view's state differs, so binding writes item.isSelected as well.
        holder.getBinding().checkSpecValue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            holder.getBinding().linearContainer.setSelected(isChecked);
            item.isSelected = isChecked;
            // The placeholder is forced back to unselected even when its box is checked.
            if (item.isAdd) {
                item.isSelected = false;
            } else {
                if (isChecked) {
                    holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.primary_color));
                } else {
                    holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
                }
            }
        });
        holder.getBinding().setLongClick(v -> {
            // Returning false leaves the long press on the placeholder unconsumed. A selected
            // value only shows a hint; any other value needs confirmation before it is deleted.
            if (item.isAdd) {
                return false;
            } else if (item.isSelected) {
                T.showShort(mContext, mContext.getString(R.string.delete_sku_spec_value_hint));
            } else {
                new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.delete_sku_spec_value_hint_v2))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            deleteSpecValue(item);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();
            }
            return true;
        });
        // item.isChecked, not isSelected, decides the checked state at bind time. The listener set
        // above then copies that state into isSelected.
        holder.getBinding().checkSpecValue.setChecked(item.isChecked);
        // Uses the same colour rules as the listener: white for the placeholder, the primary
        // colour when checked, and dim gray otherwise.
        if (item.isAdd) {
            holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            if (item.isChecked) {
                holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.primary_color));
            } else {
                holder.getBinding().checkSpecValue.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
            }
        }
        holder.getBinding().executePendingBindings();
    }

    private void deleteSpecValue(SpecModel.SpecValuesModel item) {
        // Admin-type values only show a hint, and no request is sent.
        if (item.type == Constant.SpecType.T_ADMIN) {
            T.showShort(mContext, mContext.getString(R.string.delete_spec_value_hint));
        } else {
            // Uses a plain Subscriber, so no progress dialog appears during the request. On
            // STATUS_OK the item is flagged as deleted, removed from the list by identity, and the
            // whole list is refreshed.
            SkuModel.deleteSpecValue(item.id, new Subscriber<HttpResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
                }

                @Override
                public void onNext(HttpResult result) {
                    if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                        T.showSuccess(mContext, mContext.getString(R.string.person_delete));
                        item.delete = true;
                        getAdapter().getItems().remove(item);
                        getAdapter().notifyDataSetChanged();
                    } else {
                        T.showError(mContext, result.getMsg());
                    }
                }
            });
        }
    }

    /**
     * The spec that the add dialog receives when it is shown.
     */
    public void setSpec(SpecModel specModel) {
        mSpecModel = specModel;
    }

    /**
     * Stores the caller's list reference; the list is read on each click, not copied.
     */
    public void setUsedSpecValues(List<SpecModel.SpecValuesModel> usedSpecValues) {
        this.usedSpecValues = usedSpecValues;
    }
}
