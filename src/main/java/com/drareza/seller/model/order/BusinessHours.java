/*
 * Holds one business-hours entry: a comma-separated week string, begin and end times, and its
 * periods. Equality and hash codes use only beginTime and endTime, so entries with the same times
 * on different days are equal, and a set keeps only one of them. getWeekList turns the week string
 * into day names sorted from SUN to SAT.
 */
package com.drareza.seller.model.order;

import android.text.TextUtils;

import com.base.library.ui.view.L;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.model.common.Period;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BusinessHours implements Serializable {
    public String week;
    public String beginTime;
    public String endTime;
    public String cat;
    public Integer id;

    public List<Period> periods;

    @Override
    public String toString() {
        return "BusinessHours{" +
                "week='" + week + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", cat='" + cat + '\'' +
                '}';
    }

    /**
     * Uses the same two fields as equals, so equal entries hash alike. Both must be non-null.
     */
    @Override
    public int hashCode() {
        return beginTime.hashCode() + endTime.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BusinessHours) {
            BusinessHours internships = (BusinessHours) obj;
            if (this.beginTime.equals(internships.beginTime)
                    && this.endTime.equals(internships.endTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null or empty week. Otherwise it splits on "," and sorts, so
     * "MON,SUN,FRI" gives [SUN, MON, FRI]. Each token must exactly match a WeekDay name, with no
     * spaces.
     */
    public List<String> getWeekList() {
        List<String> lists = null;
        if (TextUtils.isEmpty(week)) {
            lists = null;
        } else {
            String[] split = week.split(",");
            lists = new ArrayList<>();
            for (String str : split) {
                lists.add(str);
            }

            Collections.sort(lists, new weekComparatar());

            L.e("week:" + week);
        }

        return lists;
    }

    /**
     * Orders day names by their WeekDay ordinal, SUN being 0. valueOf throws
     * IllegalArgumentException for any other string.
     */
    static class weekComparatar implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return Constant.WeekDay.valueOf(lhs).ordinal() - Constant.WeekDay.valueOf(rhs).ordinal();
        }
    }
}
