/*
 * Renders a category row in a swipe-menu list, showing an item count and an optional drag handle.
 * The CountMode fixed at construction selects the number: ALL shows count, while UP and DOWN both
 * show upCount. setDraggable changes whether the handle shows from the next bind on. Touching the
 * handle starts a drag on the shared SwipeMenuRecyclerView through CategoryHolder, and tapping the
 * row opens DishesActivity for the category id.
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
import com.drareza.seller.R;
import com.drareza.seller.databinding.ItemCateCategoryBinding;
import com.drareza.seller.model.goods.cate.CategoryModel;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import me.drakeet.multitype.ItemViewBinder;

public class CateCategoryBinder extends ItemViewBinder<CategoryModel, CateCategoryBinder.CategoryHolder<ItemCateCategoryBinding>> {

    public enum CountMode {
        ALL,
        UP,
        DOWN
    }

    private Context mContext;
    private SwipeMenuRecyclerView mRecyclerView;
    /**
     * Read on every bind, so after setDraggable the adapter has to redraw before handles appear or
     * disappear.
     */
    private boolean showDrag = false;
    private CountMode mMode;

    public CateCategoryBinder(Context context, SwipeMenuRecyclerView recyclerView, CountMode mode) {
        mContext = context;
        mRecyclerView = recyclerView;
        mMode = mode;
    }

    @NonNull
    @Override
    protected CategoryHolder<ItemCateCategoryBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemCateCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cate_category, parent, false);
        return new CategoryHolder<>(binding, mRecyclerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryHolder<ItemCateCategoryBinding> holder, @NonNull CategoryModel item) {
        ((ItemCateCategoryBinding) holder.getBinding()).setModel(item);
        ((ItemCateCategoryBinding) holder.getBinding()).textCount.setText(mMode.equals(CountMode.ALL) ? item.count + "" : item.upCount + "");
        ((ItemCateCategoryBinding) holder.getBinding()).imageDrag.setVisibility(showDrag ? View.VISIBLE : View.GONE);
        ((ItemCateCategoryBinding) holder.getBinding()).imageDrag.setOnTouchListener(holder);

        ((ItemCateCategoryBinding) holder.getBinding()).linearContainer.setOnClickListener(v -> {
            // mContext must be an Activity for this cast.
            DishesActivity.start((Activity) mContext, item.id);
        });
    }

    public void setDraggable(boolean draggable) {
        showDrag = draggable;
    }

    public boolean getDraggable() {
        return showDrag;
    }

    /**
     * Each holder is the touch listener for its own handle, so the drag it starts moves its own
     * row.
     */
    public static class CategoryHolder<T extends ViewDataBinding> extends BaseViewHolder implements View.OnTouchListener{

        SwipeMenuRecyclerView mRecyclerView;

        public CategoryHolder(ViewDataBinding binding,SwipeMenuRecyclerView recyclerView) {
            super(binding);
            mRecyclerView = recyclerView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The drag starts on finger down, with no long press needed. Returning false
                    // leaves the event to the view's normal handling.
                    mRecyclerView.startDrag(this);
                    break;
            }
            return false;
    }

}
}
