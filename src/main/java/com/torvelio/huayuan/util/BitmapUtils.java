/*
 * Helpers for finding image resources by name and recoloring drawables. getResource resolves a
 * mipmap name to its id through the application context. Both setTintDrawable variants tint the
 * drawable with a single color through tintDrawable. They show the result as the image of an
 * ImageView or as the background of any other view.
 */
package com.torvelio.huayuan.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.huayuan.api.App;

public class BitmapUtils {

  /**
   * getIdentifier returns 0 when the app's package has no mipmap of that name, so a 0 result means
   * not found.
   */
  public static int getResource(String imageName) {
    int minpmapId = App.getContext().getResources()
        .getIdentifier(imageName, "mipmap", App.getContext().getPackageName());
    return minpmapId;
  }

  /**
   * 更换图片颜色
   */
  public static void setTintDrawable(View imageView,
      Drawable drawable, int color) {
    drawable = tintDrawable(drawable, ColorStateList.valueOf(color));
    if (imageView instanceof ImageView) {
      ImageView iv = (ImageView) imageView;
      iv.setImageDrawable(drawable);
    } else {
      imageView.setBackground(drawable);
    }

  }

  public static void setTintDrawable(View imageView,
      Drawable drawable, String color) {
    // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for
    // text it cannot parse.
    drawable = tintDrawable(drawable, ColorStateList.valueOf(Color.parseColor(color)));
    if (imageView instanceof ImageView) {
      ImageView iv = (ImageView) imageView;
      iv.setImageDrawable(drawable);
    } else {
      imageView.setBackground(drawable);
    }


  }

  public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
    // The wrapped drawable may be a different object from the one passed in, so callers must use
    // the returned value, as both setTintDrawable variants do.
    Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTintList(wrappedDrawable, colors);
    return wrappedDrawable;
  }
}
