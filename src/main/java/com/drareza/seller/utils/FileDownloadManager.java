/*
 * Builds and enqueues an Android DownloadManager request for the APK whose URL is held in an
 * ApkVersionModel, and reports its progress. The expected order is: construct with a context and
 * version model, call initRequest, optionally call setDownloadEnvirment, then call doDownload.
 * initRequest registers a content observer. On each change to the downloads provider, the observer
 * looks up the row for mRequestId, posts an UpdateProgressEvent percentage through EventBus, and
 * unregisters itself once the download succeeds or fails. The request and the DownloadManager are
 * static, so every instance shares them, including the singleton from getInstance.
 */
package com.drareza.seller.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.base.library.ui.view.T;
import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.event.UpdateProgressEvent;
import com.drareza.seller.model.common.ApkVersionModel;

import org.greenrobot.eventbus.EventBus;

public class FileDownloadManager {
    /**
     * The observer is registered on this URI with descendants, and then filters rows by id itself.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    public static DownloadManager.Request request;
    public static DownloadManager downloadManager;

    public long mRequestId;
    public Context mContext;
    public ApkVersionModel versionModel;
    public DownloadChangeObserver mDownloadChangeObserver;

    private static FileDownloadManager instance;
    /**
     * Leaves the context, version model and static DownloadManager as they are, so initRequest and
     * doDownload depend on them being set some other way.
     */
    public FileDownloadManager(){

    }
    private FileDownloadManager(Context context){
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mContext = context.getApplicationContext();
    }

    /**
     * Creates the shared instance lazily, so a context passed on any later call is ignored. This
     * instance has no version model, which suits it to getDownloadStatus, getDownloadUri and getDm
     * rather than initRequest.
     */
    public static FileDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }


    /**
     * Keeps the context exactly as passed, unlike the private constructor, and replaces the static
     * DownloadManager that every instance shares.
     */
    public  FileDownloadManager( Context mcontext, ApkVersionModel versionModel){
        this.mContext = mcontext;
        this.versionModel = versionModel;
        downloadManager = (DownloadManager) mcontext.getSystemService(Context.DOWNLOAD_SERVICE);
    }


    /**
     * The saved file name is the text after the last slash of the URL, so a/b/seller.apk gives
     * seller.apk. The method returns null and clears the shared request when an unfinished
     * download of the same URL exists. Otherwise it stores a new request in the static field and
     * starts watching progress.
     */
    public DownloadManager.Request initRequest() {
        //下载地址
        String apkName = versionModel.url.substring(versionModel.url.lastIndexOf("/")+1,
                versionModel.url.length());
        Uri uri = Uri.parse(versionModel.url);

        //判断是否是第一次下载。如果是第一次下载去下载下来

        //查询所有等待中、下载中，及暂停状态
        DownloadManager.Query query = new DownloadManager.Query();
        // Only pending, running and paused rows are checked, so a completed or failed download of
        // the same URL does not block a new one.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING |
                DownloadManager.STATUS_PAUSED);
        Cursor cursor = downloadManager.query(query);

        while (cursor.moveToNext()) {

            //判断路径是不是一样，如果一样就不进行下载
            if (versionModel.url
                    .equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)))) {
                //已有相同地址的下载未完成，不再重复下载
                cursor.close();
                request = null;
                return request;
            }
        }

        cursor.close();
        request = new DownloadManager.Request(uri);
        if (request != null) {
            //设置通知的显示类型，下载进行时显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // The downloaded file is named apkName.
            request.setDestinationInExternalFilesDir(mContext,
                    Environment.getExternalStorageDirectory() + "/bdt", apkName); // 设置下载文件保存的路径和文件名
            // 设置通知栏的标题
            request.setTitle(mContext.getResources()
                    .getString(R.string.app_name));
            request.setDescription(mContext
                    .getResources().getString(R.string.mine_setting_update_notify_msg));
            // 设置是否允许漫游
            request.setAllowedOverRoaming(false);
            // 设置在系统下载界面中可见
            request.setVisibleInDownloadsUi(true);
            // With a null handler, onChange runs on a binder thread rather than the main thread.
            // An observer registered by an earlier call on this instance is replaced.
            if (mDownloadChangeObserver != null) {
                mContext.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
            }
            mDownloadChangeObserver = new DownloadChangeObserver(null);
            mContext.getContentResolver().registerContentObserver(
                    CONTENT_URI, true, mDownloadChangeObserver);
        }
        return request;
    }

    /**
     * 监听下载进度
     */
    public class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            // mRequestId is set only by doDownload, so changes seen before the enqueue query id 0
            // rather than the new download.
            query.setFilterById(mRequestId);
            DownloadManager dManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // 下载文件的总大小
                int totalColumn = cursor
                        .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                // 已经下载文件大小
                int currentColumn = cursor
                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);

                // Example: 512 of 2048 bytes gives 0.25, which is posted as progress 25.
                float percent = (float) currentSize / (float) totalSize;
                int progress = Math.round(percent * 100);
                EventBus.getDefault().post(new UpdateProgressEvent(progress));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Paused or pending states keep the observer registered; only success or failure
                // ends observation.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    mContext.getContentResolver().unregisterContentObserver(this);
                }
            }
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * 设置网络环境
     */
    public void setDownloadEnvirment(int Envirment) {
        // The values 1 and 2 match Request.NETWORK_MOBILE and NETWORK_WIFI and are passed straight
        // through. Any other value, or a null request, leaves the allowed networks unchanged.
        if(request != null) {
            switch (Envirment) {
                case 1:
                    request.setAllowedNetworkTypes(Envirment);
                    break;
                case 2:
                    request.setAllowedNetworkTypes(Envirment);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始下载，返回下载 id
     * @throws Exception
     */
    public long doDownload() throws Exception {
        // Returns 0 without enqueuing when initRequest found an unfinished duplicate or no request
        // has been built.
        if (downloadManager != null && request != null) {
            try {
                //开始下载
                mRequestId = downloadManager.enqueue(request);
                // The id is also stored as an int in shared preferences under DOWNLOAD_ID.
                SharePreferenceUtils.setPrefInt(mContext, "DOWNLOAD_ID", (int) mRequestId);
                T.showShortNoRepeat(mContext, mContext.getString(R.string
                        .mine_setting_update_start));
                return mRequestId;
            } catch (Exception e) {
                // If enqueue fails, the exception reaches the caller with no toast shown and
                // mRequestId unchanged.
                throw e;
            }
        } else {

            return  0;
        }
    }

    /**
     * Returns one of the DownloadManager STATUS values, or -1 when the query gives no cursor or no
     * row for the id. The cursor is closed on every path that obtains one.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager
                            .COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }

    /**
     * Uses the static manager, so a constructor taking a context must have run first.
     */
    public Uri getDownloadUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDm() {
        return downloadManager;
    }
}
