/*
 * Binds one pickup-order list item. It maps the views of the item_pickup_order_list layout to
 * fields, holds a click listener and a PickupOrderModel, and writes their values into the views.
 * Each setter ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, derives texts and visibilities from the order's
 * status, isMake flag, discount objects and dish count, and writes only the views whose inputs
 * changed. The static inflate and bind methods create instances, and bind rejects a root view
 * whose tag does not name this layout.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.ui.view.common.UnTouchRecyclerView;

import java.util.List;

public class ItemPickupOrderListBinding extends ViewDataBinding {
    /**
     * A null here means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view found by id rather than by binding tag to its slot in the
     * bindings array, here slots 18 to 20; every other slot is located through a tag in the
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_order_duetime, 18);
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
    public final AppCompatButton btnStartMake;
    @NonNull
    public final LinearLayout linearBtnContainer;
    @NonNull
    public final RelativeLayout linearContainer;
    @NonNull
    public final LinearLayout linearOrderAmount;
    @NonNull
    public final LinearLayout linearOrderDuetime;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final TextView textDuetime;
    @NonNull
    private final RelativeLayout layoutOverToDiscount;
    @NonNull
    private final TextView textOverToDiscount;
    @NonNull
    private final RelativeLayout layoutOverToReduce;
    @NonNull
    private final TextView textOverToReduce;
    @NonNull
    private final TextView textDishPrice;
    @NonNull
    public final UnTouchRecyclerView recyclerDishes;
    @NonNull
    public final TextView textDishesMore;
    @NonNull
    public final TextView textRemark;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDividerV2;
    // variables
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private PickupOrderModel mOrder;
    /**
     * Bit 0x1 marks a changed click listener, 0x2 a changed order and 0x4 a full invalidate.
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemPickupOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 21 slots, 0 to 20. Slot 0 is the root card, and each cast below must match
        // the view type the layout places at that slot, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[13];
        // Clearing the tag removes the marker mapBindings used to locate the view. The three views
        // found by id (slots 18 to 20) are left untouched because they carry no such marker.
        this.btnCancel.setTag(null);
        this.btnCompleteOrder = (AppCompatButton) bindings[16];
        this.btnCompleteOrder.setTag(null);
        this.btnPrint = (AppCompatButton) bindings[15];
        this.btnPrint.setTag(null);
        this.btnReceive = (AppCompatButton) bindings[14];
        this.btnReceive.setTag(null);
        this.btnStartMake = (AppCompatButton) bindings[17];
        this.btnStartMake.setTag(null);
        this.linearBtnContainer = (LinearLayout) bindings[12];
        this.linearBtnContainer.setTag(null);
        this.linearContainer = (RelativeLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.linearOrderAmount = (LinearLayout) bindings[20];
        this.linearOrderDuetime = (LinearLayout) bindings[18];
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.textDuetime = (TextView) bindings[2];
        this.textDuetime.setTag(null);
        this.layoutOverToDiscount = (RelativeLayout) bindings[5];
        this.layoutOverToDiscount.setTag(null);
        this.textOverToDiscount = (TextView) bindings[6];
        this.textOverToDiscount.setTag(null);
        this.layoutOverToReduce = (RelativeLayout) bindings[7];
        this.layoutOverToReduce.setTag(null);
        this.textOverToReduce = (TextView) bindings[8];
        this.textOverToReduce.setTag(null);
        this.textDishPrice = (TextView) bindings[9];
        this.textDishPrice.setTag(null);
        this.recyclerDishes = (UnTouchRecyclerView) bindings[19];
        this.textDishesMore = (TextView) bindings[4];
        this.textDishesMore.setTag(null);
        this.textRemark = (TextView) bindings[10];
        this.textRemark.setTag(null);
        this.viewDivider = (View) bindings[3];
        this.viewDivider.setTag(null);
        this.viewDividerV2 = (View) bindings[11];
        this.viewDividerV2.setTag(null);
        // Tags the root with this binding so later lookups on the same view can find it.
        setRootTag(root);
        // Schedules the first pass so the views reflect the current variables, both still null,
        // even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x4 alone falls inside both the 0x5
                // listener mask and the 0x6 order mask in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 3 sets the click listener and 10 the order. Any other id leaves
     * state unchanged and returns false, so a caller can tell this layout lacks that variable. A
     * value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setOrder((PickupOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the pass that follows reads the new listener.
     * Bit 0x1 alone reattaches only the listeners and leaves texts and visibilities as they are.
     */
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Bit 0x2 alone recomputes every text and visibility but leaves the listeners. A null order
     * binds the defaults: null texts, a dish count of 0 and no status match. So print stays
     * visible, cancel and receive are hidden, and the button row stays visible.
     */
    public void setOrder(@Nullable PickupOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public PickupOrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<DishModel> orderDishes = null;
        int orderDishesSize = 0;
        String orderRemarks = null;
        String textRemarkText = null;
        String orderDiscountAmount = null;
        String orderAppointmentAt = null;
        String textDuetimeText = null;
        Boolean orderIsMake = null;
        Constant.OrderStatus orderStatus = null;
        BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        String orderDishPriceSting = null;
        View.OnClickListener click = mClick;
        PickupOrderModel order = mOrder;
        boolean orderStatusSCANCLE = false;
        boolean orderStatusSCOMPLETE = false;
        int waitReceiveVisibility = 0;
        int btnPrintVisibility = 0;
        int layoutOverToDiscountVisibility = 0;
        int layoutOverToReduceVisibility = 0;
        int textDishesMoreVisibility = 0;
        int btnStartMakeVisibility = 0;
        int btnCompleteOrderVisibility = 0;
        int linearBtnContainerVisibility = 0;
        // 0x6 covers a changed order (0x2) or a full invalidate (0x4). Without either, the locals
        // keep their defaults, and the view writes guarded by the same mask further down are
        // skipped too.
        if ((dirtyFlags & 0x6L) != 0) {

                if (order != null) {
                    orderDishes = order.dishes;
                    orderRemarks = order.getRemarks();
                    orderDiscountAmount = order.getDiscountAmount();
                    orderAppointmentAt = order.getAppointmentAt();
                    orderIsMake = order.isMake;
                    orderStatus = order.status;
                    orderOverToDiscount = order.overToDiscount;
                    orderDishPriceSting = order.getDishPriceSting();
                    orderOverToReduce = order.overToReduce;
                }

                if (orderDishes != null) {
                    orderDishesSize = orderDishes.size();
                }

                // Remarks and appointment time are passed as format arguments to string resources.
                // The other texts are set exactly as the model returns them.
                textRemarkText = textRemark.getResources().getString(R.string.takeout_order_remarks, orderRemarks);
                textDuetimeText = textDuetime.getResources().getString(R.string.pickup_order_duetime_format, orderAppointmentAt);

                // a null isMake counts as false
                boolean orderIsMakeUnboxed = DynamicUtil.safeUnbox(orderIsMake);

                // Statuses are compared by reference to the Constant.OrderStatus values, and a
                // null status matches none of them.
                orderStatusSCANCLE = Constant.OrderStatus.S_CANCLE == orderStatus;
                boolean orderStatusSWAITRECEIVE = Constant.OrderStatus.S_WAITRECEIVE == orderStatus;
                boolean orderStatusSUWAITRECEIVE = Constant.OrderStatus.S_U_WAITRECEIVE == orderStatus;
                boolean orderOverToDiscountNull = orderOverToDiscount == null;
                boolean orderOverToReduceNull = orderOverToReduce == null;
            // The bits ORed into the local dirtyFlags record which branch each condition took.
            // Only 0x20, the not-cancelled branch, is read later, where it decides whether
            // S_COMPLETE must be checked.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCANCLE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSWAITRECEIVE) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderOverToDiscountNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderOverToReduceNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // Example: 4 dishes shows textDishesMore, while exactly 3 hides it. A null dish
                // list counts as 0.
                boolean orderDishesMoreThanThree = orderDishesSize > 3;
                // S_WAITRECEIVE shows the cancel and receive buttons and hides print. Any other
                // status, null included, shows print and hides both.
                btnPrintVisibility = (orderStatusSWAITRECEIVE) ? (View.GONE) : (View.VISIBLE);
                waitReceiveVisibility = (orderStatusSWAITRECEIVE) ? (View.VISIBLE) : (View.GONE);
                // Each discount row is hidden when its model object is null, whatever the discount
                // amount text holds.
                layoutOverToDiscountVisibility = (orderOverToDiscountNull) ? (View.GONE) : (View.VISIBLE);
                layoutOverToReduceVisibility = (orderOverToReduceNull) ? (View.GONE) : (View.VISIBLE);
            if((dirtyFlags & 0x6L) != 0) {
                if(orderDishesMoreThanThree) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                textDishesMoreVisibility = (orderDishesMoreThanThree) ? (View.VISIBLE) : (View.GONE);
                // Start-make and complete-order never show together. Both need S_U_WAITRECEIVE,
                // and isMake picks one: false shows start-make, true shows complete-order. Under
                // any other status both are hidden.
                boolean startMakeShown = orderStatusSUWAITRECEIVE & !orderIsMakeUnboxed;
                boolean completeOrderShown = orderStatusSUWAITRECEIVE & orderIsMakeUnboxed;
            if((dirtyFlags & 0x6L) != 0) {
                if(startMakeShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(completeOrderShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                btnStartMakeVisibility = (startMakeShown) ? (View.VISIBLE) : (View.GONE);
                btnCompleteOrderVisibility = (completeOrderShown) ? (View.VISIBLE) : (View.GONE);
        }
        // S_COMPLETE is checked only when the order is not cancelled. For a cancelled order the
        // combined test below is already true, so the comparison would add nothing.
        if ((dirtyFlags & 0x20L) != 0) {

                orderStatusSCOMPLETE = Constant.OrderStatus.S_COMPLETE == orderStatus;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: S_COMPLETE gives true, so the button row and both dividers go GONE.
                // S_WAITRECEIVE gives false, and they stay VISIBLE.
                boolean orderStatusSCANCLEOrStatusSCOMPLETE = orderStatusSCANCLE ? true : orderStatusSCOMPLETE;
            if((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCANCLEOrStatusSCOMPLETE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                linearBtnContainerVisibility = (orderStatusSCANCLEOrStatusSCOMPLETE) ? (View.GONE) : (View.VISIBLE);
        }
        // 0x5 covers a changed listener (0x1) or a full invalidate (0x4). The one listener is
        // attached to all five buttons and the item container, so it handles taps from each of
        // them.
        if ((dirtyFlags & 0x5L) != 0) {

                this.btnCancel.setOnClickListener(click);
                this.btnCompleteOrder.setOnClickListener(click);
                this.btnPrint.setOnClickListener(click);
                this.btnReceive.setOnClickListener(click);
                this.btnStartMake.setOnClickListener(click);
                this.linearContainer.setOnClickListener(click);
        }
        // Writes all order-derived values in one block. These locals are meaningful only when the
        // 0x6 block above ran, and the same mask guards them here.
        if ((dirtyFlags & 0x6L) != 0) {

                this.btnCancel.setVisibility(waitReceiveVisibility);
                this.btnCompleteOrder.setVisibility(btnCompleteOrderVisibility);
                this.btnPrint.setVisibility(btnPrintVisibility);
                this.btnReceive.setVisibility(waitReceiveVisibility);
                this.btnStartMake.setVisibility(btnStartMakeVisibility);
                this.linearBtnContainer.setVisibility(linearBtnContainerVisibility);
                TextViewBindingAdapter.setText(this.textDuetime, textDuetimeText);
                this.layoutOverToDiscount.setVisibility(layoutOverToDiscountVisibility);
                TextViewBindingAdapter.setText(this.textOverToDiscount, orderDiscountAmount);
                this.layoutOverToReduce.setVisibility(layoutOverToReduceVisibility);
                TextViewBindingAdapter.setText(this.textOverToReduce, orderDiscountAmount);
                TextViewBindingAdapter.setText(this.textDishPrice, orderDishPriceSting);
                this.textDishesMore.setVisibility(textDishesMoreVisibility);
                TextViewBindingAdapter.setText(this.textRemark, textRemarkText);
                // Both dividers follow the button row's visibility, so they disappear with it for
                // cancelled or completed orders.
                this.viewDivider.setVisibility(linearBtnContainerVisibility);
                this.viewDividerV2.setVisibility(linearBtnContainerVisibility);
        }
    }
    @NonNull
    public static ItemPickupOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickupOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and, when attachToRoot is true, adds it
        // there. The cast relies on this layout's binding type being this class.
        return (ItemPickupOrderListBinding)android.databinding.DataBindingUtil.<ItemPickupOrderListBinding>inflate(inflater, com.drareza.seller.R.layout.item_pickup_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickupOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickupOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds through the
        // tag-checked path.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_pickup_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickupOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickupOrderListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's binding tag. Any other view,
        // including one with a null tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/item_pickup_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickupOrderListBinding(bindingComponent, view);
    }
}
