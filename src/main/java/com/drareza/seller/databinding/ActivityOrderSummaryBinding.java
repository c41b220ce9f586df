/*
 * Holds typed references to the views of the activity_order_summary layout, so the activity can
 * drive them directly: status and navigation bars, a title row with an image, an order-type row
 * with text and an image, a TabLayout and a pager. The layout binds no variables or expressions.
 * The dirty-flag cycle from invalidateAll to executeBindings therefore only sets and clears one
 * bit and writes nothing to the views. Instances come from the static inflate and bind methods,
 * all of which end in the constructor.
 */
package com.drareza.seller.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drareza.seller.R;

public class ActivityOrderSummaryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is id-only, mapped to slots 1 to 9. Slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.action_bar_linear_title, 2);
        sViewsWithIds.put(R.id.action_bar_image_left, 3);
        sViewsWithIds.put(R.id.linear_order_type, 4);
        sViewsWithIds.put(R.id.text_order_type, 5);
        sViewsWithIds.put(R.id.image_more, 6);
        sViewsWithIds.put(R.id.tablayout_order_status, 7);
        sViewsWithIds.put(R.id.viewpager_order_content, 8);
        sViewsWithIds.put(R.id.navigation_bar, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @NonNull
    public final android.widget.RelativeLayout actionBarLinearTitle;
    @NonNull
    public final android.widget.ImageView imageMore;
    @NonNull
    public final android.widget.LinearLayout linearOrderType;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View navigationBar;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.support.design.widget.TabLayout tablayoutOrderStatus;
    @NonNull
    public final android.widget.TextView textOrderType;
    @NonNull
    public final com.base.library.ui.view.NoScrollViewPager viewpagerOrderContent;

    /**
     * Starts at -1. The constructor's invalidateAll sets it to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine id views. Only the root's tag is cleared, since it
        // alone is found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[3];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[2];
        this.imageMore = (android.widget.ImageView) bindings[6];
        this.linearOrderType = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (android.view.View) bindings[9];
        this.statusBar = (android.view.View) bindings[1];
        this.tablayoutOrderStatus = (android.support.design.widget.TabLayout) bindings[7];
        this.textOrderType = (android.widget.TextView) bindings[5];
        this.viewpagerOrderContent = (com.base.library.ui.view.NoScrollViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    @NonNull
    public static ActivityOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderSummaryBinding>inflate(inflater, com.drareza.seller.R.layout.activity_order_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_order_summary, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root view without this layout's tag, including a view with no tag, by
        // throwing RuntimeException.
        if (!"layout/activity_order_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSummaryBinding(bindingComponent, view);
    }
}
