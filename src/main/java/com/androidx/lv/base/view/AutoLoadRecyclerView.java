/*
 * A RecyclerView subclass that adds only the two-argument constructor used when inflating from
 * layout XML.
 */
package com.androidx.lv.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of paged screens.
 */
public class AutoLoadRecyclerView extends RecyclerView {
    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
