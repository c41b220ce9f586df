/*
 * Shows one booking order in detail and lets the seller call or copy phone numbers, accept,
 * cancel, complete or print it. The order passed in the launch intent is rendered at once, then
 * getData fetches a fresh copy by id and rebinds the header and the dish list behind the recycler
 * adapter. Each action button opens a confirmation dialog whose positive button runs the matching
 * server call. On success the activity posts count and status events on the default EventBus and
 * fetches the order again. Printing goes straight to the application printer when a print pattern
 * is saved in preferences, and through the pattern dialog when none is.
 */
package com.drareza.seller.ui.activity.order.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.library.model.Constant;
import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.orders.OrderDishesV2ViewBinder;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityBookingOrderDetailBinding;
import com.drareza.seller.event.BookingOrderCountEvent;
import com.drareza.seller.event.BookingOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OrderDetailActivity extends BaseFragmentActivity implements View.OnLongClickListener {
    private MultiTypeAdapter mAdapter;

    private ActivityBookingOrderDetailBinding mOrderDetailBinding;
    private BookingOrderModel mOrderModel;
    private PrinterPatternDialogView mPatternDialogView;
    private PrinterHelper mHelper;
    /**
     * The adapter is built over this exact list instance, so refreshes clear and refill it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<DishModel> mDishes;

    /**
     * One builder is shared by both phone-call dialogs, and each use sets the message and both
     * buttons again before create, so earlier settings do not carry over.
     */
    private CustomDialog.Builder mBuilder;
    private CustomDialog mCompleteDialog;

    private Context mContext = this;
    private OrderWrapper<BookingOrderModel> mWrapper;
    private String printType;
    private CustomDialog mPrintDialog;
    private CustomDialog mReceiveDialog;
    private CustomDialog mStartMakeDialog;
    private CustomDialog mCancelDialog;

    /**
     * The order travels as a serializable extra under "orderModel"; onCreate reads it back with
     * the same key, so the two must stay in step.
     */
    public static void start(Activity activity, BookingOrderModel orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        intent.setClass(activity, OrderDetailActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Accepts any Context, not only an Activity, so FLAG_ACTIVITY_NEW_TASK is set because starting
     * an activity from a non-activity context needs a task.
     */
    public static void startv2(Context context, BookingOrderModel orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_order_detail);

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderDetailBinding.statusBar, mOrderDetailBinding.navigationBar);

        // The extra must be present: initView reads fields of this model straight away, starting
        // with bindView's call to getAddUser.
        mOrderModel = (BookingOrderModel) getIntent().getSerializableExtra("orderModel");
        initView();
    }

    /**
     * The steps run in order: the intent copy is bound first so the screen fills before any
     * network reply, and the list and adapter are created before getData, whose callback refills
     * mDishes and notifies mAdapter.
     */
    private void initView() {
        mOrderDetailBinding.setOrder(mOrderModel);
        bindView();
        mBuilder = new CustomDialog.Builder(mContext);
        mOrderDetailBinding.setLongClick(this);

        mPatternDialogView = new PrinterPatternDialogView(mContext);
        mHelper = PrinterHelper.getInstance();

        // Dishes are copied into a separate list rather than handing over the model's own list;
        // when the model has no dishes the adapter starts empty.
        mDishes = new ArrayList<>();
        if (mOrderModel.dishes != null) {
            mDishes.addAll(mOrderModel.dishes);
        }
        mAdapter = new MultiTypeAdapter(mDishes);
        mAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        mOrderDetailBinding.recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderDetailBinding.recyclerDishes.setAdapter(mAdapter);

        getData();

    }

    /**
     * Shows the add user's phone through a format string and falls back to an empty string when
     * there is no add user. It runs again after each refresh because it reads whatever mOrderModel
     * currently holds.
     */
    private void bindView() {
        mOrderDetailBinding.userPhone.setText(
                getString(R.string.order_adduser_phone_format, mOrderModel.getAddUser() == null ? "" : mOrderModel.getAddUser().getPhone())
        );
    }

    /**
     * Replaces mOrderModel with the server copy fetched by id. Errors are only logged, so the
     * screen keeps its last data, and a non-OK code shows the server message instead.
     */
    private void getData() {
        addSubscribe(BookingOrderModel.bookingOrderDetails(mOrderModel.id, new Subscriber<HttpResult<BookingOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("mOrderModel" + e.toString());
            }

            @Override
            public void onNext(HttpResult<BookingOrderModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderModel = result.getData();
                    mOrderDetailBinding.setOrder(mOrderModel);
                    bindView();
                    // When the fresh order has null dishes the previous rows are kept, yet the
                    // adapter is still notified.
                    if (mOrderModel.dishes != null) {
                        mDishes.clear();
                        mDishes.addAll(mOrderModel.dishes);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }));
    }

    /**
     * Dispatches taps by view id. Each action case builds a new dialog, stores it in its field and
     * shows it; the server call only happens from the dialog's positive button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_adduser_phone: //拨打电话
                // Without an add user there is no number to call, so the tap is ignored.
                if (mOrderModel.addUser == null) {
                    break;
                }
                mBuilder.setMessage(getString(R.string.call_adduser_phone_hint,
                        mOrderModel.addUser.getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2(((Activity) mContext), mOrderModel.addUser.getPhone());
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), ((dialog, which) -> {
                            dialog.dismiss();
                        }))
                        .create().show();
                break;
            case R.id.image_booking_phone: //拨打预约人电话
                // The booking phone is formatted and dialled as it stands, with no empty check.
                mBuilder.setMessage(getString(R.string.call_booking_user_phone_hint, mOrderModel.bookingPhone)).setPositiveButton
                        (getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2(((Activity) mContext), mOrderModel.bookingPhone);
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), ((dialog, which) -> {
                            dialog.dismiss();
                        }))
                        .create().show();
                break;
            // Cancelling passes mOrderModel as it is when OK is pressed, so it uses the latest
            // refreshed copy.
            case R.id.btn_cancel:
                mCancelDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            cancel(mOrderModel);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                mCancelDialog.show();

                break;
            case R.id.btn_receive:
                mReceiveDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            receive(mOrderModel);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                mReceiveDialog.show();
                break;
            case R.id.btn_print:
                mPrintDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_print_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            print(mOrderModel);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                mPrintDialog.show();
                break;
            case R.id.btn_complete_order: //完成订单
                mCompleteDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.booking_order_complete_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            completeDishes(mOrderModel);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                mCompleteDialog.show();

                break;
            default:
                break;
        }
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.order_detail);
    }

    /**
     * Marks the booking complete through a ProgressSubscriber that shows a progress dialog the
     * user cannot cancel. On an OK code it posts three events, one of them the
     * BookingOrderCountEvent that makes OrderListActivity reload its tab counts, and then
     * refetches this order.
     */
    private void completeDishes(BookingOrderModel orderModel) {
        BookingOrderModel.completeBooking(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, getString(R.string.finsh_order_success));
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Follows the same flow as completeDishes: a progress dialog that cannot be cancelled, three
     * events on success, then a refetch; any other code shows the server message.
     */
    private void cancel(BookingOrderModel orderModel) {
        BookingOrderModel.cancelBooking(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Wraps the order with the booking order type. With a saved "xPrinterPattern" value, the
     * wrapper is serialized to JSON with the APIService Gson and handed to the application print
     * routine. With an empty or missing value, the pattern dialog is shown with the wrapper and
     * helper instead.
     */
    private void print(BookingOrderModel orderModel) {
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<BookingOrderModel>();
        mWrapper.order = orderModel;
        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_BOOK;
        if (!TextUtils.isEmpty(printType)) {
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, ((Activity) mContext));
        } else {
            mPatternDialogView.show(mWrapper, mHelper);
        }
    }

    /**
     * Accepts the booking. On an OK code it prints at once and posts the booking count and status
     * events, but not OrderCountEvent as complete and cancel do, and then refetches.
     */
    private void receive(BookingOrderModel orderModel) {
        BookingOrderModel.receiveBooking(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    // Prints the orderModel captured when the dialog was confirmed, which is the
                    // copy from before acceptance, because the refetch below has not returned yet.
                    print(orderModel);
                    EventBus.getDefault().post(new BookingOrderCountEvent());
                    EventBus.getDefault().post(new BookingOrderStatusEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void vibrate() {
        // Vibrates for 200 milliseconds through the system vibrator service.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Long presses on the two phone texts copy the number to the clipboard. It returns true for
     * every view, so each long press is consumed even when nothing is copied.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.text_booking_phone: //预约人电话
                CommonMethods.copy(mContext, mOrderModel.bookingPhone);
                break;
            case R.id.text_adduser_phone: //点菜人电话
                CommonMethods.copy(mContext, mOrderModel.getAddUser().getPhone());
                break;
            default:
                break;
        }
        return true;
    }
}
