/*
 * Robolectric tests drive the older goods-details screen against TestBackend. setUp builds a
 * leader, a member, a group and an old-form good through the HTTP API. Each test then signs one
 * account into the app and opens the details screen, either directly or from the group page. It
 * clicks rows, the rush dialog or the alarm button, and waits with waitUntil for each asynchronous
 * step. Every outcome is checked twice: on screen through view text and toasts, and on the server
 * by querying the lineup and goods endpoints with that account's token.
 */
package com.ixrito

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.data.AppDatabase
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.User
import com.ixrito.app.fragment.group.GroupDetailsFragment
import com.ixrito.app.utilities.Utils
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J42 (old details), J44 (rush in the old details, also for a puppet), J45 (start-time alarms). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class GoodsRushOldTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The property is read only for its effect on TestBackend before the first test; the
            // value is thrown away.
            TestBackend.url
        }
    }

    /**
     * These are set anew in setUp before every test; groupId and goodId are server ids that go
     * into every request URL.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    private lateinit var groupId: String
    private lateinit var goodId: String

    @Before
    fun setUp() {
        // Resetting first makes each test rebuild its accounts, group and good, so no lineup or
        // alarm from an earlier test is left on the server.
        TestBackend.reset()
        // Only the leader's token is used to publish the good, create the puppet and write lineups
        // directly, so the leader is the verified account.
        leader = GroupFixture.account("13800000051", "团长丙", verified = true)
        member = GroupFixture.account("13800000052", "团员丁")
        groupId = GroupFixture.create(leader, "原神谷团")
        GroupFixture.join(member, groupId)
        // This must come after create, because oldGood posts to the group's URL with the leader's
        // token.
        goodId = oldGood()
    }

    @Test
    fun memberOpensOldGoodFromGroupPage() {
        signIn(member)
        val details = fromGroupPage()
        val rv = details.findViewById<RecyclerView>(R.id.rc_goods_detail)
        // Row 0 is the header with title, join status and group title, row 1 the main item and row
        // 2 the extra; waiting for the group title ensures the header is bound with the group's
        // data.
        waitUntil { rv.adapter!!.itemCount == 3 && text(item(rv, 0), R.id.head_group_title) == "原神谷团" }
        assertEquals(listOf("原神旧谷", "已加入"), listOf(text(item(rv, 0), R.id.head_title), text(item(rv, 0), R.id.head_status)))
        assertEquals(listOf("吧唧一弹", "立即抢谷"), listOf(text(item(rv, 1), R.id.title), text(item(rv, 1), R.id.rush)))
        // The extra starts an hour after publishing, so its row offers an alarm button instead of
        // an open rush.
        assertEquals(listOf("色纸二弹", "即将开抢", "开排提醒"), listOf(text(item(rv, 2), R.id.title), text(item(rv, 2), R.id.rush), text(item(rv, 2), R.id.notify)))
        assertEquals(View.GONE, details.findViewById<View>(R.id.goods_detail_bottom).visibility)
    }

    @Test
    fun memberRushesAndSeesWhatHeHolds() {
        signIn(member)
        val dialog = openRush(details(), 1)
        // Two clicks on cell 0 plan two of the first character in the first type, which is what
        // got() reads back.
        add(dialog, 0, 2)
        dialog.findViewById<View>(R.id.rush_confirm_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "抢谷已成功，列表已刷新" }
        assertEquals(2, got(member))

        // In a fresh dialog, what the member holds shows as 2 while the planned count is back to
        // 0, so confirm stays disabled.
        val again = openRush(details(), 1)
        assertEquals(listOf("2", "0"), listOf(text(cell(again, 0), R.id.count_got_tv), text(cell(again, 0), R.id.rush_number)))
        assertFalse(again.findViewById<View>(R.id.rush_confirm_button).isEnabled)
    }

    @Test
    fun adminRushesForPuppetAndItShowsUnderThePuppet() {
        // The puppet is created directly through the API. Its non-ASCII name is URL-encoded
        // because it travels in the query string.
        val puppet = JSONObject(TestBackend.call("POST", "/api/data/puppet?group_id=$groupId&puppetname=${java.net.URLEncoder.encode("小人偶", "UTF-8")}", mapOf("name" to "laji"), leader.token).second)
            .getString("puppet_id")
        signIn(leader)
        val details = fromGroupPage()
        // The dialog is opened only after the view model's puppet list has a value, so the popup
        // opened below can list the puppet.
        waitUntil { details.goodsDetailViewModel.puppetList.value != null }
        val dialog = openRush(details, 1)
        dialog.findViewById<View>(R.id.change_puppet_layout).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is measured (1000 px wide, at most 2000 high) and laid out by hand,
        // so its RecyclerView creates the holder for position 0.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        popup.layout(0, 0, 1000, popup.measuredHeight)
        val name = popup.findViewById<RecyclerView>(R.id.puppets_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.puppet_name)
        assertEquals("小人偶", name.text.toString())
        name.performClick()
        waitUntil { text(dialog, R.id.owner_name) == "小" }
        add(dialog, 0, 1)
        dialog.findViewById<View>(R.id.rush_confirm_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "抢谷已成功，列表已刷新" }
        // The piece is counted under the puppet's id, and the leader's own lineup stays at 0.
        assertEquals(listOf(1, 0), listOf(got(leader, puppet), got(leader)))
    }

    @Test
    fun plannedCountsPersistBetweenVisits() {
        signIn(member)
        val first = details()
        val dialog = openRush(first, 1)
        // Two of the second character are planned, then the dialog is closed without confirming;
        // idle lets pending work finish before the activity ends.
        add(dialog, 1, 2)
        dialog.findViewById<View>(R.id.dialog_close).performClick()
        GroupFixture.idle()
        first.finish()

        // A new details activity still shows the plan (0 for the first character, 2 for the
        // second), and confirm is enabled because something is planned.
        val again = openRush(details(), 1)
        assertEquals(listOf("0", "2"), listOf(text(cell(again, 0), R.id.rush_number), text(cell(again, 1), R.id.rush_number)))
        assertTrue(again.findViewById<View>(R.id.rush_confirm_button).isEnabled)
    }

    @Test
    fun rushBeyondWhatIsLeftShowsFailure() {
        // Before the member signs in, the leader takes both hutao 吧唧 pieces (set is 2 per
        // character), so the member's single extra piece cannot be granted.
        val lineup = mapOf("group_id" to groupId, "lineup_id" to goodId, "admin" to "false", "lineup" to """{"hutao":{"吧唧":2}}""", "lineup_only" to "true")
        check(TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup", lineup, leader.token).first == 200)
        signIn(member)
        val dialog = openRush(details(), 1)
        add(dialog, 0, 1)
        dialog.findViewById<View>(R.id.rush_confirm_button).performClick()
        // Failure is reported inside the dialog as a placeholder view, not as a toast.
        waitUntil { dialog.findViewById<View>(R.id.dialog_placeholder).visibility == View.VISIBLE }
        assertEquals("抢谷失败", text(dialog, R.id.dialog_placeholder_title))
        assertEquals(0, got(member))
    }

    @Test
    fun memberSetsAndCancelsStartAlarm() {
        signIn(member)
        val rv = details().findViewById<RecyclerView>(R.id.rc_goods_detail)
        waitUntil { rv.adapter!!.itemCount == 3 }
        // The main item is already open, so its alarm button is not shown.
        assertFalse(item(rv, 1).findViewById<View>(R.id.notify).isShown)
        item(rv, 2).findViewById<View>(R.id.notify).performClick()
        waitUntil { text(item(rv, 2), R.id.notify) == "已设提醒" }
        assertEquals(1, alarm())
        // A second click cancels the alarm, and notification_setted goes back from 1 to 0.
        item(rv, 2).findViewById<View>(R.id.notify).performClick()
        waitUntil { text(item(rv, 2), R.id.notify) == "开排提醒" }
        assertEquals(0, alarm())
    }

    /**
     * An old-version good (no version) as the old form publishes it: 原神旧谷, its main item
     * 吧唧一弹 (hutao, fengyuanwanye; 吧唧; 2 a character) open since a minute, and the extra
     * 色纸二弹 (hutao; 色纸) starting in an hour.
     */
    private fun oldGood(): String {
        // The backend takes start times in whole seconds.
        val now = System.currentTimeMillis() / 1000
        // Here the extra's numeric fields are JSON numbers; the main form sends every value as a
        // string, and the extra is sent as a one-element JSON array via its toString.
        val extra = JSONObject(mapOf("title" to "色纸二弹", "characters" to "hutao", "types" to "色纸", "issuer" to "官方",
            "goods_stage_starts" to now + 3600, "set" to 2, "origin_prices" to "[[10.0]]", "item_forbids" to "[[0]]", "files" to "{}"))
        // origin_prices and item_forbids hold one inner array per listed character: two for the
        // main item, one for the extra.
        val form = mapOf("title" to "原神旧谷", "title0" to "吧唧一弹", "description" to "旧版", "workname" to "genshin",
            "workname_cn" to "原神", "files" to "{}", "characters" to "hutao,fengyuanwanye", "types" to "吧唧", "official" to "true",
            "goods_stage_starts" to (now - 60).toString(), "set" to "2", "ma_protection" to "false",
            "origin_prices" to "[[20.0],[22.0]]", "item_forbids" to "[[0],[0]]", "extras" to "[$extra]")
        // TestBackend.call returns a pair whose second element is the response body; the new
        // good's id is read from it.
        return JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", form, leader.token).second).getString("good_id")
    }

    /** The app signed in as [a] with its record (get_myself) stored, and the works loaded. */
    private fun signIn(a: GroupFixture.Account) {
        GroupFixture.use(a, groupId)
        // The user record under "data" is parsed with the snake-case Gson into User and inserted
        // into AppDatabase, so screens that read the current user from the database find it.
        val data = JSONObject(TestBackend.call("GET", "/api/v2/users/myself", token = a.token).second).getJSONObject("data")
        AppDatabase.getInstance().userDao().insert(Utils.getSnakeGson().fromJson(data.toString(), object : TypeToken<User>() {}.type))
        GroupFixture.loadReferenceData()
    }

    /** The details the good's row on the group page opens (the page keeps the group's goods for them). */
    private fun fromGroupPage(): GoodsDetailsActivity {
        val page = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().visible().get()
        var list: RecyclerView? = null
        // The resumed GroupDetailsFragment is searched afresh on each poll until its list has at
        // least one row.
        waitUntil {
            list = page.supportFragmentManager.fragments.filterIsInstance<GroupDetailsFragment>().firstOrNull { it.isResumed }
                ?.view?.findViewById(R.id.rv_group_details)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        item(list!!, 0).findViewById<View>(R.id.good).performClick()
        // The details activity is built from what GroupFixture.nextStarted returns for the page,
        // so it gets the extras the group page passed.
        return Robolectric.buildActivity(GoodsDetailsActivity::class.java, GroupFixture.nextStarted(page, GoodsDetailsActivity::class.java))
            .setup().visible().get()
    }

    private fun details(): GoodsDetailsActivity {
        // The activity is built without an intent, so the good id goes through
        // SharedPreferencesUtil first.
        SharedPreferencesUtil.saveGoodId(goodId)
        return Robolectric.buildActivity(GoodsDetailsActivity::class.java).setup().visible().get()
    }

    /** Taps the rush button of the details' row [row] (1: the main item) and returns the rush dialog's view. */
    private fun openRush(details: GoodsDetailsActivity, row: Int): View {
        val rv = details.findViewById<RecyclerView>(R.id.rc_goods_detail)
        // Waiting for mGoodsOfGroup as well as the rows ensures the rush click has the good's data
        // to open with.
        waitUntil { rv.adapter!!.itemCount == 3 && details.goodsDetailViewModel.mGoodsOfGroup.value != null }
        item(rv, row).findViewById<View>(R.id.rush).performClick()
        var view: View? = null
        waitUntil {
            // The dialog fragment is found by its tag, and its view is null until it has been
            // created.
            view = (details.supportFragmentManager.findFragmentByTag("GoodsRushDialogFragment") as DialogFragment?)?.view
            view != null
        }
        // The dialog is handed back only once its rush table has rows, so cell() can find position
        // 0.
        waitUntil { (view!!.findViewById<RecyclerView>(R.id.goods_rush_table).adapter?.itemCount ?: 0) > 0 }
        return view!!
    }

    /** The rush table's cell of the first type and character [c]. */
    private fun cell(dialog: View, c: Int): View = item(item(dialog.findViewById(R.id.goods_rush_table), 0).findViewById(R.id.goods_rush_count_area), c)

    /**
     * The cell is looked up again for every click, so each click goes to the holder bound at that
     * position at that moment.
     */
    private fun add(dialog: View, c: Int, times: Int) = repeat(times) { cell(dialog, c).findViewById<View>(R.id.rush_add_button).performClick() }

    /** What [viewer] (or the puppet) holds of hutao 吧唧 in the main item, as the stand-in counts it. */
    private fun got(viewer: GroupFixture.Account, puppet: String? = null): Int =
        JSONObject(TestBackend.call("GET", "/api/controllers/lineup?lineup_id=$goodId&group_id=$groupId&type=multi_lineup" +
            (puppet?.let { "&puppet_id=$it" } ?: ""), token = viewer.token).second)
            .getJSONObject("data").getJSONArray("my_lineup_count").getJSONArray(0).getJSONObject(0).getInt("got")

    /** The extra's notification_setted for the member, as get_goods gives it. */
    private fun alarm(): Int = JSONObject(TestBackend.call("GET", "/api/controllers/good?good_id=$goodId", token = member.token).second)
        .getJSONObject("data").getJSONObject("goods").getJSONArray("extras").getJSONObject(0).getInt("notification_setted")

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * idle, scroll, then an exact 1000×8000 measure and layout make the RecyclerView bind the
     * holder for pos. The !! fails the test if it still isn't attached.
     */
    private fun item(rv: RecyclerView, pos: Int): View {
        GroupFixture.idle()
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 8000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
}
