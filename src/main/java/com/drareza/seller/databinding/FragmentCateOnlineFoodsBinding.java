/*
 * Gives the on-sale dishes fragment typed access to its state layout, category list and swipe-menu
 * goods list under a root LinearLayout. All static inflate and bind methods end in the
 * constructor, which fills a four-slot array from the view tree and casts each slot into its final
 * field. No variable or observed field exists here. The dirty flag is the whole state:
 * construction raises it and executeBindings lowers it, and no view changes along the way.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the on-sale dishes: the category list and the dish list.
 */
public class FragmentCateOnlineFoodsBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads bindings[1], [2] and [3] by these numbers, so an id added or
        // renumbered here must be matched there.
        sViewsWithIds.put(R.id.state_layout, 1);
        sViewsWithIds.put(R.id.recycler_category, 2);
        sViewsWithIds.put(R.id.recycler_goods, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerCategory;
    @android.support.annotation.NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recyclerGoods;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCateOnlineFoodsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The zero is the observed-field count; it is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from the ids above, four in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Dropping the root's layout tag after mapping means bind rejects this view if it is
        // passed in a second time.
        this.mboundView0.setTag(null);
        this.recyclerCategory = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerGoods = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[3];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[1];
        // Puts this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping at the end lists 0x1 as the only flag; it overwrites the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass; until it runs, hasPendingBindings returns true.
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
        // The variable is not stored, and the call alters nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a flag raised by another
            // thread after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent so layout params apply; DataBindingUtil picks this class
        // for the layout id, which the cast assumes.
        return (FragmentCateOnlineFoodsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.fragment_cate_online_foods, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so the root loses its layout_ attributes; the newly inflated root still has
        // the tag bind requires.
        return bind(inflater.inflate(com.drareza.seller.R.layout.fragment_cate_online_foods, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding bind(@android.support.annotation.NonNull View view) {
        // Default component; the view has to be an unbound root of fragment_cate_online_foods.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCateOnlineFoodsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_cate_online_foods carries this tag; any other view throws.
        if (!"layout/fragment_cate_online_foods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCateOnlineFoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
