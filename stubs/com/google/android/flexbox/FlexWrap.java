// Stand-in for com.google.android.flexbox.FlexWrap (flexbox-layout 1.0.x): the constant the app passes.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
