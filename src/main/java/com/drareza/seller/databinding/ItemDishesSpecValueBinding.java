/*
 * Binds one spec-value row: a name label and an editable price box fed by a SpecValuesModel.
 * setSpecValue stores the model, sets dirty bit 0x1 and requests a rebind; executeBindings later
 * reads the name and price, formats the price and writes both into the views. Typing in editPrice
 * runs the inverse listener, which passes the text to setPrice on whichever model is bound at that
 * moment. Every static inflate and bind path ends in the constructor, whose invalidateAll makes
 * the first pass fill the views and attach the text watcher.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one spec value with its price. The price field is two-way: typed text is written
 * back into specValue.price.
 */
public class ItemDishesSpecValueBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone; mapBindings locates every view through its binding tag.
     */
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
    public final android.widget.EditText editPrice;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textSpecValueName;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.SpecModel.SpecValuesModel mSpecValue;
    // Inverse binding: text typed into editPrice is written back into specValue.
    private android.databinding.InverseBindingListener editPriceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is copied to a local once, so the null check and the write use the same
            // reference; with no model bound, the typed text is dropped.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPrice);
            com.drareza.seller.model.order.SpecModel.SpecValuesModel specValue = mSpecValue;
            if ((specValue) != (null)) {
                specValue.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 observed fields to the base class, as specValue is never registered for change
     * notices; mapBindings fills three slots by layout tag: 0 the root, 1 the name label, 2 the
     * price box.
     */
    public ItemDishesSpecValueBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editPrice = (android.widget.EditText) bindings[2];
        this.editPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSpecValueName = (android.widget.TextView) bindings[1];
        this.textSpecValueName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings runs every
        // branch, including the one that attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes both masks
                // executeBindings tests, 0x3 and 0x2.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this class pairs with specValue, the same one setSpecValue sends to
        // notifyPropertyChanged; other ids return false and change nothing, while an object of the
        // wrong type throws ClassCastException.
        if (17 == variableId) {
            setSpecValue((com.drareza.seller.model.order.SpecModel.SpecValuesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecValue(@android.support.annotation.Nullable com.drareza.seller.model.order.SpecModel.SpecValuesModel SpecValue) {
        // The model is stored before the bit is set, so the rebind requested below reads the new
        // value; a null model sends null text to both views.
        this.mSpecValue = SpecValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.SpecModel.SpecValuesModel getSpecValue() {
        return mSpecValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so edits inside a bound SpecValuesModel do not redraw the row;
        // only another setSpecValue call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a change arriving mid-pass sets fresh
        // bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String specValueName = null;
        java.lang.Double specValuePrice = null;
        java.lang.String specValuePriceText = null;
        com.drareza.seller.model.order.SpecModel.SpecValuesModel specValue = mSpecValue;

        // Example: after setSpecValue alone the flags are 0x1; 0x1 & 0x3 is nonzero so the texts
        // refresh, while 0x1 & 0x2 is zero so the watcher is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                if (specValue != null) {
                    // read specValue.name
                    specValueName = specValue.getName();
                    // read specValue.price
                    specValuePrice = specValue.price;
                }
                // A value with no price shows an empty field.
                specValuePriceText = specValuePrice == null ? null : com.drareza.seller.utils.CommonMethods.parsePrice(specValuePrice.doubleValue());
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPrice, specValuePriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpecValueName, specValueName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidate, which the constructor guarantees once; the three
            // null callbacks leave only the change notice that drives the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPriceandroidTextAttrChanged);
        }
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDishesSpecValueBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_dishes_spec_value, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied, then goes
        // through bind and its tag check.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_dishes_spec_value, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDishesSpecValueBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_dishes_spec_value carries this tag; any other view throws.
        if (!"layout/item_dishes_spec_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDishesSpecValueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): specValue
        flag 1 (0x2L): null
    flag mapping end*/
}
