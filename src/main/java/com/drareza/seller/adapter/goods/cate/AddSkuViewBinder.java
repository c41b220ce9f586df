/*
 * Renders one SKU entry of a multitype list. Each bind numbers the SKU from its adapter position,
 * builds a nested vertical list of its spec values through a fresh AddSpecValueViewBinder, caps
 * the price input, and wires a delete button. Deleting asks for confirmation, then removes the SKU
 * from the outer adapter's items, redraws, and posts a DishSkuDeleteEvent for listeners elsewhere.
 * Specs given to setSpec are passed to each nested binder created after that.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.ui.view.CustomDialog;
import com.base.library.utils.MaxValueInputFilter;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemAddSkuBinding;
import com.drareza.seller.event.DishSkuDeleteEvent;
import com.drareza.seller.model.order.SkuModel;
import com.drareza.seller.model.order.SpecModel;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class AddSkuViewBinder extends ItemViewBinder<SkuModel, BaseViewHolder<ItemAddSkuBinding>> {
    public AddSkuViewBinder(Context context) {
        mContext = context;
    }

    private Context mContext;
    private AddSpecValueViewBinder mAddSpecValueViewBinder;
    private MultiTypeAdapter mAdapter;
    List<SpecModel> specs;
    private CustomDialog mDeleteDialog;

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemAddSkuBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_add_sku, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemAddSkuBinding> holder, @NonNull SkuModel item) {
        // sort mirrors the position and is rewritten on every bind. When the first of three SKUs
        // is deleted, the redraw renumbers the other two to sort 0 and 1, titled 1 and 2.
        item.sort = holder.getAdapterPosition();
        // A new nested adapter and binder are built on every bind, and the fields keep only the
        // last ones. The nested adapter uses item.specValueList directly, so edits made there
        // change the SKU.
        mAdapter = new MultiTypeAdapter(item.specValueList);
        mAddSpecValueViewBinder = new AddSpecValueViewBinder(mContext);
        if (specs != null)
            mAddSpecValueViewBinder.setSpecValues(specs);
        mAdapter.register(SpecModel.SpecValuesModel.class, mAddSpecValueViewBinder);
        holder.getBinding().recyclerSkuSpecValue.setLayoutManager(new LinearLayoutManager(mContext));
        holder.getBinding().recyclerSkuSpecValue.setAdapter(mAdapter);
        holder.getBinding().setSku(item);
        holder.getBinding().editPrice.setFilters(new InputFilter[]{new MaxValueInputFilter(999999.0)});
        // The title is one-based: sort 0 shows 1.
        holder.getBinding().textPriceTitle.setText(mContext.getString(R.string.sku_price, item.sort + 1 + ""));
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.btn_delete:
                    mDeleteDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.delete_this_sku))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                // Removes by the item itself rather than by position, so the
                                // confirmed SKU is the one removed even if positions changed while
                                // the dialog was open.
                                getAdapter().getItems().remove(item);
                                getAdapter().notifyDataSetChanged();
                                EventBus.getDefault().post(new DishSkuDeleteEvent());
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mDeleteDialog.show();
                    break;
                default:
                    break;
            }
        });
        // Applies the binding now rather than on the next frame, so the row is complete before it
        // is laid out.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Only affects nested binders created on later binds; rows already bound keep what they had.
     */
    public void setSpec(List<SpecModel> specs) {
        this.specs = specs;
    }
}
