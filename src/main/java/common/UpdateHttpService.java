/*
 * Carries out the update library's HTTP calls through one OkHttpClient. asyncGet puts the
 * parameters into the query string and asyncPost sends them as JSON or as a form; both go through
 * enqueue, which turns each OkHttp outcome into one onSuccess or onError. download streams the
 * body to a temporary file and renames it when done. Each running download's Call is kept in
 * downloads by url, so cancelDownload can find and cancel it.
 */
package common;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network side of the update library, over OkHttp. Callbacks run on OkHttp's threads.
 */
public class UpdateHttpService implements IUpdateHttpService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client per service instance, shared by every request this instance makes.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * true posts the parameters as a JSON object, false as a form.
     */
    private final boolean isPostJson;
    /**
     * Running downloads by url, for cancelDownload.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    public UpdateHttpService(boolean isPostJson) {
        this.isPostJson = isPostJson;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        // HttpUrl.parse returns null for a malformed or non-HTTP url; that error is reported at
        // once on the caller's thread.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values pass through String.valueOf, so {page: 1} becomes ?page=1 and a null value
            // becomes the text "null".
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        RequestBody body;
        if (isPostJson) {
            // Gson writes the whole parameter map as one JSON object.
            body = RequestBody.create(new Gson().toJson(params), JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        // Request.Builder.url throws IllegalArgumentException for a bad url; it goes to onError
        // instead of escaping.
        try {
            enqueue(new Request.Builder().url(url).post(body).build(), callBack);
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
        }
    }

    private void enqueue(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Called for network errors and for cancelled calls.
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body after string() has read all of it.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        // A non-2xx status is reported as an IOException such as "HTTP 404".
                        callBack.onError(new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    /**
     * Writes to fileName.tmp in path and renames it to fileName once complete, so an unfinished
     * download never looks like a finished file.
     */
    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        Call call = client.newCall(request);
        // The call is registered before it runs, so cancelDownload can reach it at once. Starting
        // the same url twice replaces the first entry.
        downloads.put(url, call);
        // onStart runs on the caller's thread, before any network callback.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // This also runs after cancelDownload, when the entry has already been removed;
                // removing it again does nothing.
                downloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + path);
                    }
                    File tmp = new File(dir, fileName + ".tmp");
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the size is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // The fraction runs from 0 to 1: 4096 of 8192 bytes gives 0.5.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // Reads as (exists && !delete) || !renameTo. An older file is deleted first so
                    // the rename can take its name; either step failing ends in onError.
                    if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    // The entry is removed before onSuccess, so the url counts as no longer
                    // running when the callback sees it.
                    downloads.remove(url);
                    callback.onSuccess(file);
                } catch (IOException e) {
                    downloads.remove(url);
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Removing first means the cancelled call's onFailure finds nothing left to remove.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
