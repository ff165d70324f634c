package com.ixrito

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixrito.app.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotEmpty() && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }
    @Test
    fun start() {
        TestBackend.url
        val ctx = RuntimeEnvironment.getApplication()
        val intent = ctx.packageManager.getLaunchIntentForPackage("com.ixrito")!!
        val a = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("ACTIVITY " + texts(a.window.decorView))
        val d = ShadowDialog.getLatestDialog()
        println("DIALOG " + d?.window?.decorView?.let { texts(it) })
    }
}
