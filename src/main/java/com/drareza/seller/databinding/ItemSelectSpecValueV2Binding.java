/*
 * Connects the item_select_spec_value_v2 layout to two variables, a long-click listener and a
 * SpecModel.SpecValuesModel, and copies them onto a CheckBox and its LinearLayout container. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 marks the listener, 0x2 the spec value, and 0x4 a full refresh set by
 * invalidateAll. Instances come from the static inflate and bind methods, which reach the
 * constructor after the root view's tag is checked.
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

public class ItemSelectSpecValueV2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private View.OnLongClickListener mLongClick;
    @Nullable
    private SpecModel.SpecValuesModel mSpecValue;

    // views
    @NonNull
    public final CheckBox checkSpecValue;
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Maps the layout's two views, with bindings[0] the root LinearLayout and bindings[1] the
     * CheckBox, clears their tags and attaches this binding to the root. It then queues a first
     * full bind.
     */
    public ItemSelectSpecValueV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkSpecValue = (CheckBox) bindings[1];
        this.checkSpecValue.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4 rather than ORing it in; 0x4 lies inside both
                // executeBindings masks (0x5 and 0x6), so every view is refreshed on the next
                // pass.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a variable by its numeric id: 8 goes to setLongClick and 17 to setSpecValue, the same
     * ids the setters pass to notifyPropertyChanged. Any other id is ignored and reported with
     * false. A value of the wrong type for a matched id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        }
        else if (17 == variableId) {
            setSpecValue((SpecModel.SpecValuesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        // Marks only bit 0x1, so the next executeBindings reattaches the listener without
        // recomputing the text or background.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Bit 0x2 selects the text and background branch in executeBindings but not the listener
        // branch.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClick = mLongClick;
        boolean specValueIsAdd = false;
        String specValueName = null;
        SpecModel.SpecValuesModel specValue = mSpecValue;
        android.graphics.drawable.Drawable linearContainerSpecValueIsAddLinearContainerAndroidDrawableDrawableRLinearContainerAndroidDrawableSelectorButtonHollowGreyRedLinearContainerAndroidDrawableButtonRed = null;

        // Example: after setSpecValue alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so this
        // block runs. A null specValue leaves name null and isAdd false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (specValue != null) {
                    // read specValue.isAdd
                    specValueIsAdd = specValue.isAdd;
                    // read specValue.name
                    specValueName = specValue.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(specValueIsAdd) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // isAdd true picks R.drawable.button_red and false picks
                // R.drawable.selector_button_hollow_grey_red, so a null spec value also gets the
                // selector.
                linearContainerSpecValueIsAddLinearContainerAndroidDrawableDrawableRLinearContainerAndroidDrawableSelectorButtonHollowGreyRedLinearContainerAndroidDrawableButtonRed = specValueIsAdd ? getDrawableFromResource(linearContainer, R.drawable.button_red) : getDrawableFromResource(linearContainer, R.drawable.selector_button_hollow_grey_red);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for bit 0x1 or 0x4. With only 0x2 set, 0x2 & 0x5 is 0 and the listeners
            // stay as they were. The same listener, or null, goes to both the CheckBox and the
            // container.
            this.checkSpecValue.setOnLongClickListener(longClick);
            this.linearContainer.setOnLongClickListener(longClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkSpecValue, specValueName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, linearContainerSpecValueIsAddLinearContainerAndroidDrawableDrawableRLinearContainerAndroidDrawableSelectorButtonHollowGreyRedLinearContainerAndroidDrawableButtonRed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_select_spec_value_v2, null, false), bindingComponent);
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectSpecValueV2Binding) DataBindingUtil.inflate(inflater, R.layout.item_select_spec_value_v2, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectSpecValueV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including one with no tag,
        // is rejected with a RuntimeException before a binding is built.
        if (!"layout/item_select_spec_value_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectSpecValueV2Binding(bindingComponent, view);
    }
}
