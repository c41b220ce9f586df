/*
 * Wraps the activity_main layout: the constructor fills a seven-slot array through mapBindings and
 * keeps the frame container, the four tab layouts and the navigation bar in final fields. No
 * variable is bound, so the dirty flags only record whether the single, empty binding pass has
 * run. The static inflate and bind methods create the binding, and bind refuses any root whose tag
 * is not the one for activity_main.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the main screen: the fragment container, the four tabs and the
 * navigation bar.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.main_linear_order, 2);
        sViewsWithIds.put(R.id.main_linear_goods, 3);
        sViewsWithIds.put(R.id.main_linear_shop, 4);
        sViewsWithIds.put(R.id.main_linear_mine, 5);
        sViewsWithIds.put(R.id.navigation_bar, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mainLinearGoods;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mainLinearMine;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mainLinearOrder;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mainLinearShop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding around an inflated root; bind checks the root tag before calling this.
     */
    public ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root, found by its tag, and slots 1 to 6 come from the id
        // table. Each cast below must match the view type in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.mainLinearGoods = (android.widget.LinearLayout) bindings[3];
        this.mainLinearMine = (android.widget.LinearLayout) bindings[5];
        this.mainLinearOrder = (android.widget.LinearLayout) bindings[2];
        this.mainLinearShop = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view found by tag, so it is the only one whose tag is cleared; the
        // id-table views keep theirs.
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules one pass; with nothing bound, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does: no value is pushed to any
            // view, and afterwards hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated layout; the cast expects it to be
        // this class.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_main carries this tag; any other view throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // A view with no tag fails the equals check too, and the message then shows "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
