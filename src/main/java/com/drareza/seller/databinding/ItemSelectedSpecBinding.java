/*
 * Connects the item_selected_spec layout, a single TextView, to a SpecModel and shows the model's
 * name in it. setSpec stores the model, sets bit 0x1 in mDirtyFlags under the lock and requests a
 * rebind, while invalidateAll sets bit 0x4. executeBindings clears the bits and rewrites the text
 * when either bit is present. A click listener can also be stored through setClick or setVariable.
 * The static inflate and bind methods create instances after checking the root view's tag.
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
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.order.SpecModel;

public class ItemSelectedSpecBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView textSpec;
    // variables
    @Nullable
    private SpecModel mSpec;
    @Nullable
    private View.OnClickListener mClick;

    /**
     * The layout has one view, so bindings[0] is both the TextView and the root. Its tag is
     * cleared before setRootTag attaches this binding to it.
     */
    public ItemSelectedSpecBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textSpec = (TextView) bindings[0];
        this.textSpec.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask of executeBindings, so the text is rewritten on the
                // next pass.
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
     * Id 16 goes to setSpec and id 3 to setClick, and any other id returns false. A value of the
     * wrong type for a matched id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSpec((SpecModel) variable);
        }
        else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpec(@Nullable SpecModel Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            // Sets bit 0x1 so the next executeBindings rereads the name; notifyPropertyChanged(16)
            // uses the same id that setVariable matches.
            mDirtyFlags |= 0x1L;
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
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a setSpec made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecModel spec = mSpec;
        String specName = null;

        // Example: after setSpec with a model, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so
        // getName is read. With a null model, specName stays null and the TextView is given null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (spec != null) {
                    // read spec.name
                    specName = spec.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpec, specName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectedSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectedSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.item_selected_spec, null, false), bindingComponent);
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectedSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectedSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectedSpecBinding) DataBindingUtil.inflate(inflater, R.layout.item_selected_spec, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectedSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectedSpecBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; anything else throws a RuntimeException
        // naming the tag it found.
        if (!"layout/item_selected_spec_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectedSpecBinding(bindingComponent, view);
    }
}
