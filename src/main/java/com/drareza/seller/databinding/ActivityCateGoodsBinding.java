/*
 * Binds the activity_cate_goods layout to typed view fields and routes one optional click listener
 * onto its four image buttons. The static inflate and bind factories all end in the constructor.
 * The constructor maps the view tree once into an array, copies the entries into fields and marks
 * everything dirty. setClick stores the listener, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock and, if any relevant bit
 * is set, attaches the listener to all four images.
 */
package com.drareza.seller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drareza.seller.R;
import com.drareza.seller.ui.view.common.StoreInfoLinearView;

public class ActivityCateGoodsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Views that have ids but no binding expressions get fixed slots 5 to 9 in the mapped array;
    // slots 0 to 4 hold the root and the four images.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fake_status_bar, 5);
    sViewsWithIds.put(R.id.store_info, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
    sViewsWithIds.put(R.id.fake_navigation_bar, 9);
  }
  @NonNull
  public final View fakeNavigationBar;
  @NonNull
  public final View fakeStatusBar;
  @NonNull
  public final ImageView imageAdd;
  @NonNull
  public final ImageView imageBack;
  @NonNull
  public final ImageView imageCancel;
  @NonNull
  public final ImageView imageSort;
  @NonNull
  public final StoreInfoLinearView storeInfo;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Bit 0x1 marks a changed listener and 0x2 a full invalidation; starting at -1 sets every bit
   * until the constructor's invalidateAll replaces the value.
   */
  private long mDirtyFlags = -1L;

  public ActivityCateGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);

    // The count 10 matches slots 0 to 9 read below, and each cast assumes the view in that slot
    // has that type.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.fakeNavigationBar = (View) bindings[9];
    this.fakeStatusBar = (View) bindings[5];
    this.imageAdd = (ImageView) bindings[2];
    // Only the root and the four images have their tags cleared; the views in slots 5 to 9 were
    // found by id.
    this.imageAdd.setTag(null);
    this.imageBack = (ImageView) bindings[1];
    this.imageBack.setTag(null);
    this.imageCancel = (ImageView) bindings[3];
    this.imageCancel.setTag(null);
    this.imageSort = (ImageView) bindings[4];
    this.imageSort.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.storeInfo = (StoreInfoLinearView) bindings[6];
    this.tabLayout = (TabLayout) bindings[7];
    this.viewPager = (ViewPager) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 rather than OR-ing drops other pending bits, which is harmless because 0x2
        // lies inside the 0x3 mask executeBindings tests.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 3 returns false, so the caller learns the variable is not part of this
    // layout; a non-listener value for id 3 fails the cast.
    if (3 == variableId) {
      setClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // OR keeps any pending 0x2 bit. Null is accepted and later clears the listeners on all four
      // images.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound here, so every change report is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a setClick during this pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener click = mClick;

    // After setClick alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners are set;
    // with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageAdd.setOnClickListener(click);
      this.imageBack.setOnClickListener(click);
      this.imageCancel.setOnClickListener(click);
      this.imageSort.setOnClickListener(click);
    }
  }
  @Nullable
  private android.view.View.OnClickListener mClick;
  @NonNull
  public static ActivityCateGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCateGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCateGoodsBinding)DataBindingUtil.<ActivityCateGoodsBinding>inflate(inflater, com.drareza.seller.R.layout.activity_cate_goods, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityCateGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCateGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return bind(inflater.inflate(com.drareza.seller.R.layout.activity_cate_goods, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityCateGoodsBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCateGoodsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects, with a RuntimeException, any view whose tag differs from the one this layout's root
    // carries, including an untagged view.
    if (!"layout/activity_cate_goods_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCateGoodsBinding(bindingComponent, view);
  }
}
