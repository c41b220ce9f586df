/*
 * Holds the views of the dine-in order detail layout and writes the order's values into them. The
 * constructor takes each view from a slot array filled by mapBindings and clears the binding tags
 * of the views that carry an expression. setOrder, setLongClick and invalidateAll each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * lock, and refreshes only the views whose inputs changed. The inflate overloads reach this class
 * through DataBindingUtil or through bind, and bind checks the root's layout tag before it builds
 * a binding.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binds one DishOrderModel and one long-click listener to the dine-in order detail layout:
 * the order texts, the table and guests, and which buttons show for the order status.
 */
public class ActivityDineinOrderDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layout carries a binding of its own, so mapBindings is given null here.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each id-only view to its slot in the bindings array, so mapBindings
     * can place views that have no binding tag.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 22);
        sViewsWithIds.put(R.id.action_bar_linear_title, 23);
        sViewsWithIds.put(R.id.action_bar_image_left, 24);
        sViewsWithIds.put(R.id.action_bar_text_title, 25);
        sViewsWithIds.put(R.id.action_bar_text_right, 26);
        sViewsWithIds.put(R.id.linear_order_id, 27);
        sViewsWithIds.put(R.id.image_diner_phone, 28);
        sViewsWithIds.put(R.id.image_adduser_phone, 29);
        sViewsWithIds.put(R.id.linear_order_dish_price, 30);
        // Slot 31 is the highest, which is why the constructor asks mapBindings for 32 slots (0 to
        // 31).
        sViewsWithIds.put(R.id.navigation_bar, 31);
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
    /**
     * Slots 18 to 21 hold the four action buttons, and executeBindings sets each one's visibility
     * from the order status.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnCancel;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnCompleteOrder;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnPrint;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnReceive;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageAdduserPhone;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageDinerPhone;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutAddUser;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutDiscount;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutReduce;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearBtnContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearOrderDishPrice;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearOrderId;
    /**
     * The layout's root, in slot 0. It is not listed in sViewsWithIds, so mapBindings finds it by
     * its tag, and it stays private.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerDishes;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView textAddTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView textAddUserName;
    @android.support.annotation.NonNull
    public final android.widget.TextView textCancelTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView textCompleteTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDiscountAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDishPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView textOrderId;
    @android.support.annotation.NonNull
    public final android.widget.TextView textPeopleNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView textReduceAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView textRemarks;
    @android.support.annotation.NonNull
    public final android.widget.TextView textTableNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView userPhone;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.DishOrderModel mOrder;
    /**
     * executeBindings gives this to userPhone exactly as it is, null included.
     */
    @android.support.annotation.Nullable
    private android.view.View.OnLongClickListener mLongClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects the root of activity_dinein_order_detail. mapBindings fills slots 0 to 21 from the
     * views tagged for binding and slots 22 to 31 from sViewsWithIds. Each field then casts its
     * slot to the view type it expects, so a layout with a different view type in a slot throws
     * ClassCastException here.
     */
    public ActivityDineinOrderDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (android.widget.ImageView) bindings[24];
        this.actionBarLinearTitle = (android.widget.RelativeLayout) bindings[23];
        this.actionBarTextRight = (android.widget.TextView) bindings[26];
        this.actionBarTextTitle = (android.widget.TextView) bindings[25];
        this.btnCancel = (android.support.v7.widget.AppCompatButton) bindings[18];
        // Clears the binding tag that mapBindings used to find this view. The views found by id in
        // slots 22 to 31 keep their tags.
        this.btnCancel.setTag(null);
        this.btnCompleteOrder = (android.support.v7.widget.AppCompatButton) bindings[21];
        this.btnCompleteOrder.setTag(null);
        this.btnPrint = (android.support.v7.widget.AppCompatButton) bindings[20];
        this.btnPrint.setTag(null);
        this.btnReceive = (android.support.v7.widget.AppCompatButton) bindings[19];
        this.btnReceive.setTag(null);
        this.imageAdduserPhone = (android.widget.ImageView) bindings[29];
        this.imageDinerPhone = (android.widget.ImageView) bindings[28];
        this.layoutAddUser = (android.widget.LinearLayout) bindings[5];
        this.layoutAddUser.setTag(null);
        this.layoutDiscount = (android.widget.RelativeLayout) bindings[10];
        this.layoutDiscount.setTag(null);
        this.layoutReduce = (android.widget.RelativeLayout) bindings[12];
        this.layoutReduce.setTag(null);
        this.linearBtnContainer = (android.widget.LinearLayout) bindings[17];
        this.linearBtnContainer.setTag(null);
        this.linearOrderDishPrice = (android.widget.LinearLayout) bindings[30];
        this.linearOrderId = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[31];
        this.recyclerDishes = (android.support.v7.widget.RecyclerView) bindings[9];
        this.recyclerDishes.setTag(null);
        this.statusBar = (android.view.View) bindings[22];
        this.textAddTime = (android.widget.TextView) bindings[8];
        this.textAddTime.setTag(null);
        this.textAddUserName = (android.widget.TextView) bindings[6];
        this.textAddUserName.setTag(null);
        this.textCancelTip = (android.widget.TextView) bindings[2];
        this.textCancelTip.setTag(null);
        this.textCompleteTime = (android.widget.TextView) bindings[16];
        this.textCompleteTime.setTag(null);
        this.textDiscountAmount = (android.widget.TextView) bindings[11];
        this.textDiscountAmount.setTag(null);
        this.textDishPrice = (android.widget.TextView) bindings[14];
        this.textDishPrice.setTag(null);
        this.textOrderId = (android.widget.TextView) bindings[1];
        this.textOrderId.setTag(null);
        this.textPeopleNum = (android.widget.TextView) bindings[4];
        this.textPeopleNum.setTag(null);
        this.textReduceAmount = (android.widget.TextView) bindings[13];
        this.textReduceAmount.setTag(null);
        this.textRemarks = (android.widget.TextView) bindings[15];
        this.textRemarks.setTag(null);
        this.textTableNum = (android.widget.TextView) bindings[3];
        this.textTableNum.setTag(null);
        this.userPhone = (android.widget.TextView) bindings[7];
        this.userPhone.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil looks it up for that view
        // later.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, the views keep the values
        // written in the layout.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x4 instead of adding bits. Both batches in executeBindings test
     * 0x4 (the masks 0x5 and 0x6), so this one bit already selects every refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction, when mDirtyFlags starts with every bit set, until executeBindings
     * clears it, and again after any setter adds a bit.
     */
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
     * Sets a variable by its numeric id: 10 is order and 8 is longClick, the same ids the setters
     * pass to notifyPropertyChanged. An object of the wrong type throws ClassCastException. Any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setOrder((com.drareza.seller.model.order.DishOrderModel) variable);
        }
        else if (8 == variableId) {
            setLongClick((android.view.View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order before taking the lock, then adds bit 0x1 and asks for a rebind. A null
     * order is allowed. executeBindings then sees every field as null, and a null status matches
     * none of the four status checks, so the add-user block, the button container and print show,
     * while cancel, receive, complete-order, the cancel tip and the completion time are hidden.
     */
    public void setOrder(@android.support.annotation.Nullable com.drareza.seller.model.order.DishOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.DishOrderModel getOrder() {
        return mOrder;
    }
    /**
     * Adds bit 0x2, which only the listener batch in executeBindings tests, so a new listener does
     * not reformat any order text.
     */
    public void setLongClick(@android.support.annotation.Nullable android.view.View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    /**
     * The binding watches no observable fields (the base was given 0), so no field change ever
     * marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits into a local and zeroes them inside the lock. A setter that runs while
     * the views are being written adds a new bit, and that bit is handled in a later pass. Both
     * variables are also read once into locals, so one pass works with one consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderId = null;
        com.drareza.seller.model.auth.UserModel orderAddUser = null;
        java.lang.String orderAddUserUserName = null;
        java.lang.String orderAddUserPhone = null;
        java.lang.String orderAddAt = null;
        java.lang.String orderDiscountAmount = null;
        java.lang.String orderDishPriceSting = null;
        java.lang.String orderRemarks = null;
        java.lang.String orderCompleteAt = null;
        com.drareza.seller.model.common.Constant.OrderStatus orderStatus = null;
        com.drareza.seller.model.order.BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        com.drareza.seller.model.order.BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        java.lang.String textOrderIdText = null;
        java.lang.String textAddUserNameText = null;
        java.lang.String userPhoneText = null;
        java.lang.String textAddTimeText = null;
        java.lang.String textRemarksText = null;
        java.lang.String textCompleteTimeText = null;
        boolean orderStatusCancel = false;
        boolean orderStatusWaitReceive = false;
        boolean orderStatusUWaitReceive = false;
        boolean orderStatusComplete = false;
        int textCancelTipVisibility = 0;
        int waitReceiveVisibility = 0;
        int btnPrintVisibility = 0;
        int layoutDiscountVisibility = 0;
        int layoutReduceVisibility = 0;
        int textCompleteTimeVisibility = 0;
        int cancelOrCompleteGoneVisibility = 0;
        java.lang.String textTableNumText = null;
        java.lang.String textPeopleNumText = null;
        java.lang.String orderTableNum = null;
        java.lang.String orderPeopleNum = null;
        int btnCompleteOrderVisibility = 0;
        com.drareza.seller.model.order.DishOrderModel order = mOrder;
        android.view.View.OnLongClickListener longClick = mLongClick;

        // Bit 0x1 (a new order) or bit 0x4 (invalidateAll) recomputes every value taken from the
        // order. Bit 0x2 alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null order every value read below stays null, and orderStatus stays null.
                if (order != null) {
                    // read order.id
                    orderId = order.id;
                    // read order.addUser
                    orderAddUser = order.getAddUser();
                    // read order.addAt
                    orderAddAt = order.getAddAt();
                    // read order.discountAmount
                    orderDiscountAmount = order.getDiscountAmount();
                    // read order.dishPriceSting
                    orderDishPriceSting = order.getDishPriceSting();
                    // read order.remarks
                    orderRemarks = order.getRemarks();
                    // read order.completeAt
                    orderCompleteAt = order.getCompleteAt();
                    // read order.status
                    orderStatus = order.status;
                    // read order.overToDiscount
                    orderOverToDiscount = order.overToDiscount;
                    // read order.overToReduce
                    orderOverToReduce = order.overToReduce;
                    // read order.tableNum
                    orderTableNum = order.tableNum;
                    // read order.peopleNum
                    orderPeopleNum = order.peopleNum;
                }
                // With no add-user both of its texts format an empty value.
                if (orderAddUser != null) {
                    // read order.addUser.userName
                    orderAddUserUserName = orderAddUser.getUserName();
                    // read order.addUser.phone
                    orderAddUserPhone = orderAddUser.getPhone();
                }
                // Each text is built from a format resource looked up through the target view's
                // own resources, with the order's field as the argument.
                textOrderIdText = textOrderId.getResources().getString(R.string.order_id_format, orderId);
                textAddUserNameText = textAddUserName.getResources().getString(R.string.order_adduser_name_format, orderAddUserUserName == null ? "" : orderAddUserUserName);
                userPhoneText = userPhone.getResources().getString(R.string.order_adduser_phone_format, orderAddUserPhone == null ? "" : orderAddUserPhone);
                textAddTimeText = textAddTime.getResources().getString(R.string.order_addtime_format, orderAddAt);
                textRemarksText = textRemarks.getResources().getString(R.string.order_remarks_format, orderRemarks);
                textCompleteTimeText = textCompleteTime.getResources().getString(R.string.order_completetime_format, orderCompleteAt);
                // Compared with ==, so a null status is simply none of the four. Each enum
                // constant exists once, so identity here is equality.
                orderStatusCancel = com.drareza.seller.model.common.Constant.OrderStatus.S_CANCLE == orderStatus;
                orderStatusWaitReceive = com.drareza.seller.model.common.Constant.OrderStatus.S_WAITRECEIVE == orderStatus;
                orderStatusUWaitReceive = com.drareza.seller.model.common.Constant.OrderStatus.S_U_WAITRECEIVE == orderStatus;
                orderStatusComplete = com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE == orderStatus;
                // Cancelled shows the cancel tip. Waiting to be received swaps the print button for
                // cancel and receive. The discount and reduce rows show only with their model.
                textCancelTipVisibility = orderStatusCancel ? android.view.View.VISIBLE : android.view.View.GONE;
                waitReceiveVisibility = orderStatusWaitReceive ? android.view.View.VISIBLE : android.view.View.GONE;
                btnPrintVisibility = orderStatusWaitReceive ? android.view.View.GONE : android.view.View.VISIBLE;
                layoutDiscountVisibility = orderOverToDiscount == null ? android.view.View.GONE : android.view.View.VISIBLE;
                layoutReduceVisibility = orderOverToReduce == null ? android.view.View.GONE : android.view.View.VISIBLE;
                // The completion time shows only for completed orders that have one.
                textCompleteTimeVisibility = orderStatusComplete & !android.text.TextUtils.isEmpty(orderCompleteAt) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Cancelled and completed orders hide the buttons and the add-user block.
                cancelOrCompleteGoneVisibility = orderStatusCancel | orderStatusComplete ? android.view.View.GONE : android.view.View.VISIBLE;
                // The table number and the guest count are strings and go into their formats
                // unchanged.
                textTableNumText = textTableNum.getResources().getString(R.string.order_table_num, orderTableNum);
                textPeopleNumText = textPeopleNum.getResources().getString(R.string.people_num, orderPeopleNum);
                // A dine-in order is completed once the diner has been served.
                btnCompleteOrderVisibility = orderStatusUWaitReceive ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its current text already
            // equals the new value, so an unchanged field causes no relayout.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderId, textOrderIdText);
            this.textCancelTip.setVisibility(textCancelTipVisibility);
            // Shares its visibility with linearBtnContainer, so the add-user block and the buttons
            // appear and disappear together.
            this.layoutAddUser.setVisibility(cancelOrCompleteGoneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddUserName, textAddUserNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, userPhoneText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddTime, textAddTimeText);
            // The row's visibility depends only on whether overToDiscount is present, not on the
            // amount text written below.
            this.layoutDiscount.setVisibility(layoutDiscountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDiscountAmount, orderDiscountAmount);
            this.layoutReduce.setVisibility(layoutReduceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textReduceAmount, orderDiscountAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDishPrice, orderDishPriceSting);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRemarks, textRemarksText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCompleteTime, textCompleteTimeText);
            this.textCompleteTime.setVisibility(textCompleteTimeVisibility);
            // Example: S_WAITRECEIVE keeps the container visible, with cancel and receive shown
            // and print hidden. S_COMPLETE hides the whole container, whatever the buttons inside
            // are set to.
            this.linearBtnContainer.setVisibility(cancelOrCompleteGoneVisibility);
            // Cancel and receive always share one visibility, taken from the S_WAITRECEIVE check.
            this.btnCancel.setVisibility(waitReceiveVisibility);
            this.btnReceive.setVisibility(waitReceiveVisibility);
            // Print is the opposite of cancel and receive: it is hidden only while the order is
            // S_WAITRECEIVE.
            this.btnPrint.setVisibility(btnPrintVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTableNum, textTableNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPeopleNum, textPeopleNumText);
            // Visible only for S_U_WAITRECEIVE. It does not depend on waitReceiveVisibility.
            this.btnCompleteOrder.setVisibility(btnCompleteOrderVisibility);
        }
        // The long-click listener changes on its own bit, without recomputing the order texts.
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for bit 0x2 or bit 0x4, so a listener set before the first pass is still
            // applied. A null listener is passed on unchanged.
            this.userPhone.setOnLongClickListener(longClick);
        }
    }
    /**
     * Uses the default component set for the app. With attachToRoot true, the inflated layout is
     * added to root.
     */
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_dinein_order_detail and builds this binding for it. When
     * attachToRoot is false, root only supplies layout params.
     */
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDineinOrderDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_dinein_order_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, then hands the
     * view to bind for the tag check.
     */
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_dinein_order_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding on a view of this layout. The constructor's invalidateAll schedules the
     * first pass, so the caller only needs to set the variables.
     */
    @android.support.annotation.NonNull
    public static ActivityDineinOrderDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_dinein_order_detail carries this tag; any other view throws.
        if (!"layout/activity_dinein_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDineinOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): longClick
        flag 2 (0x4L): null
    flag mapping end*/
}
