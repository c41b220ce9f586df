package com.drareza.seller.ui.view.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: inflates the layout into a focusable PopupWindow that closes on an
 * outside touch, and shows it below an anchor view.
 */
public abstract class CommonPopupWindow {

    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        mInstance = new PopupWindow(contentView, w, h, true);
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    /**
     * Shows the popup below anchor, placed as layoutGravity says, moved by xmerge and ymerge px.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        int[] offset = layoutGravity.getOffset(anchor, mInstance);
        mInstance.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    /**
     * Horizontal placement of a popup against its anchor: left edges aligned, or centred on the
     * anchor with CENTER_HORI.
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x1;
        public static final int CENTER_HORI = 0x100;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        int[] getOffset(View anchor, PopupWindow window) {
            int x = 0;
            if ((layoutGravity & CENTER_HORI) != 0) {
                int width = window.getWidth();
                if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    width = anchor.getRootView().getWidth();
                } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    width = window.getContentView().getMeasuredWidth();
                }
                x = (anchor.getWidth() - width) / 2;
            }
            return new int[]{x, 0};
        }
    }
}
