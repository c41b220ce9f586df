/*
 * Binds one read-only row of dish statistics: name, count and unit price, all taken as ready-made
 * strings from a GoodsStatisticsModel. setGoods stores the model, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then reads the three getters and writes each into its TextView. No
 * view writes back to the model and no listener is attached, so data flows only from model to
 * views. Every inflate and bind path ends in the constructor's invalidateAll, so the first pass
 * fills all three texts.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one row of the dish statistics: dish name, number sold and unit price.
 */
public class ItemGoodsStatisticsBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no id-only views, so every view is found through its binding tag.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textGoodsCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView textGoodsName;
    @android.support.annotation.NonNull
    public final android.widget.TextView textUnitPrice;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.shop.GoodsStatisticsModel mGoods;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGoodsStatisticsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields: the model is never registered, so only setGoods causes a redraw;
        // mapBindings fills four slots by layout tag: 0 root, 1 name, 2 count, 3 unit price.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textGoodsCount = (android.widget.TextView) bindings[2];
        this.textGoodsCount.setTag(null);
        this.textGoodsName = (android.widget.TextView) bindings[1];
        this.textGoodsName.setTag(null);
        this.textUnitPrice = (android.widget.TextView) bindings[3];
        this.textUnitPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, which passes the single 0x3 mask, so the
        // first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1, which loses nothing because 0x2 triggers
                // the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setGoods
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this class pairs with goods, the same one setGoods passes to
        // notifyPropertyChanged; any other id returns false, and a value of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setGoods((com.drareza.seller.model.shop.GoodsStatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@android.support.annotation.Nullable com.drareza.seller.model.shop.GoodsStatisticsModel Goods) {
        // Stored before the bit is set so the scheduled pass sees it; a null model sends null text
        // to all three views.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.shop.GoodsStatisticsModel getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside a bound GoodsStatisticsModel are not shown until
        // setGoods is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under one lock, so a setGoods made during this pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsGoodsCount = null;
        java.lang.String goodsUnitPrice = null;
        com.drareza.seller.model.shop.GoodsStatisticsModel goods = mGoods;

        // Both blocks share mask 0x3, so either a new model (0x1) or a full invalidate (0x2)
        // rereads and rewrites all three texts; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.goodsCount
                    goodsGoodsCount = goods.getGoodsCount();
                    // read goods.unitPrice
                    goodsUnitPrice = goods.getUnitPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGoodsCount, goodsGoodsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGoodsName, goodsGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textUnitPrice, goodsUnitPrice);
        }
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGoodsStatisticsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_goods_statistics, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied, then goes
        // through bind's tag check.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_goods_statistics, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemGoodsStatisticsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_goods_statistics carries this tag; any other view throws.
        if (!"layout/item_goods_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsStatisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
