/*
 * Sets up process-wide services when the application starts, before any activity is created.
 * onCreate first stores the application as a static context. It then configures AutoSize, installs
 * a shared OkHttp client, and starts KLog, the Mob SDK and JPush in that order. initKLog reads the
 * package name through the static context, so sContext must be assigned before it runs.
 * attachBaseContext installs MultiDex right after the base context is attached, which happens
 * before onCreate.
 */
package cn.sellario.zixun.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sellario.base.base.BaseApplication;
import cn.sellario.zixun.factory.HttpLogger;

import com.mob.MobSDK;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyApplication extends BaseApplication {

    /**
     * Application context for the whole process; it is null until the top of onCreate assigns it.
     */
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        initAutoSize();
        initOkHttpClient();
        initKLog();
        initMobSDK();
        initJPush();
    }

    private void initAutoSize() {
        // With dp and sp support turned off, AutoSize scales layouts only through millimetre
        // subunits.
        AutoSizeConfig.getInstance().setLog(false)
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }

    private void initOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs headers and bodies of each request and response through HttpLogger.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The persistent store keeps cookies across restarts, so a session cookie saved earlier is
        // sent again after the next launch.
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        // Requests made through OkHttpUtils from here on use this client, with its 15-second
        // connect and read timeouts and its cookie jar.
        OkHttpUtils.initClient(okHttpClient);
    }

    private void initKLog() {
        KLog.init(StringConfig.IS_DEBUG, sContext.getPackageName());
    }

    private void initMobSDK(){
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    private void initJPush(){
        JPushInterface.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
