/*
 * A popup that lists order types as rows in a vertical RecyclerView, with one row marked as
 * selected. The constructor copies the given list, binds the recycler from getContentView(), and
 * registers a SelectOrderTypeViewBinder that receives the initial selection, the underlying popup
 * window and the item click listener. Each call to the five-argument showBashOfAnchor shows the
 * popup, gives the binder the new selection and refreshes every row.
 */
package com.drareza.seller.ui.view.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.shop.SelectOrderTypeViewBinder;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.view.common.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrderTypePopupWindow extends CommonPopupWindow {

    @Bind(R.id.recycler_order_type)
    RecyclerView mRecyclerView;

    private Context mContext;
    private SelectOrderTypeViewBinder.OnItemClickListener onItemClickListener;

    private List<DictModel> mDictModels;
    private final MultiTypeAdapter mAdapter;
    private final SelectOrderTypeViewBinder mOrderTypeViewBinder;
    private StoreModel mStore;

    public OrderTypePopupWindow(Context c, List<DictModel> models, DictModel select, SelectOrderTypeViewBinder.OnItemClickListener onItemClickListener) {
        super(c, R.layout.popup_order_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = c;
        this.onItemClickListener = onItemClickListener;
        mDictModels = new ArrayList<>();
        // The rows come from this copy, so later adds or removals on the caller's list do not
        // change the popup.
        mDictModels.addAll(models);
        ButterKnife.bind(this, getContentView());
        mStore = SellerApplication.getInstance().getStore();
        mAdapter = new MultiTypeAdapter(mDictModels);
        // The binder keeps the listener passed here. setOnItemClickListener later replaces only
        // this class's field, not the binder's listener.
        mOrderTypeViewBinder = new SelectOrderTypeViewBinder(mContext, select, getPopupWindow(), onItemClickListener);
        mAdapter.register(DictModel.class, mOrderTypeViewBinder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    public void setOnItemClickListener(SelectOrderTypeViewBinder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the popup first, then updates the binder's selection. notifyDataSetChanged redraws all
     * rows so the mark moves to the new selection.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge, DictModel select) {
        super.showBashOfAnchor(anchor, layoutGravity, xmerge, ymerge);
        mOrderTypeViewBinder.setSelect(select);
        mAdapter.notifyDataSetChanged();
    }
}
