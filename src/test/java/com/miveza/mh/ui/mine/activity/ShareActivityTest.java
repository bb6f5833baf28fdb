/*
 * Tests ShareActivity against a BackendStub using a real traveler login. setUp calls the traveler
 * endpoint with the app's OkHttp client and stores the returned user and token in SpUtils, so the
 * activity's requests are made as that user. The tests cover the QR code and link, and copying the
 * link. They also cover an unknown token giving an error, and a saved picture. Saving must hide
 * the HIDDEN views while it captures, which the Capturing subclass records, and show them again
 * afterwards. The last test checks that back is ignored within a second of another click.
 */
package com.miveza.mh.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidx.lv.base.BaseSdk;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.utils.PlayPathUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.google.gson.JsonParser;
import com.miveza.mh.R;
import com.miveza.mh.Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStub;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * The views that must be hidden while the page is captured, and shown again afterwards.
     */
    private static final int[] HIDDEN = {R.id.toolbar, R.id.layout_bu, R.id.tv_save_img, R.id.tv_save_link, R.id.layout_invite_view};
    private BackendStub backend;
    private UserInfo user;
    private ActivityController<?> controller;

    /** Notes how many of the views that the capture must leave out were still shown. */
    public static class Capturing extends ShareActivity {
        /**
         * Stays -1 until capture runs, so 0 means capture ran with every HIDDEN view already
         * hidden.
         */
        int shownAtCapture = -1;

        @Override
        public Bitmap capture(Activity context) {
            // Counted before calling the parent's capture, so it reflects the screen at the moment
            // of capture.
            shownAtCapture = shown(this);
            return super.capture(context);
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Support.backend(Support.data());
        UrlManager.getInsatance().setBaseUrl(backend.url());
        // devId is a placeholder value. The response's "data" object is parsed as the user, and
        // try-with-resources closes the response.
        Request login = new Request.Builder().url(backend.url() + "/api/user/traveler?devId=x").build();
        try (Response res = BaseSdk.getOkHttpClient().newCall(login).execute()) {
            user = HttpUtils.GSON.fromJson(JsonParser.parseString(res.body().string())
                    .getAsJsonObject().get("data"), UserInfo.class);
        }
        SpUtils.getInstance().setUserInfo(user);
        SpUtils.getInstance().put("token", user.getToken());
    }

    @After
    public void tearDown() {
        // Stays null if a test fails before start().
        if (controller != null) controller.destroy();
        backend.stop();
        UrlManager.getInsatance().setBaseUrl("");
        System.clearProperty("mh.lines");
    }

    private <T extends ShareActivity> T start(Class<T> cls) {
        // videoId 7 is expected to be appended to the copied link as "?videoId=7".
        controller = Robolectric.buildActivity(cls,
                new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("videoId", 7)).setup();
        return cls.cast(controller.get());
    }

    private static Bitmap qrCode(Activity page) {
        ImageView qr = page.findViewById(R.id.iv_qr_code);
        // Returns null until a bitmap drawable is set, which tells the tests the QR code has been
        // drawn.
        return qr.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) qr.getDrawable()).getBitmap() : null;
    }

    private static int shown(Activity page) {
        int n = 0;
        for (int id : HIDDEN) if (page.findViewById(id).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    private static void awaitToast(String text) throws InterruptedException {
        Support.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void linkDrawsQrCodeShowsLinkAndCopies() throws Exception {
        ShareActivity page = start(ShareActivity.class);
        Support.await(() -> qrCode(page) != null);
        // The card under the QR code: the invite code, then the link up to its "?".
        ViewGroup card = (ViewGroup) page.findViewById(R.id.iv_qr_code).getParent();
        // Child 3 of the card shows the link without its query. Child 2 shows the invite code.
        String link = "https://share.mh.example/s/" + user.getInviteCode();
        Support.await(() -> link.equals(((TextView) card.getChildAt(3)).getText().toString()));
        assertEquals(user.getInviteCode(), ((TextView) card.getChildAt(2)).getText().toString());

        page.findViewById(R.id.tv_save_link).performClick();
        awaitToast("復制成功");
        assertEquals(link + "?videoId=7", UiUtils.getClipData());
    }

    @Test
    public void otherAnswerLeavesNoLinkToCopy() throws Exception {
        // An unknown token gives the answer this test expects to fail. It must show the no-network
        // toast, draw no QR code, give an error toast when copying, and leave the clipboard empty.
        SpUtils.getInstance().put("token", "unknown");
        ShareActivity page = start(ShareActivity.class);
        awaitToast(page.getString(R.string.hit_no_net));
        assertNull(qrCode(page));
        page.findViewById(R.id.tv_save_link).performClick();
        awaitToast("鏈接錯誤");
        assertEquals("", UiUtils.getClipData());
    }

    @Test
    public void savePictureHidesCapturesAndSaves() throws Exception {
        Capturing page = start(Capturing.class);
        Support.await(() -> qrCode(page) != null);

        // The permission is denied, but the capture is still expected to run with all HIDDEN views
        // hidden (0 shown), and all of them are shown again after the failure toast.
        shadowOf(page.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.tv_save_img).performClick();
        awaitToast("未授權權限，請在設置中允許權限");
        assertEquals(0, page.shownAtCapture);
        assertEquals(HIDDEN.length, shown(page));

        // Waits just over a second, because clicks less than a second apart are expected to be
        // ignored, as the last test shows.
        Thread.sleep(1001);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving runs after the relayout. Its toast isn't checked: MediaStore.insertImage can't decode
        // the file under Robolectric's default (legacy) graphics, so the page then says it failed.
        page.findViewById(R.id.tv_save_img).performClick();
        // The views are shown again once saving has finished, so after this wait the file is
        // expected to exist.
        Support.await(() -> shown(page) == HIDDEN.length);
        File[] saved = new File(PlayPathUtils.getPicSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // JPEG files start with the bytes FF D8, so the second byte confirms the saved file is a
        // JPEG.
        assertEquals((byte) 0xD8, Files.readAllBytes(saved[0].toPath())[1]);
    }

    @Test
    public void myShareAndBackOncePerSecond() throws Exception {
        ShareActivity page = start(ShareActivity.class);
        page.findViewById(R.id.tv_my_share).performClick();
        // Clicked immediately after "my share", so this back click is expected to be ignored: the
        // page must not be finishing.
        page.findViewById(R.id.iv_back).performClick();
        assertEquals(MyShareListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isFinishing());
        // Once more than a second has passed, back is accepted and the page finishes.
        Thread.sleep(1001);
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
