// Stand-in for the base library's BaseFragmentActivity (com.base.library.ui.activity), written from its callers in this app.
package com.base.library.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.library.controller.AppManager;
import com.base.library.ui.view.SwipeBackActivity;
import com.base.library.utils.LanguageUtil;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's screens: in the saved language, kept in AppManager while they live, closed by a
 * swipe from the edge (unless setSwipeBackEnable(false)). Once the screen sets its content, its
 * ButterKnife fields are bound and the title bar that the layouts share is found by id:
 * action_bar_text_title (mTextTitle) gets getBarTitle() unless that is null, and
 * action_bar_image_left goes back. The subscriptions passed to addSubscribe end with the screen.
 */
public abstract class BaseFragmentActivity extends SwipeBackActivity {

    protected TextView mTextTitle;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public abstract String getBarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.setApplicationLanguage(this);
        AppManager.newInstance().addActivity(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mTextTitle = (TextView) findViewByName("action_bar_text_title");
        String title = getBarTitle();
        if (mTextTitle != null && title != null) {
            mTextTitle.setText(title);
        }
        View back = findViewByName("action_bar_image_left");
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        // After the back listener, so that a screen's own binding of that button wins.
        ButterKnife.bind(this);
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        AppManager.newInstance().removeActivity(this);
        super.onDestroy();
    }
}
