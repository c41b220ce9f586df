/*
 * Binds one store row: cover logo, name, people text, status text in its own colour, and a status
 * button shown only for open or stopped stores. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads every store value in one pass
 * when the store or full-refresh bit is set, and writes only the affected views. Status colour and
 * both status texts come from StoreInfoModel getters, so they are recomputed on each such pass.
 * Every inflate and bind factory ends in the constructor, whose invalidateAll makes the first pass
 * write everything.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drareza.seller.R;

public class ItemShopManagementBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all six views are found through their binding tags and
        // each tag is cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnStatus;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageCover;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView textShopName;
    @NonNull
    public final TextView textStoreStatus;
    // variables
    @Nullable
    private com.drareza.seller.model.shop.StoreInfoModel mStore;
    @Nullable
    private android.view.View.OnClickListener mClick;

    public ItemShopManagementBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnStatus = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.btnStatus.setTag(null);
        this.imageCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageCover.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textShopName = (TextView) bindings[2];
        this.textShopName.setTag(null);
        this.textStoreStatus = (TextView) bindings[3];
        this.textStoreStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside both masks used below, 0x6 for the
                // store and 0x5 for the listener.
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
     * Id 3 routes to setClick and id 18 to setStore. Any other id returns false, and a value of
     * the wrong type throws ClassCastException.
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
     * Sets bit 0x2 and announces id 18. The model is held by reference and its fields are not
     * observed, so a changed status shows only after this is called again or invalidateAll runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when store is null: null texts and logo, and
        // colour 0.
        int storeStatusColor = 0;
        com.drareza.seller.model.common.Constant.StoreStatus storeStatus = null;
        java.lang.String storeStatusTextV2 = null;
        android.view.View.OnClickListener click = mClick;
        java.lang.String storeName = null;
        java.lang.String storePeople = null;
        boolean storeStatusTypeOPEN = false;
        boolean storeStatusTypeSTOP = false;
        com.drareza.seller.model.shop.StoreInfoModel store = mStore;
        java.lang.Object storeLogo = null;
        java.lang.String storeStatusText = null;
        boolean storeStatusTypeOPENStoreStatusTypeSTOP = false;
        int btnStatusAndroidVisibility = 0;

        // Runs for a new store or a full refresh; each field and getter is read once here and
        // reused by the writes below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (store != null) {
                    // read store.statusColor
                    storeStatusColor = store.getStatusColor();
                    // read store.status
                    storeStatus = store.status;
                    // read store.statusTextV2
                    storeStatusTextV2 = store.getStatusTextV2();
                    // read store.name
                    storeName = store.name;
                    // read store.people
                    storePeople = store.people;
                    // read store.logo
                    storeLogo = store.logo;
                    // read store.statusText
                    storeStatusText = store.getStatusText();
                }


                // read com.drareza.seller.model.common.Constant.StoreStatus.TYPE_OPEN == store.status
                storeStatusTypeOPEN = (com.drareza.seller.model.common.Constant.StoreStatus.TYPE_OPEN) == (storeStatus);
            // Bit 0x10 marks the status as open and 0x8 as not open. Only the local copy changes,
            // and 0x8 gates the stop check below.
            if((dirtyFlags & 0x6L) != 0) {
                if(storeStatusTypeOPEN) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The stop comparison runs only when the status is not open. For an open store, 0x10 is
        // set, this block is skipped and storeStatusTypeSTOP stays false; the ternary below never
        // needs it because it short-cuts to true.
        if((dirtyFlags & 0x8L) != 0) {

                // read com.drareza.seller.model.common.Constant.StoreStatus.TYPE_STOP == store.status
                storeStatusTypeSTOP = (com.drareza.seller.model.common.Constant.StoreStatus.TYPE_STOP) == (storeStatus);
        }

        // The ternary amounts to "open or stopped". For example, a stopped store gives false then
        // true, so the button is VISIBLE, while any other status hides it with GONE. Bits 0x40 and
        // 0x20 again touch only the local copy.
        if ((dirtyFlags & 0x6L) != 0) {

                // read com.drareza.seller.model.common.Constant.StoreStatus.TYPE_OPEN == store.status ? true : com.drareza.seller.model.common.Constant.StoreStatus.TYPE_STOP == store.status
                storeStatusTypeOPENStoreStatusTypeSTOP = ((storeStatusTypeOPEN) ? (true) : (storeStatusTypeSTOP));
            if((dirtyFlags & 0x6L) != 0) {
                if(storeStatusTypeOPENStoreStatusTypeSTOP) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read com.drareza.seller.model.common.Constant.StoreStatus.TYPE_OPEN == store.status ? true : com.drareza.seller.model.common.Constant.StoreStatus.TYPE_STOP == store.status ? View.VISIBLE : View.GONE
                btnStatusAndroidVisibility = ((storeStatusTypeOPENStoreStatusTypeSTOP) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for a new listener or a full refresh. The button and the whole row share one
        // listener, so the handler tells them apart by the View it receives.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnStatus.setOnClickListener(click);
            this.linearContainer.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The button shows statusTextV2 while textStoreStatus shows statusText.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStatus, storeStatusTextV2);
            this.btnStatus.setVisibility(btnStatusAndroidVisibility);
            // The logo goes through StoreInfoModel's static getshopLogo helper. The cast to String
            // throws ClassCastException if store.logo holds any other type.
            com.drareza.seller.model.shop.StoreInfoModel.getshopLogo(this.imageCover, (java.lang.String) storeLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storePeople);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopName, storeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textStoreStatus, storeStatusText);
            // The colour int is used as ARGB, so the default 0 for a null store is fully
            // transparent.
            this.textStoreStatus.setTextColor(storeStatusColor);
        }
    }

    @NonNull
    public static ItemShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopManagementBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params are not resolved against a container,
        // then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_shop_management, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_shop_management_0" passes; any other or missing tag
        // throws RuntimeException naming the tag found.
        if (!"layout/item_shop_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopManagementBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
