/*
 * Drives MainActivity's group, info and mine tabs, SearchActivity and InterestActivity under
 * Robolectric against TestBackend. Every account, group, follow, good and interest is created over
 * HTTP before any activity starts. Each test builds its data with user, group, follow and good,
 * then saves the token with signIn, and only then starts the activity, because setup runs onCreate
 * and onResume at once. The UI is read through texts, rows and row, which scroll a RecyclerView
 * one position at a time and idle the main looper so each row gets bound. waitUntil polls until
 * the app's network replies have been applied, and next checks which activity a click launched.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixrito.app.activity.AddresseeActivity
import com.ixrito.app.activity.CreateGroup2Activity
import com.ixrito.app.activity.EditMyInfoActivity
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.InterestActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.MessageOverviewActivity
import com.ixrito.app.activity.MyGoodsActivity
import com.ixrito.app.activity.SearchActivity
import com.ixrito.app.activity.SettingActivity
import com.ixrito.app.activity.WebActivity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.HttpRequestUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** J6, J7, J16–J19: the main tabs, group discovery and search, with groups and goods other users made. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.url
        }
    }

    /**
     * Holds only the access token returned at login; every backend call made for this account
     * passes it as the token argument.
     */
    class User(val token: String)

    @Before
    fun reset() {
        /**
         * Runs before every test so one test's data doesn't show up in another test's lists; each
         * test also uses its own phone numbers.
         */
        TestBackend.reset()
    }

    // ---- helpers

    /** A user signed up by SMS code through the stand-in, with a nickname and a verified identity. */
    private fun user(phone: String, nickname: String): User {
        // Both requests go to this same login path: the first asks for an OTP and returns an
        // otp_token, and the second sends that token with the code TestBackend.sms reports for the
        // phone, getting back the access token.
        val path = "/api/v2/auth/login?login_type=phone"
        val otp = JSONObject(TestBackend.call("POST", path, mapOf("phone_number" to phone, "action" to "get_otp")).second).getString("otp_token")
        val login = JSONObject(TestBackend.call("POST", path, mapOf("phone_number" to phone, "otp_token" to otp, "otp" to TestBackend.sms(phone))).second)
        val u = User(login.getString("access_token"))
        // The nickname is set first because the identity call below sends the same nickname as the
        // name.
        TestBackend.call("PUT", "/api/data/user", mapOf("nickname" to nickname), u.token)
        // Builds 17 digits from a fixed prefix plus the phone's last seven digits, so each test
        // phone yields a different id.
        val id = "1101051990" + phone.takeLast(7)
        // The check character is the weighted sum of the 17 digits modulo 11, used as an index
        // into the character string; a sum of 13, for example, gives remainder 2 and picks X,
        // making an 18-character id.
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        TestBackend.call("PUT", "/api/v2/users/myself/identity_verified",
            mapOf("name" to nickname, "id_card" to id + "10X98765432"[id.indices.sumOf { (id[it] - '0') * w[it] } % 11]), u.token)
        return u
    }

    /** The app signed in as [u], with the tokens where LoginActivity keeps them. */
    private fun signIn(u: User) {
        SharedPreferencesUtil.saveAgreePolicy(true)
        SharedPreferencesUtil.saveAccessToken(u.token)
    }

    /** A group [owner] creates through the stand-in's create_group; returns its id. */
    private fun group(owner: User, name: String, work: String, workCn: String, city: String): String {
        // The tags field is itself a JSON string inside the form; its work display name and city
        // are what the group rows later show (see the J16 test).
        val tags = """{"workname":"$work","workname_cn":"$workCn","city":"$city","appetite":"小食量","group_type":"妈位团"}"""
        val (code, body) = TestBackend.call("POST", "/api/data/group", mapOf("groupname" to name, "tags" to tags,
            "rank_nums" to """{"aoma":1,"qinma":1,"fenshi":1,"jianlou":1}"""), owner.token)
        // The body is the assertion message, so a failed create prints the backend's reply.
        assertEquals(body, 200, code)
        return JSONObject(body).getString("group_id")
    }

    /**
     * Sends no form body: the action and group id travel in the query. Only the status code is
     * checked.
     */
    private fun follow(u: User, groupId: String) =
        assertEquals(200, TestBackend.call("POST", "/api/controllers/controllers?action=follow_group&group_id=$groupId", token = u.token).first)

    /**
     * Depth-first walk that collects the trimmed text of every shown, non-blank TextView in layout
     * order; the same out list is passed down the recursion. EditText and Button subclasses are
     * TextViews, so their text is collected as well.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotBlank() && v.isShown) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * setup takes the activity through create, start and resume. With no intent a plain one for
     * cls is used; tests that follow a click pass the intent that next returned instead.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()

    /**
     * Returns an empty list while the id is absent from the layout, for example before a tab's
     * views are inflated, so waitUntil can poll it early.
     */
    private fun Activity.texts(id: Int) = findViewById<View?>(id)?.let { texts(it) } ?: emptyList()

    /** The works and cities the app downloads at start (LaunchActivity's version check). */
    private fun loadReferenceData() {
        // Calls the app's own version check with a listener that ignores the result; the wait
        // below watches DBUtils instead, which the check fills.
        HttpRequestUtils.getNewVersion(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {}
            override fun onFail() {}
        })
        // Both lookups must be non-empty: hot cities for the city picker, and the haikyuu work
        // file as a sign that works are stored.
        waitUntil { !DBUtils.getHotCities().isNullOrEmpty() && !DBUtils.getWorkFile("haikyuu").isNullOrEmpty() }
    }

    /** A good [owner] publishes in [groupId] (starting in an hour); returns its id. */
    private fun good(owner: User, groupId: String, title: String, work: String): String {
        // goods_stage_starts is Unix seconds one hour ahead; for example, a clock at 1000000 s
        // gives 1003600.
        val (code, body) = TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", mapOf("title" to title, "workname" to work,
            "characters" to "c1", "types" to "吧唧", "goods_stage_starts" to "${System.currentTimeMillis() / 1000 + 3600}"), owner.token)
        assertEquals(body, 200, code)
        return JSONObject(body).getString("good_id")
    }

    /** The rows of a list as the user sees them scrolling through it: each row's texts. */
    private fun rows(rv: RecyclerView): List<List<String>> = (0 until (rv.adapter?.itemCount ?: 0)).map { i ->
        rv.scrollToPosition(i)
        // Scrolling to each position and idling the looper makes the RecyclerView bind that row. A
        // row that still isn't bound yields an empty list instead of being skipped, so list
        // indexes stay equal to adapter positions.
        idle()
        rv.findViewHolderForAdapterPosition(i)?.let { texts(it.itemView) } ?: emptyList()
    }

    /**
     * Scans positions the same way rows does and returns the first item view whose trimmed texts
     * contain text as a whole string; a partial match doesn't count. Throws AssertionError when no
     * row matches.
     */
    private fun row(rv: RecyclerView, text: String): View {
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            idle()
            rv.findViewHolderForAdapterPosition(i)?.itemView?.let { if (text in texts(it)) return it }
        }
        throw AssertionError("no row shows $text")
    }

    /** The shown TextView under [v] that reads [text]. */
    private fun find(v: View, text: String): View? = when {
        // Compares the raw, untrimmed text, unlike texts, and returns the first shown match in
        // depth-first order.
        v is TextView && v.text == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Reads backend state directly with u's token, to compare what the server holds against what
     * the UI shows.
     */
    private fun standIn(path: String, u: User) = JSONObject(TestBackend.call("GET", path, token = u.token).second)

    /**
     * Runs every task queued on the paused main looper, so posted UI work such as row binding
     * finishes before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one launch; a test
     * that clicks several rows in turn checks each row against its own launch.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component?.className)
        return intent!!
    }

    /** The group lists in the stand-in for [u]: my groups, follows, recommendation (names). */
    private fun myGroups(u: User): List<List<String>> {
        // The three arrays are read in this fixed order, and the J17 test compares against exactly
        // that order.
        val o = standIn("/api/controllers/my_groups", u)
        return listOf("data", "follows", "recommendation").map { k -> o.getJSONArray(k).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("groupname") } } }
    }

    // ---- J16

    @Test
    fun groupTabListsMyFollowedAndRecommendedGroupsAndOpensOne() {
        // Sets up one owned group, one group from another owner that gets followed, and one left
        // unfollowed so it can only appear as a recommendation.
        val other = user("13800000901", "团长乙")
        val me = user("13800000902", "小明")
        group(me, "我的原神团", "genshin", "原神", "北京市")
        follow(me, group(other, "关注的排球团", "haikyuu", "排球少年", "上海市"))
        val recommended = group(other, "推荐的咒术团", "jujutsu", "咒术回战", "北京市")
        signIn(me)
        loadReferenceData()

        val main = start(MainActivity::class.java).get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_group)
        // The recommendation is the last section, so once it is bound the earlier sections are
        // too.
        waitUntil { rows(rv).flatten().contains("推荐的咒术团") }
        val shown = rows(rv)
        // Filtering to known headers and names keeps only their order, which proves each header
        // precedes its group: mine, then followed, then recommended.
        assertEquals(listOf("我的谷团", "我的原神团", "我关注的", "关注的排球团", "猜你喜欢", "推荐的咒术团"),
            shown.flatten().filter { it in listOf("我的谷团", "我的原神团", "我关注的", "关注的排球团", "猜你喜欢", "推荐的咒术团") })
        // Besides its work name and city, a followed row shows 已关注, while a recommended row shows
        // 关注.
        assertTrue(shown.first { "关注的排球团" in it }.containsAll(listOf("排球少年", "上海市", "已关注")))
        assertTrue(shown.first { "推荐的咒术团" in it }.containsAll(listOf("咒术回战", "北京市", "关注")))

        row(rv, "推荐的咒术团").performClick()
        val intent = next(main, GroupDetailActivity::class.java)
        // The default is true, so the assertion fails both when the extra is missing and when it
        // is true.
        assertEquals(false, intent.getBooleanExtra("isFollow", true))
        // The clicked group's id reaches the detail screen through SharedPreferencesUtil rather
        // than through the intent.
        assertEquals(recommended, SharedPreferencesUtil.getGroupId())
    }

    // ---- J17

    @Test
    fun followingARecommendedGroupMovesItToFollowedOnRefresh() {
        val other = user("13800000903", "团长乙")
        val me = user("13800000904", "小明")
        group(other, "推荐的咒术团", "jujutsu", "咒术回战", "北京市")
        signIn(me)
        val main = start(MainActivity::class.java).get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_group)
        waitUntil { rows(rv).flatten().contains("推荐的咒术团") }

        // The follow button inside the row: after the success toast the row's label changes in
        // place, and the backend already lists the group only under follows.
        row(rv, "推荐的咒术团").findViewById<View>(R.id.follow).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "关注成功" }
        assertTrue("已关注" in texts(row(rv, "推荐的咒术团")))
        assertEquals(listOf(listOf(), listOf("推荐的咒术团"), listOf()), myGroups(me))

        // pull to refresh
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, as a swipe would. Afterwards the followed section comes
        // first, and the recommendation header is gone because no unfollowed group is left.
        waitUntil { rows(rv).flatten().take(2) == listOf("我关注的", "推荐的咒术团") }
        assertTrue("猜你喜欢" !in rows(rv).flatten())

        row(rv, "推荐的咒术团").findViewById<View>(R.id.follow).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已取消关注" }
        // Unfollowing puts the group back into the backend's recommendation list.
        assertEquals(listOf(listOf(), listOf(), listOf("推荐的咒术团")), myGroups(me))
    }

    @Test
    fun followingAGroupThatWasClosedMeanwhileFails() {
        val other = user("13800000913", "团长乙")
        val me = user("13800000914", "小明")
        val gone = group(other, "推荐的咒术团", "jujutsu", "咒术回战", "北京市")
        signIn(me)
        val main = start(MainActivity::class.java).get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_group)
        waitUntil { rows(rv).flatten().contains("推荐的咒术团") }
        // The owner deletes the group after the list has loaded, so the row still offers a follow
        // for a group that no longer exists.
        assertEquals(200, TestBackend.call("DELETE", "/api/v2/groups/$gone/", token = other.token).first)

        row(rv, "推荐的咒术团").findViewById<View>(R.id.follow).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "关注失败" }
        // A failed follow leaves the button label at 关注.
        assertTrue("关注" in texts(row(rv, "推荐的咒术团")))
    }

    @Test
    fun longListsPageThroughMoreAndNextBatch() {
        val other = user("13800000915", "团长乙")
        val me = user("13800000916", "小明")
        // Eleven groups per section, one more than a section shows at first.
        repeat(11) { group(me, "我的团$it", "genshin", "原神", "北京市") }
        repeat(11) { group(other, "推荐团$it", "jujutsu", "咒术回战", "北京市") }
        signIn(me)
        val main = start(MainActivity::class.java).get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_group)
        fun shown(prefix: String) = rows(rv).flatten().filter { it.startsWith(prefix) }
        waitUntil { shown("推荐团").size == 10 }
        assertEquals(10, shown("我的团").size)
        // The first batch leaves out 推荐团0, and 换一批 below then shows it alone, so batches hold ten
        // and the remainder forms the next batch.
        assertTrue("推荐团0" !in shown("推荐团"))

        // 查看更多 expands my groups to all eleven and then disappears.
        row(rv, "查看更多").findViewById<View>(R.id.more).performClick()
        waitUntil { shown("我的团").size == 11 }
        assertTrue("查看更多" !in rows(rv).flatten())

        row(rv, "换一批").findViewById<View>(R.id.refresh).performClick()
        waitUntil { shown("推荐团") == listOf("推荐团0") }
    }

    // ---- J18

    @Test
    fun searchByKeywordAndCityFindsExactlyTheMatchingGroups() {
        val other = user("13800000905", "团长乙")
        val me = user("13800000906", "小明")
        group(other, "北京原神谷团", "genshin", "原神", "北京市")
        group(other, "上海原神谷团", "genshin", "原神", "上海市")
        group(other, "北京排球谷团", "haikyuu", "排球少年", "北京市")
        signIn(me)
        loadReferenceData()
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.group_search).performClick()
        // The search screen is built from the intent MainActivity started, so it receives whatever
        // extras the click put there.
        val search = start(SearchActivity::class.java, next(main, SearchActivity::class.java)).get()
        val results = search.findViewById<RecyclerView>(R.id.search_result_rv)
        fun search(text: String) {
            search.findViewById<EditText>(R.id.search_input).setText(text)
            // The search runs when Enter is sent as a key-up event on the input; setting the text
            // alone starts nothing.
            search.findViewById<EditText>(R.id.search_input).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // Each result row's first text is taken as the group name, and a set is compared, so row
        // order doesn't matter.
        fun names() = rows(results).mapNotNull { it.firstOrNull() }.toSet()

        search("")
        // An empty query only shows this toast.
        assertEquals("请输入搜索内容进行搜索！", ShadowToast.getTextOfLatestToast())
        search("原神")
        waitUntil { names() == setOf("北京原神谷团", "上海原神谷团") }

        search.findViewById<View>(R.id.search_result_address).performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The city popup's first list is address_rv1; choosing 北京市 narrows the 原神 results to the
        // one group in that city.
        row(pop.contentView.findViewById(R.id.address_rv1), "北京市").performClick()
        waitUntil { names() == setOf("北京原神谷团") }
        assertEquals("北京市", search.findViewById<TextView>(R.id.search_result_address).text)

        search("海贼王")
        // A keyword that matches nothing shows the empty-state text instead of rows.
        waitUntil { search.findViewById<View>(R.id.search_result_empty_tv).isShown }
        assertEquals("没有找到相关谷团", search.findViewById<TextView>(R.id.search_result_empty_tv).text)

        search.findViewById<View>(R.id.search_back).performClick()
        idle()
        // The history lists the newest search first and leaves out the empty query.
        assertEquals(listOf("海贼王", "原神"), texts(search.findViewById(R.id.search_history)))
    }

    // ---- J19

    @Test
    fun infoTabShowsBannerGoodsOfMyWorksAndOfFollowedGroups() {
        val other = user("13800000907", "团长乙")
        val me = user("13800000908", "小明")
        good(other, group(other, "原神谷团", "genshin", "原神", "北京市"), "原神吧唧", "genshin")
        val followed = group(other, "排球谷团", "haikyuu", "排球少年", "上海市")
        val volleyball = good(other, followed, "排球立牌", "haikyuu")
        follow(me, followed)
        // Marks genshin as the user's interested work, which the 猜你喜欢 tab draws its goods from.
        TestBackend.call("POST", "/api/controllers/recommendation?action=set_interested_works", mapOf("worknames" to "genshin"), me.token)
        signIn(me)
        loadReferenceData()
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.navigation_info).performClick()

        waitUntil { "新手指南：如何加入谷团" in main.texts(R.id.banner) }
        // The banner item is the parent of the title text; performClick returns true only when a
        // click listener is set on it.
        assertTrue(find(main.findViewById(R.id.banner), "新手指南：如何加入谷团")!!.parent.let { it as View }.performClick())
        // The web screen receives the banner's link in the URL extra.
        assertEquals("https://example.com/guide", next(main, WebActivity::class.java).getStringExtra("URL"))
        // the page the selected tab shows
        fun page(): List<String> {
            // Returns an empty list until the ViewPager2 is inflated; its child 0 is its internal
            // RecyclerView, whose holder at currentItem is the visible page.
            val pager = main.findViewById<ViewPager2?>(R.id.viewpager) ?: return emptyList()
            return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.let { texts(it.itemView) } ?: emptyList()
        }
        waitUntil { "原神吧唧" in page() }
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // With recommendation on, 猜你喜欢 is the first tab and shows goods of the user's works, not
        // goods of followed groups.
        assertEquals(listOf("猜你喜欢", "我关注的"), texts(tabs))
        assertTrue("排球立牌" !in page())

        tabs.getTabAt(1)!!.select()
        waitUntil { "排球立牌" in page() }
        assertTrue("原神吧唧" !in page())

        val pager = main.findViewById<ViewPager2>(R.id.viewpager)
        // Position 1 is the 我关注的 page; its nested list_goods holds the followed groups' goods.
        val goods = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.list_goods)
        row(goods, "排球立牌").performClick()
        next(main, GoodsDetailsActivity::class.java)
        assertEquals(followed, SharedPreferencesUtil.getGroupId())
        // Opening a good stores both its group id and its good id in SharedPreferencesUtil.
        assertEquals(volleyball, SharedPreferencesUtil.getGoodId())
    }

    @Test
    fun infoTabWithRecommendationOffLeadsToSettings() {
        val me = user("13800000909", "小明")
        // Turns recommendation off on the backend. Saving the interest flag next keeps the info
        // tab from opening InterestActivity first, as it does in the J6 test.
        TestBackend.call("PUT", "/api/v2/users/myself/personalized_recommendation", mapOf("bool" to "false"), me.token)
        signIn(me)
        SharedPreferencesUtil.saveInterest(true)
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.navigation_info).performClick()
        // With recommendation off the tab order flips, so 猜你喜欢 is at index 1.
        waitUntil { main.texts(R.id.tab_layout) == listOf("我关注的", "猜你喜欢") }
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        waitUntil { main.findViewById<View>(R.id.setting)?.isShown == true }
        // The recommendation page shows only this prompt and the setting button.
        assertTrue("请在\"我的-设置\"中打开个性化推荐，再查看情报吧～" in main.texts(R.id.viewpager))
        main.findViewById<View>(R.id.setting).performClick()
        next(main, SettingActivity::class.java)
    }

    // ---- J6

    @Test
    fun firstVisitToInfoTabAsksForInterestsAndSavesThem() {
        val me = user("13800000910", "小明")
        signIn(me)
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.navigation_info).performClick()
        // A user who never saved interests is sent from the info tab to InterestActivity.
        val interest = start(InterestActivity::class.java, next(main, InterestActivity::class.java)).get()
        val list = interest.findViewById<RecyclerView>(R.id.rv_interest)
        waitUntil { rows(list).size == 3 }
        // Confirm stays disabled until at least one work is picked.
        assertFalse(interest.findViewById<View>(R.id.confirm).isEnabled)
        row(list, "原神").performClick()
        interest.findViewById<View>(R.id.confirm).performClick()
        waitUntil { interest.isFinishing }
        assertEquals(110, shadowOf(interest).resultCode)
        assertTrue(SharedPreferencesUtil.isInterest())
        val works = JSONObject(TestBackend.call("GET", "/api/v2/users/myself", token = me.token).second)
            .getJSONObject("data").getJSONObject("interests").getJSONArray("works")
        assertEquals(listOf("genshin"), (0 until works.length()).map { works.getJSONObject(it).getString("workname") })
    }

    // a second search looks through all works, not only the rows the first search left
    @Test
    fun interestSearchLooksThroughAllWorksEachTime() {
        signIn(user("13800000917", "小明"))
        val interest = start(InterestActivity::class.java).get()
        val list = interest.findViewById<RecyclerView>(R.id.rv_interest)
        waitUntil { rows(list).size == 3 }
        fun search(text: String) {
            interest.findViewById<EditText>(R.id.search_input).setText(text)
            interest.findViewById<EditText>(R.id.search_input).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        search("原神")
        assertEquals(listOf(listOf("原神")), rows(list))
        search("排球")
        assertEquals(listOf(listOf("排球少年")), rows(list))
        // The empty-state text stays hidden because the second search matched a work.
        assertFalse(interest.findViewById<View>(R.id.info_empty_tv).isShown)
    }

    // ---- J7

    @Test
    fun mineTabShowsTheSignedInUserTheMessageBadgeAndOpensItsRows() {
        val me = user("13800000911", "小明")
        val other = user("13800000912", "小红")
        val mine = group(me, "我的原神团", "genshin", "原神", "北京市")
        // The other user applies to join the owner's group, leaving the owner a pending message
        // for the badge check below.
        TestBackend.call("POST", "/api/controllers/audit?eventname=joinGroup&action=apply&auditor_id=$mine&id=", mapOf("keys" to "{}"), other.token)
        // app_user_num is the value the mine tab shows after the UID label.
        val num = standIn("/api/v2/users/myself", me).getJSONObject("data").getInt("app_user_num")
        // A blank 37×29 PNG built in memory and uploaded base64-encoded as the avatar; the later
        // width check of 37 tells it apart from any default image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(37, 29, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        TestBackend.call("POST", "/api/controllers/image_upload?type=user&type_id=myself&keynames=avatar&file_ext=png",
            mapOf("files" to Base64.getEncoder().encodeToString(png)), me.token)
        signIn(me)
        SharedPreferencesUtil.saveInterest(true)
        val main = start(MainActivity::class.java).get()
        main.findViewById<View>(R.id.navigation_mine).performClick()

        waitUntil { main.findViewById<TextView>(R.id.mine_name)?.text == "小明" }
        assertEquals("UID：$num", main.findViewById<TextView>(R.id.mine_UID).text)
        waitUntil { main.findViewById<View>(R.id.layout_mine_message_badge).isShown }
        waitUntil { (main.findViewById<ImageView>(R.id.mine_avatar_icon).drawable as? BitmapDrawable)?.bitmap?.width == 37 }

        mapOf(R.id.layout_mine_top to EditMyInfoActivity::class.java, R.id.layout_mine_message to MessageOverviewActivity::class.java,
            R.id.layout_mine_create_group to CreateGroup2Activity::class.java, R.id.layout_mine_my_goods to MyGoodsActivity::class.java,
            R.id.layout_mine_my_address to AddresseeActivity::class.java, R.id.layout_mine_setting to SettingActivity::class.java
        ).forEach { (id, cls) ->
            main.findViewById<View>(id).performClick()
            // Each click's launch is consumed before the next click, so every row is checked
            // against the activity it started itself.
            next(main, cls)
        }
    }
}
