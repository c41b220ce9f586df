/*
 * Represents one weekday option with a checked flag for selection. getWeekDay turns the stored
 * enum name into a localized label through Constant.WeekDay's string resource.
 */
package com.drareza.seller.model.shop;

import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.common.Constant;

/**
 * 星期模型
 */
public class WeekModel{


  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public WeekModel(String weekDay) {
    this.weekDay = weekDay;
  }

  public WeekModel() {


  }

  /**
   * 是否选中
   */
  public boolean checked;


  public String weekDay;

    @Override
    public String toString() {
        return "WeekModel{" +
                "weekDay='" + weekDay + '\'' +
                ", checked=" + checked +
                '}';
    }

  public String getWeekDay() {

    // weekDay must be the exact name of a Constant.WeekDay constant. valueOf throws
    // IllegalArgumentException for any other name and NullPointerException for null.
    int weekString = Constant.WeekDay.valueOf(weekDay).WeekDayStringId;
    return SellerApplication.getAppContext().getString(weekString);

  }

}
