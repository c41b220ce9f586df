/*
 * Connects PhoneActivity's annotated view fields to the views in its layout, looking each one up
 * by id and casting it to the field's type. It sends clicks on the get-code text and the OK button
 * to the activity's single onClick through debouncing listeners. unbind clears the same nine
 * fields.
 */
package com.drareza.seller.ui.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, here the activity's view tree, so bind must run after
   * the layout is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    // The get-code text is both stored as mTextTimer and made clickable, so the same view shows
    // the countdown and triggers sending.
    view = finder.findRequiredView(source, R.id.text_get_code, "field 'mTextTimer' and method 'onClick'");
    target.mTextTimer = finder.castView(view, R.id.text_get_code, "field 'mTextTimer'");
    // The debouncing listener ignores repeat clicks that arrive before the first click has been
    // handled, which limits double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.edit_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.linear_password, "field 'mLinearPassword'");
    target.mLinearPassword = finder.castView(view, R.id.linear_password, "field 'mLinearPassword'");
    view = finder.findRequiredView(source, R.id.text_title_password, "field 'mTextPassword'");
    target.mTextPassword = finder.castView(view, R.id.text_title_password, "field 'mTextPassword'");
    view = finder.findRequiredView(source, R.id.button_ok, "field 'mBtnOK' and method 'onClick'");
    target.mBtnOK = finder.castView(view, R.id.button_ok, "field 'mBtnOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mStatusBar = null;
    target.mNavigationBar = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mTextTimer = null;
    target.mEditPassword = null;
    target.mLinearPassword = null;
    target.mTextPassword = null;
    target.mBtnOK = null;
  }
}
