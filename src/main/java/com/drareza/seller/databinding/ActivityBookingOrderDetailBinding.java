/*
 * Connects the booking order detail layout to a BookingOrderModel and a long-click listener. The
 * constructor takes every view out of the inflated tree once. setOrder and setLongClick each store
 * a value, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits and pushes formatted strings and visibilities into the views. Bit 0x1 marks the
 * order, 0x2 the listener and 0x4 a full refresh, so order-derived work runs under mask 0x5 and
 * listener work under mask 0x6. Instances come from the static inflate and bind helpers, which
 * check the root view's layout tag.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishModel;

import java.util.List;

public class ActivityBookingOrderDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout passes no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id rather than by a binding tag; each id gets a slot from 29 to 33, after the
     * tagged views in slots 0 to 28, so mapBindings can put them all in one array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 29);
        sViewsWithIds.put(R.id.linear_order_id, 30);
        sViewsWithIds.put(R.id.image_adduser_phone, 31);
        sViewsWithIds.put(R.id.image_booking_phone, 32);
        sViewsWithIds.put(R.id.navigation_bar, 33);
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
    public final ImageView imageAdduserPhone;
    @NonNull
    public final ImageView imageBookingPhone;
    @NonNull
    public final LinearLayout linearBtnContainer;
    @NonNull
    public final LinearLayout linearExtraInfo;
    @NonNull
    public final LinearLayout linearOrderDishPrice;
    @NonNull
    public final LinearLayout linearOrderId;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textOrderId;
    @NonNull
    private final TextView textDiscountAmount;
    @NonNull
    private final RelativeLayout layoutReduce;
    @NonNull
    private final TextView textReduceAmount;
    @NonNull
    private final View dividerDishes;
    @NonNull
    private final TextView textDishPrice;
    @NonNull
    private final TextView textRemarks;
    @NonNull
    private final TextView textBookingName;
    @NonNull
    private final TextView textCancelTip;
    @NonNull
    private final TextView textNeedRoom;
    @NonNull
    private final TextView textPeopleNum;
    @NonNull
    private final TextView textAppointmentTime;
    @NonNull
    private final TextView textCompleteTime;
    @NonNull
    private final TextView textAddUserName;
    @NonNull
    private final LinearLayout layoutAddUser;
    @NonNull
    private final TextView textAddTime;
    @NonNull
    private final TextView textDishesLabel;
    @NonNull
    private final RelativeLayout layoutDiscount;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final RecyclerView recyclerDishes;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView textBookingPhone;
    @NonNull
    public final TextView userPhone;
    // variables
    @Nullable
    private BookingOrderModel mOrder;
    /**
     * Put on textBookingPhone and userPhone by executeBindings whenever bit 0x2 or 0x4 is set; a
     * null value removes any listener set on those two views.
     */
    @Nullable
    private View.OnLongClickListener mLongClick;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4. Every read and write after construction happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityBookingOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills a 34-slot array: slots 0 to 28 come from the
        // views' binding tags and slots 29 to 33 from sViewsWithIds. The casts below depend on
        // each slot holding the view type the layout gives it.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnCancel = (android.support.v7.widget.AppCompatButton) bindings[25];
        // Each tagged view has its binding tag cleared once it is captured; the id-only views in
        // slots 29 to 33 carry no such tag and are left as they are.
        this.btnCancel.setTag(null);
        this.btnCompleteOrder = (android.support.v7.widget.AppCompatButton) bindings[28];
        this.btnCompleteOrder.setTag(null);
        this.btnPrint = (android.support.v7.widget.AppCompatButton) bindings[27];
        this.btnPrint.setTag(null);
        this.btnReceive = (android.support.v7.widget.AppCompatButton) bindings[26];
        this.btnReceive.setTag(null);
        this.imageAdduserPhone = (android.widget.ImageView) bindings[31];
        this.imageBookingPhone = (android.widget.ImageView) bindings[32];
        this.linearBtnContainer = (android.widget.LinearLayout) bindings[24];
        this.linearBtnContainer.setTag(null);
        this.linearExtraInfo = (android.widget.LinearLayout) bindings[17];
        this.linearExtraInfo.setTag(null);
        this.linearOrderDishPrice = (android.widget.LinearLayout) bindings[14];
        this.linearOrderDishPrice.setTag(null);
        this.linearOrderId = (android.widget.LinearLayout) bindings[30];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOrderId = (android.widget.TextView) bindings[1];
        this.textOrderId.setTag(null);
        this.textDiscountAmount = (android.widget.TextView) bindings[10];
        this.textDiscountAmount.setTag(null);
        this.layoutReduce = (android.widget.RelativeLayout) bindings[11];
        this.layoutReduce.setTag(null);
        this.textReduceAmount = (android.widget.TextView) bindings[12];
        this.textReduceAmount.setTag(null);
        this.dividerDishes = (android.view.View) bindings[13];
        this.dividerDishes.setTag(null);
        this.textDishPrice = (android.widget.TextView) bindings[15];
        this.textDishPrice.setTag(null);
        this.textRemarks = (android.widget.TextView) bindings[16];
        this.textRemarks.setTag(null);
        this.textBookingName = (android.widget.TextView) bindings[18];
        this.textBookingName.setTag(null);
        this.textCancelTip = (android.widget.TextView) bindings[2];
        this.textCancelTip.setTag(null);
        this.textNeedRoom = (android.widget.TextView) bindings[20];
        this.textNeedRoom.setTag(null);
        this.textPeopleNum = (android.widget.TextView) bindings[21];
        this.textPeopleNum.setTag(null);
        this.textAppointmentTime = (android.widget.TextView) bindings[22];
        this.textAppointmentTime.setTag(null);
        this.textCompleteTime = (android.widget.TextView) bindings[23];
        this.textCompleteTime.setTag(null);
        this.textAddUserName = (android.widget.TextView) bindings[3];
        this.textAddUserName.setTag(null);
        this.layoutAddUser = (android.widget.LinearLayout) bindings[4];
        this.layoutAddUser.setTag(null);
        this.textAddTime = (android.widget.TextView) bindings[6];
        this.textAddTime.setTag(null);
        this.textDishesLabel = (android.widget.TextView) bindings[7];
        this.textDishesLabel.setTag(null);
        this.layoutDiscount = (android.widget.RelativeLayout) bindings[9];
        this.layoutDiscount.setTag(null);
        this.navigationBar = (android.view.View) bindings[33];
        this.recyclerDishes = (RecyclerView) bindings[8];
        this.recyclerDishes.setTag(null);
        this.statusBar = (android.view.View) bindings[29];
        this.textBookingPhone = (android.widget.TextView) bindings[19];
        this.textBookingPhone.setTag(null);
        this.userPhone = (android.widget.TextView) bindings[5];
        this.userPhone.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks bit 0x4 so the first executeBindings fills every view, even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x4, which matches both the 0x5 and the 0x6 masks, so the next
     * pass rewrites every view and both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any setter call, until executeBindings zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable ids to the typed setters; 10 and 8 are the same ids those
     * setters pass to notifyPropertyChanged. Any other id leaves all state unchanged and returns
     * false. A value of the wrong type for id 10 or 8 fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setOrder((BookingOrderModel) variable);
        }
        else if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the pass this call schedules reads the new
     * order. Null is accepted: texts are then formatted from null fields and the optional sections
     * are hidden.
     */
    public void setOrder(@Nullable BookingOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BookingOrderModel getOrder() {
        return mOrder;
    }
    /**
     * Same pattern as setOrder with bit 0x2, which only reaches the two setOnLongClickListener
     * calls at the end of executeBindings.
     */
    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    /**
     * The constructor registers no observed fields (the 0 passed to super), so no field change can
     * need a rebind and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and zeroes them under the lock. A setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null, 0 or false defaults when the order is null or when only
        // bit 0x2 is dirty; the view writes under mask 0x5 are skipped in that second case.
        UserModel orderAddUser = null;
        String orderBookingPhone = null;
        List<DishModel> orderDishes = null;
        String orderRemarks = null;
        String orderDiscountAmount = null;
        String orderId = null;
        String orderAppointmentAt = null;
        String orderCompleteAt = null;
        Constant.OrderStatus orderStatus = null;
        BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        String orderRoom = null;
        String orderBookingName = null;
        String orderDishPriceSting = null;
        String orderPeopleNum = null;
        BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        String orderAddAt = null;
        String orderAddUserUserName = null;
        String orderAddUserPhone = null;
        int orderDishesSize = 0;
        boolean orderDishesNull = false;
        boolean orderDishesEmpty = false;
        boolean orderStatusCancel = false;
        boolean orderStatusComplete = false;
        String textBookingPhoneText = null;
        String textRemarksText = null;
        String textOrderIdText = null;
        String textAppointmentTimeText = null;
        String textCompleteTimeText = null;
        String textNeedRoomText = null;
        String textBookingNameText = null;
        String textPeopleNumText = null;
        String textAddTimeText = null;
        String textAddUserNameText = null;
        String userPhoneText = null;
        int textCancelTipVisibility = 0;
        int btnPrintVisibility = 0;
        int btnReceiveVisibility = 0;
        int btnCompleteOrderVisibility = 0;
        int layoutDiscountVisibility = 0;
        int layoutReduceVisibility = 0;
        int textCompleteTimeVisibility = 0;
        int cancelOrCompleteGoneVisibility = 0;
        int completeOrCancelGoneVisibility = 0;
        int dishesVisibility = 0;
        // Both variables are read once, so the whole pass works from one order and one listener
        // even if a setter runs concurrently.
        BookingOrderModel order = mOrder;
        View.OnLongClickListener longClick = mLongClick;

        // Every order-derived value is computed only when bit 0x1 or 0x4 is set; a listener-only
        // change (0x2) skips straight to the long-click step.
        if ((dirtyFlags & 0x5L) != 0) {
            if (order != null) {
                orderAddUser = order.getAddUser();
                orderBookingPhone = order.bookingPhone;
                orderDishes = order.dishes;
                orderRemarks = order.getRemarks();
                orderDiscountAmount = order.getDiscountAmount();
                orderId = order.id;
                orderAppointmentAt = order.getAppointmentAt();
                orderCompleteAt = order.getCompleteAt();
                orderStatus = order.status;
                orderOverToDiscount = order.overToDiscount;
                orderRoom = order.getRoom();
                orderBookingName = order.bookingName;
                orderDishPriceSting = order.getDishPriceSting();
                orderPeopleNum = order.getPeopleNum();
                orderOverToReduce = order.overToReduce;
                orderAddAt = order.getAddAt();
            }
            // The add-user model can be null even when the order is not; its name and phone then
            // stay null but are still passed to their format strings below.
            if (orderAddUser != null) {
                orderAddUserUserName = orderAddUser.getUserName();
                orderAddUserPhone = orderAddUser.getPhone();
            }
            // Each getString call fills a resource pattern with one order field. It runs even when
            // the order is null, so the labels are always rewritten rather than left showing an
            // earlier order.
            textBookingPhoneText = textBookingPhone.getResources().getString(R.string.booking_user_phone, orderBookingPhone);
            orderDishesNull = orderDishes == null;
            textRemarksText = textRemarks.getResources().getString(R.string.order_remarks_format, orderRemarks);
            textOrderIdText = textOrderId.getResources().getString(R.string.order_id_format, orderId);
            textAppointmentTimeText = textAppointmentTime.getResources().getString(R.string.booking_order_duetime_format, orderAppointmentAt);
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so either one
            // hides the completion time below.
            boolean completeAtEmpty = TextUtils.isEmpty(orderCompleteAt);
            textCompleteTimeText = textCompleteTime.getResources().getString(R.string.order_completetime_format, orderCompleteAt);
            // Status is compared by identity with each enum constant. A null status makes all four
            // booleans false: the print button stays visible, the receive and complete buttons are
            // hidden, and the cancel tip is hidden.
            orderStatusCancel = Constant.OrderStatus.S_CANCLE == orderStatus;
            boolean orderStatusWaitReceive = Constant.OrderStatus.S_WAITRECEIVE == orderStatus;
            orderStatusComplete = Constant.OrderStatus.S_COMPLETE == orderStatus;
            boolean orderStatusUserWaitReceive = Constant.OrderStatus.S_U_WAITRECEIVE == orderStatus;
            boolean orderOverToDiscountNull = orderOverToDiscount == null;
            textNeedRoomText = textNeedRoom.getResources().getString(R.string.need_room, orderRoom);
            textBookingNameText = textBookingName.getResources().getString(R.string.booking_user_name, orderBookingName);
            textPeopleNumText = textPeopleNum.getResources().getString(R.string.people_num, orderPeopleNum);
            boolean orderOverToReduceNull = orderOverToReduce == null;
            textAddTimeText = textAddTime.getResources().getString(R.string.order_addtime_format, orderAddAt);
            // The nested blocks in this section add branch-marker bits to the local dirtyFlags
            // copy only. Bit 0x20000, set when the dish list is non-null, is tested later to
            // decide whether the list size is read.
            if((dirtyFlags & 0x5L) != 0) {
                if(orderDishesNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderStatusCancel) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderStatusWaitReceive) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderStatusComplete) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderStatusUserWaitReceive) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderOverToDiscountNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(orderOverToReduceNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Formatted from the add-user fields taken above, which are null when the order or its
            // add user is null.
            textAddUserNameText = textAddUserName.getResources().getString(R.string.order_adduser_name_format, orderAddUserUserName);
            userPhoneText = userPhone.getResources().getString(R.string.order_adduser_phone_format, orderAddUserPhone);
            boolean completeAtNotEmpty = !completeAtEmpty;
            // Example: S_WAITRECEIVE gives receive VISIBLE and print GONE, and any other status,
            // null included, reverses the two. The cancel tip shows only for S_CANCLE.
            textCancelTipVisibility = orderStatusCancel ? View.VISIBLE : View.GONE;
            btnPrintVisibility = orderStatusWaitReceive ? View.GONE : View.VISIBLE;
            btnReceiveVisibility = orderStatusWaitReceive ? View.VISIBLE : View.GONE;
            // The complete-order button shows only for S_U_WAITRECEIVE.
            btnCompleteOrderVisibility = orderStatusUserWaitReceive ? View.VISIBLE : View.GONE;
            // The discount and reduce rows show only when the order carries the matching model; a
            // null model hides the row even though its text is still set.
            layoutDiscountVisibility = orderOverToDiscountNull ? View.GONE : View.VISIBLE;
            layoutReduceVisibility = orderOverToReduceNull ? View.GONE : View.VISIBLE;
            // the completion time is shown only for completed orders that have one
            boolean showCompleteTime = orderStatusComplete & completeAtNotEmpty;
            // Example: S_COMPLETE with a null completeAt gives false and so GONE. S_CANCLE with a
            // completeAt also gives GONE. Only S_COMPLETE with a non-empty completeAt gives
            // VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(showCompleteTime) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            textCompleteTimeVisibility = showCompleteTime ? View.VISIBLE : View.GONE;
        }

        // Runs only when the dish list was non-null. A null list leaves the size at 0 and the
        // empty flag false, and orderDishesNull covers that case instead.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (orderDishes != null) {
                orderDishesSize = orderDishes.size();
            }
            orderDishesEmpty = orderDishesSize == 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both booleans are true exactly when the status is cancelled or completed. They then
            // hide the button container and the add-user views, and the extra-info block.
            boolean cancelOrComplete = orderStatusCancel ? true : orderStatusComplete;
            boolean completeOrCancel = orderStatusComplete ? true : orderStatusCancel;
            if((dirtyFlags & 0x5L) != 0) {
                if(cancelOrComplete) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(completeOrCancel) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            cancelOrCompleteGoneVisibility = cancelOrComplete ? View.GONE : View.VISIBLE;
            completeOrCancelGoneVisibility = completeOrCancel ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a null list gives noDishes true; an empty list has size 0 and also gives
            // true; a list of three dishes gives false, so the label, list, divider and price row
            // become VISIBLE.
            boolean noDishes = orderDishesNull ? true : orderDishesEmpty;
            if((dirtyFlags & 0x5L) != 0) {
                if(noDishes) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            dishesVisibility = noDishes ? View.GONE : View.VISIBLE;
        }

        // All view writes come after every value is computed, in one block guarded by the same 0x5
        // mask as the computations.
        if ((dirtyFlags & 0x5L) != 0) {
            // btnCancel takes the receive button's visibility, so it shows only for S_WAITRECEIVE,
            // in step with btnReceive.
            this.btnCancel.setVisibility(btnReceiveVisibility);
            this.btnCompleteOrder.setVisibility(btnCompleteOrderVisibility);
            this.btnPrint.setVisibility(btnPrintVisibility);
            this.btnReceive.setVisibility(btnReceiveVisibility);
            this.linearBtnContainer.setVisibility(cancelOrCompleteGoneVisibility);
            this.linearExtraInfo.setVisibility(completeOrCancelGoneVisibility);
            this.linearOrderDishPrice.setVisibility(dishesVisibility);
            TextViewBindingAdapter.setText(this.textOrderId, textOrderIdText);
            TextViewBindingAdapter.setText(this.textDiscountAmount, orderDiscountAmount);
            this.layoutReduce.setVisibility(layoutReduceVisibility);
            TextViewBindingAdapter.setText(this.textReduceAmount, orderDiscountAmount);
            this.dividerDishes.setVisibility(dishesVisibility);
            TextViewBindingAdapter.setText(this.textDishPrice, orderDishPriceSting);
            TextViewBindingAdapter.setText(this.textRemarks, textRemarksText);
            TextViewBindingAdapter.setText(this.textBookingName, textBookingNameText);
            this.textCancelTip.setVisibility(textCancelTipVisibility);
            TextViewBindingAdapter.setText(this.textNeedRoom, textNeedRoomText);
            TextViewBindingAdapter.setText(this.textPeopleNum, textPeopleNumText);
            TextViewBindingAdapter.setText(this.textAppointmentTime, textAppointmentTimeText);
            TextViewBindingAdapter.setText(this.textCompleteTime, textCompleteTimeText);
            this.textCompleteTime.setVisibility(textCompleteTimeVisibility);
            TextViewBindingAdapter.setText(this.textAddUserName, textAddUserNameText);
            // The add-user name and its layout share the cancelled-or-completed visibility, so
            // both vanish together for those statuses.
            this.textAddUserName.setVisibility(cancelOrCompleteGoneVisibility);
            this.layoutAddUser.setVisibility(cancelOrCompleteGoneVisibility);
            TextViewBindingAdapter.setText(this.textAddTime, textAddTimeText);
            this.textDishesLabel.setVisibility(dishesVisibility);
            this.layoutDiscount.setVisibility(layoutDiscountVisibility);
            this.recyclerDishes.setVisibility(dishesVisibility);
            TextViewBindingAdapter.setText(this.textBookingPhone, textBookingPhoneText);
            TextViewBindingAdapter.setText(this.userPhone, userPhoneText);
        }
        // Runs for a listener change or a full refresh; a null listener removes the long-click
        // handler from both phone views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textBookingPhone.setOnLongClickListener(longClick);
            this.userPhone.setOnLongClickListener(longClick);
        }
    }

    /**
     * Uses the app's default DataBindingComponent.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout into root, attaching it only if attachToRoot is
     * true, and returns the binding for its root view.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookingOrderDetailBinding)DataBindingUtil.<ActivityBookingOrderDetailBinding>inflate(inflater, R.layout.activity_booking_order_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component and inflates with no parent.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then goes through bind so the root tag
     * check still applies.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_booking_order_detail, null, false), bindingComponent);
    }
    /**
     * Uses the default component.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of this layout, carrying the tag checked here. Any other view,
     * including one with no tag, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityBookingOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_booking_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookingOrderDetailBinding(bindingComponent, view);
    }
}
