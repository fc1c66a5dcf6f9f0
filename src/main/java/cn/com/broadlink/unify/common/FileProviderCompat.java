/*
 * A single static helper with no state; the private constructor keeps the class from being
 * instantiated.
 */
package cn.com.broadlink.unify.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked item's Uri (before Android Q) into the path of its file: a file Uri gives its own
 * path, a content Uri the media store's data column; null when there is none.
 */
public final class FileProviderCompat {

    private FileProviderCompat() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any Uri that isn't a file Uri is queried for the media store's data column.
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor, and a null cursor is allowed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is missing, and the catch below
                // turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
