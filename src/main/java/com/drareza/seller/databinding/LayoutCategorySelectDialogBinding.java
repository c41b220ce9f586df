/*
 * Binds the category selection dialog, which holds a title, a RecyclerView and one OK button, and
 * attaches a click listener to that button. The constructor fills four view slots from the
 * inflated tree, then invalidateAll marks a full rebind. setClick saves the listener and raises a
 * dirty bit. executeBindings, run after the requested rebind, swaps the bits out under the lock
 * and sets the listener on the button. The static inflate and bind methods all finish in the
 * constructor once bind has checked the root tag.
 */
package com.drareza.seller.databinding;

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

public class LayoutCategorySelectDialogBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    @NonNull
    public final Button btnOk;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * 0x1 flags a listener change and 0x2 a full rebind. The value -1 sets every bit until
     * invalidateAll in the constructor leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textTitle;

    public LayoutCategorySelectDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[1];
        this.btnOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This binding sets nothing on the RecyclerView or the title; it only exposes them as
        // fields.
        this.recycler = (RecyclerView) bindings[3];
        this.textTitle = (TextView) bindings[2];
        setRootTag(root);
        // Marks a full rebind, so the first pass sets the button's listener even if setClick is
        // never called, in which case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "click" variable
        if (3 == variableId) {
            // Only id 3 is accepted; any other id returns false and changes nothing.
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setClick from being
            // dropped. Its bit lands after the clear and asks for another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickToReadView1 = mClick;

        // After setClick(l) the flags are 0x1 and 0x1 & 0x3 is 1, so the button gets l. After
        // invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnOk.setOnClickListener(clickToReadView1);
        }
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutCategorySelectDialogBinding) android.databinding.DataBindingUtil.<LayoutCategorySelectDialogBinding>inflate(inflater, R.layout.layout_category_select_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.layout_category_select_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategorySelectDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, so a binding is never built
        // on the wrong tree.
        if (!"layout/layout_category_select_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCategorySelectDialogBinding(bindingComponent, view);
    }
}
