/*
 * Connects the cancel-order dialog's eight fields and its two buttons to views found in a source
 * view, and clears the fields again on unbind. bind looks up each view by resource ID and casts it
 * into the matching field of the target. Both buttons get a debouncing click listener that
 * forwards to the target's single onClick, which tells them apart by view ID. unbind nulls only
 * the eight fields, so the click listeners stay attached to the button views.
 */
package com.drareza.seller.ui.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drareza.seller.R;

public class CancelOrderDialogView$$ViewBinder<T extends CancelOrderDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the ID is absent from source, so
    // the inflated layout must contain every ID bound here.
    view = finder.findRequiredView(source, R.id.order_text_name, "field 'mTextName'");
    target.mTextName = finder.castView(view, R.id.order_text_name, "field 'mTextName'");
    view = finder.findRequiredView(source, R.id.order_text_price, "field 'mTextPrice'");
    target.mTextPrice = finder.castView(view, R.id.order_text_price, "field 'mTextPrice'");
    view = finder.findRequiredView(source, R.id.textinput_price, "field 'mTextInputPrice'");
    target.mTextInputPrice = finder.castView(view, R.id.textinput_price, "field 'mTextInputPrice'");
    view = finder.findRequiredView(source, R.id.text_overtodiscount, "field 'mTextOverToDisCount'");
    target.mTextOverToDisCount = finder.castView(view, R.id.text_overtodiscount, "field 'mTextOverToDisCount'");
    view = finder.findRequiredView(source, R.id.text_discountcode, "field 'mTextDiscountCode'");
    target.mTextDiscountCode = finder.castView(view, R.id.text_discountcode, "field 'mTextDiscountCode'");
    view = finder.findRequiredView(source, R.id.text_overtoreduce, "field 'mTextOverToReduce'");
    target.mTextOverToReduce = finder.castView(view, R.id.text_overtoreduce, "field 'mTextOverToReduce'");
    view = finder.findRequiredView(source, R.id.text_realdishprice, "field 'mTextRealDishPrice'");
    target.mTextRealDishPrice = finder.castView(view, R.id.text_realdishprice, "field 'mTextRealDishPrice'");
    view = finder.findRequiredView(source, R.id.text_redEnvelope, "field 'mTextRedEnvelope'");
    target.mTextRedEnvelope = finder.castView(view, R.id.text_redEnvelope, "field 'mTextRedEnvelope'");
    // The cancel and OK buttons share target.onClick. The debouncing listener ignores a second tap
    // that arrives before the first has been handled, so a quick double tap on OK starts only one
    // cancel request.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared. The target can be bound again later with a fresh source
   * view.
   */
  @Override public void unbind(T target) {
    target.mTextName = null;
    target.mTextPrice = null;
    target.mTextInputPrice = null;
    target.mTextOverToDisCount = null;
    target.mTextDiscountCode = null;
    target.mTextOverToReduce = null;
    target.mTextRealDishPrice = null;
    target.mTextRedEnvelope = null;
  }
}
