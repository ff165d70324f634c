package com.ixrito.app.utilities.utakephoto.compress;

import android.net.Uri;

public interface CompressImage {

    /**
     * begin to compress image
     */
    void compress();

    /**
     * Compression reports through onStart, then either onSuccess with the output Uri or onError.
     */
    interface CompressListener {
        // compress start
        void onStart();

        // compress success, return the file
        void onSuccess(Uri file);

        // compress failed
        void onError(Throwable e);
    }
}
