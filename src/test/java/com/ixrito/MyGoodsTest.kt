package com.ixrito

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrito.app.activity.AddresseeActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.MemberDetailsActivity
import com.ixrito.app.activity.MembersActivity
import com.ixrito.app.activity.MyGoodsActivity
import com.ixrito.app.fragment.mygoods.HistoryGoodsFragment
import com.ixrito.app.fragment.mygoods.ToSendGoodsFragment
import org.json.JSONArray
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URI
import java.time.Duration
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** J53: my goods, to send (the shipping request 清谷 with an address, reminding the admins) and history. */
@RunWith(RobolectricTestRunner::class)
class MyGoodsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Reading a property initialises the TestBackend object once, before any setUp calls
            // reset on it.
            TestBackend.url
        }
    }

    /**
     * Set again in every setUp, so no account or group carries over from one test to the next.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    private lateinit var groupId: String

    @Before
    fun setUp() {
        // Reset comes first because the same phone numbers are signed up again in every test.
        TestBackend.reset()
        leader = GroupFixture.account("13800000501", "团长", verified = true)
        member = GroupFixture.account("13800000502", "小橙")
        // create turns off join review, so join's autoAccept makes the member a member right away.
        groupId = GroupFixture.create(leader, "原神谷团")
        GroupFixture.join(member, groupId)
    }

    /** A good the member lined up for (2 of each) and whose line-up the leader then closed (截团), as the app calls them. */
    private fun closedGood(title: String, character: String, type: String): String {
        // The stage start is set 60 seconds in the past so the good is already open for line-up;
        // the single price of 30 is what the history later shows as ¥60.00 for two.
        val good = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", mapOf("title" to title, "workname" to "genshin",
            "characters" to character, "types" to type, "origin_prices" to "[[30]]", "item_forbids" to "[[0]]",
            "goods_stage_starts" to (System.currentTimeMillis() / 1000 - 60).toString()), leader.token).second).getString("good_id")
        // For zhongli and 吧唧 the line-up body is {"zhongli":{"吧唧":"2"}}, two of the good's only
        // type.
        val (code, body) = TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true",
            mapOf("group_id" to groupId, "lineup_id" to good, "lineup" to "{\"$character\":{\"$type\":\"2\"}}"), member.token)
        // The response body is the failure message, so a refused line-up shows why.
        assertEquals(body, 200, code)
        // PATCH, which HttpURLConnection does not send.
        val end = HttpRequest.newBuilder(URI("${TestBackend.url}/api/controllers/good?group_id=$groupId&good_id=$good&action=end"))
            .header("X_TOKEN", leader.token).method("PATCH", HttpRequest.BodyPublishers.noBody()).build()
        assertEquals(200, HttpClient.newHttpClient().send(end, HttpResponse.BodyHandlers.ofString()).statusCode())
        Thread.sleep(5)
        return good
    }

    /**
     * The address is a JSON string nested inside keys, next to the good ids as given.
     */
    private fun apply(goodIds: String) {
        val address = JSONObject(mapOf("receiver" to "王五", "phone" to "13900000003", "location" to "广州市天河区", "address" to "体育西路3号"))
        val keys = JSONObject(mapOf("good_ids" to goodIds, "address" to address.toString()))
        val (code, body) = TestBackend.call("POST", "/api/controllers/audit?eventname=clearGoods&action=apply&auditor_id=$groupId",
            mapOf("keys" to keys.toString()), member.token)
        assertEquals(body, 200, code)
    }

    /** The latest message of [event] in the member's conversation, as [who]'s side reads it. */
    private fun message(event: String, who: GroupFixture.Account): JSONObject {
        // The leader reads the audit side filtered to this member as sender; the member reads its
        // own message side with an empty sender.
        val side = if (who == leader) "audit&sender=${member.id}" else "message&sender="
        val list = JSONObject(TestBackend.call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId&message_type=$side&page_size=50",
            token = who.token).second).getJSONArray("data")
        // first throws when no message of that event exists yet, which fails the test at that
        // step.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("eventname") == event }
    }

    /** requestEvent as the conversation sends it. */
    private fun answer(event: String, action: String, keys: JSONObject, who: GroupFixture.Account) {
        // The reply targets the message found for this event by its id, so the request must
        // already exist.
        val (code, body) = TestBackend.call("PUT", "/api/controllers/audit?eventname=$event&action=$action&auditor_id=$groupId&id=${message(event, who).getString("id")}",
            mapOf("keys" to keys.toString()), who.token)
        assertEquals(body, 200, code)
    }

    /** The pending request goes through: the mail fee, its payment, the tracking number. */
    private fun ship(expressNumber: String) {
        // The order matters: the leader sets a mail fee of 12, the member accepts paying it, and
        // the leader then sends the tracking number.
        answer("clearGoods", "accept", JSONObject(mapOf("mail_price" to "12")), leader)
        answer("clearGoodsPayMailPrice", "accept", JSONObject(), member)
        answer("clearGoodsPaidMailPrice", "accept", JSONObject(mapOf("express_number" to expressNumber)), leader)
        Thread.sleep(5)
    }

    /**
     * Without an intent the activity starts from a plain intent for its own class.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Titles such as "待发货(1)", which carry the counts the tests wait for.
     */
    private fun tabs(a: Activity) = a.findViewById<TabLayout>(R.id.goods_tab).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    private inline fun <reified F : Fragment> page(a: MyGoodsActivity): View {
        // Waits until a fragment of type F exists and has a view; requireView below would throw
        // before that.
        waitUntil { a.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return a.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /** The rows a list shows, each as its texts joined by "|" (without the animations of removed rows, which the paused clock would keep). */
    private fun rows(rv: RecyclerView): List<String> {
        rv.itemAnimator = null
        // A 20000-pixel tall layout lets every adapter position get a view holder; positions left
        // without one would be dropped by mapNotNull.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }.map { GroupFixture.texts(it).joinToString("|") }
    }

    /**
     * Looks only at the rows now attached and throws when none holds the text.
     */
    private fun row(rv: RecyclerView, text: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in GroupFixture.texts(it) }

    /**
     * Waits for the text rather than reading it once, since the toast follows a network answer.
     */
    private fun toast(t: String) = waitUntil { ShadowToast.getTextOfLatestToast() == t }

    /** Taps the history tab; the pager scrolls to it. */
    private fun showHistory(a: MyGoodsActivity): View {
        a.findViewById<TabLayout>(R.id.goods_tab).getTabAt(1)!!.select()
        // One second of main-looper time lets the pager finish scrolling to the history page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page<HistoryGoodsFragment>(a)
    }

    @Test
    fun memberAsksToShipWithPickedAddressAndTheShippedGoodMovesToHistory() {
        closedGood("钟离吧唧", "zhongli", "吧唧")
        // Two addresses, the first marked default, so the dialog first offers 王五 and the picker
        // can switch to 赵六.
        val addresses = JSONArray()
            .put(JSONObject(mapOf("receiver" to "王五", "phone" to "13900000003", "location" to "广州市天河区", "address" to "体育西路3号", "default" to true)))
            .put(JSONObject(mapOf("receiver" to "赵六", "phone" to "13900000004", "location" to "深圳市南山区", "address" to "科技园4号", "default" to false)))
        TestBackend.call("PUT", "/api/v2/users/myself/addresses", mapOf("object" to addresses.toString()), member.token)
        // Passing the group id saves it as the current group of the signed-in member.
        GroupFixture.use(member, groupId)
        // The address list (我的地址) keeps the addresses on the phone.
        val list = start(AddresseeActivity::class.java)
        // Opening the address list stores both addresses on the phone, where the request dialog
        // reads them.
        waitUntil { list.findViewById<RecyclerView>(R.id.addressee_list).adapter!!.itemCount == 2 }
        list.finish()

        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_mine).performClick()
        waitUntil { main.findViewById<View>(R.id.layout_mine_my_goods) != null }
        main.findViewById<View>(R.id.layout_mine_my_goods).performClick()
        val goods = start(MyGoodsActivity::class.java, GroupFixture.nextStarted(main, MyGoodsActivity::class.java))
        // One good to send and none shipped.
        waitUntil { tabs(goods) == listOf("待发货(1)", "已发货(0)") }
        val toSend = page<ToSendGoodsFragment>(goods).findViewById<RecyclerView>(R.id.goods_recyclerview)
        // Three rows: the group header, the good, and the row holding the request button.
        waitUntil { rows(toSend).size == 3 }
        assertEquals("原神谷团|收起", rows(toSend)[0])
        // The good row ends in its table date, e.g. 制表时间：followed by yyyy-MM-dd.
        assertTrue(rows(toSend)[1].matches(Regex("钟离吧唧\\|钟离-吧唧x2\\|制表时间：\\d{4}-\\d\\d-\\d\\d")))
        row(toSend, "申请清谷").findViewById<View>(R.id.goods_request).performClick()

        // The dialog offers the default address; the member picks another from the address list.
        assertTrue("王五  13900000003\n广州市天河区 体育西路3号" in GroupFixture.dialogTexts())
        val dialog = ShadowDialog.getLatestDialog()
        // Switching the address starts the address list for a result, answered by hand below.
        dialog.findViewById<View>(R.id.goods_address_switch).performClick()
        val pickIntent = shadowOf(goods).nextStartedActivityForResult.intent
        val picker = start(AddresseeActivity::class.java, pickIntent)
        val pickList = picker.findViewById<RecyclerView>(R.id.addressee_list)
        waitUntil { rows(pickList).any { "赵六" in it } }
        row(pickList, "赵六").findViewById<View>(R.id.addressee_switch).performClick()
        picker.findViewById<View>(R.id.addressee_add).performClick()
        // Hands the picker's result back to the goods screen, which fills the dialog's address.
        shadowOf(goods).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Shown as receiver, two spaces and phone, then a line with location and address.
        assertEquals("赵六  13900000004\n深圳市南山区 科技园4号", dialog.findViewById<TextView>(R.id.goods_address).text.toString())
        dialog.findViewById<View>(R.id.send).performClick()
        toast("清谷申请已发送")

        // The request waits for the admins, who can be reminded; it is in their conversation with the member.
        waitUntil { rows(toSend).lastOrNull() == "提醒管理员" }
        row(toSend, "提醒管理员").findViewById<View>(R.id.goods_request).performClick()
        toast("已提醒管理员")
        val request = message("clearGoods", leader)
        assertEquals(listOf("pending", "赵六", "科技园4号", "钟离吧唧"), listOf(request.getString("status"), request.getJSONObject("address").getString("receiver"),
            request.getJSONObject("address").getString("address"), request.getJSONArray("goods_list").getJSONObject(0).getString("title")))

        // Once the admin has sent the tracking number, the good is no longer to send but in the history.
        ship("SF100")
        goods.finish()
        // A new activity loads the lists again after the shipping steps done over HTTP.
        val after = start(MyGoodsActivity::class.java)
        waitUntil { tabs(after) == listOf("待发货(0)", "已发货(1)") }
        assertEquals(View.VISIBLE, page<ToSendGoodsFragment>(after).findViewById<View>(R.id.empty_container).visibility)
        val history = showHistory(after).findViewById<RecyclerView>(R.id.goods_recyclerview)
        waitUntil { rows(history).size == 1 }
        val shown = rows(history)[0].split("|")
        // ¥60.00 is two items at 30; fields holding 时间 are left out because their values depend on
        // when the test runs.
        assertEquals(listOf("原神谷团", "钟离吧唧", "¥60.00", "钟离-吧唧", "SF100"), shown.filter { !it.contains("时间") })
    }

    @Test
    fun rejectedRequestShowsTheReasonAndOffersANewRequest() {
        val good = closedGood("钟离吧唧", "zhongli", "吧唧")
        apply(good)
        // The leader rejects with a reason before the member opens the screen.
        answer("clearGoods", "reject", JSONObject(mapOf("reason" to "地址不全")), leader)
        GroupFixture.use(member, groupId)
        val goods = start(MyGoodsActivity::class.java)
        val toSend = page<ToSendGoodsFragment>(goods).findViewById<RecyclerView>(R.id.goods_recyclerview)
        waitUntil { rows(toSend).size == 3 }
        // The third row shows the reason and offers the request again.
        assertEquals("地址不全|申请清谷", rows(toSend)[2])
    }

    @Test
    fun historySortsByClearTimeAndSearches() {
        // 钟离 gets its table first, but 温迪 is shipped first (SF1) and 钟离 second (SF2), so the two
        // sort orders disagree.
        val zhongli = closedGood("钟离吧唧", "zhongli", "吧唧")
        val wendi = closedGood("温迪色纸", "wendi", "色纸")
        apply(wendi)
        ship("SF1")
        apply(zhongli)
        ship("SF2")
        GroupFixture.use(member, groupId)
        val goods = start(MyGoodsActivity::class.java)
        waitUntil { tabs(goods) == listOf("待发货(0)", "已发货(2)") }
        val view = showHistory(goods)
        val fragment = goods.supportFragmentManager.fragments.first { it is HistoryGoodsFragment }
        val history = view.findViewById<RecyclerView>(R.id.goods_recyclerview)
        // Reads the fourth "|" field of each history row.
        val titles = { rows(history).map { it.split("|")[3] } }
        // Newest table first (制表时间), then by the time shipped once chosen and the list is loaded again (a search).
        waitUntil { titles() == listOf("温迪色纸", "钟离吧唧") }
        // option_1 is the context-menu item that switches the order to clear time.
        fragment.onContextItemSelected(RoboMenuItem(R.id.option_1))
        assertEquals("按清谷时间", view.findViewById<TextView>(R.id.order_select_tv).text.toString())
        // 原神 is the work of both goods, so this search keeps both and reloads them in the new
        // order.
        view.findViewById<EditText>(R.id.goods_search_ET).setText("原神")
        view.findViewById<View>(R.id.goods_search_icon).performClick()
        // By clear time 钟离, shipped last, comes first.
        waitUntil { titles() == listOf("钟离吧唧", "温迪色纸") }
        view.findViewById<View>(R.id.goods_search_icon).performClick()
        // Clearing the search shows the list as it was before it.
        waitUntil { titles() == listOf("温迪色纸", "钟离吧唧") }
        view.findViewById<EditText>(R.id.goods_search_ET).setText("温迪")
        view.findViewById<View>(R.id.goods_search_icon).performClick()
        // Searching 温迪 leaves only that good.
        waitUntil { titles() == listOf("温迪色纸") }
        // Turning the phone re-creates the screen; its history page comes back.
        val turned = Robolectric.buildActivity(MyGoodsActivity::class.java).setup()
        showHistory(turned.get())
        // After re-creation the history page shows again with an empty search field.
        assertEquals("", showHistory(turned.recreate().get()).findViewById<EditText>(R.id.goods_search_ET).text.toString())
    }

    @Test
    fun memberWithGoodsNotShippedCannotBeRemoved() {
        // The member lined up for this good and it is closed but not shipped, which blocks
        // removing the member.
        closedGood("钟离吧唧", "zhongli", "吧唧")
        GroupFixture.use(leader, groupId)
        val detail = start(GroupDetailActivity::class.java)
        waitUntil { detail.findViewById<TextView>(R.id.head_title).text.toString() == "原神谷团" }
        // Tapping the member count opens the member list.
        detail.findViewById<View>(R.id.head_num_tv).performClick()
        val members = start(MembersActivity::class.java, shadowOf(detail).nextStartedActivity)
        val list = members.findViewById<RecyclerView>(R.id.members_rv)
        // find scrolls through the whole list, since the member's row need not be attached at
        // first.
        waitUntil { GroupFixture.find(list, "小橙") != null }
        GroupFixture.find(list, "小橙")!!.performClick()
        val page = start(MemberDetailsActivity::class.java, shadowOf(members).nextStartedActivity)
        // The action label is trimmed before comparing; the wait lasts until the member's details
        // have loaded.
        waitUntil { page.findViewById<TextView>(R.id.tv_action2).text.toString().trim() == "移除团员" }
        page.findViewById<View>(R.id.tv_action2).performClick()
        // Instead of removing, the app shows a dialog saying the member has not cleared goods yet.
        assertTrue("该团员还未清谷,不可移除" in GroupFixture.dialogTexts())
    }
}
