/*
 * Callbacks for creation, for activity results with request code, result code and Intent, and for
 * destruction.
 */
package com.ixrito.app.utilities.utakephoto.manager;

import android.content.Intent;

public interface LifecycleListener {

    void onCreate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
