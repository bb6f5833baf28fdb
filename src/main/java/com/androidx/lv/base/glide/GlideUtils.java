/*
 * Loads images into ImageViews with Glide and shows a flat grey colour while they load. The
 * loaders differ in three ways: whether they check the activity's state first, whether they add a
 * size suffix, and whether they crop and round corners.
 */
package com.androidx.lv.base.glide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.androidx.lv.base.utils.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide; a grey block stands in while an image loads or when it fails.
 */
public class GlideUtils {
    /**
     * The grey used by every placeholder and by the rounded default block.
     */
    private static final int PLACEHOLDER = Color.parseColor("#E5E5EA");

    public static void loadPicForActivityNormal(Activity activity, ImageView imageView, String url) {
        // Glide refuses to start a load for a destroyed activity, so the load is skipped once the
        // activity is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        Glide.with(activity).load(url).placeholder(new ColorDrawable(PLACEHOLDER)).into(imageView);
    }

    public static void loadCropRadiusWh(String url, int radius, ImageView imageView, String sizeSuffix) {
        // The suffix is appended to the URL as is, so "a.jpg" with "_200" loads "a.jpg_200". The
        // radius goes through UiUtils.dp2px before rounding.
        Glide.with(imageView).load(url + sizeSuffix).placeholder(new ColorDrawable(PLACEHOLDER))
                .transform(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(radius))).into(imageView);
    }

    public static void loadCropRadiusDefault(int radius, ImageView imageView) {
        // Draws only a rounded grey block for an item with no image; no URL is loaded.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(PLACEHOLDER);
        drawable.setCornerRadius(UiUtils.dp2px(radius));
        Glide.with(imageView).load(drawable).into(imageView);
    }
}
