/*
 * Binds one GrouponOrderModel to the groupon order detail layout and writes its goods, serial
 * number, id, count, pay type, times and status into nine widgets. The constructor pulls each view
 * out of a twelve-slot array built by mapBindings. setOrder or setVariable stores the model, sets
 * a dirty bit and asks for a rebind. executeBindings later takes and clears those bits, reads the
 * model, formats string resources and shows either the buy-number or the completion text. The
 * static inflate and bind factories create instances and refuse views whose root tag belongs to
 * another layout.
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
import com.drareza.seller.model.order.GrouponOrderModel;

public class ActivityGrouponOrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 9);
        sViewsWithIds.put(R.id.linear_container, 10);
        sViewsWithIds.put(R.id.navigation_bar, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView goodsNameText;
    @NonNull
    private final android.widget.TextView goodsPriceText;
    @NonNull
    private final android.widget.TextView serialNumText;
    @NonNull
    private final android.widget.TextView orderIdText;
    @NonNull
    private final android.widget.TextView buyNumberText;
    @NonNull
    private final android.widget.TextView payTypeText;
    @NonNull
    private final android.widget.TextView addTimeText;
    @NonNull
    private final android.widget.TextView completeText;
    @NonNull
    public final android.view.View navigationBar;
    @NonNull
    public final android.view.View statusBar;
    // variables
    @Nullable
    private GrouponOrderModel mOrder;

    public ActivityGrouponOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot count 12 covers indices 0 to 11; each cast below must match the view type found at
        // that slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.linearContainer = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, so the view's tag no longer holds that
        // marker.
        this.rootLayout.setTag(null);
        this.goodsNameText = (android.widget.TextView) bindings[1];
        this.goodsNameText.setTag(null);
        this.goodsPriceText = (android.widget.TextView) bindings[2];
        this.goodsPriceText.setTag(null);
        this.serialNumText = (android.widget.TextView) bindings[3];
        this.serialNumText.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[4];
        this.orderIdText.setTag(null);
        this.buyNumberText = (android.widget.TextView) bindings[5];
        this.buyNumberText.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[6];
        this.payTypeText.setTag(null);
        this.addTimeText = (android.widget.TextView) bindings[7];
        this.addTimeText.setTag(null);
        this.completeText = (android.widget.TextView) bindings[8];
        this.completeText.setTag(null);
        this.navigationBar = (android.view.View) bindings[11];
        this.statusBar = (android.view.View) bindings[9];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get values even before
        // any order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag; bit 0x2 lies inside the 0x3 mask that
                // executeBindings checks, so a full pass runs even with no model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the "order" variable
        if (10 == variableId) {
            setOrder((GrouponOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable GrouponOrderModel Order) {
        // The reference is stored before the flag is set, so a pass triggered by this flag always
        // sees the new model.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the order variable changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public GrouponOrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so changing the model after setOrder does not refresh the
        // views; call setOrder again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setOrder that arrives during this pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderGoodsName = null;
        GrouponOrderModel order = mOrder;
        java.lang.String orderSerialNum = null;
        java.lang.String orderIdTextGetResourcesGetStringR_stringOrder_id_formatOrderId = null;
        java.lang.String orderCompleteAt = null;
        java.lang.String orderId = null;
        java.lang.String orderPayTypeValue = null;
        com.drareza.seller.model.common.Constant.OrderStatus orderStatus = null;
        java.lang.String buyNumberTextResourcesGetStringR_stringGroupon_order_buy_numberOrderAndGoodsGetCount = null;
        java.lang.String serialNumTextResourcesGetStringR_stringGroupon_order_serialnumOrderSerialNum = null;
        int completeTextVisibilityBuyNumberTextVisibility = 0;
        boolean orderAndOrderStatusSOrderStatusS_COMPLETE = false;
        com.drareza.seller.model.common.DictModel orderPayType = null;
        java.lang.String orderAddAt = null;
        java.lang.String payTypeTextResourcesGetStringR_stringOrder_paytype_formatOrderPayTypeValue = null;
        java.lang.String orderGoodsPrice = null;
        int orderCount = 0;
        java.lang.String addTimeTextResourcesGetStringR_stringOrder_addtime_formatOrderAddAt = null;
        java.lang.String completeTextResourcesGetStringR_stringGroupon_order_completeOrderCompleteAt = null;
        int buyNumberTextVisibilityOrderAndOrderStatusSOrderStatusS_COMPLETEBuyNumberTextVisibilityCompleteTextVisibility = 0;

        // Mask 0x3 covers both the order bit and the invalidate-all bit; either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order all locals keep their defaults: strings null, count 0, status
                // null. Null status is not S_COMPLETE, so the buy-number text shows and the
                // completion text is hidden, and each format string receives a null or 0 argument.
                if (order != null) {
                    // read order.goodsName
                    orderGoodsName = order.getGoodsName();
                    // read order.id
                    orderId = order.id;
                    // read order.completeAt
                    orderCompleteAt = order.getCompleteAt();
                    // read order.status
                    orderStatus = order.status;
                    // read order.payType
                    orderPayType = order.payType;
                    // read order.getGoodsPrice()
                    orderGoodsPrice = order.getGoodsPrice();
                    // read order.count
                    orderCount = order.getCount();
                    // read order.serialNum
                    orderSerialNum = order.getSerialNum();
                    // read order.addAt
                    orderAddAt = order.getAddAt();
                }


                // read @string/order_id_format
                orderIdTextGetResourcesGetStringR_stringOrder_id_formatOrderId = orderIdText.getResources().getString(R.string.order_id_format, orderId);
                // read @string/groupon_order_complete
                completeTextResourcesGetStringR_stringGroupon_order_completeOrderCompleteAt = completeText.getResources().getString(R.string.groupon_order_complete, orderCompleteAt);
                // read order.status == S_COMPLETE
                orderAndOrderStatusSOrderStatusS_COMPLETE = (com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE).equals(orderStatus);
                // read @string/groupon_order_buy_number
                buyNumberTextResourcesGetStringR_stringGroupon_order_buy_numberOrderAndGoodsGetCount = buyNumberText.getResources().getString(R.string.groupon_order_buy_number, orderCount);
                // read @string/groupon_order_serialnum
                serialNumTextResourcesGetStringR_stringGroupon_order_serialnumOrderSerialNum = serialNumText.getResources().getString(R.string.groupon_order_serialnum, orderSerialNum);
                // read order.status == S_COMPLETE ? GONE : VISIBLE
                buyNumberTextVisibilityOrderAndOrderStatusSOrderStatusS_COMPLETEBuyNumberTextVisibilityCompleteTextVisibility = ((orderAndOrderStatusSOrderStatusS_COMPLETE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read order.status == S_COMPLETE ? VISIBLE : GONE
                completeTextVisibilityBuyNumberTextVisibility = ((orderAndOrderStatusSOrderStatusS_COMPLETE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // payType is checked on its own; an order without a pay type leaves
                // orderPayTypeValue null, and that null goes to the pay-type format.
                if (orderPayType != null) {
                    // read order.payType.value
                    orderPayTypeValue = orderPayType.getValue();
                }

            // read @string/order_addtime_format
            addTimeTextResourcesGetStringR_stringOrder_addtime_formatOrderAddAt = addTimeText.getResources().getString(R.string.order_addtime_format, orderAddAt);
            // read @string/order_paytype_format
            payTypeTextResourcesGetStringR_stringOrder_paytype_formatOrderPayTypeValue = payTypeText.getResources().getString(R.string.order_paytype_format, orderPayTypeValue);
                    }
        // The same mask as the compute block, so views are written only in passes where the values
        // above were computed and never get the default nulls by mistake.
        if ((dirtyFlags & 0x3L) != 0) {

            // Goods name and price are written as they are, with no format string, while the other
            // texts go through string resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, orderGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceText, orderGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumText, serialNumTextResourcesGetStringR_stringGroupon_order_serialnumOrderSerialNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderIdTextGetResourcesGetStringR_stringOrder_id_formatOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyNumberText, buyNumberTextResourcesGetStringR_stringGroupon_order_buy_numberOrderAndGoodsGetCount);
            this.buyNumberText.setVisibility(buyNumberTextVisibilityOrderAndOrderStatusSOrderStatusS_COMPLETEBuyNumberTextVisibilityCompleteTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, payTypeTextResourcesGetStringR_stringOrder_paytype_formatOrderPayTypeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addTimeText, addTimeTextResourcesGetStringR_stringOrder_addtime_formatOrderAddAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.completeText, completeTextResourcesGetStringR_stringGroupon_order_completeOrderCompleteAt);
            this.completeText.setVisibility(completeTextVisibilityBuyNumberTextVisibility);
        }
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every factory without a component falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root and returns the
        // binding for it.
        return DataBindingUtil.<ActivityGrouponOrderDetailBinding>inflate(inflater, R.layout.activity_groupon_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding through bind, which
        // runs the tag check.
        return bind(inflater.inflate(R.layout.activity_groupon_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrouponOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The generated layout tags its root with this string; any other tag, null included, means
        // the view came from a different layout, and a RuntimeException is thrown that shows the
        // tag it found.
        if (!"layout/activity_groupon_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrouponOrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag mapping end*/
}
