/*
 * Binds the dish operation dialog. It shows a dish's name as the title, labels the second action
 * by the dish's status, and routes all three action views to one click listener. setDish registers
 * the dish as observed field 0, so a later change notification on the whole dish comes back
 * through onFieldChange and onChangeDish as dirty bit 0x1. setClick sets bit 0x2 and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock, then recomputes the texts
 * only for the dish or full bits and rebinds the listeners only for the click or full bits.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class LayoutDishOperationDialogBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView textAction1;
    @NonNull
    public final TextView textAction2;
    @NonNull
    public final TextView textAction3;
    @NonNull
    public final TextView textTitle;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * Observed through local field 0. updateRegistration in setDish stops observing the previous
     * dish and starts observing the new one.
     */
    @Nullable
    private com.drareza.seller.model.order.DishModel mDish;
    /**
     * Bits are 0x1 for dish, 0x2 for click and 0x4 for a full rebind. The value -1 holds all bits
     * until invalidateAll sets 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDishOperationDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot, which the dish uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Every view here came from a layout tag, so each one has its tag cleared.
        this.mboundView0.setTag(null);
        this.textAction1 = (TextView) bindings[2];
        this.textAction1.setTag(null);
        this.textAction2 = (TextView) bindings[3];
        this.textAction2.setTag(null);
        this.textAction3 = (TextView) bindings[4];
        this.textAction3.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the "dish" variable, 3 the id of "click"
        if (5 == variableId) {
            // A non-null value that is not a DishModel makes this cast throw ClassCastException.
            setDish((com.drareza.seller.model.order.DishModel) variable);
        } else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDish(@Nullable com.drareza.seller.model.order.DishModel Dish) {
        // Passing null drops observation of the old dish without registering a new one.
        updateRegistration(0, Dish);
        this.mDish = Dish;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 5 changed, then schedules the
        // pass that runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.drareza.seller.model.order.DishModel getDish() {
        return mDish;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeDish((com.drareza.seller.model.order.DishModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDish(com.drareza.seller.model.order.DishModel Dish, int fieldId) {
        // field id 0 means any property of the dish changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind. A change reported with a
            // specific property id returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String textAction2TextOn11Com = null;
        long dirtyFlags = 0;
        String dishName = null;
        boolean dishStatusOn11 = false;
        java.lang.Integer dishStatus = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drareza.seller.model.order.DishModel dish = mDish;
        android.view.View.OnClickListener clickToReadView1 = mClick;

        // 0x5 covers a new dish or a full rebind. A listener-only change (0x2) skips this block
        // and leaves the texts as last set.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null dish leaves the name and status null, and safeUnbox turns the null status
                // into 0. For example, a status of 1 gives the "down" string, while 0, 2 or a null
                // dish give the "up" string.
                if (dish != null) {
                    // read dish.status
                    dishStatus = dish.status;
                    // read dish.name
                    dishName = dish.getName();
                }

                // read (dish.status) == (1)
                dishStatusOn11 = ((android.databinding.DynamicUtil.safeUnbox(dishStatus)) == (1));
            if((dirtyFlags & 0x5L) != 0) {
                if(dishStatusOn11) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (dish.status) == (1) ? @string/goods_category_status_down : @string/goods_category_status_up
                textAction2TextOn11Com = ((dishStatusOn11) ? (textAction2.getResources().getString(R.string.goods_category_status_down)) : (textAction2.getResources().getString(R.string.goods_category_status_up)));
        }
        // 0x6 covers a new listener or a full rebind. For example, setDish alone leaves the flags
        // at 0x1, and 0x1 & 0x6 is 0, so the listeners stay untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textAction1.setOnClickListener(clickToReadView1);
            this.textAction2.setOnClickListener(clickToReadView1);
            this.textAction3.setOnClickListener(clickToReadView1);
        }
        // Only textAction2 and textTitle get bound text here; textAction1 and textAction3 keep
        // their current text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAction2, textAction2TextOn11Com);
            // A null name, as with a null dish, is passed through to the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, dishName);
        }
    }

    @NonNull
    public static LayoutDishOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDishOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDishOperationDialogBinding) android.databinding.DataBindingUtil.<LayoutDishOperationDialogBinding>inflate(inflater, R.layout.layout_dish_operation_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDishOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDishOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.layout_dish_operation_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDishOperationDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDishOperationDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has a different or missing tag and fails here with
        // a RuntimeException naming that tag.
        if (!"layout/layout_dish_operation_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDishOperationDialogBinding(bindingComponent, view);
    }
}
