/*
 * Connects the views of the activity_goods_statistics layout (the date texts, the search button,
 * the state layout and the recycler) to Java fields, with no variables to bind. The static inflate
 * and bind methods check the root tag and call the constructor, which takes each view from the
 * array returned by mapBindings. invalidateAll sets one dirty bit that hasPendingBindings reports,
 * and executeBindings only clears it, so all view updates are left to the code that holds these
 * fields.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

public class ActivityGoodsStatisticsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 1 to 7 are listed, and slot 0 is the
     * root found through its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.text_start_date, 2);
        sViewsWithIds.put(R.id.text_end_date, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.state_layout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.navigation_bar, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnSearch;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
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

    public ActivityGoodsStatisticsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 8 slots, indices 0 to 7, and each cast below relies on the layout holding a
        // view of that exact type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSearch = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after lookup, because the root is the only tagged view in this
        // binding.
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[7];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[5];
        this.statusBar = (android.view.View) bindings[1];
        this.textEndDate = (android.widget.TextView) bindings[3];
        this.textStartDate = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves bit 0x1 set so that hasPendingBindings returns true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // changes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every variable id without storing anything, because this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending flag so that hasPendingBindings turns false; no view is written
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which picks the binding class for the layout; the cast
        // holds only for activity_goods_statistics.
        return (ActivityGoodsStatisticsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_goods_statistics, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_goods_statistics, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityGoodsStatisticsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws a
        // RuntimeException before the constructor runs.
        if (!"layout/activity_goods_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsStatisticsBinding(bindingComponent, view);
    }
}
