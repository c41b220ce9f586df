/*
 * Shows a pickup order and drives its actions. The order arrives as a serializable extra under
 * "orderModel". initView binds it, fills the orderer's phone line and the dish list, then getData
 * reloads it from the server by id and shopId. The cancel, receive, print, start-make and complete
 * buttons each open a confirm dialog. Every action except print posts one server call through a
 * ProgressSubscriber. On STATUS_OK it shows a toast, posts EventBus events so other screens can
 * refresh their counts and status, and calls getData. Receiving also prints. Print uses the saved
 * printer pattern or asks for one. A long press copies the orderer's phone number.
 */
package com.drareza.seller.ui.activity.order.pickup;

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
import com.drareza.seller.databinding.ActivityPickupOrderDetailBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.PickupOrderCountEvent;
import com.drareza.seller.event.PickupOrderStatusEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * The activity is its own long-click listener; initView passes it to the binding through
 * setLongClick.
 */
public class OrderDetailActivity extends BaseFragmentActivity implements View.OnLongClickListener {

    private Context mContext = this;
    private ActivityPickupOrderDetailBinding mOrderDetailBinding;
    private PickupOrderModel mOrderModel;
    private MultiTypeAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with, so refreshes must clear and
     * refill it in place, not assign a new list.
     */
    private List<DishModel> mDishes;
    private PrinterHelper mHelper;

    private CustomDialog mCompleteDialog;
    private CustomDialog mCancelDialog;
    private CustomDialog mReceiveDialog;
    private CustomDialog mPrintDialog;
    private CustomDialog mStartMakeDialog;
    /**
     * Reread from preferences on every print, so a pattern saved through the pattern dialog is
     * picked up next time.
     */
    private String printType;

    /**
     * Rebuilt on each print; it pairs the order with its pickup type before it is serialized.
     */
    private OrderWrapper<PickupOrderModel> mWrapper;
    /**
     * Shared builder, used only by the phone-call dialog; the other dialogs each build a fresh
     * CustomDialog.Builder.
     */
    private CustomDialog.Builder mBuilder;
    private PrinterPatternDialogView mPatternDialogView;


    /**
     * Both starters put the order under "orderModel", the key onCreate reads.
     */
    public static void start(Activity context, PickupOrderModel mOrderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", mOrderModel);
        intent.setClass(context, OrderDetailActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
    /**
     * Accepts any Context and sets FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
     * is started from a context that is not an Activity.
     */
    public static void startv2(Context context, PickupOrderModel mOrderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", mOrderModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_pickup_order_detail);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderDetailBinding.statusBar, mOrderDetailBinding.navigationBar);
        mOrderModel = (PickupOrderModel) getIntent().getSerializableExtra("orderModel");
        initView();
    }

    /**
     * The order of steps matters: the adapter and mDishes must exist before getData runs, because
     * a successful reply clears mDishes and notifies mAdapter.
     */
    private void initView() {
        mOrderDetailBinding.setOrder(mOrderModel);
        bindView();
        mBuilder = new CustomDialog.Builder(mContext);
        mOrderDetailBinding.setLongClick(this);
        mPatternDialogView = new PrinterPatternDialogView(mContext);
        mHelper = PrinterHelper.getInstance();
        mDishes = new ArrayList<>();
        // An order with null dishes starts with an empty list rather than failing.
        if (mOrderModel.dishes != null) {
            mDishes.addAll(mOrderModel.dishes);
        }
        mAdapter = new MultiTypeAdapter(mDishes);
        mAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        mOrderDetailBinding.recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderDetailBinding.recyclerDishes.setAdapter(mAdapter);
        getData();
    }

    private void bindView() {
        // With no addUser the format is filled with an empty string, so the line shows the label
        // with no number.
        mOrderDetailBinding.userPhone.setText(getString(R.string.order_adduser_phone_format, mOrderModel.getAddUser() == null ? "" : mOrderModel.getAddUser().getPhone()));
    }

    private void getData() {
        PickupOrderModel.pickupOrderDetails(mOrderModel.id, mOrderModel.shopId,
                new Subscriber<HttpResult<PickupOrderModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("mOrderModel" + e.toString());
                    }

                    @Override
                    public void onNext(HttpResult<PickupOrderModel> orderModelHttpResult) {
                        if (orderModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            // Replacing mOrderModel means later button taps use the refreshed
                            // order, including its id and shopId.
                            mOrderModel = orderModelHttpResult.getData();
                            mOrderDetailBinding.setOrder(mOrderModel);
                            bindView();
                            // When the reply has null dishes, the old list is kept, but the
                            // adapter is still notified.
                            if (mOrderModel.dishes != null) {
                                mDishes.clear();
                                mDishes.addAll(mOrderModel.dishes);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            T.showError(mContext, orderModelHttpResult.getMsg());
                        }
                    }

                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_adduser_phone:
                // mBuilder is shared, so every tap sets the message and both buttons again before
                // create(). Without an addUser there is no phone to call, so nothing is shown.
                if (mOrderModel.addUser == null) {
                    break;
                }
                mBuilder.setMessage(getString(R.string.call_adduser_phone_hint, mOrderModel.addUser.getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            // mContext is this activity, so the cast holds.
                            CommonMethods.callPhoneV2((Activity) mContext, mOrderModel.addUser.getPhone());
                            dialog.dismiss();
                        }).setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss()).create().show();
                break;
            case R.id.btn_cancel:
                // Each tap builds and shows a new dialog, and the field is overwritten. The action
                // runs before the dialog is dismissed.
                mCancelDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            cancel(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mCancelDialog.show();
                break;
            case R.id.btn_receive:
                mReceiveDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            receive(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mReceiveDialog.show();
                break;
            case R.id.btn_print:
                mPrintDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_print_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            print(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mPrintDialog.show();
                break;
            case R.id.btn_complete_order:
                mCompleteDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.pick_order_complete_make_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            completeDishes(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mCompleteDialog.show();
                break;
            case R.id.btn_start_make:
                mStartMakeDialog = new CustomDialog.Builder(mContext)
                        .setMessage(mContext.getString(R.string.takeout_order_start_make_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            makeDishesPickup(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss()).create();
                mStartMakeDialog.show();
                break;
        }
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.order_detail);
    }

    /**
     * Tells the server to start making the order. On success it posts the pickup count and status
     * events, but not OrderCountEvent, then reloads. The ProgressSubscriber is given the
     * has-progress-dialog and no-cancel flags.
     */
    private void makeDishesPickup(PickupOrderModel orderModel) {
        PickupOrderModel.makeDishesPickUp(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showSuccess(mContext, mContext.getString(R.string.makeDishes_success));
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            getData();
                        } else {
                            T.showError(mContext, httpResult.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                        Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Tells the server the dishes are done. On success it posts all three events, including
     * OrderCountEvent, then reloads the order.
     */
    private void completeDishes(PickupOrderModel orderModel) {
        PickupOrderModel.completeDishes(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showSuccess(mContext, getString(R.string.confirm_order_success));
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            EventBus.getDefault().post(new OrderCountEvent());
                            getData();
                        } else {
                            T.showError(mContext, httpResult.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                        Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Cancels the pickup order. Like completeDishes, it posts the pickup count, pickup status and
     * OrderCountEvent events before reloading.
     */
    private void cancel(PickupOrderModel orderModel) {
        PickupOrderModel.cancelPickup(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            EventBus.getDefault().post(new OrderCountEvent());
                            getData();
                        } else {
                            T.showError(mContext, httpResult.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                        Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Builds an OrderWrapper of type T_PICKUP and sends it as JSON, made with APIService's Gson,
     * to SellerApplication.print. If no pattern is saved, the wrapper goes to the pattern dialog
     * instead.
     */
    private void print(PickupOrderModel orderModel) {
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;
        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_PICKUP;
        // Without a saved printer pattern, let the user pick one first
        if (!TextUtils.isEmpty(printType)) {
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity)mContext);
        } else {
            mPatternDialogView.show(mWrapper, mHelper);
        }
    }

    /**
     * Accepts the order. On success it prints, then posts the pickup count and status events and
     * reloads.
     */
    private void receive(PickupOrderModel orderModel) {
        PickupOrderModel.receivePickup(orderModel.shopId, orderModel.id,
                new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                            // Prints the orderModel captured when the dialog was confirmed, before
                            // getData refreshes it, so the printout uses the data as it was before
                            // receiving.
                            print(orderModel);
                            EventBus.getDefault().post(new PickupOrderCountEvent());
                            EventBus.getDefault().post(new PickupOrderStatusEvent());
                            getData();
                        } else {
                            T.showError(mContext, httpResult.getMsg());
                        }
                    }
                }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                        Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press. Nothing is copied when the order has no addUser.
        if (mOrderModel.addUser != null) {
            CommonMethods.copy(mContext, mOrderModel.addUser.getPhone());
        }
        return true;
    }
}
