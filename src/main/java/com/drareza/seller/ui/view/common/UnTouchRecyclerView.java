package com.drareza.seller.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView shown inside a list row that takes no touches: they go to the row around it, so
 * tapping the nested list acts as tapping the row.
 */
public class UnTouchRecyclerView extends RecyclerView {

    public UnTouchRecyclerView(Context context) {
        super(context);
    }

    public UnTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
