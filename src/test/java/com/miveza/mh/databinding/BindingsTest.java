/*
 * Checks the generated data-binding classes for three fragment layouts. It confirms that each
 * field holds the view with the matching id, and that values set on the binding reach the views.
 * Binding passes are posted to the main looper, so each value check runs idle() first.
 */
package com.miveza.mh.databinding;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.androidx.lv.base.bean.UserAccount;
import com.androidx.lv.base.bean.UserInfo;
import com.miveza.mh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.androidx.lv.base.http.HttpUtils.GSON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The data bindings, inflated as their fragments do; bindings run posted to the main looper. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Taken from a FragmentActivity that has been set up, so inflated layouts get an activity
     * context and theme. JUnit makes a new instance for each test, so each test gets a fresh
     * activity.
     */
    private final LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();

    /**
     * Runs the binding passes that are waiting on the main looper. Without this, the views would
     * still show their earlier text.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each field is the layout's view with the id at the same place. */
    private static void fields(View root, int[] ids, View... fields) {
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(fields[i]);
            assertSame(root.findViewById(ids[i]), fields[i]);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void makeMoneyBindingHoldsItsViews() {
        FragmentMakeMoneyBinding b = FragmentMakeMoneyBinding.inflate(inflater);
        idle();
        // The root is also exposed as the lauoutView field, and it must be that same object.
        assertSame(b.getRoot(), b.lauoutView);
        fields(b.getRoot(), new int[]{R.id.toolbar, R.id.tv_back, R.id.tabLayout, R.id.viewPager},
                b.toolbar, b.tvBack, b.tabLayout, b.viewPager);
        // Calling bind on a root that is already bound must return the existing binding, not a new
        // one.
        assertSame(b, FragmentMakeMoneyBinding.bind(b.getRoot()));
    }

    @Test
    public void proxyMakeMoneyShowsUserAndAccountAndTheirReplacements() {
        // Inflated with no parent and without attaching; the column is then reached through the
        // scroll view's first child.
        FragmentProxyMakeMoneyBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_proxy_make_money, null, false);
        // binding_2 (balance) and binding_3 (invite count) follow the name row in the scroll view's column
        ViewGroup column = (ViewGroup) b.scrollview.getChildAt(0);
        // Gson's fromJson reads leniently, so unquoted names and values parse. Only the fields the
        // layout uses are filled.
        b.setUser(GSON.fromJson("{inviteCode:AB12,inviteUserNum:3,nickName:阿明}", UserInfo.class));
        b.setUseraccount(GSON.fromJson("{bala:12.5}", UserAccount.class));
        idle();
        assertEquals("12.5", text(column.getChildAt(1)));
        assertEquals("3", text(column.getChildAt(2)));
        assertEquals("AB12", text(b.textInviteCode));
        assertEquals("阿明", text(b.textUsername));

        // The second user has no nickName. The view must switch to the fixed fallback "游客0000"
        // rather than keep the old name, and the other three values must also be replaced.
        b.setUser(GSON.fromJson("{inviteCode:CD34,inviteUserNum:7}", UserInfo.class));
        b.setUseraccount(GSON.fromJson("{bala:0.5}", UserAccount.class));
        idle();
        assertEquals("0.5", text(column.getChildAt(1)));
        assertEquals("7", text(column.getChildAt(2)));
        assertEquals("CD34", text(b.textInviteCode));
        assertEquals("游客0000", text(b.textUsername));
    }

    @Test
    public void taskWelfareBindingHoldsItsViewsAndShowsTheUser() {
        // The field checks need no idle because they don't depend on bound values; idle is run
        // only before the username check.
        FragmentTaskWelfareBinding b = FragmentTaskWelfareBinding.inflate(inflater);
        fields(b.getRoot(), new int[]{R.id.img_user_cover, R.id.recycler, R.id.refresh, R.id.status_layout,
                        R.id.text_change_vip, R.id.text_freewatch_title, R.id.text_open_vip, R.id.text_username},
                b.imgUserCover, b.recycler, b.refresh, b.statusLayout, b.textChangeVip, b.textFreewatchTitle, b.textOpenVip, b.textUsername);
        b.setUser(GSON.fromJson("{nickName:Lee}", UserInfo.class));
        idle();
        assertEquals("Lee", text(b.textUsername));
    }
}
