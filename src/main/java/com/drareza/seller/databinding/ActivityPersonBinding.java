/*
 * Wraps the activity_person layout. mapBindings fills a ten-slot array, and the constructor keeps
 * the status bar, the title bar's four views, the multi-state layout, the refresh layout, the
 * swipe-menu list and the navigation bar in final fields so other code can drive them. No variable
 * is bound, so the dirty flags only record whether the single, empty pass has run. The static
 * inflate and bind methods create the binding, and bind refuses a root not tagged for
 * activity_person.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the staff list: the state layout, the refresh layout and the
 * swipe-menu list.
 */
public class ActivityPersonBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.action_bar_linear_title, 2);
        sViewsWithIds.put(R.id.action_bar_image_left, 3);
        sViewsWithIds.put(R.id.action_bar_text_title, 4);
        sViewsWithIds.put(R.id.action_bar_image_right, 5);
        sViewsWithIds.put(R.id.state_layout, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.navigation_bar, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageRight;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout actionBarLinearTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextTitle;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding around an inflated root; bind checks the root tag before calling this.
     */
    public ActivityPersonBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: slot 0 is the root, found by its tag, and slots 1 to 9 come from the id table
        // in the order it lists them. Each cast below must match the view type in its slot, or it
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[3];
        this.actionBarImageRight = (android.widget.ImageView) bindings[5];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[2];
        this.actionBarTextTitle = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view found by tag, so it is the only one whose tag is cleared; the
        // id-table views keep theirs.
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[9];
        this.recycler = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[8];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[6];
        this.statusBar = (android.view.View) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass; with nothing bound, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 serves as the invalidate-all bit.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass: no value reaches any view, and
            // afterwards hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated layout; the cast expects it to be
        // this class.
        return (ActivityPersonBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_person, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_person, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPersonBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_person carries this tag; any other view throws.
        if (!"layout/activity_person_0".equals(view.getTag())) {
            // A view with no tag fails the equals check too, and the message then shows "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
