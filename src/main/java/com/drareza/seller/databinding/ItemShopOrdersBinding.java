/*
 * Binds one shop-order row. A DictModel supplies an image drawable value, a name and a count for
 * one image view and two text views, and a click listener goes on the inner linear container. Each
 * setter stores its variable, sets that variable's bit in mDirtyFlags under the instance lock, and
 * calls requestRebind. The binding library later runs executeBindings, which takes a snapshot of
 * the bits and updates only the views those bits cover. Instances come from the static inflate and
 * bind factories, which reach the constructor only after the root view's layout tag has been
 * checked.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.ui.view.common.SquareLayout;

public class ItemShopOrdersBinding extends ViewDataBinding {

    /**
     * These null values tell mapBindings there are no included layouts and no id-only views, so
     * every view is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout itemLinearContainer;
    @NonNull
    public final SimpleDraweeView itemOrderImage;
    @NonNull
    public final TextView itemOrderName;
    @NonNull
    public final TextView textOrderCount;
    @NonNull
    private final SquareLayout itemSquareLayout;
    @Nullable
    private DictModel mDict;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * Bit 0x1 marks dict, 0x2 marks click and 0x4 forces every binding; the -1 start value is
     * replaced by 4 when the constructor calls invalidateAll. Every read and write holds the
     * instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemShopOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 5 tagged views into an array indexed by binding tag number; index 0 is the
        // SquareLayout root, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLinearContainer = (LinearLayout) bindings[1];
        // Each view's binding tag is cleared once the view has been captured into its field.
        this.itemLinearContainer.setTag(null);
        this.itemOrderImage = (SimpleDraweeView) bindings[2];
        this.itemOrderImage.setTag(null);
        this.itemOrderName = (TextView) bindings[4];
        this.itemOrderName.setTag(null);
        this.itemSquareLayout = (SquareLayout) bindings[0];
        this.itemSquareLayout.setTag(null);
        this.textOrderCount = (TextView) bindings[3];
        this.textOrderCount.setTag(null);
        // Links this binding to the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is part of both masks in executeBindings, 0x5 and 0x6, so the dict views and the
            // click listener are all refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for ids 4 and 3 and false for any other id; an object of the wrong
        // type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        // 4: dict, 3: click
        if (4 == variableId) {
            setDict((DictModel) variable);
        } else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then clears both texts and passes 0 to the image adapter.
     * Listeners for property id 4 are notified before the rebind is scheduled.
     */
    public void setDict(@Nullable DictModel Dict) {
        this.mDict = Dict;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public DictModel getDict() {
        return mDict;
    }

    /**
     * A null listener is passed on to setOnClickListener in the next pass, which removes click
     * handling from the container.
     */
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2;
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
        // No observable fields are tracked, so every field-change callback returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass; those bits are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDictOrderDrawable = 0;
        DictModel itemDict = mDict;
        String itemDictOrderCount = null;
        View.OnClickListener itemClick = mClick;
        String itemDictValue = null;

        // Example: after only setDict the flags are 0x1. 0x1 & 0x5 is nonzero, so the dict is read
        // and its views are updated. 0x1 & 0x6 is 0, so the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null dict the locals keep 0 and null, so the views below are reset rather
            // than skipped.
            if (itemDict != null) {
                // read dict.orderDrawable
                itemDictOrderDrawable = itemDict.getOrderDrawable();
                // read dict.orderCount
                itemDictOrderCount = itemDict.getOrderCount();
                // read dict.value
                itemDictValue = itemDict.getValue();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            DictModel.orderImage(this.itemOrderImage, itemDictOrderDrawable);
            TextViewBindingAdapter.setText(this.itemOrderName, itemDictValue);
            TextViewBindingAdapter.setText(this.textOrderCount, itemDictOrderCount);
        }
        // Runs after setClick (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemLinearContainer.setOnClickListener(itemClick);
        }
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemShopOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemShopOrdersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params;
        // bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_shop_orders, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemShopOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemShopOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_shop_orders, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemShopOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemShopOrdersBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag. Any other view, or a view with no tag, makes
        // bind throw a RuntimeException that shows the tag it found; an item_spec_list root, for
        // example, fails here.
        if (!"layout/item_shop_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopOrdersBinding(bindingComponent, view);
    }
}
