/*
 * Binds a SpecModel to a read-only label for specs that are already chosen, with no listeners and
 * no changes to the model.
 */
package com.drareza.seller.adapter.goods.cate;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemSelectedSpecBinding;
import com.drareza.seller.model.order.SpecModel;

import me.drakeet.multitype.ItemViewBinder;

public class SelectedSpecViewBinder extends ItemViewBinder<SpecModel, BaseViewHolder<ItemSelectedSpecBinding>> {

    private Context mContext;

    public SelectedSpecViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching to the parent; the RecyclerView attaches the row itself.
        ItemSelectedSpecBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_selected_spec, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSelectedSpecBinding> holder, @NonNull SpecModel item) {
        holder.getBinding().setSpec(item);
        // Every row is forced into the selected state, so the label always shows its selected look
        // whatever the model holds.
        holder.getBinding().textSpec.setSelected(true);
        holder.getBinding().executePendingBindings();
    }
}
