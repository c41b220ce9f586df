/*
 * Fills one dine-in order card from a DishOrderModel and a shared click listener. setClick and
 * setOrder store their value, set a dirty bit and request a rebind; invalidateAll sets the
 * catch-all bit 0x4. executeBindings then takes and clears the pending bits under a lock. It
 * applies the listener when bit 0x1 or 0x4 is set, and the order's text, formatted strings and
 * button or section visibility when bit 0x2 or 0x4 is set. The static inflate and bind factories
 * check the root view's layout tag and wrap it in a new instance.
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
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.ui.view.common.UnTouchRecyclerView;

import java.util.List;

/**
 * Each instance owns the views of one inflated card, keeps the two bound variables in mClick and
 * mOrder, and tracks pending work in mDirtyFlags.
 */
public class ItemDineinOrderListBinding extends ViewDataBinding {
    /**
     * Null because this card layout nests no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no bound expressions to slots 19 and 20 of the array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_dishes, 19);
        sViewsWithIds.put(R.id.linear_order_amount, 20);
    }
    // views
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
    public final LinearLayout linearUserInfo;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final TextView textUseInfo;
    @NonNull
    private final TextView textTableNum;
    @NonNull
    private final TextView textPeopleNum;
    @NonNull
    private final RelativeLayout layoutDiscount;
    @NonNull
    private final TextView textDiscountAmount;
    @NonNull
    private final RelativeLayout layoutReduce;
    @NonNull
    private final TextView textReduceAmount;
    @NonNull
    private final TextView textDishPrice;
    @NonNull
    public final UnTouchRecyclerView recyclerDishes;
    @NonNull
    public final TextView textDishesMore;
    @NonNull
    public final TextView textRemark;
    @NonNull
    public final View viewDividerV3;
    // variables
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private DishOrderModel mOrder;

    public ItemDineinOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 21 slots, indices 0 through 20, covering the tagged bound views (0 to 18) plus
        // the two id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[15];
        // Clears the binding tag that mapBindings used to locate the view, leaving the view tag
        // free; the same holds for each setTag(null) below.
        this.btnCancel.setTag(null);
        this.btnCompleteOrder = (AppCompatButton) bindings[18];
        this.btnCompleteOrder.setTag(null);
        this.btnPrint = (AppCompatButton) bindings[17];
        this.btnPrint.setTag(null);
        this.btnReceive = (AppCompatButton) bindings[16];
        this.btnReceive.setTag(null);
        this.linearBtnContainer = (LinearLayout) bindings[14];
        this.linearBtnContainer.setTag(null);
        this.linearContainer = (RelativeLayout) bindings[1];
        this.linearContainer.setTag(null);
        // No setTag(null) here or for recyclerDishes, because both views are found by id rather
        // than by a binding tag.
        this.linearOrderAmount = (LinearLayout) bindings[20];
        this.linearUserInfo = (LinearLayout) bindings[9];
        this.linearUserInfo.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.textUseInfo = (TextView) bindings[10];
        this.textUseInfo.setTag(null);
        this.textTableNum = (TextView) bindings[11];
        this.textTableNum.setTag(null);
        this.textPeopleNum = (TextView) bindings[12];
        this.textPeopleNum.setTag(null);
        this.layoutDiscount = (RelativeLayout) bindings[3];
        this.layoutDiscount.setTag(null);
        this.textDiscountAmount = (TextView) bindings[4];
        this.textDiscountAmount.setTag(null);
        this.layoutReduce = (RelativeLayout) bindings[5];
        this.layoutReduce.setTag(null);
        this.textReduceAmount = (TextView) bindings[6];
        this.textReduceAmount.setTag(null);
        this.textDishPrice = (TextView) bindings[7];
        this.textDishPrice.setTag(null);
        this.recyclerDishes = (UnTouchRecyclerView) bindings[19];
        this.textDishesMore = (TextView) bindings[2];
        this.textDishesMore.setTag(null);
        this.textRemark = (TextView) bindings[8];
        this.textRemark.setTag(null);
        this.viewDividerV3 = (View) bindings[13];
        this.viewDividerV3.setTag(null);
        // Marks the root so that later lookups by view can find this binding; invalidateAll then
        // queues a first full pass with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the pending bits in one locked step, so a setter that runs during this
        // pass sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<DishModel> orderDishes = null;
        int orderDishesSize = 0;
        String orderRemarks = null;
        String orderUseInfo = null;
        String orderDiscountAmount = null;
        String orderTableNum = null;
        String orderPeopleNum = null;
        String orderDishPriceSting = null;
        Constant.OrderStatus orderStatus = null;
        BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        String orderRemarksString = null;
        String orderTableNumString = null;
        String orderPeopleNumString = null;
        boolean orderIsCancelled = false;
        boolean orderIsComplete = false;
        int orderIsWaitReceiveViewGONEViewVISIBLE = 0;
        int orderIsWaitReceiveViewVISIBLEViewGONE = 0;
        int orderIsUWaitReceiveViewVISIBLEViewGONE = 0;
        int orderOverToDiscountNullViewGONEViewVISIBLE = 0;
        int orderOverToReduceNullViewGONEViewVISIBLE = 0;
        int orderDishesMoreThan3ViewVISIBLEViewGONE = 0;
        int completedCanceledViewGONEViewVISIBLE = 0;
        View.OnClickListener click = mClick;
        DishOrderModel order = mOrder;

        // Runs when the order changed (0x2) or everything is invalid (0x4); with a null order
        // every string stays null and every model reference stays null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (order != null) {
                    // read order.dishes
                    orderDishes = order.dishes;
                    // read order.remarks
                    orderRemarks = order.getRemarks();
                    // read order.useInfo
                    orderUseInfo = order.getUseInfo();
                    // read order.discountAmount
                    orderDiscountAmount = order.getDiscountAmount();
                    // read order.tableNum
                    orderTableNum = order.tableNum;
                    // read order.status
                    orderStatus = order.status;
                    // read order.overToDiscount
                    orderOverToDiscount = order.overToDiscount;
                    // read order.dishPriceSting
                    orderDishPriceSting = order.getDishPriceSting();
                    // read order.peopleNum
                    orderPeopleNum = order.peopleNum;
                    // read order.overToReduce
                    orderOverToReduce = order.overToReduce;
                }
                // A null dish list leaves the size at 0, so the "more" label is hidden.
                if (orderDishes != null) {
                    // read order.dishes.size()
                    orderDishesSize = orderDishes.size();
                }

                // Formats the remarks and table number into the card's string resources, taking
                // the resources from the target TextViews.
                orderRemarksString = textRemark.getResources().getString(R.string.takeout_order_remarks, orderRemarks);
                orderTableNumString = textTableNum.getResources().getString(R.string.order_table_num, orderTableNum);

                // These are identity checks against the enum constants; a null status makes all
                // four false.
                orderIsCancelled = Constant.OrderStatus.S_CANCLE == orderStatus;
                boolean orderIsWaitReceive = Constant.OrderStatus.S_WAITRECEIVE == orderStatus;
                orderIsComplete = Constant.OrderStatus.S_COMPLETE == orderStatus;
                boolean orderIsUWaitReceive = Constant.OrderStatus.S_U_WAITRECEIVE == orderStatus;
                // A missing discount or reduce rule hides its row; a present one shows it.
                boolean orderOverToDiscountNull = orderOverToDiscount == null;
                orderPeopleNumString = textPeopleNum.getResources().getString(R.string.people_num, orderPeopleNum);
                boolean orderOverToReduceNull = orderOverToReduce == null;

                // Records which branch each condition took in the local flag copy only; the copy
                // is dropped on return, so mDirtyFlags is not changed by these lines.
                dirtyFlags |= orderIsCancelled ? 0x40L : 0x20L;
                dirtyFlags |= orderIsWaitReceive ? (0x100L | 0x1000L) : (0x80L | 0x800L);
                dirtyFlags |= orderIsComplete ? 0x100000L : 0x80000L;
                dirtyFlags |= orderIsUWaitReceive ? 0x4000L : 0x2000L;
                dirtyFlags |= orderOverToDiscountNull ? 0x10L : 0x8L;
                dirtyFlags |= orderOverToReduceNull ? 0x40000L : 0x20000L;

                // With 4 dishes this is true and textDishesMore becomes visible; with 3, or with a
                // null list, it stays gone.
                boolean orderDishesMoreThan3 = orderDishesSize > 3;

                // In S_WAITRECEIVE the cancel and receive buttons show and print is gone; in every
                // other status, including null, cancel and receive are gone and print shows.
                orderIsWaitReceiveViewGONEViewVISIBLE = orderIsWaitReceive ? View.GONE : View.VISIBLE;
                orderIsWaitReceiveViewVISIBLEViewGONE = orderIsWaitReceive ? View.VISIBLE : View.GONE;
                // The complete-order button shows only in S_U_WAITRECEIVE.
                orderIsUWaitReceiveViewVISIBLEViewGONE = orderIsUWaitReceive ? View.VISIBLE : View.GONE;
                orderOverToDiscountNullViewGONEViewVISIBLE = orderOverToDiscountNull ? View.GONE : View.VISIBLE;
                orderOverToReduceNullViewGONEViewVISIBLE = orderOverToReduceNull ? View.GONE : View.VISIBLE;

                dirtyFlags |= orderDishesMoreThan3 ? 0x10000L : 0x8000L;
                orderDishesMoreThan3ViewVISIBLEViewGONE = orderDishesMoreThan3 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read (Constant.OrderStatus.S_CANCLE == order.status) || (Constant.OrderStatus.S_COMPLETE == order.status)
                boolean completedCanceled = orderIsCancelled || orderIsComplete;

                dirtyFlags |= completedCanceled ? 0x400L : 0x200L;
                dirtyFlags |= completedCanceled ? 0x400000L : 0x200000L;

                // A cancelled or completed order hides the button bar, the user info row and the
                // divider; any other status shows them.
                completedCanceledViewGONEViewVISIBLE = completedCanceled ? View.GONE : View.VISIBLE;
        }
        // 0x5 is the listener bit 0x1 plus the catch-all 0x4, so a new listener rebinds only the
        // click targets, not the order views.
        if ((dirtyFlags & 0x5L) != 0) {
                // The same listener serves all four buttons and the card body, so the handler must
                // tell them apart by the view it receives.
                this.btnCancel.setOnClickListener(click);
                this.btnCompleteOrder.setOnClickListener(click);
                this.btnPrint.setOnClickListener(click);
                this.btnReceive.setOnClickListener(click);
                this.linearContainer.setOnClickListener(click);
        }
        // 0x6 is the order bit 0x2 plus the catch-all 0x4; the values applied here are the ones
        // computed in the two blocks above.
        if ((dirtyFlags & 0x6L) != 0) {
                this.btnCancel.setVisibility(orderIsWaitReceiveViewVISIBLEViewGONE);
                this.btnCompleteOrder.setVisibility(orderIsUWaitReceiveViewVISIBLEViewGONE);
                this.btnPrint.setVisibility(orderIsWaitReceiveViewGONEViewVISIBLE);
                this.btnReceive.setVisibility(orderIsWaitReceiveViewVISIBLEViewGONE);
                this.linearBtnContainer.setVisibility(completedCanceledViewGONEViewVISIBLE);
                this.linearUserInfo.setVisibility(completedCanceledViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.textUseInfo, orderUseInfo);
                TextViewBindingAdapter.setText(this.textTableNum, orderTableNumString);
                TextViewBindingAdapter.setText(this.textPeopleNum, orderPeopleNumString);
                this.layoutDiscount.setVisibility(orderOverToDiscountNullViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.textDiscountAmount, orderDiscountAmount);
                this.layoutReduce.setVisibility(orderOverToReduceNullViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.textReduceAmount, orderDiscountAmount);
                TextViewBindingAdapter.setText(this.textDishPrice, orderDishPriceSting);
                this.textDishesMore.setVisibility(orderDishesMoreThan3ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.textRemark, orderRemarksString);
                this.viewDividerV3.setVisibility(completedCanceledViewGONEViewVISIBLE);
        }
    }
    // Invalidate All
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with the catch-all bit, which passes both the 0x5 and the
            // 0x6 tests on the next pass; at construction this overwrites the all-ones start
            // value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been taken by
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }
    // Inflate
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout's binding class is this type.
        return (com.drareza.seller.databinding.ItemDineinOrderListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_dinein_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and wraps the view
        // through bind.
        return bind(inflater.inflate(R.layout.item_dinein_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.drareza.seller.databinding.ItemDineinOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker and throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_dinein_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.drareza.seller.databinding.ItemDineinOrderListBinding(bindingComponent, view);
    }
    // getters
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    @Nullable
    public DishOrderModel getOrder() {
        return mOrder;
    }
    // setters
    public void setClick(@Nullable View.OnClickListener Click) {
        // Storing the field before setting the bit lets the next executeBindings read the new
        // listener.
        mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the variable id that setVariable also routes to setClick.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOrder(@Nullable DishOrderModel Order) {
        mOrder = Order;
        synchronized(this) {
            // Only the order bit is set, so a new order leaves the listener bindings as they are.
            mDirtyFlags |= 0x2L;
        }
        // 10 is the variable id that setVariable also routes to setOrder.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    // variable setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so a caller can see that this layout has no such
        // variable.
        switch(variableId) {
        case 3 :
            setClick((android.view.View.OnClickListener) variable);
            return true;
        case 10 :
            setOrder((com.drareza.seller.model.order.DishOrderModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is no field
        // change to react to.
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
