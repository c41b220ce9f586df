/*
 * Wraps a modal Dialog that shows download progress as a bar and a percent label. Callers call
 * show, then report progress with setRopeProgress.
 */
package com.drareza.seller.ui.view.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.utils.CommonMethods;

/**
 * Centred dialog showing the progress of the update download. It closes itself at 100%, and the
 * dismiss listener then runs.
 */
public class UpdateDialogView {

    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mTextProgress;

    public UpdateDialogView(Context context, DialogInterface.OnDismissListener onDismissListener) {
        mDialog = new Dialog(context, R.style.DialogBottomSlidIn);
        // Neither back nor an outside touch closes it, so only reaching 100 or calling dismiss
        // ends it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        View view = View.inflate(context, R.layout.layout_update_dialog, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_update);
        mTextProgress = (TextView) view.findViewById(R.id.text_update_progress);
        mDialog.setContentView(view);
        // Centres the dialog in its window.
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Sets the width to the screen width less CommonMethods.dp2px(context, 50); the centre
        // gravity spreads that gap over both sides.
        mDialog.getWindow().getAttributes().width = context.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(context, 50);
        mDialog.setOnDismissListener(onDismissListener);
    }

    public void show() {
        // Resetting to 0 first keeps a reused dialog from opening at its last value, such as 100%.
        setRopeProgress(0);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * progress in percent.
     */
    public void setRopeProgress(int progress) {
        mProgressBar.setProgress(progress);
        mTextProgress.setText(progress + "%");
        // Values above 100 close it too, and the isShowing check makes repeated 100 reports
        // dismiss only once.
        if (progress >= 100 && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
