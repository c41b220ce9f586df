/*
 * Connects the language screen to MineLanguageActivity. bind stores the two bar placeholders and
 * the Chinese and English radio buttons in the target's fields. It also routes clicks on both
 * radio buttons and both surrounding rows to the single onClick. unbind nulls the four fields and
 * leaves the listeners in place.
 */
package com.drareza.seller.ui.activity.mine;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class MineLanguageActivity$$ViewBinder<T extends MineLanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusBar'");
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.fake_navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    // Each radio button is both a field and a click source, so its view is found once and used for
    // both.
    view = finder.findRequiredView(source, R.id.mine_language_zh, "field 'mRadioZH' and method 'onClick'");
    target.mRadioZH = finder.castView(view, R.id.mine_language_zh, "field 'mRadioZH'");
    // The debouncing listener ignores further taps until the main thread has run its next queued
    // task, so a double tap does not start the language switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_language_en, "field 'mRadioEN' and method 'onClick'");
    target.mRadioEN = finder.castView(view, R.id.mine_language_en, "field 'mRadioEN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows only get a listener; a tap on a row or on its radio button reaches the same onClick
    // case.
    view = finder.findRequiredView(source, R.id.mine_linear_language_zh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_linear_language_en, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mStatusBar = null;
    target.mNavigationBar = null;
    target.mRadioZH = null;
    target.mRadioEN = null;
  }
}
