package cn.com.broadlink.tool.libs.common.rxjava;

import h7.g_2;

import i7.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit instance in the same order as Retrofit.Builder, using the base URL and client
 * supplied by subclasses.
 */
abstract class BaseRetrofit {
    public BaseRetrofit() {}

    public abstract String serviceBaseUrl();

    public abstract OkHttpClient httpClient();

    public Retrofit get() {
        Platform platform = Platform.PLATFORM;
        List<Converter.Factory> converterFactories = new ArrayList<>();
        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl;
        {
            String baseUrl1 = serviceBaseUrl();
            Objects.requireNonNull(baseUrl1, "baseUrl == null");
            HttpUrl httpUrl;
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.parse(null, baseUrl1);
            httpUrl = builder.build();
            List<String> list = httpUrl.pathSegments();
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            baseUrl = httpUrl;
        }
        converterFactories.add(new a_2());
        callAdapterFactories.add(new g_2());
        OkHttpClient _httpClient = httpClient();
        Objects.requireNonNull(_httpClient, "client == null");
        Executor callbackExecutor = platform.defaultCallbackExecutor();

        // Make a defensive copy of the adapters and add the default Call adapter.
        List<CallAdapter.Factory> callAdapterFactories1 = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory executorCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        callAdapterFactories1.addAll(platform.hasJava8Types ?
                Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE,
                        executorCallAdapterFactory) :
                Collections.singletonList(executorCallAdapterFactory));

        // Make a defensive copy of the converters.
        List<Converter.Factory> converterFactories1 = new ArrayList<>(1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0));

        // Retrofit asks converters in list order, so the built-in converters come before the added
        // factory, and the Optional factory comes last.
        converterFactories1.add(new BuiltInConverters());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(platform.hasJava8Types ? Collections.singletonList(
                OptionalConverterFactory.INSTANCE) : Collections.emptyList());

        // Both lists are unmodifiable, so nothing can add factories after the instance is built.
        Retrofit retrofit = new Retrofit(_httpClient, baseUrl,
                Collections.unmodifiableList(converterFactories1),
                Collections.unmodifiableList(callAdapterFactories1), callbackExecutor);

        return retrofit;
    }


}
