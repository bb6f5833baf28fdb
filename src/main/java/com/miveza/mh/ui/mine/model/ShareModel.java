/*
 * Requests a video's share data and publishes the answer through one LiveData owned by the model,
 * so each call updates the same stream that earlier callers already observe. Each request is
 * tagged "shareData", and cancelHttp uses that tag to drop any request still in flight.
 */
package com.miveza.mh.ui.mine.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.lzy.okgo.model.HttpParams;
import com.miveza.mh.bean.ShareBean;

/**
 * The share link of a video for the logged-in user.
 */
public class ShareModel extends ViewModel {
    /**
     * Written only from onLvSuccess below, so observers see nothing new from a request that never
     * reaches that callback.
     */
    private final MutableLiveData<BaseRes<ShareBean>> shareData = new MutableLiveData<>();

    public LiveData<BaseRes<ShareBean>> shareData(int videoId, LifecycleOwner owner) {
        HttpParams params = new HttpParams();
        params.put("videoId", String.valueOf(videoId));
        HttpUtils.getInsatance().get(UrlManager.getInsatance().share(), params, new HttpCallback<BaseRes<ShareBean>>("shareData") {
            @Override
            public void onLvSuccess(BaseRes<ShareBean> res) {
                shareData.setValue(res);
            }
        });
        // Returned before the request completes, so callers must observe it rather than read its
        // value right away.
        return shareData;
    }

    public void cancelHttp() {
        HttpUtils.getInsatance().cancel("shareData");
    }
}
