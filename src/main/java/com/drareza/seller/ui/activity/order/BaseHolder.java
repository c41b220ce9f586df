/*
 * Holds the views every order card shares: the root layout, the two buttons and the order type
 * label. Subclasses bind these together with their own views from one inflated layout.
 */
package com.drareza.seller.ui.activity.order;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.drareza.seller.R;

public class BaseHolder {
    @Bind(R.id.button_receive)
    Button mButtonReceive;
    @Bind(R.id.linear_root)
    LinearLayout mLinearRoot;
    @Bind(R.id.positiveButton)
    Button mPossitiveButton;
    @Bind(R.id.text_order_type)
    TextView mTextOrderType;


}
