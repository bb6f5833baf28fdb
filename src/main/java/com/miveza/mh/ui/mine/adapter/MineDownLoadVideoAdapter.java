/*
 * A RecyclerView adapter for downloaded videos. Each row shows an edit-selection marker, a cover,
 * the title, the watch count, the duration and the download state of the row's M3U8Task.
 * onCreateViewHolder inflates the row, and the Holder constructor sizes the cover. A full bind and
 * a payload bind both end in Holder.setData. setData fills in the video metadata, then calls
 * setProgressText, which turns the task's numeric state into status text, an icon and a progress
 * value. notifyChanged lets a caller push a newer task, matched by URL, into a list and refresh
 * every row.
 */
package com.miveza.mh.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.bean.VideoBean;
import com.androidx.lv.base.glide.GlideUtils;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.TimeUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.miveza.mh.R;
import com.miveza.mh.bean.DownloadVideoBean;
import com.lv.downloadvideo.bean.M3U8Task;

import java.util.ArrayList;
import java.util.List;

public class MineDownLoadVideoAdapter extends BaseRecyclerAdapter<DownloadVideoBean, MineDownLoadVideoAdapter.Holder> {

    private String domain;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Full bind: looks up the bean at this position and lets the holder fill every view from it.
     */
    @Override
    public void MyHolder(Holder holder, int position) {
        holder.setData(getDataInPosition(position));
    }

    /**
     * 更新
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so this falls back to the two-argument
        // overload. Any non-empty payload rebinds the same way through setData; the payload
        // contents themselves are never read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        holder.setData(getDataInPosition(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_down_load_video, parent, false);
        return new Holder(view);
    }

    private void setProgressText(TextView tv_download_progress, TextView tv_download_status, ImageView iv_download_status,
                                 LinearLayout ll_download_status, ProgressBar progress_bar, M3U8Task task) {
        // Clearing the icon and showing the status container first stops a recycled row from
        // keeping the previous state's look. State 3 hides the container again, and state 4 keeps
        // this cleared state.
        iv_download_status.setImageResource(0);
        ll_download_status.setVisibility(View.VISIBLE);
        // The task progress is a fraction that is scaled and truncated here, e.g. 0.425 → 42.5 →
        // 42.
        progress_bar.setProgress((int) (task.getProgress() * 100));
        switch (task.getState()) {
            case 5:  //暂停
                tv_download_progress.setVisibility(View.GONE);
                tv_download_progress.setText("");
                tv_download_status.setText("暂停中");
                iv_download_status.setImageResource(R.drawable.ic_download_pause);
                break;
            case -1:  //等待中
                tv_download_progress.setVisibility(View.GONE);
                // The text is written while the view stays hidden; a fraction of 0.5 gives
                // "(50.00%)".
                tv_download_progress.setText("(" + String.format("%.2f", task.getProgress() > 100 ? 99 : task.getProgress() * 100) + "%)");
                tv_download_status.setText("等待中");
                iv_download_status.setImageResource(R.drawable.ic_download_downloading);
                break;
            // Only the label and icon change here, so tv_download_progress keeps whatever
            // visibility the recycled view had before.
            case 1:  //下载中
                tv_download_status.setText("下载中");
                iv_download_status.setImageResource(R.drawable.ic_download_downloading);
                break;
            case 2:  //下载中，显示进度
                // Example: a fraction of 0.1234 gives "下载中(12.34%)". This is the only branch that
                // makes progress_bar visible; no other branch changes its visibility.
                tv_download_status.setText("下载中(" + String.format("%.2f", task.getProgress() > 100 ? 99 : task.getProgress() * 100) + "%)");
                progress_bar.setVisibility(View.VISIBLE);
                iv_download_status.setImageResource(R.drawable.ic_download_downloading);
                break;
            case 3:  //完成
                // A finished download hides the whole status strip.
                ll_download_status.setVisibility(View.GONE);
                tv_download_status.setText("下载完");
                tv_download_progress.setVisibility(View.GONE);
                tv_download_progress.setText("");
                iv_download_status.setImageResource(R.drawable.ic_download_success);
                break;
            // State 4 leaves the reset above as it is: no icon, with the container visible.
            case 4:
                break;
            // Case labels match by value, not by position, so state 6 still reaches its own case
            // below. Any code not listed here shows as paused.
            default:
                tv_download_progress.setVisibility(View.GONE);
                tv_download_progress.setText("");
                tv_download_status.setText("暂停中");
                iv_download_status.setImageResource(R.drawable.ic_download_pause);
                break;
            case 6:  //空间不足
                tv_download_progress.setVisibility(View.GONE);
                tv_download_progress.setText("");
                tv_download_status.setText("存储空间不足");
                iv_download_status.setImageResource(R.drawable.ic_download_downloading);
                break;
        }
    }

    /**
     * Walks the adapter's current items and compares each task URL with the incoming one. On a
     * match, it writes the task into the caller's list at the same index, swaps that list in and
     * refreshes every row. The caller's list must line up with the adapter's items and be at least
     * as long. Every item needs a non-null task and URL, and m3U8Task must not be null. A null or
     * empty list does nothing.
     */
    public void notifyChanged(ArrayList<DownloadVideoBean> data, M3U8Task m3U8Task) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getDataInPosition(i).getM3U8Task().getUrl().equals(m3U8Task.getUrl())) {
                    data.get(i).setM3U8Task(m3U8Task);
                    setData(data);
                    notifyDataSetChanged();
                }
            }
        }
    }

    class Holder extends BaseRecyclerHolder {
        ImageView iv_cover;
        ImageView img_select;
        TextView tv_watch_num;
        TextView tv_time;
        TextView tv_gold;
        TextView tv_title;
        ImageView iv_vip;
        TextView tv_times;
        ImageView iv_download_status;
        TextView tv_download_progress;
        TextView tv_download_status;
        ProgressBar progress_bar;
        LinearLayout ll_download_status;

        Holder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            img_select = view.findViewById(R.id.img_select);
            tv_watch_num = view.findViewById(R.id.tv_watch_num);
            tv_time = view.findViewById(R.id.tv_time);
            tv_gold = view.findViewById(R.id.tv_gold);
            tv_title = view.findViewById(R.id.tv_title);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            tv_times = view.findViewById(R.id.tv_times);
            iv_download_status = itemView.findViewById(R.id.iv_download_status);
            tv_download_progress = itemView.findViewById(R.id.tv_download_progress);
            tv_download_status = itemView.findViewById(R.id.tv_download_status);
            ll_download_status = itemView.findViewById(R.id.ll_download_status);
            progress_bar = itemView.findViewById(R.id.progress_bar);

            // The cover takes half of the window width less 30dp, at a 106/180 height ratio. For
            // example, a 1080px window at 3x density gives w = (1080 − 90) / 2 = 495 and h = 52470
            // / 180 = 291 after integer division.
            int w = (UiUtils.getWindowWidth() - UiUtils.dp2px(30)) / 2;
            //宽高比180/106
            int h = w * 106 / 180;
            ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
            layoutParams.height = h;
            iv_cover.setLayoutParams(layoutParams);
        }

        @SuppressLint("SetTextI18n")
        void setData(DownloadVideoBean downloadVideoBean) {
            VideoBean dataDTO = downloadVideoBean.getVideoBean();
            // An edit state of 0 hides the marker, 1 shows it unselected, and any other value
            // shows it selected.
            if (downloadVideoBean.getEditState() == 0) {
                img_select.setVisibility(View.GONE);
            } else if (downloadVideoBean.getEditState() == 1) {
                img_select.setImageResource(R.drawable.mine_btn_edit_un_select);
                img_select.setVisibility(View.VISIBLE);
            } else {
                img_select.setImageResource(R.drawable.mine_btn_edit_select);
                img_select.setVisibility(View.VISIBLE);
            }

            // With no VideoBean, the title, count, duration and cover keep whatever a recycled
            // holder last showed. Only the download state is refreshed.
            if (dataDTO != null) {
                // The first cover image is preferred, then the first vertical image, then a
                // default placeholder. Image paths are prefixed with the string that SpUtils holds
                // under the "domain" key.
                if (dataDTO.getCoverImg() != null && dataDTO.getCoverImg().size() > 0 &&
                        !TextUtils.isEmpty(dataDTO.getCoverImg().get(0))) {
                    GlideUtils.loadCropRadiusWh(SpUtils.getInstance().getString("domain") + dataDTO.getCoverImg().get(0), 4, iv_cover, "_480");
                } else if (dataDTO.getVerticalImg() != null && dataDTO.getVerticalImg().size() > 0 &&
                        !TextUtils.isEmpty(dataDTO.getVerticalImg().get(0))) {
                    GlideUtils.loadCropRadiusWh(SpUtils.getInstance().getString("domain") + dataDTO.getVerticalImg().get(0), 4, iv_cover, "_480");
                } else {
                    GlideUtils.loadCropRadiusDefault(4, iv_cover);
                }
                tv_title.setText(dataDTO.getTitle());
                tv_watch_num.setText("" + UiUtils.num2str(dataDTO.getFakeWatchNum()));
                // playTime is scaled by 1000L so that the multiplication runs in long and cannot
                // overflow int.
                tv_times.setText(TimeUtils.stringForTime(dataDTO.getPlayTime() * 1000L));
            }
            // This runs even without a VideoBean, and setProgressText dereferences the task, so
            // the bean must carry a non-null task.
            setProgressText(tv_download_progress, tv_download_status, iv_download_status, ll_download_status, progress_bar, downloadVideoBean.getM3U8Task());
        }
    }
}
