package com.torvelio.huayuan.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for WeChat share requests.
 */
public class Utils {

    /**
     * The bitmap as PNG bytes, for a message's thumbData; recycles the bitmap when needRecycle.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compressing; the bitmap cannot be drawn after this.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * A transaction tag unique to this request: the type followed by the current time.
     */
    public static String buildTransaction(final String type) {
        // For example, type "img" at time 1234 gives "img1234", and a null type gives "1234". Two
        // calls in the same millisecond with the same type give equal tags.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
