/*
 * Binds one takeout order card to a TakeoutOrderModel and two listeners. It turns order status,
 * courier (goer) data, discounts and dish count into text and visibility on the card's views.
 * Setters store a value, set one bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, then refreshes only the view groups whose
 * bits are set. The constructor resolves every view from the inflated tree once and schedules the
 * first full bind.
 */
package com.drareza.seller.databinding;

import android.view.View;

import com.drareza.seller.R;
import com.drareza.seller.model.order.TakeoutOrderModel;

/**
 * Public fields give callers the card's buttons, containers and text views. The private mboundView
 * fields are views that only the bind pass writes to.
 */
public class ItemTakeoutOrderListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of four views to fixed slots 25 to 28 of the binding array, so mapBindings
     * finds them by id rather than by layout tag. The bind pass never updates these views, and the
     * constructor skips setTag(null) for them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_order_info, 25);
        sViewsWithIds.put(R.id.linear_order_duetime, 26);
        sViewsWithIds.put(R.id.recycler_dishes, 27);
        sViewsWithIds.put(R.id.linear_order_amount, 28);
    }

    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnCancel;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnPrint;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnReceive;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnResendOrder;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnStartMake;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearBtnContainer;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout linearContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearOrderAmount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearOrderDuetime;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearOrderInfo;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout linearYougoInfo;
    /**
     * Applied only to textYougoerPhone in executeBindings. Variable id 8, dirty bit 0x1.
     */
    @android.support.annotation.Nullable
    private View.OnLongClickListener mLongClick;
    /**
     * One listener shared by all five action buttons and linearContainer, so a handler has to tell
     * them apart by the View it receives. Variable id 3, dirty bit 0x2.
     */
    @android.support.annotation.Nullable
    private View.OnClickListener mClick;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @android.support.annotation.Nullable
    private TakeoutOrderModel mOrder;
    /**
     * Bits 0x1 long click, 0x2 click, 0x4 order and 0x8 everything. Higher bits are only ever set
     * in the local copy inside executeBindings. The word starts with all bits set, and the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView15;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView9;
    @android.support.annotation.NonNull
    public final com.drareza.seller.ui.view.common.UnTouchRecyclerView recyclerDishes;
    @android.support.annotation.NonNull
    public final android.widget.TextView textAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDishesMore;
    @android.support.annotation.NonNull
    public final android.widget.TextView textFirstOrder;
    @android.support.annotation.NonNull
    public final android.widget.TextView textRemark;
    @android.support.annotation.NonNull
    public final android.widget.TextView textYougoStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView textYougoerPhone;
    @android.support.annotation.NonNull
    public final android.view.View viewDivider;
    @android.support.annotation.NonNull
    public final android.view.View viewDividerV2;

    /**
     * Resolves 29 views, slots 0 to 28, from the inflated tree in one pass. Each slot is cast to a
     * fixed view type, so the slot numbers must agree with the layout. setTag(null) clears each
     * tagged view's layout tag once it is mapped, and setRootTag links this binding to the root.
     */
    public ItemTakeoutOrderListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields are registered, so no model property here is watched for changes;
        // onFieldChange therefore has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnCancel = (android.support.v7.widget.AppCompatButton) bindings[20];
        this.btnCancel.setTag(null);
        this.btnPrint = (android.support.v7.widget.AppCompatButton) bindings[23];
        this.btnPrint.setTag(null);
        this.btnReceive = (android.support.v7.widget.AppCompatButton) bindings[21];
        this.btnReceive.setTag(null);
        this.btnResendOrder = (android.support.v7.widget.AppCompatButton) bindings[22];
        this.btnResendOrder.setTag(null);
        this.btnStartMake = (android.support.v7.widget.AppCompatButton) bindings[24];
        this.btnStartMake.setTag(null);
        this.linearBtnContainer = (android.widget.LinearLayout) bindings[19];
        this.linearBtnContainer.setTag(null);
        this.linearContainer = (android.widget.RelativeLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.linearOrderAmount = (android.widget.LinearLayout) bindings[28];
        this.linearOrderDuetime = (android.widget.LinearLayout) bindings[26];
        this.linearOrderInfo = (android.widget.LinearLayout) bindings[25];
        this.linearYougoInfo = (android.widget.RelativeLayout) bindings[14];
        this.linearYougoInfo.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerDishes = (com.drareza.seller.ui.view.common.UnTouchRecyclerView) bindings[27];
        this.textAddress = (android.widget.TextView) bindings[13];
        this.textAddress.setTag(null);
        this.textDishesMore = (android.widget.TextView) bindings[6];
        this.textDishesMore.setTag(null);
        this.textFirstOrder = (android.widget.TextView) bindings[4];
        this.textFirstOrder.setTag(null);
        this.textRemark = (android.widget.TextView) bindings[12];
        this.textRemark.setTag(null);
        this.textYougoStatus = (android.widget.TextView) bindings[17];
        this.textYougoStatus.setTag(null);
        this.textYougoerPhone = (android.widget.TextView) bindings[16];
        this.textYougoerPhone.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        this.viewDividerV2 = (android.view.View) bindings[18];
        this.viewDividerV2.setTag(null);
        setRootTag(root);
        // Without this call the views keep their layout defaults until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR. Bit 0x8 alone makes every gated block in
        // executeBindings run, so any single bits already pending add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the word. Only
     * this binding's own flags are checked, since it has no included layouts.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setOrder((TakeoutOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its bit, notifies observers of its property id and
     * requests a rebind. There is no equality check, so setting the same value again still causes
     * a rebind of its view group.
     */
    public void setLongClick(@android.support.annotation.Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }
    /**
     * Changing the click listener reattaches it to all six clickable views on the next pass.
     */
    public void setClick(@android.support.annotation.Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    /**
     * Bit 0x4 gates every text and visibility write, so each setOrder call reruns nearly the whole
     * bind pass and refreshes the full card.
     */
    public void setOrder(@android.support.annotation.Nullable TakeoutOrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public TakeoutOrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGoerPhoneEmpty = false;
        java.lang.String yougoerPhoneText = null;
        java.lang.String goerPhone = null;
        java.util.List<com.drareza.seller.model.order.DishModel> dishes = null;
        boolean isCancel = false;
        java.lang.String receiverLocation = null;
        int uReceiveVisibility = 0;
        int uGetGoodsVisibility = 0;
        java.lang.String appointmentAt = null;
        int firstOrderVisibility = 0;
        boolean isUReceive = false;
        boolean isWaitReceive = false;
        int btnContainerVisibility = 0;
        com.drareza.seller.model.auth.UserModel goer = null;
        int goerPhoneVisibility = 0;
        java.lang.String goerUserName = null;
        boolean isGoerNull = false;
        // Listeners and order are copied into locals once, so the whole pass works on one
        // consistent set even if a setter replaces a field meanwhile.
        final android.view.View.OnLongClickListener longClick = mLongClick;
        com.drareza.seller.model.order.BaseOrderModel.OverToReduceModel overToReduce = null;
        int overToReduceVisibility = 0;
        boolean isFuture = false;
        int addressVisibility = 0;
        int yougoStatusVisibility = 0;
        java.lang.String goerNameText = null;
        java.lang.String receiverAddressLine = null;
        boolean isComplete = false;
        int futureVisibility = 0;
        java.lang.String duetimeText = null;
        boolean isGoerNameEmpty = false;
        com.drareza.seller.model.order.AddressModel receiver = null;
        int overToDiscountVisibility = 0;
        java.lang.String distance = null;
        java.lang.Boolean isFirstOrder = null;
        java.lang.String remarks = null;
        int dishesSize = 0;
        java.lang.String yougoStatusText = null;
        java.lang.String remarksText = null;
        int printVisibility = 0;
        boolean isMakeEnabled = false;
        java.lang.String discountAmount = null;
        java.lang.String makeStatusText = null;
        java.lang.String goerNameDisplay = null;
        final android.view.View.OnClickListener click = mClick;
        boolean isMake = false;
        int cancelVisibility = 0;
        com.drareza.seller.model.common.Constant.OrderStatus status = null;
        int receiveVisibility = 0;
        com.drareza.seller.model.order.BaseOrderModel.OverToDiscountModel overToDiscount = null;
        java.lang.String goerPhoneDisplay = null;
        int dishesMoreVisibility = 0;
        final TakeoutOrderModel order = mOrder;
        boolean isGoerNullOrPhoneNull = false;
        java.lang.String dishPriceText = null;
        boolean isGoerPhoneNull = false;
        java.lang.String addressText = null;
        int goerNameVisibility = 0;
        boolean isUWaitReceive = false;

        // bits above 0x8L record which branch each condition took, so later blocks only read what is shown
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null order every local keeps its default. There are no dishes, status is
                // null so every status test is false, and goer is null so the courier text is
                // blanked.
                if (order != null) {
                    dishes = order.dishes;
                    appointmentAt = order.getAppointmentAt();
                    goer = order.goer;
                    overToReduce = order.overToReduce;
                    isFuture = order.isFuture();
                    receiver = order.receiver;
                    distance = order.getDistance();
                    isFirstOrder = order.isFirstOrder;
                    remarks = order.getRemarks();
                    yougoStatusText = order.getIngTwoYougoStatusText();
                    discountAmount = order.getDiscountAmount();
                    makeStatusText = order.getIngTwoMakeStatusText();
                    isMake = order.isMake;
                    status = order.status;
                    overToDiscount = order.overToDiscount;
                    dishPriceText = order.getDishPriceSting();
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if(isFuture) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                if (dishes != null) {
                    dishesSize = dishes.size();
                }

                // Resources come from views on the card, since the binding holds no Context field
                // of its own.
                duetimeText = mboundView2.getResources().getString(R.string.takeout_order_duetime_format, appointmentAt);

                // Null checks are stored as booleans, so later blocks can branch on them without
                // touching goer, overToReduce or overToDiscount again.
                isGoerNull = (goer) == (null);
                boolean isOverToReduceNull = (overToReduce) == (null);
                futureVisibility = (isFuture) ? (0) : (8);
                // isFirstOrder is a Boolean, and safeUnbox turns null into false. An order with no
                // first-order flag therefore hides textFirstOrder.
                boolean isFirstOrderUnboxed = android.databinding.DynamicUtil.safeUnbox(isFirstOrder);
                remarksText = textRemark.getResources().getString(R.string.takeout_order_remarks, remarks);
                isMakeEnabled = !isMake;
                // Status is compared by reference against enum constants. At most one of the six
                // flags can be true, and a status that matches none leaves all of them false.
                isCancel = (com.drareza.seller.model.common.Constant.OrderStatus.S_CANCLE) == (status);
                isUReceive = (com.drareza.seller.model.common.Constant.OrderStatus.S_U_RECEIVE) == (status);
                isWaitReceive = (com.drareza.seller.model.common.Constant.OrderStatus.S_WAITRECEIVE) == (status);
                boolean isUGetGoods = (com.drareza.seller.model.common.Constant.OrderStatus.S_U_GETGOODS) == (status);
                isComplete = (com.drareza.seller.model.common.Constant.OrderStatus.S_COMPLETE) == (status);
                isUWaitReceive = (com.drareza.seller.model.common.Constant.OrderStatus.S_U_WAITRECEIVE) == (status);
                boolean isOverToDiscountNull = (overToDiscount) == (null);
            if((dirtyFlags & 0xcL) != 0) {
            // A non-null goer sets 0x40, 0x40000000, 0x4000000000 and 0x1000000000000. The goer
            // phone and name blocks below test exactly those bits, so they read goer fields only
            // when a goer exists.
            if(isGoerNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x2000000000000L;
            } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x1000000000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isOverToReduceNull) {
                    dirtyFlags |= 0x200000L;
            } else {
                    dirtyFlags |= 0x100000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isFirstOrderUnboxed) {
                    dirtyFlags |= 0x2000L;
            } else {
                    dirtyFlags |= 0x1000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isCancel) {
                    dirtyFlags |= 0x800000000L;
            } else {
                    dirtyFlags |= 0x400000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isUReceive) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isWaitReceive) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x80000000000L;
            } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x40000000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isUGetGoods) {
                    dirtyFlags |= 0x800L;
            } else {
                    dirtyFlags |= 0x400L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isComplete) {
                    dirtyFlags |= 0x800000L;
            } else {
                    dirtyFlags |= 0x400000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isUWaitReceive) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x20000L;
            } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x10000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isOverToDiscountNull) {
                    dirtyFlags |= 0x200000000L;
            } else {
                    dirtyFlags |= 0x100000000L;
            }
        }

                if (receiver != null) {
                    receiverLocation = receiver.getLocation();
                    receiverAddressLine = receiver.getAddressLine();
                }

                // Example: 4 dishes gives 4 > 3, so textDishesMore becomes visible. Three or fewer
                // dishes, or no dish list, hides it.
                boolean hasMoreThan3Dishes = (dishesSize) > (3);
                // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. mboundView7
                // and mboundView9 show only when overToDiscount and overToReduce are present.
                // btnPrint is hidden exactly while the order waits to be received, which is when
                // btnReceive is shown.
                overToReduceVisibility = (isOverToReduceNull) ? (8) : (0);
                firstOrderVisibility = (isFirstOrderUnboxed) ? (0) : (8);
                uReceiveVisibility = (isUReceive) ? (0) : (8);
                printVisibility = (isWaitReceive) ? (8) : (0);
                receiveVisibility = (isWaitReceive) ? (0) : (8);
                uGetGoodsVisibility = (isUGetGoods) ? (0) : (8);
                overToDiscountVisibility = (isOverToDiscountNull) ? (8) : (0);
                // The address joins location, a space, the address line and the distance, with
                // nothing between line and distance. For example, location "L", line "B" and
                // distance "(800m)" give "L B(800m)", which then fills the takeout_order_address
                // format.
                java.lang.String receiverLocationWithSpace = new java.lang.StringBuilder().append(receiverLocation).append(' ').toString();
            if((dirtyFlags & 0xcL) != 0) {
            if(hasMoreThan3Dishes) {
                    dirtyFlags |= 0x800000000000L;
            } else {
                    dirtyFlags |= 0x400000000000L;
            }
        }
                dishesMoreVisibility = (hasMoreThan3Dishes) ? (0) : (8);
                java.lang.String receiverLocationAndAddressLine = new java.lang.StringBuilder().append(receiverLocationWithSpace).append(receiverAddressLine).toString();
                java.lang.String fullAddress = new java.lang.StringBuilder().append(receiverLocationAndAddressLine).append(distance).toString();
                addressText = textAddress.getResources().getString(R.string.takeout_order_address, fullAddress);
        }

        // Runs only when a goer exists. The empty test feeds the phone's visibility, and the null
        // test decides whether the formatted phone text is shown.
        if ((dirtyFlags & 0x1000000000040L) != 0) {

                if (goer != null) {
                    goerPhone = goer.getPhone();
                }

            if((dirtyFlags & 0x40L) != 0) {
                    isGoerPhoneEmpty = android.text.TextUtils.isEmpty(goerPhone);
            }
            if((dirtyFlags & 0x1000000000000L) != 0) {
                    isGoerPhoneNull = (goerPhone) == (null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // These pair statuses that share one widget state. isCompleteOrIsCancel and
                // isCancelOrIsComplete always hold the same value; each drives different views.
                boolean isUWaitReceiveOrIsUReceive = isUWaitReceive ? true : isUReceive;
                boolean isUWaitReceiveOrIsWaitReceive = isUWaitReceive ? true : isWaitReceive;
                boolean isCompleteOrIsCancel = isComplete ? true : isCancel;
                boolean isCancelOrIsComplete = isCancel ? true : isComplete;
            if((dirtyFlags & 0xcL) != 0) {
            if(isUWaitReceiveOrIsUReceive) {
                    dirtyFlags |= 0x8000000L;
            } else {
                    dirtyFlags |= 0x4000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isUWaitReceiveOrIsWaitReceive) {
                    dirtyFlags |= 0x20000000000L;
            } else {
                    dirtyFlags |= 0x10000000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isCompleteOrIsCancel) {
                    dirtyFlags |= 0x2000000L;
            } else {
                    dirtyFlags |= 0x1000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isCancelOrIsComplete) {
                    dirtyFlags |= 0x8000L;
            } else {
                    dirtyFlags |= 0x4000L;
            }
        }

                // Courier status text shows for U_WAITRECEIVE and U_RECEIVE, and btnCancel for
                // U_WAITRECEIVE and WAITRECEIVE. The address, the action row and both dividers
                // disappear once the order is complete or cancelled.
                yougoStatusVisibility = (isUWaitReceiveOrIsUReceive) ? (0) : (8);
                cancelVisibility = (isUWaitReceiveOrIsWaitReceive) ? (0) : (8);
                addressVisibility = (isCompleteOrIsCancel) ? (8) : (0);
                btnContainerVisibility = (isCancelOrIsComplete) ? (8) : (0);
        }
        // Name text and its emptiness are computed only under the goer-present bits 0x4000000000
        // and 0x40000000.
        if ((dirtyFlags & 0x4040000000L) != 0) {

                if (goer != null) {
                    goerUserName = goer.getUserName();
                }
            if((dirtyFlags & 0x4000000000L) != 0) {
                    goerNameText = mboundView15.getResources().getString(R.string.order_goer_name_format, goerUserName);
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                    isGoerNameEmpty = android.text.TextUtils.isEmpty(goerUserName);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With no goer, name and phone are blanked and their views hidden whatever the
                // other locals hold. With a goer, an empty name or phone hides only its own view.
                // Example: a goer with phone "" makes isGoerNullOrPhoneEmpty true, so
                // textYougoerPhone is GONE.
                boolean isGoerNullOrPhoneEmpty = isGoerNull ? true : isGoerPhoneEmpty;
                boolean isGoerNullOrNameEmpty = isGoerNull ? true : isGoerNameEmpty;
                goerNameDisplay = isGoerNull ? ("") : (goerNameText);
                isGoerNullOrPhoneNull = isGoerNull ? true : isGoerPhoneNull;
            if((dirtyFlags & 0xcL) != 0) {
            if(isGoerNullOrPhoneEmpty) {
                    dirtyFlags |= 0x80000L;
            } else {
                    dirtyFlags |= 0x40000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isGoerNullOrNameEmpty) {
                    dirtyFlags |= 0x8000000000000L;
            } else {
                    dirtyFlags |= 0x4000000000000L;
            }
        }
            if((dirtyFlags & 0xcL) != 0) {
            if(isGoerNullOrPhoneNull) {
                    dirtyFlags |= 0x200000000000L;
            } else {
                    dirtyFlags |= 0x100000000000L;
            }
        }

                goerPhoneVisibility = (isGoerNullOrPhoneEmpty) ? (8) : (0);
                goerNameVisibility = (isGoerNullOrNameEmpty) ? (8) : (0);
        }
        // Bit 0x100000000000 is set only when a goer exists and its phone is non-null, so the
        // order_goer_phone_format string is filled only in that case.
        if ((dirtyFlags & 0x100000000000L) != 0) {

                if (goer != null) {
                    goerPhone = goer.getPhone();
                }

                yougoerPhoneText = textYougoerPhone.getResources().getString(R.string.order_goer_phone_format, goerPhone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                goerPhoneDisplay = isGoerNullOrPhoneNull ? ("") : (yougoerPhoneText);
        }
        // 0xa means the click listener changed or a full rebind is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnCancel.setOnClickListener(click);
            this.btnPrint.setOnClickListener(click);
            this.btnReceive.setOnClickListener(click);
            this.btnResendOrder.setOnClickListener(click);
            this.btnStartMake.setOnClickListener(click);
            this.linearContainer.setOnClickListener(click);
        }
        // Every text and visibility write depends only on order data, so they all run together
        // under bit 0x4 or 0x8. btnResendOrder and btnStartMake share one visibility and show only
        // for U_RECEIVE. btnStartMake is disabled once isMake is true.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnCancel.setVisibility(cancelVisibility);
            this.btnPrint.setVisibility(printVisibility);
            this.btnReceive.setVisibility(receiveVisibility);
            this.btnResendOrder.setVisibility(uReceiveVisibility);
            this.btnStartMake.setEnabled(isMakeEnabled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartMake, makeStatusText);
            this.btnStartMake.setVisibility(uReceiveVisibility);
            this.linearBtnContainer.setVisibility(btnContainerVisibility);
            this.linearYougoInfo.setVisibility(uGetGoodsVisibility);
            // mboundView10 and mboundView8 both show discountAmount, while mboundView11 shows the
            // dish price text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, discountAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dishPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, goerNameDisplay);
            this.mboundView15.setVisibility(goerNameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, duetimeText);
            this.mboundView3.setVisibility(futureVisibility);
            this.mboundView7.setVisibility(overToDiscountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, discountAmount);
            this.mboundView9.setVisibility(overToReduceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, addressText);
            this.textAddress.setVisibility(addressVisibility);
            this.textDishesMore.setVisibility(dishesMoreVisibility);
            this.textFirstOrder.setVisibility(firstOrderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRemark, remarksText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textYougoStatus, yougoStatusText);
            this.textYougoStatus.setVisibility(yougoStatusVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textYougoerPhone, goerPhoneDisplay);
            this.textYougoerPhone.setVisibility(goerPhoneVisibility);
            this.viewDivider.setVisibility(btnContainerVisibility);
            this.viewDividerV2.setVisibility(btnContainerVisibility);
        }
        // 0x9 means the long-click listener changed or a full rebind is pending; only
        // textYougoerPhone takes it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textYougoerPhone.setOnLongClickListener(longClick);
        }
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTakeoutOrderListBinding)android.databinding.DataBindingUtil.<ItemTakeoutOrderListBinding>inflate(inflater, R.layout.item_takeout_order_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_takeout_order_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTakeoutOrderListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_takeout_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTakeoutOrderListBinding(bindingComponent, view);
    }
}
