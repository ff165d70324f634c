/*
 * Asks the package manager whether an intent resolves to an activity, so a caller can avoid
 * starting an intent that nothing handles.
 */
package com.ixrito.app.utilities.utakephoto.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentUtils {

    /**
     * True when some activity can take the intent as an implicit start (default category).
     */
    public static boolean intentAvailable(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
