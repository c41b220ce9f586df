/*
 * Connects the item_order_dishes_v2 layout to a DishModel and a click listener. Each setter stores
 * its variable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies the
 * dish's name, spec name, count and price text into the views and puts the listener on the row. A
 * change reported by the registered dish sets the same bit as setDish, so the next pass refreshes
 * the texts. Dirty bits are 0x1 for dish, 0x2 for click and 0x4 for a full refresh.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Binding for one dish of an order detail: name with its spec values, count and line total.
 * The row takes the click listener.
 */
public class ItemOrderDishesV2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables are null, which tells mapBindings there are no included layouts and no
     * views to find by id alone; all four views here are found through their binding tags.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout dishContainer;
    /**
     * Slot 2 of the mapped array; shows the dish's getCount() string.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView itemDishTextCount;
    /**
     * Slot 1; gets the dish name and the ordered spec name together through setFoodName.
     */
    @android.support.annotation.NonNull
    public final com.drareza.seller.ui.view.common.FoodNameLayout itemDishTextName;
    /**
     * Slot 3; shows the dish's getPriceAndCount() string.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView itemDishTextPrice;
    // variables
    @android.support.annotation.Nullable
    private com.drareza.seller.model.order.DishModel mDish;
    /**
     * Put on dishContainer at the next pass; a null value is passed on as is, and
     * setOnClickListener(null) removes any earlier listener.
     */
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 given to super reserves one observed-object slot, which setDish uses as local field 0;
     * mapBindings walks the view tree and fills a 4-slot array indexed by each view's tag number.
     */
    public ItemOrderDishesV2Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dishContainer = (android.widget.LinearLayout) bindings[0];
        this.dishContainer.setTag(null);
        this.itemDishTextCount = (android.widget.TextView) bindings[2];
        this.itemDishTextCount.setTag(null);
        this.itemDishTextName = (com.drareza.seller.ui.view.common.FoodNameLayout) bindings[1];
        this.itemDishTextName.setTag(null);
        this.itemDishTextPrice = (android.widget.TextView) bindings[3];
        this.itemDishTextPrice.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Sets the full refresh bit and schedules the first pass, so the views are filled even if
        // no variable is ever set: with flags 0x4 both the 0x5 and 0x6 tests pass, giving null
        // texts and a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every test in executeBindings includes bit 0x4,
                // so that bit alone refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setDish and id 3 to setClick, the same ids those setters pass to
        // notifyPropertyChanged; any other id returns false so the caller learns the variable is
        // not part of this layout.
        if (5 == variableId) {
            // A value of the wrong type fails here with a ClassCastException.
            setDish((com.drareza.seller.model.order.DishModel) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDish(@android.support.annotation.Nullable com.drareza.seller.model.order.DishModel Dish) {
        // Registers the dish under local field 0, so changes it reports arrive in onFieldChange
        // with that id.
        updateRegistration(0, Dish);
        this.mDish = Dish;
        synchronized(this) {
            // ORing keeps bits from earlier calls not yet bound; for example, setClick followed by
            // setDish leaves 0x3, and one pass then updates both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called before the next frame share one pass.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.drareza.seller.model.order.DishModel getDish() {
        return mDish;
    }
    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        // Unlike setDish, nothing is registered for change events here; only bit 0x2 is marked.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the dish registered in setDish; any other id is not observed
                // and falls through to false.
                return onChangeDish((com.drareza.seller.model.order.DishModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDish(com.drareza.seller.model.order.DishModel Dish, int fieldId) {
        // Only BR._all, a change of the whole dish, marks it dirty; any single-property id returns
        // false and the views keep their text.
        if (fieldId == com.drareza.seller.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter running meanwhile sets its
        // bit afresh and gets its own next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dishDishName = null;
        java.lang.String dishOrderSkuName = null;
        java.lang.String dishCount = null;
        java.lang.String dishPriceAndCount = null;
        // Local copies keep the pass consistent even if a setter replaces the fields while it
        // runs.
        com.drareza.seller.model.order.DishModel dish = mDish;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x5 means the dish bit or the full refresh bit; after setClick alone the flags are
        // 0x2, this block is skipped and the texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null dish all four strings stay null, and they are still written below,
                // so the previous dish's text does not remain.
                if (dish != null) {
                    // read dish.dishName
                    dishDishName = dish.getDishName();
                    // read dish.orderSkuName
                    dishOrderSkuName = dish.getOrderSkuName();
                    // read dish.count
                    dishCount = dish.getCount();
                    // read dish.priceAndCount
                    dishPriceAndCount = dish.getPriceAndCount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by mask 0x6, which means the click bit or the full refresh bit.
            this.dishContainer.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextCount, dishCount);
            // The name and the spec name go to the custom view in one call instead of two separate
            // text bindings.
            this.itemDishTextName.setFoodName(dishDishName, dishOrderSkuName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDishTextPrice, dishPriceAndCount);
        }
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the whole app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the result is cast
        // back to this type.
        return (ItemOrderDishesV2Binding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.item_order_dishes_v2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params on the layout's root element are not applied;
        // bind then checks the root tag.
        return bind(inflater.inflate(com.drareza.seller.R.layout.item_order_dishes_v2, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemOrderDishesV2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from item_order_dishes_v2 carries this tag; any other view throws.
        if (!"layout/item_order_dishes_v2_0".equals(view.getTag())) {
            // The message includes the tag that was found, which is null for a view that was never
            // tagged.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDishesV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dish
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
