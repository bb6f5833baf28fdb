/*
 * Tests SquareChildFragment attached to a plain FragmentActivity, with a BackendStub serving data.
 * setUp reads the shipped JSON, starts the server, sets the base URL and fills the ad and area
 * caches from the same JSON, before any fragment exists. The tests cover grid routing to
 * activities by item type, tab and pager selection staying in step, banner clicks that open a link
 * and report the click, and a VIP mask driven by EventBus. tearDown resets the URL and the
 * mh.lines property so nothing carries into the next test.
 */
package com.miveza.mh.ui.community.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.bean.AreaBean;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miveza.mh.R;
import com.miveza.mh.Support;
import com.miveza.mh.event.VipTypeEvent;
import com.miveza.mh.ui.community.GameActivity;
import com.miveza.mh.ui.community.TopicHomeActivity;
import com.miveza.mh.ui.home.HookUpListActivity;
import com.miveza.mh.ui.mine.activity.VipMemberActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquareChildFragmentTest {
    private BackendStub backend;
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        // The cache entries come from the same JSON the server uses, so the banner and area data
        // match what the server answers.
        String json = Support.data();
        backend = Support.backend(json);
        UrlManager.getInsatance().setBaseUrl(backend.url());
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        AdUtils.getInstance().putAdBean(HttpUtils.GSON.fromJson(data.get("ads"), AdListBean.class));
        SpUtils.getInstance().setAreaBean(HttpUtils.GSON.fromJson(data.get("area"), AreaBean.class));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        // vipMaskFollowsVipTypeOnVipSpecialPageOnly destroys the host itself. This check stops it
        // from being destroyed a second time.
        if (!host.get().isDestroyed()) host.destroy();
        backend.stop();
        // UrlManager is a singleton and the property applies to the whole JVM. Clearing both keeps
        // one test's server address out of the next test.
        UrlManager.getInsatance().setBaseUrl("");
        System.clearProperty("mh.lines");
    }

    private View show(SquareChildFragment page) {
        // commitNow attaches the fragment synchronously, so requireView works right away.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    private Intent next() {
        // Takes the next intent off the queue, so each click must be followed by exactly one call.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void topicGridRoutesEachType() throws Exception {
        RecyclerView grid = show(SquareChildFragment.newInstance("1")).findViewById(R.id.recyclerView);
        // Waits until the grid is visible and has row 4, meaning the backend data has loaded and
        // the first five items are bound.
        Support.await(() -> grid.getVisibility() == View.VISIBLE && grid.findViewHolderForAdapterPosition(4) != null);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Class<?>[] targets = {TopicHomeActivity.class, HookUpListActivity.class, HookUpListActivity.class,
                HookUpListActivity.class, GameActivity.class};
        // Positions 1 to 3 all open HookUpListActivity but must pass different types: 2, 1 and 3.
        // A missing extra reads as 0, which is what positions 0 and 4 expect.
        int[] types = {0, 2, 1, 3, 0};
        for (int i = 0; i < 5; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = next();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", 0));
            if (i == 0) assertEquals("每日话题", next.getStringExtra("name"));
            if (i == 4) assertEquals("小游戏", next.getStringExtra("title"));
        }
    }

    @Test
    public void tabClickAndSwipeSelectTheSamePage() {
        View root = show(SquareChildFragment.newInstance("1"));
        ViewPager pager = root.findViewById(R.id.viewPager);
        TextView first = root.findViewById(R.id.tabTxtView01);
        TextView third = root.findViewById(R.id.tabTxtView03);
        // Clicking the third tab must move the pager to index 2. The pager is then set back
        // directly, so both ways of changing page have to update the tab styles.
        third.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTab(third, true);
        assertTab(first, false);
        pager.setCurrentItem(0);
        assertTab(first, true);
        assertTab(third, false);
    }

    private static void assertTab(TextView tab, boolean selected) {
        // A selected tab is white and bold; an unselected tab is grey (#8e8e93) in the default
        // typeface.
        assertEquals(selected ? Color.WHITE : Color.parseColor("#8e8e93"), tab.getCurrentTextColor());
        assertSame(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, tab.getTypeface());
    }

    @Test
    public void bannerShowsCachedAdsAndClickOpensAndReports() throws Exception {
        ViewPager banner = show(SquareChildFragment.newInstance("1")).findViewById(R.id.bannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The count comes straight from the cached ad list put in during setUp, before any network
        // call.
        assertEquals(2, banner.getAdapter().getCount());
        // The pager creates its page views on the looper, so the test waits before clicking one.
        Support.await(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // A banner click must open the ad's link as the intent data and start AdClickService with
        // the ad's id, which is 2 here.
        assertEquals("https://ad.mh.example/b1", next().getDataString());
        Intent report = shadowOf(host.get()).getNextStartedService();
        assertEquals(AdClickService.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("adId", 0));
    }

    @Test
    public void vipMaskFollowsVipTypeOnVipSpecialPageOnly() {
        // Both fragments are added to the same container. Only the first has the VIP-special flag
        // set.
        SquareChildFragment special = SquareChildFragment.newInstance("1", true, 11);
        View page = show(special);
        View plain = show(SquareChildFragment.newInstance("1", false, 5));
        assertMask(page, View.GONE);
        // The mask starts hidden. A VipTypeEvent of 3 must show it on the special page only, and
        // 10 must hide it again.
        EventBus.getDefault().post(new VipTypeEvent(3));
        assertMask(page, View.VISIBLE);
        assertMask(plain, View.GONE);
        assertEquals("开通会员即可观看本专区", ((TextView) page.findViewById(R.id.descView)).getText().toString());
        assertEquals("至尊卡", ((TextView) page.findViewById(R.id.cardView)).getText().toString());
        page.findViewById(R.id.maskView).performClick();
        assertEquals(VipMemberActivity.class.getName(), next().getComponent().getClassName());
        EventBus.getDefault().post(new VipTypeEvent(10));
        assertMask(page, View.GONE);
        // After the host is destroyed, the fragment must no longer be registered with EventBus.
        host.destroy();
        assertFalse(EventBus.getDefault().isRegistered(special));
    }

    private static void assertMask(View page, int visibility) {
        // The mask and info views must always share the same visibility.
        assertEquals(visibility, page.findViewById(R.id.maskView).getVisibility());
        assertEquals(visibility, page.findViewById(R.id.infoView).getVisibility());
    }
}
