package com.torvelio.base.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths for picked content.
 */
public class FileUtil {
    /**
     * The path of a file: Uri, or for a content: Uri the path of a copy of its content in the
     * cache directory.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A file: Uri is returned as it is, with no copy.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme is copied under a new name each call, with no extension; nothing here
        // deletes these copies.
        File out = new File(context.getCacheDir(), "pick_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Both streams are closed before the exception leaves, but a partly written copy may
            // remain.
            throw new RuntimeException(e);
        }
        return out.getPath();
    }
}
