/*
 * Binds one selectable order-type row: a DictModel sets the radio button's text, and a click
 * listener is attached to the same button. setClick and setOrdertype each set their own bit in
 * pendingFlags under the lock and ask for a rebind. executeBindings later clears the bits and
 * applies only what changed. Instances come from the static inflate and bind methods, which check
 * the root view's layout tag before calling the constructor.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drareza.seller.R;
import com.drareza.seller.model.common.DictModel;

public class ItemSelectOrderTypeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final AppCompatRadioButton radioOrderType;
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private DictModel mOrdertype;

    /**
     * Pending-change bits are 0x1 for the click listener, 0x2 for the order type and 0x4 for a
     * full refresh. The start value -1 sets every bit, so the binding begins as pending.
     */
    private long pendingFlags = -1L;

    public ItemSelectOrderTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.radioOrderType = (AppCompatRadioButton) bindings[1];
        this.radioOrderType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the refresh bit 0x4, which both masks in executeBindings include, so the
            // text and the listener are both reapplied.
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 and 11 are the ids the setters report through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setOrdertype((DictModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    public void setOrdertype(@Nullable DictModel Ordertype) {
        this.mOrdertype = Ordertype;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public DictModel getOrdertype() {
        return mOrdertype;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model field is observed, so a DictModel changed in place shows only after
        // setOrdertype is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a setter called mid-binding leaves a
            // bit for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        View.OnClickListener click = mClick;
        com.drareza.seller.model.common.DictModel ordertype = mOrdertype;

        java.lang.String tempValue = null;
        // 0x6 means order type or refresh. For example, setOrdertype alone gives 0x2, and 0x2 &
        // 0x6 is nonzero, so the text is rewritten. The listener, under 0x5, is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ordertype != null) {
                // A null DictModel leaves the text null, which clears the button label.
                tempValue = ordertype.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioOrderType, tempValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Replaces any earlier listener; a null one leaves the button with none.
            this.radioOrderType.setOnClickListener(click);
        }
    }

    @NonNull
    public static ItemSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectOrderTypeBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_order_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_select_order_type, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectOrderTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectOrderTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's marker, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_select_order_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectOrderTypeBinding(bindingComponent, view);
    }
}
