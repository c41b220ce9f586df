/*
 * Binds the item_add_sku layout to a SkuModel and a click listener, with a two-way binding between
 * the model's price and editPrice. setSku registers the model in observable slot 0, so its change
 * notifications arrive through onFieldChange and onChangeSku and set bit 0x1. setClick sets bit
 * 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the flags, writes the price
 * into editPrice under mask 0x5, sets the listener on btnDelete under 0x6, and installs the text
 * watcher under 0x4. Text typed into editPrice flows back through editPriceandroidTextAttrChanged
 * into the currently bound model's setPrice.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class ItemAddSkuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recyclerSkuSpecValue and textPriceTitle are found by id and land in slots 3 and 4, after the
     * tagged slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_sku_spec_value, 3);
        sViewsWithIds.put(R.id.text_price_title, 4);
    }
    @NonNull
    public final AppCompatButton btnDelete;
    @NonNull
    public final EditText editPrice;
    @Nullable
    private android.view.View.OnClickListener mClick;
    @Nullable
    private com.drareza.seller.model.order.SkuModel mSku;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerSkuSpecValue;
    @NonNull
    public final TextView textPriceTitle;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when editPrice's text changes once the watcher is installed, reading the current
        // text as a String to hand back to the model.
        @Override
        public void onChange() {
            // Inverse of sku.price
            //         is sku.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPrice);
            // localize variables for thread safety
            // sku
            com.drareza.seller.model.order.SkuModel sku = mSku;
            // sku != null
            boolean skuJavaLangObjectNull = false;



            // mSku is read once into a local, so the null check and the write below act on the
            // same model even if setSku runs meanwhile.
            skuJavaLangObjectNull = (sku) != (null);
            // With no sku bound, the typed text is discarded and the field keeps it only on
            // screen.
            if (skuJavaLangObjectNull) {




                sku.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemAddSkuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setSku fills with updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // 5 is the array size for slots 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnDelete = (AppCompatButton) bindings[2];
        this.btnDelete.setTag(null);
        this.editPrice = (EditText) bindings[1];
        this.editPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerSkuSpecValue = (RecyclerView) bindings[3];
        this.textPriceTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the watcher. It also falls in masks 0x5 and
                // 0x6, so a full invalidation rewrites the text, the listener and the watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 15 maps to the sku and id 3 to the click listener; any other id returns false.
            if (15 == variableId) {
                setSku((com.drareza.seller.model.order.SkuModel) variable);
            }
            else if (3 == variableId) {
                setClick((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSku(@Nullable com.drareza.seller.model.order.SkuModel Sku) {
        // Swaps the object observed in slot 0, so change notifications come from the new model
        // instead of the previous one.
        updateRegistration(0, Sku);
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public com.drareza.seller.model.order.SkuModel getSku() {
        return mSku;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSku((com.drareza.seller.model.order.SkuModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSku(com.drareza.seller.model.order.SkuModel Sku, int fieldId) {
        // Only field id 0 marks sku dirty and returns true so a rebind follows. Other property ids
        // return false and leave the views as they are.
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sku.price
        java.lang.String skuPrice = null;
        com.drareza.seller.model.order.SkuModel sku = mSku;
        android.view.View.OnClickListener click = mClick;
        // Example: after setSku alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the price is read and written, and btnDelete keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (sku != null) {
                    // read sku.price
                    skuPrice = sku.getPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDelete.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null sku passes a null price. TextViewBindingAdapter.setText compares against the
            // current text first, so echoing back a value just typed does not rewrite the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPrice, skuPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on passes carrying 0x4, not on every price or listener
            // change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPriceandroidTextAttrChanged);
        }
    }
    @NonNull
    public static ItemAddSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAddSkuBinding)DataBindingUtil.<ItemAddSkuBinding>inflate(inflater, com.drareza.seller.R.layout.item_add_sku, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_add_sku, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast when the view is not the root of item_add_sku.
        if (!"layout/item_add_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddSkuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
