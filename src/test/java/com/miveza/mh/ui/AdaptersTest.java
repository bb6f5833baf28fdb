/*
 * Checks three RecyclerView adapters against rows that really are laid out. show() puts a
 * RecyclerView into a new activity and feeds the adapter a list parsed from inline JSON. row()
 * then measures and lays the list out again so the requested row is bound. The tests cover
 * per-position tag colours and click limiting, download rows that map task states to status text
 * and progress, and VIP price cards.
 */
package com.miveza.mh.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.miveza.mh.R;
import com.miveza.mh.bean.DownloadVideoBean;
import com.miveza.mh.bean.VipContainer;
import com.miveza.mh.ui.community.adapter.AdChannelEventAdapter;
import com.miveza.mh.ui.mine.adapter.MineDownLoadVideoAdapter;
import com.miveza.mh.ui.mine.adapter.VipCenterVipAdapter;
import com.lv.downloadvideo.bean.M3U8Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.androidx.lv.base.http.HttpUtils.GSON;
import static org.junit.Assert.*;

/** The list adapters, each on a laid-out RecyclerView in an activity. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Set by show() and read by row(), so every test must call show() before reading any row.
     */
    private RecyclerView rv;

    /**
     * Arrays.asList gives a fixed-size list, so it is copied into an ArrayList. The same list is
     * returned so a test can pass it back to the adapter, as notifyChanged does.
     */
    private <T> ArrayList<T> show(BaseRecyclerAdapter<T, ?> adapter, String json, Class<T[]> type) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        ArrayList<T> data = new ArrayList<>(Arrays.asList(GSON.fromJson(json, type)));
        adapter.setData(data);
        return data;
    }

    /** Lays the list out again and returns row i's view with the given id. */
    private <V extends View> V row(int i, int id) {
        // Runs on every lookup, at a fixed 1080 by 8000 size, so all six rows fit and the latest
        // data is bound. findViewHolderForAdapterPosition returns null for a row that has not been
        // laid out, which would make the next call throw.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(8000, EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String text(int i, int id) {
        return ((TextView) row(i, id)).getText().toString();
    }

    private int colour(int i, int id) {
        return ((TextView) row(i, id)).getCurrentTextColor();
    }

    @Test
    public void adChannelColoursTagsByPositionAndLimitsClicks() {
        AdChannelEventAdapter adapter = new AdChannelEventAdapter();
        show(adapter, "[{adName:a0},{adName:a1},{adName:a2},{adName:a3},{adName:a4},{adName:a5}]", AdInfoBean[].class);
        // The expected colour for each position, in order: red, blue, green, blue, green, red.
        int[] colours = {0xFFF5114C, 0xFF54AEFF, 0xFF05CD09, 0xFF54AEFF, 0xFF05CD09, 0xFFF5114C}; // red blue green
        for (int i = 0; i < 6; i++) {
            assertEquals("a" + i, text(i, R.id.eventView));
            assertEquals("row " + i, colours[i], colour(i, R.id.eventView));
        }
        // Two calls in a row: the first must return false and the immediate repeat must return
        // true.
        assertFalse(adapter.isOnClick());
        assertTrue(adapter.isOnClick());
    }

    @Test
    public void downloadRowsShowVideoEditStateAndTaskState() {
        MineDownLoadVideoAdapter adapter = new MineDownLoadVideoAdapter();
        // Task states for rows 0 to 5. editState is min(i, 2), which gives 0, 1, 2, 2, 2, 2, so
        // only row 0 has edit state 0.
        int[] states = {5, -1, 2, 3, 6, 9};
        String json = "";
        for (int i = 0; i < states.length; i++) {
            // Every entry starts with a comma, and substring(1) drops the first one to make a
            // valid array. fakeWatchNum 12345 should show as "1.2w", and playTime 75 seconds as
            // "01:15".
            json += String.format(",{videoBean:{title:t%d,fakeWatchNum:12345,playTime:75},editState:%d,m3U8Task:{url:u%d,state:%d,progress:0.4567}}",
                    i, Math.min(i, 2), i, states[i]);
        }
        ArrayList<DownloadVideoBean> data = show(adapter, "[" + json.substring(1) + "]", DownloadVideoBean[].class);
        assertEquals("t0", text(0, R.id.tv_title));
        assertEquals("1.2w", text(0, R.id.tv_watch_num));
        assertEquals("01:15", text(0, R.id.tv_times));
        int[] select = {View.GONE, View.VISIBLE, View.VISIBLE};
        // Edit state 0 hides the select icon; states 1 and 2 show it.
        for (int i = 0; i < 3; i++) assertEquals(select[i], row(i, R.id.img_select).getVisibility());
        // States 5 and 9 give the same paused text. Progress 0.4567 shows as 45.67% in the label
        // and as 45 on the bar (row 2, state 2).
        String[] status = {"暂停中", "等待中", "下载中(45.67%)", "下载完", "存储空间不足", "暂停中"};
        for (int i = 0; i < states.length; i++) assertEquals(status[i], text(i, R.id.tv_download_status));
        ProgressBar bar = row(2, R.id.progress_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(45, bar.getProgress());
        // Row 3 has state 3, and the whole status area is expected to be hidden.
        assertEquals(View.GONE, row(3, R.id.ll_download_status).getVisibility());

        // The task is matched by url u4, so only row 4 should change to the finished text; row 5
        // must stay paused.
        adapter.notifyChanged(data, GSON.fromJson("{url:u4,state:3,progress:1}", M3U8Task.class));
        assertEquals("下载完", text(4, R.id.tv_download_status));
        assertEquals("暂停中", text(5, R.id.tv_download_status));
    }

    @Test
    public void vipCardsShowPricesGiftAndSelection() {
        show(new VipCenterVipAdapter(), "[{disPrice:30,price:60,cardName:月卡,desc:送100金币,selected:true},"
                + "{disPrice:88,price:120,cardName:年卡,desc:'',selected:false}]", VipContainer.VipBean[].class);
        // The original price must be drawn with strike-through, alongside the separate discounted
        // price.
        assertTrue((((TextView) row(0, R.id.tv_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("￥60", text(0, R.id.tv_price));
        assertEquals("30", text(0, R.id.tv_disPrice));
        assertEquals("月卡", text(0, R.id.tv_card_name));
        assertEquals(0xFF090219, colour(0, R.id.tv_card_name));
        assertEquals(View.VISIBLE, row(0, R.id.stv_free_gold).getVisibility());
        assertEquals("送100金币", text(0, R.id.stv_free_gold));

        // The unselected card (selected:false) must use a grey name colour instead of the selected
        // dark one.
        assertEquals(0xFF8E8E93, colour(1, R.id.tv_card_name));
        // An empty desc must hide the gift label completely.
        assertEquals(View.GONE, row(1, R.id.stv_free_gold).getVisibility());
    }
}
