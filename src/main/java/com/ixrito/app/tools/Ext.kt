/*
 * Extension helpers for the app's screens, written as Kotlin extensions with no state of their
 * own. They convert dp to pixels, downscale large bitmaps before display, and read per-position
 * lists from a Lineup, where position -1 means the lineup itself and any other position means an
 * entry of its extras. They also transpose matrices, resolve strings, colors and pinyin initials,
 * and put images into TextViews through spans, compound drawables and tints. The helpers that take
 * no Context read MainApplication.appContext. The wrappers at the end only delegate to the
 * extension forms.
 */
package com.ixrito.app.tools

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.R
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity

import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.material.color.MaterialColors
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Lineup

import java.io.Serializable
import java.util.Locale

/**
 * Same conversion as dp further down, using the system display metrics; toInt truncates, so at
 * density 2.0, 1.5f gives 3 and 0.4f gives 0.
 */
@Deprecated("推荐用顶级属性")
val Float.dpValue get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this,
    Resources.getSystem().displayMetrics
).toInt()

fun ImageView.setScaleBitmap(bitmap: Bitmap) {
    val width = bitmap.width
    val height = bitmap.height
    // Halve the scale until the ARGB pixel data fits within 50 MB
    var inSampleSize = 1
    // Example: for 8000x5000 the count is 160,000,000 bytes; dividing by 2 leaves 80,000,000 and
    // by 4 leaves 40,000,000, which is under 52,428,800, so the loop stops at 4 and the image is
    // shown at 2000x1250.
    while (width * height * 4 / inSampleSize > 50 * 1024 * 1024) {
        inSampleSize *= 2
    }
    // With no reduction needed the caller's bitmap is shown as is; otherwise createBitmap with the
    // scale matrix makes a new, smaller bitmap, and filter false skips bilinear filtering.
    if (inSampleSize > 1) {
        val matrix = Matrix()
        matrix.setScale(1f / inSampleSize, 1f / inSampleSize)
        val bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
        setImageBitmap(bm)
    } else {
        setImageBitmap(bitmap)
    }
}

/**
 * The receiver is a raw resource id; the bitmap is decoded at full size, and the result is null
 * when the stream can't be decoded.
 */
fun Int.getResBitmap(context: Context): Bitmap? = run {
    val inputStream =
        context.resources.openRawResource(this)
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = false
    options.inSampleSize = 1
    BitmapFactory.decodeStream(inputStream, null, options)
}

/**
 * A failed decode leaves the view's current image in place.
 */
fun ImageView.setResId(context: Context, resId: Int) {
    val bitmap = resId.getResBitmap(context)
    if (bitmap != null) setImageBitmap(bitmap)
}

/**
 * Position -1 yields the lineup's own goodId, other positions the extraId of that extras entry; a
 * missing id, null extras or an index past the end gives "", so with two extras, position 2
 * returns "".
 */
fun Lineup.getLineupId(position: Int) =
    if (position == -1) goodId ?: ""
    else {
        if ((extras?.size ?: 0) > position) extras?.get(position)?.extraId ?: "" else ""
    }

/**
 * Same selection rule as getLineupId; a null list on the lineup or the entry becomes a new empty
 * ArrayList. The getters below, down to getAoyuList, follow it for their own field.
 */
fun Lineup.getChars(position: Int) =
    (if (position == -1) characters
    else extras?.get(position)?.characters)
        ?: arrayListOf()

fun Lineup.getTypes(position: Int) =
    (if (position == -1) types
    else extras?.get(position)?.types) ?: arrayListOf()

fun Lineup.getForbids(position: Int) =
    (if (position == -1) itemForbids
    else extras?.get(position)?.itemForbids)
        ?: arrayListOf()

fun Lineup.getMaProtectionForbids(position: Int) =
    (if (position == -1) maProtectionForbids
    else extras?.get(position)?.maProtectionForbids)
        ?: arrayListOf()

fun Lineup.getTaozouList(position: Int) =
    (if (position == -1) typesTaozouList
    else extras?.get(position)?.typesTaozouList)
        ?: arrayListOf()

fun Lineup.getBaoweiList(position: Int) =
    (if (position == -1) baoweiList
    else extras?.get(position)?.baoweiList)
        ?: arrayListOf()

fun Lineup.getAoyuList(position: Int) =
    (if (position == -1) aoyuList
    else extras?.get(position)?.aoyuList)
        ?: arrayListOf()

/**
 * Positions at or past the end give "" instead of throwing.
 */
fun ArrayList<String>.getItem(position: Int) =
    if(this.size > position) this[position] else ""

/**
 * Transposes rows into columns, taking the column count from the first row: [[1,2,3],[4,5,6]]
 * becomes [[1,4],[2,5],[3,6]]. An empty outer list or an empty first row gives an empty result.
 */
fun ArrayList<ArrayList<Int>>.trans(): ArrayList<ArrayList<Int>> {
    if (this.size == 0 || this[0].size == 0) return arrayListOf()
    val tempArray = List(this[0].size) { MutableList(this.size) { 0 } }
    for (i in this[0].indices) {
        for (y in this.indices) {
            tempArray[i][y] = this[y][i]
        }
    }
    // Each row is copied into its own ArrayList so callers get mutable ArrayLists.
    return ArrayList<ArrayList<Int>>(tempArray.map { ArrayList<Int>(it) })
}

/**
 * Float twin of trans, with the same empty-input rule and the same row-to-column mapping.
 */
fun ArrayList<ArrayList<Float>>.transFloat(): ArrayList<ArrayList<Float>> {
    if (this.size == 0 || this[0].size == 0) return arrayListOf()
    val tempArray = List(this[0].size) { MutableList(this.size) { 0f } }
    for (i in this[0].indices) {
        for (y in this.indices) {
            tempArray[i][y] = this[y][i]
        }
    }
    return ArrayList(tempArray.map { ArrayList<Float>(it) })
}

fun Int.toResString(): String = MainApplication.appContext.getString(this)

fun Int.toColorValue(): Int =
    ContextCompat.getColor(MainApplication.appContext, this)

/**
 * Gives the uppercased first character of the pinyin string, so a result starting with 'a' gives
 * "A". Empty text or a first character that is not a letter, such as '3' or '#', gives "0".
 */
fun String.getPinYinFirstCap(): String {
    val res = Pinyin.toPinyin(this, "/")
    if (!res.isNullOrEmpty()) {
        if (res.first().isLetter()) {
            return try {
                res.first().toString().toInt()
                "0"
            } catch (e: NumberFormatException) {
                res.first().toString().uppercase(Locale.ROOT)
            }
        }
    }
    return "0"
}

/**
 * Uses the application context, so it needs no activity; the duration is LENGTH_SHORT.
 */
fun String.showToast() {
    Toast.makeText(MainApplication.appContext, this, Toast.LENGTH_SHORT).show()
}

/**
 * The span replaces index 0 with the image; the two spaces after it keep a gap before the text.
 */
fun TextView.setLeftImage(context: Context, text: String, resId: Int) {
    val imgSpan = AlignCenterImageSpan(context, resId)
    val spannableString = SpannableString("   $text")
    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

/**
 * The newline after the image character puts the text on the line below the image.
 */
fun TextView.setTopImage(context: Context, text: String, resId: Int) {
    val imgSpan = AlignCenterImageSpan(context, resId)
    val spannableString = SpannableString(" \n$text")
    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

/**
 * For "abc" the string is "abc  " and the span covers index 4, the second trailing space, so one
 * space separates text and image.
 */
fun TextView.setRightImage(context: Context, text: String, resId: Int) {
    val imgSpan = AlignCenterImageSpan(context, resId)
    val spannableString = SpannableString("$text  ")
    spannableString.setSpan(
        imgSpan,
        text.length + 1,
        text.length + 2,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(spannableString)
}

/**
 * Position 0 is left, 1 top, 2 right and 3 bottom, following the setCompoundDrawables order; any
 * other value clears all four.
 */
fun TextView.setDrawable(
    context: Context,
    position: Int,
    resId: Int,
    size: Int
) {
    // Bounds must be set first because setCompoundDrawables does not measure the drawable. A size
    // of 0 keeps its minimum width and height, and any other size makes a square of that many
    // pixels.
    val drawable = context.resources.getDrawable(resId)
    drawable.setBounds(
        0, 0, if (size == 0) drawable.minimumWidth else size,
        if (size == 0) drawable.minimumHeight else size
    )
    setCompoundDrawables(
        if (position == 0) drawable else null,
        if (position == 1) drawable else null,
        if (position == 2) drawable else null,
        if (position == 3) drawable else null
    )
}

/**
 * Shorthand that passes size 0, so the drawable keeps its minimum size.
 */
fun TextView.setDrawable(
    context: Context,
    position: Int,
    resId: Int
) = this.setDrawable(context, position, resId, 0)

fun TextView.clearDrawable() = setCompoundDrawables(null, null, null, null)

/**
 * color is a color resource id. The drawable is copied through its constant state and mutated, so
 * the tint stays off other drawables sharing that state.
 */
fun ImageView.tint(context: Context, color: Int) {
    val drawable = drawable
    val state = drawable.constantState
    val newDrawable = state?.newDrawable() ?: drawable
    val wrapDrawable = DrawableCompat.wrap(newDrawable).mutate()
    wrapDrawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    )
    DrawableCompat.setTint(
        wrapDrawable,
        ContextCompat.getColor(context, color)
    )
    setImageDrawable(wrapDrawable)
}

val Float.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
 * text it can't parse; colorValue below does the same.
 */
val String.color
    get() = Color.parseColor(this)

val String.colorValue
    get() = Color.parseColor(this)

val View.primaryColor
    get() = MaterialColors.getColor(this, R.attr.colorPrimary)

val View.accentColor
    get() = MaterialColors.getColor(this, R.attr.colorAccent)

/**
 * Unwraps ContextWrapper layers until it finds a FragmentActivity. It returns null once a context
 * is not a wrapper, which is what happens when starting from the application context.
 */
fun Context.activity(): FragmentActivity? {
    var context = this
    while (context !is FragmentActivity) {
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return context
}

/**
 * On API 33 and above the typed getSerializable is used. Older versions use a safe cast, so a
 * value of another type yields null; reified T supplies both the class and the cast.
 */
inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java) ?: null
    } else {
        @Suppress("DEPRECATION") getSerializable(key) as? T?
    }
}

/**
 * Intent-extra counterpart of the Bundle helper, with the same version split and null on a type
 * mismatch.
 */
inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java) ?: null
    } else {
        @Suppress("DEPRECATION") getSerializableExtra(key) as? T?
    }
}

// The same helpers in the plain call form that part of the code uses.
@JvmName("showToastOf")
fun showToast(text: String) = text.showToast()

/**
 * Each wrapper needs its own JvmName because it compiles to the same static signature as its
 * extension: String.showToast() and showToast(String) would otherwise clash.
 */
@JvmName("toColorValueOf")
fun toColorValue(resId: Int): Int = resId.toColorValue()

@JvmName("toResStringOf")
fun toResString(resId: Int): String = resId.toResString()

@JvmName("getPinYinFirstCapOf")
fun getPinYinFirstCap(text: String): String = text.getPinYinFirstCap()

@JvmName("setLeftImageOf")
fun setLeftImage(view: TextView, context: Context, text: String, resId: Int) = view.setLeftImage(context, text, resId)

@JvmName("setTopImageOf")
fun setTopImage(view: TextView, context: Context, text: String, resId: Int) = view.setTopImage(context, text, resId)

@JvmName("setRightImageOf")
fun setRightImage(view: TextView, context: Context, text: String, resId: Int) = view.setRightImage(context, text, resId)

@JvmName("getCharsOf")
fun getChars(lineup: Lineup, position: Int) = lineup.getChars(position)

@JvmName("getTypesOf")
fun getTypes(lineup: Lineup, position: Int) = lineup.getTypes(position)

@JvmName("getForbidsOf")
fun getForbids(lineup: Lineup, position: Int) = lineup.getForbids(position)

@JvmName("setDrawableOf")
fun setDrawable(view: TextView, context: Context, position: Int, resId: Int) = view.setDrawable(context, position, resId)

@JvmName("clearDrawableOf")
fun clearDrawable(view: TextView) = view.clearDrawable()

@JvmName("transOf")
fun trans(list: ArrayList<ArrayList<Int>>) = list.trans()
