/*
 * Runs one photo request from the choice of source to a reported result. openCamera or openAlbum
 * sets the source, and build registers with the headless fragment, whose onCreate callback builds
 * and starts the intent. The answer comes back through onActivityResult, which unregisters and
 * gives the ITakePhotoResult one Uri, a cancel or a TakeException. For the camera, the output Uri
 * is made first and kept in cameraUri, and the result is read from it rather than from the
 * returned data.
 */
package com.ixrito.app.utilities.utakephoto.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.ixrito.app.utilities.utakephoto.exception.TakeException;
import com.ixrito.app.utilities.utakephoto.utils.IntentUtils;
import com.ixrito.app.utilities.utakephoto.utils.TUriUtils;

import java.util.Collections;

/**
 * One take: opens the camera (into a temp file Uri) or the album once its fragment is created,
 * then reports the picked Uri, a failure or a cancel to the ITakePhotoResult.
 */
public class TakePhotoManager implements LifecycleListener {

    /**
     * Codes passed to TakeException; ERROR_ARRAY holds the message for each.
     */
    public static final int TYPE_NO_CAMERA = 1;
    public static final int TYPE_NO_ALBUM = 2;
    public static final int TYPE_NO_RESULT = 3;

    /**
     * TakeException messages by type.
     */
    public static final SparseArray<String> ERROR_ARRAY = new SparseArray<>();

    static {
        ERROR_ARRAY.put(TYPE_NO_CAMERA, "没有可用的相机");
        ERROR_ARRAY.put(TYPE_NO_ALBUM, "没有可用的相册");
        ERROR_ARRAY.put(TYPE_NO_RESULT, "没有获取到图片");
    }

    /**
     * Two distinct codes let onActivityResult tell the camera from the album and ignore other
     * requests on the same fragment.
     */
    private static final int REQUEST_CAMERA = 0x3E1;
    private static final int REQUEST_ALBUM = 0x3E2;

    private final Activity activity;
    private final UTakePhoto.LifecycleFragment fragment;
    /**
     * False by default, so build without openCamera opens the album.
     */
    private boolean isCamera;
    private Uri cameraUri;
    private ITakePhotoResult result;

    TakePhotoManager(Activity activity, UTakePhoto.LifecycleFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public TakePhotoManager openCamera() {
        isCamera = true;
        return this;
    }

    public TakePhotoManager openAlbum() {
        isCamera = false;
        return this;
    }

    /**
     * build has to be the last call: if the fragment already exists, addListener runs onCreate at
     * once, and that reads isCamera and result.
     */
    public void build(ITakePhotoResult result) {
        this.result = result;
        fragment.addListener(this);
    }

    @Override
    public void onCreate() {
        Intent intent;
        if (isCamera) {
            cameraUri = TUriUtils.getTempSchemeUri(activity);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The grant flags let the camera app write to the FileProvider content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        // With no app to take the intent, the listener is removed before the failure is reported,
        // so no later fragment callback reaches it.
        if (!IntentUtils.intentAvailable(activity, intent)) {
            fragment.removeListener(this);
            result.takeFailure(new TakeException(isCamera ? TYPE_NO_CAMERA : TYPE_NO_ALBUM));
            return;
        }
        fragment.startActivityForResult(intent, isCamera ? REQUEST_CAMERA : REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) return;
        fragment.removeListener(this);
        if (resultCode != Activity.RESULT_OK) {
            result.takeCancel();
            return;
        }
        // The camera's photo is at cameraUri; the album returns its pick as the intent's data,
        // which may be null.
        Uri uri = requestCode == REQUEST_CAMERA ? cameraUri : (data == null ? null : data.getData());
        if (uri == null) result.takeFailure(new TakeException(TYPE_NO_RESULT));
        else result.takeSuccess(Collections.singletonList(uri));
    }

    @Override
    public void onDestroy() {
        // The activity is going away; a result can no longer arrive for this take.
        result = null;
    }
}
