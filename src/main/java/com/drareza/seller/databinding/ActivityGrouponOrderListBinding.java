/*
 * Binds one order model to the views of the activity_groupon_order_list layout. The constructor
 * finds all the views once. setOrder and invalidateAll OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then formats
 * the order's fields into string resources and sets texts and visibilities from the order status.
 * The click and long-click listeners go through setVariable or their setters, but they change no
 * dirty bit. The static inflate and bind methods are the entry points, and all of them end in the
 * constructor, which invalidates at once so that a first bind is scheduled.
 */
package com.drareza.seller.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drareza.seller.R;
import com.drareza.seller.model.order.GrouponOrderModel;

public class ActivityGrouponOrderListBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have an id but no binding expression the slots 12 to 17 of the bindings
     * array, after the expression-bound slots 0 to 11. The constructor reads each view back at the
     * same index, so the numbers here and there must stay in step.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.action_bar_linear_title, 13);
        sViewsWithIds.put(R.id.action_bar_image_left, 14);
        sViewsWithIds.put(R.id.action_bar_text_right, 15);
        sViewsWithIds.put(R.id.linear_container, 16);
        sViewsWithIds.put(R.id.navigation_bar, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView actionBarImageLeft;
    @NonNull
    public final android.widget.RelativeLayout actionBarLinearTitle;
    @NonNull
    public final android.widget.TextView actionBarTextRight;
    @NonNull
    public final android.widget.TextView actionBarTextTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnCompleteOrder;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    /**
     * Current order, null until setOrder runs. executeBindings handles null by leaving every
     * derived value null or 0.
     */
    private GrouponOrderModel mOrder;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView addTimeView;
    @NonNull
    private final android.widget.TextView completeTimeView;
    @NonNull
    private final android.widget.TextView setMealNameView;
    @NonNull
    private final android.widget.TextView unitPriceView;
    @NonNull
    private final android.widget.TextView useNumberView;
    @NonNull
    private final android.widget.TextView buyNumberView;
    @NonNull
    private final android.widget.TextView serialNumView;
    @NonNull
    private final android.widget.TextView addUserNameView;
    @NonNull
    private final android.widget.TextView addUserPhoneView;
    /**
     * The listeners are only stored for setVariable and the getters. Setting them marks no dirty
     * bit and so requests no rebind.
     */
    private android.view.View.OnClickListener mClick;
    private android.view.View.OnLongClickListener mLongClick;
    @NonNull
    public final android.view.View navigationBar;
    @NonNull
    public final android.view.View statusBar;

    /**
     * Pending-change bits: 0x2 marks a new order and 0x8 a full invalidate. The field starts at -1
     * (all bits set), and the constructor's invalidateAll replaces that with 0x8. It is read and
     * written only while synchronized on this.
     */
    private long mDirtyFlags = -1;

    public ActivityGrouponOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over root fills 18 slots: the root at 0, the views with expressions at 1 to 11,
        // and the id-only views at 12 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[14];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[13];
        this.actionBarTextRight = (android.widget.TextView) bindings[15];
        this.actionBarTextTitle = (android.widget.TextView) bindings[1];
        // Views found by their binding tag get that tag cleared after lookup. The id-only views
        // keep theirs.
        this.actionBarTextTitle.setTag(null);
        this.btnCompleteOrder = (android.support.v7.widget.AppCompatButton) bindings[11];
        this.btnCompleteOrder.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addTimeView = (android.widget.TextView) bindings[10];
        this.addTimeView.setTag(null);
        this.completeTimeView = (android.widget.TextView) bindings[2];
        this.completeTimeView.setTag(null);
        this.setMealNameView = (android.widget.TextView) bindings[3];
        this.setMealNameView.setTag(null);
        this.unitPriceView = (android.widget.TextView) bindings[4];
        this.unitPriceView.setTag(null);
        this.useNumberView = (android.widget.TextView) bindings[5];
        this.useNumberView.setTag(null);
        this.buyNumberView = (android.widget.TextView) bindings[6];
        this.buyNumberView.setTag(null);
        this.serialNumView = (android.widget.TextView) bindings[7];
        this.serialNumView.setTag(null);
        this.addUserNameView = (android.widget.TextView) bindings[8];
        this.addUserNameView.setTag(null);
        this.addUserPhoneView = (android.widget.TextView) bindings[9];
        this.addUserPhoneView.setTag(null);
        this.navigationBar = (android.view.View) bindings[17];
        this.statusBar = (android.view.View) bindings[12];
        // Stores this binding on the root view so it can be found from the view later.
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes the 0xa mask in executeBindings (0x8 & 0xa
            // = 0x8), so every bound view is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setOrder((GrouponOrderModel) variable);
        }
        else if (8 == variableId) {
            setLongClick((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
    }
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Stores the order (null allowed, which binds the empty state), marks bit 0x2, notifies
     * observers of the order property's id and schedules a rebind.
     */
    public void setOrder(@Nullable GrouponOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public GrouponOrderModel getOrder() {
        return mOrder;
    }

    public void setLongClick(@Nullable android.view.View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
    }
    @Nullable
    public android.view.View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setOrder arriving during the bind then
        // sets fresh bits and requests its own rebind, instead of being wiped out by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderGoodsName = null;
        com.drareza.seller.model.auth.UserModel orderAddUser = null;
        java.lang.String orderCompleteAt = null;
        com.drareza.seller.model.common.Constant.OrderStatus orderStatus = null;
        java.lang.String orderShopName = null;
        boolean orderStatusCompleteJavaLangObjectNull = false;
        java.lang.String addUserPhonePhone = null;
        int orderCount = 0;
        java.lang.String orderAddUserUserName = null;
        java.lang.String buyNumberResourcesGetStringRStringGrouponOrderBuyNumberOrderCount = null;
        int addUserNamePhoneViewAndroidVisibilityViewGoneViewVISIBLE = 0;
        java.lang.String addUserPhoneResourcesGetStringRStringOrderAdduserPhoneFormatAddUserUserName = null;
        int orderStatusWaitUseJavaLangObjectViewVISIBLEViewGone = 0;
        java.lang.String addUserNameResourcesGetStringRStringOrderAdduserNameFormatAddUserUserName = null;
        java.lang.String orderGoodsPrice = null;
        java.lang.String orderSerialNum = null;
        java.lang.String useNumberResourcesGetStringRStringGrouponOrderUseNumberOrderCount = null;
        java.lang.String orderAddAt = null;
        java.lang.String serialNumResourcesGetStringRStringGrouponOrderSerialnumOrderSerialNum = null;
        java.lang.String completeTimeResourcesGetStringRStringGrouponOrderCompleteOrderCompleteAt = null;
        java.lang.String setMealNameResourcesGetStringRStringGrouponOrderSetMealNameOrderGoodsName = null;
        java.lang.String addTimeText = null;
        GrouponOrderModel order = mOrder;
        com.drareza.seller.model.shop.StoreInfoModel orderShop = null;
        boolean orderStatusWaitUseJavaLangObject = false;
        int orderStatusCompleteJavaLangObjectViewVISIBLEViewGone = 0;
        java.lang.String unitPriceText = null;

        // 0xa joins the order bit 0x2 and the invalidate bit 0x8, so either one recomputes every
        // derived value.
        if ((dirtyFlags & 0xaL) != 0) {


                // With a null order every field stays null or 0. The format strings below then get
                // null or 0 arguments, and both status comparisons come out false.
                if (order != null) {
                    // read order.goodsName
                    orderGoodsName = order.getGoodsName();
                    // read order.addUser
                    orderAddUser = order.addUser;
                    // read order.completeAt
                    orderCompleteAt = order.getCompleteAt();
                    // read order.status
                    orderStatus = order.status;
                    // read order.goodsPrice
                    orderGoodsPrice = order.getGoodsPrice();
                    // read order.count
                    orderCount = order.getCount();
                    // read order.serialNum
                    orderSerialNum = order.getSerialNum();
                    // read order.addAt
                    orderAddAt = order.getAddAt();
                    // read order.shop
                    orderShop = order.shop;
                }


                // read @string/groupon_order_set_meal_name
                setMealNameResourcesGetStringRStringGrouponOrderSetMealNameOrderGoodsName = setMealNameView.getResources().getString(R.string.groupon_order_set_meal_name, orderGoodsName);
                // read @string/groupon_order_complete
                completeTimeResourcesGetStringRStringGrouponOrderCompleteOrderCompleteAt = completeTimeView.getResources().getString(R.string.groupon_order_complete, orderCompleteAt);


            // read order.status == com.drareza.seller.model.common.Constant.OrderStatus.S_WAITUSE
            orderStatusWaitUseJavaLangObject = (com.drareza.seller.model.common.Constant.OrderStatus.S_WAITUSE) == (orderStatus);
            // read order.status == com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE
            orderStatusCompleteJavaLangObjectNull = (com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE) == (orderStatus);
            // read @string/groupon_goods_unit_price
            unitPriceText = unitPriceView.getResources().getString(R.string.groupon_goods_unit_price, orderGoodsPrice);
            // read @string/groupon_order_buy_number
            buyNumberResourcesGetStringRStringGrouponOrderBuyNumberOrderCount = buyNumberView.getResources().getString(R.string.groupon_order_buy_number, orderCount);
            // read @string/groupon_order_use_number
            useNumberResourcesGetStringRStringGrouponOrderUseNumberOrderCount = useNumberView.getResources().getString(R.string.groupon_order_use_number, orderCount);
            // read @string/groupon_order_serialnum
            serialNumResourcesGetStringRStringGrouponOrderSerialnumOrderSerialNum = serialNumView.getResources().getString(R.string.groupon_order_serialnum, orderSerialNum);
            // read @string/order_addtime_format
            addTimeText = addTimeView.getResources().getString(R.string.order_addtime_format, orderAddAt);
        if((dirtyFlags & 0xaL) != 0) {
            if(orderStatusWaitUseJavaLangObject) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(orderStatusCompleteJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }


                // addUser and shop can be missing even when the order is present. Their name and
                // phone values then stay null and are passed as format arguments or title text
                // anyway.
                if (orderAddUser != null) {
                    // read order.addUser.userName
                    orderAddUserUserName = orderAddUser.getUserName();
                    // read order.addUser.phone
                    addUserPhonePhone = orderAddUser.getPhone();
                }
                if (orderShop != null) {
                    // read order.shop.name
                    orderShopName = orderShop.name;
                }


            // read order.status == com.drareza.seller.model.common.Constant.OrderStatus.S_WAITUSE ? View.VISIBLE : View.GONE
            orderStatusWaitUseJavaLangObjectViewVISIBLEViewGone = ((orderStatusWaitUseJavaLangObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read order.status == com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE ? View.GONE : View.VISIBLE
            addUserNamePhoneViewAndroidVisibilityViewGoneViewVISIBLE = ((orderStatusCompleteJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read order.status == com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE ? View.VISIBLE : View.GONE
            orderStatusCompleteJavaLangObjectViewVISIBLEViewGone = ((orderStatusCompleteJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read @string/order_adduser_name_format
            addUserNameResourcesGetStringRStringOrderAdduserNameFormatAddUserUserName = addUserNameView.getResources().getString(R.string.order_adduser_name_format, orderAddUserUserName);
            // read @string/order_adduser_phone_format
            addUserPhoneResourcesGetStringRStringOrderAdduserPhoneFormatAddUserUserName = addUserPhoneView.getResources().getString(R.string.order_adduser_phone_format, addUserPhonePhone);
        }

        // Views are written only when an order change or an invalidate is pending.
        if ((dirtyFlags & 0xaL) != 0) {

                // The title shows the shop name, or null text when the order or its shop is
                // missing.
                TextViewBindingAdapter.setText(this.actionBarTextTitle, orderShopName);
                // Status sets visibility. S_WAITUSE shows the complete-order button. S_COMPLETE
                // shows the completion time and the used count, and hides the bought count and the
                // buyer's name and phone. Any other status, null included, does the reverse for
                // those five. Example: a waiting order shows the button, the bought count and the
                // buyer details, and hides the completion time and the used count.
                this.btnCompleteOrder.setVisibility(orderStatusWaitUseJavaLangObjectViewVISIBLEViewGone);
                TextViewBindingAdapter.setText(this.addTimeView, addTimeText);
                TextViewBindingAdapter.setText(this.completeTimeView, completeTimeResourcesGetStringRStringGrouponOrderCompleteOrderCompleteAt);
                this.completeTimeView.setVisibility(orderStatusCompleteJavaLangObjectViewVISIBLEViewGone);
                TextViewBindingAdapter.setText(this.setMealNameView, setMealNameResourcesGetStringRStringGrouponOrderSetMealNameOrderGoodsName);
                TextViewBindingAdapter.setText(this.unitPriceView, unitPriceText);
                // The same count feeds both the used and the bought text. The S_COMPLETE test
                // makes exactly one of the two visible.
                TextViewBindingAdapter.setText(this.useNumberView, useNumberResourcesGetStringRStringGrouponOrderUseNumberOrderCount);
                this.useNumberView.setVisibility(orderStatusCompleteJavaLangObjectViewVISIBLEViewGone);
                TextViewBindingAdapter.setText(this.buyNumberView, buyNumberResourcesGetStringRStringGrouponOrderBuyNumberOrderCount);
                this.buyNumberView.setVisibility(addUserNamePhoneViewAndroidVisibilityViewGoneViewVISIBLE);
                TextViewBindingAdapter.setText(this.serialNumView, serialNumResourcesGetStringRStringGrouponOrderSerialnumOrderSerialNum);
                TextViewBindingAdapter.setText(this.addUserNameView, addUserNameResourcesGetStringRStringOrderAdduserNameFormatAddUserUserName);
                this.addUserNameView.setVisibility(addUserNamePhoneViewAndroidVisibilityViewGoneViewVISIBLE);
                TextViewBindingAdapter.setText(this.addUserPhoneView, addUserPhoneResourcesGetStringRStringOrderAdduserPhoneFormatAddUserUserName);
                this.addUserPhoneView.setVisibility(addUserNamePhoneViewAndroidVisibilityViewGoneViewVISIBLE);
        }

    }
    @NonNull
    public static ActivityGrouponOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrouponOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates into root and attaches to it when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityGrouponOrderListBinding>inflate(inflater, com.drareza.seller.R.layout.activity_groupon_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGrouponOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrouponOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root through the tag check
        // below.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_groupon_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGrouponOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrouponOrderListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view with this layout's tag is accepted. Any other view, including one with
        // no tag, raises RuntimeException before construction.
        if (!"layout/activity_groupon_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGrouponOrderListBinding(bindingComponent, view);
    }
}
