package cn.com.broadlink.tool.libs.common.rxjava;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds a Retrofit instance from the base URL and client supplied by subclasses, with fastjson
 * conversion and RxJava 2 call adapters.
 */
abstract class BaseRetrofit {
    public BaseRetrofit() {}

    public abstract String serviceBaseUrl();

    public abstract OkHttpClient httpClient();

    public Retrofit get() {
        return new Retrofit.Builder()
                .baseUrl(serviceBaseUrl())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient())
                .build();
    }


}
