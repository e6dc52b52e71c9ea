package com.draviren.diary.lten.util;

import android.content.Context;

import com.draviren.diary.lten.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up RxHttp: the OkHttp client and the config server's base URL (the base_url setting).
 */
public class RxHttpManager {

    public static void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, context.getString(R.string.base_url));
    }
}
