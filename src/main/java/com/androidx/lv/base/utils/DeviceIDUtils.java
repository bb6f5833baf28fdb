/*
 * Gives a stable device id: the cached one from AccountCacheUtils if it is set, otherwise the MD5
 * of ANDROID_ID followed by the package name.
 */
package com.androidx.lv.base.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The device's id: the kept one, else one made from ANDROID_ID.
 */
public class DeviceIDUtils {
    public static String toMD5(String text) throws NoSuchAlgorithmException {
        // Each of the 16 digest bytes becomes two lowercase hex digits, so the result is 32
        // characters long.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // The mask turns the signed byte into 0 to 255, so -1 becomes 255 and prints as "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getUniqueId(Context context) {
        String id = AccountCacheUtils.loadCache();
        if (!TextUtils.isEmpty(id)) return id;
        try {
            // An id made here is returned but not written to the cache.
            return toMD5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + context.getPackageName());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
