// Stand-in for the base library's AndroidBug5497Workaround (com.base.library.utils), written from its callers in this app.
package com.base.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen drawn under the status bar gets no adjustResize from the system: this shrinks the
 * content to the part of the window that the soft keyboard leaves, restores it when the keyboard
 * goes, and tells the listener which of the two happened.
 */
public class AndroidBug5497Workaround {

    public interface OnKeyBoardListener {
        void onKeyBoardChange(boolean isShow);
    }

    private final View mChild;
    private int mUsableHeightPrevious;
    private OnKeyBoardListener mOnKeyBoardListener;

    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        mOnKeyBoardListener = listener;
    }

    private void resizeChild() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        mUsableHeightPrevious = usableHeight;
        int fullHeight = mChild.getRootView().getHeight();
        boolean keyboardShown = fullHeight - usableHeight > fullHeight / 4;
        ViewGroup.LayoutParams params = mChild.getLayoutParams();
        params.height = keyboardShown ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        if (mOnKeyBoardListener != null) {
            mOnKeyBoardListener.onKeyBoardChange(keyboardShown);
        }
    }
}
