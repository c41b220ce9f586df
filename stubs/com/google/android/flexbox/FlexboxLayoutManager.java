// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (flexbox-layout 1.0.x) as the app uses it:
// items side by side from the start of a row, wrapping to a new row when the next one doesn't fit;
// with AlignItems.STRETCH each item takes its row's height. Rows scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexWrap = FlexWrap.WRAP;
    private int mAlignItems = AlignItems.STRETCH;
    private int mScrollY;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * Any value is stored here, whereas the library refuses FlexWrap.WRAP_REVERSE with an
     * UnsupportedOperationException.
     */
    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    /**
     * Only FlexDirection.ROW is laid out here.
     */
    public void setFlexDirection(int flexDirection) {
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    /**
     * Only JustifyContent.FLEX_START is laid out here.
     */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int x = left;
        // Every item is bound, added and laid out on each pass, not only the rows in view as in
        // the library, which recycles rows that scroll out.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            if (mFlexWrap == FlexWrap.WRAP && !row.isEmpty() && x + width > right) {
                top += layoutRow(row, left, top);
                row.clear();
                x = left;
            }
            row.add(child);
            x += width;
        }
        top += layoutRow(row, left, top);
        mContentHeight = top + getPaddingBottom();
        mScrollY = Math.min(mScrollY, Math.max(0, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollY);
    }

    /**
     * Places one row's measured items from the left at the given top, returns the row's height.
     */
    private int layoutRow(List<View> row, int left, int top) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, outerHeight(child));
        }
        int x = left;
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mAlignItems == AlignItems.STRETCH && outerHeight(child) < height) {
                int insets = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height - insets - lp.topMargin - lp.bottomMargin, View.MeasureSpec.EXACTLY));
            }
            layoutDecoratedWithMargins(child, x, top, x + outerWidth(child), top + outerHeight(child));
            x += outerWidth(child);
        }
        return height;
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        int scrolled = Math.max(-mScrollY, Math.min(dy, maxScroll - mScrollY));
        mScrollY += scrolled;
        // Scrolling only shifts the children already laid out, and nothing is recycled or newly
        // added, unlike the library.
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
