/*
 * Binds a BookingHolder. It fills the base fields first, then looks up six booking views and wires
 * four views to the holder's onClick. Each listener debounces rapid repeat taps before it passes
 * the clicked view on, so onClick tells the views apart by id. unbind clears the base fields and
 * the booking fields; the click listeners stay on the views.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class BookingHolder$$ViewBinder<T extends BookingHolder> extends BaseHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so mLinearRoot and both buttons are set before the subclass fields; both steps
    // read the same source.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_customer, "field 'mTextUser'");
    target.mTextUser = finder.castView(view, R.id.text_customer, "field 'mTextUser'");
    view = finder.findRequiredView(source, R.id.text_order_date, "field 'mTextOrderDate'");
    target.mTextOrderDate = finder.castView(view, R.id.text_order_date, "field 'mTextOrderDate'");
    view = finder.findRequiredView(source, R.id.text_order_people, "field 'mTextPeopleNum'");
    target.mTextPeopleNum = finder.castView(view, R.id.text_order_people, "field 'mTextPeopleNum'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.order_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.linear_order_amount, "field 'mLinearAmount'");
    target.mLinearAmount = finder.castView(view, R.id.linear_order_amount, "field 'mLinearAmount'");
    view = finder.findRequiredView(source, R.id.text_is_room, "field 'mTextIsRoom'");
    target.mTextIsRoom = finder.castView(view, R.id.text_is_room, "field 'mTextIsRoom'");
    // The base binder already binds positiveButton as a field; this step only attaches the click
    // listener.
    view = finder.findRequiredView(source, R.id.positiveButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // image_close has no field. It is looked up only to attach the listener, and it must exist in
    // the layout or bind throws.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_receive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the base fields first. The listeners set in bind are not removed.
    super.unbind(target);

    target.mTextUser = null;
    target.mTextOrderDate = null;
    target.mTextPeopleNum = null;
    target.mTextAmount = null;
    target.mLinearAmount = null;
    target.mTextIsRoom = null;
  }
}
