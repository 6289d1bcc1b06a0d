/*
 * Builds content URIs for files under this app's fileprovider authority, and turns a URI back into
 * a local path, first copying a content URI's data into a cache file.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileProviderUtils {
    public static Uri getUriForFile(Context context, File file) {
        // The file's absolute path is put after /root, under the authority named from the package
        // plus ".fileprovider".
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".fileprovider")
                .path("/root" + file.getAbsolutePath()).build();
    }

    public static String resolvePath(Context context, Uri uri, Boolean useInternal) {
        // A file URI already names a local path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            String name = uri.getLastPathSegment();
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // The display name replaces the last path segment only when the provider gives a
                // non-null one.
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            }
            // useInternal picks the internal cache; otherwise the external cache is used.
            File dir = useInternal ? context.getCacheDir() : context.getExternalCacheDir();
            // getName drops any directory part, so a name like "../x" stays inside the cache.
            File file = new File(dir, new File(name).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                    OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
