/*
 * Turns pickup orders into list rows whose buttons each open an OK/Cancel dialog and, on OK, run
 * one action on that order: cancel, accept, start making, complete or print. Each server action
 * goes through a ProgressSubscriber with a progress dialog that cannot be dismissed. On STATUS_OK
 * it shows a success toast and posts pickup count and status events on EventBus. Cancel, accept
 * and complete also remove the order from the owning adapter's item list, and accept prints the
 * order as well. Printing sends the order straight to the application printer when a printer
 * pattern is saved, and otherwise asks for a pattern first.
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
import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemPickupOrderListBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.event.PickupOrderStatusEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.ui.activity.order.pickup.OrderDetailActivity;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.PrinterHelper;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class PickupOrderListViewBinder extends ItemViewBinder<PickupOrderModel, BaseViewHolder<ItemPickupOrderListBinding>> {

    private Context mContext;
    /**
     * Each dialog field is replaced by a new dialog on every matching click, so it only refers to
     * the most recently opened one.
     */
    private CustomDialog mCancelDialog;
    private CustomDialog mReceiveDialog;
    private CustomDialog mPrintDialog;
    private CustomDialog mStartMakeDialog;
    private CustomDialog mCompleteDialog;
    /**
     * Rebuilt on every print call; holds the order plus its type so the printer can tell pickup
     * orders apart.
     */
    private OrderWrapper<PickupOrderModel> mWrapper;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private PrinterHelper mHelper;
    private MultiTypeAdapter mMultiTypeAdapter;
    private String printType;
    /**
     * Only created by the two-argument constructor; print falls back to it when no printer pattern
     * is saved.
     */
    private PrinterPatternDialogView mPrinterPatternDialogView;

    public PickupOrderListViewBinder(Context context, PrinterHelper helper) {
        mContext = context;
        mHelper = helper;
        mPrinterPatternDialogView = new PrinterPatternDialogView(mContext);
    }

    /**
     * Leaves mHelper and mPrinterPatternDialogView null.
     */
    public PickupOrderListViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemPickupOrderListBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ItemPickupOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pickup_order_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemPickupOrderListBinding> holder, @NonNull final PickupOrderModel item) {

        // A single listener serves all clickable views in the row and dispatches by view id; the
        // lambda captures the bound item, so the chosen action always targets the order shown in
        // this row.
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    mCancelDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                cancel(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mCancelDialog.show();
                    break;

                case R.id.btn_receive:
                    mReceiveDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                receive(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mReceiveDialog.show();
                    break;

                case R.id.btn_print:
                    mPrintDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_print_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                print(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mPrintDialog.show();
                    break;

                case R.id.btn_complete_order:
                    mCompleteDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.pick_order_complete_make_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                completeDishes(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mCompleteDialog.show();
                    break;

                case R.id.linear_container:
                    // Casts the context to Activity, so this binder must be built with an
                    // Activity.
                    OrderDetailActivity.start((Activity) mContext,item);
                    break;

                case R.id.btn_start_make:
                    mStartMakeDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_start_make_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                startMake(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mStartMakeDialog.show();
                    break;
            }

        });
        holder.getBinding().setOrder(item);

        //设置菜单子RecyclerView
        mMultiTypeAdapter = new MultiTypeAdapter(item.dishes.size() > 3 ? item.dishes.subList(0, 3) : item.dishes);
        mMultiTypeAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        holder.getBinding().recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        holder.getBinding().recyclerDishes.setAdapter(mMultiTypeAdapter);

        // Applies the data binding immediately, so a recycled row shows this order's data before
        // it is laid out, not one frame later.
        holder.getBinding().executePendingBindings();
    }

    // 开始制作
    private void startMake(PickupOrderModel orderModel) {
        // Unlike the other server actions, a successful start-make keeps the row in this list and
        // posts only the pickup count and status events.
        PickupOrderModel.makeDishesPickUp(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // Only STATUS_OK counts as success; any other code shows the server's
                        // message and leaves the list unchanged.
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            com.base.library.ui.view.T.showSuccess(mContext, mContext.getString(R.string.makeDishes_success));
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                        } else {
                            com.base.library.ui.view.T.showError(mContext, result.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG
                ));
    }


    // 取消订单
    private void cancel(final PickupOrderModel orderModel) {
        PickupOrderModel.cancelPickup(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            com.base.library.ui.view.T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                            // Removes the order by object match from the adapter's backing list,
                            // then redraws the whole list. Cancel also posts OrderCountEvent so
                            // the overall order counts can update.
                            getAdapter().getItems().remove(orderModel);
                            getAdapter().notifyDataSetChanged();
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            EventBus.getDefault().post(new OrderCountEvent());
                        } else {
                            com.base.library.ui.view.T.showError(mContext, result.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG
                ));
    }

    // 打印订单
    private void print(PickupOrderModel orderModel) {
        // An empty saved value means no printer pattern has been chosen yet, which sends printing
        // to the pattern dialog.
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;
        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_PICKUP;
        if (!TextUtils.isEmpty(printType)) {
            // The wrapper is serialized with the API's Gson instance, so the printer gets the
            // order as JSON tagged with T_PICKUP.
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        } else {
            mPrinterPatternDialogView.show(mWrapper, mHelper);
        }
    }


    // 接受自取订单
    private void receive(final PickupOrderModel orderModel) {
        PickupOrderModel.receivePickup(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            com.base.library.ui.view.T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                            // An accepted order is printed at once, by the same pattern check as
                            // the print button, before its row is removed. Unlike cancel and
                            // complete, accepting posts no OrderCountEvent.
                            print(orderModel);
                            getAdapter().getItems().remove(orderModel);
                            getAdapter().notifyDataSetChanged();
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                        } else {
                            com.base.library.ui.view.T.showError(mContext, result.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG
                ));
    }

    // 完成自取单
    private void completeDishes(final PickupOrderModel orderModel) {

        // On success this follows the cancel path: toast, row removal, then pickup count, pickup
        // status and overall order count events.
        PickupOrderModel.completeDishes(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            com.base.library.ui.view.T.showSuccess(mContext, mContext.getString(R.string.confirm_order_success));
                            getAdapter().getItems().remove(orderModel);
                            getAdapter().notifyDataSetChanged();
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            EventBus.getDefault().post(new OrderCountEvent());
                        } else {
                            com.base.library.ui.view.T.showError(mContext, result.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG
                ));
    }

}
