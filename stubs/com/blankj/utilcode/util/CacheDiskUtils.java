// Stands in for AndroidUtilCode's CacheDiskUtils (com.blankj.utilcode.util): own replacement
// written from the app's calls. Each key's string is kept in its own file under
// <app cache dir>/cacheUtils, so values outlive the process until the cache is cleared.
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

public final class CacheDiskUtils {

    private static CacheDiskUtils instance;
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheDiskUtils getInstance() {
        File dir = new File(Utils.getApp().getCacheDir(), "cacheUtils");
        if (instance == null || !instance.dir.equals(dir)) instance = new CacheDiskUtils(dir);
        return instance;
    }

    private File file(String key) throws IOException {
        return new File(dir, URLEncoder.encode(key, "UTF-8"));
    }

    /** Stores value under key; a null value removes the key. */
    public synchronized void put(String key, String value) {
        try {
            File file = file(key);
            if (value == null) {
                file.delete();
                return;
            }
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(value.getBytes("UTF-8"));
            }
        } catch (IOException e) {
            // not stored: a later getString gives what was there before, or null
        }
    }

    /** The value stored under key, or null when there is none. */
    public synchronized String getString(String key) {
        try {
            File file = file(key);
            if (!file.isFile()) return null;
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                return bytes.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        }
    }
}
