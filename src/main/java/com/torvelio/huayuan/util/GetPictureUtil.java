package com.torvelio.huayuan.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app, has it cropped, and hands back the cropped file's path. The
 * activity passes each of its results on to onActivityResult; requestCodeBase is added to this
 * util's request codes to keep them apart from the activity's own.
 */
public class GetPictureUtil {
    /**
     * requestCodeBase plus these values has to differ from every request code the activity uses
     * itself.
     */
    private static final int REQUEST_SHOOT = 0x7101;
    private static final int REQUEST_CROP = 0x7102;

    public interface OnPictureListener {
        void onPicture(String fileUrl);
    }

    private final Activity activity;
    private final int requestCodeBase;
    private File shootFile;
    private File cropFile;
    private int aspectX, aspectY, outputX, outputY;
    private OnPictureListener listener;

    public GetPictureUtil(Activity activity, int requestCodeBase) {
        this.activity = activity;
        this.requestCodeBase = requestCodeBase;
    }

    /**
     * Opens the camera; the photo is then cropped at aspectX:aspectY to outputX by outputY pixels.
     */
    public void getShoot(int aspectX, int aspectY, int outputX, int outputY, OnPictureListener listener) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        this.listener = listener;
        // A time-stamped name in the cache directory gives each shot its own file.
        shootFile = new File(activity.getCacheDir(), "shoot_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri shootUri = uriOf(shootFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shootUri);
        // The URI also goes into the clip data so the grant flags reach the camera app; the extra
        // alone carries no grant.
        intent.setClipData(ClipData.newRawUri(null, shootUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCodeBase + REQUEST_SHOOT);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel or failure, nothing is reported and the listener is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeBase + REQUEST_SHOOT) {
            crop();
        } else if (requestCode == requestCodeBase + REQUEST_CROP) {
            // crop() set cropFile before it started this request.
            listener.onPicture(cropFile.getPath());
        }
    }

    /**
     * Hands the photo to the system's crop screen; where the device has none, the photo as taken
     * is handed back.
     */
    private void crop() {
        cropFile = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri output = uriOf(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(shootFile), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Without a crop screen the photo is returned as taken, ignoring the aspect and size.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onPicture(shootFile.getPath());
            return;
        }
        activity.startActivityForResult(intent, requestCodeBase + REQUEST_CROP);
    }

    private Uri uriOf(File file) {
        // The authority has to be the one the app's FileProvider is declared under, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(activity, "com.torvelio.huayuan.fileprovider", file);
    }
}
