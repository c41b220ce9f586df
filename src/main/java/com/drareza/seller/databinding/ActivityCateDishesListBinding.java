/*
 * Binds the dishes list screen layout and exposes its status and navigation bar placeholders,
 * state layout, refresh layout, recycler and count text as fields. It holds no variables and binds
 * no expressions, so its dirty flag only tracks whether a first pass is still pending. The views
 * are located once in the constructor. Callers get an instance through the inflate overloads or
 * bind, which first checks the root's layout tag.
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

import com.base.library.ui.view.MultiStateLayout;
import com.drareza.seller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityCateDishesListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View fakeNavigationBar;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final SwipeMenuRecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final MultiStateLayout stateLayout;
    @NonNull
    public final TextView textDishesCount;
    /**
     * Only bit 1 is used, and invalidateAll sets it. The starting value -1 lasts until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.text_dishes_count, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fake_navigation_bar, 6);
    }

    public ActivityCateDishesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root, and slots 1 to 6 come from sViewsWithIds. For example,
        // R.id.fake_navigation_bar at 6 becomes fakeNavigationBar.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fakeNavigationBar = (View) bindings[6];
        this.fakeStatusBar = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (SwipeMenuRecyclerView) bindings[5];
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.stateLayout = (MultiStateLayout) bindings[2];
        this.textDishesCount = (TextView) bindings[3];
        // After invalidateAll, hasPendingBindings reports true until the scheduled executeBindings
        // resets the flag to 0.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here, so the pass only clears the flag under the lock, which ends the
     * pending state reported by hasPendingBindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCateDishesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateDishesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_cate_dishes_list through DataBindingUtil, which creates this
        // class for the inflated root. The three-argument overload above supplies the default
        // component.
        return (ActivityCateDishesListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cate_dishes_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCateDishesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateDishesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_cate_dishes_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCateDishesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCateDishesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker. Any other tag, including null,
        // ends in a RuntimeException naming the tag found.
        if ("layout/activity_cate_dishes_list_0".equals(view.getTag())) {
            return new ActivityCateDishesListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
