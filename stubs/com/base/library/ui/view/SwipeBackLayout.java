// Stand-in for the base library's SwipeBackLayout (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Put between an activity's window and its views (attachToActivity): a drag that starts at the
 * chosen edge moves the whole screen along; let go past a third of the way (or flung), the
 * screen leaves and the activity finishes, otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final ViewDragHelper mDragHelper;
    private DragEdge mDragEdge;
    private boolean mEnable = true;
    private Activity mActivity;
    private View mContent;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        setDragEdge(DragEdge.LEFT);
    }

    public void setDragEdge(DragEdge edge) {
        mDragEdge = edge;
        int flags = edge == DragEdge.LEFT ? ViewDragHelper.EDGE_LEFT : edge == DragEdge.RIGHT ? ViewDragHelper.EDGE_RIGHT
                : edge == DragEdge.TOP ? ViewDragHelper.EDGE_TOP : ViewDragHelper.EDGE_BOTTOM;
        mDragHelper.setEdgeTrackingEnabled(flags);
    }

    public void setEnableSwipe(boolean enable) {
        mEnable = enable;
    }

    /**
     * Moves the window's top view into this layout. The content frame (android.R.id.content) and
     * everything in it stay as they are.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this);
    }

    private boolean horizontal() {
        return mDragEdge == DragEdge.LEFT || mDragEdge == DragEdge.RIGHT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEnable && mContent != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContent == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (mEnable) {
                mDragHelper.captureChildView(mContent, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (mDragEdge == DragEdge.LEFT) {
                return Math.max(0, Math.min(left, getWidth()));
            }
            return mDragEdge == DragEdge.RIGHT ? Math.max(-getWidth(), Math.min(left, 0)) : 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (mDragEdge == DragEdge.TOP) {
                return Math.max(0, Math.min(top, getHeight()));
            }
            return mDragEdge == DragEdge.BOTTOM ? Math.max(-getHeight(), Math.min(top, 0)) : 0;
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Sign of the direction that takes the screen away from its edge.
            int sign = mDragEdge == DragEdge.LEFT || mDragEdge == DragEdge.TOP ? 1 : -1;
            int size = horizontal() ? getWidth() : getHeight();
            int offset = horizontal() ? child.getLeft() : child.getTop();
            float velocity = horizontal() ? xvel : yvel;
            boolean leave = Math.abs(offset) > size / 3 || velocity * sign > mDragHelper.getMinVelocity() * 10;
            int target = leave ? sign * size : 0;
            mDragHelper.settleCapturedViewAt(horizontal() ? target : 0, horizontal() ? 0 : target);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int offset = Math.abs(horizontal() ? left : top);
            if (offset >= (horizontal() ? getWidth() : getHeight()) && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
