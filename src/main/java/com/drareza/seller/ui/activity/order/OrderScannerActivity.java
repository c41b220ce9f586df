/*
 * Lets the user scan an order code with the camera or from a picked image, looks the order up on
 * the server and opens the search result. onStart starts the camera through initCodeView and
 * registers with EventBus, and onStop undoes both, so network events only update the warning text
 * while the screen is visible. A decoded string, from the QRCodeView delegate or from an AsyncTask
 * that decodes the chosen photo, triggers a vibration and then goes to scanCode, which restarts
 * scanning when the lookup fails. A camera error offers a retry that reruns initCodeView after one
 * second through mRetryHandler.
 */
package com.drareza.seller.ui.activity.order;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.baidu.mobstat.StatService;
import com.base.library.controller.AppManager;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.SwipeBackActivity;
import com.base.library.ui.view.SwipeBackLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.NetWorkUtil;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.NetErrorEvent;
import com.drareza.seller.model.order.GrouponOrderModel;
import com.drareza.seller.ui.activity.order.groupon.SearchResultActivity;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class OrderScannerActivity extends SwipeBackActivity implements QRCodeView.Delegate {

    @Bind(R.id.zxingview)
    QRCodeView mQRCodeView;

    @Bind(R.id.scanner_text_not_work)
    TextView mTextNetwork;

    @Bind(R.id.fake_status_bar)
    View mStatusBar;
    @Bind(R.id.fake_navigation_bar)
    View mNavigationBar;

    @Bind(R.id.check_zxing_light)
    AppCompatCheckBox mCheckZxingLight;   //手电筒

    private CustomDialog.Builder mBuilder;
    private Context mContext = this;

    /**
     * On API 21 and above the screen is launched with a scene transition, so the Slide transitions
     * set in onCreate play. Below 21 the custom bottom slide animations in options are used
     * instead.
     */
    public static void startOrderScannerActivity(Activity activity) {

        final ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        Intent mIntent = new Intent();
        mIntent.setClass(activity, OrderScannerActivity.class);
        if (Build.VERSION.SDK_INT >= 21)
            ActivityCompat.startActivity(activity, mIntent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        else
            ActivityCompat.startActivity(activity, mIntent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The enter slide takes 700 ms and the exit slide 500 ms. They only apply on the same API
        // levels where startOrderScannerActivity launches with a scene transition.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Slide().setDuration(700));
            getWindow().setExitTransition(new Slide().setDuration(500));
        }

        setContentView(R.layout.activity_order_scanner);

        // Registers with AppManager. onDestroy removes it again through finishActivity.
        AppManager.newInstance().addActivity(this);

        // Swiping from the top edge dismisses the screen, the reverse of its slide-in from the
        // bottom.
        setDragEdge(SwipeBackLayout.DragEdge.TOP);

        // Binding must come before StatusBarUtil, initView and setDelegate, because they all use
        // the bound views.
        ButterKnife.bind(this);

        StatusBarUtil.initStatus2(getWindow());
        StatusBarUtil.initBarHeight(mContext, mStatusBar, mNavigationBar);

        initView();
        mQRCodeView.setDelegate(this);

        // The retry task only reruns initCodeView. mRetryHandler is created when the field is
        // initialised, so both exist before the camera error dialog can post a retry.
        mRetryRunnable = new Runnable() {
            @Override
            public void run() {
                initCodeView();
            }
        };

        // Sets the starting state of the network warning from a one-time check. Later changes
        // arrive through update.
        if (!NetWorkUtil.isNetConnected(this)) {
            mTextNetwork.setVisibility(View.VISIBLE);
        } else {
            mTextNetwork.setVisibility(View.GONE);
        }

        // The flashlight follows the checkbox: checking it turns the flashlight on and unchecking
        // it turns it off.
        mCheckZxingLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mQRCodeView.openFlashlight();
                } else {
                    mQRCodeView.closeFlashlight();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started on every onStart and stopped in onStop, so coming back from the
        // image picker or manual input resumes scanning.
        initCodeView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.d(getClass(), "onResume");
        StatService.onPageStart(this, getClass().getName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        L.d(getClass(), "onPause");
        StatService.onPageEnd(this, getClass().getName());
    }

    @Override
    protected void onStop() {
        // Stops the camera while the screen is hidden. Unregistering here mirrors the register
        // call in onStart.
        mQRCodeView.stopCamera();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        /**
         * 关闭并删除二维码扫描摄像头的句柄 需要在扫码界面销毁时调用
         */
        mQRCodeView.onDestroy();

        // Removes any retry still waiting, so initCodeView does not run against a scan view that
        // is being destroyed.
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacks(mRetryRunnable);
            mRetryHandler = null;
        }
        AppManager.newInstance().finishActivity(this);
        // Unbinding sets the bound fields to null. The null checks in scanCode's callbacks and in
        // update rely on this when a response or event arrives late.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Restarts the camera, scan frame and detection. scanCode calls it again after a failed lookup
     * so the user can scan once more.
     */
    private void initCodeView() {
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    private void vibrate() {

        // Gives short vibration feedback on every decode attempt, including one that found
        // nothing.
        SellerApplication.getInstance().vibrate(200);
    }

    private void initView() {
        mBuilder = new CustomDialog.Builder(mContext);
        // Makes the status bar placeholder fully transparent.
        mStatusBar.setAlpha(0);
    }

    /**
     * Called by QRCodeView when it decodes something. An empty result shows a not-found toast and
     * is never sent to the server.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();

        if (TextUtils.isEmpty(result)) {
            T.showShortNoRepeat(mContext, getString(R.string.not_find_barcode));
        } else {
            scanCode(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {


        // The "allright" button closes the scanner. The retry button posts mRetryRunnable with a
        // 1000 ms delay, which reruns initCodeView.
        new CustomDialog.Builder(this).setMessage(R.string.permission_camera_hint)
                .setNegativeButton(R.string.btn_allright, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRetryHandler.postDelayed(mRetryRunnable, 1000);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private Runnable mRetryRunnable;
    //确定拍照返回
    private final int PHOTO_REQUEST_CODE = 1;
    /**
     * Decodes the picked image off the main thread. Its String result comes back to the main
     * thread in onPostExecute.
     */
    private AsyncTask<Void, Void, String> mAsyncTask;
    /**
     * Holds the first selected image path, which the background decode reads.
     */
    private String photo_path;

    /**
     * Closes with the slide-out-bottom animation instead of the default exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * The three ids are wired to this method by the ViewBinder, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.action_bar_image_left, R.id.select_zxing_image, R.id.text_manual_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_image_left:
                finish();
                overridePendingTransition(0, R.anim.slide_out_bottom);
                break;
            // Asks for a single image with no camera option. The chosen path comes back to
            // onActivityResult under PHOTO_REQUEST_CODE.
            case R.id.select_zxing_image:
                //手机选择图片
                MultiImageSelector.create().showCamera(false).single().
                        start((Activity) mContext, PHOTO_REQUEST_CODE);
                break;
            // Opens manual entry without finishing the scanner, so the scanner is still there when
            // the user returns.
            case R.id.text_manual_input:
                ManualInputActivity.start(this);
                break;
        }
    }

    /**
     * Created together with the activity, so the retries it posts run on the thread that built the
     * activity.
     */
    private Handler mRetryHandler = new Handler();

    /**
     * Code 200 opens the search result and closes the scanner. Any other code restarts the scan
     * view and shows the server message. A request error is logged, shows the network
     * error notice and restarts the scan view.
     */
    private void scanCode(String serialNum) {
        // Both callers only pass non-empty decoded strings. For example, a code read from the
        // camera goes straight to the order search as the serial number.
        GrouponOrderModel.searchOrder("" + serialNum, new Subscriber<HttpResult<GrouponOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
                // mQRCodeView is null once ButterKnife.unbind has run in onDestroy. This check
                // stops a late error from touching released views.
                if (mQRCodeView == null) {
                    return;
                }
                T.showError(mContext, getString(R.string.net_error_notice));
                initCodeView();
            }

            @Override
            public void onNext(HttpResult<GrouponOrderModel> result) {
                if (mQRCodeView == null) {
                    return;
                }
                // On success the order data goes to SearchResultActivity and the scanner finishes,
                // so there is no need to restart scanning.
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    SearchResultActivity.start((Activity) mContext, result.getData());
                    finish();
                } else {
                    initCodeView();
                    T.showError(mContext, result.getMsg());
                }
            }
        });
    }


    //接收网路状态改变的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(NetErrorEvent event) {
        // Runs on the main thread. DISCONNECTED shows the warning and every other state hides it.
        // The null checks cover events that arrive after unbind.
        switch (event.state) {
            case DISCONNECTED:
                if (mTextNetwork != null) {
                    mTextNetwork.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (mTextNetwork != null) {
                    mTextNetwork.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK, a non-null intent and a non-null "select_result" list. Only the first
        // path is used, which matches the single-image request made in onClick.
        if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("select_result") != null) {
            List<String> path = data.getStringArrayListExtra("select_result");
            photo_path = path.get(0);
            switch (requestCode) {
                //确定拍照返回
                case PHOTO_REQUEST_CODE:
                    // Decoding a file can be slow, so it runs in doInBackground.
                    mAsyncTask = new AsyncTask<Void, Void, String>() {

                        @Override
                        protected String doInBackground(Void... params) {
                            return QRCodeDecoder.syncDecodeQRCode(photo_path);
                        }

                        @Override
                        protected void onPostExecute(String result) {

                            vibrate();
                            // Uses the same rules as onScanQRCodeSuccess: a null or empty decode
                            // shows the not-found toast, and anything else goes to scanCode.
                            if (TextUtils.isEmpty(result)) {
                                T.showShortNoRepeat(mContext, getString(R.string.not_find_barcode));
                            } else {
                                scanCode(result);
                            }
                        }
                    };
                    mAsyncTask.execute();
                    break;
            }
        }
    }
}
