// Stand-in for com.google.android.flexbox.AlignItems (flexbox-layout 1.0.x): the constant the app passes.
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
