/*
 * Base adapter that holds the row list, leaves binding to the subclass's MyHolder, and sends each
 * row's click to one optional listener.
 */
package com.androidx.lv.base.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: setData shows the list, MyHolder binds a row, and the item listener hears row
 * clicks.
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerHolder> extends RecyclerView.Adapter<H> {
    protected List<T> list = new ArrayList<>();
    private OnItemListener itemListener;

    public interface OnItemListener {
        void onItemClick(View view, int position);
    }

    public abstract void MyHolder(H holder, int position);

    public void setData(List<T> data) {
        // Keeps the caller's list itself, not a copy, and redraws every row. A null list is
        // allowed and shows no rows.
        list = data;
        notifyDataSetChanged();
    }

    public T getDataInPosition(int position) {
        return list.get(position);
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        MyHolder(holder, position);
        // The position is read at click time through getAdapterPosition, so it follows rows that
        // moved after binding.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(v, holder.getAdapterPosition());
        });
    }
}
