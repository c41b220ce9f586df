/*
 * Connects an AddSpecValueDialogView to its inflated layout. bind looks up each required view by
 * id and casts it into the target's field, passing a label for the error raised when the view is
 * missing, and attaches click listeners to the cancel and OK buttons. unbind clears the three view
 * fields again.
 */
package com.drareza.seller.ui.view.cate;

import android.view.View;

import com.drareza.seller.R;

public class AddSpecValueDialogView$$ViewBinder<T extends com.drareza.seller.ui.view.cate.AddSpecValueDialogView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textinput_spec_name_eng, "field 'mTextSpecNameEng'");
    target.mTextSpecNameEng = finder.castView(view, R.id.textinput_spec_name_eng, "field 'mTextSpecNameEng'");
    view = finder.findRequiredView(source, R.id.textinput_spec_name, "field 'mTextSpecName'");
    target.mTextSpecName = finder.castView(view, R.id.textinput_spec_name, "field 'mTextSpecName'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    // Cancel and OK share one handler, and the target's onClick tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the button views.
   */
  @Override public void unbind(T target) {
    target.mTextSpecNameEng = null;
    target.mTextSpecName = null;
    target.mTextTitle = null;
  }
}
