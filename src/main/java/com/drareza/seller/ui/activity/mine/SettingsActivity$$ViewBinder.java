/*
 * Binds SettingsActivity's views and click handlers by resource id. bind fills seven fields: the
 * two fake bar views, the push switch and its row, the printer row, the sign-out button and the
 * printer type label. bind routes clicks on the printer row and the sign-out button to the
 * activity's onClick. unbind nulls the fields.
 */
package com.drareza.seller.ui.activity.mine;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusbar'");
    target.mStatusbar = view;
    view = (View) finder.findRequiredView(source, R.id.fake_navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    view = (View) finder.findRequiredView(source, R.id.mine_setting_switch_push, "field 'mSwitchPush'");
    target.mSwitchPush = (SwitchCompat) finder.castView(view, R.id.mine_setting_switch_push, "field 'mSwitchPush'");
    view = (View) finder.findRequiredView(source, R.id.mine_setting_linear_push, "field 'mLinearPush'");
    target.mLinearPush = (LinearLayout) finder.castView(view, R.id.mine_setting_linear_push, "field 'mLinearPush'");
    // This view both fills a field and gets the debounced click listener. That is why its lookup
    // description names the field and the method together.
    view = (View) finder.findRequiredView(source, R.id.linear_printer_setting, "field 'mLinearPrinterSetting' and method 'onClick'");
    target.mLinearPrinterSetting = (LinearLayout) finder.castView(view, R.id.linear_printer_setting, "field 'mLinearPrinterSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_sign_out, "field 'mBtnSignOut' and method 'onClick'");
    target.mBtnSignOut = (AppCompatButton) finder.castView(view, R.id.btn_sign_out, "field 'mBtnSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The printer type label is read-only here. It is bound as a field with no listener.
    view = (View) finder.findRequiredView(source, R.id.text_printer_type, "field 'mTextPrinterType'");
    target.mTextPrinterType = (TextView) finder.castView(view, R.id.text_printer_type, "field 'mTextPrinterType'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears all seven fields that bind set. The two click listeners stay on their views.
    target.mStatusbar = null;
    target.mNavigationBar = null;
    target.mSwitchPush = null;
    target.mLinearPush = null;
    target.mLinearPrinterSetting = null;
    target.mBtnSignOut = null;
    target.mTextPrinterType = null;
  }
}
