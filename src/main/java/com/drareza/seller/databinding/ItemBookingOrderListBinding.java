/*
 * Binds one booking-order list row: it holds references to the row's views and pushes a click
 * listener and a BookingOrderModel into them. setClick, setOrder (or setVariable) store a value,
 * mark a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object lock. It then turns the order's status, dishes and discount objects into
 * texts and visibilities, and applies only the groups whose inputs changed. The static inflate and
 * bind factories build an instance, and bind refuses views without the expected layout tag.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.ui.view.common.UnTouchRecyclerView;

import java.util.List;

/**
 * Exposes public handles for views that callers may touch directly (buttons, containers, the dish
 * list). The other bound views stay private because only executeBindings writes to them.
 */
public class ItemBookingOrderListBinding extends ViewDataBinding {
    /**
     * Stays null because this row pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array for the two views that have an id but no
     * bound expression. These are linearOrderDuetime and recyclerDishes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnCompleteOrder;
    @NonNull
    public final AppCompatButton btnPrint;
    @NonNull
    public final AppCompatButton btnReceive;
    @NonNull
    public final LinearLayout linearBtnContainer;
    @NonNull
    public final RelativeLayout linearContainer;
    @NonNull
    public final LinearLayout linearOrderAmount;
    @NonNull
    public final LinearLayout linearOrderDuetime;
    @NonNull
    public final LinearLayout linearOrderInfo;
    /**
     * Bit set of pending work: 1 means the click listener changed, 2 means the order changed, 4
     * means rebind everything. A value of 0 means the views match the current inputs.
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * One listener serves all five clickable views, so the receiver must tell them apart by the
     * clicked view.
     */
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private BookingOrderModel mOrder;
    @NonNull
    public final UnTouchRecyclerView recyclerDishes;
    @NonNull
    public final TextView textDishesMore;
    @NonNull
    public final TextView textRemark;
    @NonNull
    public final TextView textUserInfo;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDividerV2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_order_duetime, 23);
        sViewsWithIds.put(R.id.recycler_dishes, 24);
    }

    /**
     * Passing 0 to the superclass means no observable fields are tracked, which is why
     * onFieldChange never has work to do. The flags start as -1 and invalidateAll then resets them
     * to 4, so the first executeBindings fills every view.
     */
    public ItemBookingOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the inflated tree and collects 25 views into an array by their binding index. Each
        // cast below relies on the layout placing that view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[19];
        // Clearing the tags removes the markers the layout used to locate bound views, so they
        // don't leak into application code.
        this.btnCancel.setTag(null);
        this.btnCompleteOrder = (AppCompatButton) bindings[22];
        this.btnCompleteOrder.setTag(null);
        this.btnPrint = (AppCompatButton) bindings[21];
        this.btnPrint.setTag(null);
        this.btnReceive = (AppCompatButton) bindings[20];
        this.btnReceive.setTag(null);
        this.linearBtnContainer = (LinearLayout) bindings[18];
        this.linearBtnContainer.setTag(null);
        this.linearContainer = (RelativeLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.linearOrderAmount = (LinearLayout) bindings[5];
        this.linearOrderAmount.setTag(null);
        // No tag is cleared here because this view was found through sViewsWithIds by id, not by a
        // binding marker (the same applies to recyclerDishes).
        this.linearOrderDuetime = (LinearLayout) bindings[23];
        this.linearOrderInfo = (LinearLayout) bindings[14];
        this.linearOrderInfo.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerDishes = (UnTouchRecyclerView) bindings[24];
        this.textDishesMore = (TextView) bindings[4];
        this.textDishesMore.setTag(null);
        this.textRemark = (TextView) bindings[12];
        this.textRemark.setTag(null);
        this.textUserInfo = (TextView) bindings[13];
        this.textUserInfo.setTag(null);
        this.viewDivider = (View) bindings[3];
        this.viewDivider.setTag(null);
        this.viewDividerV2 = (View) bindings[17];
        this.viewDividerV2.setTag(null);
        // Tags the root so DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the value 4, so the mask tests for 6 and 5 in executeBindings both
     * pass and every view is refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit remains, for example after a setter and before the
     * scheduled rebind runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes by variable id: 3 goes to setClick and 10 goes to setOrder. Any other id returns
     * false and leaves this binding unchanged. A wrong object type for 3 or 10 fails with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (10 != variableId) {
            variableSet = false;
        } else {
            setOrder((BookingOrderModel) variable);
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is set, so a rebind that sees bit 1 also sees the new
     * listener. Bit 1 alone touches only listeners, not texts or visibility.
     */
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return this.mClick;
    }

    /**
     * Setting bit 2 makes the next executeBindings recompute every text and visibility. Passing
     * null is allowed and produces the empty-order layout described in executeBindings.
     */
    public void setOrder(@Nullable BookingOrderModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public BookingOrderModel getOrder() {
        return this.mOrder;
    }

    /**
     * Always returns false because no observable child fields are registered, so changes inside
     * the model reach the views only through another setOrder or invalidateAll call.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind the setters request. Example: after only setOrder from a clean state the
     * flags are 2. Then 2 & 6 is nonzero and 2 & 5 is zero, so views are refreshed but listeners
     * are left alone.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step lets a setter called during the rebind set its
        // bit again, so that change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener click = this.mClick;
        BookingOrderModel order = this.mOrder;
        List<DishModel> orderDishes = null;
        String orderRemarks = null;
        String orderDiscountAmount = null;
        String orderAppointmentAt = null;
        Constant.OrderStatus orderStatus = null;
        String orderBookingInfo = null;
        BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        String orderRoom = null;
        String orderDishPriceSting = null;
        String orderPeopleNum = null;
        BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        int orderDishesSize = 0;
        boolean statusCancel = false;
        boolean statusComplete = false;
        String remarksText = null;
        String appointmentText = null;
        String roomText = null;
        String peopleNumText = null;
        int dishesVisibility = 0;
        int printVisibility = 0;
        int receiveVisibility = 0;
        int completeVisibility = 0;
        int discountVisibility = 0;
        int reduceVisibility = 0;
        int dishesMoreVisibility = 0;
        int buttonsVisibility = 0;
        int orderInfoVisibility = 0;
        if ((dirtyFlags & 6) != 0) {
            // With a null order every model value stays null. The dish block is then hidden, the
            // discount and reduce rows are GONE, and no status matches.
            if (order != null) {
                orderDishes = order.dishes;
                orderRemarks = order.getRemarks();
                orderDiscountAmount = order.getDiscountAmount();
                orderAppointmentAt = order.getAppointmentAt();
                orderStatus = order.status;
                orderBookingInfo = order.getBookingInfo();
                orderOverToDiscount = order.overToDiscount;
                orderRoom = order.getRoom();
                orderDishPriceSting = order.getDishPriceSting();
                orderPeopleNum = order.getPeopleNum();
                orderOverToReduce = order.overToReduce;
            }
            // orderDishesSize stays 0 for a null list, so the more-dishes label is hidden in that
            // case.
            if (orderDishes != null) {
                orderDishesSize = orderDishes.size();
            }
            boolean dishesNull = orderDishes == null;
            // The format strings receive the raw model values, so their placeholders decide how a
            // null remark, room, people count or time is shown.
            remarksText = this.textRemark.getResources().getString(R.string.takeout_order_remarks, orderRemarks);
            appointmentText = this.mboundView2.getResources().getString(R.string.booking_order_duetime_format, orderAppointmentAt);
            // Enum identity comparisons; a null status makes all four flags false. That leaves
            // Print visible, Receive and Complete hidden, and the button row shown.
            statusCancel = Constant.OrderStatus.S_CANCLE == orderStatus;
            boolean statusWaitReceive = Constant.OrderStatus.S_WAITRECEIVE == orderStatus;
            statusComplete = Constant.OrderStatus.S_COMPLETE == orderStatus;
            boolean statusUserWaitReceive = Constant.OrderStatus.S_U_WAITRECEIVE == orderStatus;
            boolean overToDiscountNull = orderOverToDiscount == null;
            roomText = this.mboundView15.getResources().getString(R.string.need_room, orderRoom);
            peopleNumText = this.mboundView16.getResources().getString(R.string.people_num, orderPeopleNum);
            boolean overToReduceNull = orderOverToReduce == null;
            dirtyFlags |= dishesNull ? 0x400 : 0x200;
            dirtyFlags |= statusCancel ? 0x40 : 0x20;
            dirtyFlags |= statusWaitReceive ? (0x100 | 0x4000) : (0x80 | 0x2000);
            dirtyFlags |= statusComplete ? 0x400000 : 0x200000;
            dirtyFlags |= statusUserWaitReceive ? 0x10000 : 0x8000;
            dirtyFlags |= overToDiscountNull ? 0x10 : 0x8;
            dirtyFlags |= overToReduceNull ? 0x100000 : 0x80000;
            // The "more dishes" label appears only above three items. For example, four dishes
            // give VISIBLE and exactly three give GONE.
            boolean moreThanThreeDishes = orderDishesSize > 3;
            dishesVisibility = dishesNull ? View.GONE : View.VISIBLE;
            // Print and Receive are mutually exclusive. While the order waits for the seller to
            // receive it, Receive shows and Print hides.
            printVisibility = statusWaitReceive ? View.GONE : View.VISIBLE;
            receiveVisibility = statusWaitReceive ? View.VISIBLE : View.GONE;
            completeVisibility = statusUserWaitReceive ? View.VISIBLE : View.GONE;
            discountVisibility = overToDiscountNull ? View.GONE : View.VISIBLE;
            reduceVisibility = overToReduceNull ? View.GONE : View.VISIBLE;
            dirtyFlags |= moreThanThreeDishes ? 0x40000 : 0x20000;
            dishesMoreVisibility = moreThanThreeDishes ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 6) != 0) {
            // A cancelled or completed order hides the button container, both dividers, the
            // order-info block and the user-info text.
            boolean finished = statusCancel || statusComplete;
            dirtyFlags |= finished ? 0x1000 : 0x800;
            dirtyFlags |= finished ? 0x1000000 : 0x800000;
            buttonsVisibility = finished ? View.GONE : View.VISIBLE;
            orderInfoVisibility = finished ? View.GONE : View.VISIBLE;
        }
        // Runs when the click listener changed (bit 1) or on a full rebind (bit 4). An order-only
        // change skips this block.
        if ((dirtyFlags & 5) != 0) {
            this.btnCancel.setOnClickListener(click);
            this.btnCompleteOrder.setOnClickListener(click);
            this.btnPrint.setOnClickListener(click);
            this.btnReceive.setOnClickListener(click);
            this.linearContainer.setOnClickListener(click);
        }
        if ((dirtyFlags & 6) != 0) {
            // btnCancel takes receiveVisibility, so it appears and disappears together with
            // btnReceive.
            this.btnCancel.setVisibility(receiveVisibility);
            this.btnCompleteOrder.setVisibility(completeVisibility);
            this.btnPrint.setVisibility(printVisibility);
            this.btnReceive.setVisibility(receiveVisibility);
            this.linearBtnContainer.setVisibility(buttonsVisibility);
            // The amount block and mboundView10 both follow whether the dish list is null, not
            // whether it is empty. An empty list still shows them.
            this.linearOrderAmount.setVisibility(dishesVisibility);
            this.linearOrderInfo.setVisibility(orderInfoVisibility);
            this.mboundView10.setVisibility(dishesVisibility);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless relayouts in a scrolling list.
            TextViewBindingAdapter.setText(this.mboundView11, orderDishPriceSting);
            TextViewBindingAdapter.setText(this.mboundView15, roomText);
            TextViewBindingAdapter.setText(this.mboundView16, peopleNumText);
            TextViewBindingAdapter.setText(this.mboundView2, appointmentText);
            this.mboundView6.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, orderDiscountAmount);
            this.mboundView8.setVisibility(reduceVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, orderDiscountAmount);
            this.textDishesMore.setVisibility(dishesMoreVisibility);
            TextViewBindingAdapter.setText(this.textRemark, remarksText);
            TextViewBindingAdapter.setText(this.textUserInfo, orderBookingInfo);
            this.textUserInfo.setVisibility(orderInfoVisibility);
            this.viewDivider.setVisibility(buttonsVisibility);
            this.viewDividerV2.setVisibility(buttonsVisibility);
        }
    }

    @NonNull
    public static ItemBookingOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. The variant that takes a component lets
        // callers supply custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookingOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns its binding. The cast depends on
        // that layout's binding class being this one.
        return (ItemBookingOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.item_booking_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookingOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not generated from a container.
        // bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.item_booking_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookingOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookingOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries this tag string. A view from any other layout fails here with
        // a RuntimeException naming the tag it actually had.
        if ("layout/item_booking_order_list_0".equals(view.getTag())) {
            return new ItemBookingOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
