/*
 * Drives SplashActivity under Robolectric against backend stubs and small HttpServer instances.
 * The tests cover line probing through the "mh.lines" system property, login and cache loading,
 * the splash ad countdown, error display and the help buttons. Each test launches through launch,
 * which records the controller so tearDown can destroy it, and each server adds a stop action to
 * stops. setUp clears the base URL so every test starts with no line chosen. Helpers read views by
 * id, read the next started intent as either a link or a class name, and move the main looper's
 * clock forward by hand.
 */
package com.miveza.mh;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.bean.event.LoginEvent;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.model.UserInfoModel;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.utils.AccountCacheUtils;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miveza.mh.ui.home.OnlineServiceChannelActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendStub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Port 1 on localhost is expected to refuse connections, which gives a line that never
     * answers.
     */
    private static final String DEAD = "http://localhost:1";
    private static final String MAIN = MainActivity.class.getName();
    private static final String NO_NET = "无网络，请打开网络获取地址";
    /**
     * Every launched activity and started server is kept so tearDown can release it, even when an
     * assertion fails midway.
     */
    private final List<ActivityController<SplashActivity>> controllers = new ArrayList<>();
    private final List<Runnable> stops = new ArrayList<>();
    private final SpUtils sp = SpUtils.getInstance();

    @Before
    public void setUp() {
        UrlManager.getInsatance().setBaseUrl("");
    }

    @After
    public void tearDown() {
        // Activities are destroyed before servers stop, and the property is cleared so a line list
        // set by one test never reaches the next.
        for (ActivityController<SplashActivity> c : controllers) c.destroy();
        for (Runnable r : stops) r.run();
        System.clearProperty("mh.lines");
    }

    private BackendStub backend(String json) {
        BackendStub b = Support.backend(json);
        stops.add(b::stop);
        return b;
    }

    private SplashActivity launch(boolean storage) {
        // Storage must be granted before setup; without it the activity shows its permission
        // toast, which the last test relies on.
        if (storage) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.PERMISSIONS_STORAGE);
        // setup runs create, start and resume, so the activity is on screen when launch returns.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.add(c);
        return c.get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // Moves the paused main looper forward by the given time and runs any messages that fall
        // due; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String toast() {
        idle(0);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return null;
        // A view intent is reported by its data string and any other intent by its target class
        // name. Each call consumes one started intent, so repeated checks see later starts.
        return Intent.ACTION_VIEW.equals(i.getAction()) ? i.getDataString() : i.getComponent().getClassName();
    }

    private static void back(Activity a) {
        // Sends a full press, down and then up, then runs the looper so any resulting finish or
        // toast is processed.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    /**
     * Pushes a raw BaseRes straight into a view model's LiveData, skipping the network, to test
     * how the activity reacts to a given code and message.
     */
    @SuppressWarnings("unchecked")
    private static void post(LiveData<?> data, String json) {
        ((MutableLiveData<Object>) data).setValue(HttpUtils.GSON.fromJson(json, BaseRes.class));
    }

    @Test
    public void firstAnsweringLineLogsInAndLoadsCaches() throws Exception {
        BackendStub b = backend(Support.data());
        // The dead line comes first, so the test shows that the activity moves on to the next line
        // and keeps the one that answered.
        System.setProperty("mh.lines", DEAD + "," + b.url());
        launch(true);
        // Waits for every cache the splash fills after login: ads, forbidden words, the area card,
        // classify and the aiEntranceConfig key.
        Support.await(() -> !sp.getString("adList").isEmpty() && !sp.getString("forbidWord").isEmpty()
                && sp.getAreaBean() != null && !sp.getString("classify").isEmpty() && !sp.getString("aiEntranceConfig").isEmpty());
        assertEquals(b.url(), UrlManager.getInsatance().getBaseUrl());
        String device = sp.getString("DeviceIDUtils");
        String token = sp.getString("token");
        assertFalse(device.isEmpty() || token.isEmpty());
        // The device id in settings must match the account cache, and the token must match the
        // stored user.
        assertEquals(device, AccountCacheUtils.loadCache());
        assertEquals(token, sp.getUserInfo().getToken());
        assertEquals("https://img.mh.example", sp.getString("domain"));
        assertEquals("至尊卡", sp.getAreaBean().getCardName());
        assertEquals("赌博,诈骗", sp.getString("forbidWord"));

        // Second launch: the stored token goes through user info (a traveller login issues a new one).
        UrlManager.getInsatance().setBaseUrl("");
        // Blanking the domain gives a signal that shows when the second launch has finished its
        // own work.
        sp.put("domain", "");
        launch(true);
        Support.await(() -> !sp.getString("domain").isEmpty());
        // The device id is not regenerated across launches.
        assertEquals(device, sp.getString("DeviceIDUtils"));
        assertEquals(token, sp.getString("token"));
    }

    @Test
    public void splashAdCountsDownSixSeconds_clickOpensLinkAndIsRecorded() throws Exception {
        BackendStub b = backend(Support.data());
        SplashActivity a = launch(true);
        // Waiting for the countdown text shows that the splash ad is on screen.
        Support.await(() -> shown(a, R.id.tvTime));
        click(a, R.id.img_ad);
        assertEquals("https://ad.mh.example/start", started(a));
        // The click's service intent is run by hand, because Robolectric only records started
        // services; the stub then logs ad id 1.
        Robolectric.buildService(AdClickService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
        Support.await(() -> b.clicks.contains("1"));

        // After 5 of the 6 seconds the close button is still hidden, and a click on it starts
        // nothing.
        idle(5000);
        assertFalse(shown(a, R.id.tvTimeClose));
        click(a, R.id.tvTimeClose);
        assertNull(started(a));
        // At 6 seconds the countdown gives way to the close button, which now opens the main
        // screen and finishes the splash.
        idle(1000);
        assertFalse(shown(a, R.id.tvTime));
        assertTrue(shown(a, R.id.tvTimeClose));
        click(a, R.id.tvTimeClose);
        assertEquals(MAIN, started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cachedAdWhenNoneMatches_loginEventWithFailedAnswerClearsIt() throws Exception {
        String data = Support.data();
        // Renaming the "ads" key means the live answer carries no ads, so only the ads put in the
        // cache beforehand can show.
        backend(data.replace("\"ads\"", "\"none\""));
        JsonObject ads = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("ads");
        AdUtils.getInstance().putAdBean(HttpUtils.GSON.fromJson(ads, AdListBean.class));
        SplashActivity cached = launch(true);
        Support.await(() -> shown(cached, R.id.tvTime));

        // A LoginEvent reloads the ads; a non-200 answer clears the cache and opens the main screen.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", ex -> {
            // The body is exactly 12 bytes, which matches the declared length.
            ex.sendResponseHeaders(200, 12);
            ex.getResponseBody().write("{\"code\":500}".getBytes());
            ex.close();
        });
        failing.start();
        stops.add(() -> failing.stop(0));
        // Pointing the base URL at the failing server makes the reload that the event triggers hit
        // it.
        UrlManager.getInsatance().setBaseUrl("http://localhost:" + failing.getAddress().getPort());
        EventBus.getDefault().post(new LoginEvent());
        Support.await(cached::isFinishing);
        assertNull(AdUtils.getInstance().getSplash());
        assertEquals(MAIN, started(cached));
    }

    @Test
    public void noAdOrExpiredAdOpensMainAtOnce() throws Exception {
        String data = Support.data();
        // Two cases in one loop: an answer with no ads key, and one whose far-future ad end date
        // is replaced by a past one.
        for (String json : new String[]{data.replace("\"ads\"", "\"none\""), data.replace("2099-12-31", "2021-01-01")}) {
            backend(json);
            SplashActivity a = launch(true);
            Support.await(a::isFinishing);
            assertEquals(MAIN, started(a));
            assertFalse(shown(a, R.id.tvTime));
        }
    }

    @Test
    public void unknownTokenLogsInAgain_code1002KeepsToken() throws Exception {
        backend(Support.data());
        // The stub does not recognise this token, so the activity must replace it with a new one,
        // and the error line shows the stub's message.
        sp.put("token", "unknown");
        SplashActivity a = launch(true);
        Support.await(() -> shown(a, R.id.tvTime));
        String token = sp.getString("token");
        assertNotEquals("unknown", token);
        assertEquals("异常信息：登录已失效", text(a, R.id.tv_error));

        ViewModelProvider models = new ViewModelProvider(a);
        // An answer with code 1002 posted to either model shows the root error panel with that
        // answer's message and leaves the stored token as it was.
        post(models.get(LoginModel.class).data(), "{\"code\":1002,\"msg\":\"busy\"}");
        assertTrue(shown(a, R.id.rl_root));
        assertEquals("异常信息：busy", text(a, R.id.tv_error));
        post(models.get(UserInfoModel.class).data(), "{\"code\":1002,\"msg\":\"later\"}");
        assertEquals("异常信息：later", text(a, R.id.tv_error));
        assertEquals(token, sp.getString("token"));
    }

    @Test
    public void slowLineLeavesMainThreadFree_failedTravellerLoginIsNotRepeated() throws Exception {
        // The live probe is held on this latch, so launch returns while the request is still open,
        // which shows the probe runs off the main thread.
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        AtomicInteger logins = new AtomicInteger();
        HttpServer line = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        line.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api/sys/live")) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                answered.set(true);
            } else if (path.equals("/api/user/traveler")) {
                logins.incrementAndGet();
            }
            // Every path, including the traveller login, answers code 500 with the message down.
            byte[] body = "{\"code\":500,\"msg\":\"down\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        line.start();
        stops.add(() -> line.stop(0));
        System.setProperty("mh.lines", "http://localhost:" + line.getAddress().getPort());
        SplashActivity a = launch(true);
        assertFalse(answered.get());
        release.countDown();
        Support.await(() -> shown(a, R.id.rl_root));
        assertEquals("异常信息：down", text(a, R.id.tv_error));
        // Gives any repeated login time to reach the server before counting; exactly one traveller
        // login must have arrived.
        Thread.sleep(500);
        idle(0);
        assertEquals(1, logins.get());
    }

    @Test
    public void allProbesFail_retryShowsTips_chooseLineNewProbesEachLine() throws Exception {
        BackendStub b = backend(Support.data());
        System.setProperty("mh.lines", DEAD);
        SplashActivity a = launch(true);
        // With only the dead line configured, the retry path ends on the tips panel showing the
        // no-network text.
        Support.await(() -> shown(a, R.id.layout_kind_tips));
        assertEquals(NO_NET, text(a, R.id.text_link_one));

        System.setProperty("mh.lines", DEAD + "," + b.url());
        // chooseLineNew reads the property again, so the new list is probed, and the wait also
        // needs the stub to have recorded DEAD among its errors.
        a.chooseLineNew();
        Support.await(() -> !sp.getString("token").isEmpty() && b.errors.contains(DEAD));
        assertEquals(b.url(), UrlManager.getInsatance().getBaseUrl());

        // The tips are hidden by hand so that the last await sees the next failed round show them
        // again.
        a.findViewById(R.id.layout_kind_tips).setVisibility(View.GONE);
        System.setProperty("mh.lines", DEAD);
        a.chooseLineNew();
        Support.await(() -> shown(a, R.id.layout_kind_tips));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void helpButtons() throws Exception {
        SplashActivity a = launch(false);
        click(a, R.id.text_email);
        assertEquals("复制成功", toast());
        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        assertEquals("support@mail.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        ((TextView) a.findViewById(R.id.text_link_one)).setText("https://site.example/a");
        click(a, R.id.text_link_one);
        assertEquals("https://site.example/a", started(a));

        // The base URL is still empty at this point, so the online-service button only reports
        // failure.
        click(a, R.id.text_online);
        assertEquals("备用域名访问失败，请稍后重试联系客服", toast());
        click(a, R.id.text_jump_offical);
        assertEquals("官网地址获取失败，请打开网络重试", toast());
        // The official-site list is reached by reflection. While it is empty the button only shows
        // a toast, and after each add the click opens the address just added.
        Field f = SplashActivity.class.getDeclaredField("jsonUrls");
        f.setAccessible(true);
        List<String> urls = (List<String>) f.get(a);
        urls.add("https://one.example");
        click(a, R.id.text_jump_offical);
        assertEquals("https://one.example", started(a));
        urls.add("https://two.example");
        click(a, R.id.text_jump_offical);
        assertEquals("https://two.example", started(a));

        click(a, R.id.tv_go_web);
        String web = started(a);
        assertTrue(web.startsWith("https://line-") && text(a, R.id.tv_go_web).endsWith(web));

        // Once any base URL is set, both the online button and the service button open the service
        // screen, and the service button also finishes the splash.
        UrlManager.getInsatance().setBaseUrl(DEAD);
        click(a, R.id.text_online);
        assertEquals(OnlineServiceChannelActivity.class.getName(), started(a));
        click(a, R.id.tv_go_service);
        assertEquals(OnlineServiceChannelActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void storageRefusedOrNoNetwork_backSwallowedUntilTips() {
        SplashActivity refused = launch(false);
        // Refused storage shows the permission toast, and back is ignored while no tips are on
        // screen.
        assertEquals("請允許許可權，否則無法進入app", toast());
        back(refused);
        assertFalse(refused.isFinishing());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the launch goes straight to the tips with the no-network text;
        // once they are shown, back finishes the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity offline = launch(true);
        assertTrue(shown(offline, R.id.layout_kind_tips));
        assertEquals(NO_NET, text(offline, R.id.text_link_one));
        click(offline, R.id.text_online);
        assertEquals("无网络，请打开网络再重试", toast());
        back(offline);
        assertTrue(offline.isFinishing());
    }
}
