/*
 * Finds the order-type popup's RecyclerView by ID in the source and stores it in mRecyclerView,
 * failing if the layout lacks that ID. unbind sets the field back to null.
 */
package com.drareza.seller.ui.view.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.drareza.seller.R;

public class OrderTypePopupWindow$$ViewBinder<T extends OrderTypePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_order_type, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_order_type, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
