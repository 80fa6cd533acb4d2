/*
 * Holds one lazily created shared factory that builds Retrofit service proxies for a fixed base
 * URL, using RxJava2 call adapters, the shared OkHttpUtils client and a Gson with a 24-hour date
 * format.
 */
package cn.sellario.zixun.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe: 网络请求工厂
 */

public class ServiceFactory {

    private final Gson mGsonDateFormat;

    private static class SingletonHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ServiceFactory() {
        mGsonDateFormat = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    public <S> S createService(Class<S> classService) {
        // Each call builds a new Retrofit. NullOnEmptyConverterFactory is added before Gson, so
        // Retrofit asks it first for each body and uses the Gson converter only when it returns no
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.backend.example:8087/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .build();
        return retrofit.create(classService);
    }
}
