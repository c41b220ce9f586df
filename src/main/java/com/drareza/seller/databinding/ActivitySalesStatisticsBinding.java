/*
 * Ties the activity_sales_statistics layout to typed fields for its action bar, date texts, search
 * button, state layout, refresh layout and list, and evaluates no binding expressions. Static
 * setup fills a table from view id to array slot. The constructor asks mapBindings to collect the
 * tree into a 13-slot array, casts each slot to its field, stores itself on the root and requests
 * a first rebind. Inflating without a parent, or binding an existing view, passes through bind,
 * which accepts only a root carrying this layout's tag. One dirty bit, shared under the instance
 * lock, records whether a rebind is still due.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the sales statistics: the date range, the search button and the list.
 */
public class ActivitySalesStatisticsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because nothing is included, so mapBindings locates views only by tag or by this
     * class's id table.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here are the indices the constructor casts from: btn_search gets slot 8 and is
        // read as bindings[8] into a Button, so changing one side alone yields a
        // ClassCastException or a field holding the wrong view.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.action_bar_linear_title, 2);
        sViewsWithIds.put(R.id.action_bar_image_left, 3);
        sViewsWithIds.put(R.id.action_bar_text_title, 4);
        sViewsWithIds.put(R.id.action_bar_text_right, 5);
        sViewsWithIds.put(R.id.text_start_date, 6);
        sViewsWithIds.put(R.id.text_end_date, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        // These three slots, 9 to 11, are cast in the constructor to MultiStateLayout,
        // SmartRefreshLayout and RecyclerView, so the views with these ids must have those types
        // in the layout.
        sViewsWithIds.put(R.id.state_layout, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.navigation_bar, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout actionBarLinearTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextRight;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextTitle;
    @android.support.annotation.NonNull
    public final android.widget.Button btnSearch;
    /**
     * Slot 0 holds the layout's tagged root LinearLayout, kept private.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView textEndDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView textStartDate;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySalesStatisticsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is slot 0 for the root plus the twelve id slots 1 to 12; an id added to the table
        // without raising it maps outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[3];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[2];
        this.actionBarTextRight = (android.widget.TextView) bindings[5];
        this.actionBarTextTitle = (android.widget.TextView) bindings[4];
        this.btnSearch = (android.widget.Button) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root view now that mapping has read it.
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[12];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[11];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[9];
        this.statusBar = (android.view.View) bindings[1];
        this.textEndDate = (android.widget.TextView) bindings[7];
        this.textStartDate = (android.widget.TextView) bindings[6];
        // Storing the binding on the root comes before invalidateAll, so the view already leads
        // back to this binding when the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to flag 0, the only flag the mapping lists;
                // hasPendingBindings treats either as pending.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has cleared the bit, and becomes
            // true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id as set without storing the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bit is read and reset in one locked step, so an invalidateAll arriving after
            // this block sets it again and the binding stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // built for its root.
        return (ActivitySalesStatisticsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_sales_statistics, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root gets no parent layout params
        // before bind checks its tag.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_sales_statistics, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding bind(@android.support.annotation.NonNull View view) {
        // Same tag check as the two-argument bind, with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySalesStatisticsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_sales_statistics carries this tag; any other view throws.
        if (!"layout/activity_sales_statistics_0".equals(view.getTag())) {
            // Reports the tag actually found, which is null for a view with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalesStatisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
