/*
 * Binds the activity_pickup_order_list layout to typed view fields and binds no expressions. A
 * static table gives each view id an array slot, and the constructor walks the inflated tree into
 * an array of those slots and casts each slot to its field. The inflate overloads either go
 * through DataBindingUtil or inflate the layout directly and pass the root to bind, which checks
 * the root's layout tag before constructing. invalidateAll sets a single dirty bit and
 * executeBindings clears it, both under the instance lock; with no expressions, a rebind only
 * clears the bit.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the pickup order list: the status tabs and the pager of their lists.
 */
public class ActivityPickupOrderListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings finds every view through its
     * tag or through the id table below.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must match the index cast in the constructor: tablayout_order_status gets slot
        // 6 and is read back as bindings[6] into a TabLayout, so a mismatch either throws
        // ClassCastException or binds the wrong view.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.action_bar_linear_title, 2);
        sViewsWithIds.put(R.id.action_bar_image_left, 3);
        sViewsWithIds.put(R.id.action_bar_text_title, 4);
        sViewsWithIds.put(R.id.action_bar_text_right, 5);
        sViewsWithIds.put(R.id.tablayout_order_status, 6);
        sViewsWithIds.put(R.id.viewpager_order_content, 7);
        sViewsWithIds.put(R.id.navigation_bar, 8);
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
    /**
     * Slot 0 holds the layout's tagged root LinearLayout, kept private.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tablayoutOrderStatus;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewpagerOrderContent;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPickupOrderListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 9 covers slot 0 for the root plus slots 1 through 8 from the id table; a new
        // id entry needs this count raised, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[3];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[2];
        this.actionBarTextRight = (android.widget.TextView) bindings[5];
        this.actionBarTextTitle = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that was read while mapping, so the view's plain tag no
        // longer holds it.
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[8];
        this.statusBar = (android.view.View) bindings[1];
        this.tablayoutOrderStatus = (android.support.design.widget.TabLayout) bindings[6];
        this.viewpagerOrderContent = (android.support.v4.view.ViewPager) bindings[7];
        // The binding is stored on the root before the first rebind is requested, so from then on
        // it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one flag the mapping defines; any
                // non-zero value still counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later call to executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and the value is not kept anywhere.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means an invalidateAll that races this call
            // is either cleared here or leaves the bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding from the resulting
        // view.
        return (ActivityPickupOrderListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_pickup_order_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then hands the root to
        // bind for the tag check.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_pickup_order_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPickupOrderListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_pickup_order_list carries this tag; any other view throws.
        if (!"layout/activity_pickup_order_list_0".equals(view.getTag())) {
            // The message carries the actual tag, which reads null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickupOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
