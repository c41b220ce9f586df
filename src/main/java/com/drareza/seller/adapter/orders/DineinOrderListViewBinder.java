/*
 * Renders one dine-in order row in a MultiType list and turns its buttons into server actions.
 * Each bound row gets a click handler that either opens the order detail screen or shows a
 * confirmation dialog, and confirming runs cancel, receive, print or completeDishes for that row's
 * order. The three server calls follow one pattern: on an OK status code they remove the order
 * from the parent adapter's item list, refresh the whole list and post count and status events on
 * the default EventBus; on any other code they show the server's message. Printing sends the order
 * at once if a printer pattern is saved, or opens a dialog to pick one, and receive prints right
 * after a successful call.
 */
package com.drareza.seller.adapter.orders;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemDineinOrderListBinding;
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.event.DineinOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.ui.activity.order.dinein.OrderDetailActivity;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.PrinterHelper;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class DineinOrderListViewBinder extends ItemViewBinder<DishOrderModel, BaseViewHolder<ItemDineinOrderListBinding>> {

    /**
     * Used for dialogs, toasts and string lookup, and also cast to Activity to start the detail
     * screen and to print, so those paths throw ClassCastException unless an Activity is passed
     * in.
     */
    private Context mContext;
    /**
     * Each dialog field holds the latest dialog of its kind and is rebuilt on every click of the
     * matching button.
     */
    private CustomDialog mCancelDialog;
    private CustomDialog mReceiveDialog;
    private CustomDialog mPrintDialog;
    private CustomDialog mCompleteDialog;
    /**
     * Reassigned on every bind, so it only refers to the row bound last; each row's RecyclerView
     * keeps the adapter it was given.
     */
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Printer connection handed to SellerApplication.print and to the pattern dialog; stays null
     * when the one-argument constructor is used.
     */
    private PrinterHelper mHelper;
    private PrinterPatternDialogView mPrinterPatternDialogView;
    /**
     * Pattern read from preferences under "xPrinterPattern" on each print; an empty string means
     * no pattern has been chosen.
     */
    private String printType;
    /**
     * Rebuilt by each print call to wrap the order together with its order type.
     */
    private OrderWrapper<DishOrderModel> mWrapper;

    public DineinOrderListViewBinder(Context context, PrinterHelper helper) {
        mContext = context;
        mHelper = helper;
        // The pattern dialog is created only here, and print falls back to it when no pattern is
        // saved.
        mPrinterPatternDialogView = new PrinterPatternDialogView(mContext);
    }

    /**
     * Sets only the context, leaving the printer helper and the pattern dialog unset, and print
     * relies on both.
     */
    public DineinOrderListViewBinder(Context context) {
        mContext = context;
    }

    @Override
    @NonNull
    protected BaseViewHolder<ItemDineinOrderListBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemDineinOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dinein_order_list, parent, false);
        BaseViewHolder<ItemDineinOrderListBinding> viewHolder = new BaseViewHolder<>(binding);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemDineinOrderListBinding> holder, @NonNull DishOrderModel item) {

        // One listener per bind captures this row's item, and the layout routes every clickable
        // view through it, so the view id picks the action.
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.linear_container:
                    OrderDetailActivity.start((Activity) mContext, item);
                    break;
                case R.id.btn_complete_order:
                    // Confirmation pattern shared by all four buttons: OK runs the action and then
                    // dismisses, while Cancel only dismisses.
                    mCompleteDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.booking_order_complete_hint)).setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        completeDishes(item);
                        dialog.dismiss();
                    }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                    mCompleteDialog.show();
                    break;
                case R.id.btn_receive:
                    mReceiveDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_receive_hint)).setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        receive(item);
                        dialog.dismiss();
                    }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                    mReceiveDialog.show();
                    break;
                case R.id.btn_print:
                    mPrintDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_print_hint)).setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        print(item);
                        dialog.dismiss();
                    }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                    mPrintDialog.show();
                    break;
                case R.id.btn_cancel:
                    mCancelDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_cancel_hint)).setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        cancel(item);
                        dialog.dismiss();
                    }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                    mCancelDialog.show();
                    break;
            }
        });
        holder.getBinding().setOrder(item);
        // Previews at most three dishes: with 5 dishes subList(0, 3) shows dishes 0 to 2, and with
        // 2 dishes the full list is shown; subList is a view backed by item.dishes.
        mMultiTypeAdapter = new MultiTypeAdapter(item.dishes.size() > 3 ? item.dishes.subList(0, 3) : item.dishes);
        mMultiTypeAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        // A new layout manager and adapter are set on each bind because the row view may be
        // recycled from another order.
        holder.getBinding().recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        holder.getBinding().recyclerDishes.setAdapter(mMultiTypeAdapter);
        // Applies the bound values now instead of on the next frame, so the row measures with this
        // order's data before layout.
        holder.getBinding().executePendingBindings();
    }

    private void cancel(DishOrderModel orderModel) {
        // The progress dialog is shown and cannot be dismissed by the user while the request runs.
        DishOrderModel.cancelDinein(orderModel.id, new ProgressSubscriber(new SubscriberOnNextListenerAdapter<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    // Removes the order by equality from the shared item list, then refreshes the
                    // entire list rather than a single position.
                    DineinOrderListViewBinder.this.getAdapter().getItems().remove(orderModel);
                    DineinOrderListViewBinder.this.getAdapter().notifyDataSetChanged();
                    // Posts three events so that other screens can refresh their counts and status
                    // for the dine-in and overall order lists.
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void print(DishOrderModel orderModel) {
        // Read on every call, so a pattern saved later through the dialog is picked up by the next
        // print.
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;
        // The type tells the printing code that this is an eat-in order.
        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_EATIN;
        if (!TextUtils.isEmpty(printType)) {
            // The wrapper is serialized to JSON with the shared Gson instance and printed
            // directly, with no dialog.
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        } else {
            // With no saved pattern, the dialog receives the wrapper and the helper so the user
            // can pick a pattern and print.
            mPrinterPatternDialogView.show(mWrapper, mHelper);
        }
    }

    private void receive(DishOrderModel orderModel) {
        // Same flow as cancel, but on success it prints the order first and posts no
        // OrderCountEvent.
        DishOrderModel.receiveDinein(orderModel.id, new ProgressSubscriber(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    // Printing runs before the row is removed and uses the same pattern check as
                    // the print button.
                    print(orderModel);
                    DineinOrderListViewBinder.this.getAdapter().getItems().remove(orderModel);
                    DineinOrderListViewBinder.this.getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void completeDishes(DishOrderModel orderModel) {
        // Same flow as cancel, with its own endpoint and success message; it posts the same three
        // events.
        DishOrderModel.completeDinein(orderModel.id, new ProgressSubscriber(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.finsh_order_success));
                    DineinOrderListViewBinder.this.getAdapter().getItems().remove(orderModel);
                    DineinOrderListViewBinder.this.getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }
}
