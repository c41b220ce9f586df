// Stand-in for the base library's BaseLazyFragment (com.base.library.ui.fragment), written from its callers in this app.
package com.base.library.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * A page of a ViewPager that loads when it is shown: lazyLoad when the pager makes it the visible
 * page (the first time too, which may come before its view exists), stopLoad when another page
 * takes its place.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract void lazyLoad();

    protected abstract void stopLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            stopLoad();
        }
    }
}
