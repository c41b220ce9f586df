/*
 * Fills the update prompt from one ApkVersionModel. setUpdate stores the model, sets bit 0x1 and
 * schedules a rebind. executeBindings copies the model's name and updateContent fields into the
 * title and content texts, and picks the navigation button's label from isForceUpdate. The model
 * is not observed, so editing its fields after setUpdate shows nothing until setUpdate or
 * invalidateAll runs again. The position button is only looked up by id and gets no binding.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binds an ApkVersionModel to the update prompt: title, what is new, and the label of the
 * dismiss button, which reads "exit" when the update is required.
 */
public class LayoutUpdateHintDialogBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 follows tags 0 to 3 for the root, title, content and navigation button.
        sViewsWithIds.put(R.id.btn_position, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnNavigation;
    @android.support.annotation.NonNull
    public final android.widget.Button btnPosition;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView textTitle;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.common.ApkVersionModel mUpdate;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutUpdateHintDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed-object slots, matching setUpdate, which registers nothing.
        super(bindingComponent, root, 0);
        // Five slots: four tagged views plus the position button from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNavigation = (android.widget.Button) bindings[3];
        this.btnNavigation.setTag(null);
        // Found by id, so it has no binding tag to clear.
        this.btnPosition = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContent = (android.widget.TextView) bindings[2];
        this.textContent.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit; executeBindings tests mask 0x3, so either this bit
                // or the update bit rewrites all three texts.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 routes to setUpdate, the same id that setter passes to notifyPropertyChanged;
        // other ids return false.
        if (19 == variableId) {
            setUpdate((com.drareza.seller.model.common.ApkVersionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdate(@android.support.annotation.Nullable com.drareza.seller.model.common.ApkVersionModel Update) {
        // Only the reference is kept; its fields are read at the next pass.
        this.mUpdate = Update;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.common.ApkVersionModel getUpdate() {
        return mUpdate;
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
        java.lang.String updateName = null;
        java.lang.String updateUpdateContent = null;
        // Defaults to false, so a null model, as before any setUpdate, yields the btn_temporary_no
        // label with a null title and content.
        boolean updateIsForceUpdate = false;
        java.lang.String btnNavigationText = null;
        com.drareza.seller.model.common.ApkVersionModel update = mUpdate;

        if ((dirtyFlags & 0x3L) != 0) {

                // The fields are read directly rather than through getters, once per pass.
                if (update != null) {
                    // read update.name
                    updateName = update.name;
                    // read update.updateContent
                    updateUpdateContent = update.updateContent;
                    // read update.isForceUpdate
                    updateIsForceUpdate = update.isForceUpdate;
                }
                // Both strings are looked up through the button's resources on each pass; a forced
                // update selects R.string.btn_refuse, otherwise R.string.btn_temporary_no.
                btnNavigationText = updateIsForceUpdate ? btnNavigation.getResources().getString(R.string.btn_refuse) : btnNavigation.getResources().getString(R.string.btn_temporary_no);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together because the same 0x3 test guards them all.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnNavigation, btnNavigationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, updateUpdateContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, updateName);
        }
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the result is cast
        // back to this type.
        return (LayoutUpdateHintDialogBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.layout_update_hint_dialog, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied, then checks the
        // tag in bind.
        return bind(inflater.inflate(com.drareza.seller.R.layout.layout_update_hint_dialog, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LayoutUpdateHintDialogBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_update_hint_dialog carries this tag; any other view throws.
        if (!"layout/layout_update_hint_dialog_0".equals(view.getTag())) {
            // The message includes the tag that was found, which is null for a view that was never
            // tagged.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUpdateHintDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): update
        flag 1 (0x2L): null
    flag mapping end*/
}
