/*
 * Wraps an item_category_select row, exposing the root LinearLayout and the CheckBox as fields
 * after one mapBindings pass in the constructor. No variables are bound, so executeBindings only
 * clears the dirty flag that invalidateAll sets, and the check box state is left to code outside
 * the binding. inflate either goes through DataBindingUtil or inflates plainly and calls bind,
 * which checks the root tag before constructing.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the check box of one category in the category picker.
 */
public class ItemCategorySelectBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // The check box takes slot 1 because the root holds slot 0.
        sViewsWithIds.put(R.id.checkbox, 1);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.CheckBox checkbox;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCategorySelectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the check box.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The check box carried no binding tag, so, unlike the root, its tag is not cleared.
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, as the mapping at the end lists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared: nothing is stored, and every id gets true back.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps hasPendingBindings accurate; no view has a bound value
            // to update.
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout id to this class; any other
        // mapping would fail with ClassCastException.
        return (ItemCategorySelectBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_category_select, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one;
        // bind still checks the tag.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_category_select, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCategorySelectBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_category_select carries this tag; any other view throws.
        if (!"layout/item_category_select_0".equals(view.getTag())) {
            // The message includes the tag actually found, such as null for a view that is not
            // this layout's root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategorySelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
