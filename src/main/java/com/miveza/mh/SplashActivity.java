/*
 * Splash screen that picks a reachable API base line, logs the device in and caches account data
 * before opening MainActivity or a timed splash ad. Probe threads test candidate lines by
 * requesting each one's /api/sys/live path. The first line to answer HTTP 200 becomes the base
 * URL, and getDeviceID then starts traveler login or a user-info fetch whose LiveData results
 * reach next(). If every probe fails, a RetryEvent makes retryNet fetch remote line lists on a
 * background thread and probe them in order; when nothing works, a tips panel with contact links
 * appears. initView must fill stringList and create both models before checkPerMissions starts
 * probing, because the probe threads read them.
 */
package com.miveza.mh;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.BaseSdk;
import com.androidx.lv.base.bean.AdBaseBean;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.bean.AiEntranceBean;
import com.androidx.lv.base.bean.AiEntranceData;
import com.androidx.lv.base.bean.AreaBean;
import com.androidx.lv.base.bean.HomeClassifyBean;
import com.androidx.lv.base.bean.HomeClassifyData;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.bean.event.LoginEvent;
import com.androidx.lv.base.glide.GlideUtils;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.http.HttpUtils;
import com.androidx.lv.base.http.UrlManager;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.model.UserInfoModel;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.utils.AccountCacheUtils;
import com.androidx.lv.base.utils.AdUtils;
import com.androidx.lv.base.utils.BuildConfigUtils;
import com.androidx.lv.base.utils.DeviceIDUtils;
import com.androidx.lv.base.utils.LogUtils;
import com.androidx.lv.base.utils.NetUtil;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.ToastUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.miveza.mh.bean.BaseData;
import com.miveza.mh.bean.IndexWordBean;
import com.miveza.mh.databinding.ActivitySplashLayoutBinding;
import com.miveza.mh.event.RetryEvent;
import com.miveza.mh.ui.home.OnlineServiceChannelActivity;
import com.miveza.mh.utils.DeviceUuidFactory;
import com.miveza.mh.utils.M3u8CopyUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class SplashActivity extends AppCompatActivity {
    private ActivitySplashLayoutBinding binding;
    private Disposable disposable;
    private DeviceUuidFactory deviceUuidFactory;
    //权限
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Runs traveler login and records unreachable lines through reportError; initView observes its
     * result.
     */
    private LoginModel model;
    /**
     * Loads user info for a stored token; initView observes its result the same way as the login
     * result.
     */
    private UserInfoModel userInfoModel;
    /**
     * Set only when the ad countdown finishes; the close button does nothing until then.
     */
    boolean loadFinish = false;
    /**
     * Stays false until initJsonUrlView shows the tips panel, and onKeyDown swallows back presses
     * until then.
     */
    boolean showKindTips;

    /**
     * A fresh random pick from these is shown and opened by tvGoWeb each time the screen is
     * created.
     */
    private String[] jumpLine = {
            "https://line-a.example",
            "https://line-b.example",
            "https://line-c.example"};

    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an instance that is not the task root means the app's
        // task already exists, so this copy closes and the running task comes to the front instead
        // of the splash flow starting again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_layout);
        binding.setLifecycleOwner(this);
        BaseApp.flag = 0;
        initView();
        initImmersionBar();
        // nextInt(length) returns 0 to length-1; with three entries it picks index 0, 1 or 2.
        int jumpPos = new Random().nextInt(jumpLine.length);
        String jumpUrl = jumpLine[jumpPos];
        binding.tvGoWeb.setText("若进不去点我重新安装：" + jumpUrl);
        // 设置跳转浏览器
        binding.tvGoWeb.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(jumpUrl);
                intent.setData(contentUrl);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The base URL stays empty until some line probe succeeds, so the service screen opens
        // only after that; this splash is closed when it does.
        binding.tvGoService.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(UrlManager.getInsatance().getBaseUrl())) {
                Intent intent = new Intent(this, OnlineServiceChannelActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.getInstance().showWrong("备用域名访问失败，请稍后重试联系客服");
            }
        });
        // 延迟后隐藏 GifImageView
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 隐藏 GifImageView
                binding.gifView.setVisibility(View.GONE);
            }
        }, 1100);
    }

    /**
     * The order of calls matters. EventBus registers before any probe can post a RetryEvent, the
     * generic line is added to stringList before probing reads it, and both models exist before a
     * probe can call getDeviceID.
     */
    protected void initView() {
        deviceUuidFactory = new DeviceUuidFactory(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        EventBus.getDefault().register(this);
        putGenericdomain(1);
        model = new ViewModelProvider(this).get(LoginModel.class);
        userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
        checkPerMissions();

        model.data().observe(this, res -> {
            // Code 1002 keeps the stored token and only shows the error. Any other failure clears
            // the token and user info; if a token was stored, getDeviceID runs again and, with the
            // token now empty, goes through traveler login. A failed traveler login is not repeated.
            if (res.getCode() != 200 || res.getData() == null) {
                if (res.getCode() != 1002) {
                    boolean hadToken = !TextUtils.isEmpty(SpUtils.getInstance().getString("token"));
                    SpUtils.getInstance().put("token", "");
                    SpUtils.getInstance().setUserInfo(null);
                    if (hadToken) getDeviceID();
                }
                binding.tvError.setText("异常信息：" + res.getMsg());
                binding.rlRoot.setVisibility(View.VISIBLE);
                return;
            }
            UserInfo userInfo = res.getData();
            next(userInfo);
        });
        // Unlike the login observer, any failure other than code 1002 clears the token and always
        // calls getDeviceID, which then goes through traveler login because the token is now
        // empty.
        userInfoModel.data().observe(this, res -> {
            if (res.getCode() != 200 || res.getData() == null) {
                if (res.getCode() != 1002) {
                    SpUtils.getInstance().put("token", "");
                    SpUtils.getInstance().setUserInfo(null);
                    getDeviceID();
                }
                binding.tvError.setText("异常信息：" + res.getMsg());
                binding.rlRoot.setVisibility(View.VISIBLE);
                return;
            }
            UserInfo userInfo = res.getData();
            next(userInfo);
        });
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday stores 4.
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        App.weekDay = dayOfWeek;
        binding.textEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtils.copyContentClipboard("support@mail.example")) {
                    ToastUtils.getInstance().showCorrect("复制成功");
                } else {
                    ToastUtils.getInstance().showWrong("复制失败");
                }
            }
        });
        // Opens whatever textLinkOne shows, which initJsonUrlView sets to the first fetched
        // address or to a no-network message; a text no activity can handle makes startActivity
        // throw, and the catch absorbs that.
        binding.textLinkOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(binding.textLinkOne.getText().toString().trim());
                    intent.setData(contentUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Checks the network before the base URL, and unlike tvGoService it keeps the splash open.
        binding.textOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkAvailable()) {
                    ToastUtils.getInstance().show_center("无网络，请打开网络再重试");
                    return;
                }
                if (!TextUtils.isEmpty(UrlManager.getInsatance().getBaseUrl())) {
                    Intent intent = new Intent(v.getContext(), OnlineServiceChannelActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showWrong("备用域名访问失败，请稍后重试联系客服");
                }
            }
        });
        // jsonUrls is filled only by getJsonUrlList during retryNet. Example: with two fetched
        // addresses the second opens; with one, the first opens.
        binding.textJumpOffical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsonUrls.isEmpty()) {
                    ToastUtils.getInstance().show_center("官网地址获取失败，请打开网络重试");
                    return;
                }
                // 有第2个地址时用第2个，否则用第1个
                String officialUrl = "";
                if (jsonUrls.size() > 1) {
                    officialUrl = jsonUrls.get(1);
                } else if (jsonUrls.size() > 0) {
                    officialUrl = jsonUrls.get(0);
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(officialUrl);
                    intent.setData(contentUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Persists the account, then fires five independent requests. Only getAdInfo moves the screen
     * on; the rest just cache data in SpUtils. The token is written only when non-empty, so an
     * empty token in the response leaves the stored one alone. The stored domain later prefixes
     * splash ad image paths.
     */
    void next(UserInfo userInfo) {
        SpUtils.getInstance().setUserInfo(userInfo);
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            SpUtils.getInstance().put("token", userInfo.getToken());
        }
        SpUtils.getInstance().put("domain", userInfo.getImgDomain());
        getAdInfo();
        geAreaList();
        getForbidWord();
        getClassify();
        //请求入口配置
        getEntranceConfig();
    }

    /**
     * 获取禁词
     */
    void getForbidWord() {
        // Only a 200 with data overwrites the cached words, so a failed request keeps the previous
        // value.
        String apiname = UrlManager.getInsatance().indexWords();
        HttpUtils.getInsatance().get(apiname, new HttpCallback<BaseRes<IndexWordBean>>("") {
            @Override
            public void onLvSuccess(BaseRes<IndexWordBean> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    SpUtils.getInstance().put("forbidWord", response.getData().getInfoText());
                }
            }
        });
    }

    /**
     * 获取地区信息
     */
    public void geAreaList() {
        String apiname = UrlManager.getInsatance().getAreaList();
        HttpUtils.getInsatance().get(apiname, new HttpCallback<BaseRes<BaseData<AreaBean>>>("getAreaList") {
            @Override
            public void onLvSuccess(BaseRes<BaseData<AreaBean>> response) {
                if (response.getCode() == 200 && response.getData() != null && response.getData().getData() != null) {
                    AreaBean data = response.getData().getData();
                    SpUtils.getInstance().setAreaBean(data);
                }
            }
        });
    }

    /**
     * Clearing first means a failed request leaves the config null rather than a stale copy from
     * an earlier run.
     */
    public void getEntranceConfig() {
        SpUtils.getInstance().setAiEntranceConfig(null);
        String apiname = UrlManager.getInsatance().getEntranceConfig();
        HttpUtils.getInsatance().get(apiname, new HttpCallback<BaseRes<AiEntranceBean>>("") {
            @Override
            public void onLvSuccess(BaseRes<AiEntranceBean> baseRes) {
                if (baseRes.getCode() == 200 && baseRes.getData() != null && baseRes.getData().getData() != null) {
                    AiEntranceData data = baseRes.getData().getData();
                    SpUtils.getInstance().setAiEntranceConfig(data);
                }
            }
        });
    }

    /**
     * Cleared first like the entrance config; an empty list is not stored, so the cache stays null
     * in that case.
     */
    private void getClassify() {
        SpUtils.getInstance().setClassify(null);
        String apiname = UrlManager.getInsatance().featuredClassifyList(1);
        HttpUtils.getInsatance().get(apiname, new HttpCallback<BaseRes<HomeClassifyData>>("classifyList") {
            @Override
            public void onLvSuccess(BaseRes<HomeClassifyData> response) {
                if (response.getCode() == 200 && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
                    List<HomeClassifyBean> data = response.getData().getData();
                    SpUtils.getInstance().setClassify(data);
                }
            }
        });
    }

    /**
     * From Android M on, probing starts only after both storage permissions are granted and a
     * network is up. Offline, the tips panel shows the no-network text at once. A denial shows a
     * toast and nothing else runs. Below M, probing starts with no network check.
     */
    public void checkPerMissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(PERMISSIONS_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {//权限成功
                            if (NetUtil.isNetworkAvailable()) {
                                // Probing blocks until a line answers, so it runs off the main thread.
                                new Thread(this::chooseFastestLineNew).start();
                            } else {
                                initJsonUrlView(false);
                            }
                        } else {
                            ToastUtils.getInstance().showSigh("請允許許可權，否則無法進入app");
                        }
                    });
        } else {
            //无需动态权限，直接选线路
            new Thread(this::chooseFastestLineNew).start();
        }
    }


    /**
     * First-success flag so only the first winning line sets the base URL and calls getDeviceID.
     * Both probe methods share it and nothing resets it.
     */
    boolean isFast = true;

    /**
     * Races every build line plus the generic lines in parallel. The completion service hands back
     * results in finishing order, so the first non-null one is the fastest line that answered 200.
     * Example: three build lines and one generic line make four probes; if the third answers 200
     * first while the others are still pending, it wins at once. If all four return null,
     * RetryEvent is posted. It also copies assets, and it blocks, so it must run off the main
     * thread.
     */
    public void chooseFastestLineNew() {
        // 过滤无效线路
        String[] cfs = BuildConfigUtils.getChoiceLines();
        M3u8CopyUtil.copyAssetsToDst(this);
        // One thread per candidate, build lines plus generic lines, so no probe waits in the queue
        // behind a slow one.
        ExecutorService executorService = Executors.newFixedThreadPool(cfs.length + stringList.size());
        List<String> listUrl = new ArrayList<>(Arrays.asList(cfs));
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                listUrl.add(stringList.get(i));
            }
        }
        // stringList 通用线路
        cfs = listUrl.toArray(new String[0]);
        CompletionService<String> completionService = new ExecutorCompletionService<>(executorService); // 用于接收结果和完成状态

        for (int i = 0; i < cfs.length; i++) {
            final String domain = cfs[i];
            // A probe counts only an HTTP 200. Any exception leaves the code at 0, so the task
            // returns null instead of throwing.
            completionService.submit(() -> {
                String linkUrl = domain + "/api/sys/live";
                int code = 0;
                try {
                    Request infoRequest = new Request.Builder().url(linkUrl).addHeader("User-Agent", BaseSdk.UserAgent).build();
                    Response response = BaseSdk.getOkHttpClient().newCall(infoRequest).execute();
                    code = response.code();
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (200 == code) {
                    return domain;
                }
                return null;
            });
        }
        try {
            boolean success = false;
            for (int i = 0; i < cfs.length; i++) {
                // take blocks until the next probe finishes. Probes catch their own exceptions, so
                // get yields either the domain or null.
                String domain = completionService.take().get(); // 尝试获取结果
                if (domain != null) {
                    // Interrupts the probes still running; their results are never read.
                    executorService.shutdownNow();
                    if (isFast) {
                        isFast = false;
                        UrlManager.getInsatance().setBaseUrl(domain);
                        getDeviceID();
                    }
                    success = true;
                    break;
                }
            }
            if (!success) {
                // retryNet receives this on an EventBus background thread and fetches the remote
                // line lists.
                EventBus.getDefault().post(new RetryEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            executorService.shutdownNow();
        }
    }

    /**
     * Probes only the build lines, each on its own thread, with no generic lines. Each failure is
     * reported through model.reportError and counted. Example: with three lines, two failures and
     * one success leave failNum at 2, so no RetryEvent is posted; three failures post it.
     */
    public void chooseLineNew() {
        //判断url是否请求成功
        M3u8CopyUtil.copyAssetsToDst(this);
        new Thread(() -> {
            AtomicInteger failNum = new AtomicInteger();
            String[] lines = BuildConfigUtils.getChoiceLines();
            for (int i = 0; i < lines.length; i++) {
                int finalI = i;
                String url = lines[finalI] + "/api/sys/live";
                new Thread(() -> {
                    int code = 0;
                    Request infoRequest = new Request.Builder()
                            .url(url)
                            .addHeader("User-Agent", BaseSdk.UserAgent)
                            .build();
                    Response response = null;
                    try {
                        response = BaseSdk.getOkHttpClient().newCall(infoRequest).execute();
                        code = response.code();
                        response.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (200 == code) {
                        if (isFast) {
                            isFast = false;
                            UrlManager.getInsatance().setBaseUrl(lines[finalI]);
                            LogUtils.e("okgo", "success lines[i]==" + lines[finalI]);
                            getDeviceID();
                        }
                    } else {
                        failNum.getAndIncrement();
                        model.reportError(lines[finalI]);
                        LogUtils.e("okgo", "failNum==" + failNum + "====" + lines[finalI]);
                        if (failNum.get() == lines.length) {
                            //全部失败
                            LogUtils.e("okgo", "RetryEvent");
                            EventBus.getDefault().post(new RetryEvent());
                        }
                    }
                }).start();
            }
        }).start();
    }

    //获取设备号
    private void getDeviceID() {
        // Reuses the cached device id. Otherwise it hashes the sum of a random long and the
        // current millis and saves the hash, so later launches keep the same id.
        String deviceID = AccountCacheUtils.loadCache();
        if (TextUtils.isEmpty(deviceID)) {
            String uuid = String.valueOf(UUID.randomUUID().getLeastSignificantBits() + System.currentTimeMillis());
            try {
                deviceID = DeviceIDUtils.toMD5(uuid);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            AccountCacheUtils.saveCache(deviceID);
        }
        SpUtils.getInstance().put("DeviceIDUtils", deviceID);
        // Offline, the device id is still stored but login is skipped with a toast.
        if (!NetUtil.isNetworkAvailable()) {
            ToastUtils.getInstance().showWrong(UiUtils.getString(R.string.hit_no_net));
            return;
        }
        // An empty token means traveler login with the unique device id and the clipboard text.
        // Otherwise user info is fetched with the stored token. Both results return through the
        // observers set up in initView.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("token"))) {
            String deviceIdToken = DeviceIDUtils.getUniqueId(SplashActivity.this);
            String clipData = UiUtils.getClipData();
            model.travelerLogin(deviceIdToken, clipData);
        } else {
            userInfoModel.getUserInfo(this);
        }
    }

    /**
     * Id of the ad place marked START, found by getAdInfo and matched against each ad's placeId.
     */
    private String id = "";
    private List<AdBaseBean> adPlaces = new ArrayList<>();
    private List<AdInfoBean> adInfo = new ArrayList<>();
    private AdInfoBean adInfoBean = null;

    /**
     * Picks the splash ad. It takes the first place whose enum is START, then the first ad info
     * with that place id, and shows it only inside its start/stop window. Outside the window it
     * opens MainActivity. With no match it falls back to AdUtils' cached splash ad. A non-200
     * response clears all cached ads and goes straight to MainActivity. It runs after next() and
     * again on every LoginEvent.
     */
    void getAdInfo() {
        String apiname = UrlManager.getInsatance().adverList();
        HttpUtils.getInsatance().get(apiname, new HttpCallback<BaseRes<AdListBean>>("AdList") {
            @Override
            public void onLvSuccess(BaseRes<AdListBean> response) {
                // The callback can arrive after onDestroy, when binding is null.
                if (binding == null) return;
                // Hides the error panel that a failed login may have shown, since login has now
                // succeeded.
                binding.rlRoot.setVisibility(View.GONE);
                if (response.getCode() == 200) {
                    AdUtils.getInstance().putAdBean(response.getData());
                    if (response.getData() != null) {
                        AdListBean datalist = response.getData();
                        adPlaces = datalist.getAdvertisementPlaces();
                        adInfo = datalist.getAdvertisementInfos();
                    }
                    if (adPlaces != null && adPlaces.size() > 0) {
                        for (AdBaseBean place : adPlaces) {
                            if (!TextUtils.isEmpty(place.getAdPlaceEnum()) && place.getAdPlaceEnum().equals("START")) {
                                id = place.getId();
                                break;
                            }
                        }
                    }
                    if (adInfo != null && adInfo.size() > 0) {
                        for (AdInfoBean info : adInfo) {
                            if (!TextUtils.isEmpty(info.getPlaceId()) && info.getPlaceId().equals(id)) {
                                adInfoBean = info;
                                break;
                            }
                        }
                    }
                    if (null != adInfoBean) {
                        //有广告
                        Date date = new Date();
                        // Both ends are inclusive: with a window from 10:00 to 12:00, an ad
                        // checked at exactly 12:00 still shows.
                        if (date.getTime() >= adInfoBean.getAdStartTime().getTime() && date.getTime() <= adInfoBean.getAdStopTime().getTime()) {
                            // The image path is relative, so the domain stored by next() is put in
                            // front of it.
                            adShowMine(adInfoBean.getAdId(), SpUtils.getInstance().getString("domain") + adInfoBean.getAdImage(), adInfoBean.getAdJump());
                        } else {
                            startMainUI();
                            finish();
                        }
                    } else {
                        AdInfoBean adInfoBean = AdUtils.getInstance().getSplash();
                        if (adInfoBean == null) {
                            startMainUI();
                            finish();
                        } else {
                            adShowMine(adInfoBean.getAdId(), SpUtils.getInstance().getString("domain") + adInfoBean.getAdImage(), adInfoBean.getAdJump());
                        }
                    }
                } else {
                    AdUtils.getInstance().deleteALL();
                    startMainUI();
                    finish();
                }
            }
        });
    }

    private void startMainUI() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
    }

    /**
     * The weak reference keeps the image load from holding this activity alive.
     */
    private WeakReference<SplashActivity> reference = new WeakReference<>(this);

    /**
     * Shows the splash ad with a six-second countdown. The close button becomes visible and usable
     * only when the countdown ends. Nothing navigates on its own; the user must tap close to reach
     * MainActivity.
     */
    void adShowMine(int adId, String adStr, String jumpUrl) {
        if (binding == null) return;
        if (!TextUtils.isEmpty(adStr)) {
            // Posting defers the Glide load until the ImageView is attached.
            binding.imgAd.post(() -> GlideUtils.loadPicForActivityNormal(reference.get(), binding.imgAd, adStr));
        }
        binding.imgAd.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(jumpUrl);
                intent.setData(contentUrl);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click is reported to AdClickService even when no browser could open the link.
            Intent intent = new Intent(this, AdClickService.class);
            intent.putExtra("adId", adId);
            startService(intent);
        });
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.tvTimeClose.setVisibility(View.GONE);
        binding.tvTime.setClickable(false);
        binding.tvTimeClose.setClickable(false);
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5999 ms left shows "5s" and the last tick shows
                // "1s" or "0s".
                binding.tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.tvTime.setVisibility(View.GONE);
                binding.tvTimeClose.setVisibility(View.VISIBLE);
                binding.tvTimeClose.setClickable(true);
                loadFinish = true;
            }
        }.start();
        binding.tvTimeClose.setOnClickListener(view -> {
            if (!loadFinish) return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }


    /**
     * Back and home presses are consumed until showKindTips is set, so the user cannot leave the
     * splash while line selection is still running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //需要监听的键
            if (showKindTips) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;//拦截操作
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread; it runs the ad step again, which decides where the splash
     * goes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventListener(LoginEvent loginEvent) {
        getAdInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops RetryEvent or LoginEvent handlers from running on a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        if (null != disposable2) {
            disposable2.dispose();
            disposable2 = null;
        }
    }

    /**
     * Starts null, so the first += produces text beginning with the word null. The replace before
     * parsing strips that word out.
     */
    public String acceptData;
    /**
     * Combined list of fallback lines: filled from the primary list, extended or created from the
     * backup list in chooseJsonUrl.
     */
    List<String> backupLines;

    /**
     * Runs on an EventBus background thread, so the blocking HttpURLConnection calls stay off the
     * UI. It first fills jsonUrls for the tips panel, then loads the primary list. The backup list
     * is always requested next, whether the primary request succeeds, fails or throws.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void retryNet(RetryEvent event) {
        // 加载json文案
        getJsonUrlList();

        try {
            URL url = new URL("https://cdn-one.example/lines.json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                // 将 InputStream 转换为 String
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    acceptData += line;
                }
                reader.close();
                connection.disconnect();
                String json = acceptData.replace("null", "");
                JSONArray jsonArray = new JSONArray(json);
                String[] array = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    //这里重新获取了ArrayList中的每一个值
                    array[i] = jsonArray.getString(i);
                }
                // backupLines is filled here only when the primary list loads. chooseJsonUrl appends
                // the backup list to it, or uses the backup list alone.
                backupLines = new ArrayList<String>(Arrays.asList(array));
                //再请求备用地址列表
                String url2 = "https://bucket.example/lines.json";
                chooseJsonUrl(url2);
            } else {
                String url2 = "https://bucket.example/lines.json";
                chooseJsonUrl(url2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A destroyed activity stops the retry here; otherwise the backup list is still tried.
            if (binding == null) return;
            // 请求备用地址列表
            String url2 = "https://bucket.example/lines.json";
            chooseJsonUrl(url2);
        }
    }

    /**
     * Merges the backup list into backupLines and probes the result. If the backup fetch fails or
     * throws, it probes the primary entries alone when they exist. With neither list it shows the
     * tips panel with isNet true, which displays the first fetched address if any.
     */
    private void chooseJsonUrl(String string) {
        try {
            URL url = new URL(string);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                // 将 InputStream 转换为 String
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                String line;
                String json = "";
                while ((line = reader.readLine()) != null) {
                    json += line;
                }
                reader.close();
                connection.disconnect();
                json = json.replace("null", "");
                JSONArray jsonArray = new JSONArray(json);
                String[] array = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    //这里重新获取了ArrayList中的每一个值
                    array[i] = jsonArray.getString(i);
                }
                // A null backupLines means the primary list failed, so the backup entries become the
                // whole list.
                if (backupLines == null) {
                    backupLines = new ArrayList<String>(Arrays.asList(array));
                } else {
                    backupLines.addAll(new ArrayList<String>(Arrays.asList(array)));
                }
                disPosableUrl(backupLines);
            } else {
                if (backupLines != null) {
                    disPosableUrl(backupLines);
                } else {
                    // initJsonUrlView touches views and this method runs on the EventBus
                    // background thread, so the call is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonUrlView(true);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (binding == null) return;
            if (backupLines != null) {
                disPosableUrl(backupLines);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonUrlView(true);
                    }
                });
            }
        }
    }

    private Disposable disposable2;
    String url2 = "";


    /**
     * Probes the lines one at a time on the io scheduler; each maps to its own domain on a 200 and
     * to an empty string otherwise, and a failure is reported first. Example: for [A, B, C], if A
     * fails and B answers 200, B becomes the base URL and the subscription is disposed. Only when
     * every entry fails does completion show the tips panel.
     */
    private void disPosableUrl(List<String> all) {
        disposable2 = Observable.fromArray(all.toArray(new String[0]))
                .map(domain -> {
                    String linkUrl = domain + "/api/sys/live";
                    int code = 0;
                    try {
                        Request infoRequest = new Request.Builder().url(linkUrl).build();
                        Response response = BaseSdk.getOkHttpClient().newCall(infoRequest).execute();
                        code = response.code();
                        response.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (code == 200) {
                        return domain;
                    } else {
                        // Every unreachable fallback line is sent to reportError before the next
                        // one is tried.
                        model.reportError(domain);
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())  // 在子线程中执行数据获取操作
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
                .subscribe(url -> {
                    // Keeps the latest emitted value, including empty strings from failed probes.
                    this.url2 = url;
                    if (binding == null) return;
                    if (!TextUtils.isEmpty(url)) {
                        UrlManager.getInsatance().setBaseUrl(url);
                        getDeviceID();
                        // Disposing stops any further emissions and also the completion callback,
                        // so the tips panel does not appear after a success.
                        if (disposable2 != null) {
                            disposable2.dispose();
                            disposable2 = null;
                        }
                    }
                }, throwable -> {
                    if (binding == null) return;

                }, () -> {
                    if (binding == null) return;
                    // observeOn already delivers completion on the main thread, so this runs right
                    // away.
                    runOnUiThread(() -> {
                        initJsonUrlView(true);
                    });
                });
    }

    /**
     * Setting showKindTips lets the back key work again. The first fetched address appears only
     * when isNet is true and jsonUrls is non-empty; otherwise the no-network message is shown.
     */
    private void initJsonUrlView(boolean isNet) {
        showKindTips = true;
        if (isNet && !jsonUrls.isEmpty()) {
            binding.textLinkOne.setText(jsonUrls.size() > 0 ? jsonUrls.get(0) : "");
        } else {
            binding.textLinkOne.setText("无网络，请打开网络获取地址");
        }
        binding.layoutKindTips.setVisibility(View.VISIBLE);

    }

    /**
     * Inclusive range. With min 1 and max 7, nextInt(7) gives 0 to 6, and adding 1 gives 1 to 7.
     * max must not be below min, or nextInt gets a non-positive bound and throws.
     */
    public static int generateRandomLength(int minLength, int maxLength) {
        SecureRandom random = new SecureRandom();
        // 产生随机长度，范围从minLength到maxLength
        return random.nextInt(maxLength - minLength + 1) + minLength;
    }

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Each character is drawn uniformly from the 62 letters and digits; a length of 0 returns an
     * empty string.
     */
    public static String generateRandomAlphanumericString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            int randomIndex = random.nextInt(CHARACTERS.length()); // 随机选择字符集中的一个字符的索引
            sb.append(CHARACTERS.charAt(randomIndex));
        }

        return sb.toString();
    }

    private void putGenericdomain(int num) {
        SpUtils.getInstance().put("genericdomainnum", num);
        stringList.clear();
        // 随机前缀拼接成最终的域名
        String domain = generateRandomAlphanumericString(generateRandomLength(minLength, maxLength)) + ".generic-line.example";
        stringList.add("https://" + domain + ":51999");
    }

    /**
     * Prefix length bounds passed to generateRandomLength; both are inclusive.
     */
    private int minLength = 1;
    private int maxLength = 7;

    /**
     * Read by chooseFastestLineNew, both to size its pool and to extend the candidate list.
     */
    private List<String> stringList = new ArrayList<>();//存通用线路

    /**
     * Filled by getJsonUrlList; read by the official-site button and by the tips panel.
     */
    private List<String> jsonUrls = new ArrayList<>();// 存接口请求到的数据

    /**
     * Clears the list first, so offline, on a non-200 response or on a parse error it stays empty
     * and the official-site button shows its failure toast. An error partway through parsing keeps
     * the entries already added.
     */
    private void getJsonUrlList() {
        jsonUrls.clear();//存接口请求到的数据
        if (!NetUtil.isNetworkAvailable()) return;
        try {
            URL url = new URL("https://cdn-two.example/links.json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                // 将 InputStream 转换为 String
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                String line;
                String json = "";
                while ((line = reader.readLine()) != null) {
                    json += line;
                }
                reader.close();
                connection.disconnect();
                json = json.replace("null", "");
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    //这里重新获取了ArrayList中的每一个值
                    jsonUrls.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
