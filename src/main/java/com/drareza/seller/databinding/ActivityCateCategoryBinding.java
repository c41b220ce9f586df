/*
 * Binds the category screen layout and exposes its views as fields. It routes a single
 * View.OnClickListener to the add, back, cancel and sort images. Inflate and bind calls check the
 * root's layout tag, then construct the object, which maps the views into slots and marks itself
 * dirty. setClick or setVariable stores the listener, raises bit 1 and requests a rebind.
 * executeBindings clears the flags under the lock and attaches the current listener to all four
 * images.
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

import com.base.library.ui.view.MultiStateLayout;
import com.drareza.seller.R;
import com.drareza.seller.ui.view.common.StoreInfoLinearView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityCateCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ImageView imageAdd;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final ImageView imageSort;
    @NonNull
    public final SwipeMenuRecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final MultiStateLayout stateLayout;
    @NonNull
    public final StoreInfoLinearView storeInfo;
    @NonNull
    public final TextView textCategoryCount;
    /**
     * One listener receives clicks from all four images and can tell them apart only by the View
     * it is handed. A null value removes their listeners at the next rebind.
     */
    @Nullable
    private View.OnClickListener mClick;
    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation. It starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.store_info, 6);
        sViewsWithIds.put(R.id.state_layout, 7);
        sViewsWithIds.put(R.id.text_category_count, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }

    public ActivityCateCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 4 are the root and the four clickable images, and 5 to 10 are the
        // views listed by id in sViewsWithIds. For example, R.id.recycler sits at 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[5];
        this.imageAdd = (ImageView) bindings[2];
        this.imageAdd.setTag(null);
        this.imageBack = (ImageView) bindings[1];
        this.imageBack.setTag(null);
        this.imageCancel = (ImageView) bindings[3];
        this.imageCancel.setTag(null);
        this.imageSort = (ImageView) bindings[4];
        this.imageSort.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (SwipeMenuRecyclerView) bindings[10];
        this.refresh = (SmartRefreshLayout) bindings[9];
        this.stateLayout = (MultiStateLayout) bindings[7];
        this.storeInfo = (StoreInfoLinearView) bindings[6];
        this.textCategoryCount = (TextView) bindings[8];
        // The first pass triggered by invalidateAll assigns mClick to the images, and mClick stays
        // null until setClick is called.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only accepted variable. The value is cast to View.OnClickListener, so any
        // other type throws ClassCastException, and other ids return false.
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is picked up by the next one.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return this.mClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener click = this.mClick;
        // Mask 3 catches both bits. After construction, 2 & 3 = 2; after setClick, 1 & 3 = 1.
        // Either way all four listeners are reassigned, and they are left untouched when the flags
        // are 0.
        if ((dirtyFlags & 3) != 0) {
            this.imageAdd.setOnClickListener(click);
            this.imageBack.setOnClickListener(click);
            this.imageCancel.setOnClickListener(click);
            this.imageSort.setOnClickListener(click);
        }
    }

    @NonNull
    public static ActivityCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCateCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cate_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cate_category, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCateCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker. Any other tag, including null,
        // ends in the RuntimeException below.
        if ("layout/activity_cate_category_0".equals(view.getTag())) {
            return new ActivityCateCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
