package com.drareza.seller.ui.view.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.PrinterHelper;

/**
 * Asked before the first print: the printer pattern is chosen, kept under "xPrinterPattern", and
 * the order is printed in it.
 */
public class PrinterPatternDialogView {

    private Context mContext;
    private Dialog mDialog;
    private RadioGroup mRadioGroup;
    private OrderWrapper mWrapper;
    private PrinterHelper mHelper;

    public PrinterPatternDialogView(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_printer_pattern_dialog, null);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_printer_pattern);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> mDialog.dismiss());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            Constant.XPrinterPattern pattern = mRadioGroup.getCheckedRadioButtonId() == R.id.radio_pattern_n160ii
                    ? Constant.XPrinterPattern.N160II : Constant.XPrinterPattern.IIQ58;
            SharePreferenceUtils.setPrefString(mContext, Constant.Share.XPPATTERN, pattern.name());
            mDialog.dismiss();
            SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext);
        });
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(mContext, 50);
    }

    public void show(OrderWrapper wrapper, PrinterHelper helper) {
        mWrapper = wrapper;
        mHelper = helper;
        mRadioGroup.check(R.id.radio_pattern_iiq58);
        mDialog.show();
    }
}
