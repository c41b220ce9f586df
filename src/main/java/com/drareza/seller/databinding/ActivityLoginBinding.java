/*
 * Wraps the sign-in layout and binds one optional click listener to it. The constructor finds the
 * seven views once through mapBindings and keeps them in final fields. setClick stores the
 * listener, raises a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the same lock and gives the listener to both clickable views. The static
 * inflate and bind methods create the binding, and bind accepts only a root whose tag marks it as
 * inflated from activity_login.
 */
package com.drareza.seller.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.drareza.seller.R;

/**
 * Holds the views of the sign-in screen. The click listener goes to the sign-in button and to
 * the forgotten-password text.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression follow the tagged views, from slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.text_input_login_username, 4);
        sViewsWithIds.put(R.id.text_input_login_password, 5);
        sViewsWithIds.put(R.id.navigation_bar, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnLogin;
    /**
     * The root LinearLayout is kept private; callers reach it through getRoot().
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View navigationBar;
    @android.support.annotation.NonNull
    public final android.view.View statusBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView textForgotPassword;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout textInputLoginPassword;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TextInputLayout textInputLoginUsername;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding around an already inflated root; callers normally come through bind,
     * which checks the root tag first.
     */
    public ActivityLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's tree and fills seven slots: tagged views by their tag
        // index, the rest through the id table above. Each cast below must match the view type in
        // its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (android.support.v7.widget.AppCompatButton) bindings[1];
        // Views found by tag have their tag cleared once stored; id-only views such as the status
        // bar keep theirs.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationBar = (android.view.View) bindings[6];
        this.statusBar = (android.view.View) bindings[3];
        this.textForgotPassword = (android.widget.TextView) bindings[2];
        this.textForgotPassword.setTag(null);
        this.textInputLoginPassword = (android.support.design.widget.TextInputLayout) bindings[5];
        this.textInputLoginUsername = (android.support.design.widget.TextInputLayout) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the listener (null until
        // setClick) is applied without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; executeBindings tests 0x3, so this bit alone
                // triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until the first executeBindings
            // clears the flags, and again after each setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is known; any other id returns false and changes nothing. A value of
        // another type fails the cast with a ClassCastException.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@android.support.annotation.Nullable android.view.View.OnClickListener Click) {
        // Null is accepted and, once bound, removes the listener from both views.
        this.mClick = Click;
        synchronized(this) {
            // The or keeps any bit already pending; the lock matches executeBindings, which reads
            // and clears the flags in one step.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 3 changed, then schedules a rebind instead
        // of binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // One listener serves every clickable view; the handler tells them apart by view id.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setClick only bit 0x1 is set; 0x1 & 0x3 is nonzero, so both views
            // receive the new listener.
            this.btnLogin.setOnClickListener(click);
            this.textForgotPassword.setOnClickListener(click);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil creates the binding for the inflated
        // layout, and the cast expects it to be this class.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.drareza.seller.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.drareza.seller.R.layout.activity_login, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_login carries this tag; any other view throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // A view with no tag fails the equals check as well, and the message then shows
            // "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
