// Stand-in for the base library's BaseFragment (com.base.library.ui.fragment), written from its callers in this app.
package com.base.library.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The main screen's tabs. Unless a tab makes its own view, its view is getLayoutId() inflated,
 * with its ButterKnife fields bound. In the view, the shared title bar's action_bar_text_title
 * gets getBarTitle() unless that is null, and action_bar_image_left is shown (going back) or
 * hidden as showBack says. The subscriptions passed to addSubscribe end with the fragment.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Boolean mShowBack;

    public abstract int getLayoutId();

    public abstract String getBarTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) findViewByName(view, "action_bar_text_title");
        if (title != null && getBarTitle() != null) {
            title.setText(getBarTitle());
        }
        applyShowBack();
    }

    public void showBack(boolean show) {
        mShowBack = show;
        applyShowBack();
    }

    private void applyShowBack() {
        View back = getView() == null || mShowBack == null ? null : findViewByName(getView(), "action_bar_image_left");
        if (back != null) {
            back.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(mShowBack ? v -> getActivity().onBackPressed() : null);
        }
    }

    private View findViewByName(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getActivity().getPackageName());
        return id == 0 ? null : view.findViewById(id);
    }

    public void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
