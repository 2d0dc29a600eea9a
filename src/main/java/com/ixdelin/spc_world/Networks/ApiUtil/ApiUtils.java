package com.ixdelin.spc_world.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import com.ixdelin.spc_world.Networks.Remote.APIService;
import com.ixdelin.spc_world.Networks.Remote.AnotherRetroService;
import com.ixdelin.spc_world.Networks.Remote.NewsApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. The company's own server is reached at the base URL that the
 * splash screen stored in the session; the central server, the about-us server and the news
 * server are the settings below.
 */
public class ApiUtils {

    // Settings: the central server that knows each company's base URL, and the company's code.
    public static final String CENTRAL_URL = "http://127.0.0.1:8080/";
    public static final String COMPANY_CODE = "SPC";
    // Setting: the server of the about-us page.
    public static final String ABOUT_US_URL = "http://127.0.0.1:8080/";
    // Setting: the news server (NewsApiService).
    public static final String NEWS_URL = "http://127.0.0.1:8080/";

    private static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // replies are handed to the screens on the main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static APIService getApiService(String baseUrl) {
        return getClient(baseUrl).create(APIService.class);
    }

    public static AnotherRetroService getAboutUsService() {
        return getClient(ABOUT_US_URL).create(AnotherRetroService.class);
    }

    public static NewsApiService getNewsApiService() {
        return getClient(NEWS_URL).create(NewsApiService.class);
    }
}
