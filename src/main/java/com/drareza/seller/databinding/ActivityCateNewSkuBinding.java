/*
 * Connects the views of the activity_cate_new_sku layout to Java fields and applies one optional
 * click listener to three of them. The static inflate and bind methods build the binding, and the
 * constructor takes each view from the array returned by mapBindings and then marks everything
 * dirty. setClick stores the listener and sets bit 0x1 in mDirtyFlags. executeBindings later takes
 * a snapshot of the flags and clears them under the object's lock, and when bit 0x1 or 0x2 is set
 * it installs the listener on actionBarImageLeft, buttonAdd and linearSkuSpec, so the listener
 * reaches the views only after a rebind runs.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

public class ActivityCateNewSkuBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; only slots 4 to 10 are listed here, while
     * slots 0 to 3 are the views mapBindings finds through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.action_bar_linear_title, 5);
        sViewsWithIds.put(R.id.action_bar_text_title, 6);
        sViewsWithIds.put(R.id.action_bar_image_right, 7);
        sViewsWithIds.put(R.id.recycler_sku_spec, 8);
        sViewsWithIds.put(R.id.recycler_spec, 9);
        sViewsWithIds.put(R.id.navigation_bar, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageRight;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout actionBarLinearTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextTitle;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonAdd;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearSkuSpec;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final com.drareza.seller.ui.view.common.UnTouchRecyclerView recyclerSkuSpec;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerSpec;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCateNewSkuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 11 slots, one per index 0 to 10, so every cast below relies on the layout
        // putting a view of that exact type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[1];
        // Clears the tag that was used to find this view, so only the root keeps a tag.
        this.actionBarImageLeft.setTag(null);
        this.actionBarImageRight = (android.widget.ImageView) bindings[7];
        this.actionBarLinearTitle = (android.widget.LinearLayout) bindings[5];
        this.actionBarTextTitle = (android.widget.TextView) bindings[6];
        this.buttonAdd = (android.widget.Button) bindings[3];
        this.buttonAdd.setTag(null);
        this.linearSkuSpec = (android.widget.LinearLayout) bindings[2];
        this.linearSkuSpec.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[10];
        this.recyclerSkuSpec = (com.drareza.seller.ui.view.common.UnTouchRecyclerView) bindings[8];
        this.recyclerSpec = (android.support.v7.widget.RecyclerView) bindings[9];
        this.statusBar = (android.view.View) bindings[4];
        // Records this binding on the root view so the same view can later be mapped back to it.
        setRootTag(root);
        // Forces the first executeBindings to apply mClick even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; nothing is lost because
                // executeBindings tests 0x1 and 0x2 together through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any dirty bit is still set, that is, until executeBindings has taken
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id this binding accepts; any other id returns false and leaves
        // mClick unchanged.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change cannot slip in between that read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules a rebind instead of touching the views here, so the listener appears on the
        // views only when executeBindings runs.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and resets them in one locked step; a setClick that
            // arrives afterwards sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: after construction the flags are 0x2, and a later setClick makes them 0x3; both
        // give a nonzero result with 0x3, so the listener is installed, while a second pass with
        // flags 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionBarImageLeft.setOnClickListener(click);
            this.buttonAdd.setOnClickListener(click);
            this.linearSkuSpec.setOnClickListener(click);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which picks the binding class for the layout; the cast
        // holds only for activity_cate_new_sku.
        return (ActivityCateNewSkuBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_cate_new_sku, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_cate_new_sku, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCateNewSkuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from any other layout, or one with
        // no tag, throws a RuntimeException before the constructor runs.
        if (!"layout/activity_cate_new_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCateNewSkuBinding(bindingComponent, view);
    }
}
