// Stands in for okhttputils 2.4.x (com.zhy.http.okhttp.OkHttpUtils): own replacement written from
// the app's calls, on the real OkHttp 3. get().url(u).build().execute(FileCallBack) downloads u
// on OkHttp's worker thread into the callback's file, reporting progress and the end on the main
// thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpUtils {

    private static OkHttpClient client;

    private OkHttpUtils() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static final class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static final class RequestCall {
        private final Request request;
        private final Handler main = new Handler(Looper.getMainLooper());

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Only onError, inProgress and onResponse are called here; the library's Callback also
         * gets onBefore before the request is sent and onAfter once it ends, both on the main
         * thread, and this stub calls neither.
         */
        public void execute(final FileCallBack callback) {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        File file = save(body, callback);
                        main.post(() -> callback.onResponse(file));
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, e));
                    }
                }
            });
        }

        private File save(ResponseBody body, FileCallBack callback) throws IOException {
            final long total = body.contentLength();
            File file = callback.destFile;
            file.getParentFile().mkdirs();
            long sum = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    sum += n;
                    final float progress = total > 0 ? sum * 1f / total : 0f;
                    main.post(() -> callback.inProgress(progress, total));
                }
            }
            return file;
        }
    }
}
