/*
 * Started service that sends the ad id from the intent to the ad-click endpoint, then stops itself
 * for this start once the backend answers.
 */
package com.androidx.lv.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.lzy.okgo.model.HttpParams;

/**
 * Reports one ad click (the "adId" extra) to the backend, then stops.
 */
public class AdClickService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HttpParams params = new HttpParams();
        // An intent without "adId" reports 0.
        params.put("adId", String.valueOf(intent.getIntExtra("adId", 0)));
        HttpUtils.getInsatance().get(UrlManager.getInsatance().adClick(), params, new HttpCallback<BaseRes<Object>>("adClick") {
            @Override
            public void onLvSuccess(BaseRes<Object> res) {
                // stopSelf(startId) stops the service only if no later start has come in, so
                // overlapping clicks each finish.
                stopSelf(startId);
            }
        });
        // The service is not restarted after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
