/*
 * Builds Retrofit services for uploads on a separate OkHttp client with long timeouts, a disk
 * cache and a body-level logger that passes only JSON-looking lines or lines holding a URL to
 * KLog. Each createService call creates a new Retrofit and a new client.
 */
package cn.sellario.zixun.factory;

import android.text.TextUtils;

import cn.sellario.zixun.utils.FileUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.socks.library.KLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe: 上传请求工厂
 */

public class UploadServiceFactory {
    /**
     * Both values are passed to the builder as seconds, so 1200 gives 20 minutes each for connect,
     * write and read.
     */
    private static final long DEFAULT_TIMEOUT = 1200;
    private static final long READ_TIMEOUT = 1200;


    private final Gson mGsonDateFormat;

    private static class SingletonHolder {
        private static final UploadServiceFactory INSTANCE = new UploadServiceFactory();
    }

    public static UploadServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UploadServiceFactory() {
        // The pattern hh is the 1–12 hour field, unlike HH in ServiceFactory, so dates here are
        // read and written on a 12-hour clock.
        mGsonDateFormat = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
    }

    public <S> S createService(Class<S> classService) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.backend.example:8087/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .client(getOkHttpClient())
                .build();
        return retrofit.create(classService);
    }

    private OkHttpClient getOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        //设置缓存
        File httpCacheDirectory = new File(FileUtil.getCacheDir(), "OkHttpCache");
        //设置缓存 10M
        builder.cache(new Cache(httpCacheDirectory, 10 * 1024 * 1024));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // This check keeps substring(0, 1) from throwing on an empty line.
                if (TextUtils.isEmpty(message)) return;
                String s = message.substring(0, 1);
                //如果收到响应是json或包含地址才打印
                if ("{".equals(s) || "[".equals(s) || message.contains("http://")) {
                    KLog.a("收到响应---->" + message);
                }
            }
        });
        //这里可以选择拦截级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //设置拦截
        builder.addInterceptor(loggingInterceptor);

        //创建
        return builder.build();
    }
}
