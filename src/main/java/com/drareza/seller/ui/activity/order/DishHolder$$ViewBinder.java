/*
 * Binds a DishHolder in the same order as the booking binder. It fills the base fields, then four
 * dine-in text views, then puts debounced click listeners on the root, both buttons and
 * image_close, and every listener leads to the holder's onClick. unbind clears only the fields and
 * leaves the listeners on the views.
 */
package com.drareza.seller.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class DishHolder$$ViewBinder<T extends DishHolder> extends BaseHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // text_customer has the same id as in the booking layout, but here it goes into mTextCustomer.
    // Each binder reads its own inflated layout.
    view = finder.findRequiredView(source, R.id.text_customer, "field 'mTextCustomer'");
    target.mTextCustomer = finder.castView(view, R.id.text_customer, "field 'mTextCustomer'");
    // The people count comes from text_customer_num, not from text_order_people as on the booking
    // card.
    view = finder.findRequiredView(source, R.id.text_customer_num, "field 'mTextPeopleNum'");
    target.mTextPeopleNum = finder.castView(view, R.id.text_customer_num, "field 'mTextPeopleNum'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'mTextAmount'");
    target.mTextAmount = finder.castView(view, R.id.text_amount, "field 'mTextAmount'");
    view = finder.findRequiredView(source, R.id.text_desk_num, "field 'mTextDeskNum'");
    target.mTextDeskNum = finder.castView(view, R.id.text_desk_num, "field 'mTextDeskNum'");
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
    // This id must exist in the dine-in layout; if it is missing, bind throws while the holder is
    // built.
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
    super.unbind(target);

    target.mTextCustomer = null;
    target.mTextPeopleNum = null;
    target.mTextAmount = null;
    target.mTextDeskNum = null;
  }
}
