/*
 * Creates one Retrofit service behind a synchronized singleton; getApiService goes through
 * getInstance, whose first call builds the OkHttp client with the header interceptor, the Gson
 * converter and the RxJava 3 call adapter. The base URL is read only in that first construction,
 * while addHeaders runs for every request, so a token stored later is still sent but a changed
 * base URL is not.
 */
package api2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pay.AppContextHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import util.UserUtils;
import util.WindowStyleHelper;

/**
 * Builds the AppApiService once, against UrlBuilder.getBaseUrl(). Each request carries the login
 * token (empty when signed out) and the app's global parameters as headers, read when the request
 * is sent.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final AppApiService apiService;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(RetrofitClient::addHeaders)
            .build();
        apiService = new Retrofit.Builder()
            .baseUrl(UrlBuilder.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AppApiService.class);
    }

    /**
     * synchronized keeps two threads on first use from each building a client and overwriting
     * instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public static AppApiService getApiService() {
        return getInstance().apiService;
    }

    /**
     * Adds token, app_type, current_version and app_store_type, the parameters the update check
     * also sends.
     */
    private static Response addHeaders(Interceptor.Chain chain) throws IOException {
        // The interceptor is static and holds no context, so it fetches the app context from
        // AppContextHolder each time it runs.
        Context context = AppContextHolder.getInstance().getContext();
        // An unreadable package leaves version as "", so the header below always gets a non-null
        // string.
        String version = "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            version = name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            // Left empty.
        }
        // A null channel is sent as an empty app_store_type rather than omitted.
        String channel = WindowStyleHelper.getChannel(context);
        // header replaces any same-named header the request already had instead of adding a second
        // copy.
        Request request = chain.request().newBuilder()
            .header("token", UserUtils.getToken(context))
            .header("app_type", "ANDROID")
            .header("current_version", version)
            .header("app_store_type", channel != null ? channel : "")
            .build();
        return chain.proceed(request);
    }
}
