/*
 * Connects the views of the activity_edit_sku layout to Java fields and shows one text value taken
 * from a DishModel. setDish stores the model and registers it in observed slot 0, so a later
 * change notification from the model arrives through onFieldChange and onChangeDish. Both setDish
 * and that notification set bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags
 * under the lock and, when either bit is set, reads getDishesSpecListName and writes it into
 * mboundView1. A null dish writes null to the text.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

public class ActivityEditSkuBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 2 to 10 are listed here, while slots
     * 0 and 1 are found through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.action_bar_linear_title, 3);
        sViewsWithIds.put(R.id.action_bar_image_left, 4);
        sViewsWithIds.put(R.id.action_bar_text_title, 5);
        sViewsWithIds.put(R.id.action_bar_image_right, 6);
        sViewsWithIds.put(R.id.linear_sku_title, 7);
        sViewsWithIds.put(R.id.state_layout, 8);
        sViewsWithIds.put(R.id.recycler_sku, 9);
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
    public final android.widget.LinearLayout linearSkuTitle;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerSku;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.DishModel mDish;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditSkuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Passes 1 to super to reserve one observed-field slot, which is the slot index 0 used by
        // updateRegistration in setDish.
        super(bindingComponent, root, 1);
        // Allocates 11 slots, indices 0 to 10, and each cast below relies on the layout holding a
        // view of that exact type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[4];
        this.actionBarImageRight = (android.widget.ImageView) bindings[6];
        this.actionBarLinearTitle = (android.widget.LinearLayout) bindings[3];
        this.actionBarTextTitle = (android.widget.TextView) bindings[5];
        this.linearSkuTitle = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that was used to find mboundView1, so only the root keeps a tag.
        this.mboundView1.setTag(null);
        this.navigationBar = (android.view.View) bindings[10];
        this.recyclerSku = (android.support.v7.widget.RecyclerView) bindings[9];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[8];
        this.statusBar = (android.view.View) bindings[2];
        setRootTag(root);
        // Forces the first executeBindings to write the text even if setDish is never called, in
        // which case null is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but a pending 0x1 bit is still covered because
                // executeBindings tests both bits together through the mask 0x3.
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
        // Variable id 5 is the only id this binding accepts; any other id returns false and leaves
        // mDish unchanged.
        if (5 == variableId) {
            setDish((com.drareza.seller.model.order.DishModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDish(@android.support.annotation.Nullable com.drareza.seller.model.order.DishModel Dish) {
        // Stops observing the previous model and starts observing this one in slot 0, before the
        // field is replaced; passing null only drops the old registration.
        updateRegistration(0, Dish);
        this.mDish = Dish;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.DishModel getDish() {
        return mDish;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every change that arrives here comes from mDish.
        switch (localFieldId) {
            case 0 :
                return onChangeDish((com.drareza.seller.model.order.DishModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDish(com.drareza.seller.model.order.DishModel Dish, int fieldId) {
        // Only field id 0 marks the dish dirty and returns true, which lets the base class
        // schedule a rebind; any other field id returns false and the text is left as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and resets them in one locked step, so a change
            // notification that arrives during this pass sets the bit again and causes another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dishDishesSpecListName = null;
        com.drareza.seller.model.order.DishModel dish = mDish;

        // Example: with flags 0x1 after setDish(d), 0x1 & 0x3 is nonzero, so
        // d.getDishesSpecListName() is read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dish != null) {
                    // read dish.dishesSpecListName
                    dishDishesSpecListName = dish.getDishesSpecListName();
                }
        }
        // Uses the same test as above, so the text is written only on a pass where the name was
        // read, or where the dish is null and the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dishDishesSpecListName);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which picks the binding class for the layout; the cast
        // holds only for activity_edit_sku.
        return (ActivityEditSkuBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_edit_sku, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_edit_sku, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityEditSkuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws a
        // RuntimeException before the constructor runs.
        if (!"layout/activity_edit_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditSkuBinding(bindingComponent, view);
    }
}
