// Stand-in for com.google.android.flexbox.JustifyContent (flexbox-layout 1.0.x): the constant the app passes.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
