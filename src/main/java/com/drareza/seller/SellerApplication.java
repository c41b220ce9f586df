package com.drareza.seller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import com.base.library.BaseApplication;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.L;
import com.base.library.utils.LanguageUtil;
import com.base.library.utils.SharePreferenceUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drareza.seller.api.APIService;
import com.drareza.seller.api.APIs;
import com.drareza.seller.event.AudioEvent;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.model.order.BookingOrderModel;
import com.drareza.seller.model.order.DishOrderModel;
import com.drareza.seller.model.order.OrderWrapper;
import com.drareza.seller.model.order.PickupOrderModel;
import com.drareza.seller.model.order.TakeoutOrderModel;
import com.drareza.seller.model.shop.StoreInfoModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.ui.activity.order.NewOrderActivity;
import com.drareza.seller.utils.PrinterHelper;
import com.drareza.seller.utils.UserManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The application: holds the signed-in account, the current store, the dictionary entry and the
 * printer link, and receives new-order messages from the push agent. The language (getLanguage,
 * isZH) comes from BaseApplication.
 */
public class SellerApplication extends BaseApplication {

    private static SellerApplication mInstance;

    private AccountModel mAccount;
    private StoreModel mStore;
    private DictModel mDictModel;
    /**
     * True while a Bluetooth printer link is up; PrinterHelper sets and reads it.
     */
    private boolean mConnect;
    private PushAgent mPushAgent;

    public static SellerApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
        initPush();
    }

    /**
     * A custom push message carries an order as the JSON of an OrderWrapper ({type, order}). It
     * plays the new-order sound through PlayerService and shows the order in NewOrderActivity.
     */
    private void initPush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                L.e("push:" + msg.custom);
                OrderWrapper wrapper = toOrderWrapper(msg.custom);
                // An order of a type this version does not know cannot be shown.
                if (wrapper.type == null) {
                    return;
                }
                EventBus.getDefault().post(new AudioEvent(R.raw.audio_new_order));
                NewOrderActivity.start(getApplicationContext(), wrapper);
            }
        });
        mPushAgent.onAppStart();
    }

    /**
     * Reads the JSON of an OrderWrapper back, giving order the model class of its type.
     */
    private OrderWrapper toOrderWrapper(String json) {
        Gson gson = APIService.getGson();
        JsonObject object = gson.fromJson(json, JsonObject.class);
        OrderWrapper wrapper = new OrderWrapper();
        wrapper.type = gson.fromJson(object.get("type"), Constant.OrderType.class);
        Class<? extends BaseOrderModel> cls = BaseOrderModel.class;
        if (wrapper.type != null) switch (wrapper.type) {
            case T_TAKEOUT:
                cls = TakeoutOrderModel.class;
                break;
            case T_PICKUP:
                cls = PickupOrderModel.class;
                break;
            case T_BOOK:
                cls = BookingOrderModel.class;
                break;
            case T_EATIN:
                cls = DishOrderModel.class;
                break;
            default:
                cls = BaseOrderModel.class;
                break;
        }
        wrapper.order = gson.fromJson(object.get("order"), cls);
        return wrapper;
    }

    public void pushEnable() {
        mPushAgent.enable();
    }

    public void pushDisable() {
        mPushAgent.disable();
    }

    /**
     * The saved account, or an empty one (no jwt, empty user) when nobody is signed in.
     */
    public AccountModel getUser_2() {
        if (mAccount == null) {
            mAccount = UserManager.get();
        }
        if (mAccount == null) {
            AccountModel account = new AccountModel();
            account.info = new UserModel();
            return account;
        }
        return mAccount;
    }

    public void setUser(AccountModel account) {
        mAccount = account;
        UserManager.save(account);
    }

    /**
     * Replaces the user info of the signed-in account; the jwt and role are kept.
     */
    public void updateUser(UserModel user) {
        AccountModel account = getUser_2();
        account.info = user;
        setUser(account);
    }

    /**
     * Sends the app's language to the backend as the user's, and keeps the user info it answers.
     */
    public void updateInfo() {
        if (!isLogin())
            return;
        Map<String, Object> body = new HashMap<>();
        body.put("id", getUser_2().info.id);
        body.put("lang", isZH() ? Constant.Language.zh_CN.name() : Constant.Language.en_US.name());
        APIService.createUserService().update(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResult<UserModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("updateInfo:" + e.toString());
                    }

                    @Override
                    public void onNext(HttpResult<UserModel> result) {
                        if (result.getCode() == APIs.StatusCode.STATUS_OK && result.getData() != null && isLogin()) {
                            updateUser(result.getData());
                        }
                    }
                });
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUser_2().jwt);
    }

    /**
     * Signs out locally: the saved account is deleted.
     */
    public void remove() {
        mAccount = null;
        UserManager.remove();
    }

    /**
     * Drops everything kept for the signed-in account: the account, the store and the dictionary
     * entry.
     */
    public void cleanCache() {
        remove();
        mStore = null;
        mDictModel = null;
    }

    /**
     * The current store; before one is chosen, an empty store (empty info, no business types).
     */
    public StoreModel getStore() {
        if (mStore == null) {
            mStore = new StoreModel();
            mStore.info = new StoreInfoModel();
            mStore.shopBusiness = new ArrayList<>();
        }
        return mStore;
    }

    public void setStore(StoreModel store) {
        mStore = store;
    }

    public void updateStoreInfo(StoreInfoModel info) {
        getStore().info = info;
    }

    public DictModel getDictModel() {
        return mDictModel;
    }

    public void setDictModel(DictModel dictModel) {
        mDictModel = dictModel;
    }

    /**
     * Applies the language chosen in the app (getLanguage) to the application's resources.
     */
    public void setLangguage() {
        LanguageUtil.setApplicationLanguage(this);
    }

    /**
     * Asks the user to turn Bluetooth on when it is off, for the printer.
     */
    public void startBluetooth(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constant.ENABLE_BLUETOOTH);
        }
    }

    public boolean isConnect() {
        return mConnect;
    }

    public void setConnect(boolean connect) {
        mConnect = connect;
    }

    /**
     * Prints the order given as the JSON of an OrderWrapper, in the printer pattern saved under
     * "xPrinterPattern".
     */
    public void print(String json, PrinterHelper helper, Activity activity) {
        String pattern = SharePreferenceUtils.getPrefString(this, Constant.Share.XPPATTERN, "");
        helper.setbluetooth(activity, toOrderWrapper(json),
                TextUtils.isEmpty(pattern) ? null : Constant.XPrinterPattern.valueOf(pattern));
    }

    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
