/*
 * Walks the names at the root of the APK's assets and streams each into a file of the same name
 * under the app's private files folder, in 8 KB chunks. A file already there is left as it is, so
 * repeated calls copy only what is missing. A name that can't be opened as a stream is skipped
 * without stopping the loop.
 */
package com.miveza.mh.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the app's bundled assets (the top-level files) into its files folder, once each.
 */
public class M3u8CopyUtil {
    public static void copyAssetsToDst(Context context) {
        AssetManager assets = context.getAssets();
        try {
            for (String name : assets.list("")) {
                File dst = new File(context.getFilesDir(), name);
                if (dst.exists()) continue;
                try (InputStream in = assets.open(name); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    // a folder, not a file
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
