// Stand-in for the base library's CommonRecyclerAdapter (com.base.library.controller.adpter), written from its callers in this app.
package com.base.library.controller.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * An adapter over a list whose rows all use one layout; convert fills a row from its item.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<T> mList;
    protected final Context mContext;
    private final int mLayoutId;

    public CommonRecyclerAdapter(List<T> list, Context context, int layoutId) {
        mList = list;
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void convert(RecyclerViewHolder holder, T model, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
