/*
 * Checks for, downloads and offers to install an application update, reporting through
 * notifications. updateSystem is the entry point: it looks for an already downloaded versioned
 * package in the external save folder. Otherwise it downloads from the server's URL into that
 * folder, showing throttled progress notifications. Either way, the package must match the
 * installed app's signature and package name before an install notification appears, and tapping
 * it opens the system installer. The context is held weakly, and the notification manager,
 * builder, progress counter and static file name are state shared across these calls.
 */
package com.torvelio.huayuan.home;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import okhttp3.Call;

public class SystemUpdate {
    /**
     * Separate ids keep the progress notification and the install prompt independent, so
     * cancelling one leaves the other.
     */
    private final int download_notify_id = 2070;
    private final int install_notify_id = 4387;

    private WeakReference<Context> weakReference = null;
    private NotificationManager mNotificationManager = null;
    private NotificationCompat.Builder mBuilder = null;
    public final static String savePath =
            Environment.getExternalStorageDirectory().getPath() + "/huayuan/";
    /**
     * Static and mutable: updateSystem replaces it with a versioned name before downloading, and
     * the download writes to savePath plus this name.
     */
    public static String saveFileName = "huayuan.apk";
    Toast toast;

    // 记录上一次的进度
    private int lastProgress = 0;
    // 最小通知进度
    private final int minProgress = 20;

    public SystemUpdate(Context mActivity) {
        weakReference = new WeakReference<>(mActivity);
        toast = Toast.makeText(mActivity, "", Toast.LENGTH_SHORT);
    }

    /**
     * The first call builds an ongoing notification at 0 regardless of the argument; later calls
     * move the bar on the same builder, out of a maximum of 100.
     */
    private NotificationCompat.Builder buildDownloadNotification(int progress) {
        if (mBuilder != null) {
            mBuilder.setProgress(100, progress, false);
        } else {
            long curTime = System.currentTimeMillis();
            mBuilder = new NotificationCompat.Builder(weakReference.get());
            mBuilder.setContentTitle(weakReference.get().getString(R.string.app_name) + " 正在下载新版本")//应用名称
                    .setWhen(curTime)//通知时间
                    .setSmallIcon(R.mipmap.huanyuan_logo_alow)//通知小图标
                    .setOngoing(true).setProgress(100, 0, false);
        }
        return mBuilder;
    }

    /**
     * Always builds a new builder and stores it in mBuilder; tapping the notification starts the
     * install intent, and auto-cancel removes it.
     */
    private NotificationCompat.Builder buildInstallNotification(String path) {
        // 定义Notification的各种属性
        PendingIntent rightPendingIntent = PendingIntent.getActivity(weakReference.get(),
                0, installIntent(path), 0);
        long curTime = System.currentTimeMillis();
        mBuilder = new NotificationCompat.Builder(weakReference.get());
        mBuilder.setContentTitle(weakReference.get().getString(R.string.app_name) + "新版本已下载完成")// 定义标题
                .setContentText("点击进行安装")// 内容

                .setWhen(curTime)// 设置时间

                .setSmallIcon(R.mipmap.huanyuan_logo_alow)// 设置Small Icon

                .setAutoCancel(true).setOngoing(false)

                .setContentIntent(rightPendingIntent)// 设置点击跳转

                .setTicker(weakReference.get().getString(R.string.app_name) + "新版本已下载完成")
                .setPriority(2);
        return mBuilder;
    }

    /**
     * Returns -1 when the lookup throws, which updateSystem treats as a reason to do nothing.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = -1;
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            LogFxs.e("SystemUpdate", e.toString());
        }

        return versionCode;
    }

    private Intent installIntent(String path) {
        // setFlags replaces flags, so on API 24 and above only read permission is granted on the
        // FileProvider URI, while older versions get a file URI and FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        //兼容7.0系统获取文件安全问题
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contnetUri = FileProvider.getUriForFile(weakReference.get(), "com.torvelio.huayuan.fileprovider", new File(path));
            intent.setDataAndType(contnetUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 检查安装包是否下载过
     */
    String checkPackageIsDownload(String fileName) {
        // Names that are empty or resolve outside the save folder give "" just like a missing
        // file.
        if (TextUtils.isEmpty(fileName) || !isInsideSavePath(fileName)) {
            return "";
        }
        File file = new File(savePath + fileName);
        if (file.exists()) {
            return savePath + fileName;
        } else {
            return "";
        }
    }

    /**
     * Both paths are made canonical, and the file's direct parent must equal the folder, e.g.
     * "huayuan3.apk" passes while "../x.apk" or "a/x.apk" fails; an IOException counts as outside.
     */
    private static boolean isInsideSavePath(String fileName) {
        try {
            File base = new File(savePath).getCanonicalFile();
            File file = new File(base, fileName).getCanonicalFile();
            return base.equals(file.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts the archive only if it parses with at least one signature, has this app's package
     * name and an equal signature array; a lost context or any exception rejects it.
     */
    private boolean isSignedLikeInstalled(String path) {
        Context ctx = weakReference.get();
        if (ctx == null) {
            return false;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !ctx.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            LogFxs.e("SystemUpdate", e.toString());
            return false;
        }
    }

    public void downloadNewVersionApplication(String url) {
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(savePath, saveFileName) {
                    @Override
                    public void inProgress(float progress, long total) {
                        // Progress arrives as a fraction, e.g. 0.37 becomes 37 percent.
                        int progress_int = (int)(100 * progress);
                        // 当前下载进度
                        showDownloadNotification(progress_int);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // 下载失败时清除通知栏的进度提示
                        hideNotification(download_notify_id);
                    }

                    @Override
                    public void onResponse(File file) {
                        // 下载结束时清除通知栏的进度提示
                        hideNotification(download_notify_id);
                        showDownLoadSucceseDialog(savePath + saveFileName);
                    }
                });
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    public NotificationManager getNotificationManager() {
        if (this.mNotificationManager == null) {
            mNotificationManager = (NotificationManager) weakReference.get().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    public void hideNotification(int notification_id) {
        mNotificationManager = getNotificationManager();
        mNotificationManager.cancel(notification_id);
    }

    void showDownLoadSucceseDialog(String name) {
        // A package that fails the signature check is dropped with no notification.
        if (!isSignedLikeInstalled(name)) {
            return;
        }
        showInstallNotifycation(name);
    }

    public void showDownloadNotification(int progress) {
        // 判断最小通知进度
        if (progress < this.lastProgress * minProgress) {
            return;
        }
        lastProgress ++;

        mNotificationManager = getNotificationManager();
        mBuilder = buildDownloadNotification(progress);
        mNotificationManager.notify(download_notify_id, mBuilder.build());
    }

    public void showInstallNotifycation(String name) {
        mNotificationManager = getNotificationManager();
        mBuilder = buildInstallNotification(name);
        mNotificationManager.notify(install_notify_id, mBuilder.build());
    }

    void showNoNewVersionDialog() {
        // One toast instance from the constructor is reused, so repeated calls only update its
        // text.
        toast.setText("已是最新版本");
        toast.show();
    }

    public void updateSystem(boolean showIfLatest, UpDataData dataBean) {
        String name;
        // The version code is used only as a readiness check; no comparison with the server's
        // version is made here.
        if (getVersionCode(weakReference.get()) == -1) {
            return;
        }
        name = this.checkPackageIsDownload("huayuan" + dataBean.getLast_version() + ".apk");
        if (!TextUtils.isEmpty(name)) {
            showDownLoadSucceseDialog(name);
        } else if (!TextUtils.isEmpty(dataBean.getUpgrade_url())) {
            // Reached only when no cached package exists and an upgrade URL is set, so the URL,
            // not a version comparison, decides whether to download. The versioned file name is
            // used only if it stays inside the save folder; otherwise the previous saveFileName is
            // kept.
            if (!TextUtils.isEmpty(dataBean.getLast_version())
                    && isInsideSavePath("huayuan" + dataBean.getLast_version() + ".apk")) {
                saveFileName = "huayuan" + dataBean.getLast_version() + ".apk";
            }
            downloadNewVersionApplication(dataBean.getUpgrade_url());
        } else if (showIfLatest) {
            showNoNewVersionDialog();
        }
    }
}
