/*
 * Plain ViewHolder around a row view, used as the holder type by BaseRecyclerAdapter's subclasses.
 */
package com.androidx.lv.base.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseRecyclerAdapter.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
