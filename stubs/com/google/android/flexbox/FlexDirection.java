// Stand-in for com.google.android.flexbox.FlexDirection (flexbox-layout 1.0.x): the constant the app passes.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
