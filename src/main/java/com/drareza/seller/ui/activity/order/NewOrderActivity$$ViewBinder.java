/*
 * Binds NewOrderActivity's one field, the container that holds the order card, and clears it on
 * unbind. bind throws if the id is missing.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drareza.seller.R;

public class NewOrderActivity$$ViewBinder<T extends NewOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_container, "field 'mLinearContainer'");
    target.mLinearContainer = finder.castView(view, R.id.linear_container, "field 'mLinearContainer'");
  }

  @Override public void unbind(T target) {
    target.mLinearContainer = null;
  }
}
