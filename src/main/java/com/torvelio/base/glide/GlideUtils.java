package com.torvelio.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.torvelio.base.baserx.BaseApplication;

import java.io.File;

/**
 * Picture loading with Glide, and its cache.
 */
public class GlideUtils {
    /**
     * Loads url into imageView, showing placeholder while it loads and error when it fails;
     * listener (may be null) hears the outcome.
     */
    public static void loadImage(Context context, String url, ImageView imageView, RequestListener<String, GlideDrawable> listener,
                                 int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).listener(listener).into(imageView);
    }

    /** Size of the picture disk cache, e.g. "0KB", "1.25MB". */
    public static String getCacheSize() {
        long size = sizeOf(Glide.getPhotoCacheDir(BaseApplication.getAppContext()));
        if (size < 1024 * 1024) {
            // Integer division: 1023 bytes shows "0KB" and 500000 bytes shows "488KB".
            return size / 1024 + "KB";
        }
        if (size < 1024 * 1024 * 1024) {
            // Example: 1310720 bytes gives "1.25MB". The format uses the default locale, so the
            // decimal mark may be a comma.
            return String.format("%.2fMB", size / (1024f * 1024));
        }
        return String.format("%.2fGB", size / (1024f * 1024 * 1024));
    }

    /** Empties the picture disk cache, on a background thread as Glide requires. */
    public static void clearDiskCache(final Context context) {
        // Returns before the cache is empty, so getCacheSize called right after may still show the
        // old size.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    /** Empties the pictures held in memory (main thread). */
    public static void cleanAll(Context context) {
        Glide.get(context).clearMemory();
    }

    private static long sizeOf(File file) {
        // A missing file or directory counts as 0. Directories are summed recursively.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }
}
