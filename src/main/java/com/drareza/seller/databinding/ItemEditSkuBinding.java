/*
 * Binds one SKU row on the edit screen: a name label, an editable price box, and edit and delete
 * buttons, fed by a SkuModel and one click listener. setSku and setClick each store their value,
 * set their own dirty bit (0x1, 0x2) and request a rebind, and executeBindings refreshes only the
 * views those bits touch. The SkuModel is also registered as observed field 0, so a whole-object
 * notice from the model marks the row dirty through onFieldChange. Typing in skuPrice writes the
 * text back through setPrice on the bound model.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one SKU row of the edit screen: its name and price. The price field is two-way:
 * typed text is written back into sku.price. Edit and delete share the click listener.
 */
public class ItemEditSkuBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnDelete;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnEdit;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.EditText skuPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView textSkuName;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.SkuModel mSku;
    /**
     * The same listener is set on both buttons; the View passed to onClick is the only thing that
     * differs between an edit tap and a delete tap.
     */
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // Inverse binding: text typed into skuPrice is written back into sku.
    private android.databinding.InverseBindingListener skuPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the model to a local once, so check and write use one reference; without a
            // bound sku the typed text is dropped, and the text goes to setPrice as a String.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(skuPrice);
            com.drareza.seller.model.order.SkuModel sku = mSku;
            if ((sku) != (null)) {
                sku.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEditSkuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observed-field slot, used by updateRegistration(0, ...) in setSku;
        // mapBindings fills five slots by layout tag: 0 root, 1 name, 2 price box, 3 edit button,
        // 4 delete button.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnDelete = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.btnDelete.setTag(null);
        this.btnEdit = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.btnEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skuPrice = (android.widget.EditText) bindings[2];
        this.skuPrice.setTag(null);
        this.textSkuName = (android.widget.TextView) bindings[1];
        this.textSkuName.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x4, so the first pass runs all three branches of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes every mask executeBindings tests (0x5, 0x6, 0x4), so
                // assigning it is enough for a full redraw.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 15 pairs with sku and 3 with click, matching the ids their setters pass to
        // notifyPropertyChanged; any other id returns false and stores nothing, and a value of the
        // wrong type throws ClassCastException.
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

    public void setSku(@android.support.annotation.Nullable com.drareza.seller.model.order.SkuModel Sku) {
        // Registers the new model as observed field 0 before storing it, so a notice from that
        // model reaches onFieldChange; a null sku leaves nothing observed and sends null text to
        // both views.
        updateRegistration(0, Sku);
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.SkuModel getSku() {
        return mSku;
    }
    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        // Only bit 0x2 is set, so the next pass rebinds the buttons' listener and leaves the texts
        // alone; a null listener is passed on to both buttons as is.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only slot in use, so any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSku((com.drareza.seller.model.order.SkuModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSku(com.drareza.seller.model.order.SkuModel Sku, int fieldId) {
        // Only a whole-object notice (BR._all) marks the row dirty; a notice naming a single
        // property returns false and is ignored here.
        if (fieldId == com.drareza.seller.BR._all) {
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
        // Flags are taken and zeroed in one locked step, so a change made during this pass sets
        // fresh bits and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String skuName = null;
        java.lang.String skuPriceText = null;
        com.drareza.seller.model.order.SkuModel sku = mSku;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x5 is the sku bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

                if (sku != null) {
                    // read sku.name
                    skuName = sku.getName();
                    // read sku.price
                    skuPriceText = sku.getPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setClick alone the flags are 0x2; 0x2 & 0x6 is nonzero so both
            // buttons get the listener, while 0x2 & 0x5 is zero so the name and price are
            // untouched.
            this.btnDelete.setOnClickListener(click);
            this.btnEdit.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuPrice, skuPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSkuName, skuName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate, which the constructor triggers once; only the
            // after-change notice that drives skuPriceandroidTextAttrChanged is wanted.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.skuPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, skuPriceandroidTextAttrChanged);
        }
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemEditSkuBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_edit_sku, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied, then checks
        // the root tag in bind.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_edit_sku, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEditSkuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_edit_sku carries this tag; any other view throws.
        if (!"layout/item_edit_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditSkuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
