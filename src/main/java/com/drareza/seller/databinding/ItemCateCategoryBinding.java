/*
 * Keeps a category row's views and writes the CategoryModel name into textName whenever the model
 * is set or everything is invalidated. setModel, or setVariable with id 9, records a dirty bit and
 * requests a rebind; executeBindings later reads the bits under the lock and updates the view.
 * Only textName is driven by the model; textCount and imageDrag are exposed for code outside the
 * binding to fill. The model is not registered as an observable, so a change made inside a model
 * that is already set reaches the screen only when setModel or invalidateAll is called again.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one row of the category list: the category name. The count and the drag handle
 * are set by the row binder.
 */
public class ItemCateCategoryBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // textCount and imageDrag take slots 2 and 3 because slot 0 is the container and slot 1 is
        // the bound textName.
        sViewsWithIds.put(R.id.text_count, 2);
        sViewsWithIds.put(R.id.image_drag, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageDrag;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView textCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView textName;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.goods.cate.CategoryModel mModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCateCategoryBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 linearContainer, 1 textName, 2 textCount, 3 imageDrag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageDrag = (android.widget.ImageView) bindings[3];
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        // The root and textName carried binding tags so mapBindings could find them; those tags
        // are cleared once mapped.
        this.linearContainer.setTag(null);
        this.textCount = (android.widget.TextView) bindings[2];
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; the model's bit 0x1 is not needed here
                // because executeBindings tests both bits together.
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
        // Id 9 is the model variable in this layout; a value of another type fails at the cast
        // with ClassCastException.
        if (9 == variableId) {
            setModel((com.drareza.seller.model.goods.cate.CategoryModel) variable);
        }
        else {
            // Any other id returns false, so a caller using setVariable generically can tell that
            // the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable com.drareza.seller.model.goods.cate.CategoryModel Model) {
        // Null is accepted and later shows as empty text in textName.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that variable 9 changed, then schedules the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.goods.cate.CategoryModel getModel() {
        return mModel;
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
            // Flags are read and cleared under the lock, so a setModel racing with this pass sets
            // its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.drareza.seller.model.goods.cate.CategoryModel model = mModel;

        // Mask 0x3 joins the model bit and the invalidate bit. Example: right after construction
        // the flags are 0x2, so the test passes, and with no model yet modelName stays null and
        // textName is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the name null instead of throwing a NullPointerException.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the read above, so the view is written in exactly the passes
            // where the name was read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelName);
        }
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCateCategoryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_cate_category, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Fills in the default component and inflates without a parent through the overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one;
        // bind still checks the tag.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_cate_category, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateCategoryBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_cate_category carries this tag; any other view throws.
        if (!"layout/item_cate_category_0".equals(view.getTag())) {
            // The message includes the tag actually found, such as null for a view that is not
            // this layout's root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCateCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
