/*
 * Counts down on a TextView, disabling it and showing the remaining seconds on each tick, then
 * re-enabling it with the retry text when time runs out or abort is called.
 */
package com.drareza.seller.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.drareza.seller.R;

public class CountDownUtil extends CountDownTimer {

    private TextView mTextView;

    private String mPrefix;
    private String mSuffix;

    public CountDownUtil(TextView view, String prefix, String suffix, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = view;
        mPrefix = prefix;
        mSuffix = suffix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setTextColor(mTextView.getResources().getColor(R.color.color_text_black));
        mTextView.setClickable(false);
        // mSuffix is a format pattern that receives the whole seconds left, so 59999 ms gives 59;
        // the prefix is added unformatted in front.
        mTextView.setText(mPrefix + String.format(mSuffix, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mTextView.getContext().getString(R.string.auth_sms_retry));
        mTextView.setTextColor(mTextView.getResources().getColor(R.color.color_primary));
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }

    public void abort() {
        // cancel stops any further onTick and onFinish calls, so the finished state has to be
        // restored here by hand.
        super.cancel();
        mTextView.setText(mTextView.getContext().getString(R.string.auth_sms_retry));
        mTextView.setTextColor(mTextView.getResources().getColor(R.color.color_primary));
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
