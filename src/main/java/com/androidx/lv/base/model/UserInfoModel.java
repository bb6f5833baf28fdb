/*
 * Requests the current user's info and publishes the parsed answer through LiveData. The backend
 * identifies the user by the token header that HttpUtils adds to every request.
 */
package com.androidx.lv.base.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;

/**
 * Fetches the user of the stored token.
 */
public class UserInfoModel extends ViewModel {
    private final MutableLiveData<BaseRes<UserInfo>> data = new MutableLiveData<>();

    public LiveData<BaseRes<UserInfo>> data() {
        return data;
    }

    public void getUserInfo(LifecycleOwner owner) {
        // The "userInfo" tag lets HttpUtils.cancel stop this request.
        HttpUtils.getInsatance().get(UrlManager.getInsatance().userInfo(), new HttpCallback<BaseRes<UserInfo>>("userInfo") {
            @Override
            public void onLvSuccess(BaseRes<UserInfo> res) {
                // Runs on the main thread, as setValue requires.
                data.setValue(res);
            }
        });
    }
}
