/*
 * Drives the app's launch end to end under Robolectric and prints what happened, asserting
 * nothing. It starts a BackendStub and points the app at it through Support, grants storage, then
 * builds SplashActivity from a launcher intent. A loop alternates real sleeps with main-looper
 * time, records each countdown value, taps the close button once it appears, and stops at the
 * first activity the splash starts. It then prints the base URL, the stored user and token, the
 * cached splash ad and the screen that was reached.
 */
package com.miveza.mh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part. Starts the backend stand-in, points the line setting at it,
 * launches the splash from its launcher intent, grants storage as a user would, runs the main
 * looper until the splash has moved on, and prints what the screens showed.
 * Run: mvn -q test -Dtest=SplashStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStart {
    @Test
    public void start() throws Exception {
        // Must run before the activity is built: it sets the mh.lines system property to the
        // BackendStub's address, and the app reads its settings during launch.
        BackendStub backend = Support.backend(Support.data());
        // Granted before setup, so the storage permissions already count as granted when the
        // splash first checks them.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.miveza.mh", SplashActivity.class.getName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity splash = controller.get();
        TextView time = splash.findViewById(R.id.tvTime);
        String countdown = "";
        Intent next = null;
        // At most 200 rounds of about 50 ms each, so roughly ten seconds. The loop ends early as
        // soon as the splash starts another activity.
        for (int i = 0; i < 200 && next == null; i++) {
            // The real sleep gives background threads, such as network calls, time to finish.
            // idleFor then moves the looper clock forward by the same 50 ms, so delayed countdown
            // posts fire.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Adds a value only when it differs from the last one recorded. For example, "5 "
            // followed by 5 again is skipped, and 4 then gives "5 4 ".
            if (time.getVisibility() == View.VISIBLE && !countdown.endsWith(time.getText() + " ")) {
                countdown += time.getText() + " ";
            }
            if (splash.findViewById(R.id.tvTimeClose).getVisibility() == View.VISIBLE) {
                splash.findViewById(R.id.tvTimeClose).performClick();
            }
            // Takes the next started-activity intent off the queue. It stays null until the splash
            // moves on.
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("line chosen:  " + UrlManager.getInsatance().getBaseUrl());
        System.out.println("user:         " + SpUtils.getInstance().getUserInfo().getNickName() + ", token " + SpUtils.getInstance().getString("token"));
        AdInfoBean ad = AdUtils.getInstance().getSplash();
        // Prints "none" if no countdown was ever seen or no splash ad is cached. Otherwise it
        // joins the stored domain with the ad's image path.
        System.out.println("splash ad:    " + (countdown.isEmpty() || ad == null ? "none"
                : SpUtils.getInstance().getString("domain") + ad.getAdImage() + " (" + ad.getAdJump() + "), countdown " + countdown + "then closed"));
        System.out.println("ended on:     " + (next == null ? "the splash" : next.getComponent().getClassName()));
        backend.stop();
    }
}
