/*
 * Binds ManualInputActivity. It stores the status bar placeholder and the search field, and sends
 * debounced taps on the search button to the activity's onClick. unbind clears the two fields; no
 * superclass binder is called here.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class ManualInputActivity$$ViewBinder<T extends ManualInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusBar'");
    // Stored as a plain View, so no cast is needed.
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.button_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mStatusBar = null;
    target.mEditSearch = null;
  }
}
