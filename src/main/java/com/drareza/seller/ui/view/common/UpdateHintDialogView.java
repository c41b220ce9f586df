/*
 * A centred dialog that shows an app update hint for an ApkVersionModel. The constructor builds
 * the dialog once so that the user cannot dismiss it with the back key or an outside touch. It
 * sizes the window to the screen width minus a 50 dp margin and binds the layout through data
 * binding. After that, show, isShowing and dismiss can be called repeatedly on the same instance.
 */
package com.drareza.seller.ui.view.common;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.drareza.seller.R;
import com.drareza.seller.databinding.LayoutUpdateHintDialogBinding;
import com.drareza.seller.model.common.ApkVersionModel;
import com.drareza.seller.utils.CommonMethods;

public class UpdateHintDialogView {

    private Context mContext;

    private Dialog mDialog;

    private ApkVersionModel mApkVersionModel;

    private LayoutUpdateHintDialogBinding mBind;

    public UpdateHintDialogView(Context context) {

        mContext = context;

        mDialog = new Dialog(mContext,R.style.DialogBottomSlidIn); 
        mDialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both the back key and outside touches, so only
        // the layout's own controls or dismiss() can close the dialog.
        mDialog.setCancelable(false);

        View rootView = View.inflate(mContext,R.layout.layout_update_hint_dialog,
                null);
        ButterKnife.bind(this,rootView);
        mDialog.setContentView(rootView);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        // The window width is the screen width minus dp2px(50). For example, on a screen 1080 px
        // wide where dp2px returns 150, the dialog is 930 px wide.
        attr.width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px
                (mContext,50);

        mDialog.setContentView(rootView);
        // The data binding is attached to the already inflated root, so setUpdate in show fills
        // the same views the dialog displays.
        mBind = DataBindingUtil.bind(rootView);
    }

    public void show(ApkVersionModel apkVersionModel){

        mApkVersionModel = apkVersionModel;

        // The model is bound before show so the content is filled in before the dialog first
        // appears; calling show again with a new model refreshes it.
        mBind.setUpdate(mApkVersionModel);

        mDialog.show();

    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

    public void dismiss(){
        mDialog.dismiss();
    }
}
