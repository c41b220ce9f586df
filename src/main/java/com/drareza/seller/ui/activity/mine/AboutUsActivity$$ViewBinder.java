/*
 * Connects the about-screen views to AboutUsActivity. bind looks up each view by id in source,
 * casts it where the field needs a narrower type and stores it in the target's fields. It then
 * routes clicks on three rows to the activity's single onClick. unbind clears the same six fields
 * so the activity stops holding the views; the click listeners stay on the views.
 */
package com.drareza.seller.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text only names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.mine_about_text_version, "field 'mTextVersion'");
    target.mTextVersion = finder.castView(view, R.id.mine_about_text_version, "field 'mTextVersion'");
    view = finder.findRequiredView(source, R.id.mine_about_text_contact_email, "field 'mTextContactEmail'");
    target.mTextContactEmail = finder.castView(view, R.id.mine_about_text_contact_email, "field 'mTextContactEmail'");
    view = finder.findRequiredView(source, R.id.mine_about_text_customer_service, "field 'mTextContactService'");
    target.mTextContactService = finder.castView(view, R.id.mine_about_text_customer_service, "field 'mTextContactService'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusbar'");
    // Both bar placeholders are plain View fields, so they are stored without a cast.
    target.mStatusbar = view;
    view = finder.findRequiredView(source, R.id.fake_navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
    view = finder.findRequiredView(source, R.id.linear_progress_version, "field 'mProgressLinear'");
    target.mProgressLinear = finder.castView(view, R.id.linear_progress_version, "field 'mProgressLinear'");
    view = finder.findRequiredView(source, R.id.mine_about_linear_contact_email, "method 'onClick'");
    // The debouncing listener ignores further taps until the main thread has run its next queued
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about_linear_customer_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version row shares onClick with the two contact rows; the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.relative_check_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTextVersion = null;
    target.mTextContactEmail = null;
    target.mTextContactService = null;
    target.mStatusbar = null;
    target.mNavigationBar = null;
    target.mProgressLinear = null;
  }
}
