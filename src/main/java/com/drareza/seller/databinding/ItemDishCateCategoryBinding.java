/*
 * Binds one category row: the name of a CategoryModel goes into textName, and a click listener
 * goes onto the root container. Each setter stores its value, sets its bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes the flags and clears them under the lock, then pushes
 * only the parts whose bits are set. The constructor finds the views once from the inflated
 * layout. The static inflate and bind methods are the entry points, and they check the root's
 * layout tag before constructing the binding.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.goods.cate.CategoryModel;

public class ItemDishCateCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id alone, with no expression bound to them; each value is the view's index
     * in the bindings array, so linearCategory, textCount and viewIndicator become fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_category, 2);
        sViewsWithIds.put(R.id.text_count, 3);
        sViewsWithIds.put(R.id.view_indicator, 4);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout linearCategory;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textName;
    @NonNull
    public final View viewIndicator;
    // variables
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private CategoryModel mModel;

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public ItemDishCateCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 5 views indexed by binding index: 0 and 1 are the tagged views of
        // the layout, and 2 to 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding; views found only by id
        // keep theirs.
        this.container.setTag(null);
        this.linearCategory = (RelativeLayout) bindings[2];
        this.textCount = (TextView) bindings[3];
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        this.viewIndicator = (View) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills in the name and the listener
        // even if no setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit no variable uses; both masks in executeBindings (0x5 and 0x6)
                // contain it, so a full invalidation refreshes the listener and the text together.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 9 are the ids this class passes to notifyPropertyChanged for click and model; any
        // other id returns false, so the caller learns the variable is not handled here.
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setModel((CategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * null is accepted; the next rebind then clears the container's listener.
     */
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * A null model is accepted and gives textName null text on the next rebind; the model is not
     * observed, so later changes inside it show only after another setModel or invalidateAll.
     */
    public void setModel(@Nullable CategoryModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public CategoryModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the same lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = mClick;
        // model
        com.drareza.seller.model.goods.cate.CategoryModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.name
        java.lang.String modelName = null;


        // Mask 0x6 is the model bit 0x2 plus the invalidate bit 0x4. After only setClick the flags
        // are 0x1, and 0x1 & 0x6 = 0, so the name is neither read nor rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelName = model.getName();
            }
        }
        // Mask 0x5 is the click bit 0x1 plus 0x4. After only setModel the flags are 0x2, 0x2 & 0x5
        // = 0, and the listener is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelName);
        }
    }
    @NonNull
    public static ItemDishCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDishCateCategoryBinding)DataBindingUtil.<ItemDishCateCategoryBinding>inflate(inflater, com.drareza.seller.R.layout.item_dish_cate_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDishCateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishCateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_dish_cate_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDishCateCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDishCateCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // including null, throws a RuntimeException before anything is constructed.
        if (!"layout/item_dish_cate_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDishCateCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
