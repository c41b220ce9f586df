/*
 * Shows one dine-in order's details and lets the seller accept, cancel, complete or print it, and
 * call or copy the ordering user's phone. The order passed in the intent is drawn at once. getData
 * then fetches it again from the server, rebinds the header and refills the dish list in place.
 * Each action button opens a confirmation dialog whose OK sends a request. On success the activity
 * posts EventBus count and status events and refetches the order. Printing wraps the order with
 * the eat-in type, turns it into JSON, and either prints it directly when a printer pattern is
 * saved or asks for a pattern first.
 */
package com.drareza.seller.ui.activity.order.dinein;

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
import com.drareza.seller.databinding.ActivityDineinOrderDetailBinding;
import com.drareza.seller.event.DineinOrderCountEvent;
import com.drareza.seller.event.DineinOrderStatusEvent;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.ui.view.order.PrinterPatternDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Also acts as the long-click listener handed to the binding, so a long press copies the ordering
 * user's phone instead of dialing it.
 */
public class OrderDetailActivity extends BaseFragmentActivity implements View.OnLongClickListener {

    private ActivityDineinOrderDetailBinding mOrderDetailBinding;
    /**
     * Starts as the copy from the intent and is replaced by the server copy each time getData
     * succeeds; the action handlers read whichever copy is current when the OK button runs.
     */
    private DishOrderModel mOrderModel;
    private Context mContext = this;
    private CustomDialog mCompleteDialog;
    private CustomDialog mCancelDialog;
    private CustomDialog mReceiveDialog;
    private CustomDialog mStartMakeDialog;
    private CustomDialog mPrintDialog;
    /**
     * One builder shared by both phone dialogs; each use sets the message and both buttons again
     * before create, so settings from the earlier dialog are overwritten.
     */
    private CustomDialog.Builder mBuilder;
    /**
     * Read from preferences on every print, so a pattern chosen elsewhere takes effect without
     * reopening this screen.
     */
    private String printType;
    private PrinterHelper mHelper;
    private PrinterPatternDialogView mPatternDialogView;
    private OrderWrapper<DishOrderModel> mWrapper;
    /**
     * Backing list owned by mAdapter; getData clears and refills this same instance before
     * notifyDataSetChanged, because assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<DishModel> mDishes;
    private MultiTypeAdapter mAdapter;

    /**
     * Launches from an Activity, which already has a task, so no launch flags are needed.
     */
    public static void start(Activity activity, DishOrderModel orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        intent.setClass(activity, OrderDetailActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Launches from any Context, such as a service or application context; FLAG_ACTIVITY_NEW_TASK
     * is required there because a non-Activity context has no task to start into.
     */
    public static void startv2(Context context, DishOrderModel orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_dinein_order_detail);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderDetailBinding.statusBar, mOrderDetailBinding.navigationBar);

        // The "orderModel" extra is required; initView reads its id and dishes right away.
        mOrderModel = (DishOrderModel) getIntent().getSerializableExtra("orderModel");
        initView();
    }

    /**
     * Order matters: mDishes and mAdapter must exist before getData, since its callback clears and
     * refills mDishes and notifies mAdapter.
     */
    private void initView() {
        mOrderDetailBinding.setOrder(mOrderModel);
        bindView();

        mBuilder = new CustomDialog.Builder(mContext);
        mOrderDetailBinding.setLongClick(this);
        mPatternDialogView = new PrinterPatternDialogView(mContext);
        mHelper = PrinterHelper.getInstance();
        mDishes = new ArrayList<>();
        // A null dish list from the intent leaves the adapter empty until the server copy arrives.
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
        // Falls back to an empty phone inside the formatted string when the order has no add user,
        // so the label still renders.
        mOrderDetailBinding.userPhone.setText(getString(R.string.order_adduser_phone_format, mOrderModel.getAddUser() == null ? "" : mOrderModel.getAddUser().getPhone()));
    }

    /**
     * Subscribed through addSubscribe so the base activity can track the request. A transport
     * error is only logged and a non-OK code shows the server message; in both cases the screen
     * keeps the previous order. If the server copy has null dishes, the old rows stay but are
     * still redrawn.
     */
    private void getData() {

        addSubscribe(DishOrderModel.dineinOrderDetails(mOrderModel.id, new Subscriber<HttpResult<DishOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("mOrderModel" + e.toString());
            }

            @Override
            public void onNext(HttpResult<DishOrderModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderModel = result.getData();
                    mOrderDetailBinding.setOrder(mOrderModel);
                    bindView();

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
     * Dispatches by view id; each order action is wrapped in a confirm dialog so a mistaken tap on
     * cancel, accept, print or complete does nothing until OK is pressed.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_adduser_phone:
                // Without an add user there is no number to show or dial, so the tap is ignored.
                if (mOrderModel.addUser == null) break;
                mBuilder.setMessage(getString(R.string.call_adduser_phone_hint, mOrderModel.getAddUser().getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2(((Activity) mContext), (mOrderModel).addUser.getPhone());
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;
            case R.id.btn_cancel:
                // A new dialog is built for each tap and stored in its own field; the request
                // takes the order current at the moment OK is pressed.
                mCancelDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_cancel_hint)
                ).setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                    cancel(mOrderModel);
                    dialog.dismiss();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mCancelDialog.show();
                break;

            case R.id.btn_receive:

                mReceiveDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_receive_hint)
                ).setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                    receive(mOrderModel);
                    dialog.dismiss();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mReceiveDialog.show();
                break;
            case R.id.btn_print:
                mPrintDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_print_hint)
                ).setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                    print(mOrderModel);
                    dialog.dismiss();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mPrintDialog.show();
                break;

            case R.id.btn_complete_order:
                mCompleteDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.booking_order_complete_hint)
                ).setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                    completeDishes(mOrderModel);
                    dialog.dismiss();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mCompleteDialog.show();
                break;

            // Shows and dials the same add-user phone as image_adduser_phone, with a different
            // prompt text.
            case R.id.image_diner_phone:
                mBuilder.setMessage(getString(R.string.call_diner_user_phone_hint, mOrderModel.getAddUser().getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2(((Activity) mContext), (mOrderModel.getAddUser().getPhone()));
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();

                break;
        }
    }

    @Override
    public String getBarTitle() {

        return getString(R.string.order_detail);
    }

    /**
     * Uses a ProgressSubscriber with a non-cancelable progress dialog, so the user cannot leave
     * mid-request. On OK it posts three events, so list counts, status lists and the general order
     * count refresh, then reloads this order to show its new state.
     */
    private void completeDishes(DishOrderModel orderModel) {

        DishOrderModel.completeDinein(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, getString(R.string.finsh_order_success));
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));

    }


    /**
     * Same flow as completeDishes: a non-cancelable progress dialog, three events on success, then
     * getData so the buttons reflect the cancelled state.
     */
    private void cancel(DishOrderModel orderModel) {

        DishOrderModel.cancelDinein(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                    EventBus.getDefault().post(new OrderCountEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }


    /**
     * The eat-in type in the wrapper tells the printing code how to lay out the order. With a
     * saved pattern, for example any non-empty value under "xPrinterPattern", it prints at once;
     * with an empty one the pattern dialog opens and takes over the wrapper and helper.
     */
    private void print(DishOrderModel orderModel) {
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");
        mWrapper = new OrderWrapper<>();
        mWrapper.order = orderModel;

        mWrapper.type = com.drareza.seller.model.common.Constant.OrderType.T_EATIN;
        if (!TextUtils.isEmpty(printType)) {
            // The order is sent as JSON built with the API layer's Gson, so its field names match
            // the server models.
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        } else {
            mPatternDialogView.show(mWrapper, mHelper);
        }
    }

    /**
     * On OK it prints the order object passed in, which is the copy from before this request,
     * posts only the dine-in count and status events, and then refetches.
     */
    private void receive(DishOrderModel orderModel) {

        DishOrderModel.receiveDinein(orderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    print(orderModel);
                    EventBus.getDefault().post(new DineinOrderCountEvent());
                    EventBus.getDefault().post(new DineinOrderStatusEvent());
                    getData();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG, Constant.CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);//震动200毫秒
        vibrator.vibrate(200);
    }

    /**
     * Returns true to consume the long press, so the view does not also fire its normal click
     * after copying.
     */
    @Override
    public boolean onLongClick(View view) {
        CommonMethods.copy(mContext, (mOrderModel.getAddUser().getPhone()));
        return true;
    }
}
