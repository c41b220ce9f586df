/*
 * Binds the category dialog layout, which holds a title and two text inputs, and gives its cancel
 * and OK buttons one shared click listener. The constructor pulls six views out of the inflated
 * tree into fields and marks everything dirty with invalidateAll. setClick, reached directly or
 * through setVariable, records the listener and a dirty bit. executeBindings then reads and clears
 * the bits under the lock and sets the listener on both buttons. Every inflate and bind path ends
 * in the constructor after bind checks the root's tag.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class LayoutCategoryDialogBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.edit_name, 4);
        sViewsWithIds.put(R.id.edit_name_eng, 5);
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editNameEng;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * 0x1 marks a new click listener and 0x2 a full rebind. All bits start set, and the
     * constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textTitle;

    public LayoutCategoryDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The edit fields are only located here; nothing in this binding reads or writes their
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[1];
        this.btnCancel.setTag(null);
        this.btnOk = (Button) bindings[2];
        this.btnOk.setTag(null);
        this.editName = (EditText) bindings[4];
        this.editNameEng = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle = (TextView) bindings[3];
        setRootTag(root);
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
            // Ids other than 3 are ignored and reported with false. A value of the wrong type for
            // id 3 throws ClassCastException in the cast.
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
        // Notifies callbacks registered on this binding that property 3 changed, then schedules
        // the pass that runs executeBindings.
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
            // Because the flags are cleared while the lock is still held, a setClick during this
            // pass sets a new bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickToReadView1 = mClick;

        // 0x3 covers both bits, so a fresh binding (0x2) and a new listener (0x1) both reach the
        // buttons. This includes a null listener, which clears them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(clickToReadView1);
            this.btnOk.setOnClickListener(clickToReadView1);
        }
    }

    @NonNull
    public static LayoutCategoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutCategoryDialogBinding) android.databinding.DataBindingUtil.<LayoutCategoryDialogBinding>inflate(inflater, R.layout.layout_category_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the new tree is unattached and its root still carries the
        // tag that bind expects.
        return bind(inflater.inflate(R.layout.layout_category_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCategoryDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCategoryDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has a different or missing tag and fails here with
        // a RuntimeException naming that tag.
        if (!"layout/layout_category_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCategoryDialogBinding(bindingComponent, view);
    }
}
