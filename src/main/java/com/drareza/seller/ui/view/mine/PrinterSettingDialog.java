/*
 * Builds the dialog once, in the constructor, and reuses it on each show, which only sets the
 * checked button before displaying it. Confirming saves the chosen pattern and then passes it to
 * the listener.
 */
package com.drareza.seller.ui.view.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.utils.CommonMethods;

/**
 * Printer setting of SettingsActivity: the printer pattern is chosen and kept under
 * "xPrinterPattern"; the listener gets the pattern when the dialog is confirmed.
 */
public class PrinterSettingDialog {

    private Context mContext;
    private Dialog mDialog;
    private RadioGroup mRadioGroup;
    private OnCloseListener mOnCloseListener;

    public PrinterSettingDialog(Context context, OnCloseListener onCloseListener) {
        mContext = context;
        mOnCloseListener = onCloseListener;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_printer_pattern_dialog, null);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_printer_pattern);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> mDialog.dismiss());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Any checked id other than the N160II button, including none checked (-1), counts as
            // IIQ58.
            String printerType = (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_pattern_n160ii
                    ? Constant.XPrinterPattern.N160II : Constant.XPrinterPattern.IIQ58).name();
            SharePreferenceUtils.setPrefString(mContext, Constant.Share.XPPATTERN, printerType);
            mDialog.dismiss();
            // The listener runs after the pattern is saved, so a listener that reads the saved
            // pattern, as SellerApplication.print does, sees the new choice.
            mOnCloseListener.onClose(printerType);
        });
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Screen width less 50 dp: on a 1080 px screen at density 3, dp2px gives (int)(150 + 0.5)
        // = 150, so the dialog is 930 px wide.
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(mContext, 50);
    }

    /**
     * Opens with printerType (a Constant.XPrinterPattern name) checked.
     */
    public void show(String printerType) {
        // A null or unknown printerType checks IIQ58; calling equals on the constant's name keeps
        // a null from throwing.
        mRadioGroup.check(Constant.XPrinterPattern.N160II.name().equals(printerType)
                ? R.id.radio_pattern_n160ii : R.id.radio_pattern_iiq58);
        mDialog.show();
    }

    public interface OnCloseListener {
        void onClose(String printerType);
    }
}
