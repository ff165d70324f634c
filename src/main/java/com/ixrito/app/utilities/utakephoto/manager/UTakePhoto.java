/*
 * Supplies the fragment that TakePhotoManager registers with. with() reuses the fragment already
 * added under FRAGMENT_TAG or adds a new one, and every call returns a fresh manager sharing it.
 * The fragment relays its own create, result and destroy callbacks to its LifecycleListeners. It
 * loops over a copy of the list, so a listener may remove itself during a callback.
 */
package com.ixrito.app.utilities.utakephoto.manager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: UTakePhoto.with(activity).openCamera() or .openAlbum(), then build(result).
 * A headless fragment added to the activity starts the camera or album and gets its result, so
 * the activity itself needs no forwarding.
 */
public final class UTakePhoto {

    /**
     * The lookup key makes later with() calls on the same activity reuse one fragment.
     */
    private static final String FRAGMENT_TAG = "com.ixrito.app.utilities.utakephoto.LifecycleFragment";

    private UTakePhoto() {
    }

    public static TakePhotoManager with(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        LifecycleFragment fragment = (LifecycleFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            // The transaction does not run at once, so the fragment's onCreate comes later and
            // reaches the listener that build adds meanwhile.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return new TakePhotoManager(activity, fragment);
    }

    /**
     * Hands its create, activity-result and destroy callbacks to the listeners added. A listener
     * added after onCreate gets onCreate at once.
     */
    public static class LifecycleFragment extends Fragment implements Lifecycle {

        private final List<LifecycleListener> listeners = new ArrayList<>();
        /**
         * Lets addListener tell whether onCreate has already passed, so a late listener still gets
         * it.
         */
        private boolean created;

        @Override
        public void addListener(LifecycleListener listener) {
            listeners.add(listener);
            if (created) listener.onCreate();
        }

        @Override
        public void removeListener(LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            created = true;
            // A copy is needed because TakePhotoManager.onCreate may call removeListener during
            // the loop.
            for (LifecycleListener listener : new ArrayList<>(listeners)) listener.onCreate();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (LifecycleListener listener : new ArrayList<>(listeners)) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            created = false;
            // Each listener gets onDestroy once and is then dropped with the list.
            for (LifecycleListener listener : new ArrayList<>(listeners)) listener.onDestroy();
            listeners.clear();
        }
    }
}
