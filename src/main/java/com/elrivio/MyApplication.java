/*
 * Runs once at process start. It fills static fields that other code reads, such as the context,
 * the hosts and the WeChat API handle. It then starts the SDKs in order: push, analytics, logger,
 * the Realm database, the OkGo HTTP client, the Baidu map SDK, and a daemon tied to
 * HeartBeatService. The public statics are null until onCreate has set them. attachBaseContext
 * runs before onCreate and installs MultiDex first.
 */
package com.elrivio;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.elrivio.entity.Constant;
import com.elrivio.service.HeartBeatService;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.sunfusheng.daemon.DaemonHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static final String HOST = "https://api.app-backend.example";
    private static final String DEBUG_HOST = "https://betaapi.app-backend.example";
    /**
     * These public mutable statics are only assigned in onCreate.
     */
    public static String HTTPS_HOST;
    public static String WC_HOST;
    private static String DB_NAME;
    public static IWXAPI IWX_API;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Requests are signed with the stored token, so a first start stores the default one.
        if (PrefUtils.getString(this, "token") == null) {
            // Only a null result triggers the default, so a stored empty string is kept as the
            // token.
            PrefUtils.setString(this, "token", Constant.TOKEN);
        }
        // The JVM system property elrivio.host takes priority when set; otherwise HOST is used.
        HTTPS_HOST = System.getProperty("elrivio.host", HOST);
        DB_NAME = "myRealm.realm";
        WC_HOST = "m.app-backend.example/";
        IWX_API = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        // 初始化极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 极光统计
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.init(this);
        // Logger初始化
        Logger.addLogAdapter(new AndroidLogAdapter());
        // realm数据库
        Realm.init(this);
        // deleteRealmIfMigrationNeeded means a schema change wipes the local database instead of
        // migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(DB_NAME)
                .deleteRealmIfMigrationNeeded()
                .build());
        // 接口请求初始化
        try {
            // If the certificate asset cannot be opened, the exception fires before
            // OkGo.getInstance().init is reached. The failure is only logged, and startup carries
            // on with the remaining SDKs.
            initOkGo();
        } catch (IOException e) {
            LogUtil.e("tag", "初始化OkGo失败");
            e.printStackTrace();
        }
        // 初始化百度地图SDK
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        DaemonHolder.init(this, HeartBeatService.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load during onCreate.
        MultiDex.install(this);
    }

    // 可以使用这种方式获取到上下文，因为当程序开始运行时就会首先运行Application里面的代码，那么context也就可以在第一时间得到了。
    public static Context getContext() {
        // This returns null if it is called before onCreate has run.
        return context;
    }

    /**
     * okGo接口
     */
    private void initOkGo() throws IOException {
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String uuid = Build.FINGERPRINT;
        // For example, model "X1" with release "10" gives "Android/X1/10/APP-BACKEND.EXAMPLE". The
        // same value goes into both User-Agent and APP-Agent.
        String userAgent = "Android/" + model + "/" + release + "/APP-BACKEND.EXAMPLE";
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", userAgent);
        headers.put("APP-Agent", userAgent);
        headers.put("APP-UUID", uuid);
        // The version name comes from the package info, falling back to "1.0.0".
        headers.put("APP-Version", getVersion());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The read, write and connect timeouts are all 10 seconds.
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        // Server trust comes from the bundled elrivio.cer asset.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(
                getAssets().open("elrivio.cer"));// 使用证书配置ssl
        // The socket factory and trust manager are built from the bundled elrivio.cer, so the
        // server chain is checked against that certificate.
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(new SafeHostnameVerifier());
        // Every request gets the common headers, no response caching, and up to 3 retries.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    // 校验证书的主机名
    private class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // This hands the check to the platform's default HttpsURLConnection hostname verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    private String getVersion() {
        // The default is kept when the package lookup throws NameNotFoundException.
        String version = "1.0.0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

}
