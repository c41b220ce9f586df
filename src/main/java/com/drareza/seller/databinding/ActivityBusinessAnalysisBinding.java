/*
 * Connects the business-analysis screen layout to an AmountStatisticsModel. It exposes the
 * layout's views as fields and writes the today, three-day, seven-day and thirty-day order counts
 * and amounts into eight text views. An inflate or bind call checks the root view's layout tag,
 * then constructs the object; the constructor maps the views into slots and marks everything
 * dirty. Setting the model through setAmountStatistics or setVariable raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object's lock
 * and pushes the model's strings into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.ui.view.MultiStateLayout;
import com.drareza.seller.R;
import com.drareza.seller.model.shop.AmountStatisticsModel;
import com.drareza.seller.model.shop.StatisticsModel;

public class ActivityBusinessAnalysisBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 9 through 17 belong
     * to views reached by id, while slots 0 to 8 hold the root and the eight text views that
     * executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView actionBarImageLeft;
    @NonNull
    public final RelativeLayout actionBarLinearTitle;
    @NonNull
    public final TextView actionBarTextRight;
    @NonNull
    public final TextView actionBarTextTitle;
    @NonNull
    public final LinearLayout linearCommodityStatistics;
    @NonNull
    public final LinearLayout linearSalesStatistics;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final MultiStateLayout stateLayout;
    @NonNull
    public final View statusBar;
    /**
     * Model last passed to setAmountStatistics. It may be null, in which case executeBindings
     * passes null text to all eight text views.
     */
    @Nullable
    private AmountStatisticsModel mAmountStatistics;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. The starting value -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2. It is changed only inside
     * synchronized (this) blocks.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 9);
        sViewsWithIds.put(R.id.action_bar_linear_title, 10);
        sViewsWithIds.put(R.id.action_bar_image_left, 11);
        sViewsWithIds.put(R.id.action_bar_text_title, 12);
        sViewsWithIds.put(R.id.action_bar_text_right, 13);
        sViewsWithIds.put(R.id.state_layout, 14);
        sViewsWithIds.put(R.id.linear_commodity_statistics, 15);
        sViewsWithIds.put(R.id.linear_sales_statistics, 16);
        sViewsWithIds.put(R.id.navigation_bar, 17);
    }

    public ActivityBusinessAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the total slot count, one more than the highest index 17 used in sViewsWithIds.
        // For example, R.id.navigation_bar was put at 17 and comes back as bindings[17].
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.actionBarImageLeft = (ImageView) bindings[11];
        this.actionBarLinearTitle = (RelativeLayout) bindings[10];
        this.actionBarTextRight = (TextView) bindings[13];
        this.actionBarTextTitle = (TextView) bindings[12];
        this.linearCommodityStatistics = (LinearLayout) bindings[15];
        this.linearSalesStatistics = (LinearLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the tag on the root, and on each of the eight text views below, once mapBindings
        // has placed them in their slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.navigationBar = (View) bindings[17];
        this.stateLayout = (MultiStateLayout) bindings[14];
        this.statusBar = (View) bindings[9];
        // setRootTag lets DataBindingUtil find this binding from the root view later.
        // invalidateAll then schedules the first executeBindings, so the text views are written
        // even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone is enough because executeBindings tests the
            // mask 3, which also covers any pending bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True while any bit is set, from construction until executeBindings runs and clears
            // the flags.
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the value is cast to AmountStatisticsModel, so
        // another type throws ClassCastException. Other ids return false to tell the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setAmountStatistics((AmountStatisticsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmountStatistics(@Nullable AmountStatisticsModel AmountStatistics) {
        this.mAmountStatistics = AmountStatistics;
        synchronized (this) {
            // The flag is raised under the lock, so a running executeBindings either sees it or
            // leaves it for the next pass. notifyPropertyChanged then tells observers of id 1, and
            // requestRebind schedules the update.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AmountStatisticsModel getAmountStatistics() {
        return this.mAmountStatistics;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock: changes arriving while the views are being
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StatisticsModel amountStatisticsThreeDays = null;
        String amountStatisticsTodayOrderCount = null;
        String amountStatisticsThirtyDaysOrderCount = null;
        AmountStatisticsModel amountStatistics = this.mAmountStatistics;
        String amountStatisticsSevenDaysOrderAmount = null;
        String amountStatisticsTodayOrderAmount = null;
        String amountStatisticsThreeDaysOrderAmount = null;
        String amountStatisticsThirtyDaysOrderAmount = null;
        StatisticsModel amountStatisticsToday = null;
        String amountStatisticsThreeDaysOrderCount = null;
        StatisticsModel amountStatisticsThirtyDays = null;
        String amountStatisticsSevenDaysOrderCount = null;
        StatisticsModel amountStatisticsSevenDays = null;
        // Mask 3 covers both the model bit (1) and the invalidate bit (2). After the constructor
        // the flags are 2, and 2 & 3 = 2, so all views are written. After setAmountStatistics they
        // hold at least 1, and 1 & 3 = 1. With 0, nothing is read or written.
        if ((dirtyFlags & 3) != 0) {
            // Each null step leaves the later strings null. A missing model blanks all eight
            // views, while a single missing period, for example a null sevenDays, affects only its
            // two views.
            if (amountStatistics != null) {
                amountStatisticsThreeDays = amountStatistics.threeDays;
                amountStatisticsToday = amountStatistics.today;
                amountStatisticsThirtyDays = amountStatistics.thirtyDays;
                amountStatisticsSevenDays = amountStatistics.sevenDays;
            }
            if (amountStatisticsThreeDays != null) {
                amountStatisticsThreeDaysOrderAmount = amountStatisticsThreeDays.getOrderAmount();
                amountStatisticsThreeDaysOrderCount = amountStatisticsThreeDays.getOrderCount();
            }
            if (amountStatisticsToday != null) {
                amountStatisticsTodayOrderCount = amountStatisticsToday.getOrderCount();
                amountStatisticsTodayOrderAmount = amountStatisticsToday.getOrderAmount();
            }
            if (amountStatisticsThirtyDays != null) {
                amountStatisticsThirtyDaysOrderCount = amountStatisticsThirtyDays.getOrderCount();
                amountStatisticsThirtyDaysOrderAmount = amountStatisticsThirtyDays.getOrderAmount();
            }
            if (amountStatisticsSevenDays != null) {
                amountStatisticsSevenDaysOrderAmount = amountStatisticsSevenDays.getOrderAmount();
                amountStatisticsSevenDaysOrderCount = amountStatisticsSevenDays.getOrderCount();
            }
        }
        // Uses the same mask as above, so texts are written exactly when the strings were
        // recomputed. Each period fills a count view and then an amount view, in the order today,
        // three days, seven days, thirty days.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, amountStatisticsTodayOrderCount);
            TextViewBindingAdapter.setText(this.mboundView2, amountStatisticsTodayOrderAmount);
            TextViewBindingAdapter.setText(this.mboundView3, amountStatisticsThreeDaysOrderCount);
            TextViewBindingAdapter.setText(this.mboundView4, amountStatisticsThreeDaysOrderAmount);
            TextViewBindingAdapter.setText(this.mboundView5, amountStatisticsSevenDaysOrderCount);
            TextViewBindingAdapter.setText(this.mboundView6, amountStatisticsSevenDaysOrderAmount);
            TextViewBindingAdapter.setText(this.mboundView7, amountStatisticsThirtyDaysOrderCount);
            TextViewBindingAdapter.setText(this.mboundView8, amountStatisticsThirtyDaysOrderAmount);
        }
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent. The four-argument overload inflates
        // R.layout.activity_business_analysis through DataBindingUtil, which builds this class for
        // the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusinessAnalysisBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_analysis, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_business_analysis, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker. Any other view, including one with a
        // null tag or one from a different layout, ends in the RuntimeException below, which
        // reports the tag it found.
        if ("layout/activity_business_analysis_0".equals(view.getTag())) {
            return new ActivityBusinessAnalysisBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
