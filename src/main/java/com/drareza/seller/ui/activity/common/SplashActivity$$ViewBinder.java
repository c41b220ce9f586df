/*
 * Butter Knife binder that fills SplashActivity's three view fields from the layout ids
 * img_splash, status_bar and navigation_bar. unbind clears them again. Each id is looked up as
 * required, so a missing view fails binding.
 */
package com.drareza.seller.ui.activity.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drareza.seller.R;

public class SplashActivity$$ViewBinder<T extends com.drareza.seller.ui.activity.common.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_splash, "field 'mSplashImage'");
    // castView turns the found View into the ImageView type of mSplashImage.
    target.mSplashImage = finder.castView(view, R.id.img_splash, "field 'mSplashImage'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.mStatusBar = view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'");
    target.mNavigationBar = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's hold on the views after unbind.
    target.mSplashImage = null;
    target.mStatusBar = null;
    target.mNavigationBar = null;
  }
}
