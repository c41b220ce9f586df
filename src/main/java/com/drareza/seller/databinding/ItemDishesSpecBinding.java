/*
 * Binds a spec-selection panel: the name of a SpecModel goes into textSpecValueTitle, and one
 * click listener is shared by btnOk and linearSelectSpec. The hint text, the selected-value row
 * and the two RecyclerViews are only exposed as fields; nothing here fills them. Each setter
 * stores its value, sets its dirty bit and asks for a rebind. executeBindings then applies the
 * text under mask 0x5 and the listeners under mask 0x6. The static inflate and bind methods check
 * the root tag before constructing the binding.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.order.SpecModel;

public class ItemDishesSpecBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views with no expression to indexes 4 to 7 in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_hint, 4);
        sViewsWithIds.put(R.id.linear_select_spec_value, 5);
        sViewsWithIds.put(R.id.recycler_select_spec_value, 6);
        sViewsWithIds.put(R.id.recycler_spec_value, 7);
    }
    // views
    @NonNull
    public final Button btnOk;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final LinearLayout linearSelectSpec;
    @NonNull
    public final LinearLayout linearSelectSpecValue;
    @NonNull
    public final RecyclerView recyclerSelectSpecValue;
    @NonNull
    public final RecyclerView recyclerSpecValue;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textSpecValueTitle;
    // variables
    @Nullable
    private SpecModel mSpec;
    @Nullable
    private View.OnClickListener mClick;

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public ItemDishesSpecBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: neither variable is watched for changes, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // 8 entries: tagged views fill indexes 0 to 3 (container, select row, title, button), and
        // sViewsWithIds fills 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.btnOk.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.linearSelectSpec = (LinearLayout) bindings[1];
        this.linearSelectSpec.setTag(null);
        this.linearSelectSpecValue = (LinearLayout) bindings[5];
        this.recyclerSelectSpecValue = (RecyclerView) bindings[6];
        this.recyclerSpecValue = (RecyclerView) bindings[7];
        this.textHint = (TextView) bindings[4];
        this.textSpecValueTitle = (TextView) bindings[2];
        this.textSpecValueTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full invalidation refreshes the title and both
                // listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 and 3 are the ids this class pairs with spec and click; any other id returns false.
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

    /**
     * The spec is not observed, so a change to its name appears only after another setSpec or
     * invalidateAll.
     */
    public void setSpec(@Nullable SpecModel spec) {
        this.mSpec = spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public SpecModel getSpec() {
        return mSpec;
    }
    /**
     * The one listener goes to both btnOk and linearSelectSpec; null removes it from both on the
     * next rebind.
     */
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock keeps any bit set by a setter that
            // runs during this pass for the next rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // spec
        com.drareza.seller.model.order.SpecModel spec = mSpec;
        // spec.name
        java.lang.String specName = null;
        // click
        android.view.View.OnClickListener click = mClick;


        // Mask 0x5 is the spec bit 0x1 plus the invalidate bit 0x4; the name is read only when
        // spec is non-null, so a null spec leaves specName null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (spec != null) {
                    // read spec.name
                    specName = spec.getName();
                }
        }
        // Mask 0x6 is the click bit 0x2 plus 0x4. After only setSpec the flags are 0x1, 0x1 & 0x6
        // = 0, and both listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views share one listener; a listener that needs to tell them apart can check
            // the View it receives.
            this.btnOk.setOnClickListener(click);
            this.linearSelectSpec.setOnClickListener(click);
        }
        // Runs under the same mask as the read above, so the title always shows the specName just
        // computed, null included.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpecValueTitle, specName);
        }
    }
    @NonNull
    public static ItemDishesSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDishesSpecBinding)DataBindingUtil.<ItemDishesSpecBinding>inflate(inflater, com.drareza.seller.R.layout.item_dishes_spec, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDishesSpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_dishes_spec, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDishesSpecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishesSpecBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view with any other tag, including null, throws a RuntimeException before
        // construction.
        if (!"layout/item_dishes_spec_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDishesSpecBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
