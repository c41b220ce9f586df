/*
 * Binds each dish row of a drag-sortable swipe list: cover, price, model data, an SKU entry shown
 * only when the dish has SKUs, and a drag handle shown while dragging is on. Taps open the dish
 * editor, the SKU editor or the operations dialog for the row's dish. Each DishItemHolder starts a
 * drag on the shared SwipeMenuRecyclerView when its handle is pressed. status and delete send a
 * dish request and, on an OK code, update the list or post an EventBus event for other screens.
 */
package com.drareza.seller.adapter.goods.cate;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.model.HttpResult;
import com.base.library.ui.view.CustomDialog;
import com.drareza.seller.R;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ItemCateDishesBinding;
import com.drareza.seller.event.DishDeletedEvent;
import com.drareza.seller.event.DishStatusEvent;
import com.drareza.seller.model.order.DishModel;
import com.drareza.seller.ui.activity.goods.cate.EditSkuActivity;
import com.drareza.seller.ui.activity.goods.cate.NewDishActivity;
import com.drareza.seller.ui.view.cate.DishOperationDialogView;
import com.drareza.seller.utils.CommonMethods;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CateDishListBinder extends ItemViewBinder<DishModel, CateDishListBinder.DishItemHolder<ItemCateDishesBinding>>{
    private SwipeMenuRecyclerView mRecyclerView;
    private Context mContext;
    private CustomDialog mConfirmDialog;
    private boolean showDrag = false;
    /**
     * One dialog view is created with the binder and reused for every row, so show receives the
     * tapped row's dish each time.
     */
    private final DishOperationDialogView mDishOperationDialogView;

    public CateDishListBinder(SwipeMenuRecyclerView recyclerView, Context context) {
        mRecyclerView = recyclerView;
        mContext = context;
        mDishOperationDialogView = new DishOperationDialogView(context);
    }

    @Override
    @NonNull
    protected DishItemHolder<ItemCateDishesBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemCateDishesBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cate_dishes, parent, false);

        return new DishItemHolder(binding,mRecyclerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final DishItemHolder<ItemCateDishesBinding> holder, @NonNull final DishModel item) {

        // A new SKU binder is handed to the holder on every bind and the holder's adapter is
        // cleared, so the holder keeps neither from the dish it showed before.
        holder.setDishesSkusV2ViewBinder(new DishesSkusV2ViewBinder(mContext));

        if (item.hasSku) {
            ((ItemCateDishesBinding) holder.getBinding()).linearSku.setVisibility(View.VISIBLE);
        } else {
            ((ItemCateDishesBinding) holder.getBinding()).linearSku.setVisibility(View.GONE);
        }
        holder.setAdapter(null);

        ((ItemCateDishesBinding) holder.getBinding()).setClick(v -> {
            switch (v.getId()) {
                case R.id.linear_container:
                    // The recycler's own context is cast to Activity here, while the SKU entry
                    // casts mContext; both must be Activity instances.
                    NewDishActivity.start((Activity) mRecyclerView.getContext(), item);
                    break;
                case R.id.image_operate:
                    mDishOperationDialogView.show(item);
                    break;
                case R.id.linear_sku:
                    EditSkuActivity.start((Activity) mContext, item);
                    break;
            }
        });

        CommonMethods.loadImage(((ItemCateDishesBinding) holder.getBinding()).imageCover, item.getCover(), 256);
        ((ItemCateDishesBinding) holder.getBinding()).setModel(item);
        ((ItemCateDishesBinding) holder.getBinding()).textPrice.setText(item.getPrice());
        ((ItemCateDishesBinding) holder.getBinding()).imageDrag.setVisibility(showDrag ? View.VISIBLE : View.GONE);
    }

    /**
     * Only changes the flag; existing rows show or hide their drag handle when they are next
     * bound.
     */
    public void setDraggable(boolean showDrag) {
        this.showDrag = showDrag;
    }

    public boolean getDraggable() {
        return showDrag;
    }

    public static class DishItemHolder<T extends ViewDataBinding> extends BaseViewHolder implements View.OnTouchListener {

        private DishesSkusV2ViewBinder mDishesSkusV2ViewBinder;
        private MultiTypeAdapter mAdapter;
        private SwipeMenuRecyclerView mRecyclerView;

        /**
         * The binding must be an ItemCateDishesBinding, because the drag handle's touch listener
         * is attached through that type.
         */
        public DishItemHolder(ViewDataBinding binding, SwipeMenuRecyclerView recyclerView) {
            super(binding);
            mRecyclerView = recyclerView;
            ((ItemCateDishesBinding) binding).imageDrag.setOnTouchListener(this);
        }

        public void setAdapter(MultiTypeAdapter adapter) {
            mAdapter = adapter;
        }

        public void setDishesSkusV2ViewBinder(DishesSkusV2ViewBinder dishesSkusV2ViewBinder) {
            mDishesSkusV2ViewBinder = dishesSkusV2ViewBinder;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pressing down on the handle starts the drag at once; returning false leaves the
            // event unconsumed for other listeners.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mRecyclerView.startDrag(this);
                    break;
            }
            return false;
        }
    }

    private void status(final DishModel dish) {
        DishModel.status(dish, new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the throwable has no message, so a message-less
                // error still shows text.
                com.base.library.ui.view.T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    // On an OK code the dish is removed from the adapter this binder is registered
                    // with and the whole list is redrawn, then a DishStatusEvent informs other
                    // subscribers.
                    getAdapter().getItems().remove(dish);
                    getAdapter().notifyDataSetChanged();
                    EventBus.getDefault().post(new DishStatusEvent(dish));
                } else {
                    com.base.library.ui.view.T.showError(mContext, httpResult.getMsg());
                }
            }
        });
    }

    private void delete(final DishModel dish) {
        DishModel.edit(dish, new Subscriber<HttpResult<DishModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                com.base.library.ui.view.T.showError(mContext, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(HttpResult<DishModel> httpResult) {
                // On success the confirmation dialog, if one was created, is closed before
                // DishDeletedEvent is posted; this method does not remove the row itself.
                if (httpResult.getCode() == APIs.StatusCode.STATUS_OK) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    EventBus.getDefault().post(new DishDeletedEvent(dish));
                } else {
                    com.base.library.ui.view.T.showError(mContext, httpResult.getMsg());
                }
            }
        });
    }
}
