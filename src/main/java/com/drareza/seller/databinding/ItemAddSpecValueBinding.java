/*
 * Binds the item_add_spec_value layout to a SpecValuesModel. It shows the model's name in
 * checkSpec and collapses mboundView1 when that name is empty. setSpecValue stores the model and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags and
 * recomputes both view properties when either bit in mask 0x3 is set. The model is not registered
 * as observable: the constructor reserves zero slots and onFieldChange returns false. A name
 * changed inside an already-set model therefore appears only after setSpecValue or invalidateAll.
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
import android.widget.TextView;

import com.drareza.seller.R;

public class ItemAddSpecValueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textSpecValueTitle is found by id and lands in slot 3, after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.text_spec_value_title, 3);
    }
    @NonNull
    public final TextView checkSpec;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private com.drareza.seller.model.order.SpecModel.SpecValuesModel mSpecValue;
    @NonNull
    public final TextView textSpecValueTitle;
    /**
     * All bits are set until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAddSpecValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the bound model is read but never watched.
        super(bindingComponent, root, 0);
        // 4 is the array size for slots 0 through 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkSpec = (TextView) bindings[2];
        this.checkSpec.setTag(null);
        // Slot 0 is the root, so linearContainer is the view the binding was created on.
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textSpecValueTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable but lies inside mask 0x3, so invalidation recomputes
                // both the text and the visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 17 is accepted, and it maps to the spec value; any other id returns false.
            if (17 == variableId) {
                setSpecValue((com.drareza.seller.model.order.SpecModel.SpecValuesModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecValue(@Nullable com.drareza.seller.model.order.SpecModel.SpecValuesModel SpecValue) {
        // The model is stored before flagging, so the scheduled pass reads it. Registering no
        // observer means later edits to its name go unnoticed.
        this.mSpecValue = SpecValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.drareza.seller.model.order.SpecModel.SpecValuesModel getSpecValue() {
        return mSpecValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setSpecValue made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // specValue.name
        java.lang.String specValueName = null;
        // android.text.TextUtils.isEmpty(specValue.name) ? View.GONE : View.VISIBLE
        int specValueNameViewGONEViewVISIBLE = 0;
        // specValue
        com.drareza.seller.model.order.SpecModel.SpecValuesModel specValue = mSpecValue;
        boolean specValueNameJavaLangStringEmpty = false;

        // Example: a null specValue gives a null name, isEmpty is true, and the row becomes GONE.
        // An empty name gives the same result. A name such as "Red" makes isEmpty false, so the
        // row is VISIBLE and shows "Red".
        if ((dirtyFlags & 0x3L) != 0) {

                if (specValue != null) {
                    // read specValue.name
                    specValueName = specValue.getName();
                }
            // read android.text.TextUtils.isEmpty(specValue.name)
            specValueNameJavaLangStringEmpty = android.text.TextUtils.isEmpty(specValueName);
            if((dirtyFlags & 0x3L) != 0) {
                if(specValueNameJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read android.text.TextUtils.isEmpty(specValue.name) ? View.GONE : View.VISIBLE
            specValueNameViewGONEViewVISIBLE = specValueNameJavaLangStringEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written even when empty, in which case the enclosing row has just been
            // hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkSpec, specValueName);
            // Only mboundView1, a view inside the root, is collapsed, so linearContainer itself
            // stays in the list layout.
            this.mboundView1.setVisibility(specValueNameViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static ItemAddSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAddSpecValueBinding)DataBindingUtil.<ItemAddSpecValueBinding>inflate(inflater, com.drareza.seller.R.layout.item_add_spec_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddSpecValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSpecValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_add_spec_value, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddSpecValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddSpecValueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast when the view is not the root of item_add_spec_value.
        if (!"layout/item_add_spec_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddSpecValueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): specValue
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(specValue.name) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): android.text.TextUtils.isEmpty(specValue.name) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
