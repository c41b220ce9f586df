/*
 * Binds one dish line of an order, with its count, name and price, from a DishModel, and keeps
 * watching that model for changes. setDish registers the dish in observed slot 0, so when the dish
 * reports a change with field id 0, onFieldChange sets bit 1 and returns true, which makes the
 * base class rebind. Bit 1 means the dish changed and bit 4 a full refresh; executeBindings checks
 * 0x5 for either and then copies the three strings into the views.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.ui.view.common.FoodNameLayout;

public class ItemOrderDishesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView itemDishTextCount;

    @NonNull
    public final FoodNameLayout itemDishTextName;

    @NonNull
    public final TextView itemDishTextPrice;

    @NonNull
    private final LinearLayout dishContainer;

    @Nullable
    private DishModel mDish;
    @Nullable
    private View.OnClickListener mClick;

    private long mDirtyFlags = -1;

    public ItemOrderDishesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the one setDish fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Four views: index 0 is the container, 1 the name layout, 2 the price and 3 the count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemDishTextCount = (TextView) bindings[3];
        this.itemDishTextCount.setTag(null);
        this.itemDishTextName = (FoodNameLayout) bindings[1];
        this.itemDishTextName.setTag(null);
        this.itemDishTextPrice = (TextView) bindings[2];
        this.itemDishTextPrice.setTag(null);
        this.dishContainer = (LinearLayout) bindings[0];
        this.dishContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches the 0x5 mask by itself, so the first pass fills all three views.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the dish and 3 the click listener; other ids return false.
        if (5 == variableId) {
            setDish((DishModel) variable);
        } else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDish(@Nullable DishModel dish) {
        // Swaps the observed object in slot 0 before storing the field: the old dish stops causing
        // rebinds and the new one starts; a null dish just ends observation.
        updateRegistration(0, dish);
        this.mDish = dish;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public DishModel getDish() {
        return mDish;
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDish((DishModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDish(DishModel dish, int fieldId) {
        // Only field id 0 marks the dish dirty; a change reported under another field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dishCount = null;
        String dishDishName = null;
        String dishPrice = null;
        DishModel dish = mDish;

        // With a null dish the three strings stay null and are passed to the views as null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (dish != null) {
                    dishCount = dish.getCount();
                    dishDishName = dish.getDishName();
                    dishPrice = dish.getPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.itemDishTextCount, dishCount);
            // The name goes to the FoodNameLayout through its setTopText method instead of a
            // TextView adapter.
            this.itemDishTextName.setTopText(dishDishName);
            TextViewBindingAdapter.setText(this.itemDishTextPrice, dishPrice);
        }
    }

    @NonNull
    public static ItemOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderDishesBinding)DataBindingUtil.<ItemOrderDishesBinding>inflate(inflater, R.layout.item_order_dishes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderDishesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates and binds the detached root.
        return bind(inflater.inflate(R.layout.item_order_dishes, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderDishesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDishesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/item_order_dishes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDishesBinding(bindingComponent, view);
    }
}
