/*
 * Binds one dish row: the DishModel name goes into textName, and one click listener is set on the
 * container, the operate button and the SKU row. Each setter records its own dirty bit and
 * requests a rebind; executeBindings then touches only the views whose bits are set, so changing
 * the listener does not rewrite the name, and the reverse. Unlike the listener, the model is
 * registered as observable field 0 in setModel, and onFieldChange routes its notifications to
 * onChangeModel, which marks the name dirty only when the whole model reports a change. Cover,
 * price and drag views are exposed for code outside the binding to fill.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one dish row: the dish name, with the row, the operate button and the SKU row
 * sharing the click listener. Cover, price and drag handle are set by the row binder.
 */
public class ItemCateDishesBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 follow the five tagged views, which take slots 0 to 4.
        sViewsWithIds.put(R.id.image_cover, 5);
        sViewsWithIds.put(R.id.text_price, 6);
        sViewsWithIds.put(R.id.image_drag, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageCover;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageDrag;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageOperate;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearSku;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textName;
    @android.support.annotation.NonNull
    public final android.widget.TextView textPrice;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.DishModel mModel;
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCateDishesBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observable local field, which updateRegistration(0, ...) in setModel
        // uses for the model.
        super(bindingComponent, root, 1);
        // Eight slots: 0 root, 1 linearContainer, 2 textName, 3 imageOperate, 4 linearSku, then 5
        // imageCover, 6 textPrice and 7 imageDrag from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.imageDrag = (android.widget.ImageView) bindings[7];
        this.imageOperate = (android.widget.ImageView) bindings[3];
        // Views that carried binding tags are cleared after mapping; imageCover, textPrice and
        // imageDrag had none, so their tags are not touched.
        this.imageOperate.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.linearSku = (android.widget.LinearLayout) bindings[4];
        this.linearSku.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName = (android.widget.TextView) bindings[2];
        this.textName.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit; executeBindings pairs it with each variable
                // bit, so this one bit refreshes both the text and the three listeners.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the model and id 3 is the click listener; a value of the wrong type fails at its
        // cast with ClassCastException.
        if (9 == variableId) {
            setModel((com.drareza.seller.model.order.DishModel) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable com.drareza.seller.model.order.DishModel Model) {
        // Registers the new model as observable field 0, so its change notifications reach
        // onFieldChange; a later call with another model or null replaces that registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks only the name as needing a reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.DishModel getModel() {
        return mModel;
    }
    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        // The listener is not observed, so only another setClick or invalidateAll changes what the
        // views hold.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks only the three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setModel; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.drareza.seller.model.order.DishModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.drareza.seller.model.order.DishModel Model, int fieldId) {
        // Only BR._all, the id sent when the whole object reports a change, marks the name dirty;
        // a notification for one property id returns false, so the row does not refresh for it.
        // Returning true lets the base class request the rebind.
        if (fieldId == com.drareza.seller.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a setter that races with this pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.drareza.seller.model.order.DishModel model = mModel;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x5 is the model bit plus the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the name null, so textName is cleared instead of throwing.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageOperate.setOnClickListener(click);
            this.linearContainer.setOnClickListener(click);
            // The same listener receives clicks from all three views; onClick gets the clicked
            // View, so it can tell them apart. A null listener removes the handlers from all
            // three.
            this.linearSku.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs under the same mask as the name read, so textName is written only when
            // modelName was computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelName);
        }
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCateDishesBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_cate_dishes, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one;
        // the tag check in bind still runs.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_cate_dishes, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCateDishesBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_cate_dishes carries this tag; any other view throws.
        if (!"layout/item_cate_dishes_0".equals(view.getTag())) {
            // The message includes the tag actually found, such as null for a view that is not
            // this layout's root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCateDishesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
