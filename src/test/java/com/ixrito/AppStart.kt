/*
 * Starts the app the way a launcher does, from the package's launch intent. It prints the visible
 * texts of the first screen and of each dialog still showing, then writes those views into one
 * PNG. The qualifiers fix a 360×640dp xhdpi screen, and native graphics mode makes draw() paint
 * real pixels into the bitmap.
 */
package com.ixrito

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrito.app.activity.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README "Start"): the backend stand-in plus the app, started from its launcher
 * intent; prints the first screen's texts and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            println("Backend stand-in at " + TestBackend.url)
        }
    }

    /**
     * A depth-first walk that adds each shown, non-empty TextView's text to one shared list;
     * isShown leaves out views hidden by themselves or by an ancestor.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotEmpty() && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // Idles the main looper so posted work, such as dialogs opened after setup, has run before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        println("Screen " + activity.javaClass.simpleName + ": " + texts(screen))
        // getShownDialogs also returns dialogs already dismissed, so only those still showing are
        // printed and drawn.
        val dialogs = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        dialogs.forEach { println("Dialog: " + texts(it.window!!.decorView)) }

        // The screen, then each open dialog centred over it, as the device shows them.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (dialog in dialogs) {
            val view = dialog.window!!.decorView
            canvas.save()
            // Half-alpha black dims everything drawn so far before each dialog is drawn at the
            // centre; restore() undoes the translation for the next dialog.
            canvas.drawARGB(0x80, 0, 0, 0)
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshots/start.png")
        // The path is relative to the working directory, so mkdirs creates target/screenshots
        // there when it is missing.
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
        assertTrue(out.length() > 0)
    }
}
