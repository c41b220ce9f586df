/*
 * Connects the item_select_week layout to one WeekModel variable and shows its weekDay text in a
 * TextView inside a LinearLayout. setWeek stores the model, sets bit 0x1 in mDirtyFlags under the
 * lock and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits
 * and rewrites the text when either bit is set. The static inflate and bind methods create
 * instances after checking the root view's tag.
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
import com.drareza.seller.model.shop.WeekModel;

public class ItemSelectWeekBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private WeekModel mWeek;

    // views
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView textWeekDay;

    /**
     * bindings[0] is the root LinearLayout and bindings[1] the TextView. Their tags are cleared
     * after mapping, and invalidateAll queues the first bind.
     */
    public ItemSelectWeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.textWeekDay = (TextView) bindings[1];
        this.textWeekDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2, which lies inside the 0x3 mask of
                // executeBindings, so the text is rewritten on the next pass.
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

    /**
     * Only id 21 is accepted and cast to WeekModel, and a value of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setWeek((WeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeek(@Nullable WeekModel Week) {
        this.mWeek = Week;
        // Sets bit 0x1 so the next executeBindings rereads weekDay; notifyPropertyChanged(21) uses
        // the same id that setVariable matches.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public WeekModel getWeek() {
        return mWeek;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock, so a setWeek made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String weekWeekDay = null;
        WeekModel week = mWeek;

        // Example: after setWeek(null) dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so weekWeekDay
        // stays null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (week != null) {
                    // read week.weekDay
                    weekWeekDay = week.getWeekDay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textWeekDay, weekWeekDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through the tag check.
        return bind(inflater.inflate(R.layout.item_select_week, null, false), bindingComponent);
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a layout.
     */
    @NonNull
    public static ItemSelectWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectWeekBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_week, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view.
     */
    @NonNull
    public static ItemSelectWeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout carries, with a RuntimeException
        // that names the tag found.
        if (!"layout/item_select_week_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectWeekBinding(bindingComponent, view);
    }
}
