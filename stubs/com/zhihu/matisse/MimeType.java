// Stands in for Matisse 0.4.x's MimeType (com.zhihu.matisse): own replacement written from the
// app's calls; the picker asks the system for images, so ofImage() names the image types.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Holds no video types, unlike Matisse.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
