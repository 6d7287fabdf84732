// Stand-in for the Android support library's DrawableCompat (android.support.v4.graphics.drawable):
// own code written from the calls of the app and ButterKnife. Tints through the framework's
// Drawable, which tints by itself on this API level, so wrap gives the drawable back.
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
