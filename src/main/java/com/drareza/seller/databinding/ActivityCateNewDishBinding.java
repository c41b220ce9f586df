/*
 * Binds a screen for editing one dish to a DishModel and a single shared click listener, in both
 * directions. Setters and model-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes text, price strings, switch
 * state and visibility into the views, reading only the parts the bits select. Five
 * InverseBindingListener fields carry user edits back: four EditTexts write their text into the
 * model, and the switch writes its checked state. The constructor maps the inflated view tree into
 * fields, then calls invalidateAll so the first pass binds everything, including installing those
 * watchers.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drareza.seller.R;

public class ActivityCateNewDishBinding extends ViewDataBinding {

    /**
     * Null means this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id to their slot in the
     * bindings array. They take slots 19 to 26, after the bound views at 0 to 18, which is why the
     * constructor asks mapBindings for 27 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 19);
        sViewsWithIds.put(R.id.action_bar_linear_title, 20);
        sViewsWithIds.put(R.id.action_bar_text_title, 21);
        sViewsWithIds.put(R.id.action_bar_image_right, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.recycler, 24);
        sViewsWithIds.put(R.id.text_category, 25);
        sViewsWithIds.put(R.id.fake_navigation_bar, 26);
    }
    // views
    @NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @NonNull
    public final android.widget.ImageView actionBarImageRight;
    @NonNull
    public final android.widget.LinearLayout actionBarLinearTitle;
    @NonNull
    public final android.widget.TextView actionBarTextTitle;
    @NonNull
    public final android.widget.Button buttonAdd;
    @NonNull
    public final android.widget.EditText editDec;
    @NonNull
    public final android.widget.EditText editDecEng;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.EditText editNameEng;
    @NonNull
    public final android.widget.EditText editOprice;
    @NonNull
    public final android.widget.EditText editPrice;
    @NonNull
    public final android.view.View fakeNavigationBar;
    @NonNull
    public final android.view.View fakeStatusBar;
    @NonNull
    public final android.widget.LinearLayout linearCategory;
    @NonNull
    public final android.widget.LinearLayout linearEditSpec;
    @NonNull
    public final android.widget.LinearLayout linearSupportSku;
    /**
     * The mboundView fields hold views that have bindings but no id, so only this class can reach
     * them; executeBindings sets their text or visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.SwitchCompat support;
    @NonNull
    public final android.widget.TextView textCategory;
    // variables
    @Nullable
    private View.OnClickListener mClick;
    /**
     * The observed model, registered in observable slot 0 by setModel, so that its change
     * notifications arrive at onFieldChange with localFieldId 0.
     */
    @Nullable
    private com.drareza.seller.model.order.DishModel mModel;
    // listeners
    private android.databinding.InverseBindingListener editDecTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when editDec's text changes and writes it straight into the public desc field. With
        // no model set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of model.desc
            //         is model.desc = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editDec);
            // model
            com.drareza.seller.model.order.DishModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The model can be null before setModel or after setModel(null); skipping the write
            // then avoids a NullPointerException.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.desc = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as editDec, but targets the descEng field of the current model.
     */
    private android.databinding.InverseBindingListener editDecEngTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.descEng
            //         is model.descEng = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editDecEng);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.drareza.seller.model.order.DishModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.descEng = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Unlike the description listeners, this one goes through setDishName rather than assigning a
     * field directly.
     */
    private android.databinding.InverseBindingListener editNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.dishName
            //         is model.setDishName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // model
            com.drareza.seller.model.order.DishModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setDishName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies editNameEng's text into the model's public nameEng field when a model is present.
     */
    private android.databinding.InverseBindingListener editNameEngTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nameEng
            //         is model.nameEng = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editNameEng);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.drareza.seller.model.order.DishModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.nameEng = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Reads the switch's checked state and stores it through setHasSku. This is the only listener
     * of the five that carries a boolean rather than text.
     */
    private android.databinding.InverseBindingListener supportCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hasSku
            //         is model.setHasSku(((boolean) callbackArg_0))
            boolean callbackArg_0 = support.isChecked();
            // model
            com.drareza.seller.model.order.DishModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHasSku(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit meanings: 0x1 means the model was replaced or changed as a whole, 0x2 the click
     * listener, 0x4 model field 7, and 0x8 a full invalidation. Higher bits are only ever set on
     * the local copy inside executeBindings. The all-ones start value is overwritten with 0x8 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 to the superclass because exactly one observable, the model, is tracked.
     */
    public ActivityCateNewDishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root view tree and returns each view at its fixed slot, using
        // sViewsWithIds for the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used to locate this bound view, leaving the tag free for
        // other use.
        this.actionBarImageLeft.setTag(null);
        this.actionBarImageRight = (android.widget.ImageView) bindings[22];
        this.actionBarLinearTitle = (android.widget.LinearLayout) bindings[20];
        this.actionBarTextTitle = (android.widget.TextView) bindings[21];
        this.buttonAdd = (android.widget.Button) bindings[18];
        this.buttonAdd.setTag(null);
        this.editDec = (android.widget.EditText) bindings[5];
        this.editDec.setTag(null);
        this.editDecEng = (android.widget.EditText) bindings[6];
        this.editDecEng.setTag(null);
        this.editName = (android.widget.EditText) bindings[2];
        this.editName.setTag(null);
        this.editNameEng = (android.widget.EditText) bindings[3];
        this.editNameEng.setTag(null);
        this.editOprice = (android.widget.EditText) bindings[13];
        this.editOprice.setTag(null);
        this.editPrice = (android.widget.EditText) bindings[16];
        this.editPrice.setTag(null);
        this.fakeNavigationBar = (android.view.View) bindings[26];
        this.fakeStatusBar = (android.view.View) bindings[19];
        this.linearCategory = (android.widget.LinearLayout) bindings[4];
        this.linearCategory.setTag(null);
        this.linearEditSpec = (android.widget.LinearLayout) bindings[9];
        this.linearEditSpec.setTag(null);
        this.linearSupportSku = (android.widget.LinearLayout) bindings[7];
        this.linearSupportSku.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[24];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[23];
        this.support = (android.support.v7.widget.SwitchCompat) bindings[8];
        this.support.setTag(null);
        this.textCategory = (android.widget.TextView) bindings[25];
        // Stores this binding on the root view, so DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. That first pass is what
        // fills the views and installs the text and checked-state watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x8 alone satisfies
                // every mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }

        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit, including the initial 0x8, has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generic entry point: id 3 is routed to setClick and id 9 to setModel. Any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (3 == variableId) {

            setClick((View.OnClickListener) variable);
        }
        else if (9 == variableId) {

            setModel((com.drareza.seller.model.order.DishModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        // The field is stored before the dirty bit is set, so a pass triggered by the bit always
        // sees the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    public void setModel(@Nullable com.drareza.seller.model.order.DishModel Model) {
        // Moves the change listener from the previous model to this one in slot 0. After that,
        // later changes on the old model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.drareza.seller.model.order.DishModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the model) is registered, so any other localFieldId is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.drareza.seller.model.order.DishModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.drareza.seller.model.order.DishModel Model, int fieldId) {
        // Field id 0 means the whole object changed, which re-reads every model value through bit
        // 0x1. Field id 7 sets only 0x4, which re-runs just the hasSku-driven part: visibility and
        // the switch. Returning true asks the framework to rebind; false for other fields means
        // they cause no view update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field id: oprice
        java.lang.Double modelOprice = null;
        // field id: hasSku
        boolean modelHasSku = false;
        // field id: descEng
        java.lang.String modelDescEng = null;
        // field id: model.dishesSpecListName
        java.lang.String modelDishesSpecListNameJavaLangString = null;
        // field id: (model.pricePlainText is empty) ? "" : model.pricePlainText
        java.lang.String modelPricePlainTextJavaLangStringIsEmptyModelPricePlainTextModelPriceDisplay = null;
        // field id: dishName
        java.lang.String modelDishName = null;
        // field id: model
        com.drareza.seller.model.order.DishModel model = mModel;
        // field id: model.hasSku ? View.VISIBLE : View.GONE
        int modelHasSkuViewVISIBLEViewGONE = 0;
        // field id: click
        android.view.View.OnClickListener click = mClick;
        // field id: model.hasSku ? View.GONE : View.VISIBLE
        int modelHasSkuViewGONEViewVISIBLE = 0;
        // field id: model.oprice == null ? "" : model.oPricePlainText + ""
        java.lang.String modelOPriceDisplay = null;
        // field id: model.oPricePlainText
        java.lang.String modelOPricePlainText = null;
        // field id: model.oPricePlainText + ""
        java.lang.String modelOPricePlainTextJavaLangString = null;
        // field id: model.oprice == null
        boolean modelOpriceJavaLangObjectNull = false;
        // field id: nameEng
        java.lang.String modelNameEng = null;
        // field id: desc
        java.lang.String modelDesc = null;
        // field id: model.pricePlainText is empty
        boolean modelPricePlainTextJavaLangStringIsEmpty = false;
        // field id: model.pricePlainText
        java.lang.String modelPricePlainText = null;


        // 0xd covers a model replacement, a change to model field 7, or a full invalidation: every
        // case in which the hasSku result may differ.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 covers a model replacement or a full invalidation: every case that requires
            // re-reading all text and price values.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model every read keeps its default: the strings stay null and oprice
                // stays null. The text fields are then cleared, and the price fields show an empty
                // string.
                if (model != null) {
                    // read model.oprice
                    modelOprice = model.oprice;
                    // read model.descEng
                    modelDescEng = model.descEng;
                    // read model.dishName
                    modelDishName = model.getDishName();
                    // read model.nameEng
                    modelNameEng = model.nameEng;
                    // read model.desc
                    modelDesc = model.desc;
                    // read model.pricePlainText
                    modelPricePlainText = model.getPricePlainText();
                    // read model.dishesSpecListName
                    modelDishesSpecListNameJavaLangString = model.getDishesSpecListName();
                }


                    // read model.oprice == null
                    modelOpriceJavaLangObjectNull = (modelOprice) == (null);
                    // read model.pricePlainText is empty
                    modelPricePlainTextJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(modelPricePlainText);
                // These extra bits, set only on the local copy, record which side of a ternary was
                // chosen. 0x10 is set when oprice is non-null, and the later block that fetches
                // oPricePlainText runs only then.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelOpriceJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelPricePlainTextJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

                // This read sits outside the 0x9 block, so a change to field 7 alone re-reads
                // hasSku without touching the text values.
                if (model != null) {
                    // read model.hasSku
                    modelHasSku = model.isHasSku();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: with hasSku true, the listing shows linearEditSpec and mboundView11
                    // and hides mboundView12, 14, 15 and 17. With hasSku false it does the
                    // reverse.
                    if(modelHasSku) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.hasSku ? View.VISIBLE : View.GONE
                    modelHasSkuViewVISIBLEViewGONE = ((modelHasSku) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.hasSku ? View.GONE : View.VISIBLE
                    modelHasSkuViewGONEViewVISIBLE = ((modelHasSku) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a pricePlainText of null or "" yields "" for editPrice, while "12.5" passes
        // through unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (model.pricePlainText is empty) ? "" : model.pricePlainText
                modelPricePlainTextJavaLangStringIsEmptyModelPricePlainTextModelPriceDisplay = ((modelPricePlainTextJavaLangStringIsEmpty) ? ("") : (modelPricePlainText));
        }
        // only computed when model.oprice is set
        if ((dirtyFlags & 0x10L) != 0) {

                // This runs only when bit 0x10 is set, which requires a non-null model with
                // non-null oprice, so getOPricePlainText is not called for a missing original
                // price.
                if (model != null) {
                    // read model.oPricePlainText
                    modelOPricePlainText = model.getOPricePlainText();
                }


                // read model.oPricePlainText + ""
                modelOPricePlainTextJavaLangString = (modelOPricePlainText) + ("");
        }
        // Example: with oprice null, editOprice is set to "". Otherwise it shows the string built
        // from getOPricePlainText.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.oprice == null ? "" : model.oPricePlainText + ""
                modelOPriceDisplay = ((modelOpriceJavaLangObjectNull) ? ("") : (modelOPricePlainTextJavaLangString));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener is attached to all five clickable views, so the listener has to
            // tell them apart, for example by view id. 0xa re-applies it when the listener changes
            // or on a full invalidation.
            this.actionBarImageLeft.setOnClickListener(click);
            this.buttonAdd.setOnClickListener(click);
            this.linearCategory.setOnClickListener(click);
            this.linearEditSpec.setOnClickListener(click);
            this.linearSupportSku.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Text values are pushed only when the model was replaced or on a full invalidation,
            // never on a field-7 change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDec, modelDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDecEng, modelDescEng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editName, modelDishName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNameEng, modelNameEng);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editOprice, modelOPriceDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPrice, modelPricePlainTextJavaLangStringIsEmptyModelPricePlainTextModelPriceDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelDishesSpecListNameJavaLangString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers are installed only under bit 0x8, that is, once per full invalidation.
            // Because they are installed after the setText calls above in the same pass, the first
            // model values do not echo back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDec, null, null, null, editDecTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDecEng, null, null, null, editDecEngTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, null, null, null, editNameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNameEng, null, null, null, editNameEngTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.support, null, supportCheckedAttrChanged);
        }
        // The switch state and the visibility of the six views follow hasSku together, so they
        // always agree after a pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.linearEditSpec.setVisibility(modelHasSkuViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(modelHasSkuViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(modelHasSkuViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(modelHasSkuViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(modelHasSkuViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(modelHasSkuViewGONEViewVISIBLE);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.support, modelHasSku);
        }
    }

    /**
     * Factory methods
     */
    @NonNull
    public static ActivityCateNewDishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The convenience overloads delegate to the full variants using the default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCateNewDishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, which ends in bind
        // and this class's constructor.
        return (ActivityCateNewDishBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cate_new_dish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCateNewDishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCateNewDishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through bind, so the
        // root's layout tag check still applies.
        return bind(inflater.inflate(R.layout.activity_cate_new_dish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCateNewDishBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCateNewDishBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout file stamps its root with this tag. Passing a view from any other layout
        // throws here instead of failing later with casts from the bindings array.
        if (!"layout/activity_cate_new_dish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created on every call; the constructor maps the views and schedules the
        // first bind.
        return new ActivityCateNewDishBinding(bindingComponent, view);
    }
}
