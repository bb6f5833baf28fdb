/*
 * Static helpers that reach the app through BaseApp.getInstance() for the system clipboard,
 * resource strings, dp-to-pixel conversion, screen width and short count labels.
 */
package com.androidx.lv.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.androidx.lv.base.BaseApp;

import java.util.Locale;

public class UiUtils {
    /**
     * Looks up the clipboard service again on each call rather than keeping it.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static boolean copyContentClipboard(String content) {
        // Any exception thrown while setting the clip is printed and turned into false, so callers
        // need no try block.
        try {
            clipboard().setPrimaryClip(ClipData.newPlainText("text", content));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getClipData() {
        ClipData clip = clipboard().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString();
    }

    public static String getString(int id) {
        return BaseApp.getInstance().getString(id);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 3dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, cast to 8.
        return (int) (dp * BaseApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth() {
        return BaseApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A count as shown beside a video: as it is below 10000, else in units of 10000 ("1.2w").
     */
    public static String num2str(int count) {
        // Example: 9999 prints as "9999" and 12345 becomes 1.2345f, formatted "1.2w"; Locale.US
        // keeps the dot as the decimal separator whatever the device locale.
        return count < 10000 ? String.valueOf(count) : String.format(Locale.US, "%.1fw", count / 10000f);
    }
}
