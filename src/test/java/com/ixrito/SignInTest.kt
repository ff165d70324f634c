/*
 * Robolectric tests that drive the app's start, login, registration and phone-binding screens
 * against the local HTTP backend, then check what the screens show and what the backend and the
 * app's storage hold. The companion starts the backend before any test's application exists, and
 * each test empties the backend and the database first. Screens are followed rather than started
 * by hand: nextScreen runs the paused main-looper clock until an activity starts another, and open
 * checks that intent's target before building it.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrito.app.activity.BindPhoneActivity
import com.ixrito.app.activity.LaunchActivity
import com.ixrito.app.activity.LoginActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.PolicyActivity
import com.ixrito.app.activity.RegisterActivity
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.SharedPreferencesUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs J1–J5: the start (agreement, ad, version check), signing in, registering, binding a phone. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Reading url runs TestBackend's initializer, so the server is up and its address is a
            // system property before Robolectric creates the first test's application.
            TestBackend.url
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Resets the backend's data so each test can read the user it creates at index 0 of
        // users().
        TestBackend.reset()
        // The database outlives one test's application (a static instance): start each test empty.
        AppDatabase.getInstance().clearAllTables()
    }

    // Leaves the stand-in as other test classes expect it (no app version override).
    @After
    fun tearDown() {
        TestBackend.reset()
    }

    /**
     * Walks the tree depth first and collects the text of every shown, non-empty TextView, buttons
     * included, into the one list passed down.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotEmpty() && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Empty when no dialog was shown or the latest one is closed, so a contains check on it stays
     * false and waitUntil keeps running the looper.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    private fun clickInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Starts the app from its launcher intent. */
    private fun launch(): LaunchActivity {
        // Fails at once if the package has no launcher intent; setup() then takes LaunchActivity
        // through create, start and resume.
        val intent = app.packageManager.getLaunchIntentForPackage("com.ixrito")!!
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    /** Lets the clock run (the ad's countdown) until [a] starts another screen. */
    private fun nextScreen(a: Activity, step: Long = 500): Intent {
        var next: Intent? = null
        waitUntil {
            // Each pass moves the paused clock on by step ms and runs timers due in that span,
            // such as the ad countdown; a step of 0 runs only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // Reading nextStartedActivity also removes it, so each intent is returned once.
            next = shadowOf(a).nextStartedActivity
            next != null
        }
        return next!!
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        // Fails here, naming both classes, when the started screen is not the expected one.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The stand-in's users as its test hook shows them. */
    private fun users() = JSONArray(TestBackend.call("GET", "/__test/users").second)

    /** A user made on the stand-in by phone code, as the app would; answers the login result. */
    private fun phoneUser(phone: String): JSONObject {
        // The first call answers an otp_token; the second sends it with the code the backend's SMS
        // hook recorded.
        val otp = JSONObject(TestBackend.call("POST", "/api/v2/auth/login?login_type=phone", mapOf("phone_number" to phone, "action" to "get_otp")).second)
        return JSONObject(TestBackend.call("POST", "/api/v2/auth/login?login_type=phone",
            mapOf("phone_number" to phone, "otp_token" to otp.getString("otp_token"), "otp" to TestBackend.sms(phone))).second)
    }

    /** Asks for a login code for [phone] on the login screen and types in what the SMS brought. */
    private fun LoginActivity.codeLogin(phone: String, code: String? = null) {
        type(R.id.input_text1, phone)
        click(R.id.login_get_code)
        // The code is read only after the success toast, the sign that the request for it has gone
        // through.
        waitUntil { ShadowToast.getTextOfLatestToast() == getString(R.string.get_code_success) }
        type(R.id.input_text2, code ?: TestBackend.sms(phone))
        click(R.id.agreement)
        click(R.id.event_button)
    }

    // Done when: a fresh start shows the agreement, then the ad, then login; the phone and the
    // code the stand-in sent log in and land on the main tabs; a second start goes straight there.
    @Test
    fun freshStartAgreementAdLoginThenTabs_secondStartGoesStraightToTabs() {
        val launch = launch()
        // A fresh test has no saved agreement, so the agreement dialog comes first; its btn
        // accepts.
        assertTrue(dialogTexts().contains(app.getString(R.string.agreement_summary)))
        clickInDialog(R.id.btn)
        assertTrue(SharedPreferencesUtil.isAgreePolicy())
        waitUntil { launch.findViewById<TextView>(R.id.skip).text == "跳过 3" }
        assertTrue(launch.findViewById<View>(R.id.ad).isShown)

        val login = open<LoginActivity>(nextScreen(launch))
        login.codeLogin("13800000001")
        // A 10 ms step hands back the main screen soon after the login answer, where the default
        // 500 ms step would move the clock much further.
        val main = open<MainActivity>(nextScreen(login, 10))
        // Index 0, as this login made the only user since the reset.
        assertEquals("13800000001", users().getJSONObject(0).getString("phone_number"))
        assertEquals("13800000001", SharedPreferencesUtil.getMyPhone())

        // The three tabs open.
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        for (tab in listOf(R.id.navigation_info, R.id.navigation_mine, R.id.navigation_group)) {
            nav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, nav.selectedItemId)
        }

        // Empties the queue of started intents so nothing left from the main screen can be read as
        // where the second start leads.
        while (shadowOf(main).nextStartedActivity != null) continue
        val second = launch()
        // Other dialogs may show; only one holding the agreement's privacy link would mean the
        // agreement was asked again.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.privacy) != null })
        // The saved sign-in carries into the second start, so the launcher goes straight to the
        // tabs.
        assertEquals(MainActivity::class.java.name, nextScreen(second).component?.className)
    }

    // J1: the agreement's links open the policy pages; refusing twice closes the app.
    @Test
    fun agreementLinksOpenPolicy_refusingTwiceClosesApp() {
        val launch = launch()
        clickInDialog(R.id.privacy)
        val policy = open<PolicyActivity>(shadowOf(launch).nextStartedActivity)
        assertEquals(app.getString(R.string.user_privacy), policy.findViewById<TextView>(R.id.title).text)

        clickInDialog(R.id.info) // 不同意
        // The first refusal does not close the app; it shows a second dialog, whose btn1 exits.
        assertTrue(dialogTexts().contains(app.getString(R.string.agreement_tips)))
        clickInDialog(R.id.btn1) // 退出应用
        assertTrue(launch.isFinishing)
        assertFalse(SharedPreferencesUtil.isAgreePolicy())
    }

    // J2: skip ends the ad at once; the works, cities and hot lists the version check brings are stored.
    @Test
    fun skipEndsAd_referenceDataStored() {
        SharedPreferencesUtil.saveAgreePolicy(true)
        val launch = launch()
        waitUntil { launch.findViewById<TextView>(R.id.skip).text == "跳过 3" }
        launch.click(R.id.skip)
        // A step of 0 does not move the clock, so the login screen can only have come from the
        // skip, not from the countdown running out.
        assertEquals(LoginActivity::class.java.name, nextScreen(launch, 0).component?.className)

        val db = AppDatabase.getInstance()
        // The reference data is written off the main thread, so the reads below wait until both
        // entries exist.
        waitUntil { db.commonFileDao().getFile("hmt") != null && db.settingDao().getSetting("default_type") != null }
        val work = db.workFileDao().getFile("genshin")!!
        assertTrue(File(work.location!!).readText().contains(work.workNameCn!!))
        assertTrue(File(db.commonFileDao().getFile("mainland")!!.filePath!!).exists())
        assertTrue(db.settingDao().getSetting("hot_cities")!!.listSettings!!.contains("北京市"))
    }

    // J2: a newer version whose minimum is above the app's blocks the start with the forced update.
    @Test
    fun forcedUpdateBlocksTheStart() {
        TestBackend.call("POST", "/__test/app_version", mapOf("version_code" to "43", "minus_version" to "43", "version_name" to "2.0.0"))
        SharedPreferencesUtil.saveAgreePolicy(true)
        val launch = launch()
        waitUntil { dialogTexts().contains("v2.0.0") }
        // With cancel hidden, the update dialog cannot be put off.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).isShown)
        // The ad's countdown starts, stays paused, and the start never goes on.
        waitUntil { launch.findViewById<TextView>(R.id.skip).text == "跳过 3" }
        // Ten one-second clock steps, with short real sleeps for background threads, go well past
        // a 3-second countdown, yet it must still read 3.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) }
        assertEquals("跳过 3", launch.findViewById<TextView>(R.id.skip).text)
        assertNull(shadowOf(launch).nextStartedActivity)
    }

    // J2: an optional update can be put off; the start goes on to login.
    @Test
    fun optionalUpdateLaterGoesOn() {
        // No minus_version here, so version 43 is only offered, not forced.
        TestBackend.call("POST", "/__test/app_version", mapOf("version_code" to "43", "version_name" to "1.3.0"))
        SharedPreferencesUtil.saveAgreePolicy(true)
        val launch = launch()
        waitUntil { dialogTexts().contains("v1.3.0") }
        clickInDialog(R.id.cancel)
        assertTrue(SharedPreferencesUtil.getNotice() > 0)
        assertEquals(LoginActivity::class.java.name, nextScreen(launch).component?.className)
    }

    // J3 errors (done when): an empty phone and a wrong code get the app's own message.
    @Test
    fun emptyPhoneAndWrongCodeGetMessages() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Asking for a code with the phone field empty must show phone_hint in a dialog, which btn
        // dismisses before the code login goes on.
        login.click(R.id.login_get_code)
        assertTrue(dialogTexts().contains(app.getString(R.string.phone_hint)))
        clickInDialog(R.id.btn)

        // 000000 is not the code the backend sent, so no token may be saved and no screen may
        // start.
        login.codeLogin("13800000002", "000000")
        waitUntil { dialogTexts().contains("验证码错误") }
        assertNull(SharedPreferencesUtil.getAccessToken())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    // J3: log in with account and password.
    @Test
    fun passwordLogin() {
        TestBackend.call("POST", "/api/v2/auth/regist?regist_type=password", mapOf("username" to "taitai", "password" to "pw123456"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // code_login switches the screen to password mode, shown by the password toggle.
        login.click(R.id.code_login)
        assertTrue(login.findViewById<View>(R.id.pwd_toggle).isShown)
        login.type(R.id.input_text1, "taitai")
        login.type(R.id.input_text2, "wrong")
        login.click(R.id.agreement)
        login.click(R.id.event_button)
        waitUntil { dialogTexts().contains("账号或密码错误") }
        clickInDialog(R.id.btn)
        login.type(R.id.input_text2, "pw123456")
        login.click(R.id.event_button)
        open<MainActivity>(nextScreen(login, 10))
        assertFalse(SharedPreferencesUtil.getAccessToken().isNullOrEmpty())
    }

    // J3 + J5: a QQ not yet linked goes through binding a phone (result 108), then to the tabs; the
    // next QQ login goes straight in.
    @Test
    fun qqLoginBindsPhoneThenSignsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.agreement)
        login.click(R.id.login_qq)
        val toBind = nextScreen(login, 10)
        assertEquals("qqtoken-local-qq-user", toBind.getStringExtra("access_token"))
        val bind = open<BindPhoneActivity>(toBind)
        bind.type(R.id.input_text1, "13800000003")
        bind.click(R.id.get_code)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.get_code_success) }
        bind.type(R.id.input_text2, TestBackend.sms("13800000003"))
        bind.click(R.id.bind)
        waitUntil { bind.isFinishing }
        // 108 is the result the binding screen finishes with after a successful bind.
        assertEquals(108, shadowOf(bind).resultCode)
        assertEquals("local-qq-user", users().getJSONObject(0).getString("qq_openid"))

        // The bind screen's result is handed to the login screen by hand, as if it came back from
        // toBind.
        shadowOf(login).receiveResult(toBind, 108, shadowOf(bind).resultIntent)
        open<MainActivity>(nextScreen(login, 10))

        // The QQ user is now linked to a phone account, so this login opens no binding screen.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.click(R.id.agreement)
        again.click(R.id.login_qq)
        open<MainActivity>(nextScreen(again, 10))
    }

    // J4: register with user name and password from the login screen; a taken name is refused.
    @Test
    fun registerByUsernameAndPassword_takenNameRefused() {
        // Makes a user with this phone first, so registering the same number as a user name is
        // expected to be refused.
        phoneUser("13800000004")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.register)
        val register = open<RegisterActivity>(shadowOf(login).nextStartedActivity)
        register.type(R.id.input_text1, "13800000004")
        register.type(R.id.input_text2, "pw123456")
        register.click(R.id.event_register)
        waitUntil { dialogTexts().contains(app.getString(R.string.register_error_message)) }
        clickInDialog(R.id.btn)

        register.type(R.id.input_text1, "newtaitai")
        register.type(R.id.input_text2, "pw123456")
        register.click(R.id.event_register)
        waitUntil { dialogTexts().contains(app.getString(R.string.register_success)) }
        clickInDialog(R.id.btn)
        assertTrue(register.isFinishing)
        // Index 1, after the phone user made at the start.
        assertEquals("newtaitai", users().getJSONObject(1).getString("username"))
    }
}
