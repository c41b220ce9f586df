// Stand-in for the base library's SubscriberOnNextListenerAdapter (com.base.library.rx), written from its callers in this app.
package com.base.library.rx;

import com.base.library.BaseApplication;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.T;

/**
 * What a ProgressSubscriber hands its outcome to: the backend's answer (whatever its code) to
 * onNext, a failed call to onError, which tells the user unless overridden.
 */
public class SubscriberOnNextListenerAdapter<D> {

    public void onNext(HttpResult<D> t) {
    }

    public void onError(Throwable e) {
        BaseApplication app = BaseApplication.getAppContext();
        T.showError(app, app.isZH() ? "网络请求失败，请稍后重试" : "Network request failed, please try again later");
    }
}
