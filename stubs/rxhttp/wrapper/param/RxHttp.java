/*
 * Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp), which no registry here serves: form POSTs on
 * OkHttp, the JSON answer parsed by Gson, as an RxJava Observable that runs on the io scheduler.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RxHttp {

    private static OkHttpClient client = new OkHttpClient();
    private static String baseUrl = "";

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String url) {
        this.url = url;
    }

    /** Sets the client every request goes through and the URL that relative paths resolve against. */
    public static void init(OkHttpClient okHttpClient, String domain) {
        client = okHttpClient;
        baseUrl = domain;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path.startsWith("http") ? path : baseUrl + path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + url);
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
