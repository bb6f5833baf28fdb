package com.androidx.lv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout that holds a screen's loading, empty and error states.
 */
public class StatusControlLayout extends FrameLayout {
    public StatusControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
