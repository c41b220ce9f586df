/*
 * Binds one StoreModel into the activity_shop_detail layout and exposes the layout's other views
 * as public fields. The constructor resolves 24 views with mapBindings and then calls
 * invalidateAll. setStore keeps the model and sets dirty bit 0x1. Whenever either bit in mask 0x3
 * is set, executeBindings copies seven strings from store.info into the seven EditTexts.
 * mDirtyFlags is the state these methods share, and it is read and cleared under the binding's own
 * lock. Instances come from the static inflate and bind methods, and bind refuses any view not
 * tagged as this layout's root.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binds a StoreModel to the shop detail layout: names, average spend, notices and
 * descriptions are filled into their edit fields, where the user changes them.
 */
public class ActivityShopDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings looks for no included binding layouts inside this one.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers, so changing one side without the other casts the wrong view.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.action_bar_linear_title, 9);
        sViewsWithIds.put(R.id.action_bar_image_left, 10);
        sViewsWithIds.put(R.id.action_bar_text_title, 11);
        sViewsWithIds.put(R.id.action_bar_text_right, 12);
        sViewsWithIds.put(R.id.state_layout, 13);
        sViewsWithIds.put(R.id.image_shop_logo, 14);
        sViewsWithIds.put(R.id.text_shop_logo_hint, 15);
        sViewsWithIds.put(R.id.text_unfold_notice, 16);
        sViewsWithIds.put(R.id.text_unfold_notice_eng, 17);
        sViewsWithIds.put(R.id.text_unfold_desc, 18);
        sViewsWithIds.put(R.id.text_unfold_desc_eng, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        sViewsWithIds.put(R.id.linear_add_time, 21);
        sViewsWithIds.put(R.id.button_edit, 22);
        sViewsWithIds.put(R.id.navigation_bar, 23);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout actionBarLinearTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextRight;
    @android.support.annotation.NonNull
    public final android.widget.TextView actionBarTextTitle;
    @android.support.annotation.NonNull
    public final android.widget.Button buttonEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText editDesc;
    @android.support.annotation.NonNull
    public final android.widget.EditText editDescEng;
    @android.support.annotation.NonNull
    public final android.widget.EditText editNotice;
    @android.support.annotation.NonNull
    public final android.widget.EditText editNoticeEng;
    @android.support.annotation.NonNull
    public final android.widget.EditText editPercapita;
    @android.support.annotation.NonNull
    public final android.widget.EditText editShopName;
    @android.support.annotation.NonNull
    public final android.widget.EditText editShopNameEng;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageShopLogo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearAddTime;
    /**
     * The root LinearLayout in slot 0, held privately; the constructor only clears its mapping
     * tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final com.base.library.ui.view.MultiStateLayout stateLayout;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView textShopLogoHint;
    @android.support.annotation.NonNull
    public final android.widget.TextView textUnfoldDesc;
    @android.support.annotation.NonNull
    public final android.widget.TextView textUnfoldDescEng;
    @android.support.annotation.NonNull
    public final android.widget.TextView textUnfoldNotice;
    @android.support.annotation.NonNull
    public final android.widget.TextView textUnfoldNoticeEng;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.shop.StoreModel mStore;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super registers no observable fields, which is why onFieldChange can always
     * return false.
     */
    public ActivityShopDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills 24 slots. Slots 0 to 7 come from views tagged for
        // expressions (the root and the seven EditTexts), and slots 8 to 23 come from
        // sViewsWithIds. The count must be one past the highest slot, or a lookup would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[10];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[9];
        this.actionBarTextRight = (android.widget.TextView) bindings[12];
        this.actionBarTextTitle = (android.widget.TextView) bindings[11];
        this.buttonEdit = (android.widget.Button) bindings[22];
        this.editDesc = (android.widget.EditText) bindings[6];
        // Clears the tag that mapping used to find this EditText once its slot has been read. Only
        // slots 0 to 7 carry such tags, so the id-only views are left alone.
        this.editDesc.setTag(null);
        this.editDescEng = (android.widget.EditText) bindings[7];
        this.editDescEng.setTag(null);
        this.editNotice = (android.widget.EditText) bindings[4];
        this.editNotice.setTag(null);
        this.editNoticeEng = (android.widget.EditText) bindings[5];
        this.editNoticeEng.setTag(null);
        this.editPercapita = (android.widget.EditText) bindings[3];
        this.editPercapita.setTag(null);
        this.editShopName = (android.widget.EditText) bindings[1];
        this.editShopName.setTag(null);
        this.editShopNameEng = (android.widget.EditText) bindings[2];
        this.editShopNameEng.setTag(null);
        this.imageShopLogo = (com.facebook.drawee.view.SimpleDraweeView) bindings[14];
        this.linearAddTime = (android.widget.LinearLayout) bindings[21];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[23];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[20];
        this.stateLayout = (com.base.library.ui.view.MultiStateLayout) bindings[13];
        this.statusBar = (android.view.View) bindings[8];
        this.textShopLogoHint = (android.widget.TextView) bindings[15];
        this.textUnfoldDesc = (android.widget.TextView) bindings[18];
        this.textUnfoldDescEng = (android.widget.TextView) bindings[19];
        this.textUnfoldNotice = (android.widget.TextView) bindings[16];
        this.textUnfoldNoticeEng = (android.widget.TextView) bindings[17];
        // Stores this binding on the root view so DataBindingUtil can later return it from that
        // view.
        setRootTag(root);
        // Queues a first pass even before setStore is called; with no store yet, that pass sets
        // all seven fields to null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing it in; 0x2 is the bit for every
                // expression, and executeBindings treats it like a store change. Example:
                // construction leaves 0x2, a later setStore ORs in 0x1 giving 0x3, and one pass
                // clears both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; there are no child bindings to ask, so the flags alone
            // decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the store variable, the same id that setStore announces. Any other id
        // returns false, so the caller knows this layout has no such variable. A value passed with
        // id 18 that is not a StoreModel fails the cast with ClassCastException.
        if (18 == variableId) {
            setStore((com.drareza.seller.model.shop.StoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference, marks bit 0x1, tells property listeners that id 18 changed and
     * schedules a rebind. Nothing watches the model itself, so edits to store.info after this call
     * reach the views only through another setStore or an invalidateAll.
     */
    public void setStore(@android.support.annotation.Nullable com.drareza.seller.model.shop.StoreModel Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.shop.StoreModel getStore() {
        return mStore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setStore that runs during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drareza.seller.model.shop.StoreInfoModel storeInfo = null;
        java.lang.String storeInfoName = null;
        java.lang.String storeInfoNameEng = null;
        java.lang.String storeInfoPerCapita = null;
        java.lang.String storeInfoNotice = null;
        java.lang.String storeInfoNoticeEng = null;
        java.lang.String storeInfoBrief = null;
        java.lang.String storeInfoBriefEng = null;
        com.drareza.seller.model.shop.StoreModel store = mStore;

        // True for a store change (0x1), a full invalidation (0x2) or both. A null store or a null
        // store.info leaves all seven strings null, which clears the fields.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.info
                    storeInfo = store.info;
                }
                // perCapita is the only value taken through a getter; the other six are read
                // straight from fields.
                if (storeInfo != null) {
                    // read store.info.name
                    storeInfoName = storeInfo.name;
                    // read store.info.nameEng
                    storeInfoNameEng = storeInfo.nameEng;
                    // read store.info.perCapita
                    storeInfoPerCapita = storeInfo.getPerCapita();
                    // read store.info.notice
                    storeInfoNotice = storeInfo.notice;
                    // read store.info.noticeEng
                    storeInfoNoticeEng = storeInfo.noticeEng;
                    // read store.info.brief
                    storeInfoBrief = storeInfo.brief;
                    // read store.info.briefEng
                    storeInfoBriefEng = storeInfo.briefEng;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes in one direction only: nothing copies what the user types back into
            // store.info, and any later rebind overwrites typed text with the model's values.
            // setText leaves a field alone when its text already matches.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editShopName, storeInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editShopNameEng, storeInfoNameEng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPercapita, storeInfoPerCapita);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNotice, storeInfoNotice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNoticeEng, storeInfoNoticeEng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDesc, storeInfoBrief);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDescEng, storeInfoBriefEng);
        }
    }
    /**
     * Inflates with the default DataBindingComponent taken from DataBindingUtil.
     */
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and returns the binding for the layout's root cast to this class.
        return (ActivityShopDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that need a parent are not applied, then
        // passes the view through bind's tag check.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_shop_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_shop_detail carries this tag; any other view throws.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and maps the view tree again.
        return new ActivityShopDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
