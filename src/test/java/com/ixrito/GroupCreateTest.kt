package com.ixrito

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.CreateGroup2Activity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.VerifiedActivity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.HttpRequestUtils
import com.ixrito.app.utilities.utakephoto.crop.CropActivity
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Test accounts and groups made through the backend stand-in, and the app signed in as one of them. */
internal object GroupFixture {
    class Account(val phone: String, val token: String, val id: String, val nickname: String)

    /** Signs up by SMS code (getLoginCode, sms, login), sets the nickname, and verifies the identity if asked. */
    fun account(phone: String, nickname: String, verified: Boolean = false): Account {
        val path = "/api/v2/auth/login?login_type=phone"
        val otp = JSONObject(TestBackend.call("POST", path, mapOf("phone_number" to phone, "action" to "get_otp")).second)
        val login = JSONObject(TestBackend.call("POST", path,
            mapOf("phone_number" to phone, "otp_token" to otp.getString("otp_token"), "otp" to TestBackend.sms(phone))).second)
        val a = Account(phone, login.getString("access_token"), login.getString("user_id"), nickname)
        TestBackend.call("PUT", "/api/data/user", mapOf("nickname" to nickname), a.token)
        if (verified) {
            val id = "1101051990" + phone.takeLast(7)
            val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            val checkChar = "10X98765432"[id.indices.sumOf { (id[it] - '0') * w[it] } % 11]
            val (code, _) = TestBackend.call("PUT", "/api/v2/users/myself/identity_verified", mapOf("name" to nickname, "id_card" to "$id$checkChar"), a.token)
            check(code == 200)
        }
        return a
    }

    /** The app signed in as [a], as after a sign-in (the token and what get_myself gives). */
    fun use(a: Account, groupId: String? = null) {
        SharedPreferencesUtil.saveAccessToken(a.token)
        SharedPreferencesUtil.saveMyId(a.id)
        SharedPreferencesUtil.saveMyPhone(a.phone)
        SharedPreferencesUtil.saveMyNickName(a.nickname)
        SharedPreferencesUtil.saveOSSBaseUrl(TestBackend.url + "/oss")
        groupId?.let { SharedPreferencesUtil.saveGroupId(it) }
    }

    /** A 妈位团 of genshin in 北京市 led by [leader]; members join it at once (no review). */
    fun create(leader: Account, name: String): String {
        val form = mapOf(
            "groupname" to name,
            "tags" to """{"workname":"genshin","workname_cn":"原神","city":"北京市","appetite":"小食量","group_type":"妈位团"}""",
            "rank_nums" to """{"aoma":1,"qinma":2,"fenshi":1,"jianlou":1}""",
        )
        val id = JSONObject(TestBackend.call("POST", "/api/data/group", form, leader.token).second).getString("group_id")
        TestBackend.call("PUT", "/api/data/group?group_id=$id", mapOf("groupname" to name, "daye_verify" to "false"), leader.token)
        return id
    }

    fun join(member: Account, groupId: String) {
        val (code, _) = TestBackend.call("POST", "/api/controllers/audit?eventname=joinGroup&action=autoAccept&auditor_id=$groupId&id=",
            mapOf("keys" to "{}"), member.token)
        check(code == 200)
    }

    /** The group as the stand-in now gives it to [viewer] (get_my_group), or null when it is gone. */
    fun get(groupId: String, viewer: Account): JSONObject? {
        val (code, body) = TestBackend.call("GET", "/api/controllers/group_infos?version=1.2&group_id=$groupId&page_size=1", token = viewer.token)
        return if (code == 200) JSONObject(body).getJSONObject("data") else null
    }

    /** The works and cities the app downloads at start (LaunchActivity's version check). */
    fun loadReferenceData() {
        HttpRequestUtils.getNewVersion(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {}
            override fun onFail() {}
        })
        waitUntil { !DBUtils.getHotCities().isNullOrEmpty() && !DBUtils.getWorkFile("genshin").isNullOrEmpty() }
    }

    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotEmpty() && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown row of a list that holds this text. */
    fun row(list: RecyclerView, text: String): View? {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    /** The row of a list that holds this text, scrolling through the list to find it. */
    fun find(list: RecyclerView, text: String): View? {
        for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(p)
            row(list, text)?.let { return it }
        }
        return null
    }

    /** An album app on the device holding one [w] x [h] picture, which is returned. */
    fun album(w: Int, h: Int): File {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps the roots it resolved in a static cache, but each test gets a new data dir.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" }
        })
        return File(app.filesDir, "picture.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Answers the album request [from] made with [picture] and crops it; returns the cropped image's bytes. */
    fun pickAndCrop(from: Activity, picture: File): ByteArray {
        val album = nextForResult(from) { it.action == Intent.ACTION_PICK }
        shadowOf(from).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropIntent = nextForResult(from) { it.component?.className == CropActivity::class.java.name }
        val crop = Robolectric.buildActivity(CropActivity::class.java, cropIntent).setup().get()
        waitUntil { crop.findViewById<View>(R.id.filtershow_done).isEnabled }
        crop.findViewById<View>(R.id.filtershow_done).performClick()
        waitUntil { crop.isFinishing }
        shadowOf(from).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        return from.contentResolver.openInputStream(shadowOf(crop).resultIntent.data!!)!!.use { it.readBytes() }
    }

    /** The next activity of class [cls] started (by any activity), once there is one. */
    fun nextStarted(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            while (found == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** The next activity started for a result (by any activity) that [match]es, once there is one. */
    private fun nextForResult(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil {
            while (found == null) {
                val next = shadowOf(from).nextStartedActivityForResult ?: break
                if (match(next.intent)) found = next.intent
            }
            found != null
        }
        return found!!
    }

    /** The switch of an ItemSwitchView. */
    fun switchOf(item: ViewGroup): View = (0 until item.childCount).map { item.getChildAt(it) }.first { it is android.widget.CompoundButton }
}

/** J29: creating a group from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class GroupCreateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            TestBackend.url
        }
    }

    @Before
    fun setUp() {
        TestBackend.reset()
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    /** Fills the create form as a user does: name, QQ group, a work, a hot city, 凹妈 and 亲妈, the agreement. */
    private fun fill(create: CreateGroup2Activity, name: String) {
        create.findViewById<TextView>(R.id.name).text = name
        create.findViewById<TextView>(R.id.qq).text = "12345678"
        create.findViewById<View>(R.id.work).performClick()
        waitUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_workname)?.childCount ?: 0) > 0 }
        val works = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_workname)
        GroupFixture.row(works, "原神")!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        create.findViewById<View>(R.id.location).performClick()
        GroupFixture.idle()
        val location = ShadowDialog.getLatestDialog()
        val grid = location.findViewById<ViewGroup>(R.id.city_grid)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { "北京市" in GroupFixture.texts(it) }.performClick()
        location.findViewById<View>(R.id.confirm).performClick()
        val rv = create.findViewById<RecyclerView>(R.id.rv_create_group)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        GroupFixture.idle()
        GroupFixture.switchOf(create.findViewById(R.id.ma_aoma)).performClick()
        GroupFixture.switchOf(create.findViewById(R.id.ma_qinma)).performClick()
        create.findViewById<View>(R.id.checkbox_policy_group).performClick()
    }

    // J29: a verified user opens 创建谷团 on the mine tab, picks an avatar, fills the form and
    // creates the group, which then opens and shows what was entered; the avatar went up through
    // the pre-signed URL and is served.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun verifiedUserCreatesGroupFromMineTab() {
        TestBackend.clearFileProviderCache()
        val me = GroupFixture.account("13800000011", "团长甲", verified = true)
        GroupFixture.use(me)
        GroupFixture.loadReferenceData()
        val picture = GroupFixture.album(200, 200)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_mine).performClick()
        GroupFixture.idle()
        waitUntil { main.findViewById<TextView>(R.id.mine_name)?.text?.contains("团长甲") == true }
        main.findViewById<View>(R.id.layout_mine_create_group).performClick()
        val create = Robolectric.buildActivity(CreateGroup2Activity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        create.findViewById<View>(R.id.add_pic).performClick()
        val avatar = GroupFixture.pickAndCrop(create, picture)
        fill(create, "原神北京谷团")
        create.findViewById<View>(R.id.create).performClick()
        val next = GroupFixture.nextStarted(create, GroupDetailActivity::class.java)
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())

        val mine = JSONObject(TestBackend.call("GET", "/api/controllers/my_groups", token = me.token).second).getJSONArray("data")
        assertEquals(1, mine.length())
        val group = mine.getJSONObject(0)
        assertEquals("leader", group.getString("role"))
        assertEquals("""{"aoma":1,"qinma":1,"fenshi":0,"jianlou":0}""", group.getJSONObject("rank_nums").toString())
        assertTrue(URL(TestBackend.url + "/oss/" + group.getJSONObject("files").getString("avatar")).readBytes().contentEquals(avatar))
        val page = Robolectric.buildActivity(GroupDetailActivity::class.java, next).setup().get()
        waitUntil { page.findViewById<TextView>(R.id.head_qq).text.toString() == "12345678" }
        val shown = GroupFixture.texts(page.window.decorView)
        listOf("原神北京谷团", "原神", "北京市", "小食量", "妈位团", "团长甲", "设置").forEach { assertTrue(it, it in shown) }
    }

    // The stand-in refuses a group from a user without real-name verification (403); the app then
    // offers the verification screen.
    @Test
    fun unverifiedUserIsSentToVerification() {
        GroupFixture.use(GroupFixture.account("13800000012", "路人乙"))
        GroupFixture.loadReferenceData()
        val create = Robolectric.buildActivity(CreateGroup2Activity::class.java).setup().get()
        fill(create, "未认证的团")
        create.findViewById<View>(R.id.create).performClick()
        waitUntil { "去认证" in GroupFixture.dialogTexts() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        GroupFixture.nextStarted(create, VerifiedActivity::class.java)
    }

    // The app's own check: no name, no request.
    @Test
    fun emptyGroupNameIsRefused() {
        val me = GroupFixture.account("13800000013", "团长戊", verified = true)
        GroupFixture.use(me)
        GroupFixture.loadReferenceData()
        val create = Robolectric.buildActivity(CreateGroup2Activity::class.java).setup().get()
        fill(create, "")
        create.findViewById<View>(R.id.create).performClick()
        assertEquals("请输入谷团名称", ShadowToast.getTextOfLatestToast())
        val mine = JSONObject(TestBackend.call("GET", "/api/controllers/my_groups", token = me.token).second)
        assertEquals(0, mine.getJSONObject("total_nums").getInt("groups"))
    }

    // A hot-city cell that the grid recycles for another position shows and picks that city.
    @Test
    fun recycledHotCityCellShowsAndPicksItsNewCity() {
        GroupFixture.use(GroupFixture.account("13800000014", "团长己", verified = true))
        GroupFixture.loadReferenceData()
        val create = Robolectric.buildActivity(CreateGroup2Activity::class.java).setup().get()
        create.findViewById<View>(R.id.location).performClick()
        GroupFixture.idle()
        val location = ShadowDialog.getLatestDialog()
        val grid = location.findViewById<GridView>(R.id.city_grid)
        val cell = grid.adapter.getView(1, grid.getChildAt(0), grid)
        assertEquals(listOf("上海市"), GroupFixture.texts(cell))
        cell.performClick()
        location.findViewById<View>(R.id.confirm).performClick()
        assertTrue("上海市" in GroupFixture.texts(create.window.decorView))
    }
}
