/*
 * Tests VipMemberActivity, which chooses its single page from the optional "num" extra. Every
 * activity built is kept in a list so tearDown can destroy each one, including two built in the
 * same test. assertSinglePage checks the one tab's title, colour and 18sp size, and checks the
 * fragment type of the one pager page. The second test checks that the history intent passes the
 * type and that back is ignored within a second of another click.
 */
package com.miveza.mh.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miveza.mh.R;
import com.miveza.mh.ui.mine.fragment.VipMemberFragment;
import com.miveza.mh.ui.mine.fragment.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipMemberActivityTest {
    private final List<ActivityController<VipMemberActivity>> built = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<VipMemberActivity> c : built) c.destroy();
    }

    /** Starts the page with the "num" extra, or without it when num is null. */
    private VipMemberActivity start(Integer num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipMemberActivity.class);
        // When num is null, no extra is added at all, so the activity sees no "num" rather than a
        // default value.
        if (num != null) intent.putExtra("num", num);
        built.add(Robolectric.buildActivity(VipMemberActivity.class, intent).setup());
        return built.get(built.size() - 1).get();
    }

    /**
     * Expects exactly one tab, with a custom view holding the title, and exactly one pager page of
     * the given fragment class.
     */
    private static void assertSinglePage(VipMemberActivity page, String title, Class<?> fragment) {
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        TextView text = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_index_title);
        assertEquals(title, text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // 18sp in pixels is 18 times scaledDensity; for example, at a scaledDensity of 2 the text
        // size is 36 px. The 0.01 allows for float rounding.
        assertEquals(18 * page.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(fragment.isInstance(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)));
    }

    @Test
    public void numPicksWalletOrMemberPage() {
        // A num of 1 picks the wallet page with the coin top-up title. No extra picks the member
        // page.
        assertSinglePage(start(1), "金币充值", WalletFragment.class);
        assertSinglePage(start(null), "会员中心", VipMemberFragment.class);
    }

    @Test
    public void historyOpensWithNumAndBackFinishesOncePerSecond() throws Exception {
        VipMemberActivity page = start(1);
        // The history intent must carry type 1, the same value as num. The back click right after
        // it is expected to be ignored.
        page.findViewById(R.id.tv_history).performClick();
        page.findViewById(R.id.tv_back).performClick();
        Intent history = shadowOf(page).getNextStartedActivity();
        assertEquals(BuyHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("type", -1));
        assertFalse(page.isFinishing());
        // Once more than a second has passed, the next back click finishes the page.
        Thread.sleep(1001);
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
