/*
 * Binds topic beans to a grid of text cells. The base adapter holds the list and calls MyHolder
 * for each shown position, which reads the bean at that position and writes its name into the
 * holder's label. onCreateViewHolder inflates one cell layout per holder without attaching it,
 * leaving attachment to the RecyclerView.
 */
package com.miveza.mh.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.mh.R;
import com.miveza.mh.bean.CircleBean;

/**
 * The square's topic grid: one cell per topic, showing its name.
 */
public class TopicClassifySquareAdapter extends BaseRecyclerAdapter<CircleBean, TopicClassifySquareAdapter.Holder> {

    @Override
    public void MyHolder(Holder holder, int position) {
        holder.tvName.setText(getDataInPosition(position).getName());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_classify_square, parent, false));
    }

    static class Holder extends BaseRecyclerHolder {
        TextView tvName;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
