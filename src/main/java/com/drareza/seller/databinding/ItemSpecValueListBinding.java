/*
 * Binds one row for a spec value. The SpecModel.SpecValuesModel name fills a single text view, and
 * a long-click listener is attached to the root container. Each setter sets its own dirty bit
 * under the instance lock and calls requestRebind. executeBindings later reads and clears those
 * bits and updates only the covered view. The static inflate and bind factories check the root's
 * layout tag before building the binding.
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
import com.drareza.seller.model.order.SpecModel;

public class ItemSpecValueListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout specValueContainer;
    @NonNull
    private final TextView specValueNameView;
    @Nullable
    private View.OnLongClickListener mLongClick;
    @Nullable
    private SpecModel.SpecValuesModel mSpecValue;
    /**
     * Bit 0x1 is longClick, 0x2 is specValue and 0x4 forces both; the constructor's invalidateAll
     * replaces the -1 start value with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemSpecValueListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 2 tagged views: index 0 is the root container and index 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.specValueContainer = (LinearLayout) bindings[0];
        this.specValueContainer.setTag(null);
        this.specValueNameView = (TextView) bindings[1];
        this.specValueNameView.setTag(null);
        // Links this binding to the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in both masks, 0x5 and 0x6, so the listener and the name are both applied.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for ids 8 and 17 and false for any other id; an object of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 8: longClick, 17: specValue
        if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else if (17 == variableId) {
            setSpecValue((SpecModel.SpecValuesModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null listener, once bound, removes long-click handling from the container.
     */
    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    /**
     * Null is accepted; the next pass then sets the name text to null.
     */
    public void setSpecValue(@Nullable SpecModel.SpecValuesModel SpecValue) {
        this.mSpecValue = SpecValue;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public SpecModel.SpecValuesModel getSpecValue() {
        return mSpecValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bits set by a setter that runs during
            // this pass, and that setter schedules another pass.
            mDirtyFlags = 0;
        }
        String itemModelName = null;
        View.OnLongClickListener longClick = mLongClick;
        SpecModel.SpecValuesModel item = mSpecValue;

        // Example: a lone setSpecValue leaves 0x2. 0x2 & 0x6 is nonzero, so the name is read and
        // shown, while 0x2 & 0x5 is 0 and the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read specValue.name
                itemModelName = item.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.specValueContainer.setOnLongClickListener(longClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.specValueNameView, itemModelName);
        }
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemSpecValueListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemSpecValueListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_spec_value_list, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemSpecValueListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemSpecValueListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil finds and returns the binding for this layout itself instead of going
        // through bind here.
        return DataBindingUtil.inflate(inflater, R.layout.item_spec_value_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemSpecValueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemSpecValueListBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_spec_value_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecValueListBinding(bindingComponent, view);
    }
}
