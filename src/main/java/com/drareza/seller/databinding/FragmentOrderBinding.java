/*
 * Gives the order tab typed access to its status bar spacer, store header, state layout, refresh
 * layout and order grid. It also holds one click listener. Every inflate and bind path ends in the
 * constructor, which maps the tree into six slots and casts them into final fields. setClick and
 * setVariable store the listener, raise flag 0x1, notify callbacks and schedule a pass; getClick
 * returns it. executeBindings then reads and clears the flags and touches no view.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the order tab: the store header and the grid of order types inside the
 * state and refresh layouts. The click variable is kept for the fragment; no view of this
 * layout binds it.
 */
public class FragmentOrderBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are the array slots the constructor reads back; with no tagged child
        // views, the ids start right after the root at slot 1.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.store_info_view, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final com.drareza.seller.ui.view.common.StoreInfoLinearView storeInfoView;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared, so bind on the same view again throws.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[3];
        this.statusBar = (android.view.View) bindings[1];
        this.storeInfoView = (com.drareza.seller.ui.view.common.StoreInfoLinearView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-rebind flag in the mapping below; 0x1 belongs to click.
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
        // This is the same id that setClick passes to notifyPropertyChanged; other ids return
        // false without any change.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        // Stored before the flag, so a pass triggered by this call sees the new value.
        this.mClick = Click;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll; after both calls the flags are 0x3
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Registered property-change callbacks hear about the new listener under this id.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock drops both flags at once, and nothing else in this pass
            // depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating into the parent keeps the root's layout params; the cast assumes
        // DataBindingUtil resolves this layout id to this class.
        return (FragmentOrderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent drops the root's layout_ attributes; bind then checks the tag the fresh
        // inflation carries.
        return bind(inflater.inflate(com.drareza.seller.R.layout.fragment_order, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentOrderBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_order carries this tag; any other view throws.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            // Reached for any view that is not an unbound root of fragment_order, including one
            // already passed through the constructor.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
