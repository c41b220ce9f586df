/*
 * Binds one spec-value chip: a SpecModel.SpecValuesModel gives the radio button's text and,
 * through its isAdd field, the container's background. One long-click listener is set on both the
 * radio button and the container. Each setter sets its bit in pendingFlags under the lock and
 * requests a rebind. executeBindings clears the bits and reapplies only the views whose bits were
 * set. The bit order differs from ItemSelectSpecBinding: here 0x1 is the listener and 0x2 the
 * model. Instances come from the static inflate and bind methods once the root view's layout tag
 * checks out.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.drareza.seller.R;
import com.drareza.seller.model.order.SpecModel;

public class ItemSelectSpecValueBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RadioButton checkSpec;
    @NonNull
    public final LinearLayout linearContainer;
    @Nullable
    private View.OnLongClickListener mLongClick;
    @Nullable
    private SpecModel.SpecValuesModel mSpecValue;

    /**
     * Bits are 0x1 for the long-click listener, 0x2 for the spec value and 0x4 for a full refresh.
     * The start value -1 leaves everything pending at the start.
     */
    private long pendingFlags = -1L;

    public ItemSelectSpecValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Index 1 is the radio button and index 0 the root container.
        this.checkSpec = (RadioButton) bindings[1];
        this.checkSpec.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set; it falls in both 0x5 and 0x6, so everything is redone on the next
            // pass.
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
        // 8 and 17 are the ids the setters pass to notifyPropertyChanged. Other ids return false,
        // and a mistyped value fails the cast.
        if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else if (17 == variableId) {
            setSpecValue((SpecModel.SpecValuesModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    public void setSpecValue(@Nullable SpecModel.SpecValuesModel SpecValue) {
        this.mSpecValue = SpecValue;
        synchronized (this) {
            pendingFlags |= 0x2L;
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
        // No in-place change of the SpecValuesModel is watched, so a new isAdd or name shows only
        // after setSpecValue or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running mid-binding leaves its bit for
            // the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        View.OnLongClickListener longClick = mLongClick;
        SpecModel.SpecValuesModel specValue = mSpecValue;
        boolean specValueIsAdd = false;
        java.lang.String specValueName = null;
        android.graphics.drawable.Drawable specValueIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable = null;


        // 0x6 means spec value or refresh. For example, setSpecValue alone gives 0x2, and 0x2 &
        // 0x6 = 0x2, so the text and background are rebuilt while the listener, under 0x5, is
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null value isAdd stays false and the name stays null, giving an empty label
            // on the hollow grey-red selector background.
            if (specValue != null) {
                // read specValue.isAdd
                specValueIsAdd = specValue.isAdd;
                // read specValue.name
                specValueName = specValue.getName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (specValueIsAdd) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read specValue.isAdd ? @drawable/button_red : @drawable/selector_button_hollow_grey_red
            specValueIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable = ((specValueIsAdd) ? (getDrawableFromResource(linearContainer, R.drawable.button_red)) : (getDrawableFromResource(linearContainer, R.drawable.selector_button_hollow_grey_red)));
        }
        // 0x5 means listener or refresh. Both views get the same listener, so a long press on the
        // label or the container reaches it, and a null listener removes it from both.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkSpec.setOnLongClickListener(longClick);
            this.linearContainer.setOnLongClickListener(longClick);
        }
        // isAdd true gives the red button drawable and false the hollow grey-red selector, each
        // loaded through linearContainer. The text and background always change together.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkSpec, specValueName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, specValueIsAddButtonRedLinearContainerGetDrawableSelectorButtonHollowGreyRedLinearContainerGetDrawable);
        }
    }

    @NonNull
    public static ItemSelectSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectSpecValueBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_spec_value, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectSpecValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_select_spec_value, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectSpecValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSpecValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged with anything but this layout's marker, or untagged, makes bind throw a
        // RuntimeException naming the tag.
        if (!"layout/item_select_spec_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectSpecValueBinding(bindingComponent, view);
    }
}
