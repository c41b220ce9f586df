/*
 * Binds a TakeoutOrderModel and a View.OnLongClickListener to the views of the
 * activity_takeout_order_detail layout through the ViewDataBinding base class. setOrder and
 * setLongClick, or setVariable with ids 10 and 8, store the value, set a dirty bit and request a
 * rebind. Later, executeBindings takes and clears those bits under a lock and writes only the
 * views whose inputs changed. Order data becomes formatted string resources and texts, while the
 * order status, isFuture, isFirstOrder and whether the discount, reduce and goer objects are null
 * decide which buttons, rows and labels are VISIBLE or GONE. The long-click listener goes to the
 * three phone text views, and instances come from the static inflate and bind factories.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import com.drareza.seller.model.order.AddressModel;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;

/**
 * Holds final references to the layout's views, resolved once in the constructor, plus the two
 * bound variables. The public view fields are the ones outside code can reach directly, such as
 * the action buttons, the phone icons and the dishes RecyclerView. The private ones are written
 * only by executeBindings.
 */
public class ActivityTakeoutOrderDetailBinding extends ViewDataBinding {
    /**
     * No included layouts with their own bindings are passed to mapBindings, so every view below
     * is looked up in this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry an id but no bound expression to fixed slots 34 to 42 of
     * the array mapBindings fills; slots 0 to 33 hold the root and the views that executeBindings
     * writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 34);
        sViewsWithIds.put(R.id.linear_order_id, 35);
        sViewsWithIds.put(R.id.image_adduser_phone, 36);
        sViewsWithIds.put(R.id.linear_order_duetime, 37);
        sViewsWithIds.put(R.id.recycler_dishes, 38);
        sViewsWithIds.put(R.id.linear_order_dish_price, 39);
        sViewsWithIds.put(R.id.image_receive_phone, 40);
        sViewsWithIds.put(R.id.image_yougoer_phone, 41);
        sViewsWithIds.put(R.id.navigation_bar, 42);
    }
    // views
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnPrint;
    @NonNull
    public final AppCompatButton btnReceive;
    @NonNull
    public final AppCompatButton btnResendOrder;
    @NonNull
    public final AppCompatButton btnStartMake;
    @NonNull
    public final ImageView imageAdduserPhone;
    @NonNull
    public final ImageView imageReceivePhone;
    @NonNull
    public final ImageView imageYougoerPhone;
    @NonNull
    public final LinearLayout linearBtnContainer;
    @NonNull
    public final LinearLayout linearExtraInfo;
    @NonNull
    public final LinearLayout linearOrderDishPrice;
    @NonNull
    public final LinearLayout linearOrderDuetime;
    @NonNull
    public final LinearLayout linearOrderId;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textFoodCode;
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
    private final TextView textRemarks;
    @NonNull
    private final TextView textReceiveName;
    @NonNull
    private final TextView textOrderId;
    @NonNull
    private final TextView textReceiveAddress;
    @NonNull
    private final TextView textReceiveDistance;
    @NonNull
    private final TextView textYougoStatus;
    @NonNull
    private final LinearLayout linearYougoer;
    @NonNull
    private final TextView textYougoName;
    @NonNull
    private final TextView textAppointmentTime;
    @NonNull
    private final TextView textCompleteTime;
    @NonNull
    private final TextView textCancelStatus;
    @NonNull
    private final TextView textAdduserName;
    @NonNull
    private final LinearLayout linearAdduser;
    @NonNull
    private final TextView textAddtime;
    @NonNull
    private final TextView textDuetime;
    @NonNull
    private final TextView textFuture;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final RecyclerView recyclerDishes;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView textAdduserPhone;
    @NonNull
    public final TextView textFirstOrder;
    @NonNull
    public final TextView textReceivePhone;
    @NonNull
    public final TextView textYougoerPhone;
    // variables
    @Nullable
    private TakeoutOrderModel mOrder;
    /**
     * Listener handed to the three phone text views; null is passed straight to
     * setOnLongClickListener, which removes a listener set by an earlier pass.
     */
    @Nullable
    private View.OnLongClickListener mLongClick;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * below has nothing to handle.
     */
    public ActivityTakeoutOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 is the slot count, 34 bound slots plus the 9 id-only slots from sViewsWithIds. Each
        // cast below must match the view type at that slot in the layout XML, or construction
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[29];
        // Views that executeBindings writes to get their tag reset to null after lookup; id-only
        // views such as imageAdduserPhone or recyclerDishes are left as they were found.
        this.btnCancel.setTag(null);
        this.btnPrint = (AppCompatButton) bindings[32];
        this.btnPrint.setTag(null);
        this.btnReceive = (AppCompatButton) bindings[30];
        this.btnReceive.setTag(null);
        this.btnResendOrder = (AppCompatButton) bindings[31];
        this.btnResendOrder.setTag(null);
        this.btnStartMake = (AppCompatButton) bindings[33];
        this.btnStartMake.setTag(null);
        this.imageAdduserPhone = (ImageView) bindings[36];
        this.imageReceivePhone = (ImageView) bindings[40];
        this.imageYougoerPhone = (ImageView) bindings[41];
        this.linearBtnContainer = (LinearLayout) bindings[28];
        this.linearBtnContainer.setTag(null);
        this.linearExtraInfo = (LinearLayout) bindings[17];
        this.linearExtraInfo.setTag(null);
        this.linearOrderDishPrice = (LinearLayout) bindings[39];
        this.linearOrderDuetime = (LinearLayout) bindings[37];
        this.linearOrderId = (LinearLayout) bindings[35];
        // Slot 0 is the layout root, a LinearLayout; its tag is cleared here and replaced by
        // setRootTag at the end of the constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFoodCode = (TextView) bindings[10];
        this.textFoodCode.setTag(null);
        this.layoutDiscount = (RelativeLayout) bindings[11];
        this.layoutDiscount.setTag(null);
        this.textDiscountAmount = (TextView) bindings[12];
        this.textDiscountAmount.setTag(null);
        this.layoutReduce = (RelativeLayout) bindings[13];
        this.layoutReduce.setTag(null);
        this.textReduceAmount = (TextView) bindings[14];
        this.textReduceAmount.setTag(null);
        this.textDishPrice = (TextView) bindings[15];
        this.textDishPrice.setTag(null);
        this.textRemarks = (TextView) bindings[16];
        this.textRemarks.setTag(null);
        this.textReceiveName = (TextView) bindings[18];
        this.textReceiveName.setTag(null);
        this.textOrderId = (TextView) bindings[2];
        this.textOrderId.setTag(null);
        this.textReceiveAddress = (TextView) bindings[20];
        this.textReceiveAddress.setTag(null);
        this.textReceiveDistance = (TextView) bindings[21];
        this.textReceiveDistance.setTag(null);
        this.textYougoStatus = (TextView) bindings[22];
        this.textYougoStatus.setTag(null);
        this.linearYougoer = (LinearLayout) bindings[23];
        this.linearYougoer.setTag(null);
        this.textYougoName = (TextView) bindings[24];
        this.textYougoName.setTag(null);
        this.textAppointmentTime = (TextView) bindings[26];
        this.textAppointmentTime.setTag(null);
        this.textCompleteTime = (TextView) bindings[27];
        this.textCompleteTime.setTag(null);
        this.textCancelStatus = (TextView) bindings[3];
        this.textCancelStatus.setTag(null);
        this.textAdduserName = (TextView) bindings[4];
        this.textAdduserName.setTag(null);
        this.linearAdduser = (LinearLayout) bindings[5];
        this.linearAdduser.setTag(null);
        this.textAddtime = (TextView) bindings[7];
        this.textAddtime.setTag(null);
        this.textDuetime = (TextView) bindings[8];
        this.textDuetime.setTag(null);
        this.textFuture = (TextView) bindings[9];
        this.textFuture.setTag(null);
        this.navigationBar = (View) bindings[42];
        this.recyclerDishes = (RecyclerView) bindings[38];
        this.statusBar = (View) bindings[34];
        this.textAdduserPhone = (TextView) bindings[6];
        this.textAdduserPhone.setTag(null);
        this.textFirstOrder = (TextView) bindings[1];
        this.textFirstOrder.setTag(null);
        this.textReceivePhone = (TextView) bindings[19];
        this.textReceivePhone.setTag(null);
        this.textYougoerPhone = (TextView) bindings[25];
        this.textYougoerPhone.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // setOrder or setLongClick is called; with both variables still null the views get the
        // null-order state described at the start of executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it, which also wipes the all-ones start value of mDirtyFlags.
     * Because both checks in executeBindings (0x6 for the order, 0x5 for the listener) include
     * 0x4, this forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; bits are cleared only by executeBindings,
     * and there are no child bindings to ask.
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
     * Generic setter used when the variable id is only known at run time; a value of the wrong
     * type for a known id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the same id setLongClick passes to notifyPropertyChanged, and id 10 is the one
        // setOrder passes, so both entry points notify listeners the same way.
        if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        }
        else if (10 == variableId) {
            setOrder((TakeoutOrderModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable;
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the listener raises only bit 0x1, so the next pass reruns just the listener block
     * gated by 0x5 and leaves every order-driven view untouched.
     */
    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 8 changed, then schedules the
        // rebind rather than running it now.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }
    /**
     * Raises bit 0x2, which opens every 0x6-gated block in executeBindings. Because the model
     * itself is not observed, edits made inside a TakeoutOrderModel reach the screen only when
     * setOrder is called again or invalidateAll runs.
     */
    public void setOrder(@Nullable TakeoutOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks with id 10 before scheduling the rebind; the views update only when
        // executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public TakeoutOrderModel getOrder() {
        return mOrder;
    }

    /**
     * Returns false for every call because the constructor registered no observable fields, so no
     * field change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the dirty bits and variables, derives every string and visibility from the order,
     * then writes views in two guarded groups: order-driven views under mask 0x6 and listener
     * targets under mask 0x5. With a null order every status comparison is false, so btnPrint,
     * linearBtnContainer, linearExtraInfo and the add-user row stay VISIBLE. The other
     * status-driven views, textFuture, textFirstOrder, linearYougoer and the discount and reduce
     * rows go GONE, and btnStartMake is enabled but hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a setter that
        // runs during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringOrderFoodCodeFormatOrderNumber = null;
        String androidStringOrderAdduserNameFormatOrderAddUserUserName = null;
        String orderGoerPhone = null;
        boolean orderStatusSCANCLEOrderStatus = false;
        String orderNumber = null;
        String androidStringOrderIdFormatOrderId = null;
        String orderReceiverLocation = null;
        String orderAddUserUserName = null;
        int orderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE = 0;
        String orderAppointmentAt = null;
        String androidStringOrderRemarksFormatOrderRemarks = null;
        int orderIsFirstOrderViewVISIBLEViewGONE = 0;
        String androidStringOrderAddtimeFormatOrderAddAt = null;
        boolean orderStatusSURECEIVEOrderStatus = false;
        int orderStatusSCOMPLETEOrderStatusViewVISIBLEViewGONE = 0;
        boolean orderStatusSWAITRECEIVEOrderStatus = false;
        int orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusViewGONEViewVISIBLE = 0;
        boolean orderStatusSUGETGOODSOrderStatus = false;
        String androidStringOrderAppointmenttimeFormatOrderAppointmentAt = null;
        boolean orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatus = false;
        String androidStringOrderReceivePhoneFormatOrderReceiverPhone = null;
        int orderStatusSCANCLEOrderStatusViewVISIBLEViewGONE = 0;
        String orderAddUserPhone = null;
        String orderDistanceV2 = null;
        UserModel orderGoer = null;
        String orderGoerUserName = null;
        String androidStringOrderAdduserPhoneFormatOrderAddUserPhone = null;
        String androidStringOrderYougoPhoneFormatOrderGoerPhone = null;
        String androidStringOrderReceiveDistanceFormatOrderDistanceV2 = null;
        // The listener is read once here, so the whole pass uses one consistent value even if
        // setLongClick runs meanwhile.
        View.OnLongClickListener longClick = mLongClick;
        BaseOrderModel.OverToReduceModel orderOverToReduce = null;
        int orderOverToReduceJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean orderIsFuture = false;
        int orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatusViewGONEViewVISIBLE = 0;
        String orderAddAt = null;
        int orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE = 0;
        String orderReceiverAddressLine = null;
        boolean orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatus = false;
        boolean orderStatusSCOMPLETEOrderStatus = false;
        int orderIsFutureViewVISIBLEViewGONE = 0;
        AddressModel orderReceiver = null;
        UserModel orderAddUser = null;
        int orderOverToDiscountJavaLangObjectNullViewGONEViewVISIBLE = 0;
        String orderReceiverName = null;
        String androidStringOrderCompletetimeFormatOrderCompleteAt = null;
        Boolean orderIsFirstOrder = null;
        int orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhoneViewVISIBLEViewGONE = 0;
        String orderRemarks = null;
        String orderIngTwoYougoStatusText = null;
        String androidStringOrderReceiveAddressFormatOrderReceiverLocationCharOrderReceiverAddressLine = null;
        int orderStatusSWAITRECEIVEOrderStatusViewGONEViewVISIBLE = 0;
        boolean OrderIsMake1 = false;
        String orderDiscountAmount = null;
        boolean TextUtilsIsEmptyOrderGoerPhone = false;
        String orderId = null;
        String orderCompleteAt = null;
        String orderIngTwoMakeStatusText = null;
        String orderReceiverPhone = null;
        String androidStringTakeoutOrderDuetimeFormatOrderAppointmentAt = null;
        String androidStringOrderYougoNameFormatOrderGoerUserName = null;
        boolean OrderIsMake = false;
        int orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE = 0;
        Constant.OrderStatus orderStatus = null;
        int orderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE = 0;
        BaseOrderModel.OverToDiscountModel orderOverToDiscount = null;
        String androidStringOrderReceiveNameFormatV2OrderReceiverName = null;
        // The order reference is read once, so every derived value below comes from the same model
        // object.
        TakeoutOrderModel order = mOrder;
        boolean orderGoerJavaLangObjectNull = false;
        String orderDishPriceSting = null;
        boolean orderStatusSUWAITRECEIVEOrderStatus = false;

        // Everything that depends on the order is computed only when the order changed (0x2) or
        // all was invalidated (0x4). Inside, a null order leaves every field local at null or
        // false, and the format strings are still built from those nulls.
        if ((dirtyFlags & 0x6L) != 0) {
            // Reads every model field up front; the nested receiver, goer and addUser objects are
            // unpacked further below with their own null checks.
            if (order != null) {
                // read order.number
                orderNumber = order.number;
                // read order.appointmentAt
                orderAppointmentAt = order.getAppointmentAt();
                // read order.distanceV2
                orderDistanceV2 = order.getDistanceV2();
                // read order.goer
                orderGoer = order.goer;
                // read order.overToReduce
                orderOverToReduce = order.overToReduce;
                // read order.isFuture()
                orderIsFuture = order.isFuture();
                // read order.addAt
                orderAddAt = order.getAddAt();
                // read order.receiver
                orderReceiver = order.receiver;
                // read order.addUser
                orderAddUser = order.addUser;
                // read order.isFirstOrder
                orderIsFirstOrder = order.isFirstOrder;
                // read order.remarks
                orderRemarks = order.getRemarks();
                // read order.ingTwoYougoStatusText
                orderIngTwoYougoStatusText = order.getIngTwoYougoStatusText();
                // read order.discountAmount
                orderDiscountAmount = order.getDiscountAmount();
                // read order.id
                orderId = order.getId();
                // read order.completeAt
                orderCompleteAt = order.getCompleteAt();
                // read order.ingTwoMakeStatusText
                orderIngTwoMakeStatusText = order.getIngTwoMakeStatusText();
                // read order.isMake
                OrderIsMake = order.isMake;
                // read order.status
                orderStatus = order.status;
                // read order.overToDiscount
                orderOverToDiscount = order.overToDiscount;
                // read order.dishPriceSting
                orderDishPriceSting = order.getDishPriceSting();
            }
            // The local copy of the flags gains one bit per branch of each condition. For example,
            // a future order adds 0x40000000 and a non-future one adds 0x20000000. These bits live
            // only in this pass and are dropped when it ends.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderIsFuture) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // read @string/order_foodCode_format
            androidStringOrderFoodCodeFormatOrderNumber = this.textFoodCode.getResources().getString(R.string.order_foodCode_format, orderNumber);
            // read @string/order_appointmenttime_format
            androidStringOrderAppointmenttimeFormatOrderAppointmentAt = this.textAppointmentTime.getResources().getString(R.string.order_appointmenttime_format, orderAppointmentAt);
            // read @string/takeout_order_duetime_format
            androidStringTakeoutOrderDuetimeFormatOrderAppointmentAt = this.textDuetime.getResources().getString(R.string.takeout_order_duetime_format, orderAppointmentAt);
            // read @string/order_receive_distance_format
            androidStringOrderReceiveDistanceFormatOrderDistanceV2 = this.textReceiveDistance.getResources().getString(R.string.order_receive_distance_format, orderDistanceV2);
            // read order.goer != null
            orderGoerJavaLangObjectNull = (orderGoer) != (null);
            // read order.overToReduce == null
            boolean orderOverToReduceJavaLangObjectNull = (orderOverToReduce) == (null);
            // read order.isFuture() ? View.VISIBLE : View.GONE
            orderIsFutureViewVISIBLEViewGONE = orderIsFuture ? View.VISIBLE : View.GONE;
            // read @string/order_addtime_format
            androidStringOrderAddtimeFormatOrderAddAt = this.textAddtime.getResources().getString(R.string.order_addtime_format, orderAddAt);
            // read order.isFirstOrder
            boolean androidDatabindingDynamicUtilSafeUnboxOrderIsFirstOrder = DynamicUtil.safeUnbox(orderIsFirstOrder);
            // read @string/order_remarks_format
            androidStringOrderRemarksFormatOrderRemarks = this.textRemarks.getResources().getString(R.string.order_remarks_format, orderRemarks);
            // read @string/order_id_format
            androidStringOrderIdFormatOrderId = this.textOrderId.getResources().getString(R.string.order_id_format, orderId);
            // read @string/order_completetime_format
            androidStringOrderCompletetimeFormatOrderCompleteAt = this.textCompleteTime.getResources().getString(R.string.order_completetime_format, orderCompleteAt);
            // read !order.isMake
            OrderIsMake1 = !OrderIsMake;
            // read order.status == S_CANCLE
            orderStatusSCANCLEOrderStatus = (Constant.OrderStatus.S_CANCLE) == (orderStatus);
            // read order.status == S_U_RECEIVE
            orderStatusSURECEIVEOrderStatus = (Constant.OrderStatus.S_U_RECEIVE) == (orderStatus);
            // read order.status == S_WAITRECEIVE
            orderStatusSWAITRECEIVEOrderStatus = (Constant.OrderStatus.S_WAITRECEIVE) == (orderStatus);
            // read order.status == S_COMPLETE
            orderStatusSCOMPLETEOrderStatus = (Constant.OrderStatus.S_COMPLETE) == (orderStatus);
            // read order.status == S_U_WAITRECEIVE
            orderStatusSUWAITRECEIVEOrderStatus = (Constant.OrderStatus.S_U_WAITRECEIVE) == (orderStatus);
            // read order.overToDiscount == null
            boolean orderOverToDiscountJavaLangObjectNull = (orderOverToDiscount) == (null);
            // Each of these blocks records which side of one condition was taken; most of the
            // recorded bits are not read again, but 0x8000000 from the S_U_RECEIVE block is used
            // below to gate the S_U_GETGOODS comparison.
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderOverToReduceJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // isFirstOrder is a Boolean, so DynamicUtil.safeUnbox turns a null into false before
            // it picks the branch; a null flag therefore hides textFirstOrder.
            if ((dirtyFlags & 0x6L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxOrderIsFirstOrder) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // An S_CANCLE order adds 0x40000 and 0x1000000000; any other status, including a null
            // one, adds 0x20000 and 0x800000000.
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCANCLEOrderStatus) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            // A status other than S_U_RECEIVE sets 0x8000000, the one bit later checked to decide
            // whether the S_U_GETGOODS comparison is needed.
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSURECEIVEOrderStatus) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSWAITRECEIVEOrderStatus) {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCOMPLETEOrderStatus) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSUWAITRECEIVEOrderStatus) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderOverToDiscountJavaLangObjectNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // With no goer, phone and userName stay null; TextUtils.isEmpty(null) is true, so
                // the goer phone counts as empty and linearYougoer is later hidden.
                if (orderGoer != null) {
                    // read order.goer.phone
                    orderGoerPhone = orderGoer.getPhone();
                    // read order.goer.userName
                    orderGoerUserName = orderGoer.getUserName();
                }
                // With no receiver, location and addressLine stay null, and StringBuilder.append
                // of a null String appends the text "null", so the address argument becomes "null
                // null". With location "A" and addressLine "B" it becomes "A B".
                if (orderReceiver != null) {
                    // read order.receiver.location
                    orderReceiverLocation = orderReceiver.getLocation();
                    // read order.receiver.addressLine
                    orderReceiverAddressLine = orderReceiver.getAddressLine();
                    // read order.receiver.name
                    orderReceiverName = orderReceiver.name;
                    // read order.receiver.phone
                    orderReceiverPhone = orderReceiver.getPhone();
                }
                // With no addUser, the name and phone format strings are built from null
                // arguments.
                if (orderAddUser != null) {
                    // read order.addUser.userName
                    orderAddUserUserName = orderAddUser.getUserName();
                    // read order.addUser.phone
                    orderAddUserPhone = orderAddUser.getPhone();
                }
                // read order.overToReduce == null ? View.GONE : View.VISIBLE
                orderOverToReduceJavaLangObjectNullViewGONEViewVISIBLE = orderOverToReduceJavaLangObjectNull ? View.GONE : View.VISIBLE;
                // read order.isFirstOrder ? View.VISIBLE : View.GONE
                orderIsFirstOrderViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxOrderIsFirstOrder ? View.VISIBLE : View.GONE;
                // read order.status == S_CANCLE ? View.VISIBLE : View.GONE
                orderStatusSCANCLEOrderStatusViewVISIBLEViewGONE = orderStatusSCANCLEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.status == S_U_RECEIVE ? View.VISIBLE : View.GONE
                orderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE = orderStatusSURECEIVEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.status == S_WAITRECEIVE ? View.GONE : View.VISIBLE
                orderStatusSWAITRECEIVEOrderStatusViewGONEViewVISIBLE = orderStatusSWAITRECEIVEOrderStatus ? View.GONE : View.VISIBLE;
                // read order.status == S_WAITRECEIVE ? View.VISIBLE : View.GONE
                orderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE = orderStatusSWAITRECEIVEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.status == S_COMPLETE ? View.VISIBLE : View.GONE
                orderStatusSCOMPLETEOrderStatusViewVISIBLEViewGONE = orderStatusSCOMPLETEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.overToDiscount == null ? View.GONE : View.VISIBLE
                orderOverToDiscountJavaLangObjectNullViewGONEViewVISIBLE = orderOverToDiscountJavaLangObjectNull ? View.GONE : View.VISIBLE;

                // read TextUtils.isEmpty(order.goer.phone)
                boolean textUtilsIsEmptyOrderGoerPhone = TextUtils.isEmpty(orderGoerPhone);
            // read @string/order_yougo_phone_format
            androidStringOrderYougoPhoneFormatOrderGoerPhone = this.textYougoerPhone.getResources().getString(R.string.order_yougo_phone_format, orderGoerPhone);
            // read @string/order_yougo_name_format
            androidStringOrderYougoNameFormatOrderGoerUserName = this.textYougoName.getResources().getString(R.string.order_yougo_name_format, orderGoerUserName);
                // read order.receiver.location + ' '
                String orderReceiverLocationChar = new StringBuilder().append(orderReceiverLocation).append(' ').toString();
            // read @string/order_receive_name_format_v2
            androidStringOrderReceiveNameFormatV2OrderReceiverName = this.textReceiveName.getResources().getString(R.string.order_receive_name_format_v2, orderReceiverName);
            // read @string/order_receive_phone_format
            androidStringOrderReceivePhoneFormatOrderReceiverPhone = this.textReceivePhone.getResources().getString(R.string.order_receive_phone_format, orderReceiverPhone);
            // read @string/order_adduser_name_format
            androidStringOrderAdduserNameFormatOrderAddUserUserName = this.textAdduserName.getResources().getString(R.string.order_adduser_name_format, orderAddUserUserName);
            // read @string/order_adduser_phone_format
            androidStringOrderAdduserPhoneFormatOrderAddUserPhone = this.textAdduserPhone.getResources().getString(R.string.order_adduser_phone_format, orderAddUserPhone);
                // read !TextUtils.isEmpty(order.goer.phone)
                TextUtilsIsEmptyOrderGoerPhone = !textUtilsIsEmptyOrderGoerPhone;
                // read order.receiver.location + ' ' + order.receiver.addressLine
                String orderReceiverLocationCharOrderReceiverAddressLine = new StringBuilder().append(orderReceiverLocationChar).append(orderReceiverAddressLine).toString();
            // read @string/order_receive_address_format
            androidStringOrderReceiveAddressFormatOrderReceiverLocationCharOrderReceiverAddressLine = this.textReceiveAddress.getResources().getString(R.string.order_receive_address_format, orderReceiverLocationCharOrderReceiverAddressLine);
        }
        // Builds the two-status OR conditions with explicit branches: a true left side
        // short-circuits to true, otherwise the right-hand comparison is used. For example, an
        // S_U_RECEIVE order makes the S_U_WAITRECEIVE or S_U_RECEIVE flag true.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatus;
            // True for S_U_WAITRECEIVE or S_U_RECEIVE; this drives textYougoStatus visibility.
            if(orderStatusSUWAITRECEIVEOrderStatus) {
                    orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatus = true;
            }
            else {
                    orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatus = orderStatusSURECEIVEOrderStatus;
            }
            // True for S_U_WAITRECEIVE or S_WAITRECEIVE; this drives btnCancel visibility.
            boolean orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatus;
            if(orderStatusSUWAITRECEIVEOrderStatus) {
                    orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatus = true;
            }
            else {
                    orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatus = orderStatusSWAITRECEIVEOrderStatus;
            }
            // The S_COMPLETE or S_CANCLE pair appears twice in swapped order, once for
            // linearExtraInfo and once for linearBtnContainer and the add-user views; both give
            // the same result.
            boolean orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatus;
            if(orderStatusSCOMPLETEOrderStatus) {
                    orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatus = true;
            }
            else {
                    orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatus = orderStatusSCANCLEOrderStatus;
            }
            boolean orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus;
            if(orderStatusSCANCLEOrderStatus) {
                    orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus = true;
            }
            else {
                    orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus = orderStatusSCOMPLETEOrderStatus;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatus) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatus) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatus) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read order.status == S_U_WAITRECEIVE || order.status == S_U_RECEIVE ? View.VISIBLE : View.GONE
                orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE = orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.status == S_U_WAITRECEIVE || order.status == S_WAITRECEIVE ? View.VISIBLE : View.GONE
                orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE = orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatus ? View.VISIBLE : View.GONE;
                // read order.status == S_COMPLETE || order.status == S_CANCLE ? View.GONE : View.VISIBLE
                orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatusViewGONEViewVISIBLE = orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatus ? View.GONE : View.VISIBLE;
                // read order.status == S_CANCLE || order.status == S_COMPLETE ? View.GONE : View.VISIBLE
                orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusViewGONEViewVISIBLE = orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus ? View.GONE : View.VISIBLE;
        }
        // The S_U_GETGOODS comparison runs only when bit 0x8000000 is set, meaning the order was
        // rebound and its status is not S_U_RECEIVE. When the status is S_U_RECEIVE the comparison
        // is skipped and stays false, which is harmless because the OR below already takes its
        // true branch.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read order.status == S_U_GETGOODS
                orderStatusSUGETGOODSOrderStatus = (Constant.OrderStatus.S_U_GETGOODS) == (orderStatus);
        }
        // Combines S_U_RECEIVE or S_U_GETGOODS, the first part of the condition that shows the
        // goer row.
        if ((dirtyFlags & 0x6L) != 0) {
            if(orderStatusSURECEIVEOrderStatus) {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatus = true;
            }
            else {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatus = orderStatusSUGETGOODSOrderStatus;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatus) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Adds S_CANCLE to the chain; the OR is built one status at a time so each step reuses the
        // previous result.
        if ((dirtyFlags & 0x6L) != 0) {
            if(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatus) {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatus = true;
            }
            else {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatus = orderStatusSCANCLEOrderStatus;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatus) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        // Completes the status part with S_COMPLETE, then ANDs in goer != null and a non-empty
        // goer phone using non-short-circuit &. For example, an S_COMPLETE order whose goer has a
        // non-empty phone shows linearYougoer, while an S_WAITRECEIVE order hides it whatever the
        // goer holds.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus;
            if(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatus) {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus = true;
            }
            else {
                    orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus = orderStatusSCOMPLETEOrderStatus;
            }

                // read (order.status == S_U_RECEIVE || order.status == S_U_GETGOODS || order.status == S_CANCLE || order.status == S_COMPLETE) && order.goer != null && !TextUtils.isEmpty(order.goer.phone)
                boolean orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhone = orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatus & orderGoerJavaLangObjectNull & TextUtilsIsEmptyOrderGoerPhone;
            // Records the branch of the final goer-row condition in the local flags.
            if ((dirtyFlags & 0x6L) != 0) {
                if(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhone) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

                // read (order.status == S_U_RECEIVE || order.status == S_U_GETGOODS || order.status == S_CANCLE || order.status == S_COMPLETE) && order.goer != null && !TextUtils.isEmpty(order.goer.phone) ? View.VISIBLE : View.GONE
                orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhoneViewVISIBLEViewGONE = orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhone ? View.VISIBLE : View.GONE;
        }

        // Every order-driven view is written in one group, so after any order change or
        // invalidateAll all of them are refreshed together, whichever fields actually changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCancel.setVisibility(orderStatusSUWAITRECEIVEOrderStatusOrderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE);
            // For an S_WAITRECEIVE order, btnReceive and btnCancel are VISIBLE while btnPrint,
            // btnResendOrder and btnStartMake are GONE. For S_U_RECEIVE, btnPrint, btnResendOrder
            // and btnStartMake are VISIBLE while btnReceive and btnCancel are GONE.
            this.btnPrint.setVisibility(orderStatusSWAITRECEIVEOrderStatusViewGONEViewVISIBLE);
            this.btnReceive.setVisibility(orderStatusSWAITRECEIVEOrderStatusViewVISIBLEViewGONE);
            this.btnResendOrder.setVisibility(orderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE);
            // btnStartMake is clickable only while isMake is false; its label comes from
            // getIngTwoMakeStatusText, so the caller's model supplies the button text.
            this.btnStartMake.setEnabled(OrderIsMake1);
            TextViewBindingAdapter.setText(this.btnStartMake, orderIngTwoMakeStatusText);
            this.btnStartMake.setVisibility(orderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE);
            // S_CANCLE or S_COMPLETE hides the whole button bar, which overrides the per-button
            // visibilities set just above.
            this.linearBtnContainer.setVisibility(orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusViewGONEViewVISIBLE);
            // Same S_COMPLETE or S_CANCLE test as the button bar, applied to the extra-info block.
            this.linearExtraInfo.setVisibility(orderStatusSCOMPLETEOrderStatusOrderStatusSCANCLEOrderStatusViewGONEViewVISIBLE);

                    TextViewBindingAdapter.setText(this.textFoodCode, androidStringOrderFoodCodeFormatOrderNumber);
            // The discount row is shown only when overToDiscount is non-null; its amount text is
            // set whatever the visibility.
            this.layoutDiscount.setVisibility(orderOverToDiscountJavaLangObjectNullViewGONEViewVISIBLE);

                    TextViewBindingAdapter.setText(this.textDiscountAmount, orderDiscountAmount);
            // The reduce row is shown only when overToReduce is non-null, independent of the
            // discount row.
            this.layoutReduce.setVisibility(orderOverToReduceJavaLangObjectNullViewGONEViewVISIBLE);

                    TextViewBindingAdapter.setText(this.textReduceAmount, orderDiscountAmount);

                    TextViewBindingAdapter.setText(this.textDishPrice, orderDishPriceSting);

                    TextViewBindingAdapter.setText(this.textRemarks, androidStringOrderRemarksFormatOrderRemarks);

                    TextViewBindingAdapter.setText(this.textReceiveName, androidStringOrderReceiveNameFormatV2OrderReceiverName);

                    TextViewBindingAdapter.setText(this.textOrderId, androidStringOrderIdFormatOrderId);

                    TextViewBindingAdapter.setText(this.textReceiveAddress, androidStringOrderReceiveAddressFormatOrderReceiverLocationCharOrderReceiverAddressLine);

                    TextViewBindingAdapter.setText(this.textReceiveDistance, androidStringOrderReceiveDistanceFormatOrderDistanceV2);

                    // The goer status text comes straight from getIngTwoYougoStatusText without a
                    // format resource.
                    TextViewBindingAdapter.setText(this.textYougoStatus, orderIngTwoYougoStatusText);
            // The goer status text is shown only for S_U_WAITRECEIVE or S_U_RECEIVE.
            this.textYougoStatus.setVisibility(orderStatusSUWAITRECEIVEOrderStatusOrderStatusSURECEIVEOrderStatusViewVISIBLEViewGONE);
            // The goer row needs all three parts of the condition built above: one of the four
            // listed statuses, a goer object and a non-empty goer phone.
            this.linearYougoer.setVisibility(orderStatusSURECEIVEOrderStatusOrderStatusSUGETGOODSOrderStatusOrderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusOrderGoerJavaLangObjectNullTextUtilsIsEmptyOrderGoerPhoneViewVISIBLEViewGONE);

                    TextViewBindingAdapter.setText(this.textYougoName, androidStringOrderYougoNameFormatOrderGoerUserName);

                    TextViewBindingAdapter.setText(this.textAppointmentTime, androidStringOrderAppointmenttimeFormatOrderAppointmentAt);

                    TextViewBindingAdapter.setText(this.textCompleteTime, androidStringOrderCompletetimeFormatOrderCompleteAt);
            // The completion time is shown only for S_COMPLETE and the cancel label only for
            // S_CANCLE, so at most one of the two is visible.
            this.textCompleteTime.setVisibility(orderStatusSCOMPLETEOrderStatusViewVISIBLEViewGONE);
            this.textCancelStatus.setVisibility(orderStatusSCANCLEOrderStatusViewVISIBLEViewGONE);

                    TextViewBindingAdapter.setText(this.textAdduserName, androidStringOrderAdduserNameFormatOrderAddUserUserName);
            // The add-user name and its container are both hidden for S_CANCLE or S_COMPLETE
            // orders.
            this.textAdduserName.setVisibility(orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusViewGONEViewVISIBLE);
            this.linearAdduser.setVisibility(orderStatusSCANCLEOrderStatusOrderStatusSCOMPLETEOrderStatusViewGONEViewVISIBLE);

                    TextViewBindingAdapter.setText(this.textAddtime, androidStringOrderAddtimeFormatOrderAddAt);

                    TextViewBindingAdapter.setText(this.textDuetime, androidStringTakeoutOrderDuetimeFormatOrderAppointmentAt);
            // textFuture follows isFuture() and textFirstOrder follows the unboxed isFirstOrder
            // flag, each VISIBLE only when true.
            this.textFuture.setVisibility(orderIsFutureViewVISIBLEViewGONE);

                    TextViewBindingAdapter.setText(this.textAdduserPhone, androidStringOrderAdduserPhoneFormatOrderAddUserPhone);
            this.textFirstOrder.setVisibility(orderIsFirstOrderViewVISIBLEViewGONE);

                    TextViewBindingAdapter.setText(this.textReceivePhone, androidStringOrderReceivePhoneFormatOrderReceiverPhone);

                    TextViewBindingAdapter.setText(this.textYougoerPhone, androidStringOrderYougoPhoneFormatOrderGoerPhone);
        }
        // The listener block runs on bit 0x1 or 0x4 only, so a new order alone never touches the
        // listeners, and a new listener alone never rewrites order texts.
        if ((dirtyFlags & 0x5L) != 0) {

                    // The same listener instance is shared by the add-user, receiver and goer
                    // phone texts, so it must tell them apart by the View it receives.
                    this.textAdduserPhone.setOnLongClickListener(longClick);
                    this.textReceivePhone.setOnLongClickListener(longClick);
                    this.textYougoerPhone.setOnLongClickListener(longClick);
        }

    }

    /**
     * Uses the app-wide default DataBindingComponent and leaves the parent and attach choice to
     * the caller.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, so the parent can supply layout params and
     * attachToRoot decides whether the root is added to it.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTakeoutOrderDetailBinding)DataBindingUtil.<ActivityTakeoutOrderDetailBinding>inflate(inflater, R.layout.activity_takeout_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Convenience overload with the default component and no parent.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, then goes through bind, so the root tag check below
     * applies to this path too.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_takeout_order_detail, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view that was inflated from this layout by other means.
     */
    @NonNull
    public static ActivityTakeoutOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string checked here; a view from another layout or
        // layout variant throws RuntimeException naming the tag it found.
        if (!"layout/activity_takeout_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view lookup and schedules the first full bind through
        // invalidateAll.
        return new ActivityTakeoutOrderDetailBinding(bindingComponent, view);
    }


}
