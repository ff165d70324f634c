/*
 * Shows the source image in CropView and writes the chosen region as a JPEG. onCreate marks the
 * result cancelled, then decodes a downscaled Bitmap on a worker thread and hands it to the view
 * on the UI thread. The done button stays disabled until then, so save always finds bitmap set.
 * save crops and compresses on another worker thread and finishes on the UI thread.
 */
package com.ixrito.app.utilities.utakephoto.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixrito.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image in the intent's data. Extras: MediaStore.EXTRA_OUTPUT, the Uri the cropped JPEG
 * is written to, and "aspectX"/"aspectY", the frame's ratio (-1 for a free frame). On done the
 * result is RESULT_OK with the output Uri as data; back or a failed save gives RESULT_CANCELED.
 */
public class CropActivity extends Activity {

    /** The image is loaded scaled down so that its longer side is at most this. */
    private static final int MAX_SIDE = 2048;

    private CropView cropView;
    private View loading;
    private View done;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropView);
        loading = findViewById(R.id.loading);
        done = findViewById(R.id.filtershow_done);
        // Set first, so leaving by any path before a successful save reports a cancel.
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int aspectX = intent.getIntExtra("aspectX", -1);
        int aspectY = intent.getIntExtra("aspectY", -1);

        done.setEnabled(false);
        done.setOnClickListener(v -> save(output));
        new Thread(() -> {
            Bitmap loaded = load(source);
            runOnUiThread(() -> {
                loading.setVisibility(View.GONE);
                // A missing or undecodable source ends the screen with a toast.
                if (loaded == null) {
                    Toast.makeText(this, R.string.cannot_load_image, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                bitmap = loaded;
                cropView.setBitmap(loaded, aspectX, aspectY);
                done.setEnabled(true);
            });
        }).start();
    }

    private Bitmap load(Uri source) {
        if (source == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size; no pixels are decoded.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: 6000×4000 needs 4, since 6000 and 3000 both exceed 2048, giving a 1500×1000
            // bitmap.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any open or decode error becomes null, which onCreate treats as an image that cannot
            // be loaded.
            return null;
        }
    }

    private void save(Uri output) {
        // Read on the UI thread before the worker starts, so the worker never touches the view.
        Rect r = cropView.getCropRect();
        // Disabled so a second tap cannot start another save.
        done.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        new Thread(() -> {
            boolean saved = false;
            // No output Uri or an empty rectangle leaves saved false, so the screen finishes with
            // the cancel result.
            if (output != null && !r.isEmpty()) {
                Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    saved = false;
                }
            }
            // The lambda below needs an effectively final copy, since saved is reassigned.
            boolean ok = saved;
            runOnUiThread(() -> {
                // The result is set before finish, so the caller receives it.
                if (ok) setResult(RESULT_OK, new Intent().setData(output));
                finish();
            });
        }).start();
    }
}
