/*
 * Renders each takeout order as a list row and turns its buttons into server actions on that
 * order. onBindViewHolder wires a click handler whose button id picks a confirmation dialog, and
 * the dialog's OK button calls receive, print, cancel, startMake or resend for the bound order.
 * The network actions go through static TakeoutOrderModel calls with a ProgressSubscriber, show a
 * success or error toast, and post EventBus events so other screens can refresh. Receive and
 * cancel also remove the order from this binder's adapter list, and a successful receive goes
 * straight on to print. The context is cast to Activity for navigation and printing, so it must be
 * an Activity.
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
import com.base.library.model.Constant.CancelableProgressDialog;
import com.base.library.model.Constant.HasProgressDialog;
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
import com.drareza.seller.databinding.ItemTakeoutOrderListBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.event.TakeoutOrderStatusEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.ui.activity.order.takeout.OrderDetailActivity;
import com.drareza.seller.ui.view.order.CancelOrderDialogView;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.PrinterHelper;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖订单
 */

public class TakeOutOrderListViewBinder extends ItemViewBinder<TakeoutOrderModel, BaseViewHolder<ItemTakeoutOrderListBinding>> {

    /**
     * Used for dialogs, toasts, string lookups and navigation, and cast to Activity in two places.
     */
    private Context mContext;

    /**
     * Overwritten on every bind, so it only references the most recent row's dish adapter; each
     * row keeps its own instance in its RecyclerView.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Passed through to the application's print call and to the pattern dialog; only the
     * two-argument constructor sets it.
     */
    private PrinterHelper mHelper;

    /**
     * Shown by print when no printer pattern has been saved yet.
     */
    private PrinterPatternDialogView mPrinterPatternDialogView;

    /**
     * Recreated each time a non-waiting order's cancel button is pressed.
     */
    private CancelOrderDialogView mCancelOrderDialogView;

    /**
     * Each of these dialog fields is replaced by a freshly built dialog on every matching click;
     * the field only holds the last one shown.
     */
    private CustomDialog mCancelDialog;

    private CustomDialog mReceiveDialog;

    private CustomDialog mPrintDialog;

    private CustomDialog mStartMakeDialog;

    private CustomDialog mResendDialog;

    /**
     * Last value read from the "xPrinterPattern" preference in print; an empty string means no
     * pattern has been chosen.
     */
    private String printType;

    /**
     * Rebuilt on every print call to pair the order with the takeout order type.
     */
    private OrderWrapper<TakeoutOrderModel> mWrapper;

    /**
     * Stores the printer helper and builds the pattern dialog once, for reuse by every print call.
     */
    public TakeOutOrderListViewBinder(Context context, PrinterHelper helper) {
        mContext = context;
        mHelper = helper;
        mPrinterPatternDialogView = new PrinterPatternDialogView(mContext);
    }

    /**
     * Stores only the context; the printer helper and pattern dialog stay unset.
     */
    public TakeOutOrderListViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder<ItemTakeoutOrderListBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the row without attaching it to the parent, because the RecyclerView attaches
        // rows itself.
        ItemTakeoutOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_takeout_order_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemTakeoutOrderListBinding> holder, @NonNull TakeoutOrderModel item) {
        // A new listener is set on every bind so the lambdas capture the row's current order
        // rather than one from a recycled row.
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.btn_receive:
                    mReceiveDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                receive(item);
                                dialog.dismiss();
                            }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                    mReceiveDialog.show();
                    break;
                case R.id.btn_print:
                    mPrintDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_print_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                print(item);
                                dialog.dismiss();
                            }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                    mPrintDialog.show();
                    break;
                case R.id.btn_cancel:
                    // An order still waiting to be received gets a simple confirmation followed by
                    // cancel; any other status opens CancelOrderDialogView, which is handed the
                    // order.
                    if (item.status == Constant.OrderStatus.S_WAITRECEIVE) {
                        mCancelDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                    cancel(item);
                                    dialog.dismiss();
                                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                        mCancelDialog.show();
                    } else {
                        mCancelOrderDialogView = new CancelOrderDialogView(mContext);
                        mCancelOrderDialogView.show(item);
                    }
                    break;
                case R.id.linear_container:
                    // Requires mContext to be an Activity, otherwise the cast throws
                    // ClassCastException.
                    OrderDetailActivity.start((Activity) mContext, item);
                    break;
                case R.id.btn_start_make:
                    mStartMakeDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_start_make_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                startMake(item);
                                dialog.dismiss();
                            }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                    mStartMakeDialog.show();
                    break;
                case R.id.btn_resend_order:
                    mResendDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_resend_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                resend(item);
                                dialog.dismiss();
                            }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                    mResendDialog.show();
                    break;
            }
        });
        holder.getBinding().setLongClick(v -> {
            // Long-pressing the row copies the phone number from the order's goer and returns true
            // so no click follows.
            CommonMethods.copy(mContext, item.goer.getPhone());
            return true;
        });
        holder.getBinding().setOrder(item);
        // Shows at most the first three dishes; for example, five dishes give subList(0, 3), which
        // is items 0 to 2. subList is a view of the order's own list, not a copy.
        mMultiTypeAdapter = new MultiTypeAdapter(item.dishes.size() > 3 ? item.dishes.subList(0, 3) : item.dishes);
        mMultiTypeAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        holder.getBinding().recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        holder.getBinding().recyclerDishes.setAdapter(mMultiTypeAdapter);
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // shows the previous order's data.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Asks the server to start making the order. The progress dialog uses the
     * DISCANCEL_PROGRESS_DIALOG flag. A non-OK code shows the server's message, and only an OK
     * code posts TakeoutOrderStatusEvent.
     */
    private void startMake(TakeoutOrderModel orderModel) {
        TakeoutOrderModel.makeDishesTakeout(orderModel.shopId, orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.makeDishes_success));
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Same flow as startMake, but it calls sendTakeout. The row stays in the list, and only the
     * status event is posted.
     */
    private void resend(TakeoutOrderModel orderModel) {
        TakeoutOrderModel.sendTakeout(orderModel.shopId, orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.resend_success));
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * On an OK code, removes the order from the adapter's item list and redraws the whole list,
     * then posts the takeout count, takeout status and overall order count events. Removal relies
     * on the list's remove, which matches the order by equals.
     */
    private void cancel(TakeoutOrderModel orderModel) {
        TakeoutOrderModel.cancelTakeout(orderModel.shopId, orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    getAdapter().getItems().remove(orderModel);
                    getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new TakeoutOrderCountEvent());
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * With a saved printer pattern, the order wrapper is serialized to JSON with APIService's Gson
     * and sent to the application's print method; with none, the pattern dialog is shown for the
     * same wrapper.
     */
    private void print(TakeoutOrderModel orderModel) {
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;
        mWrapper.type = Constant.OrderType.T_TAKEOUT;
        if (!TextUtils.isEmpty(printType)) {
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        } else {
            mPrinterPatternDialogView.show(mWrapper, mHelper);
        }
    }

    /**
     * On an OK code, prints the order right away, removes it from the list and posts the takeout
     * count and status events. It does not post OrderCountEvent, unlike cancel.
     */
    private void receive(TakeoutOrderModel orderModel) {
        TakeoutOrderModel.receiveTakeout(orderModel.shopId, orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    print(orderModel);
                    getAdapter().getItems().remove(orderModel);
                    getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new TakeoutOrderCountEvent());
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }
}
