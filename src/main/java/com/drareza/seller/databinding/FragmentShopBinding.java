/*
 * Binds the fragment_shop layout to typed view fields and puts one shared click listener on six of
 * its rows. The constructor maps the inflated tree into an array indexed by the layout's
 * numbering, copies the entries into fields, and then calls invalidateAll so a first rebind is
 * scheduled. setClick stores the listener and sets dirty bit 0x1. executeBindings, run after
 * requestRebind, takes and clears mDirtyFlags under the lock and assigns the listener to the rows
 * when either bit in mask 0x3 is set. The static factories inflate the layout; the bind overloads
 * check the root tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;

public class FragmentShopBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views reached by id rather than by tag;
     * their slots 7 to 11 follow the tagged slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 7);
        sViewsWithIds.put(R.id.action_bar_linear_title, 8);
        sViewsWithIds.put(R.id.action_bar_image_left, 9);
        sViewsWithIds.put(R.id.text_shop_title, 10);
        sViewsWithIds.put(R.id.action_bar_image_right, 11);
    }
    @NonNull
    public final ImageView actionBarImageLeft;
    @NonNull
    public final ImageView actionBarImageRight;
    @NonNull
    public final LinearLayout actionBarLinearTitle;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final LinearLayout linearShopAnalyze;
    @NonNull
    public final LinearLayout linearShopManagement;
    @NonNull
    public final LinearLayout linearShopOrder;
    @NonNull
    public final LinearLayout linearShopPerson;
    @NonNull
    public final LinearLayout linearWithdrawManagement;
    @Nullable
    private android.view.View.OnClickListener mClick;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    public final TextView textShopTitle;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the array size, covering slots 0 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (ImageView) bindings[9];
        this.actionBarImageRight = (ImageView) bindings[11];
        this.actionBarLinearTitle = (LinearLayout) bindings[8];
        this.fakeStatusBar = (View) bindings[7];
        this.linearShopAnalyze = (LinearLayout) bindings[3];
        // Views reached by tag have that tag reset to null once mapped; the views found by id
        // (slots 7 to 11) are left untouched.
        this.linearShopAnalyze.setTag(null);
        this.linearShopManagement = (LinearLayout) bindings[1];
        this.linearShopManagement.setTag(null);
        this.linearShopOrder = (LinearLayout) bindings[2];
        this.linearShopOrder.setTag(null);
        this.linearShopPerson = (LinearLayout) bindings[4];
        this.linearShopPerson.setTag(null);
        this.linearWithdrawManagement = (LinearLayout) bindings[5];
        this.linearWithdrawManagement.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.textShopTitle = (TextView) bindings[10];
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first bind: with mDirtyFlags at 0x2 the listeners are applied even while
        // mClick is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable, but it lies inside the 0x3 mask, so a full
                // invalidation reapplies the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 3 is accepted, and it maps to the click listener. Any other id returns
            // false. A non-listener passed with id 3 fails on the cast.
            if (3 == variableId) {
                setClick((android.view.View.OnClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The listener is stored before the dirty bit is set, so the pass triggered below reads
        // the new value.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is registered as observable here, so field changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setClick arriving during the
            // pass therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: after only setClick, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all six
        // rows receive the listener. A null mClick leaves them without a click handler.
        if ((dirtyFlags & 0x3L) != 0) {
                this.linearShopAnalyze.setOnClickListener(click);
                this.linearShopManagement.setOnClickListener(click);
                this.linearShopOrder.setOnClickListener(click);
                this.linearShopPerson.setOnClickListener(click);
                this.linearWithdrawManagement.setOnClickListener(click);
                this.mboundView6.setOnClickListener(click);
        }
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and attachment to root follow attachToRoot, as handled by DataBindingUtil.
        return (FragmentShopBinding)DataBindingUtil.<FragmentShopBinding>inflate(inflater, com.drareza.seller.R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies here as well.
        return bind(inflater.inflate(com.drareza.seller.R.layout.fragment_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of this layout. A view with no
        // tag reports null in the message.
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
