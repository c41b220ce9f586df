// Stand-in for the base library's MultiStateLayout (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content (its children in the layout) and shows, instead of it, a loading, an
 * empty or an error state. A tap on the error state calls the error-click listener (to retry).
 */
public class MultiStateLayout extends FrameLayout {

    public interface onErrorClickListener {
        void onErrorClick();
    }

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private onErrorClickListener mOnErrorClickListener;

    public MultiStateLayout(Context context) {
        super(context);
    }

    public MultiStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnErrorClickListener(onErrorClickListener listener) {
        mOnErrorClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = addText(isZH() ? "暂无数据" : "No data");
        }
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = addText(isZH() ? "加载失败，点击重试" : "Failed to load, tap to retry");
            mErrorView.setOnClickListener(v -> {
                if (mOnErrorClickListener != null) {
                    mOnErrorClickListener.onErrorClick();
                }
            });
        }
        show(mErrorView);
    }

    private boolean isZH() {
        return "zh".equals(getResources().getConfiguration().locale.getLanguage());
    }

    private View addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows the given state view alone, or the content when it is null.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mEmptyView || child == mErrorView;
            boolean visible = isState ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
