// Stands in for okhttputils 2.4.x's FileCallBack (com.zhy.http.okhttp.callback): own replacement
// written from the app's calls. OkHttpUtils writes the download to destFileDir/destFileName and
// calls these on the main thread: inProgress(0..1, total bytes) while it runs, then onResponse
// with the file or onError.
package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;

public abstract class FileCallBack {

    public final File destFile;

    public FileCallBack(String destFileDir, String destFileName) {
        destFile = new File(destFileDir, destFileName);
    }

    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);
}
