/*
 * Shows ad names as a list of text chips, each styled by its position, and offers a time-based
 * check for repeated clicks. The holder sets the name and picks a stroke background and text color
 * for positions 0 to 5.
 */
package com.miveza.mh.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.androidx.lv.base.utils.ResourcesUtils;
import com.miveza.mh.R;

public class AdChannelEventAdapter extends BaseRecyclerAdapter<AdInfoBean, AdChannelEventAdapter.Holder> {

    /**
     * Time in ms of the last click that isOnClick accepted; it starts at 0, so the first check
     * sees a gap far above 1000 ms.
     */
    private long lastClickTime;

    private boolean clickLimit = true;

    @Override
    public void MyHolder(Holder holder, int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_ad, parent, false);
        return new Holder(view);
    }

    /**
     * Returns true when this call comes within 1000 ms of the last accepted click; only a gap
     * above 1000 ms moves lastClickTime forward. Example: calls at 5000 and 5600 ms return false
     * then true, and 5600 does not restart the window. With clickLimit off it returns true only if
     * the clock went backwards.
     */
    public boolean isOnClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 1000) {
            lastClickTime = time;
        }
        if (clickLimit) {
            return timeD <= 1000;
        }
        return timeD < 0;
    }

    class Holder extends BaseRecyclerHolder {
        public TextView eventView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            eventView = itemView.findViewById(R.id.eventView);
        }

        public void setData(AdInfoBean bean, int position) {
            if (bean == null) {
                return;
            }
            eventView.setText(bean.getAdName());

            // Positions 0 and 5 share one style, 1 and 3 another, 2 and 4 a third; any other
            // position sets nothing, so the view keeps whatever style it already had.
            switch (position) {
                case 0:
                case 5:
                    eventView.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_f5114c_stroke));
                    eventView.setTextColor(ResourcesUtils.getColor(R.color.color_F5114C));
                    break;
                case 1:
                case 3:
                    eventView.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_54aeff_stroke));
                    eventView.setTextColor(ResourcesUtils.getColor(R.color.color_54AEFF));
                    break;
                case 2:
                case 4:
                    eventView.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_05cd09_stroke));
                    eventView.setTextColor(ResourcesUtils.getColor(R.color.color_05CD09));
                    break;
            }
        }
    }
}
