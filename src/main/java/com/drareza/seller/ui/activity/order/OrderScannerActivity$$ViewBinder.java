/*
 * Connects the scanner screen's layout to OrderScannerActivity. bind looks up each view id in the
 * source and stores it in the matching field, casting it where the field type is narrower than
 * View. It also routes three clickable views to the activity's single onClick method. A missing id
 * makes the lookup fail with the quoted field or method description. unbind clears the five
 * fields, which the activity's null checks on mQRCodeView and mTextNetwork depend on.
 */
package com.drareza.seller.ui.activity.order;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.drareza.seller.R;

public class OrderScannerActivity$$ViewBinder<T extends OrderScannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.scanner_text_not_work, "field 'mTextNetwork'");
    target.mTextNetwork = finder.castView(view, R.id.scanner_text_not_work, "field 'mTextNetwork'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusBar'");
    // mStatusBar and mNavigationBar are declared as plain View, so the found view is stored
    // without a cast.
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.fake_navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    view = finder.findRequiredView(source, R.id.check_zxing_light, "field 'mCheckZxingLight'");
    target.mCheckZxingLight = finder.castView(view, R.id.check_zxing_light, "field 'mCheckZxingLight'");
    view = finder.findRequiredView(source, R.id.action_bar_image_left, "method 'onClick'");
    // All three listeners forward the clicked view unchanged, so OrderScannerActivity.onClick
    // tells the back arrow, image picker and manual input apart by their id.
    // DebouncingOnClickListener calls doClick instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_zxing_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_manual_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mQRCodeView = null;
    target.mTextNetwork = null;
    target.mStatusBar = null;
    target.mNavigationBar = null;
    target.mCheckZxingLight = null;
  }
}
