/*
 * Binds one SKU row in a second layout: the name and priceChar of a SkuModel go into two
 * TextViews. It has only two dirty bits: 0x1 for sku and 0x2 for a full invalidation, and both
 * fall inside the 0x3 mask. setSku registers the model as observed field 0, so its change
 * notifications return through onFieldChange and onChangeSku and lead to a rebind. executeBindings
 * takes and clears the flags under the lock and writes both texts together.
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

public class ItemDishesSkusV2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public ItemDishesSkusV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, used by the updateRegistration slot 0 in setSku.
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
                // Here the invalidate bit is 0x2 rather than 0x4, because this class has only one
                // variable, and 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // 15 is the only id handled; anything else returns false, so a click variable cannot be
        // set on this binding.
        if (15 == variableId) {
            setSku((SkuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSku(@Nullable SkuModel sku) {
        // Moves the observation onto the new sku before storing it; a null sku leaves slot 0
        // unobserved.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSku((SkuModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSku(SkuModel Sku, int fieldId) {
        // Only fieldId 0 marks the sku bit and returns true; any other field id returns false, so
        // no rebind follows from it.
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
            // Copying and zeroing in one locked step keeps bits set by a concurrent setSku for the
            // next pass instead of dropping them.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sku.priceChar
        java.lang.String skuPriceChar = null;
        // sku != null
        boolean skuJavaLangObjectNull = false;
        // sku.name
        java.lang.String skuName = null;
        // sku
        com.drareza.seller.model.order.SkuModel sku = mSku;


        // Mask 0x3 is sku 0x1 plus invalidate 0x2. Both the constructor's invalidateAll (flags
        // 0x2) and a setSku (flags 0x1) pass this test.
        if ((dirtyFlags & 0x3L) != 0) {
            skuJavaLangObjectNull = (sku) != (null);
            // A null sku leaves both strings null, so both TextViews receive null text.
            if (skuJavaLangObjectNull) {


                skuPriceChar = sku.getPriceChar();
                skuName = sku.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextName, skuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextPrice, skuPriceChar);
        }
    }
    @NonNull
    public static ItemDishesSkusV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDishesSkusV2Binding)DataBindingUtil.<ItemDishesSkusV2Binding>inflate(inflater, com.drareza.seller.R.layout.item_dishes_skus_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDishesSkusV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_dishes_skus_v2, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDishesSkusV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSkusV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root view not tagged with this layout's marker, including one with a null tag,
        // throws a RuntimeException.
        if (!"layout/item_dishes_skus_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDishesSkusV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): null
    flag mapping end*/
}
