/*
 * Converts dp values to pixels with the system display metrics: the Float form truncates to a
 * whole Int (16f at density 2.0 gives 32), the Int form keeps the fraction.
 */
package com.ixrito.app.tools

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to whole pixels on the system display metrics, the same conversion as Float.dp.
 */
fun getDp(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp,
    Resources.getSystem().displayMetrics
).toInt()

/**
 * dp to pixels without rounding, e.g. for a text size in px (VTextView).
 */
fun getDp(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * Needed because this extension and getDp(Float) both compile to a static getDp taking a float and
 * returning an int in the same file class, which would clash.
 */
@JvmName("floatGetDp")
fun Float.getDp(): Int = getDp(this)
