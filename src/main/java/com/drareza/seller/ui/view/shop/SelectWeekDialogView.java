/*
 * A dialog with a four-column grid of the seven weekdays, used to mark which days a BusinessHours
 * entry covers. The constructor builds the dialog and fills the grid once, Sunday through
 * Saturday. show tells the binder which list position is being edited, ticks each day whose name
 * appears in the entry's comma-separated week string, then refreshes the grid and opens the
 * dialog.
 */
package com.drareza.seller.ui.view.shop;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.library.ui.view.L;
import com.drareza.seller.R;
import com.drareza.seller.adapter.shop.SelectWeekViewBinder;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.order.BusinessHours;
import com.drareza.seller.model.shop.WeekModel;
import com.drareza.seller.utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectWeekDialogView {
    private Context mContext;
    private Dialog mDialog;
    /**
     * Created once per dialog instance. Its order is the display order, and show changes only the
     * checked flags of its items.
     */
    private final List<WeekModel> mSelectedWeek;

    @Bind(R.id.recycler_week)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;
    private SelectWeekViewBinder mBinder;

    public SelectWeekDialogView(Context context) {
        mContext = context;
        mSelectedWeek = new ArrayList<>();
        mDialog = new Dialog(mContext, R.style.DialogBottomSlidIn);
        View view = View.inflate(mContext, R.layout.layout_select_week, null);
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // The width is the screen width minus the pixel value CommonMethods.dp2px returns for 50.
        mDialog.getWindow().getAttributes().width = mContext.getResources().getDisplayMetrics().widthPixels - CommonMethods.dp2px(mContext, 50);
        mDialog.setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // Each day is stored by its enum name, such as "MON". show compares these names exactly
        // with the entries in BusinessHours.week.
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.SUN.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.MON.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.TUE.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.WED.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.THU.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.FRI.name()));
        mSelectedWeek.add(new WeekModel(Constant.WeekDay.SAT.name()));
        mAdapter = new MultiTypeAdapter(mSelectedWeek);
        mBinder = new SelectWeekViewBinder(mContext);
        mAdapter.register(WeekModel.class, mBinder);
        // With four columns, Sunday to Wednesday fill the first row and Thursday to Saturday the
        // second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The method only sets checked to true. Flags ticked by an earlier call on the same instance
     * are not cleared here.
     */
    public void show(BusinessHours businessHours, int adapterPosition) {
        mBinder.setIndex(adapterPosition);
        if (!TextUtils.isEmpty(businessHours.week)) {
            // Example: week "MON,WED" splits into "MON" and "WED", so those two models are ticked.
            // " WED" with a leading space would not match any day.
            String[] split = businessHours.week.split(",");
            for (WeekModel weekModel:mSelectedWeek){
                for (String s : split) {
                    if (weekModel.weekDay.equals(s)) {
                        weekModel.setChecked(true);
                    }
                }
            }
        }
        L.e(mSelectedWeek.toString());
        // The grid is refreshed before the dialog opens, so the ticks show right away.
        mAdapter.notifyDataSetChanged();
        mDialog.show();
    }
}
