/*
 * Draws the letters of textArray stacked in equal cells and turns touches on them into letter
 * changes. The constructor reads colours, sizes and letters from the IndexBar styleable.
 * onMeasure, onDraw and onTouchEvent all place the cells through the shared cellHeight and
 * cellsTop, so what is drawn and what is hit always line up. onDraw paints from currentIndex and
 * touched, which onTouchEvent sets before it calls the listener. A drag reports each new cell
 * once, and lifting or cancelling clears the selection so the next touch reports again.
 */
package com.ixrito.app.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixrito.R;

/**
 * Vertical letter index beside a list: touching or sliding over it reports the letter under the
 * finger. Java, so that listeners may take the letter as CharSequence or CharSequence?.
 */
public class IndexBar extends View {

    public interface OnIndexLetterChangedListener {
        /** true when the finger goes down on the bar, false when it leaves. */
        void onTouched(boolean touched);

        /**
         * index is the position in textArray; y is the touch y in this view's coordinates, not the
         * centre of the cell.
         */
        void onLetterChanged(CharSequence indexChar, int index, float y);
    }

    private CharSequence[] textArray;
    private final int bgColorNormal;
    private final int bgColorPressed;
    private final int textBgColorNormal;
    private final int textBgColorPressed;
    private final int textColorNormal;
    private final int textColorPressed;
    private final float textSizeNormal;
    private final float textSizePressed;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexLetterChangedListener listener;
    /**
     * Picks the pressed or normal background for the whole bar in onDraw.
     */
    private boolean touched = false;
    /**
     * The highlighted cell, -1 for none; a new cell is compared with it so the listener hears each
     * letter once per visit.
     */
    private int currentIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute missing from the XML falls back to the second argument of its getter;
        // every read happens before recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        bgColorNormal = a.getColor(R.styleable.IndexBar_bg_color_normal, Color.TRANSPARENT);
        bgColorPressed = a.getColor(R.styleable.IndexBar_bg_color_pressed, 0x1A000000);
        textBgColorNormal = a.getColor(R.styleable.IndexBar_text_bgcolor_normal, Color.TRANSPARENT);
        textBgColorPressed = a.getColor(R.styleable.IndexBar_text_bgcolor_pressed, 0xFFFF8C1A);
        textColorNormal = a.getColor(R.styleable.IndexBar_text_color_normal, 0xFF666666);
        textColorPressed = a.getColor(R.styleable.IndexBar_text_color_pressed, Color.WHITE);
        textSizeNormal = a.getDimension(R.styleable.IndexBar_text_size_normal, sp(11));
        textSizePressed = a.getDimension(R.styleable.IndexBar_text_size_pressed, sp(13));
        CharSequence[] array = a.getTextArray(R.styleable.IndexBar_text_array);
        a.recycle();
        // A missing text_array becomes an empty array, so the length checks below need no null
        // test.
        textArray = array != null ? array : new CharSequence[0];
        // Centred alignment makes the x passed to drawText the middle of the letter.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public CharSequence[] getTextArray() {
        return textArray;
    }

    public void setTextArray(CharSequence[] textArray) {
        this.textArray = textArray != null ? textArray : new CharSequence[0];
        // The old index may not exist among the new letters; -1 also makes the next touch report
        // its letter.
        currentIndex = -1;
        // The measured height depends on the letter count, so a new array needs a new measure.
        requestLayout();
        invalidate();
    }

    public void setOnIndexLetterChangedListener(OnIndexLetterChangedListener listener) {
        this.listener = listener;
    }

    /** Height of one letter: the bar's height shared out, but no more than twice the text. */
    private float cellHeight() {
        float content = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 600 px of content, 26 letters and a 39 px pressed size give min(23.08, 78), so
        // 23.08 px; with 5 letters the cap wins at 78 px. With no letters the max(…, 1) avoids
        // dividing by zero.
        return Math.min(content / Math.max(textArray.length, 1), textSizePressed * 2);
    }

    private float cellsTop() {
        float content = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the block of cells: 5 cells of 78 px in 600 px start 105 px below the top
        // padding.
        return getPaddingTop() + (content - cellHeight() * textArray.length) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 1.6 times the pressed text size in width and two pressed sizes per letter in
        // height; resolveSize then lets an exact or at-most spec override these.
        int width = (int) (textSizePressed * 1.6f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textSizePressed * 2 * textArray.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(touched ? bgColorPressed : bgColorNormal);
        float cell = cellHeight();
        float top = cellsTop();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < textArray.length; i++) {
            boolean selected = i == currentIndex;
            float centerY = top + cell * i + cell / 2;
            int textBg = selected ? textBgColorPressed : textBgColorNormal;
            // A fully transparent colour draws no circle at all.
            if (Color.alpha(textBg) != 0) {
                bgPaint.setColor(textBg);
                // The radius is half the smaller of cell height and view width, so the circle fits
                // the cell.
                canvas.drawCircle(centerX, centerY, Math.min(cell, getWidth()) / 2, bgPaint);
            }
            textPaint.setColor(selected ? textColorPressed : textColorNormal);
            textPaint.setTextSize(selected ? textSizePressed : textSizeNormal);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the glyphs on centerY: with ascent -30 and descent 8 the baseline sits 11 px
            // below centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            CharSequence text = textArray[i];
            canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters there is nothing to report, so the touch gets the default View handling.
        if (textArray.length == 0) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                if (listener != null) {
                    listener.onTouched(true);
                }
                // fall through: the letter under the finger counts at once
            case MotionEvent.ACTION_MOVE:
                // Touches above the first cell or below the last are clamped to the first or last
                // letter.
                int index = (int) ((y - cellsTop()) / cellHeight());
                index = Math.max(0, Math.min(textArray.length - 1, index));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onLetterChanged(textArray[index], index, y);
                    }
                }
                // Redrawn even when the letter is unchanged, since a DOWN has just switched on the
                // pressed background.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                // Clearing the index makes a later touch on the same letter report it again.
                currentIndex = -1;
                if (listener != null) {
                    listener.onTouched(false);
                }
                invalidate();
                return true;
            default:
                // Other actions are consumed too, so the gesture stays with this view.
                return true;
        }
    }
}
