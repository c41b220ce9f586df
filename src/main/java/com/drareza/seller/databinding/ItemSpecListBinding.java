/*
 * Binds one spec row. The SpecModel name fills a single text view, and both a click listener and a
 * long-click listener go on the root container. Setters store their variable, set a dirty bit
 * under the instance lock and call requestRebind. executeBindings then copies and clears the bits
 * and applies each of the three bindings only if its bit, or the full-refresh bit, is set. The
 * static factories check the root's layout tag before calling the constructor.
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

public class ItemSpecListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout specContainer;
    @NonNull
    private final TextView specNameView;
    @Nullable
    private SpecModel mSpec;
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private View.OnLongClickListener mLongClick;
    /**
     * Bit 0x1 is spec, 0x2 is click, 0x4 is longClick and 0x8 forces everything; the constructor's
     * invalidateAll replaces the -1 start value with 8.
     */
    private long mDirtyFlags = -1L;

    public ItemSpecListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 2 tagged views: index 0 is the root container and index 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.specContainer = (LinearLayout) bindings[0];
        this.specContainer.setTag(null);
        this.specNameView = (TextView) bindings[1];
        this.specNameView.setTag(null);
        // Links this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in all three masks, 0x9, 0xa and 0xc, so the name and both listeners are
            // reapplied.
            mDirtyFlags = 8;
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
        // True for ids 16, 3 and 8 and false for any other id; an object of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 16: spec, 3: click, 8: longClick
        if (16 == variableId) {
            setSpec((SpecModel) variable);
        } else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then sets the name text to null.
     */
    public void setSpec(@Nullable SpecModel Spec) {
        this.mSpec = Spec;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public SpecModel getSpec() {
        return mSpec;
    }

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

    /**
     * Long-click has its own bit, so changing it rebinds only the long-click listener and not the
     * click listener or the name.
     */
    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // marks new work and that work is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener itemClick = mClick;
        View.OnLongClickListener itemLongClick = mLongClick;
        String specNameViewItemSpecName = null;
        SpecModel item = mSpec;

        // Example: a lone setClick leaves 0x2. Only 0x2 & 0xa is nonzero, so just the click
        // listener is set again and the name is neither read nor written.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read spec.name
                specNameViewItemSpecName = item.getName();
            }
        }

        // Both listeners sit on the same container under separate masks, so either one can change
        // without the other being set again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.specContainer.setOnLongClickListener(itemLongClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.specContainer.setOnClickListener(itemClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.specNameView, specNameViewItemSpecName);
        }
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemSpecListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemSpecListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_spec_list, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemSpecListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemSpecListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil finds and returns the binding for this layout itself instead of going
        // through bind here.
        return DataBindingUtil.inflate(inflater, R.layout.item_spec_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemSpecListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemSpecListBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_spec_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecListBinding(bindingComponent, view);
    }
}
