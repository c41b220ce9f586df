/*
 * Binds PickupHolder's three order text fields and four clickable views inside the inflated pickup
 * dialog. BaseHolder$$ViewBinder first binds the inherited fields. Each lookup fails with its
 * quoted description when the id is missing from the layout. All four clicks go to the holder's
 * onClick, and unbind clears the three text fields after the superclass clears its own.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class PickupHolder$$ViewBinder<T extends PickupHolder> extends BaseHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the inherited fields are set before the ones below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_order_date, "field 'mTextOrderAt'");
    target.mTextOrderAt = finder.castView(view, R.id.text_order_date, "field 'mTextOrderAt'");
    view = finder.findRequiredView(source, R.id.text_receiver, "field 'mTextReceiver'");
    target.mTextReceiver = finder.castView(view, R.id.text_receiver, "field 'mTextReceiver'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.text_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.positiveButton, "method 'onClick'");
    // Every listener forwards the clicked view unchanged, so PickupHolder.onClick can tell the
    // four targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_receive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the inherited fields through super first, then this class's three text views. The click
   * listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTextOrderAt = null;
    target.mTextReceiver = null;
    target.mTextAmount = null;
  }
}
