/*
 * A popup that lists stores so the user can pick one. Everything is set up in the constructor:
 * CommonPopupWindow inflates popup_store_name at full width and content height, then a vertical
 * RecyclerView is bound to a MultiTypeAdapter over the given list. ShopNameViewBinder renders each
 * StoreInfoModel and receives the current store and the pick listener.
 */
package com.drareza.seller.ui.view.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drareza.seller.R;
import com.drareza.seller.adapter.orders.ShopNameViewBinder;
import com.drareza.seller.model.shop.StoreInfoModel;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class StoreNamePopupWindow extends CommonPopupWindow {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<StoreInfoModel> mList;
    private StoreInfoModel mStoreInfoModel;
    private MultiTypeAdapter mAdapter;

    private ShopNameViewBinder.OnItemClickListener onItemClickListener;

    public StoreNamePopupWindow(Context c, List<StoreInfoModel> list,
                                StoreInfoModel current,
                                ShopNameViewBinder.OnItemClickListener niv) {
        super(c, R.layout.popup_store_name,
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mList = list;
        mContext = c;
        onItemClickListener = niv;
        mStoreInfoModel = current;
        mRecyclerView = (RecyclerView) getContentView().findViewById(R.id.recycler);
        mAdapter = new MultiTypeAdapter(list);
        // The current store is handed to the binder so rows can be rendered against it, and the
        // caller's listener receives the clicked model.
        mAdapter.register(StoreInfoModel.class, new ShopNameViewBinder(mContext, mStoreInfoModel, onItemClickListener));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Left empty because all view and event wiring happens in the constructor after super returns.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }


}
