/*
 * Binds the views of PhoneV2Activity's change-password screen into the activity's fields and wires
 * its OK button. bind looks up each view by id in the given source, casts it to the field's type
 * and stores it. unbind clears those same fields.
 */
package com.drareza.seller.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class PhoneV2Activity$$ViewBinder<T extends PhoneV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout. So every id here must exist in the inflated layout, or binding stops at the first
    // missing one.
    view = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusBar'");
    target.mStatusBar = view;
    view = (View) finder.findRequiredView(source, R.id.fake_navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    view = (View) finder.findRequiredView(source, R.id.edit_original_password, "field 'mEditOriginalPassword'");
    target.mEditOriginalPassword = (EditText) finder.castView(view, R.id.edit_original_password, "field 'mEditOriginalPassword'");
    view = (View) finder.findRequiredView(source, R.id.edit_new_password, "field 'mEditNewPassword'");
    target.mEditNewPassword = (EditText) finder.castView(view, R.id.edit_new_password, "field 'mEditNewPassword'");
    view = (View) finder.findRequiredView(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'");
    target.mEditConfirmPassword = (EditText) finder.castView(view, R.id.edit_confirm_password, "field 'mEditConfirmPassword'");
    // button_ok is looked up only to attach the click handler; no field keeps it. The debouncing
    // listener drops a second tap that arrives before the first one has been dispatched.
    view = (View) finder.findRequiredView(source, R.id.button_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are nulled. The button's listener stays attached to its view.
    target.mStatusBar = null;
    target.mNavigationBar = null;
    target.mEditOriginalPassword = null;
    target.mEditNewPassword = null;
    target.mEditConfirmPassword = null;
  }
}
