/*
 * Binds one menu row that shows a string and reacts to taps. setValue sets dirty bit 1 and
 * setClick bit 2, each then asking for a rebind; invalidateAll sets bit 4, which both masks in
 * executeBindings include. executeBindings reads and clears the bits under the lock and updates
 * only what changed: 0x6 re-applies the listener and 0x5 rewrites the text.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class ItemMenuListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout menuContainer;

    @NonNull
    public final TextView radioStoreName;

    @Nullable
    private String mValue;
    @Nullable
    private View.OnClickListener mClick;

    /**
     * Holds all ones until the constructor's invalidateAll replaces it with bit 4 alone.
     */
    private long mDirtyFlags = -1;

    public ItemMenuListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout yields two views: index 0 is the container row and index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuContainer = (LinearLayout) bindings[0];
        this.menuContainer.setTag(null);
        this.radioStoreName = (TextView) bindings[1];
        this.radioStoreName.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both the text and the listener, even if neither has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the text and 3 the listener; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (20 == variableId) {
            setValue((String) variable);
        } else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            // Set under the same lock as the read-and-clear in executeBindings, so a change
            // arriving during a pass is not dropped.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
            mDirtyFlags = 0;
        }

        String value = null;
        View.OnClickListener click = null;

        // Both fields are read on every pass; the masks below decide which of them get applied.
        value = mValue;
        click = mClick;

        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener goes on the row and on the text view so a tap on either reaches
            // it; null removes it from both.
            this.menuContainer.setOnClickListener(click);
            this.radioStoreName.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when bit 1 or 4 is set, so a new click listener alone leaves the text
            // untouched.
            TextViewBindingAdapter.setText(this.radioStoreName, value);
        }
    }

    @NonNull
    public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMenuListBinding)DataBindingUtil.<ItemMenuListBinding>inflate(inflater, R.layout.item_menu_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates and binds the detached root.
        return bind(inflater.inflate(R.layout.item_menu_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMenuListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/item_menu_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuListBinding(bindingComponent, view);
    }
}
