/*
 * Fills one group-deal order card from a GrouponOrderModel and a click listener. Each setter
 * stores its variable, sets its bit in mDirtyFlags and asks for a rebind; executeBindings later
 * takes and clears those bits and writes only the views that depend on them. Bit 1 is the click
 * listener, bit 2 the order and bit 8 a full refresh from invalidateAll, so mask 0xa in
 * executeBindings means "order or everything" and 0x9 means "click or everything". The static
 * inflate and bind methods build the object, and bind insists that the root view carries this
 * layout's tag.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.GrouponOrderModel;

public class ItemGrouponOrderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final TextView addTimeView;

    @NonNull
    private final TextView addUserPhoneView;

    @NonNull
    private final TextView completeView;

    @NonNull
    private final TextView mealNameView;

    @NonNull
    private final TextView priceView;

    @NonNull
    private final TextView useNumberView;

    @NonNull
    private final LinearLayout buyNumberRow;

    @NonNull
    private final TextView buyNumberView;

    @NonNull
    private final LinearLayout addUserRow;

    @NonNull
    private final TextView addUserNameView;

    @Nullable
    private GrouponOrderModel mOrder;
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private View.OnLongClickListener mLongClick;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * refresh bit 8 before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public ItemGrouponOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns 12 views indexed by position; index 0 is
        // the root card and index 1 the container that receives clicks.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The casts depend on that index order, so moving a view in the layout to another index
        // breaks these casts or binds the wrong view.
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.addTimeView = (TextView) bindings[11];
        this.addTimeView.setTag(null);
        this.addUserPhoneView = (TextView) bindings[10];
        this.addUserPhoneView.setTag(null);
        this.completeView = (TextView) bindings[2];
        this.completeView.setTag(null);
        this.mealNameView = (TextView) bindings[3];
        this.mealNameView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.useNumberView = (TextView) bindings[5];
        this.useNumberView.setTag(null);
        this.buyNumberRow = (LinearLayout) bindings[6];
        this.buyNumberRow.setTag(null);
        this.buyNumberView = (TextView) bindings[7];
        this.buyNumberView.setTag(null);
        this.addUserRow = (LinearLayout) bindings[8];
        this.addUserRow.setTag(null);
        this.addUserNameView = (TextView) bindings[9];
        this.addUserNameView.setTag(null);
        setRootTag(root);
        // Makes the first binding pass write every view, with default values if no order has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone falls inside both masks used in
            // executeBindings, so any earlier per-variable bits add nothing.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setClick or setOrder call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the click listener, 10 the order and 8 the long-click listener; any other id
        // returns false, and an object of the wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (10 == variableId) {
            setOrder((GrouponOrderModel) variable);
        } else if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // change that lands during a binding pass is kept for the next pass instead of lost.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    public void setOrder(@Nullable GrouponOrderModel order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that the order variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public GrouponOrderModel getOrder() {
        return mOrder;
    }

    public void setLongClick(@Nullable View.OnLongClickListener longClick) {
        this.mLongClick = longClick;
    }

    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults for a null order: null texts, count 0 and not complete, so with no order the
        // completion and use-number lines are hidden and the buy and user rows are shown.
        boolean orderStatusComplete = false;
        String orderGoodsName = null;
        int orderCount = 0;
        String orderCompleteAt = null;
        String orderAddUserUserName = null;
        String orderAddUserPhone = null;
        String orderAddAt = null;
        UserModel orderAddUser = null;
        String orderGoodsPrice = null;
        int visibleWhenComplete = 0;
        int goneWhenComplete = 0;
        Constant.OrderStatus orderOrderStatus = null;

        View.OnClickListener click = mClick;
        GrouponOrderModel order = mOrder;

        if ((dirtyFlags & 0xaL) != 0) {
            if (order != null) {
                orderGoodsName = order.getGoodsName();
                // addUser is read as a field and may be null even when the order is not, so name
                // and phone are read only after the check below.
                orderAddUser = order.addUser;
                orderCompleteAt = order.getCompleteAt();
                orderOrderStatus = order.status;
                orderGoodsPrice = order.getGoodsPrice();
                orderCount = order.getCount();
                orderAddAt = order.getAddAt();
            }
            // An enum identity check, so a null status or a null order counts as not complete.
            orderStatusComplete = Constant.OrderStatus.S_COMPLETE == orderOrderStatus;
            if ((dirtyFlags & 0xaL) != 0) {
                if (orderStatusComplete) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if (orderAddUser != null) {
                orderAddUserUserName = orderAddUser.getUserName();
                orderAddUserPhone = orderAddUser.getPhone();
            }

            // completed orders show the completion rows and hide the buy and user rows
            goneWhenComplete = orderStatusComplete ? View.GONE : View.VISIBLE;
            visibleWhenComplete = orderStatusComplete ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Every text comes from a string resource with one format argument; values still null
            // at this point are passed to getString as they are.
            TextViewBindingAdapter.setText(this.addUserPhoneView, this.addUserPhoneView.getResources().getString(R.string.order_adduser_phone_format, orderAddUserPhone));
            TextViewBindingAdapter.setText(this.addTimeView, this.addTimeView.getResources().getString(R.string.order_addtime_format, orderAddAt));
            TextViewBindingAdapter.setText(this.completeView, this.completeView.getResources().getString(R.string.groupon_order_complete, orderCompleteAt));
            this.completeView.setVisibility(visibleWhenComplete);
            TextViewBindingAdapter.setText(this.mealNameView, this.mealNameView.getResources().getString(R.string.groupon_order_set_meal_name, orderGoodsName));
            TextViewBindingAdapter.setText(this.priceView, this.priceView.getResources().getString(R.string.groupon_goods_unit_price, orderGoodsPrice));
            // The same count fills both the use-number line, visible for completed orders, and the
            // buy-number line, visible otherwise, so only one of the two shows at a time.
            TextViewBindingAdapter.setText(this.useNumberView, this.useNumberView.getResources().getString(R.string.groupon_order_use_number, Integer.valueOf(orderCount)));
            this.useNumberView.setVisibility(visibleWhenComplete);
            this.buyNumberRow.setVisibility(goneWhenComplete);
            TextViewBindingAdapter.setText(this.buyNumberView, this.buyNumberView.getResources().getString(R.string.groupon_order_buy_number, Integer.valueOf(orderCount)));
            this.addUserRow.setVisibility(goneWhenComplete);
            TextViewBindingAdapter.setText(this.addUserNameView, this.addUserNameView.getResources().getString(R.string.order_adduser_name_format, orderAddUserUserName));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Only the container gets the listener; passing null removes any listener set before.
            this.linearContainer.setOnClickListener(click);
        }
    }

    @NonNull
    public static ItemGrouponOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrouponOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_groupon_order_list and hands back the binding created for
        // it.
        return (ItemGrouponOrderListBinding)DataBindingUtil.<ItemGrouponOrderListBinding>inflate(inflater, R.layout.item_groupon_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGrouponOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrouponOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root stays detached, then attaches this binding through
        // bind.
        return bind(inflater.inflate(R.layout.item_groupon_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGrouponOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrouponOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag is rejected with a RuntimeException that shows
        // the tag it found.
        if (!"layout/item_groupon_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrouponOrderListBinding(bindingComponent, view);
    }
}
