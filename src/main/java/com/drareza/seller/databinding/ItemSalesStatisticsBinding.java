/*
 * Binds one sales-statistics row: a StatisticsModel set through setSales or setVariable is shown
 * as three texts, a date, an order count and an order amount. Each setter sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits and pushes the model's values into the TextViews. Instances come from the static
 * inflate and bind methods, which all reach the constructor once the root view's layout tag has
 * been checked.
 */
package com.drareza.seller.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drareza.seller.model.shop.StatisticsModel;

public class ItemSalesStatisticsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView orderCountText;
    @NonNull
    private final android.widget.TextView orderAmountText;
    // variables
    @Nullable
    private StatisticsModel mSales;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sales
        flag 1 (0x2L): null
    flag mapping end*/

    public ItemSalesStatisticsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's four bound views by index: index 0 is the root container, and 1 to
        // 3 are the date, count and amount texts, as the casts below take them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been picked up, leaving the tag free
        // afterwards.
        this.containerLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.orderCountText = (android.widget.TextView) bindings[2];
        this.orderCountText.setTag(null);
        this.orderAmountText = (android.widget.TextView) bindings[3];
        this.orderAmountText.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass fills all three texts, even before setSales is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them; 0x2 alone still passes the
                // 0x3 test in executeBindings, so every text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, that is from construction or a setter call until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id setSales also reports through notifyPropertyChanged. Any other id is
        // refused with false, and a value that isn't a StatisticsModel fails the cast.
        if (13 == variableId) {
            setSales((StatisticsModel) variable);
        }
        else 
        {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSales(@Nullable StatisticsModel Sales) {
        this.mSales = Sales;
        synchronized(this) {
            // The bit is set before the rebind request so the coming pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public StatisticsModel getSales() {
        return mSales;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field inside the model is observed, so a StatisticsModel changed in
        // place shows only after setSales or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the pending bits in one locked step, so a setter running during
            // binding leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salesOrderAmount = null;
        java.lang.String salesOrderCount = null;
        java.lang.String salesDateStr = null;
        com.drareza.seller.model.shop.StatisticsModel sales = mSales;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three strings stay null and the texts below are set to
                // null, which empties the row.
                if (sales != null) {
                    // read sales.orderAmount
                    salesOrderAmount = sales.getOrderAmount();
                    // read sales.orderCount
                    salesOrderCount = sales.getOrderCount();
                    // read sales.dateStr
                    salesDateStr = sales.dateStr;
                }
        }
        // Uses the same 0x3 mask, so either a new model (0x1) or a full refresh (0x2) rewrites all
        // three texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, salesDateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, salesOrderCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountText, salesOrderAmount);
        }
    }

    @NonNull
    public static ItemSalesStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSalesStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSalesStatisticsBinding)android.databinding.DataBindingUtil.<ItemSalesStatisticsBinding>inflate(inflater, com.drareza.seller.R.layout.item_sales_statistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSalesStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSalesStatisticsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_sales_statistics, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSalesStatisticsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSalesStatisticsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's own marker is accepted. Any other view, including
        // an untagged one, throws a RuntimeException naming the tag found.
        if (!"layout/item_sales_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSalesStatisticsBinding(bindingComponent, view);
    }
}
