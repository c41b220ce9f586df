/*
 * Finds the week dialog's RecyclerView by ID in the source and stores it in mRecyclerView, failing
 * if the layout lacks that ID. unbind sets the field back to null.
 */
package com.drareza.seller.ui.view.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.drareza.seller.R;

public class SelectWeekDialogView$$ViewBinder<T extends SelectWeekDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_week, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_week, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
