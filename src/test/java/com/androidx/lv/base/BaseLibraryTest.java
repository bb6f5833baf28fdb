/*
 * Runs the base library under Robolectric against a local backend stub and checks three things. A
 * GET answer is parsed into the callback's full generic type and delivered on the main thread,
 * while a refused connection reaches no success callback. The ad cache finds ads by place and
 * keeps them through a null update. Settings store objects and strings, and the MD5 and
 * time-format helpers give the expected results.
 */
package com.androidx.lv.base;

import android.os.Looper;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.bean.AreaBean;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.DeviceIDUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.TimeUtils;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;
import com.miveza.mh.Support;
import com.miveza.mh.bean.CircleBean;
import com.miveza.mh.bean.DataListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import okhttp3.Dispatcher;

import static com.androidx.lv.base.http.HttpUtils.GSON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The base library's rules: typed HTTP answers, the ad cache, settings and small utils. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        // Only the first test starts a stub, so it may still be null here; the lines property is
        // cleared so nothing leaks into other tests.
        if (backend != null) backend.stop();
        System.clearProperty("mh.lines");
    }

    @Test
    public void getParsesIntoTheCallbackTypeOnTheMainThreadAndDropsFailures() throws Exception {
        backend = Support.backend(Support.data());
        HttpParams params = new HttpParams();
        params.put("classify", "1");
        List<BaseRes<DataListBean<CircleBean>>> got = new ArrayList<>();
        // One callback serves both requests, so the failure half checks that the same list stays
        // empty.
        HttpCallback<BaseRes<DataListBean<CircleBean>>> callback = new HttpCallback<BaseRes<DataListBean<CircleBean>>>("t") {
            @Override
            public void onLvSuccess(BaseRes<DataListBean<CircleBean>> res) {
                if (Looper.myLooper() == Looper.getMainLooper()) got.add(res);
            }
        };
        HttpUtils.getInsatance().get(backend.url() + "/api/community/topicList", params, callback);
        Support.await(() -> !got.isEmpty()); // only an answer on the main thread counts
        assertEquals(200, got.get(0).getCode());
        List<CircleBean> topics = got.get(0).getData().getData();
        assertEquals(5, topics.size());
        assertEquals("每日话题", topics.get(0).getName()); // a CircleBean, not gson's raw map

        got.clear();
        // Binding port 0 and then closing it leaves a local port with nothing listening, so the
        // second request fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        HttpUtils.getInsatance().get("http://localhost:" + closed.getLocalPort() + "/api/community/topicList", callback);
        Dispatcher dispatcher = BaseSdk.getOkHttpClient().dispatcher();
        // Waits until OkHttp has no running or queued calls, then drains the main looper, so any
        // callback posted there would have run before the list is checked.
        Support.await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.isEmpty());
    }

    @Test
    public void adCacheFindsAdsByPlace() throws Exception {
        AdUtils ads = AdUtils.getInstance();
        // Feeds the cache the "ads" object from the stub data, parsed with the library's own Gson.
        ads.putAdBean(GSON.fromJson(JsonParser.parseString(Support.data()).getAsJsonObject().get("ads"), AdListBean.class));
        assertEquals("开屏", ads.getSplash().getAdName());
        List<AdInfoBean> banners = ads.getAdSort("INDEXBANNER");
        assertEquals("横幅一", banners.get(0).getAdName());
        assertEquals("横幅二", banners.get(1).getAdName());
        // A null update leaves the earlier ads in place; only deleteALL empties the cache.
        ads.putAdBean(null);
        assertEquals(2, ads.getAdSort("INDEXBANNER").size());
        ads.deleteALL();
        assertNull(ads.getSplash());
        assertTrue(ads.getAdSort("INDEXBANNER").isEmpty());
    }

    @Test
    public void settingsRoundTripAndSmallUtils() throws Exception {
        SpUtils sp = SpUtils.getInstance();
        UserInfo user = GSON.fromJson("{token:tk,inviteCode:AB12,inviteUserNum:3,nickName:阿明}", UserInfo.class);
        sp.setUserInfo(user);
        // Beans are compared through their JSON, so the check does not depend on the bean classes
        // having equals.
        assertEquals(GSON.toJson(user), GSON.toJson(sp.getUserInfo()));
        sp.put("token", "abc");
        assertEquals("abc", sp.getString("token"));
        // A key never written reads back as an empty string, not null.
        assertEquals("", sp.getString("never-set"));
        AreaBean area = GSON.fromJson("{promptDesc:开通,cardName:至尊卡}", AreaBean.class);
        sp.setAreaBean(area);
        assertEquals(GSON.toJson(area), GSON.toJson(sp.getAreaBean()));
        sp.setUserInfo(null);
        assertNull(sp.getUserInfo());

        // The standard MD5 test vector for "abc", written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DeviceIDUtils.toMD5("abc"));
        // 75 000 ms prints as minutes and seconds with two digits each. 3 725 000 ms is over an
        // hour, so it adds an unpadded hour field: 1 h, 2 min, 5 s.
        assertEquals("01:15", TimeUtils.stringForTime(75_000));
        assertEquals("1:02:05", TimeUtils.stringForTime(3_725_000));
    }
}
