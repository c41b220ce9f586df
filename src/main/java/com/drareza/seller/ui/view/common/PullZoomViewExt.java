/*
 * Forwards each scroll change's new vertical offset, in pixels, to one optional listener.
 */
package com.drareza.seller.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to a listener.
 */
public class PullZoomViewExt extends ScrollView {

    private OnScrollListener mOnScrollListener;

    public PullZoomViewExt(Context context) {
        super(context);
    }

    public PullZoomViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullZoomViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null stops the reports.
     */
    public void setOnScrollYListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new top scroll offset in px, widened to float for the listener.
            mOnScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(float scrollY);
    }
}
