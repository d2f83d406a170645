/*
 * Holds the single Retrofit instance that NetClient uses to create API interfaces. Both
 * getInstance and createApi are lazy: the first createApi call builds the OkHttp client and
 * Retrofit, and later calls reuse them.
 */
package com.lormeza.training.net;

import okhttp3.OkHttpClient;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DefaultRetrofit {
    public final int DEFAULT_TIMEOUT = 3;
    public final int CONNECTION_TIMEOUT = 5;
    private Retrofit retrofit;
    private static DefaultRetrofit defaultRetrofit;

    /**
     * Each call returns a new proxy for clz, and all of them share one Retrofit instance and one
     * OkHttp client.
     */
    protected <T> T createApi(Class<T> clz) {
        if (retrofit == null) {
            retrofit = createRetrofit();
        }
        return retrofit.create(clz);
    }

    public static DefaultRetrofit getInstance() {
        if (defaultRetrofit == null) {
            defaultRetrofit = new DefaultRetrofit();
        }
        return defaultRetrofit;
    }

    protected OkHttpClient createOkHttpClient() {
        // The connection timeout is 5 seconds, and reads and writes time out after 3. Stetho sees
        // each network request, while HttpIntercept runs once per call as an application
        // interceptor.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new HttpIntercept())
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    protected Retrofit createRetrofit() {
        // The api.base.url system property overrides the default base URL. Retrofit uses the first
        // converter that accepts a type: String and primitives go to Scalars, and model classes go
        // to Gson.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://server.example:8090/"))
                .client(createOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

}
