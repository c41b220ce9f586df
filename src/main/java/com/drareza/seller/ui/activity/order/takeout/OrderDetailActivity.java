/*
 * Shows one takeout order and lets the seller accept it, cancel it, mark it as made, resend it,
 * reprint it, and call or copy the contact numbers. onCreate binds the order passed in the intent.
 * getData then loads a fresh copy from the server, rebinds it and refills the dish list in place.
 * Most action buttons first open a confirmation dialog. Confirming calls the server through a
 * ProgressSubscriber with a non-cancelable progress dialog; on success the screen reloads through
 * getData and EventBus events are posted for other screens to react to. Printing serializes the
 * order, wrapped in an OrderWrapper, to JSON, and either prints with a saved printer pattern or
 * asks for one.
 */
package com.drareza.seller.ui.activity.order.takeout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.library.model.Constant.CancelableProgressDialog;
import com.base.library.model.Constant.HasProgressDialog;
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
import com.drareza.seller.databinding.ActivityTakeoutOrderDetailBinding;
import com.drareza.seller.event.OrderCountEvent;
import com.drareza.seller.event.TakeoutOrderCountEvent;
import com.drareza.seller.event.TakeoutOrderStatusEvent;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.ui.view.order.CancelOrderDialogView;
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

    private Context mContext = this;

    /**
     * The adapter is built on this list and it is refilled in place, so the adapter keeps the same
     * reference and only needs notifyDataSetChanged.
     */
    private List<DishModel> mDishes;

    /**
     * First the intent's copy, then replaced by each successful getData response; the click
     * handlers and the long-click handler read the current value.
     */
    private TakeoutOrderModel mOrderModel;

    private ActivityTakeoutOrderDetailBinding mOrderDetailBinding;

    /**
     * Built once in initView and reused for the phone dialogs.
     */
    private CustomDialog.Builder mBuilder;

    /**
     * This and the other dialog fields below hold the dialog most recently created for their
     * action; a new one is built on each click.
     */
    private CustomDialog mPrintDialog;

    private CustomDialog mReceiveDialog;

    private CustomDialog mCancelDialog;

    private CustomDialog mStartMakeDialog;

    private CustomDialog mResendDialog;

    private PrinterHelper mHelper;

    /**
     * Rebuilt on every print call around the order being printed.
     */
    private OrderWrapper<TakeoutOrderModel> mWrapper;

    /**
     * The saved printer pattern; an empty value means none has been chosen yet.
     */
    private String printType;

    private PrinterPatternDialogView mPatternDialogView;

    private CancelOrderDialogView mCancelOrderDialogView;

    /**
     * Passes the order under "orderModel", the key onCreate reads.
     */
    public static void start(Activity activity, TakeoutOrderModel orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        intent.setClass(activity, OrderDetailActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    public static void startv2(Context context, TakeoutOrderModel  orderModel) {
        Intent intent = new Intent();
        intent.putExtra("orderModel", orderModel);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, which
        // Android requires for such a caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, OrderDetailActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_takeout_order_detail);

        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mOrderDetailBinding.statusBar, mOrderDetailBinding.navigationBar);

        mOrderModel = (TakeoutOrderModel) getIntent().getSerializableExtra("orderModel");
        initView();
    }

    private void initView() {
        // Binds the passed order right away so the screen has content before getData returns.
        mOrderDetailBinding.setOrder(mOrderModel);
        mOrderDetailBinding.setLongClick(this);
        mPatternDialogView = new PrinterPatternDialogView(mContext);
        mHelper = PrinterHelper.getInstance();
        mDishes = new ArrayList<>();
        // A null dish list from the intent leaves the list empty.
        if (mOrderModel.dishes != null) {
            mDishes.addAll(mOrderModel.dishes);
        }
        mAdapter = new MultiTypeAdapter(mDishes);
        // Each DishModel row is drawn by OrderDishesV2ViewBinder.
        mAdapter.register(DishModel.class, new OrderDishesV2ViewBinder(mContext));
        mOrderDetailBinding.recyclerDishes.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderDetailBinding.recyclerDishes.setAdapter(mAdapter);
        mBuilder = new CustomDialog.Builder(mContext);
        getData();
    }

    /**
     * Fetches the order by id and shopId. On STATUS_OK it replaces mOrderModel and rebinds the
     * layout; on another code it shows the server message; on a request error the screen keeps its
     * current data.
     */
    private void getData() {
        addSubscribe(TakeoutOrderModel.takeoutOrderDetails(mOrderModel.id, mOrderModel.shopId, new Subscriber<HttpResult<TakeoutOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<TakeoutOrderModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mOrderModel = result.getData();
                    L.e("mOrderModel",mOrderModel.getDiscountRate());
                    L.e("mOrderModel",mOrderModel.getDiscountRateString());
                    mOrderDetailBinding.setOrder(mOrderModel);
                    // A response with null dishes keeps the rows already shown.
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

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.image_adduser_phone:
                // mBuilder is shared by the three phone dialogs, so each case sets the message and
                // both buttons again, overwriting the previous call. Without an addUser there is
                // no phone to call, so nothing is shown.
                if (mOrderModel.addUser == null) {
                    break;
                }
                mBuilder.setMessage(getString(R.string.call_adduser_phone_hint, mOrderModel.addUser.getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2((Activity) mContext, mOrderModel.addUser.getPhone());
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;

            case R.id.btn_cancel: //取消
                // An order still waiting to be accepted gets a simple confirmation that calls
                // cancel; in any other status, CancelOrderDialogView is shown with the order
                // instead.
                if (mOrderModel.status == Constant.OrderStatus.S_WAITRECEIVE) {
                    mCancelDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_cancel_hint))
                            .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                                cancel(mOrderModel);
                                dialog.dismiss();
                            }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mCancelDialog.show();
                }else {
                    mCancelOrderDialogView = new CancelOrderDialogView(mContext);
                    mCancelOrderDialogView.show(mOrderModel);
                }
                break;

            // Confirming calls receive, which on success also prints the order.
            case R.id.btn_receive:  //接单
                mReceiveDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_receive_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            receive(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mReceiveDialog.show();
                break;

            // Confirming reprints through print, which may first ask for a printer pattern.
            case R.id.btn_print:  //重新打印
                mPrintDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_print_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            print(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mPrintDialog.show();
                break;

            case R.id.btn_start_make:  //出餐
                // Confirming calls startMake for the current order.
                mStartMakeDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_start_make_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            startMake(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mStartMakeDialog.show();
                break;

            case R.id.image_receive_phone: //收货人电话
                mBuilder.setMessage(getString(R.string.call_receiver_phone_hint, mOrderModel.receiver.getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2((Activity) mContext, mOrderModel.receiver.getPhone());
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;

            case R.id.image_yougoer_phone: // 骑士电话
                mBuilder.setMessage(getString(R.string.call_yougo_phone_hint, mOrderModel.goer.getPhone()))
                        .setPositiveButton(getString(R.string.btn_call), (dialog, which) -> {
                            CommonMethods.callPhoneV2((Activity) mContext, mOrderModel.goer.getPhone());
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss())
                        .create().show();
                break;

            case R.id.btn_resend_order: //重新发送
                // Confirming calls resend for the current order.
                mResendDialog = new CustomDialog.Builder(mContext).setMessage(mContext.getString(R.string.takeout_order_resend_hint))
                        .setPositiveButton(R.string.btn_ok, (dialog, i) -> {
                            resend(mOrderModel);
                            dialog.dismiss();
                        }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                mResendDialog.show();
                break;
        }
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.order_detail);
    }


    /**
     * The parameter shadows the field, so the request uses the order passed at confirmation time.
     * Success shows a toast, reloads the order and posts a TakeoutOrderStatusEvent.
     */
    private void startMake(TakeoutOrderModel mOrderModel) {
        TakeoutOrderModel.makeDishesTakeout(mOrderModel.shopId, mOrderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.makeDishes_success));
                    getData();
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Same flow as startMake, but sends the resend request and uses the resend success message.
     */
    private void resend(TakeoutOrderModel mOrderModel) {
        TakeoutOrderModel.sendTakeout(mOrderModel.shopId, mOrderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.resend_success));
                    getData();
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Besides the status event, a successful cancel also posts TakeoutOrderCountEvent and
     * OrderCountEvent, so listeners for either count can reload.
     */
    private void cancel(TakeoutOrderModel mOrderModel) {
        TakeoutOrderModel.cancelTakeout(mOrderModel.shopId, mOrderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.cancel_success));
                    getData();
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
     * Prints directly when a printer pattern has been chosen, otherwise asks for one first.
     */
    private void print(TakeoutOrderModel mOrderModel) {

        // Reads the "xPrinterPattern" preference with "" as the default, so if nothing has been
        // saved, printType is empty and the pattern dialog is shown.
        printType = SharePreferenceUtils.getPrefString(mContext, "xPrinterPattern", "");

        mWrapper = new OrderWrapper<>();
        mWrapper.order = mOrderModel;
        // The order is tagged as a takeout order inside the wrapper that becomes the print JSON.
        mWrapper.type = Constant.OrderType.T_TAKEOUT;
        if (!TextUtils.isEmpty(printType)) {
            // The cast holds because mContext is this activity.
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        } else {
            // The dialog gets the wrapper and the helper so it can print once a pattern is chosen.
            mPatternDialogView.show(mWrapper, mHelper);
        }
    }

    /**
     * On success this refreshes the order, posts the count and status events, and prints.
     */
    private void receive(TakeoutOrderModel mOrderModel) {
        TakeoutOrderModel.receiveTakeout(mOrderModel.shopId, mOrderModel.id, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.receive_success));
                    getData();
                    EventBus.getDefault().post(new TakeoutOrderCountEvent());
                    EventBus.getDefault().post(new TakeoutOrderStatusEvent());
                    // getData runs asynchronously, so this prints the order passed at confirmation
                    // time, not the reloaded one.
                    print(mOrderModel);
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext, HasProgressDialog.HAS_PROGRESS_DIALOG, CancelableProgressDialog.DISCANCEL_PROGRESS_DIALOG));
    }

    /**
     * Copies the long-pressed phone number. It returns true in every case, so the long press is
     * consumed even when no number is copied, such as an unmatched id or a null addUser.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.text_adduser_phone:
                if (mOrderModel.addUser == null) {
                    break;
                }
                CommonMethods.copy(mContext, mOrderModel.addUser.getPhone());
                break;
            case R.id.text_receive_phone:
                CommonMethods.copy(mContext, mOrderModel.receiver.getPhone());
                break;
            case R.id.text_yougoer_phone:
                CommonMethods.copy(mContext, mOrderModel.goer.getPhone());
                break;
        }
        return true;
    }
}
