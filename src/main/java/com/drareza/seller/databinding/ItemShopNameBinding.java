/*
 * Binds one store-choice row: a radio button labelled with the store's name, with a single click
 * listener set on both the row and the radio. Setters mark bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and rewrites only the listener or the label as
 * needed. The checked state is never bound here, so whoever owns the row must set it on
 * radioStoreName.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drareza.seller.R;

public class ItemShopNameBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both the row and the radio are found through binding tags, which gives the two slots
        // that mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatRadioButton radioStoreName;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClick;
    @Nullable
    private com.drareza.seller.model.shop.StoreInfoModel mStore;

    public ItemShopNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioStoreName = (android.support.v7.widget.AppCompatRadioButton) bindings[1];
        this.radioStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside both masks below, 0x6 for the store
                // and 0x5 for the listener.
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

    /**
     * Id 3 goes to setClick and id 18 to setStore; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setStore((com.drareza.seller.model.shop.StoreInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
     * Sets bit 0x2 and announces id 18. Fields of the model are not observed, so a renamed store
     * appears only after this is called again or invalidateAll runs.
     */
    public void setStore(@Nullable com.drareza.seller.model.shop.StoreInfoModel Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.drareza.seller.model.shop.StoreInfoModel getStore() {
        return mStore;
    }

    /**
     * No observable fields were registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the setters' lock, so a change made during this pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String storeName = null;
        com.drareza.seller.model.shop.StoreInfoModel store = mStore;

        // Runs for a new store or a full refresh. A null store leaves the name null, which clears
        // the radio's text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (store != null) {
                    // read store.name
                    storeName = store.name;
                }
        }
        // Row and radio get the same listener, so a tap on either reaches one handler, which must
        // tell them apart by the View it receives.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(click);
            this.radioStoreName.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioStoreName, storeName);
        }
    }

    @NonNull
    public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopNameBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop_name, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_shop_name_0" passes; any other or missing tag throws
        // RuntimeException naming the tag found.
        if (!"layout/item_shop_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopNameBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
