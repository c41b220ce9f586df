/*
 * Shows the app's version and contact details and drives an in-app update. A tap on the version
 * row calls checkUpdate, which asks the server for the current release off the main thread. If the
 * server's version differs, checkUpdate stores the release in mVersionModel and shows a hint
 * dialog; confirming leads to update, which reuses or restarts a download whose id is kept in
 * shared preferences. Download progress arrives as EventBus events and moves the progress dialog,
 * but only between onStart and onStop. update returns early while mVersionModel is null, and
 * startDownload and compare are reached only through update.
 */
package com.drareza.seller.ui.activity.mine;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.UpdateProgressEvent;
import com.drareza.seller.model.common.ApkVersionModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.ui.view.common.UpdateDialogView;
import com.drareza.seller.ui.view.common.UpdateHintDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.FileDownloadManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsActivity extends BaseFragmentActivity {

    /**
     * Latest release from the server; it stays null until a check returns STATUS_OK.
     */
    private ApkVersionModel mVersionModel;
    /**
     * Progress dialog shown during a download; created in initView and moved by onEventMainThread.
     */
    private UpdateDialogView mUpdateDialogView;
    private FileDownloadManager mFileManager;
    private UpdateHintDialogView mUpdateHintDialogView;
    private Context mContext = this;
    private boolean hasNewVersion;
    /**
     * Release notes for createDialog; falls back to a fixed string when the server sends none.
     */
    private String updateMsg;

    @Bind(R.id.mine_about_text_version)
    TextView mTextVersion;
    @Bind(R.id.mine_about_text_contact_email)
    TextView mTextContactEmail;
    @Bind(R.id.mine_about_text_customer_service)
    TextView mTextContactService;
    @Bind(R.id.fake_status_bar)
    View mStatusbar;
    @Bind(R.id.fake_navigation_bar)
    View mNavigationBar;
    @Bind(R.id.linear_progress_version)
    LinearLayout mProgressLinear;

    /**
     * Starts this screen from the given activity with no extras and no transition options.
     */
    public static void startAboutUsActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AboutUsActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about_us);
        // Fields must be bound before the bar helpers read mStatusbar and mNavigationBar and
        // before initView writes mTextVersion.
        ButterKnife.bind(this);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mStatusbar, mNavigationBar);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means progress events reach this screen
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateProgressEvent updateProgressEvent) {
        // Runs on the main thread because it touches a view; initView creates the dialog in
        // onCreate, so it exists by the time events can arrive.
        mUpdateDialogView.setRopeProgress(updateProgressEvent.progress);
    }

    private void createDialog() {
        // Asks the user to confirm with the release notes: Yes dismisses and calls update, No only
        // dismisses. Nothing is shown while no version has been fetched.
        if (mVersionModel != null) {
            new CustomDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.mine_setting_update_msg))
                    .setMessage(String.format(getString(R.string.update_content), updateMsg))
                    .setMsgGravity(Gravity.LEFT)
                    .setPositiveButton(getResources().getString(R.string.btn_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    update();
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.btn_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                    .create()
                    .show();
        }
    }

    private void initView() {
        mUpdateHintDialogView = new UpdateHintDialogView(mContext);
        mUpdateDialogView = new UpdateDialogView(mContext, dialog -> {
        });
        // Produces text such as the app name, two spaces, then 1.2.0(12): the version name
        // followed by the version code in brackets.
        mTextVersion.setText(getResources().getString(R.string.app_name) + "  " + CommonMethods.getVersionName() + "("
                + CommonMethods.getVersionCode(mContext) + ")");
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.mine_about_us);
    }

    @OnClick({R.id.relative_check_version, R.id.mine_about_linear_customer_service, R.id.mine_about_linear_contact_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_check_version:
                checkUpdate();
                break;
            case R.id.mine_about_linear_customer_service:
                // The number dialled and the address mailed are read from the displayed labels, so
                // changing those texts changes the target.
                CommonMethods.callPhoneV2(this, mTextContactService.getText().toString());
                break;
            case R.id.mine_about_linear_contact_email:
                CommonMethods.sendEmail(this, mTextContactEmail.getText().toString());
                break;
            // These two ids are not in the @OnClick list; they act only when a view with such an
            // id is passed in. Both close the hint dialog, and btn_position then starts the
            // update.
            case R.id.btn_navigation:
                mUpdateHintDialogView.dismiss();
                break;
            case R.id.btn_position:
                mUpdateHintDialogView.dismiss();
                update();
                break;
        }
    }

    private void update() {
        if (mVersionModel != null) {
            // A value of -1 means no download has been recorded, which leads straight to a new
            // download.
            int downloadId = SharePreferenceUtils.getPrefInt(this, "DOWNLOAD_ID", -1);
            if (downloadId != -1) {
                FileDownloadManager fdm = FileDownloadManager.getInstance(this);
                // The earlier download's status decides the path: running only shows a notice,
                // successful tries to install the file, and failed or any other status downloads
                // again.
                int status = fdm.getDownloadStatus(downloadId);
                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                        T.showShortNoRepeat(this, getString(R.string.mine_setting_update_notify_msg));
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        Uri uri = fdm.getDownloadUri(downloadId);
                        if (uri != null) {
                            // Installs only when compare accepts the downloaded APK. Otherwise the
                            // old entry is removed from the system download manager and a fresh
                            // download starts.
                            if (compare(CommonMethods.getApkInfo(this, uri.getPath()), this)) {
                                CommonMethods.install(this, uri.getPath());
                            } else {
                                fdm.getDm().remove(downloadId);
                                startDownload();
                            }
                        } else {
                            // The finished download has no local file URI, so it is fetched again.
                            startDownload();
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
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
        // A fresh manager is built from mVersionModel each time, so it targets the release from
        // the latest check.
        mFileManager = new FileDownloadManager(this, mVersionModel);
        mFileManager.initRequest();
        // The dialog is shown before the download starts so that progress events have a view to
        // update. If doDownload throws, the dialog is closed again and a network error is shown.
        mUpdateDialogView.show();
        try {
            mFileManager.doDownload();
        } catch (Exception e) {
            e.printStackTrace();
            mUpdateDialogView.dismiss();
            T.showError(mContext, mContext.getString(R.string.net_error_notice));
        }
    }

    private void checkUpdate() {
        // The inline progress row shown here is hidden again in onNext, onError and onCompleted.
        mProgressLinear.setVisibility(View.VISIBLE);
        // Sends the platform tag, the local version name, the build's flavor metadata and the app
        // type; the request runs on an io thread and the callbacks run on the main thread.
        addSubscribe(APIService.createCommonService()
                .version("P_ANDROID", "" + CommonMethods.getVersionName(), CommonMethods.getAppMetaData(this, Constant.MetaData.FLAVOR), "T_SELLERAPP")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<ApkVersionModel>>() {
                    @Override
                    public void onCompleted() {
                        mProgressLinear.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressLinear.setVisibility(View.GONE);
                        T.showError(mContext, mContext.getString(R.string.net_error_notice));

                    }

                    @Override
                    public void onNext(HttpResult<ApkVersionModel> apkVersionModelHttpResult) {
                        mProgressLinear.setVisibility(View.GONE);
                        // Three outcomes: STATUS_OK carries a release, STATUS_NO_CONTENT means the
                        // app is current, and any other code shows the server's message.
                        if (apkVersionModelHttpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                            mVersionModel = apkVersionModelHttpResult.getData();
                            if (!TextUtils.isEmpty(mVersionModel.updateContent)) {
                                updateMsg = mVersionModel.updateContent;
                            } else {
                                updateMsg = mContext.getResources().getString(R.string.update_content_empty);
                            }
                            String localVersion = CommonMethods.getVersionName();
                            // Uses plain string inequality, so any server version that differs
                            // from the local one, older or newer, opens the hint dialog.
                            if (!localVersion.equals(mVersionModel.version)) {
                                hasNewVersion = true;
                                L.e(updateMsg);
                                mUpdateHintDialogView.show(mVersionModel);
                            } else {
                                T.showShortNoRepeat(mContext, getString(R.string.mine_setting_version_newest));
                            }
                        } else if (apkVersionModelHttpResult.getCode() == APIs.StatusCode.STATUS_NO_CONTENT) {
                            T.showShortNoRepeat(mContext, getString(R.string.mine_setting_version_newest));
                        } else {
                            T.showShort(AboutUsActivity.this, apkVersionModelHttpResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Returns true only when info is non-null, its package matches this app, and its version name
     * with the dots removed and read as an integer is at least mVersionModel.version. For example,
     * 1.2.10 becomes 1210. A version name with other non-digit characters makes parseInt throw
     * NumberFormatException.
     */
    private boolean compare(PackageInfo info, Context context) {
        boolean isSameVersion = false;
        if (info != null) {
            String packageName = context.getPackageName();
            if (info.packageName.equals(packageName)) {
                if (Integer.parseInt(info.versionName.replace(".", "")) >= mVersionModel.version) {
                    isSameVersion = true;
                }
            }
        }
        return isSameVersion;
    }
}
