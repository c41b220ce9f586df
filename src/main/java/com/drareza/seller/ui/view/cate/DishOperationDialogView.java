/*
 * Shows a bottom sheet with three actions for one dish: edit, switch its listing status, and
 * delete. show(dish) stores the dish and binds it into the layout, so it must run before any
 * click, and onClick picks the action by the clicked view's id. Status change and delete each
 * first open a CustomDialog; its OK button changes the shared mDish in place and sends the request
 * through DishModel. When the reply code is STATUS_OK, an EventBus event carrying that dish is
 * posted and the sheet closes; any other code shows the server's message as an error and leaves
 * the sheet open.
 */
package com.drareza.seller.ui.view.cate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.rx.ProgressSubscriber;
import com.base.library.rx.SubscriberOnNextListenerAdapter;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.T;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.LayoutDishOperationDialogBinding;
import com.drareza.seller.event.DishDeletedEvent;
import com.drareza.seller.event.DishStatusEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.ui.activity.goods.cate.NewDishActivity;
import com.drareza.seller.utils.CommonMethods;

import org.greenrobot.eventbus.EventBus;

public class DishOperationDialogView implements View.OnClickListener {


    private Context mContext;
    private final LayoutDishOperationDialogBinding mOperationDialogBinding;
    /**
     * Set by show and read by every action; the confirmation callbacks modify this object, which
     * is the same instance the caller passed to show.
     */
    private DishModel mDish;
    /**
     * Built again on each status or delete click, because its message and OK action depend on the
     * action and on the current button label.
     */
    private CustomDialog mConfirmDialog;
    private Dialog mDialog;

    /**
     * Builds the dialog and its bound layout once, so one instance can be shown for many dishes;
     * the window is anchored to the bottom and sized from the display's pixel width.
     */
    public DishOperationDialogView(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        mOperationDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_dish_operation_dialog, null, false);
        mDialog.setContentView(mOperationDialogBinding.getRoot());
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(mContext, 0.0F);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomSlidIn;
        mDialog.setContentView(mOperationDialogBinding.getRoot());
        // Routes the layout's click bindings into onClick below.
        mOperationDialogBinding.setClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_action1:
                mDialog.dismiss();
                // The sheet is dismissed before the edit screen opens, and the context is cast to
                // Activity, so this view must be created with an Activity context or the cast
                // throws.
                NewDishActivity.start(((Activity) mContext), mDish);
                break;
            case R.id.text_action2:
                // The direction comes from the button's displayed text: the "down" label confirms
                // and sets status 0, the "up" label confirms and sets status 1.
                if (mOperationDialogBinding.textAction2.getText().toString().equals(mContext.getString(R.string.goods_category_status_down))) {
                    mConfirmDialog = new CustomDialog.Builder(mContext)
                            .setMessage(R.string.goods_down_message)
                            .setTitle(R.string.goods_delete_title)
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                // The new status is written onto the model before status() sends
                                // it, so the request carries the changed value.
                                mDish.status = 0;
                                status(mDish);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                } else if (mOperationDialogBinding.textAction2.getText().toString().equals(mContext.getString(R.string.goods_category_status_up))) {
                    mConfirmDialog = new CustomDialog.Builder(mContext)
                            .setMessage(R.string.goods_up_message)
                            .setTitle(R.string.goods_delete_title)
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                mDish.status = 1;
                                status(mDish);
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                }
                mConfirmDialog.show();
                break;
            case R.id.text_action3:
                mConfirmDialog = new CustomDialog.Builder(mContext)
                        .setMessage(R.string.goods_delete_message)
                        .setTitle(R.string.goods_delete_title)
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                            // The delete flag is set on the same model before it is sent, so
                            // subscribers to DishDeletedEvent receive a dish already marked
                            // deleted.
                            mDish.isDelete = true;
                            delete(mDish);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                mConfirmDialog.show();
                break;
        }
    }

    /**
     * Rebinding the dish each time refreshes labels that depend on it, such as the status button
     * text that onClick compares.
     */
    public void show(DishModel dish) {
        mDish = dish;
        mOperationDialogBinding.setDish(mDish);
        mDialog.show();
    }

    /**
     * Sends the changed status through DishModel.status, with the listener wrapped in a
     * ProgressSubscriber tied to this context; on success, listeners receive the same mutated dish
     * object.
     */
    private void status(DishModel dish) {
        DishModel.status(dish, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter() {
            @Override
            public void onNext(HttpResult result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    EventBus.getDefault().post(new DishStatusEvent(dish));
                    mDialog.dismiss();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext));
    }

    /**
     * Like status(), but on success it also shows a confirmation message before posting
     * DishDeletedEvent and closing the sheet.
     */
    private void delete(DishModel dish) {
        DishModel.deleteDish(dish, new ProgressSubscriber<>(new SubscriberOnNextListenerAdapter<DishModel>() {
            @Override
            public void onNext(HttpResult<DishModel> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    T.showSuccess(mContext, mContext.getString(R.string.person_delete));
                    EventBus.getDefault().post(new DishDeletedEvent(dish));
                    mDialog.dismiss();
                } else {
                    T.showError(mContext, result.getMsg());
                }
            }
        }, mContext));
    }
}
