/*
 * Binds one spec chip: a SpecModel supplies the checkbox text and, through its isAdd field, the
 * container background. One long-click listener is put on both the checkbox and its container. The
 * two setters each set a bit in pendingFlags under the lock and ask for a rebind. executeBindings
 * clears the bits and reapplies only the views tied to the bits that were set. Instances are made
 * by the static inflate and bind methods after the root view's layout tag is checked.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.drareza.seller.R;
import com.drareza.seller.model.order.SpecModel;

public class ItemSelectSpecBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CheckBox checkSpec;
    @NonNull
    public final LinearLayout linearContainer;
    @Nullable
    private SpecModel mSpec;
    @Nullable
    private View.OnLongClickListener mLongClick;

    /**
     * Bits are 0x1 for the spec, 0x2 for the long-click listener and 0x4 for a full refresh from
     * invalidateAll. The start value -1 marks everything pending from the start.
     */
    private long pendingFlags = -1L;

    public ItemSelectSpecBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Of the two bound views that mapBindings returned, index 1 is the checkbox and index 0
        // the root container.
        this.checkSpec = (CheckBox) bindings[1];
        this.checkSpec.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 refresh bit is set, and it lies in both masks of executeBindings, so
            // the text, background and listeners are all reapplied.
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
        // 16 and 8 match the ids that setSpec and setLongClick pass to notifyPropertyChanged.
        // Unknown ids give false, and a value of the wrong type fails the cast.
        if (16 == variableId) {
            setSpec((SpecModel) variable);
        } else if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSpec(@Nullable SpecModel Spec) {
        this.mSpec = Spec;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public SpecModel getSpec() {
        return mSpec;
    }

    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized (this) {
            pendingFlags |= 0x2L;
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
        // Always false, so an isAdd or name changed inside the same SpecModel shows only after
        // setSpec is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter called while binding
            // leaves its bit for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        SpecModel spec = mSpec;
        View.OnLongClickListener longClick = mLongClick;
        boolean specIsAdd = false;
        java.lang.String specName = null;
        android.graphics.drawable.Drawable specIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable = null;


        // 0x5 covers a new spec or a full refresh. A setLongClick call alone (0x2) skips the model
        // reads and the drawable lookup.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null spec leaves isAdd false and the name null, so the checkbox text is cleared
            // and the hollow selector background is used.
            if (spec != null) {
                // read spec.isAdd
                specIsAdd = spec.isAdd;
                // read spec.name
                specName = spec.getName();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (specIsAdd) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read spec.isAdd ? @drawable/button_red : @drawable/selector_button_hollow_grey_red
            specIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable = ((specIsAdd) ? (getDrawableFromResource(linearContainer, R.drawable.button_red)) : (getDrawableFromResource(linearContainer, R.drawable.selector_button_hollow_grey_red)));
        }
        // 0x6 means listener or refresh. The same listener, possibly null, goes on both views, so
        // a long press on either the checkbox or the container reaches it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkSpec.setOnLongClickListener(longClick);
            this.linearContainer.setOnLongClickListener(longClick);
        }
        // The background follows isAdd: true gives the red button drawable and false the hollow
        // grey-red selector, both loaded through linearContainer. The text and background always
        // change together.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkSpec, specName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, specIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable);
        }
    }

    @NonNull
    public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectSpecBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_spec, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_select_spec, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is refused with a RuntimeException naming
        // the tag found.
        if (!"layout/item_select_spec_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectSpecBinding(bindingComponent, view);
    }
}
