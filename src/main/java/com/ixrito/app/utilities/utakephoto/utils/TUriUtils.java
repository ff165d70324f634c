/*
 * Builds content Uris for temporary image files in the app's cache, shared through FileProvider so
 * other apps can write into them.
 */
package com.ixrito.app.utilities.utakephoto.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class TUriUtils {

    /**
     * A content Uri for a new, not yet existing file in cache/takephoto, shared through the app's
     * FileProvider ("package name" + ".fileprovider"), so a camera or the crop screen can write
     * into it.
     */
    public static Uri getTempSchemeUri(Context context) {
        File dir = new File(context.getCacheDir(), "takephoto");
        // Only the folder is created; the file is left for whoever writes the Uri.
        dir.mkdirs();
        // The millisecond clock names the file, so two calls in the same millisecond get the same
        // file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
