/*
 * Binds one business-hours row: it maps the inflated layout's views to fields, keeps a click
 * listener and a BusinessHours value, and writes them onto the views. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed. Every inflate and bind factory ends
 * in the constructor, whose invalidateAll makes the first pass write everything. The week text
 * picks which of two week rows is shown, and one listener serves the delete button and four rows.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.ui.view.common.UnTouchRecyclerView;

public class ItemShopBussinessBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots 6, 7 and 8 of the array
        // that mapBindings returns. The constructor reads the two time texts and the recycler from
        // those slots and, unlike the tagged views, does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_start_time, 6);
        sViewsWithIds.put(R.id.text_end_time, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnDelete;
    @NonNull
    public final android.widget.LinearLayout linearEndTime;
    @NonNull
    public final android.widget.LinearLayout linearSelectedWeek;
    @NonNull
    public final android.widget.LinearLayout linearStartTime;
    @NonNull
    public final android.widget.LinearLayout linearUnselectedWeek;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final UnTouchRecyclerView recycler;
    @NonNull
    public final TextView textEndTime;
    @NonNull
    public final TextView textStartTime;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClick;
    @Nullable
    private com.drareza.seller.model.order.BusinessHours mBusinessHours;

    public ItemShopBussinessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 9 slots: 0 to 5 are the tagged views cleared below, and 6 to 8 come from
        // sViewsWithIds. If a slot holds a view of another type, its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnDelete = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.btnDelete.setTag(null);
        this.linearEndTime = (android.widget.LinearLayout) bindings[2];
        this.linearEndTime.setTag(null);
        this.linearSelectedWeek = (android.widget.LinearLayout) bindings[3];
        this.linearSelectedWeek.setTag(null);
        this.linearStartTime = (android.widget.LinearLayout) bindings[1];
        this.linearStartTime.setTag(null);
        this.linearUnselectedWeek = (android.widget.LinearLayout) bindings[4];
        this.linearUnselectedWeek.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (UnTouchRecyclerView) bindings[8];
        this.textEndTime = (TextView) bindings[7];
        this.textStartTime = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. 0x4 is the full-refresh bit and lies
                // inside both masks used by executeBindings (0x6 for business hours, 0x5 for the
                // click listener), so the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet applied; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 routes to setClick and id 2 to setBusinessHours. Any other id returns false, so the
     * caller knows this layout has no such variable, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setBusinessHours((com.drareza.seller.model.order.BusinessHours) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, announces id 3 to property observers and schedules a rebind. A null listener
     * is stored too and is later passed to every clickable view.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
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
    /**
     * Sets bit 0x2 and announces id 2. Only the reference is kept and its fields are not watched,
     * so after changing week the caller must call this again, or invalidateAll, for the rows to
     * switch.
     */
    public void setBusinessHours(@Nullable com.drareza.seller.model.order.BusinessHours BusinessHours) {
        this.mBusinessHours = BusinessHours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.drareza.seller.model.order.BusinessHours getBusinessHours() {
        return mBusinessHours;
    }

    /**
     * The constructor registers 0 observable fields, so no field change reaches here and this
     * always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A setter running
        // during this pass therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String businessHoursWeek = null;
        com.drareza.seller.model.order.BusinessHours businessHours = mBusinessHours;
        int linearSelectedWeekAndroidVisibility = 0;
        int linearUnselectedWeekAndroidVisibility = 0;

        // Runs when business hours or the full-refresh bit changed. A null businessHours leaves
        // week null, which TextUtils.isEmpty counts as empty.
        if ((dirtyFlags & 0x6L) != 0) {



                if (businessHours != null) {
                    // read businessHours.week
                    businessHoursWeek = businessHours.week;
                }


                // read TextUtils.isEmpty(businessHours.week)
                boolean businessHoursWeekIsEmpty = TextUtils.isEmpty(businessHoursWeek);
            // Bits 0x8 to 0x40 mark which branch of the condition was taken; they go only into the
            // local copy, never back into mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(businessHoursWeekIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(businessHours.week) ? View.VISIBLE : View.GONE
                linearUnselectedWeekAndroidVisibility = ((businessHoursWeekIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(businessHours.week) ? View.GONE : View.VISIBLE
                linearSelectedWeekAndroidVisibility = ((businessHoursWeekIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for a new listener or a full refresh. The one listener goes to the delete button
        // and all four rows, so a handler has to tell them apart by the View it is given.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnDelete.setOnClickListener(click);
            this.linearEndTime.setOnClickListener(click);
            this.linearSelectedWeek.setOnClickListener(click);
            this.linearStartTime.setOnClickListener(click);
            this.linearUnselectedWeek.setOnClickListener(click);
        }
        // The two rows never show together: week null or "" shows linearUnselectedWeek and hides
        // linearSelectedWeek, while any non-empty week does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linearSelectedWeek.setVisibility(linearSelectedWeekAndroidVisibility);
            this.linearUnselectedWeek.setVisibility(linearUnselectedWeekAndroidVisibility);
        }
    }

    @NonNull
    public static ItemShopBussinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopBussinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopBussinessBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_bussiness, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopBussinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopBussinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_shop_bussiness, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopBussinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopBussinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_shop_bussiness_0"; any other view, or one with
        // no tag, throws RuntimeException showing the tag it found.
        if (!"layout/item_shop_bussiness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopBussinessBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
