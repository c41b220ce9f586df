// Stand-in for the base library's SwipeBackActivity (com.base.library.ui.view), written from its callers in this app.
package com.base.library.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that a drag from the edge of the screen closes (left edge unless setDragEdge says
 * otherwise), see SwipeBackLayout.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public void setDragEdge(SwipeBackLayout.DragEdge edge) {
        mSwipeBackLayout.setDragEdge(edge);
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableSwipe(enable);
    }
}
