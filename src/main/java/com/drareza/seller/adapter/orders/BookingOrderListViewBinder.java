/*
 * Binds each booking order to a card whose buttons cancel, accept, print or finish the order, and
 * whose body opens the order detail screen. Each action first asks for confirmation in a
 * CustomDialog. The server actions then run through ProgressSubscriber with a non-cancelable
 * progress dialog. On success the order is removed from the adapter's own item list, the list is
 * redrawn, and count and status events are posted on the default EventBus. Accepting an order also
 * prints it, either with the saved printer pattern or, when none is saved, through a dialog that
 * picks one.
 */
package com.drareza.seller.adapter.orders;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemBookingOrderListBinding;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.event.BookingOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.ui.activity.order.booking.OrderDetailActivity;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.PrinterHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class BookingOrderListViewBinder extends ItemViewBinder<BookingOrderModel, BaseViewHolder<ItemBookingOrderListBinding>> {

    private Context mContext;

    /**
     * Each of the four dialog fields holds only the dialog built by the most recent tap; every tap
     * builds a new one.
     */
    private com.base.library.ui.view.CustomDialog mCompleteDialog;

    private com.base.library.ui.view.CustomDialog mReceiveDialog;

    private com.base.library.ui.view.CustomDialog mCancelDialog;

    private com.base.library.ui.view.CustomDialog mPrintDialog;

    /**
     * Created only by the two-argument constructor; print shows it when no printer pattern is
     * saved.
     */
    private PrinterPatternDialogView mPrinterPatternDialogView;

    /**
     * Rebuilt on every bind that has dishes, so it refers only to the dish adapter of the last
     * bound row.
     */
    private MultiTypeAdapter mMultiTypeAdapter;

    /**
     * Overwritten by every print call and read only within that call, as is mWrapper.
     */
    private String printType;

    private OrderWrapper<BookingOrderModel> mWrapper;

    /**
     * Passed through to the application print call and to the pattern dialog.
     */
    private PrinterHelper mHelper;

    public BookingOrderListViewBinder(Context context, PrinterHelper helper) {
        mContext = context;
        mHelper = helper;
        mPrinterPatternDialogView = new PrinterPatternDialogView(mContext);
    }

    /**
     * Leaves mHelper and mPrinterPatternDialogView unset, so printing, and accepting (which
     * prints), rely on the other constructor.
     */
    public BookingOrderListViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBookingOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_booking_order_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemBookingOrderListBinding> holder, @NonNull BookingOrderModel item) {

        // One handler serves every clickable view in the layout and branches on the view id; ids
        // not listed do nothing.
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    // Cancel, accept, print and complete each build a fresh confirm dialog. Only
                    // the OK button runs the action, and both buttons dismiss the dialog.
                    mCancelDialog = new com.base.library.ui.view.CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                cancel(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    mCancelDialog.show();
                    break;
                case R.id.btn_receive:
                    mReceiveDialog = new com.base.library.ui.view.CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                receive(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    mReceiveDialog.show();
                    break;
                case R.id.btn_print:
                    mPrintDialog = new com.base.library.ui.view.CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.takeout_order_print_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                print(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    mPrintDialog.show();
                    break;
                case R.id.btn_complete_order:
                    mCompleteDialog = new com.base.library.ui.view.CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.booking_order_complete_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                completeDishes(item);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    mCompleteDialog.show();
                    break;
                case R.id.linear_container:
                    // Casts the context, so this binder must be built with an Activity.
                    OrderDetailActivity.start((Activity) mContext, item);
                    break;
            }
        });
        holder.getBinding().setOrder(item);
        // A null or empty dish list hides the nested list, so a recycled row does not keep showing
        // the previous order's dishes.
        if (item.dishes == null || item.dishes.size() == 0) {
            holder.getBinding().recyclerDishes.setVisibility(View.GONE);
        } else {
            holder.getBinding().recyclerDishes.setVisibility(View.VISIBLE);
            // Shows at most three dishes. With five, subList(0,3) keeps indices 0 to 2; with two,
            // the whole list is used. subList is a view over item.dishes, not a copy.
            List<DishModel> list = item.dishes.size()>3? item.dishes.subList(0,3):item.dishes;
            mMultiTypeAdapter = new MultiTypeAdapter(list);
            mMultiTypeAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
            // A new layout manager and adapter are set on each bind because the nested list is
            // reused across orders.
            holder.getBinding().recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
            holder.getBinding().recyclerDishes.setAdapter(mMultiTypeAdapter);
        }
        holder.getBinding().executePendingBindings();
    }

    /**
     * Removes the order only after the server returns STATUS_OK; any other code shows the server
     * message and leaves the list unchanged.
     */
    private void cancel(BookingOrderModel orderModel) {
        BookingOrderModel.cancelBooking(orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    // Changes the adapter's item list directly, so that list must support remove;
                    // notifyDataSetChanged then redraws every row.
                    getAdapter().getItems().remove(orderModel);
                    getAdapter().notifyDataSetChanged();
                    // Cancel posts the booking count, booking status and general order count
                    // events.
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void print(BookingOrderModel orderModel) {
        // An empty saved value means no printer pattern has been chosen yet.
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;
        // Tags the wrapper with the booking order type before it is serialised or handed to the
        // dialog.
        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_BOOK;
        if (!TextUtils.isEmpty(printType)) {
            // With a saved pattern, the wrapper is serialised to JSON with Gson and sent to the
            // application-wide print call; otherwise the pattern dialog receives the wrapper and
            // the helper.
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper,(Activity) mContext);
        } else {
            mPrinterPatternDialogView.show(mWrapper, mHelper);
        }
    }

    private void receive(BookingOrderModel orderModel) {
        BookingOrderModel.receiveBooking(orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    // Printing runs before the order is removed from the list and uses the same
                    // order object.
                    print(orderModel);
                    getAdapter().getItems().remove(orderModel);
                    getAdapter().notifyDataSetChanged();
                    // Unlike cancel and complete, accepting posts no OrderCountEvent.
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Same flow as cancel, but calls completeBooking and shows the finish message on success.
     */
    private void completeDishes(BookingOrderModel orderModel) {
        BookingOrderModel.completeBooking(orderModel.id, new ProgressSubscriber<HttpResult>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.finsh_order_success));
                    getAdapter().getItems().remove(orderModel);
                    getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }
}
