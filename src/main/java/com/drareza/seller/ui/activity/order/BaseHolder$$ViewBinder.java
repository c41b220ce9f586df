/*
 * Fills the four views every BaseHolder shares from a source view, and clears them again. bind
 * looks each id up in source, throws if it is missing, and casts it to the field's type. unbind
 * nulls the same four fields. The booking and dine-in binders extend this one and call it first.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drareza.seller.R;

public class BaseHolder$$ViewBinder<T extends BaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_root, "field 'mLinearRoot'");
    target.mLinearRoot = finder.castView(view, R.id.linear_root, "field 'mLinearRoot'");
    view = finder.findRequiredView(source, R.id.positiveButton, "field 'mPossitiveButton'");
    target.mPossitiveButton = finder.castView(view, R.id.positiveButton, "field 'mPossitiveButton'");
    view = finder.findRequiredView(source, R.id.button_receive, "field 'mButtonReceive'");
    target.mButtonReceive = finder.castView(view, R.id.button_receive, "field 'mButtonReceive'");
    view = finder.findRequiredView(source, R.id.text_order_type, "field 'mTextOrderType'");
    target.mTextOrderType = finder.castView(view, R.id.text_order_type, "field 'mTextOrderType'");
  }

  /**
   * Drops the view references so the holder stops pointing at the layout once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mLinearRoot = null;
    target.mPossitiveButton = null;
    target.mButtonReceive = null;
    target.mTextOrderType = null;
  }
}
