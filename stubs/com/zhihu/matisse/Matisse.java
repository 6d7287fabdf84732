// Stands in for Matisse 0.4.x (com.zhihu.matisse.Matisse): own replacement written from the app's
// calls. Instead of its own gallery screen it hands the choice on to the system's image picker
// (ACTION_GET_CONTENT for images, several when maxSelectable > 1) through the activity's
// startActivityForResult, and obtainResult() reads the chosen images from the returned Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionSpecBuilder choose(Set<MimeType> mimeTypes) {
        return new SelectionSpecBuilder(activity, mimeTypes);
    }

    /** The images picked, at most maxSelectable of them (the picker may return more). */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = SelectionSpecBuilder.lastMaxSelectable;
        return uris.size() > max ? new ArrayList<>(uris.subList(0, max)) : uris;
    }

    public static final class SelectionSpecBuilder {

        /** maxSelectable of the last request: the system picker does not hold to it itself. */
        static int lastMaxSelectable = Integer.MAX_VALUE;

        private final Activity activity;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;

        SelectionSpecBuilder(Activity activity, Set<MimeType> mimeTypes) {
            this.activity = activity;
            this.mimeTypes = mimeTypes;
        }

        // The system picker numbers, scales, themes, draws and captures in its own way: these
        // settings of Matisse's own screen are taken and have nothing to change there.
        public SelectionSpecBuilder countable(boolean countable) {
            return this;
        }

        public SelectionSpecBuilder thumbnailScale(float scale) {
            return this;
        }

        public SelectionSpecBuilder theme(int themeId) {
            return this;
        }

        public SelectionSpecBuilder imageEngine(GlideEngine imageEngine) {
            return this;
        }

        public SelectionSpecBuilder capture(boolean enable) {
            return this;
        }

        public SelectionSpecBuilder captureStrategy(CaptureStrategy captureStrategy) {
            return this;
        }

        public SelectionSpecBuilder maxSelectable(int maxSelectable) {
            // No check here, where a 0 makes obtainResult return nothing; Matisse throws
            // IllegalArgumentException for any value below 1.
            this.maxSelectable = maxSelectable;
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) types[i++] = type.mimeTypeName;
            intent.setType(types.length == 1 ? types[0] : "image/*");
            if (types.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            lastMaxSelectable = maxSelectable;
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
