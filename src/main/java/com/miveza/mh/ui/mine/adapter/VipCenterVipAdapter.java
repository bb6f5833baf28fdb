/*
 * A RecyclerView adapter of VIP card options. Each row shows the card name, the discounted price,
 * the original price struck through and an optional description. Its text colours and background
 * switch on the bean's selected flag. The holder also has setNewPeopleTime, which starts a
 * one-second CountDownTimer, writes the remaining time as zero-padded hours, minutes and seconds,
 * and hides the new-user discount strip when the timer ends.
 */
package com.miveza.mh.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.mh.R;
import com.miveza.mh.bean.VipContainer;

public class VipCenterVipAdapter extends BaseRecyclerAdapter<VipContainer.VipBean, VipCenterVipAdapter.Holder> {

    @Override
    public void MyHolder(Holder holder, int position) {
        holder.setData(getDataInPosition(position));
    }

    /**
     * Inflates one card row without attaching it, leaving attachment to the RecyclerView.
     */
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_center_vip, parent, false);

        return new Holder(view);
    }


    static class Holder extends BaseRecyclerHolder {
        private RelativeLayout item_vip_card_view;
        private TextView tv_card_name;
        private TextView tv_disPrice;
        private TextView tv_disPrice_tag;
        private TextView tv_price;
        private TextView stv_free_gold;
        public LinearLayout ll_new_people_discount;
        private TextView tvNewTimeHh;
        private TextView tvNewTimeMm;
        private TextView tvNewTimeSs;
        /**
         * Holds the running countdown so that onFinish can cancel it and drop the reference.
         */
        CountDownTimer newTimes;

        Holder(View view) {
            super(view);
            item_vip_card_view = view.findViewById(R.id.item_vip_card_view);
            tv_card_name = view.findViewById(R.id.tv_card_name);
            tv_disPrice = view.findViewById(R.id.tv_disPrice);
            tv_disPrice_tag = itemView.findViewById(R.id.tv_disPrice_tag);
            tv_price = view.findViewById(R.id.tv_price);
            stv_free_gold = itemView.findViewById(R.id.stv_free_gold);

            ll_new_people_discount = view.findViewById(R.id.ll_new_people_discount);
            tvNewTimeHh = view.findViewById(R.id.tv_new_time_hh);
            tvNewTimeMm = view.findViewById(R.id.tv_new_time_mm);
            tvNewTimeSs = view.findViewById(R.id.tv_new_time_ss);
        }

        @SuppressLint("SetTextI18n")
        void setData(VipContainer.VipBean vipBean) {
            // The original price is struck through on every bind, so recycled rows keep the
            // effect.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_disPrice.setText(vipBean.getDisPrice() + "");
            tv_price.setText("￥" + vipBean.getPrice());
            tv_card_name.setText(vipBean.getCardName());

            // Hidden first so that a recycled row cannot keep the previous card's description when
            // this one has none.
            stv_free_gold.setVisibility(View.GONE);
            //如果赠送金币字段不为空 就显示
            if (!TextUtils.isEmpty(vipBean.getDesc())) {
                stv_free_gold.setVisibility(View.VISIBLE);
                stv_free_gold.setText(vipBean.getDesc());
            }
            // A selected card gets dark text and the selected background; any other card gets grey
            // text and the plain background.
            if (vipBean.isSelected()) {
                tv_disPrice.setTextColor(Color.parseColor("#090219"));
                tv_card_name.setTextColor(Color.parseColor("#090219"));
                tv_disPrice_tag.setTextColor(Color.parseColor("#090219"));
                tv_price.setTextColor(Color.parseColor("#090219"));
                item_vip_card_view.setBackgroundResource(R.drawable.bg_vip_select);
            } else {
                tv_disPrice.setTextColor(Color.parseColor("#8e8e93"));
                tv_card_name.setTextColor(Color.parseColor("#8e8e93"));
                tv_disPrice_tag.setTextColor(Color.parseColor("#8e8e93"));
                tv_price.setTextColor(Color.parseColor("#8e8e93"));
                item_vip_card_view.setBackgroundResource(R.drawable.bg_vip_select_no);
            }
        }

        private void setNewPeopleTime(long disEndTime) {
            // disEndTime is passed as CountDownTimer's remaining duration in milliseconds, not as
            // a clock time, and onTick fires about once per second.
            newTimes = new CountDownTimer(disEndTime, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvNewTimeHh != null && tvNewTimeMm != null && tvNewTimeSs != null) {
                        // Example: 3725000 ms → 3725 s → hh 1, mm 2, ss 5, shown as "01", "02" and
                        // "05". Hours are not wrapped at 24, so 100000 s shows 27 hours.
                        long second = millisUntilFinished / 1000;
                        long hh = second / 60 / 60;
                        long mm = second / 60 % 60;
                        long ss = second % 60;

                        // Values under 10 get a leading zero so that each field stays two digits
                        // wide.
                        if (hh < 10) {
                            tvNewTimeHh.setText("0" + hh);
                        } else {
                            tvNewTimeHh.setText("" + hh);
                        }
                        if (mm < 10) {
                            tvNewTimeMm.setText("0" + mm);
                        } else {
                            tvNewTimeMm.setText("" + mm);
                        }
                        if (ss < 10) {
                            tvNewTimeSs.setText("0" + ss);
                        } else {
                            tvNewTimeSs.setText("" + ss);
                        }
                    }

                }

                @Override
                public void onFinish() {
                    // INVISIBLE keeps the strip's space in the layout, so the card does not change
                    // size when the offer ends.
                    ll_new_people_discount.setVisibility(View.INVISIBLE);
                    if (newTimes != null) {
                        newTimes.cancel();
                        newTimes = null;
                    }
                }
            };
            newTimes.start();
        }
    }


}
