/*
 * Robolectric tests that drive the account and settings screens end to end. Each test signs a
 * distinct phone number in against TestBackend, so no two tests share a user. Each then starts
 * activities through ActivityControllers, clicks views and dialog buttons, and checks both the UI
 * (toasts, item texts, screen titles) and the user's record fetched back from TestBackend. follow
 * walks from one screen to the one it started, checking the class, and back() pauses and resumes
 * an earlier screen so it can refresh. Log out and account deletion end in a process exit; restart
 * blocks that exit and hands the relaunch intent to assertRestartsToLogin.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.AboutActivity
import com.ixrito.app.activity.AccountActivity
import com.ixrito.app.activity.AccountDelActivity
import com.ixrito.app.activity.ChangePhoneActivity
import com.ixrito.app.activity.ChangePwdActivity
import com.ixrito.app.activity.CreateGroup2Activity
import com.ixrito.app.activity.EditMyInfoActivity
import com.ixrito.app.activity.LaunchActivity
import com.ixrito.app.activity.LoginActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.PolicyActivity
import com.ixrito.app.activity.SettingActivity
import com.ixrito.app.activity.VerifiedActivity
import com.ixrito.app.activity.WebActivity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.ItemView
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.utakephoto.crop.CropActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.security.Permission
import java.time.Duration

/** J8–J15: the user's account and settings, reached from the mine tab and settings. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The value is discarded. The property is read once before any test, so whatever its
            // initialisation does happens before the first test runs.
            TestBackend.url
        }
    }

    // ---- helpers

    /** Signs in by SMS code through the stand-in and keeps the tokens as LoginActivity does. */
    private fun signIn(phone: String): String {
        // First call asks for a code and returns an otp_token. The second call sends the phone,
        // that token and the code TestBackend.sms holds for the phone, and gets back the access
        // and refresh tokens.
        val otp = JSONObject(TestBackend.call("POST", "/api/v2/auth/login?login_type=phone",
            mapOf("phone_number" to phone, "action" to "get_otp")).second).getString("otp_token")
        val tokens = JSONObject(TestBackend.call("POST", "/api/v2/auth/login?login_type=phone",
            mapOf("phone_number" to phone, "otp_token" to otp, "otp" to TestBackend.sms(phone))).second)
        // Written to the same preferences the app reads, so activities started afterwards find an
        // accepted policy and a signed-in user.
        SharedPreferencesUtil.saveAgreePolicy(true)
        SharedPreferencesUtil.saveAccessToken(tokens.getString("access_token"))
        SharedPreferencesUtil.saveRefreshToken(tokens.getString("refresh_token"))
        return tokens.getString("access_token")
    }

    /** The user as the stand-in holds it now (get_myself). */
    private fun me(token: String) = JSONObject(TestBackend.call("GET", "/api/v2/users/myself", token = token).second).getJSONObject("data")

    /**
     * Returns only the HTTP status code. The tests expect 200 when the password is accepted and
     * 401 when it is refused.
     */
    private fun passwordLogin(account: String, password: String) =
        TestBackend.call("POST", "/api/v2/auth/login?login_type=password", mapOf("username" to account, "password" to password)).first

    /**
     * setup() takes the activity through create, start, resume and visible. Without an intent, an
     * empty one aimed at cls is used.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()

    /** The screen [from] started last, which must be [cls], started as the system would. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        // nextStartedActivity takes the intent off the shadow's queue, so each started screen can
        // be followed only once. If nothing was started, the intent is null and the next line
        // throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    /**
     * Asserts that performClick returned true, meaning a click listener was actually attached to
     * the view.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.item(id: Int) = findViewById<ItemView>(id).getText()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Always reads the most recently shown dialog, so a test must use a dialog before another one
     * opens.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Back to a screen below: it pauses and resumes, as when the screen above it finishes. */
    private fun <T : Activity> ActivityController<T>.back() = apply { pause().resume() }

    /**
     * Thrown from checkExit so that System.exit unwinds as an ordinary exception instead of
     * stopping the JVM.
     */
    private class ExitCalled : SecurityException()

    /**
     * Runs [block], which ends in Utils.triggerRebirth. Its process exit is stopped here (it would
     * end the test JVM); the intent it restarts the app with is returned.
     */
    private fun restart(from: Activity, block: () -> Unit): Intent {
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission check, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            block()
            // Reached only if block returned without calling exit.
            throw AssertionError("the app did not restart")
        } catch (e: ExitCalled) {
        } finally {
            // Removed in finally, so later code can exit normally even when block fails with
            // another error.
            System.setSecurityManager(null)
        }
        /**
         * The relaunch intent is recorded on the shadow of the activity that was on screen.
         */
        return shadowOf(from).nextStartedActivity
    }

    /** The restarted app (launcher, new task) shows the login screen: no token is kept. */
    private fun assertRestartsToLogin(intent: Intent) {
        assertEquals(LaunchActivity::class.java.name, intent.component?.className)
        // CLEAR_TASK means the relaunch replaces the whole task, not just the top screen.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(SharedPreferencesUtil.getAccessToken())
        val launch = start(LaunchActivity::class.java, intent).get()
        var next: Intent? = null
        // Each check advances the main looper by 500 ms until the launch screen starts its next
        // screen.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the ad's countdown
            next = shadowOf(launch).nextStartedActivity
            next != null
        }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
    }

    private fun mineTab(): ActivityController<MainActivity> {
        val main = start(MainActivity::class.java)
        main.get().click(R.id.navigation_mine)
        // The tab counts as loaded once the UID text is longer than 4 characters. A missing view
        // or text counts as length 0, so the wait continues.
        waitUntil { main.get().findViewById<TextView>(R.id.mine_UID)?.text?.length ?: 0 > 4 }
        return main
    }

    // ---- J8

    @Test
    fun editProfileNicknameQqAndInterestsShowOnMineTab() {
        val token = signIn("13800000801")
        val main = mineTab()
        main.get().click(R.id.layout_mine_top)
        val edit = follow(main.get(), EditMyInfoActivity::class.java).get()

        edit.click(R.id.edit_info_name)
        // Confirming with an empty input is refused with a toast.
        assertTrue(dialogView(R.id.btn).performClick())
        assertEquals("请输入圈名", toast())
        (dialogView(R.id.input) as EditText).setText("  小明  ")
        assertTrue(dialogView(R.id.btn).performClick())
        waitUntil { edit.item(R.id.edit_info_name) == "小明" }
        assertEquals("昵称修改成功", toast())

        edit.click(R.id.edit_info_qq)
        (dialogView(R.id.input) as EditText).setText("123456")
        assertTrue(dialogView(R.id.btn).performClick())
        waitUntil { edit.item(R.id.edit_info_qq) == "123456" }

        edit.click(R.id.edit_interest)
        val list = dialogView(R.id.rv_workname) as RecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Only rows currently laid out as children are searched for the title 原神.
        val genshin = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == "原神" }
        assertTrue(genshin.performClick())
        assertTrue(dialogView(R.id.confirm).performClick())
        waitUntil { toast() == "兴趣更新成功" }
        assertEquals("原神", edit.item(R.id.edit_interest))

        // TestBackend stores the chosen work under the workname "genshin".
        me(token).let {
            assertEquals("小明", it.getString("nickname"))
            assertEquals("123456", it.getString("qq_code"))
            assertEquals("genshin", it.getJSONObject("interests").getJSONArray("works").getJSONObject(0).getString("workname"))
        }
        edit.click(R.id.edit_info_back)
        // Resuming the mine tab makes it refresh and show the new nickname.
        main.back()
        waitUntil { main.get().text(R.id.mine_name) == "小明" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsPickedCroppedToSquareAndUploaded() {
        val token = signIn("13800000802")
        val app = RuntimeEnvironment.getApplication()
        TestBackend.clearFileProviderCache()
        // Granted up front so picking an image does not stop at a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // an album app, and a 300x200 picture in it
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Registers an app that answers ACTION_PICK, so the edit screen finds an album to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "gallery"; name = "Gallery" }
        })
        val picture = File(app.filesDir, "picture.png")
        // 300x200 is not square, so an equal width and height after cropping shows the crop really
        // squared it.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val edit = start(EditMyInfoActivity::class.java).get()
        edit.click(R.id.edit_info_avatar)
        waitUntil { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val album = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, album.action)
        // The picture's file URI is returned as the album's result.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // After the pick, the edit screen starts the crop screen for a result; that intent is run
        // in a real CropActivity.
        val cropIntent = shadowOf(edit).nextStartedActivityForResult.intent
        val crop = start(CropActivity::class.java, cropIntent).get()
        waitUntil { crop.findViewById<View>(R.id.filtershow_done).isEnabled }
        crop.click(R.id.filtershow_done)
        waitUntil { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(edit).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        waitUntil { toast() == "头像上传成功" }

        val url = JSONObject(TestBackend.call("GET", "/api/v2/users/myself/files/avatar", token = token).second).getString("data")
        val uploaded = URL(url).readBytes()
        val cropped = app.contentResolver.openInputStream(shadowOf(crop).resultIntent.data!!)!!.use { it.readBytes() }
        // The uploaded bytes must equal the cropped file byte for byte, so the upload sends the
        // crop output as it is.
        assertTrue(uploaded.contentEquals(cropped))
        // For example, the 300x200 source must come back with equal width and height.
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).let { assertEquals(it.width, it.height) }
    }

    // ---- J9

    @Test
    fun settingsRecommendationCacheAndLogOut() {
        val token = signIn("13800000901")
        val main = mineTab()
        // 4096 bytes in the cache directory make the shown cache size nonzero before clearing.
        File(main.get().cacheDir, "junk").writeBytes(ByteArray(4096))
        main.get().click(R.id.layout_mine_setting)
        val setting = follow(main.get(), SettingActivity::class.java).get()

        // The switch is the second child of the customized row.
        val switch = (setting.findViewById<ViewGroup>(R.id.customized).getChildAt(1) as CompoundButton)
        // Personalised recommendation starts on for a new user, so one click turns it off.
        assertTrue(switch.isChecked)
        switch.performClick()
        waitUntil { toast() == "更新成功" }
        assertFalse(me(token).getBoolean("personalized_recommendation"))

        // Accepts a nonzero size in K or any size in M, such as "4K", and rejects "0K".
        assertTrue(setting.item(R.id.cache).matches(Regex("[1-9][0-9.]*K|[0-9.]+M")))
        setting.click(R.id.cache)
        assertEquals("清理完成", toast())
        assertEquals("0K", setting.item(R.id.cache))
        assertFalse(File(setting.cacheDir, "junk").exists())

        setting.click(R.id.logout)
        // The logout confirmation runs inside restart because it ends in a process exit.
        val intent = restart(setting) { dialogView(R.id.btn2).performClick() }
        assertRestartsToLogin(intent)
    }

    // ---- J10

    @Test
    fun changePhoneInTwoStepsShowsOnAccountScreen() {
        val token = signIn("13800001001")
        val account = start(AccountActivity::class.java)
        // The phone is shown masked: 13800001001 becomes 138****1001.
        waitUntil { account.get().item(R.id.phone) == "138****1001" }
        account.get().click(R.id.phone)
        val change = follow(account.get(), ChangePhoneActivity::class.java).get()
        waitUntil { change.text(R.id.tips).contains("138****1001") }

        val busy = change.findViewById<View>(R.id.indeterminateBar)
        change.click(R.id.get_code)
        // The spinner hides once the code request finishes, so the code can be read only after
        // this wait.
        waitUntil { busy.visibility != View.VISIBLE }
        change.type(R.id.input_text2, TestBackend.sms("13800001001"))
        change.click(R.id.bind)
        // The title change shows that the old number was verified and the screen moved to binding
        // the new number.
        waitUntil { change.text(R.id.title) == "新手机号绑定" }

        change.type(R.id.input_text1, "13800001002")
        change.click(R.id.get_code)
        waitUntil { busy.visibility != View.VISIBLE }
        change.type(R.id.input_text2, TestBackend.sms("13800001002"))
        change.click(R.id.bind)
        waitUntil { change.isFinishing }
        assertEquals("13800001002", me(token).getString("phone_number"))
        account.back()
        waitUntil { account.get().item(R.id.phone) == "138****1002" }
    }

    // ---- J11

    @Test
    fun verifyIdentityFromMineTabThenCreateGroupOpens() {
        val token = signIn("13800001101")
        val main = mineTab()
        main.get().click(R.id.layout_mine_create_group)
        // The && clicks only if the dialog's second button reads 去实名认证.
        assertTrue(dialogView(R.id.btn2).let { (it as TextView).text == "去实名认证" && it.performClick() })
        val verified = follow(main.get(), VerifiedActivity::class.java).get()

        verified.click(R.id.submit)
        assertEquals("请输入姓名", toast())
        verified.type(R.id.name, "张三")
        // The two ID numbers differ only in their last character. TestBackend refuses the first
        // and accepts the second.
        verified.type(R.id.id_card, "110105194912310021")
        verified.click(R.id.submit)
        // Each submit asks for confirmation in a dialog before anything is sent.
        dialogView(R.id.btn2).performClick()
        waitUntil { toast() == "实名认证失败" }
        assertFalse(me(token).getBoolean("identity_verified"))

        verified.type(R.id.id_card, "11010519491231002X")
        verified.click(R.id.submit)
        dialogView(R.id.btn2).performClick()
        waitUntil { toast() == "实名认证成功" }
        assertTrue(verified.isFinishing)
        assertTrue(shadowOf(verified).resultIntent.getBooleanExtra("identityVerified", false))
        assertTrue(me(token).getBoolean("identity_verified"))

        main.back()
        // Waits for the locally stored profile to show the verification, then idles the looper so
        // the mine tab has applied it before the click.
        waitUntil { DBUtils.getMyInfo()?.identityVerified == true }
        shadowOf(Looper.getMainLooper()).idle()
        main.get().click(R.id.layout_mine_create_group)
        // With verification in place, the same button now opens group creation directly.
        assertEquals(CreateGroup2Activity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
    }

    // ---- J12

    @Test
    fun linkThenUnlinkQq() {
        val token = signIn("13800001201")
        val account = start(AccountActivity::class.java)
        waitUntil { account.get().item(R.id.phone).isNotEmpty() }
        // Clicking the QQ row links QQ while it is unlinked.
        account.get().click(R.id.qq)
        waitUntil { toast() == "绑定QQ成功" }
        assertEquals("QQ用户", account.get().item(R.id.qq))
        assertEquals("QQ用户", me(token).getString("qq_nickname"))

        account.get().click(R.id.qq)
        // While QQ is linked, the same row asks for confirmation to unlink.
        dialogView(R.id.btn2).performClick()
        waitUntil { toast() == "解除绑定QQ成功" }
        assertEquals("", account.get().item(R.id.qq))
        assertTrue(me(token).isNull("qq_nickname"))
        // After unlinking, a QQ login with the same token finds no account and gets 404.
        assertEquals(404, TestBackend.call("POST", "/api/v2/auth/login?login_type=qq", mapOf("access_token" to "qqtoken-local-qq-user")).first)
    }

    // ---- J13

    @Test
    fun deleteAccountReturnsToLoginAndItCannotSignIn() {
        val token = signIn("13800001301")
        // A password is set so the test can later show that password login is refused as well.
        TestBackend.call("PUT", "/api/v2/users/myself/password", mapOf("new_password" to "secret123"), token)
        assertEquals(200, passwordLogin("13800001301", "secret123"))
        val account = start(AccountActivity::class.java).get()
        account.click(R.id.del_account)
        val del = follow(account, AccountDelActivity::class.java).get()

        del.click(R.id.del)
        // Deletion is refused until the agreement box is ticked.
        assertEquals("请同意《谷甜APP用户注销协议》", toast())
        del.findViewById<View>(R.id.agreement).performClick()
        del.click(R.id.del)
        waitUntil { del.text(R.id.phone_hint).contains("13800001301") }
        del.click(R.id.get_code)
        // runCatching treats a failing code lookup as not ready yet. The wait also needs the
        // sending dialog to have closed.
        waitUntil { runCatching { TestBackend.sms("13800001301") }.isSuccess && !ShadowDialog.getLatestDialog().isShowing }
        del.type(R.id.input, TestBackend.sms("13800001301"))
        del.click(R.id.del)
        dialogView(R.id.btn2).performClick()
        waitUntil { del.text(R.id.del_result) == "账号注销成功" }

        // After a successful deletion, another click on the same button triggers the restart.
        val intent = restart(del) { del.click(R.id.del) }
        // Both the old token and the old password now get 401.
        assertEquals(401, TestBackend.call("GET", "/api/v2/users/myself", token = token).first)
        assertEquals(401, passwordLogin("13800001301", "secret123"))
        assertRestartsToLogin(intent)
    }

    @Test
    fun deleteRefusedWhileLeadingAGroupShowsTheReason() {
        val token = signIn("13800001302")
        // Verification and group creation go straight to TestBackend, so this user leads a group
        // before deletion is tried.
        TestBackend.call("PUT", "/api/v2/users/myself/identity_verified", mapOf("name" to "李四", "id_card" to "110101199003070011"), token)
        assertEquals(200, TestBackend.call("POST", "/api/data/group",
            mapOf("groupname" to "原神谷团", "tags" to """{"workname":"genshin","city":"北京市"}"""), token).first)
        val del = start(AccountDelActivity::class.java).get()
        del.findViewById<View>(R.id.agreement).performClick()
        del.click(R.id.del)
        waitUntil { del.text(R.id.phone_hint).contains("13800001302") }
        del.click(R.id.get_code)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        del.type(R.id.input, TestBackend.sms("13800001302"))
        del.click(R.id.del)
        dialogView(R.id.btn2).performClick()
        // When deletion is refused, the button's label changes. Clicking it then closes the
        // screen.
        waitUntil { del.text(R.id.del) == "我知道了" }
        assertEquals("抱歉，由于以下原因，您的账号暂时无法注销", del.text(R.id.del_result))
        assertEquals("您是谷团「原神谷团」的团长，请先转让团长", del.text(R.id.del_reason))
        del.click(R.id.del)
        assertTrue(del.isFinishing)
        // The account still exists.
        assertEquals(200, TestBackend.call("GET", "/api/v2/users/myself", token = token).first)
    }

    @Test
    fun deleteWithAWrongCodeIsRefused() {
        val token = signIn("13800001303")
        val del = start(AccountDelActivity::class.java).get()
        del.findViewById<View>(R.id.agreement).performClick()
        del.click(R.id.del)
        waitUntil { del.text(R.id.phone_hint).contains("13800001303") }
        del.click(R.id.get_code)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // Chooses a code that is certain to differ from the one sent: 000000, or 111111 if 000000
        // is the real code.
        del.type(R.id.input, if (TestBackend.sms("13800001303") == "000000") "111111" else "000000")
        del.click(R.id.del)
        dialogView(R.id.btn2).performClick()
        waitUntil { del.text(R.id.del) == "我知道了" }
        assertEquals("验证码错误", del.text(R.id.del_reason))
        assertEquals(200, TestBackend.call("GET", "/api/v2/users/myself", token = token).first)
    }

    // ---- J14

    @Test
    fun setThenChangePasswordFromAccountScreen() {
        signIn("13800001401")
        val accountScreen = start(AccountActivity::class.java)
        val account = accountScreen.get()
        // the password screen reads the profile that the account screen's load stores
        waitUntil { account.item(R.id.phone) == "138****1401" }
        account.click(R.id.pwd)
        val set = follow(account, ChangePwdActivity::class.java).get()
        waitUntil { set.text(R.id.title) == "设置密码" }
        set.type(R.id.pwd, "password1")
        set.type(R.id.pwd2, "password2")
        set.click(R.id.change)
        // The mismatch is caught before any request is made; the 401 that follows shows no
        // password was stored.
        assertEquals("2次密码不相同，请修改后重试", toast())
        assertEquals(401, passwordLogin("13800001401", "password1"))
        set.type(R.id.pwd2, "password1")
        set.click(R.id.change)
        waitUntil { set.isFinishing }
        assertEquals("密码修改成功", toast())

        accountScreen.back()
        // Waits for the stored profile to record the password, so the next visit opens in change
        // mode and needs the old password.
        waitUntil { DBUtils.getMyInfo()?.passwordSetted == true }
        account.click(R.id.pwd)
        val change = follow(account, ChangePwdActivity::class.java).get()
        waitUntil { change.text(R.id.title) == "修改密码" }
        change.type(R.id.pwd_old, "password1")
        change.type(R.id.pwd, "newpassword")
        change.type(R.id.pwd2, "newpassword")
        change.click(R.id.change)
        waitUntil { change.isFinishing }
        // The new password works and the old one no longer does.
        assertEquals(200, passwordLogin("13800001401", "newpassword"))
        assertEquals(401, passwordLogin("13800001401", "password1"))
    }

    // ---- J15

    @Test
    fun aboutOpensAgreementsAndChannels() {
        signIn("13800001501")
        val setting = start(SettingActivity::class.java).get()
        setting.click(R.id.about)
        val about = follow(setting, AboutActivity::class.java).get()
        // Only the version prefix is checked, so any suffix after it is accepted.
        assertTrue(about.text(R.id.version).startsWith("v1.2.3.6.42"))

        about.click(R.id.user_policy)
        val policy = follow(about, PolicyActivity::class.java).get()
        assertEquals("用户服务协议", policy.text(R.id.title))
        // The policy screen loads the user agreement page into its WebView.
        assertEquals("http://www.appvendor.example/articles/userAgreement.html",
            shadowOf(policy.findViewById<WebView>(R.id.webview_policy)).lastLoadedUrl)

        about.click(R.id.group_policy)
        val web = follow(about, WebActivity::class.java).get()
        assertEquals("http://www.appvendor.example/articles/groupAgreement.html",
            shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        about.click(R.id.b_site)
        // The channel button leaves the app with an ACTION_VIEW intent, checked by its action and
        // the host it contains.
        val browser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.contains("bilibili.com"))
    }
}
