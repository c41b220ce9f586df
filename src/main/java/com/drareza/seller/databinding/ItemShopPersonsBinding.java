/*
 * Binds one person row of a shop. A UserModel fills the nickname, phone and admin-text views, and
 * a long-click listener is attached to the root container. A StoreModel can also be stored, but no
 * view reads it and storing it sets no dirty bit. The other setters record a bit in mDirtyFlags
 * under the instance lock and call requestRebind, and executeBindings later reads those bits and
 * updates only the matching views. The static inflate and bind factories build the binding after
 * checking the root view's layout tag.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.seller.R;
import com.drareza.seller.model.auth.UserModel;
import com.drareza.seller.model.shop.StoreModel;

public class ItemShopPersonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout personContainer;
    @NonNull
    private final TextView personNicknameView;
    @NonNull
    private final TextView personPhoneView;
    @NonNull
    private final TextView personAdminView;
    @Nullable
    private StoreModel mShop;
    @Nullable
    private View.OnLongClickListener mLongClick;
    @Nullable
    private UserModel mPerson;
    /**
     * Bit 0x2 is longClick, 0x4 is person and 0x8 forces every binding; no setter here sets 0x1.
     * The constructor's invalidateAll replaces the -1 start value with 8.
     */
    private long mDirtyFlags = -1L;

    public ItemShopPersonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 4 tagged views; index 0 is the container, which is also the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.personContainer = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in its field.
        this.personContainer.setTag(null);
        this.personNicknameView = (TextView) bindings[1];
        this.personNicknameView.setTag(null);
        this.personPhoneView = (TextView) bindings[2];
        this.personPhoneView.setTag(null);
        this.personAdminView = (TextView) bindings[3];
        this.personAdminView.setTag(null);
        // Links this binding to the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Forces the first pass to fill the texts and the listener even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks used by executeBindings, 0xa and 0xc, so the person texts and the
            // listener are both refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter except setShop, or from invalidateAll, until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for ids 14, 8 and 12 and false for any other id; an object of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 14: shop, 8: longClick, 12: person
        if (14 == variableId) {
            setShop((StoreModel) variable);
        } else if (8 == variableId) {
            setLongClick((View.OnLongClickListener) variable);
        } else if (12 == variableId) {
            setPerson((UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The shop is not bound to any view, so setting it triggers no rebind.
    public void setShop(@Nullable StoreModel Shop) {
        this.mShop = Shop;
    }

    /**
     * Returns the last stored shop, or null if none was set.
     */
    @Nullable
    public StoreModel getShop() {
        return mShop;
    }

    /**
     * A null listener, once bound, removes long-click handling from the container.
     */
    public void setLongClick(@Nullable View.OnLongClickListener LongClick) {
        this.mLongClick = LongClick;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public View.OnLongClickListener getLongClick() {
        return mLongClick;
    }

    /**
     * Null is accepted; the next pass then sets all three texts to null.
     */
    public void setPerson(@Nullable UserModel Person) {
        this.mPerson = Person;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public UserModel getPerson() {
        return mPerson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the flags are cleared under the lock, so a setter called
            // during this pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String personPhone = null;
        String personNickname = null;
        View.OnLongClickListener longClick = mLongClick;
        String personAdminText = null;
        UserModel person = mPerson;

        // Example: setPerson and then setLongClick before a pass give 0x6. 0x6 & 0xc is 0x4, so
        // the person is read, and 0x6 & 0xa is 0x2, so the listener is bound too.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null person the three strings stay null, and the texts below are cleared.
            if (person != null) {
                // read person.phone
                personPhone = person.getPhone();
                // read person.nickname
                personNickname = person.getNickname();
                // read person.adminText
                personAdminText = person.getAdminText();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.personContainer.setOnLongClickListener(longClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.personNicknameView, personNickname);
            TextViewBindingAdapter.setText(this.personPhoneView, personPhone);
            TextViewBindingAdapter.setText(this.personAdminView, personAdminText);
        }
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemShopPersonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout
     */
    @NonNull
    public static ItemShopPersonsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached and gets no parent layout params;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_shop_persons, null, false), bindingComponent);
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemShopPersonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout into the given parent.
     */
    @NonNull
    public static ItemShopPersonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class for this layout itself instead of going through
        // bind here.
        return DataBindingUtil.inflate(inflater, R.layout.item_shop_persons, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemShopPersonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view.
     */
    @NonNull
    public static ItemShopPersonsBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other tag, or none, throws a
        // RuntimeException that shows what was found.
        if (!"layout/item_shop_persons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopPersonsBinding(bindingComponent, view);
    }
}
