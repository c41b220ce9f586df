// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.0.x): wraps one
// scrolling child; pulling it down past its top starts a refresh, pulling it up past its end starts a
// load-more, each calling the listener the screen set until the screen calls finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * True once the last page has arrived: pulling up no longer loads more until a refresh starts over.
     */
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Starts a refresh as if the user had pulled: the refresh listener is called.
     */
    public void autoRefresh() {
        // Calls the refresh listener at once with nothing shown, whereas the library first
        // animates its header open and only then calls the listener.
        if (mEnableRefresh && !mRefreshing && !mLoading) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        mRefreshing = false;
        resetContent();
    }

    public void finishLoadmore() {
        mLoading = false;
        resetContent();
    }

    private void startRefresh() {
        mRefreshing = true;
        mLoadmoreFinished = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * Load-more starts only from a pull in this stub, whereas the library by default also starts
     * it by itself once the list is scrolled to its end.
     */
    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return mEnableRefresh && !mRefreshing && !mLoading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContent();
        return mEnableLoadmore && !mLoadmoreFinished && !mRefreshing && !mLoading && content != null
                && !content.canScrollVertically(1);
    }

    private void resetContent() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        View content = getContent();
        if (!mDragging || content == null) {
            return true;
        }
        float pulled = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content moves here, and no header or footer view exists, unlike the
                // library, which shows one above or below the content while pulling, refreshing
                // and loading.
                content.setTranslationY(pulled);
                break;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                resetContent();
                if (pulled >= mTriggerDistance && canPullDown()) {
                    startRefresh();
                } else if (-pulled >= mTriggerDistance && canPullUp()) {
                    startLoadmore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                resetContent();
                break;
        }
        return true;
    }

    /**
     * A drag starts once the finger has moved past the touch slop toward an edge the content can't scroll past.
     */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            float dy = ev.getY() - mDownY;
            mDragging = (dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp());
        }
    }
}
