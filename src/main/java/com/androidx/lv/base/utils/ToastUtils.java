/*
 * Shows short toasts from any thread by posting them to the main looper, using the application
 * context.
 */
package com.androidx.lv.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.androidx.lv.base.BaseApp;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtils {
    private static final ToastUtils instance = new ToastUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        return instance;
    }

    private void show(String msg, boolean center) {
        // Posted even when already on the main thread, so the toast appears after the current task
        // ends.
        handler.post(() -> {
            Toast toast = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT);
            // Only show_center moves the toast to the middle; the other three keep the default
            // position.
            if (center) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public void showWrong(String msg) {
        show(msg, false);
    }

    public void showCorrect(String msg) {
        show(msg, false);
    }

    public void showSigh(String msg) {
        show(msg, false);
    }

    public void show_center(String msg) {
        show(msg, true);
    }
}
