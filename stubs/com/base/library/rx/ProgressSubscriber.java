// Stand-in for the base library's ProgressSubscriber (com.base.library.rx), written from its callers in this app.
package com.base.library.rx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.base.library.model.Constant;
import com.base.library.model.HttpResult;

import rx.Subscriber;

/**
 * Subscribes to a call that answers an HttpResult&lt;D&gt;: shows a progress dialog while the call
 * runs (as the flags say; a cancelable one ends the call when cancelled), gives the answer to the
 * listener's onNext and a failure to its onError.
 * <p>
 * It extends the raw Subscriber because the callers pass it where a Subscriber of HttpResult&lt;D&gt;
 * and where one of the raw HttpResult is expected.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProgressSubscriber<D> extends Subscriber {

    private final SubscriberOnNextListenerAdapter<D> mListener;
    private final Context mContext;
    private final boolean mHasDialog;
    private final boolean mCancelable;
    private ProgressDialog mDialog;

    public ProgressSubscriber(SubscriberOnNextListenerAdapter<D> listener, Context context) {
        this(listener, context, Constant.HasProgressDialog.HAS_PROGRESS_DIALOG,
                Constant.CancelableProgressDialog.CANCEL_PROGRESS_DIALOG);
    }

    public ProgressSubscriber(SubscriberOnNextListenerAdapter<D> listener, Context context,
                              Constant.HasProgressDialog hasDialog, Constant.CancelableProgressDialog cancelable) {
        mListener = listener;
        mContext = context;
        mHasDialog = hasDialog == Constant.HasProgressDialog.HAS_PROGRESS_DIALOG;
        mCancelable = cancelable == Constant.CancelableProgressDialog.CANCEL_PROGRESS_DIALOG;
    }

    @Override
    public void onStart() {
        // A dialog needs a window of a running activity.
        if (!mHasDialog || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(mContext);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(dialog -> unsubscribe());
        mDialog.show();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        mListener.onError(e);
    }

    @Override
    public void onNext(Object result) {
        dismiss();
        mListener.onNext((HttpResult<D>) result);
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
