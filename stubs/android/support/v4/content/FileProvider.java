// Stand-in for the Android support library's FileProvider (android.support.v4.content): own code
// written from the app's calls. Serves the app's files as content://<authority>/<root>/<path>
// URIs, where root is one of a fixed set of directories: "files" (getFilesDir), "cache"
// (getCacheDir), "external_files" (getExternalFilesDir(null)) and "external" (external storage).
// It reads no FILE_PROVIDER_PATHS xml.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The support library's attachInfo throws SecurityException when the provider is exported or does
 * not grant URI permissions; this stub keeps ContentProvider's attachInfo without those checks.
 */
public class FileProvider extends ContentProvider {
    private static final String[] ROOT_NAMES = {"files", "cache", "external_files", "external"};

    private static File root(Context context, String name) {
        switch (name) {
            case "files":
                return context.getFilesDir();
            case "cache":
                return context.getCacheDir();
            case "external_files":
                return context.getExternalFilesDir(null);
            case "external":
                return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /** The URI of file under the deepest root that holds it. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String bestName = null, bestRoot = null;
        for (String name : ROOT_NAMES) {
            File dir = root(context, name);
            if (dir == null) continue;
            String rootPath;
            try {
                rootPath = dir.getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if ((path.equals(rootPath) || path.startsWith(rootPath + "/"))
                    && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                bestName = name;
                bestRoot = rootPath;
            }
        }
        if (bestName == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String rest = path.substring(bestRoot.length());
        if (rest.startsWith("/")) rest = rest.substring(1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(bestName) + "/" + Uri.encode(rest, "/")).build();
    }

    /** The file a URI of getUriForFile names, or null when its root is unknown. */
    private File fileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        // An unknown root gives null here, so openFile throws FileNotFoundException, query returns
        // null and delete returns 0, where the support library throws IllegalArgumentException; it
        // also canonicalizes the file and throws SecurityException when it lies outside its root,
        // which this stub does not check.
        File dir = split > 0 ? root(getContext(), Uri.decode(path.substring(1, split))) : null;
        return dir == null ? null : new File(dir, Uri.decode(path.substring(split + 1)));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileForUri(uri);
        if (file == null) throw new FileNotFoundException("Unable to find configured root for " + uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The file's display name and size. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileForUri(uri);
        if (file == null) return null;
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        // A requested column other than display name and size stays in the cursor with a null
        // value here; the support library drops such columns.
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) return mime;
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = fileForUri(uri);
        return file != null && file.delete() ? 1 : 0;
    }
}
