/*
 * Logs the device in as a traveller and reports unreachable server lines. Failed lines collect in
 * a locked list and are sent once UrlManager has a base URL, one reportError request each.
 * travelerLogin flushes the list first, so reports queued before any line was chosen go out with
 * the login. The login answer is published through LiveData on the main thread.
 */
package com.androidx.lv.base.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.androidx.lv.base.utils.LogUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Traveller login and the report of lines that failed.
 */
public class LoginModel extends ViewModel {
    private final MutableLiveData<BaseRes<UserInfo>> data = new MutableLiveData<>();
    /**
     * Shared between background threads calling reportError and the main thread in travelerLogin;
     * every access holds its lock.
     */
    private final List<String> failedLines = new ArrayList<>();

    public LiveData<BaseRes<UserInfo>> data() {
        return data;
    }

    public void travelerLogin(String deviceIdToken, String clipData) {
        // Flushed before the login so that pending reports go to the line just chosen.
        sendReports();
        HttpParams params = new HttpParams();
        params.put("devId", deviceIdToken);
        params.put("code", clipData);
        HttpUtils.getInsatance().get(UrlManager.getInsatance().travelerLogin(), params, new HttpCallback<BaseRes<UserInfo>>("travelerLogin") {
            @Override
            public void onLvSuccess(BaseRes<UserInfo> res) {
                // setValue is allowed here because HttpUtils delivers on the main thread.
                data.setValue(res);
            }
        });
    }

    /**
     * Reports a line that did not answer; called from background threads. Reports go to the chosen
     * line, so they wait until one has answered (at the latest, the login sends them).
     */
    public void reportError(String domain) {
        LogUtils.e("okgo", "line failed: " + domain);
        synchronized (failedLines) {
            failedLines.add(domain);
        }
        sendReports();
    }

    private void sendReports() {
        // While no line is chosen, the list keeps its entries for a later flush.
        if (UrlManager.getInsatance().getBaseUrl().isEmpty()) return;
        synchronized (failedLines) {
            for (String domain : failedLines) {
                HttpParams params = new HttpParams();
                params.put("domain", domain);
                HttpUtils.getInsatance().get(UrlManager.getInsatance().reportError(), params, new HttpCallback<BaseRes<Object>>("reportError") {
                    @Override
                    public void onLvSuccess(BaseRes<Object> res) {
                    }
                });
            }
            // Entries are dropped as soon as their requests are queued; the result of each report
            // is not awaited.
            failedLines.clear();
        }
    }
}
