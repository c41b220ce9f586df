/*
 * Binds MineFragment's views for ButterKnife. bind looks up each view by id inside source, casts
 * it where needed, and assigns it to the matching @Bind field of the fragment. It then attaches
 * debouncing click listeners to five views, all forwarding to the fragment's single onClick.
 * unbind clears the eight fields. The ids and fields here must match the annotations in
 * MineFragment, and findRequiredView fails for any id the inflated layout lacks.
 */
package com.drareza.seller.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drareza.seller.R;
import com.drareza.seller.ui.view.common.PullZoomViewExt;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is assigned or wired right after it
    // is found.
    View view;
    // The description string only labels the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.mine_home_image_head, "field 'mImageHead'");
    target.mImageHead = finder.castView(view, R.id.mine_home_image_head, "field 'mImageHead'");
    view = finder.findRequiredView(source, R.id.mine_home_text_nick, "field 'mTextNick'");
    target.mTextNick = finder.castView(view, R.id.mine_home_text_nick, "field 'mTextNick'");
    view = finder.findRequiredView(source, R.id.mine_home_text_role, "field 'mTextRole'");
    target.mTextRole = finder.castView(view, R.id.mine_home_text_role, "field 'mTextRole'");
    view = finder.findRequiredView(source, R.id.mine_home_pull_zoom, "field 'mPullZoom'");
    target.mPullZoom = finder.castView(view, R.id.mine_home_pull_zoom, "field 'mPullZoom'");
    view = finder.findRequiredView(source, R.id.action_bar_text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.action_bar_text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.action_bar_linear_title, "field 'mLinearTitle'");
    target.mLinearTitle = finder.castView(view, R.id.action_bar_linear_title, "field 'mLinearTitle'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'mStatusBar'");
    // Fields typed as plain View are assigned directly, with no cast.
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.action_bar_view_divider, "field 'mDivider'");
    target.mDivider = view;
    // All five click targets share target.onClick, which tells them apart with a switch on the
    // view id.
    view = finder.findRequiredView(source, R.id.mine_home_linear_password, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_info_button_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_home_linear_language, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_home_linear_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_home_linear_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight view fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mImageHead = null;
    target.mTextNick = null;
    target.mTextRole = null;
    target.mPullZoom = null;
    target.mTextTitle = null;
    target.mLinearTitle = null;
    target.mStatusBar = null;
    target.mDivider = null;
  }
}
