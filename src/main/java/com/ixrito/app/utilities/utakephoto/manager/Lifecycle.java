/*
 * Registers and removes LifecycleListener callbacks; no listener storage is defined here.
 */
package com.ixrito.app.utilities.utakephoto.manager;

public interface Lifecycle {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
