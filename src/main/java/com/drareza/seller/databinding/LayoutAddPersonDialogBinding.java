/*
 * Binds the add-person dialog layout to typed view fields and attaches one shared click listener
 * to its cancel and OK buttons. The constructor maps the inflated tree into fields, then
 * invalidateAll marks everything dirty and requests a rebind. setClick, called directly or through
 * setVariable, stores the listener and sets a dirty bit. executeBindings later reads and clears
 * those bits under the object lock and passes the listener to both buttons. Every static inflate
 * and bind method ends in the constructor, and bind rejects a view whose root tag does not match
 * this layout.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class LayoutAddPersonDialogBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.textinput_phone, 4);
        sViewsWithIds.put(R.id.editText_phone, 5);
        sViewsWithIds.put(R.id.radio_clerk, 6);
        sViewsWithIds.put(R.id.radio_admin, 7);
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextInputEditText editTextPhone;
    @Nullable
    private View.OnClickListener mClick;
    /**
     * Bit 0x1 means the click listener changed and 0x2 means a full rebind. The starting value of
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radioAdmin;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radioClerk;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextInputLayout textinputPhone;

    public LayoutAddPersonDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[1];
        // Views found by layout tag (slots 0 to 2) have their tags cleared; views found by id keep
        // theirs.
        this.btnCancel.setTag(null);
        this.btnOk = (Button) bindings[2];
        this.btnOk.setTag(null);
        this.editTextPhone = (TextInputEditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioAdmin = (android.support.v7.widget.AppCompatRadioButton) bindings[7];
        this.radioClerk = (android.support.v7.widget.AppCompatRadioButton) bindings[6];
        this.textTitle = (TextView) bindings[3];
        this.textinputPhone = (TextInputLayout) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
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
            // A non-null value that is not an OnClickListener makes this cast throw
            // ClassCastException.
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change is not lost between the two.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickToReadView1 = mClick;

        // Either bit leads to the same work. After setClick(l) the flags are 0x1, 0x1 & 0x3 is
        // non-zero, and both buttons get l. A null listener is applied the same way and leaves the
        // buttons with no listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(clickToReadView1);
            this.btnOk.setOnClickListener(clickToReadView1);
        }
    }

    @NonNull
    public static LayoutAddPersonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAddPersonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutAddPersonDialogBinding)android.databinding.DataBindingUtil.<LayoutAddPersonDialogBinding>inflate(inflater, R.layout.layout_add_person_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAddPersonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAddPersonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.layout_add_person_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutAddPersonDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutAddPersonDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; passing any other view throws instead of
        // building a binding.
        if (!"layout/layout_add_person_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutAddPersonDialogBinding(bindingComponent, view);
    }
}
