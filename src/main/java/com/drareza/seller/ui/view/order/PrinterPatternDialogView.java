package com.drareza.seller.ui.view.order;

import android.app.Activity;
import android.content.Context;

import com.drareza.seller.SellerApplication;
import com.drareza.seller.api.APIService;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.ui.view.mine.PrinterSettingDialog;
import com.drareza.seller.utils.PrinterHelper;

/**
 * Asked before the first print: the printer pattern is chosen in the settings' printer dialog,
 * kept under "xPrinterPattern", and the order is printed in it.
 */
public class PrinterPatternDialogView {

    private Context mContext;
    private PrinterSettingDialog mDialog;
    private OrderWrapper mWrapper;
    private PrinterHelper mHelper;

    public PrinterPatternDialogView(Context context) {
        mContext = context;
        mDialog = new PrinterSettingDialog(mContext, printerType ->
                SellerApplication.getInstance().print(APIService.getGson().toJson(mWrapper), mHelper, (Activity) mContext));
    }

    public void show(OrderWrapper wrapper, PrinterHelper helper) {
        mWrapper = wrapper;
        mHelper = helper;
        mDialog.show(Constant.XPrinterPattern.IIQ58.name());
    }
}
