/*
 * Reads and writes the device id as UTF-8 text in a hidden file on external storage. loadCache
 * returns an empty string when the file is missing or can't be read.
 */
package com.androidx.lv.base.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the device id in a file on shared storage, so it outlives the app's own data.
 */
public class AccountCacheUtils {
    private static File file() {
        return new File(Environment.getExternalStorageDirectory(), ".mh/account");
    }

    public static String loadCache() {
        File file = file();
        if (!file.exists()) return "";
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. A negative read count becomes 0, which
            // gives an empty string.
            byte[] bytes = new byte[(int) file.length()];
            int n = in.read(bytes);
            // trim drops surrounding whitespace, such as a trailing newline.
            return new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveCache(String deviceId) {
        File file = file();
        // Creates the hidden folder first; the write then replaces any older id.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
