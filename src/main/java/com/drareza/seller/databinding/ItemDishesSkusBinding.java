/*
 * Binds one SKU row: the name and priceV2 of a SkuModel go into two TextViews. setSku also
 * registers the model as observed field 0. A change notification from the model therefore comes
 * back through onFieldChange and onChangeSku, sets the sku bit again and leads to a new rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, and writes both texts together
 * whenever the sku bit or the invalidate bit is set. The static inflate and bind methods check the
 * root tag and construct the binding.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.model.order.SkuModel;

public class ItemDishesSkusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null: no view is reached by id alone, and all three bound views come from tagged views of
     * the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView itemDishTextName;
    @NonNull
    public final TextView itemDishTextPrice;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SkuModel mSku;
    @Nullable
    private View.OnClickListener mClick;

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public ItemDishesSkusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields, and it matches the single slot 0 that setSku
        // registers.
        super(bindingComponent, root, 1);
        // Index 0 is the root LinearLayout, 1 the name text and 2 the price text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemDishTextName = (TextView) bindings[1];
        this.itemDishTextName.setTag(null);
        this.itemDishTextPrice = (TextView) bindings[2];
        this.itemDishTextPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full invalidation rewrites both name and
                // price.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 and 3 are the ids this class pairs with sku and click; an unknown id returns false
        // and changes nothing.
        if (15 == variableId) {
            setSku((SkuModel) variable);
        }
        else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSku(@Nullable SkuModel sku) {
        // Registering before storing moves the observation from the old sku to the new one; a null
        // sku just leaves slot 0 unobserved.
        updateRegistration(0, sku);
        this.mSku = sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public SkuModel getSku() {
        return mSku;
    }
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSku((SkuModel) object, fieldId);
        }
        return false;
    }
    /**
     * The Sku parameter is not read; only fieldId decides the result.
     */
    private boolean onChangeSku(SkuModel Sku, int fieldId) {
        // Only fieldId 0 marks sku dirty and returns true. Any other id returns false and leaves
        // the texts as they are, so a change reported for a single property does not refresh this
        // row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-then-clear under the lock: a setSku or field change that arrives mid-pass sets
            // a new bit and causes another rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sku != null
        boolean skuJavaLangObjectNull = false;
        // sku
        com.drareza.seller.model.order.SkuModel sku = mSku;
        // sku.priceV2
        java.lang.String skuPriceV2 = null;
        // sku.name
        java.lang.String skuName = null;


        // Mask 0x5 is the sku bit 0x1 plus the invalidate bit 0x4. After setSku the flags are 0x1,
        // and 0x1 & 0x5 = 0x1, so both getters run.
        if ((dirtyFlags & 0x5L) != 0) {
            skuJavaLangObjectNull = (sku) != (null);
            // With a null sku both strings stay null, so both TextViews are given null text below.
            if (skuJavaLangObjectNull) {


                skuPriceV2 = sku.getPriceV2();
                skuName = sku.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextName, skuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextPrice, skuPriceV2);
        }
    }
    @NonNull
    public static ItemDishesSkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDishesSkusBinding)DataBindingUtil.<ItemDishesSkusBinding>inflate(inflater, com.drareza.seller.R.layout.item_dishes_skus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDishesSkusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_dishes_skus, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDishesSkusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/item_dishes_skus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDishesSkusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
