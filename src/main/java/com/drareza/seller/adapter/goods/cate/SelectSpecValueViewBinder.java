/*
 * Shows spec values as single-choice rows inside SelectSpecValuePopupWindow, with an "add"
 * placeholder that opens AddSpecValueDialogView. The current choice is whichever value matches
 * selectedSpecValue by id, which is set from outside. That match decides the checked state, the
 * highlight and the text colour. Tapping a different value hands it to the popup's
 * OnItemClickListener, while tapping the current value dismisses the popup. A long press can
 * delete a value; on success the item is flagged and the deletion is broadcast on EventBus and
 * CCObservable instead of being removed from the list here.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.controller.observer.CCObservable;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemSelectSpecValueBinding;
import com.drareza.seller.event.DeleteSpecValueEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;
import com.drareza.seller.ui.view.cate.AddSpecValueDialogView;
import com.drareza.seller.ui.view.cate.SelectSpecValuePopupWindow;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SelectSpecValueViewBinder extends ItemViewBinder<SpecModel.SpecValuesModel, BaseViewHolder<ItemSelectSpecValueBinding>> {

    private SelectSpecValuePopupWindow.OnItemClickListener mOnItemClickListener;
    /**
     * Set only by the three-argument constructor. It is used to dismiss the popup when the current
     * value is tapped again.
     */
    private SelectSpecValuePopupWindow selectSpecValuePopupWindow;
    /**
     * Compared by id only; a null value, or one with an empty id, matches no row.
     */
    private SpecModel.SpecValuesModel selectedSpecValue;
    private Context mContext;
    private AddSpecValueDialogView mAddSpecValueDialogView;
    private SpecModel mSpecModel;

    public SelectSpecValueViewBinder(Context context, SelectSpecValuePopupWindow.OnItemClickListener onItemClickListener, SelectSpecValuePopupWindow selectSpecValuePopupWindow) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        this.selectSpecValuePopupWindow = selectSpecValuePopupWindow;
    }

    public SelectSpecValueViewBinder(Context context, SelectSpecValuePopupWindow.OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSelectSpecValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_spec_value, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectSpecValueBinding> holder, @NonNull final SpecModel.SpecValuesModel item) {
        holder.getBinding().setSpecValue(item);
        // The same id test also drives the click, long-click and colour logic, so rows show a new
        // selection only after they are rebound.
        if (selectedSpecValue != null && !TextUtils.isEmpty(selectedSpecValue.id) && selectedSpecValue.id.equals(item.id)) {
            holder.getBinding().checkSpec.setChecked(true);
            holder.getBinding().linearContainer.setSelected(true);
        } else {
            holder.getBinding().checkSpec.setChecked(false);
            holder.getBinding().linearContainer.setSelected(false);
        }
        holder.getBinding().checkSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items flagged as deleted ignore taps. They stay in the list because
                // deleteSpecValue does not remove them.
                if (!item.delete) {
                    if (item.isAdd) {
                        holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.getBinding().linearContainer.setSelected(false);
                        holder.getBinding().checkSpec.setChecked(false);
                        // No success listener is set on this dialog, so this binder does not
                        // change the list after a value is added.
                        mAddSpecValueDialogView = new AddSpecValueDialogView(mContext);
                        mAddSpecValueDialogView.show(mSpecModel);
                    } else {
                        holder.getBinding().linearContainer.setSelected(true);
                        // Re-selecting the current value just closes the popup
                        if (selectedSpecValue != null && !TextUtils.isEmpty(selectedSpecValue.id) && selectedSpecValue.id.equals(item.id)) {
                            selectSpecValuePopupWindow.getPopupWindow().dismiss();
                        } else {
                            // Only forwards the tapped value. selectedSpecValue is not changed
                            // here, so the highlight moves only after setSelectedSpecValue is
                            // called and the row is rebound.
                            mOnItemClickListener.onItemClick(item, true);
                        }
                    }
                }
            }
        });
        holder.getBinding().setLongClick(v -> {
            if (item.isAdd) {
                // Returning false leaves the long press on the placeholder unconsumed. The current
                // selection cannot be deleted; any other value needs confirmation first.
                return false;
            } else if (selectedSpecValue != null && !TextUtils.isEmpty(selectedSpecValue.id) && selectedSpecValue.id.equals(item.id)) {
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
        // White for the placeholder, the primary colour for the current selection, and dim gray
        // for every other value.
        if (item.isAdd) {
            holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (selectedSpecValue != null && !TextUtils.isEmpty(selectedSpecValue.id) && selectedSpecValue.id.equals(item.id)) {
            holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.primary_color));
        } else {
            holder.getBinding().checkSpec.setTextColor(mContext.getResources().getColor(R.color.color_dim_gray));
        }
        holder.getBinding().executePendingBindings();
    }

    private void deleteSpecValue(SpecModel.SpecValuesModel item) {
        // On STATUS_OK the item is flagged as deleted, then a DeleteSpecValueEvent is posted and
        // CCObservable observers are notified under the key "deleteSpecValue". Updating the list
        // is left to whoever receives these. A transport error shows the exception message, or its
        // toString when that message is null.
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
                    item.delete = true;
                    EventBus.getDefault().post(new DeleteSpecValueEvent(item));
                    CCObservable.newInstance().notifyObserver("deleteSpecValue", item);
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        });
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setSelectedSpecValue(SpecModel.SpecValuesModel selectedSpecValue) {
        this.selectedSpecValue = selectedSpecValue;
    }

    /**
     * The spec that the add dialog receives when it is shown.
     */
    public void setSpec(SpecModel specModel) {
        mSpecModel = specModel;
    }
}
