/*
 * Decodes a picture from a file or content Uri in two passes, first only its size and then its
 * pixels at a power-of-two sample size, and writes the result as a JPEG in the cache directory,
 * returning that file.
 */
package com.torvelio.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a picture for upload: at most 1280 pixels on its longer side, JPEG at quality 80, written
 * to a new file in the cache directory. Meant to run off the main thread.
 */
public class CompressHelper {
    private static final int MAX_SIDE = 1280;
    /**
     * Built once with the application context, so later context arguments are ignored.
     */
    private static CompressHelper sDefault;
    private Context mContext;

    private CompressHelper(Context context) {
        mContext = context;
    }

    public static synchronized CompressHelper getDefault(Context context) {
        if (sDefault == null) {
            sDefault = new CompressHelper(context.getApplicationContext());
        }
        return sDefault;
    }

    public File compressToFile(File file) {
        return compressToFile(Uri.fromFile(file));
    }

    public File compressToFile(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each decode opens a fresh stream, since the size pass has already read the first
            // one.
            decode(uri, options);
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits: 4000x3000 tries 1, 2, then 4,
            // giving about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(uri, options);
            // nanoTime keeps each call's file name distinct.
            File out = new File(mContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
            return out;
        } catch (IOException e) {
            // Read and write failures reach the caller unchecked.
            throw new RuntimeException(e);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
