/*
 * Draws a bitmap scaled to fit inside the view, shades the image outside a crop frame, and lets
 * touches move or resize that frame. layoutImage builds one matrix from bitmap pixels to view
 * coordinates. imageRect and cropRect both hold view coordinates, and getCropRect maps the frame
 * back through the inverse matrix. A touch-down picks a drag mode, and each later move shifts or
 * resizes cropRect by the finger's change since the previous event, clamped to imageRect.
 * setBitmap has to be called before getCropRect, which reads the bitmap's size.
 */
package com.ixrito.app.utilities.utakephoto.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixrito.R;

/**
 * Shows a bitmap fitted to the view with a crop frame over it. The frame is moved by dragging
 * inside it and resized by dragging its edges or corners; with an aspect ratio it keeps that ratio.
 * The frame never leaves the image.
 */
public class CropView extends View {

    /**
     * Bit flags: edgesAt may OR one horizontal flag with one vertical flag, so a corner is two
     * bits, e.g. LEFT|TOP is 3. MOVE is only set when no edge flag is, so it never combines with
     * them.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap bitmap;
    /** width / height of the frame, 0 for a free frame */
    private float aspect;
    /**
     * Maps bitmap pixels to view coordinates; layoutImage rebuilds it and getCropRect inverts it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Bounds of the drawn bitmap in view coordinates; every move and resize is clamped to it.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint shadowPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minSide;
    private final float touchTolerance;
    /**
     * 0 when no drag is active, otherwise edge flags or MOVE; it is set on ACTION_DOWN and cleared
     * by any action other than down or move.
     */
    private int dragMode;
    /**
     * Previous touch point; each move uses the change from it, not from the down point.
     */
    private float lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(ContextCompat.getColor(context, R.color.crop_shadow_color));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.crop_wp_markers));
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of 2 density-independent pixels, e.g. 6 px at density 3.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 2);
        minSide = context.getResources().getDimension(R.dimen.crop_min_side);
        touchTolerance = context.getResources().getDimension(R.dimen.crop_touch_tolerance);
    }

    /**
     * aspectX or aspectY not above 0 gives a free frame. The frame starts as the largest one that
     * fits the image, centred.
     */
    public void setBitmap(Bitmap bitmap, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        // For example, 4 and 3 give about 1.333, and 0 or a negative value in either gives 0.
        aspect = aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : 0;
        // This also resets the frame to the largest fit, dropping any earlier crop.
        layoutImage();
        invalidate();
    }

    /**
     * The frame in the bitmap's pixels.
     */
    public Rect getCropRect() {
        // Rounding and the intersection with the bitmap bounds keep the result inside the bitmap
        // when the float mapping lands just past an edge.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(cropRect);
        inverse.mapRect(r);
        Rect out = new Rect();
        r.round(out);
        out.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        // The width is 0 before the first layout, so this waits; onSizeChanged runs it again once
        // the size is known, which also resets the frame.
        if (bitmap == null || getWidth() == 0) return;
        // A margin of the touch tolerance keeps the frame's edges reachable at the view's border.
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(touchTolerance, touchTolerance,
                getWidth() - touchTolerance, getHeight() - touchTolerance);
        // CENTER keeps the bitmap's proportions, so imageRect may be narrower or shorter than dst.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        matrix.mapRect(imageRect, src);
        float w = imageRect.width(), h = imageRect.height();
        // Example: an image drawn 400 by 300 with aspect 1 has w/h 1.333 > 1, so w becomes 300 and
        // the frame is 300 by 300.
        if (aspect > 0) {
            if (w / h > aspect) w = h * aspect;
            else h = w / aspect;
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // The bitmap is drawn through the same matrix that produced imageRect, so the shading
        // lines up with it.
        canvas.drawBitmap(bitmap, matrix, null);
        // Shadow over the image outside the frame: above, below, left and right of it.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadowPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadowPaint);
        // The side strips span only the frame's height, so they don't overlap the top and bottom
        // strips and darken those areas twice.
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadowPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadowPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false, here or on a down outside the frame, gives up the gesture, so its later
        // events don't arrive.
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = edgesAt(x, y);
                // Edges are checked first, so a touch within the tolerance of an edge resizes
                // instead of moving.
                if (dragMode == 0 && cropRect.contains(x, y)) dragMode = MOVE;
                if (dragMode == 0) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) move(x - lastX, y - lastY);
                else if (aspect > 0) resizeWithAspect(x - lastX, y - lastY);
                else resize(x - lastX, y - lastY);
                invalidate();
                break;
            // Up, cancel and every other action end the drag.
            default:
                dragMode = 0;
        }
        // Stored after every handled event, so the first move is measured from the down point.
        lastX = x;
        lastY = y;
        return true;
    }

    private int edgesAt(float x, float y) {
        int edges = 0;
        boolean inY = y >= cropRect.top - touchTolerance && y <= cropRect.bottom + touchTolerance;
        boolean inX = x >= cropRect.left - touchTolerance && x <= cropRect.right + touchTolerance;
        // With else-if only one side is taken: on a frame narrower than twice the tolerance, LEFT
        // wins over RIGHT, and TOP likewise wins over BOTTOM.
        if (inY && Math.abs(x - cropRect.left) <= touchTolerance) edges |= LEFT;
        else if (inY && Math.abs(x - cropRect.right) <= touchTolerance) edges |= RIGHT;
        if (inX && Math.abs(y - cropRect.top) <= touchTolerance) edges |= TOP;
        else if (inX && Math.abs(y - cropRect.bottom) <= touchTolerance) edges |= BOTTOM;
        return edges;
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max, the result is max.
        return Math.min(max, Math.max(min, value));
    }

    private void move(float dx, float dy) {
        // Limits the shift itself, e.g. frame left 50 and image left 20 allow dx down to -30, so
        // the frame stops flush with the image.
        dx = clamp(dx, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
        dy = clamp(dy, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
        cropRect.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        // Each dragged edge is clamped between the image edge and minSide from the opposite edge.
        if ((dragMode & LEFT) != 0) cropRect.left = clamp(cropRect.left + dx, imageRect.left, cropRect.right - minSide);
        if ((dragMode & RIGHT) != 0) cropRect.right = clamp(cropRect.right + dx, cropRect.left + minSide, imageRect.right);
        if ((dragMode & TOP) != 0) cropRect.top = clamp(cropRect.top + dy, imageRect.top, cropRect.bottom - minSide);
        if ((dragMode & BOTTOM) != 0) cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minSide, imageRect.bottom);
    }

    /**
     * The dragged edges move, the opposite ones stay; a side not dragged stays centred. On a
     * corner the larger of the two movements wins.
     */
    private void resizeWithAspect(float dx, float dy) {
        // dw and dh are both growth in width; dragging LEFT leftward grows it. dh becomes width
        // units through aspect, e.g. with aspect 2 a 10 px BOTTOM drag proposes 20 more width.
        float dw = (dragMode & LEFT) != 0 ? -dx : (dragMode & RIGHT) != 0 ? dx : 0;
        float dh = ((dragMode & TOP) != 0 ? -dy : (dragMode & BOTTOM) != 0 ? dy : 0) * aspect;
        float cx = cropRect.centerX(), cy = cropRect.centerY();
        // Widest allowed width: from the fixed opposite edge to the image edge, or, when no side
        // is dragged, twice the smaller distance from the centre, so the frame can grow both ways.
        float maxW = (dragMode & LEFT) != 0 ? cropRect.right - imageRect.left
                : (dragMode & RIGHT) != 0 ? imageRect.right - cropRect.left
                : 2 * Math.min(cx - imageRect.left, imageRect.right - cx);
        float maxH = (dragMode & TOP) != 0 ? cropRect.bottom - imageRect.top
                : (dragMode & BOTTOM) != 0 ? imageRect.bottom - cropRect.top
                : 2 * Math.min(cy - imageRect.top, imageRect.bottom - cy);
        // The clamp keeps w and w / aspect at least minSide and inside maxW and maxH, e.g. aspect
        // 2, maxW 300 and maxH 100 allow at most 200.
        float w = clamp(cropRect.width() + (Math.abs(dw) > Math.abs(dh) ? dw : dh),
                Math.max(minSide, minSide * aspect), Math.min(maxW, maxH * aspect));
        float h = w / aspect;
        // The fixed edge stays put, or the centre stays for a side that isn't dragged.
        float left = (dragMode & LEFT) != 0 ? cropRect.right - w : (dragMode & RIGHT) != 0 ? cropRect.left : cx - w / 2;
        float top = (dragMode & TOP) != 0 ? cropRect.bottom - h : (dragMode & BOTTOM) != 0 ? cropRect.top : cy - h / 2;
        cropRect.set(left, top, left + w, top + h);
    }
}
