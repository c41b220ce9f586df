/*
 * Start-up screen that fades in the logo, makes sure the camera and storage permissions are
 * granted, then asks the server for the latest APK version. If a newer version is flagged for
 * alerting, an update hint dialog is shown. Its buttons either download and install the APK or
 * continue. Otherwise the stored user is refreshed from the server, and JumpTo opens MainActivity
 * or LoginActivity. Download progress arrives as EventBus events, which are received only between
 * onStart and onStop.
 */
package com.drareza.seller.ui.activity.common;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.UpdateProgressEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.ApkVersionModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.view.common.UpdateDialogView;
import com.drareza.seller.ui.view.common.UpdateHintDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.FileDownloadManager;
import com.drareza.seller.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseFragmentActivity {

    /**
     * Must match the check in onActivityResult so the return from PermissionsActivity leads to
     * init.
     */
    private static final int REQUEST_CODE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Always this activity; JumpTo casts it back to Activity to start the next screen.
     */
    private Context mContext = this;
    private ApkVersionModel mVersionModel;
    private AccountModel mModel;
    @Bind(R.id.img_splash)
    ImageView mSplashImage;

    @Bind(R.id.status_bar)
    View mStatusBar;

    @Bind(R.id.navigation_bar)
    View mNavigationBar;

    private ObjectAnimator mAlpha;

    private CustomDialog mDialog;

    private boolean mForceUpdate;//是否强制升级
    /**
     * Filled into the update_content text in createDialog; nothing shown here assigns it.
     */
    private String updateMsg;
    /**
     * Set when a button of the dialog from createDialog is pressed, so its dismiss listener skips
     * JumpTo and does not move on twice.
     */
    private boolean isPressButton;
    /**
     * Created per download in startDownload; onDestroy unregisters its download observer.
     */
    private FileDownloadManager mFileManager;
    private UpdateDialogView mUpdateDialogView;

    private UpdateHintDialogView mUpdateHintDialogView;
    private PermissionUtils permissionUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatService.setLogSenderDelayed(10);

        setContentView(R.layout.activity_splash);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(SplashActivity.this,mStatusBar,mNavigationBar);
        permissionUtils = new PermissionUtils(this);
        // Built before any check runs, because checkVersion, onClick and startDownload all use
        // this hint dialog.
        mUpdateHintDialogView = new UpdateHintDialogView(mContext);

        setSwipeBackEnable(false);
        alphi();

        //判断有没有获得权限
        if (permissionUtils.lacksPermissions(PERMISSIONS)) {
            // Sends the permission array to PermissionsActivity. Its result reaches
            // onActivityResult, which continues to init.
            Intent intent = new Intent();
            intent.putExtra("com.example.permission.extra_permission",
                    PERMISSIONS);
            intent.setClass(SplashActivity.this, PermissionsActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // With all permissions held, init runs 1500 ms later, while the 2000 ms fade started
            // by alphi is still playing.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    init();
                }
            }, 1500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the start-up flow continues to init whether or not
        // permissions were granted.
        if (requestCode == REQUEST_CODE) {
            init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so updateProgress receives events only while
        // the screen is started.
        EventBus.getDefault().register(SplashActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(SplashActivity.this);
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the update dialog only once and reuses it. The title adds the force-update text when
     * mForceUpdate is set. For a forced update the negative button ends the process; otherwise it
     * continues through JumpTo. The dismiss listener is attached again on each call.
     */
    private void createDialog() {
        if (mDialog == null) {
            mDialog = new CustomDialog.Builder(this).
                    setTitle(mForceUpdate ? mContext.getString(R.string.mine_setting_update_msg) +
                            mContext.getString(R.string.mine_setting_force_update_msg) : mContext.getString(R.string.mine_setting_update_msg))
                    .setTitleColor(mContext.getResources().getColor(R.color.primary_color))
                    .setMessage(String.format(getString(R.string.update_content), updateMsg))
                    .setMsgGravity(Gravity.LEFT)
                    .setPositiveButton(R.string.btn_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Marked before dismissing so the dismiss listener does not also call
                            // JumpTo; update then handles the download.
                            isPressButton = true;
                            dialog.dismiss();
                            update();
                        }
                    }).setNegativeButton(mForceUpdate ? R.string.btn_refuse : R.string.btn_temporary_no
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    isPressButton = true;
                                    if (mForceUpdate) {
                                        // Ends the whole process, so a refused forced update never
                                        // reaches the main screen.
                                        Runtime.getRuntime().exit(0);
                                    } else {
                                        JumpTo();
                                    }

                                }
                            }).create();
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isPressButton) {
                    JumpTo();
                }
            }
        });
    }

    /**
     * Handles the hint dialog's buttons. btn_navigation closes it, then exits when the update is
     * forced or moves on otherwise. btn_position closes it and starts update.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigation:
                mUpdateHintDialogView.dismiss();
                if (mForceUpdate) {
                    Runtime.getRuntime().exit(0);
                } else {
                    JumpTo();
                }
                break;
            case R.id.btn_position:
                mUpdateHintDialogView.dismiss();
                update();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mFileManager exists only if startDownload ran, so the observer is unregistered only in
        // that case.
        if (mFileManager != null && mFileManager.mDownloadChangeObserver != null) {
            getContentResolver().unregisterContentObserver(mFileManager.mDownloadChangeObserver);
        }
    }


    private void init() {
        // The progress dialog's callback moves on only for optional updates; a forced update stays
        // on this screen.
        mUpdateDialogView = new UpdateDialogView(mContext, dialog -> {
            if (!mForceUpdate) {
                JumpTo();
            }
        });

        // The stored account is kept in mModel because getUser_2 reads mModel.info.id.
        mModel = SellerApplication.getInstance().getUser_2();
        checkVersion();
    }

    private void checkVersion() {
        // Sends the platform, the local version name, the FLAVOR meta-data and the app type.
        // Results come back on the main thread. A network error or a non-OK code goes to
        // getUser_2, so a failed check never blocks start-up.
        addSubscribe(APIService.createCommonService()
                .version("P_ANDROID", CommonMethods.getVersionName() + "", CommonMethods.getAppMetaData(this, Constant.MetaData.FLAVOR), "T_SELLERAPP")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ApkVersionModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getUser_2();
                    }

                    @Override
                    public void onNext(HttpResult<ApkVersionModel> result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            // The dots are removed and the result is read as an integer: "1.2.3"
                            // becomes 123. With a server version of 124 an update is offered; with
                            // 123 start-up continues.
                            String localVersion = CommonMethods.getVersionName().replace(".", "");
                            mVersionModel = result.getData();
                            L.e("localVersion：" + Integer.parseInt(localVersion));
                            L.e("localVersion1：" + mVersionModel.version);
                            L.e("localVersion2：" + (Integer.parseInt(localVersion) < mVersionModel.version));
                            if (Integer.parseInt(localVersion) < mVersionModel.version) {
                                // Stored before the dialog opens because onClick, startDownload
                                // and the progress dialog callback all branch on it.
                                mForceUpdate = mVersionModel.isForceUpdate;
                                if (mVersionModel.isAlert) {//用于判断是否弹出强制更新提示框
                                    // Shows the hint only if it is not already open, so a second
                                    // result cannot stack dialogs.
                                    if (!mUpdateHintDialogView.isShowing()) {
                                        mUpdateHintDialogView.show(mVersionModel);
                                    }
                                } else {
                                    getUser_2();
                                }
                            } else {
                                getUser_2();
                            }

                        } else {
                            getUser_2();
                        }
                    }
                }));
    }

    private void getUser_2() {
        // With no token or no user id there is nothing to refresh, so the flow moves on at once.
        if (TextUtils.isEmpty(SellerApplication.getInstance().getUser_2().jwt) || TextUtils.isEmpty(mModel.info.id)) {
            JumpTo();
            return;
        }
        addSubscribe(APIService.createUserService().info(SellerApplication.getInstance().getUser_2().info.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<UserModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        JumpTo();
                    }

                    @Override
                    public void onNext(HttpResult<UserModel> result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            // The stored user is replaced only on an OK code; JumpTo runs either
                            // way, as it does on error.
                            SellerApplication.getInstance().updateUser(result.getData());
                        }
                        JumpTo();
                    }
                }));
    }

    private void JumpTo() {

        // finish follows each start, so back from the next screen does not return to the splash.
        if (SellerApplication.getInstance().isLogin()) {
            MainActivity.startMainActivity((Activity) mContext);
            finish();
        } else {
            LoginActivity.startLoginActivity((Activity) mContext);
            finish();
        }
    }

    private void alphi() {
        // Fades the logo from 0 to 1 in steps of 0.2 over 2000 ms, playing once.
        mAlpha = ObjectAnimator.ofFloat(mSplashImage
                , "alpha", 0f, .2f, .4f, .6f, .8f, 1F);
        mAlpha.setDuration(2000);
        mAlpha.setRepeatCount(0);
        mAlpha.setRepeatMode(ObjectAnimator.REVERSE);
        mAlpha.start();
    }

    /**
     * Returns true only when the APK belongs to this package and its version, dots removed, is at
     * least the server version. For example, "2.0.1" gives 201, which against a server version of
     * 201 is accepted. A null apkInfo returns false.
     */
    private boolean compare(PackageInfo apkInfo, Context context) {
        if (apkInfo != null) {
            String localPackage = context.getPackageName();
            if (apkInfo.packageName.equals(localPackage)) {
                int apkVersion = Integer.parseInt(apkInfo.versionName.replace(".", ""));
                if (apkVersion >= mVersionModel.version) {
                    return true;
                }
            }
        }
        return false;
    }

    private void update() {
        // Without a version result there is nothing to download, so nothing happens.
        if (mVersionModel != null) {
            // The id of an earlier download is kept under "DOWNLOAD_ID"; -1 means none was saved.
            int downloadId = SharePreferenceUtils.getPrefInt(this, "DOWNLOAD_ID", -1);
            if (downloadId != -1) {
                FileDownloadManager fdm = FileDownloadManager.getInstance(this);
                int status = fdm.getDownloadStatus(downloadId);
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        Uri uri = fdm.getDownloadUri(downloadId);
                        if (uri != null) {
                            // A finished download is installed only if it is new enough. The break
                            // leaves the switch before startDownload.
                            if (compare(CommonMethods.getApkInfo(this, uri.getPath()), this)) {
                                L.e("安装应用2");
                                CommonMethods.install(mContext, uri.getPath());
                                break;
                            } else {
                                // An outdated file is removed and then downloaded again. A null
                                // uri also leads to a fresh download.
                                fdm.getDm().remove(downloadId);
                            }
                        }
                        startDownload();
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        // While a download is running, a toast is shown instead of starting a
                        // second one.
                        com.base.library.ui.view.T.showShortNoRepeat(mContext, getString(R.string.mine_setting_update_notify_msg));
                        break;
                    default:
                        startDownload();
                        break;
                }
            } else {
                startDownload();
            }
        }
    }

    private void startDownload() {
        // Each call makes a new manager for the current version model and replaces the old
        // reference.
        mFileManager = new FileDownloadManager(this, mVersionModel);
        mFileManager.initRequest();
        // The progress dialog is shown before the download starts so that progress events have a
        // dialog to update.
        mUpdateDialogView.show();
        try {
            mFileManager.doDownload();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the progress dialog closes. For a forced update the hint dialog is shown
            // again so its buttons stay reachable.
            mUpdateDialogView.dismiss();
            if (mForceUpdate && !mUpdateHintDialogView.isShowing()) {
                mUpdateHintDialogView.show(mVersionModel);
            }
        }

    }

    /**
     * Runs on the main thread and moves the progress dialog's bar. mUpdateDialogView must already
     * exist, which init ensures before any download starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressEvent updateProgressEvent) {
        mUpdateDialogView.setRopeProgress(updateProgressEvent.progress);
    }
}
