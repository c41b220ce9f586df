// Stand-in for the base library's MaxValueInputFilter (com.base.library.utils), written from its callers in this app.
package com.base.library.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses a typed change that would make the field's number greater than the maximum (or not a
 * number). Deleting is always allowed.
 */
public class MaxValueInputFilter implements InputFilter {

    private final double mMax;

    public MaxValueInputFilter(double max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.equals(".")) {
            return null;
        }
        try {
            if (Double.parseDouble(result) <= mMax) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
