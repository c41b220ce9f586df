/*
 * Lets the user type a serial code by hand and look up the matching GrouponOrderModel order. The
 * search button trims the input. When the trimmed text is not empty, it asks
 * GrouponOrderModel.searchOrder for the order. A match opens SearchResultActivity and closes this
 * screen; an error or a non-OK status keeps the screen open and shows an error toast.
 */
package com.drareza.seller.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.L;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.model.order.GrouponOrderModel;
import com.drareza.seller.ui.activity.order.groupon.SearchResultActivity;

import rx.Subscriber;

public class ManualInputActivity extends BaseFragmentActivity {


    @Bind(R.id.fake_status_bar)
    View mStatusBar;
    @Bind(R.id.edit_search)
    EditText mEditSearch;

    /**
     * The field initializer runs at construction, so mContext is this activity. scanCode relies on
     * that for its Activity cast.
     */
    private Context mContext = this;

    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, ManualInputActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_input);
        StatusBarUtil.initStatus(getWindow());
        // Runs after setContentView, so the layout's placeholder view exists when it is passed to
        // StatusBarUtil.
        StatusBarUtil.initBarHeight(this, mStatusBar, null);
    }

    @Override
    public String getBarTitle() {
        return getResources().getString(R.string.manual_input_code);
    }

    @OnClick(R.id.button_search)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_search:
                // The input is trimmed first, so text of only spaces counts as empty. For example,
                // " AB12 " is searched as "AB12".
                if (TextUtils.isEmpty(mEditSearch.getText().toString().trim())){
                    T.showShort(mContext, "请输入序列码");
                }else {
                    scanCode(mEditSearch.getText().toString().trim());
                }
                break;
        }
    }

    private void scanCode(String serialNum) {
        // The subscription is handed to addSubscribe of the base activity instead of being kept
        // here.
        addSubscribe(GrouponOrderModel.searchOrder("" + serialNum, new Subscriber<HttpResult<GrouponOrderModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
                // Every error gets the same network notice; the details go only to the log.
                T.showError(ManualInputActivity.this, getString(R.string.net_error_notice));
            }

            @Override
            public void onNext(HttpResult<GrouponOrderModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    SearchResultActivity.start((Activity) mContext, result.getData());
                    ManualInputActivity.this.finish();
                } else {
                    // For a non-OK status, shows the server message and keeps the typed code so
                    // the user can try again.
                    T.showError(mContext, result.getMsg());
                }
            }
        }));


    }
}
