/*
 * Binds one editable business-hours period per list row: a start time, an end time, the weekdays
 * it covers and a delete button. Tapping a time opens one time picker that all rows share. The
 * picker's callback writes the new "HH:mm" string straight into the BusinessHours item and into
 * the row's text views, and isValidTime keeps the end strictly after the start. Tapping the
 * weekdays opens a SelectWeekDialogView for the item and its adapter position. Deleting removes
 * the item from the adapter's list after confirmation and posts a ShopTimeDeleteEvent.
 */
package com.drareza.seller.adapter.shop;

import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.adapter.BaseViewHolder;
import com.base.library.ui.view.CustomDialog;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.databinding.ItemShopBussinessBinding;
import com.drareza.seller.event.ShopTimeDeleteEvent;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.ui.view.shop.SelectWeekDialogView;

import java.util.Calendar;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ShopBussinessViewBinder extends ItemViewBinder<BusinessHours, BaseViewHolder<ItemShopBussinessBinding>> {

    /**
     * Created on the first showDatePicker call and later reinitialized with each new listener and
     * time, so every row and every tap uses this one dialog instance.
     */
    private com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd;
    private Context mContext;
    private CustomDialog mDeleteDialog;
    private TimePickerDialog dpd;
    private View.OnClickListener mOnClickListener;
    private FragmentManager mSupportFragmentManager;
    private SelectWeekDialogView mSelectWeekDialogView;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The fragment manager is what the time picker is shown through; the context supplies strings,
     * colors and dialogs.
     */
    public ShopBussinessViewBinder(Context context, FragmentManager supportFragmentManager) {
        mContext = context;
        mSupportFragmentManager = supportFragmentManager;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopBussinessBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_bussiness, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopBussinessBinding> holder, @NonNull final BusinessHours item) {
        holder.getBinding().setBusinessHours(item);
        holder.getBinding().setClick(v -> {
            switch (v.getId()) {
                case R.id.linear_start_time:
                    Calendar calendarStart = Calendar.getInstance();
                    // Expects "HH:mm" and opens the picker at the stored hour and minute; the date
                    // part stays at the current day.
                    String[] startStrings = item.beginTime.split(":");
                    calendarStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startStrings[0]));
                    calendarStart.set(Calendar.MINUTE, Integer.parseInt(startStrings[1]));

                    showDatePicker(calendarStart, mContext.getString(R.string.shop_begin_time), (view, hourOfDay, minute, second) -> {
                        item.beginTime = getTwoString(hourOfDay) + ":" + getTwoString(minute);
                        // If the new start is not before the current end, the end is pushed one
                        // minute past the start and rolls to the next hour at minute 59: a start
                        // of 10:59 gives an end of 11:00. Because the start picker is capped at
                        // 23:58, this end is at most 23:59.
                        if (!isValidTime(item.beginTime, item.endTime)) {
                            if (minute == 59) {
                                item.endTime = getTwoString(hourOfDay + 1) + ":" + getTwoString(0);
                            } else {
                                item.endTime = getTwoString(hourOfDay) + ":" + getTwoString(minute + 1);
                            }
                            holder.getBinding().textEndTime.setText(item.endTime);
                        }
                        holder.getBinding().textStartTime.setText(item.beginTime);
                    });
                    break;
                case R.id.linear_end_time:
                    Calendar calendarEnd = Calendar.getInstance();
                    String[] endStrings = item.endTime.split(":");
                    calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endStrings[0]));
                    calendarEnd.set(Calendar.MINUTE, Integer.parseInt(endStrings[1]));
                    showDatePicker(calendarEnd, mContext.getString(R.string.shop_end_time), (view, hourOfDay, minute, second) -> {
                        // An end that is not strictly after the start is rejected with a hint
                        // dialog, and the item keeps its old end. Equal times such as 09:00 to
                        // 09:00 count as not valid.
                        if (!isValidTime(item.beginTime, getTwoString(hourOfDay) + ":" + getTwoString(minute))) {
                            new CustomDialog.Builder(mContext)
                                    .setMessage(R.string.select_time_hint)
                                    .setPositiveButton(R.string.btn_allright, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).create().show();
                        } else {
                            item.endTime = getTwoString(hourOfDay) + ":" + getTwoString(minute);
                            holder.getBinding().textEndTime.setText(item.endTime);
                        }
                    });
                    break;
                case R.id.linear_selected_week:
                case R.id.linear_unselected_week:
                    mSelectWeekDialogView = new SelectWeekDialogView(mContext);
                    // A new dialog is built on each tap and handed the item together with the
                    // row's current adapter position.
                    mSelectWeekDialogView.show(item, holder.getAdapterPosition());
                    break;
                case R.id.btn_delete:
                    mDeleteDialog = new CustomDialog.Builder(mContext)
                            .setMessage(mContext.getString(R.string.delete_period))
                            .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                                // Removes the item from the adapter's backing list and redraws
                                // every row, which also re-checks delete-button visibility on the
                                // rows that remain.
                                getAdapter().getItems().remove(item);
                                getAdapter().notifyDataSetChanged();
                                EventBus.getDefault().post(new ShopTimeDeleteEvent());
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                            .create();
                    mDeleteDialog.show();
                    break;
            }
        });
        // With a single period left, its delete button is hidden, so this binder's confirmation
        // dialog cannot remove the last one.
        if (getAdapter().getItemCount() == 1) {
            holder.getBinding().btnDelete.setVisibility(View.GONE);
        } else {
            holder.getBinding().btnDelete.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.beginTime)) {
            // Empty times default to 00:00 and 00:01, the earliest pair that passes isValidTime.
            item.beginTime = "00:00";
        }
        if (TextUtils.isEmpty(item.endTime)) {
            item.endTime = "00:01";
        }

        holder.getBinding().textStartTime.setText(item.beginTime);
        holder.getBinding().textEndTime.setText(item.endTime);


        // The weekday grid is built only when week is non-empty. It shows the entries of
        // getWeekList in seven columns, with nested scrolling off so it moves with the outer list.
        if (!TextUtils.isEmpty(item.week)) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(item.getWeekList());
            multiTypeAdapter.register(String.class, new SelectWeekV2ViewBinder(mContext));
            holder.getBinding().recycler.setAdapter(multiTypeAdapter);
            holder.getBinding().recycler.setLayoutManager(new GridLayoutManager(mContext, 7));
            holder.getBinding().recycler.setNestedScrollingEnabled(false);
        }

        // Applies the bound BusinessHours at once instead of on the next frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Compares only hour and minute: both calendars come from the same instant via clone, so date,
     * seconds and milliseconds are equal and cannot change the result. Returns true only when the
     * start is strictly earlier, so 08:00 to 17:30 is valid and 17:30 to 08:00 is not. Both
     * strings need two numeric parts separated by ":", otherwise parsing throws.
     */
    private boolean isValidTime(String startTime, String endTime) {
        String[] startStrings = startTime.split(":");
        String[] endStrings = endTime.split(":");
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = (Calendar) calendarStart.clone();
        calendarStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startStrings[0]));
        calendarStart.set(Calendar.MINUTE, Integer.parseInt(startStrings[1]));
        calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endStrings[0]));
        calendarEnd.set(Calendar.MINUTE, Integer.parseInt(endStrings[1]));
        if (calendarStart.getTimeInMillis() < calendarEnd.getTimeInMillis()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the shared time picker, starting at the given calendar's time.
     */
    private void showDatePicker(Calendar calendar, String title, final com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        // The first call creates the dialog; later calls reinitialize the same instance, so the
        // new listener and start time replace the previous row's.
        if (tpd == null) {
            tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        } else {
            tpd.initialize(onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        }
        // The title tells which field is being edited. Start times are capped at 23:58 so that an
        // end one minute later still fits under the end picker's cap of 23:59.
        if (title.equals(mContext.getString(R.string.shop_begin_time))) {
            tpd.setMaxTime(23, 58, 59);
        } else {
            tpd.setMaxTime(23, 59, 59);
        }
        tpd.setThemeDark(false);
        tpd.vibrate(true);
        tpd.dismissOnPause(true);
        tpd.enableSeconds(false);
        tpd.setVersion(com.wdullaer.materialdatetimepicker.time.TimePickerDialog.Version.VERSION_1);
        tpd.setAccentColor(mContext.getResources().getColor(R.color.primary_color));
        tpd.setTitle(title);
        tpd.setCancelText(mContext.getString(R.string.btn_cancel));
        tpd.setOkText(mContext.getString(R.string.btn_ok));
        tpd.setOnCancelListener(dialog -> dialog.dismiss());
        // The picker's locale comes from the language that SellerApplication reports.
        tpd.setLocale(new Locale(SellerApplication.getInstance().getLanguage()));
        tpd.show(mSupportFragmentManager, "Timepickerdialog");
    }


    /**
     * Zero-pads to at least two digits: 5 becomes "05" and 12 stays "12".
     */
    public String getTwoString(int s) {
        return String.format("%02d", s);
    }

    public interface OnLongClickListener {
        void onClick(BusinessHours t);
    }

}
