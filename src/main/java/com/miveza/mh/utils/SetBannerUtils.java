/*
 * Fills a ViewPager with a freshly built adapter over the given list. The pager is hidden when the
 * list is empty. Each page is an ImageView made on demand and removed again when the pager drops
 * it. The image URL is the stored "domain" setting joined directly to the ad's image path.
 */
package com.miveza.mh.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.glide.GlideUtils;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.utils.SpUtils;

import java.util.List;

/**
 * Shows ads in a banner: one page per ad image (the image domain prefixed, corners rounded by
 * radius dp); a click opens the ad's link and records the click.
 */
public class SetBannerUtils {
    public static void setBanner(Activity activity, List<AdInfoBean> ads, ViewPager bannerView, int radius) {
        // Visibility is set before the adapter, and an empty list still gets an adapter, one with
        // zero pages.
        bannerView.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        bannerView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its own view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AdInfoBean ad = ads.get(position);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadCropRadiusWh(SpUtils.getInstance().getString("domain") + ad.getAdImage(), radius, imageView, "");
                imageView.setOnClickListener(v -> {
                    try {
                        // If starting the view intent throws, for example when no app can handle
                        // the link, the exception is only logged and the click is still reported
                        // below.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAdJump())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The ad id goes to the click service as the "adId" extra, once per tap.
                    activity.startService(new Intent(activity, AdClickService.class).putExtra("adId", ad.getAdId()));
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
