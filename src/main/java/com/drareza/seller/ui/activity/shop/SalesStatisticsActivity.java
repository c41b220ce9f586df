/*
 * Lists sales statistics for the current store over a chosen date range, which starts as the last
 * seven days ending today. Each range end is kept three ways: year, month and day fields for the
 * picker, a timestamp in seconds for requests, and display text; onDateSet keeps them in step and
 * keeps the start no later than the end. The search button picks the loading mode. A span of more
 * than 30 days uses offset-paged requests with load-more turned on; a shorter span loads in one
 * request with load-more off. Results fill mList for a MultiTypeAdapter, and a MultiStateLayout
 * switches between loading, empty, error and content views.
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
import com.base.library.ui.view.L;
import com.base.library.ui.view.MultiStateLayout;
import com.base.library.ui.view.T;
import com.base.library.utils.StatusBarUtil;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.adapter.shop.SalesStatisticsViewBinder;
import com.drareza.seller.api.APIs;
import com.drareza.seller.databinding.ActivitySalesStatisticsBinding;
import com.drareza.seller.model.shop.StatisticsModel;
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

public class SalesStatisticsActivity extends BaseFragmentActivity implements DatePickerDialog.OnDateSetListener, MultiStateLayout.onErrorClickListener {
    private ActivitySalesStatisticsBinding mBinding;
    private DatePickerDialog dpd;
    private Context mContext = this;

    /**
     * Set to -1 here and replaced in initView; months are zero-based, as in Calendar.
     */
    private int mStartYear = -1;
    private int mStartMonthOfYear = -1;
    private int mStartDayOfMonth = -1;

    private int mEndYear = -1;
    private int mEndMonthOfYear = -1;
    private int mEndDayOfMonth = -1;

    /**
     * Seconds, not milliseconds: the code multiplies these by 1000 before giving them to Calendar
     * and divides by 1000 when reading back.
     */
    private long mStartTime;
    private long mEndTime;
    private String mStartTimeText;
    private String mEndTimeText;
    private StoreModel mStore;
    private MultiTypeAdapter mAdapter;
    private List<StatisticsModel> mList;
    /**
     * Holds the initial end date's timestamp rather than the moment of creation, and caps the end
     * date when onDateSet moves it.
     */
    private Calendar today;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SalesStatisticsActivity.class);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sales_statistics);
        StatusBarUtil.initStatus(getWindow());
        StatusBarUtil.initBarHeight(this, mBinding.statusBar, mBinding.navigationBar);
        initView();
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.shop_sales_statistics);
    }


    private void initView() {
        mBinding.stateLayout.setOnErrorClickListener(this);
        mStore = SellerApplication.getInstance().getStore();
        mList = new ArrayList<>();
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Going back 6 days gives an inclusive seven-day range; for example, if today is the 10th,
        // the range runs from the 4th to the 10th.
        begin.add(Calendar.DATE, -6);
        mStartYear = begin.get(Calendar.YEAR);
        mStartMonthOfYear = begin.get(Calendar.MONTH);
        mStartDayOfMonth = begin.get(Calendar.DAY_OF_MONTH);

        mEndYear = end.get(Calendar.YEAR);
        mEndMonthOfYear = end.get(Calendar.MONTH);
        mEndDayOfMonth = end.get(Calendar.DAY_OF_MONTH);
        today = Calendar.getInstance();

        try {
            // The month is shifted to one-based for the date string, so Calendar month 0 is
            // written as 1.
            mStartTime = CommonMethods.dateToStamp(mStartYear + "-" + (mStartMonthOfYear + 1) + "-" + mStartDayOfMonth);
            mEndTime = CommonMethods.dateToStamp(mEndYear + "-" + (mEndMonthOfYear + 1) + "-" + mEndDayOfMonth);
            mStartTimeText = CommonMethods.parseTimeV2(mStartTime);
            mEndTimeText = CommonMethods.parseTimeV2(mEndTime);
            today.setTimeInMillis(mEndTime * 1000);
            mBinding.textStartDate.setText(mStartTimeText);
            mBinding.textEndDate.setText(mEndTimeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mAdapter = new MultiTypeAdapter(mList);
        mAdapter.register(StatisticsModel.class, new SalesStatisticsViewBinder(mContext));
        mBinding.refresh.setEnableRefresh(false);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycler.addItemDecoration(new SpacesItemDecoration(CommonMethods.dp2px(mContext, 16), 1, mContext.getResources().getColor(R.color.color_divider)));
        mBinding.stateLayout.showContent();
        // Load-more fetches the next page, offset by the rows already loaded.
        mBinding.refresh.setOnLoadmoreListener(refreshlayout -> {
            search(false);
        });
        // Load-more stays off until the search button chooses paged loading for a long range.
        mBinding.refresh.setEnableLoadmore(false);
        search();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_start_date:
                showDatePicker(true, getString(R.string.shop_begin_date), "start");
                break;
            case R.id.text_end_date:
                showDatePicker(false, getString(R.string.shop_end_date), "end");
                break;
            case R.id.btn_search:
                L.e("betweenDays:" + CommonMethods.betweenDays(mStartTime, mEndTime));
                // Example: a 31-day span loads by pages, and a 7-day span loads in one request.
                if (CommonMethods.betweenDays(mStartTime, mEndTime) > 30) {
                    mBinding.stateLayout.showLoading();
                    mBinding.refresh.setEnableLoadmore(true);
                    // Clears the "no more pages" flag left by an earlier paged search, so
                    // load-more works again.
                    mBinding.refresh.setLoadmoreFinished(false);
                    search(true);
                } else {
                    mBinding.refresh.setEnableLoadmore(false);
                    search();
                }

                break;
        }
    }

    private void search(boolean refresh) {
        // Example: with 20 rows shown, the next page is requested at offset 20; a refresh starts
        // again at 0.
        int offset = refresh ? 0 : mList.size();
        addSubscribe(StoreModel.saleStatistics(mStore.info.id, CommonMethods.parseTimeWithoutLocale(mStartTime), CommonMethods.parseTimeWithoutLocale(mEndTime), offset, new Subscriber<HttpResult<List<StatisticsModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both indicators are stopped, because this method serves both the first page and
                // load-more.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadmore();
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<StatisticsModel>> result) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadmore();
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    // The first page replaces the list; an empty first page shows the empty view
                    // and adds nothing.
                    if (refresh) {
                        mList.clear();
                        if (result.getData().size() == 0) {
                            mBinding.stateLayout.showEmpty();
                            return;
                        }
                    } else {
                        // A page with fewer than 10 rows is taken as the last one; for example, 7
                        // rows turns load-more off.
                        if (result.getData().size() == 0 || result.getData().size() < 10) {
                            mBinding.refresh.setLoadmoreFinished(true);
                        }
                    }
                    mList.addAll(result.getData());
                    mBinding.stateLayout.showContent();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-OK code shows the server's message and the error view, which offers a
                    // retry through onErrorClick.
                    T.showError(mContext, result.getMsg());
                    mBinding.stateLayout.showError();
                }
            }
        }));
    }

    /**
     * Single-request load of the whole range; it replaces mList and shows the loading view until
     * the response arrives.
     */
    private void search() {
        mBinding.stateLayout.showLoading();
        addSubscribe(StoreModel.saleStatistics(mStore.info.id, CommonMethods.parseTimeWithoutLocale(mStartTime), CommonMethods.parseTimeWithoutLocale(mEndTime), new Subscriber<HttpResult<List<StatisticsModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mBinding.stateLayout.showError();
            }

            @Override
            public void onNext(HttpResult<List<StatisticsModel>> result) {
                if (result.getCode() == APIs.StatusCode.STATUS_OK) {
                    mList.clear();
                    mList.addAll(result.getData());
                    // When the result is empty, the adapter is not notified and the empty view
                    // takes the list's place.
                    if (result.getData().size() == 0) {
                        mBinding.stateLayout.showEmpty();
                    } else {
                        mBinding.stateLayout.showContent();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    T.showError(mContext, result.getMsg());
                    mBinding.stateLayout.showError();
                }
            }
        }));
    }

    /**
     * type true edits the start date and false the end date. One dialog instance is reused and
     * re-initialized with the stored fields of the end being edited.
     */
    private void showDatePicker(boolean type, String title, String tag) {
        if (dpd == null) {
            dpd = DatePickerDialog.newInstance(this, type ? mStartYear : mEndYear, type ? mStartMonthOfYear : mEndMonthOfYear, type ? mStartDayOfMonth : mEndDayOfMonth);
        } else {
            dpd.initialize(this, type ? mStartYear : mEndYear, type ? mStartMonthOfYear : mEndMonthOfYear, type ? mStartDayOfMonth : mEndDayOfMonth);
        }
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(title);
        // Capping at the current day keeps future dates out of the picker.
        dpd.setMaxDate(Calendar.getInstance());
        dpd.setOkText(getString(R.string.btn_ok));
        dpd.setCancelText(getString(R.string.btn_cancel_v2));
        dpd.setAccentColor(getResources().getColor(R.color.primary_color));
        dpd.setCancelColor(getResources().getColor(R.color.primary_color));
        dpd.setOkColor(getResources().getColor(R.color.primary_color));
        dpd.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        dpd.setLocale(new Locale(SellerApplication.getInstance().getLanguage()));
        // The tag tells onDateSet which end of the range the picked date belongs to.
        dpd.show(getFragmentManager(), tag);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // A new start after the current end moves the end to start plus 6 days, but no later than
        // today. Example: start 20 days ago and end 30 days ago gives an end 14 days ago; a start
        // 2 days ago gives an end of today.
        if (view.getTag().equals("start")) {
            mStartYear = year;
            mStartMonthOfYear = monthOfYear;
            mStartDayOfMonth = dayOfMonth;
            try {
                mStartTime = CommonMethods.dateToStamp(mStartYear + "-" + (mStartMonthOfYear + 1) + "-" + mStartDayOfMonth);
                mStartTimeText = CommonMethods.parseTimeV2(mStartTime);
                mBinding.textStartDate.setText(mStartTimeText);
                if (!isValid(mStartTime, mEndTime)) {
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(mStartTime * 1000);
                    end.add(Calendar.DATE, 6);
                    if (end.getTimeInMillis() < today.getTimeInMillis()) {
                        mEndTime = end.getTimeInMillis() / 1000;
                    } else {
                        mEndTime = today.getTimeInMillis() / 1000;
                    }
                    // The end's year, month and day are derived again from the new timestamp, so
                    // the picker reopens on the adjusted date.
                    end.setTimeInMillis(mEndTime * 1000);
                    mEndYear = end.get(Calendar.YEAR);
                    mEndMonthOfYear = end.get(Calendar.MONTH);
                    mEndDayOfMonth = end.get(Calendar.DAY_OF_MONTH);
                    mEndTimeText = CommonMethods.parseTimeV2(mEndTime);
                    mBinding.textEndDate.setText(mEndTimeText);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (view.getTag().equals("end")) {
            try {
                // An end before the start brings up a hint dialog and returns, leaving all end
                // fields unchanged; an end equal to the start is accepted.
                if (!isValid(mStartTime, CommonMethods.dateToStamp(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth))) {
                    new CustomDialog.Builder(mContext)
                            .setMessage(R.string.select_date_hint)
                            .setPositiveButton(R.string.btn_allright, (dialog, which) -> {
                                dialog.dismiss();
                            }).create().show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mEndYear = year;
            mEndMonthOfYear = monthOfYear;
            mEndDayOfMonth = dayOfMonth;

            try {
                mEndTime = CommonMethods.dateToStamp(mEndYear + "-" + (mEndMonthOfYear + 1) + "-" + mEndDayOfMonth);
                mEndTimeText = CommonMethods.parseTimeV2(mEndTime);
                mBinding.textEndDate.setText(mEndTimeText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorClick() {
        // Retrying repeats the search button's choice between paged and unpaged loading.
        onClick(mBinding.btnSearch);
    }

    /**
     * Equal times pass, which allows a single-day range.
     */
    public boolean isValid(long startTime, long endTime) {
        return startTime <= endTime;
    }

}
