/*
 * Lists per-goods statistics for the current store over a chosen date range, loaded ten rows at a
 * time. initView sets the range to the last seven days, stores both ends as second timestamps and
 * builds a MultiTypeAdapter over mList. That adapter draws GoodsStatisticsModel rows plus a
 * trailing String "load more" row, and initView then runs the first search. The date labels open
 * one shared DatePickerDialog, and onDateSet keeps the start no later than the end. Changing a
 * date does not fetch anything: the search button refreshes and the load-more row appends. The
 * year, month and day fields must stay in step with mStartTime and mEndTime, because the picker
 * reads the fields and the request sends the stamps.
 */
package com.drareza.seller.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.library.model.HttpResult;
import com.base.library.ui.activity.BaseFragmentActivity;
import com.base.library.ui.view.CustomDialog;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.shop.GoodsStatisticsLoadMoreViewBinder;
import com.drareza.seller.adapter.shop.GoodsStatisticsViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivityGoodsStatisticsBinding;
import com.drareza.seller.model.shop.GoodsStatisticsModel;
import com.drareza.seller.model.shop.StoreModel;
import com.drareza.seller.utils.CommonMethods;
import com.drareza.seller.utils.decoration.SpacesItemDecoration;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class GoodsStatisticsActivity extends BaseFragmentActivity implements DatePickerDialog.OnDateSetListener,
        MultiStateLayout.onErrorClickListener {

    private ActivityGoodsStatisticsBinding mBinding;
    private List<Object> mList;
    private boolean mLoadingMore;
    private StoreModel mStore;
    private Context mContext = this;
    private MultiTypeAdapter mAdapter;
    /**
     * Created once and reused for both ends. The tag given to show() tells onDateSet which end was
     * picked.
     */
    private DatePickerDialog dpd;
    /**
     * initView overwrites this with the initial end stamp. onDateSet then uses it as the upper cap
     * when it moves the end date automatically.
     */
    private Calendar today;
    /**
     * Both stamps are in seconds and are multiplied by 1000 whenever they are loaded into a
     * Calendar.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Months use Calendar's zero-based numbering. These stay -1 until initView fills them.
     */
    private int mStartYear = -1;
    private int mStartMonthOfYear = -1;
    private int mStartDayOfMonth = -1;
    private int mEndYear = -1;
    private int mEndMonthOfYear = -1;
    private int mEndDayOfMonth = -1;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GoodsStatisticsActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_statistics);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        initView();
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.shop_goods_statistic);
    }

    private void initView() {
        mBinding.stateLayout.setOnErrorClickListener(this);
        mStore = SellerApplication.getInstance().getStore();
        mList = new ArrayList<>();
        // These locals hide the fields of the same name, which is why the field assignments below
        // use this.
        Calendar mStartTime = Calendar.getInstance();
        Calendar mEndTime = Calendar.getInstance();
        today = Calendar.getInstance();
        // Going back six days makes an inclusive seven-day range: if today is day 10, the start is
        // day 4.
        mStartTime.add(Calendar.DAY_OF_MONTH, -6);
        mStartYear = mStartTime.get(Calendar.YEAR);
        mStartMonthOfYear = mStartTime.get(Calendar.MONTH);
        mStartDayOfMonth = mStartTime.get(Calendar.DAY_OF_MONTH);
        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonthOfYear = mEndTime.get(Calendar.MONTH);
        mEndDayOfMonth = mEndTime.get(Calendar.DAY_OF_MONTH);
        try {
            // The +1 turns the zero-based month into the one-based month the string needs, so
            // month field 2 is written as 3.
            this.mStartTime = CommonMethods.dateToStamp(mStartYear + "-" + (mStartMonthOfYear + 1) + "-" + mStartDayOfMonth);
            this.mEndTime = CommonMethods.dateToStamp(mEndYear + "-" + (mEndMonthOfYear + 1) + "-" + mEndDayOfMonth);
            // The seconds-based end stamp is converted to milliseconds so today matches the parsed
            // end day.
            today.setTimeInMillis(this.mEndTime * 1000);
            mBinding.textStartDate.setText(CommonMethods.parseTimeV2(this.mStartTime));
            mBinding.textEndDate.setText(CommonMethods.parseTimeV2(this.mEndTime));
        } catch (ParseException e) {
            // If parsing fails, both stamps stay 0 and the date labels are not filled in.
            e.printStackTrace();
        }

        mAdapter = new MultiTypeAdapter(mList);
        mAdapter.register(GoodsStatisticsModel.class, new GoodsStatisticsViewBinder(mContext));
        // A String item draws the load-more row. mList holds at most one String, and it is always
        // the last item.
        mAdapter.register(String.class, new GoodsStatisticsLoadMoreViewBinder(mContext));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.addItemDecoration(
                new SpacesItemDecoration(CommonMethods.dp2px(mContext, 16), 1, mContext.getResources().getColor(R.color.color_divider)));
        mBinding.stateLayout.showContent();
        search(true);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_start_date:
                showDatePicker(true, getString(R.string.shop_begin_date), "start");
                break;
            case R.id.text_end_date:
                showDatePicker(false, getString(R.string.shop_end_date), "end");
                break;
            case R.id.btn_search:
                search(true);
                break;
            case R.id.linear_load_more:
                search(false);
                break;
            default:
                break;
        }
    }

    /**
     * A refresh always runs and starts from offset 0. A load-more is dropped while another is in
     * flight, so repeated taps cannot send duplicate pages.
     */
    private void search(boolean isRefresh) {
        if (!isRefresh) {
            if (mLoadingMore) {
                return;
            }
            mLoadingMore = true;
        }
        // The trailing load-more String is left out of the count. Ten rows plus the marker gives
        // size 11 and offset 10.
        int offset = isRefresh ? 0 : mList.size() - 1;
        if (isRefresh) {
            mBinding.stateLayout.showLoading();
        }
        // Both stamps are formatted by parseTimeWithoutLocale before they are sent, and offset
        // pages through the results.
        addSubscribe(StoreModel.goodsStatistics(mStore.info.id, CommonMethods.parseTimeWithoutLocale(mStartTime),
                CommonMethods.parseTimeWithoutLocale(mEndTime), offset, new Subscriber<HttpResult<List<GoodsStatisticsModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared on error and on success, or any later load-more
                        // would be blocked for good.
                        if (!isRefresh) {
                            mLoadingMore = false;
                        }
                        mBinding.stateLayout.showError();
                    }

                    @Override
                    public void onNext(HttpResult<List<GoodsStatisticsModel>> result) {
                        if (!isRefresh) {
                            mLoadingMore = false;
                        }
                        if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                            if (isRefresh) {
                                mList.clear();
                                mList.addAll(result.getData());
                                // An empty first page shows the empty state and returns before the
                                // adapter is told anything.
                                if (result.getData().size() == 0) {
                                    mBinding.stateLayout.showEmpty();
                                    return;
                                }
                                // Exactly ten rows means there may be more, so the marker is added
                                // back. A shorter page ends the list.
                                if (result.getData().size() == 10) {
                                    mList.add(getString(R.string.shop_goods_load_more));
                                }
                            } else {
                                // This drops the old trailing marker before appending. A load-more
                                // can only start from that marker row, so it is present.
                                mList.remove(mList.size() - 1);
                                mList.addAll(result.getData());
                                if (result.getData().size() == 10) {
                                    mList.add(getString(R.string.shop_goods_load_more));
                                } else {
                                    // A short page on load-more means the end was reached, so the
                                    // user gets a toast and no new marker.
                                    T.showShort(mContext, getString(R.string.no_more_date));
                                }
                            }
                            mBinding.stateLayout.showContent();
                            mAdapter.notifyDataSetChanged();
                            if (result.getData().size() == 0 && isRefresh) {
                                mBinding.stateLayout.showEmpty();
                            }
                        } else {
                            // Any non-OK code replaces the whole view with the error state, even
                            // during a load-more. Tapping that error refreshes from offset 0.
                            T.showError(mContext, result.getMsg());
                            mBinding.stateLayout.showError();
                        }
                    }
                }));
    }

    /**
     * isStart decides whether the picker opens on the stored start date or the stored end date.
     * The existing dialog is re-initialized rather than rebuilt.
     */
    private void showDatePicker(boolean isStart, String title, String tag) {
        if (dpd == null) {
            dpd = DatePickerDialog.newInstance(
                    GoodsStatisticsActivity.this,
                    isStart ? mStartYear : mEndYear,
                    isStart ? mStartMonthOfYear : mEndMonthOfYear,
                    isStart ? mStartDayOfMonth : mEndDayOfMonth
            );
        } else {
            dpd.initialize(
                    GoodsStatisticsActivity.this,
                    isStart ? mStartYear : mEndYear,
                    isStart ? mStartMonthOfYear : mEndMonthOfYear,
                    isStart ? mStartDayOfMonth : mEndDayOfMonth
            );
        }
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        Calendar today = Calendar.getInstance();
        // The max date is the current day, so future dates cannot be picked for either end.
        dpd.setMaxDate(today);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(title);
        dpd.setOkText(getString(R.string.btn_ok));
        dpd.setCancelText(getString(R.string.btn_cancel_v2));
        dpd.setAccentColor(GoodsStatisticsActivity.this.getResources().getColor(R.color.primary_color));
        dpd.setCancelColor(GoodsStatisticsActivity.this.getResources().getColor(R.color.primary_color));
        dpd.setOkColor(GoodsStatisticsActivity.this.getResources().getColor(R.color.primary_color));
        dpd.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        dpd.setLocale(new Locale(SellerApplication.getInstance().getLanguage()));
        // onDateSet reads this tag back through view.getTag() to decide which end it is updating.
        dpd.show(getFragmentManager(), tag);
    }

    /**
     * Picking a start after the current end is allowed, and the end is moved to follow it. Picking
     * an end before the start is refused and nothing changes.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (view.getTag().equals("start")) {
            mStartYear = year;
            mStartMonthOfYear = monthOfYear;
            mStartDayOfMonth = dayOfMonth;
            try {
                mStartTime = CommonMethods.dateToStamp(mStartYear + "-" + (mStartMonthOfYear + 1) + "-" + mStartDayOfMonth);
                mBinding.textStartDate.setText(CommonMethods.parseTimeV2(mStartTime));
                // isValid fails only when the new start is after the end. Equal days count as a
                // valid one-day range.
                if (!isValid(mStartTime, mEndTime)) {
                    Calendar dateCal = Calendar.getInstance();
                    dateCal.setTimeInMillis(mStartTime * 1000);
                    // The new end is the start plus six days, capped at today. For example, a
                    // start three days past an old end D gives D+9, which is kept only if it is
                    // before today.
                    dateCal.add(Calendar.DAY_OF_MONTH, 6);
                    if (dateCal.getTimeInMillis() < today.getTimeInMillis()) {
                        mEndTime = dateCal.getTimeInMillis() / 1000;
                    } else {
                        mEndTime = today.getTimeInMillis() / 1000;
                    }
                    // The year, month and day fields are rebuilt from the new stamp so the end
                    // picker next opens on the adjusted date.
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTimeInMillis(mEndTime * 1000);
                    mEndYear = endCal.get(Calendar.YEAR);
                    mEndMonthOfYear = endCal.get(Calendar.MONTH);
                    mEndDayOfMonth = endCal.get(Calendar.DAY_OF_MONTH);
                    mBinding.textEndDate.setText(CommonMethods.parseTimeV2(mEndTime));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (view.getTag().equals("end")) {
            try {
                // The candidate end is parsed only to compare it with the start. Nothing is stored
                // until the check passes.
                if (!isValid(mStartTime, CommonMethods.dateToStamp(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth))) {
                    new CustomDialog.Builder(mContext)
                            .setMessage(R.string.select_date_hint)
                            .setPositiveButton(R.string.btn_allright, (dialog, which) -> dialog.dismiss())
                            .create().show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The fields are assigned only after validation, so a rejected date leaves the
            // previous end in place.
            mEndYear = year;
            mEndMonthOfYear = monthOfYear;
            mEndDayOfMonth = dayOfMonth;
            try {
                mEndTime = CommonMethods.dateToStamp(mEndYear + "-" + (mEndMonthOfYear + 1) + "-" + mEndDayOfMonth);
                mBinding.textEndDate.setText(CommonMethods.parseTimeV2(mEndTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorClick() {
        search(true);
    }

    /**
     * Compares raw second stamps, so it depends on both being built by the same dateToStamp call
     * pattern.
     */
    public boolean isValid(long start, long end) {
        return (start <= end);
    }
}
