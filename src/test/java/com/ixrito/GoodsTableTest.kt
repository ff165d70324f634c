/*
 * Checks a good's line-up table and payment table, and cancelling, reordering and moving places in
 * a line. It does this through Robolectric screens and through direct calls to TestBackend. setUp
 * publishes one good with two characters at 5 pieces each, then lines up 小红 for 2 and 阿蓝 for 1 胡桃
 * 吧唧, so every test starts from the line red, red, blue. table() walks from the new details screen
 * to GoodsHybrid2Activity and opens its first row. shown, avatars and textView read that row's
 * RankDetailsView2, while full and holders read the same line from the backend to confirm what the
 * screens did. The class runs on a 400dp by 4000dp screen, so long lists lay out in full.
 */
package com.ixrito

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.activity.GoodsHybrid2Activity
import com.ixrito.app.activity.GoodsHybridActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.adapters.GoodsRankDetail2Adapter
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.RankDetailsView
import com.ixrito.app.tools.RankDetailsView2
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J47, J48: the line-up table (排谷表) and payment table (结算表) of a good; cancelling and adjusting places. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class GoodsTableTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Only the access matters; the value is discarded, once before the first test of the
            // class.
            TestBackend.url
        }
    }

    /**
     * All of these fields are reassigned in every setUp, and goodId is set by publish.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var red: GroupFixture.Account
    private lateinit var blue: GroupFixture.Account
    private lateinit var groupId: String
    private lateinit var goodId: String

    /** 小红 lines up for 2 胡桃 吧唧, then 阿蓝 for 1, in the leader's good (5 a character). */
    @Before
    fun setUp() {
        TestBackend.reset()
        leader = GroupFixture.account("13800000071", "团长丁", verified = true)
        groupId = GroupFixture.create(leader, "原神谷团")
        red = GroupFixture.account("13800000072", "小红")
        blue = GroupFixture.account("13800000073", "阿蓝")
        GroupFixture.join(red, groupId)
        GroupFixture.join(blue, groupId)
        // publish must run before the line-ups, since they send the goodId it assigns.
        publish()
        // The order of these two calls fixes the line order: both of 小红's pieces come before 阿蓝's.
        lineUp(red, 2)
        lineUp(blue, 1)
    }

    // J47: a member opens 收款 on the good; the table shows both members in line order with the
    // counts, the payment tab their sums; the member asks to cancel a piece, the leader accepts it
    // in the inbox, and the piece has left the table.
    @Test
    fun memberSeesTableAndCancelsOwnPiece() {
        GroupFixture.use(red, groupId)
        // Every test here calls this before building any screen.
        GroupFixture.loadReferenceData()
        var details = table()
        // 胡桃 has 5 pieces with 2 + 1 taken, so 5 − 3 = 2 remain. The single letters are the
        // avatars in line order. 枫原万叶 is untouched at 5/5.
        assertEquals(listOf("胡桃(余量:2/5)", "小", "小", "阿", "枫原万叶(余量:5/5)"), shown(details))
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        // The payment tab shows sums at the 胡桃 吧唧 price of 20.0: 小红 2 × 20.0 = ¥40.0 and 阿蓝 1 ×
        // 20.0 = ¥20.0.
        waitUntil { GroupFixture.texts(details.window.decorView).containsAll(listOf("小红", "¥40.0", "阿蓝", "¥20.0")) }
        tabs.getTabAt(0)!!.select()
        // Switching back to tab 0 and idling lets the line tab rebind before its avatars are read.
        GroupFixture.idle()

        // The first avatar is 小红's first piece, so this cancel applies to her own place.
        avatars(details)[0].performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.cancel_reason).setText("买多了")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "撤排申请已发送" }
        // Asking to cancel keeps the piece in the line and only marks it canceling until an admin
        // decides.
        assertTrue(full(0).getJSONObject(0).getBoolean("canceling"))

        // The leader's audit messages are filtered by sender, so the first entry is 小红's request
        // with the reason she typed.
        val audit = JSONObject(TestBackend.call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId" +
            "&message_type=audit&sender=${red.id}&page_size=20", token = leader.token).second).getJSONArray("data").getJSONObject(0)
        assertEquals("买多了", audit.getString("reason"))
        // The leader accepts through the backend directly, with empty keys, instead of through the
        // inbox screen.
        val (code, _) = TestBackend.call("PUT", "/api/controllers/audit?eventname=cancelLineup&action=accept&auditor_id=$groupId" +
            "&id=${audit.getString("id")}", mapOf("keys" to "{}"), leader.token)
        assertEquals(200, code)
        // A fresh table is opened to read the line after the accept.
        details = table()
        // One piece has left the line: 5 − 1 − 1 = 3 remain, and only one 小 avatar is shown.
        assertEquals(listOf("胡桃(余量:3/5)", "小", "阿", "枫原万叶(余量:5/5)"), shown(details))
    }

    // J48: the leader reorders the line (阿蓝 to the front), moves 阿蓝's piece to 小红, and cancels
    // one of 小红's pieces on her behalf.
    @Test
    fun adminReordersMovesAndCancelsPlaces() {
        GroupFixture.use(leader, groupId)
        GroupFixture.loadReferenceData()
        // Through the group's page, as a leader comes here (the table reads the admin role the page stored).
        val page = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().get()
        // "发布新谷" on the group page shows that the admin role has been loaded, and the table relies
        // on that role having been stored before it opens.
        waitUntil { page.binding.groupAction.text == "发布新谷" }
        val details = table()
        // The first click on "调配" starts the rearranging; the second click further down sends the
        // new order.
        val action = textView(details, "调配")
        action.performClick()
        // The avatars' parent is the line's RecyclerView, whose adapter provides the drag
        // callback.
        val line = avatars(details)[0].parent as RecyclerView
        // The drag callback is called directly instead of simulating touch gestures.
        val drag = (line.adapter as GoodsRankDetail2Adapter).ItemTouchHelperCallback()
        // Two moves carry the last place to the front: red, red, blue becomes red, blue, red, and
        // then blue, red, red.
        drag.onMove(line, line.findViewHolderForAdapterPosition(2)!!, line.findViewHolderForAdapterPosition(1)!!)
        drag.onMove(line, line.findViewHolderForAdapterPosition(1)!!, line.findViewHolderForAdapterPosition(0)!!)
        action.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "调配成功" }
        // The backend already holds the new order once the toast appears, while the screen may
        // still be rebinding, so that is awaited next.
        assertEquals(listOf(blue.id, red.id, red.id), holders())
        waitUntil { shown(details).take(4) == listOf("胡桃(余量:2/5)", "阿", "小", "小") }

        avatars(details)[0].performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.info_trans).performClick()
        // The transfer target is entered by nickname.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.trans_name).text = "小红"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.trans_confirm).performClick()
        // The screen reloads its list after the transfer, so the waits below read the refreshed
        // line.
        waitUntil { ShadowToast.getTextOfLatestToast() == "转单成功，列表已刷新" }
        // 阿蓝's piece now belongs to 小红, so all three places hold her id.
        assertEquals(listOf(red.id, red.id, red.id), holders())

        waitUntil { shown(details).take(4) == listOf("胡桃(余量:2/5)", "小", "小", "小") }
        // The third avatar is one of 小红's pieces. The admin cancels it directly, without a reason
        // or an audit.
        avatars(details)[2].performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.info_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "撤排成功" }
        // The cancel removes the place at once, unlike a member's request, which only marks it.
        assertEquals(listOf(red.id, red.id), holders())
    }

    // J47, old version: 查看排谷表 on the old details opens the old table with the same line.
    @Test
    fun oldDetailsOpenOldTable() {
        GroupFixture.use(red, groupId)
        GroupFixture.loadReferenceData()
        // The old details screen reads this id when it is created.
        SharedPreferencesUtil.saveGoodId(goodId)
        val details = Robolectric.buildActivity(GoodsDetailsActivity::class.java).setup().visible().get()
        val rv = details.findViewById<RecyclerView>(R.id.rc_goods_detail)
        // Row 1 of the old details holds the table button, and the view model must have the good
        // before that button can open anything.
        waitUntil { rv.adapter!!.itemCount > 1 && details.goodsDetailViewModel.mGoodsOfGroup.value != null }
        item(rv, 1).findViewById<View>(R.id.check_table).performClick()
        // The old table screen is built from the intent the details screen started.
        val old = Robolectric.buildActivity(GoodsHybridActivity::class.java, GroupFixture.nextStarted(details, GoodsHybridActivity::class.java))
            .setup().visible().get()
        var ranks: RecyclerView? = null
        // ranks is looked up again on every poll, because the list may not exist yet when waiting
        // starts.
        waitUntil {
            ranks = old.findViewById(R.id.ranks)
            (ranks?.childCount ?: 0) > 0
        }
        // Clicking the first row expands it into its RankDetailsView.
        ranks!!.getChildAt(0).performClick()
        var view: RankDetailsView? = null
        waitUntil {
            view = ranks!!.getChildAt(0).findViewById(R.id.rank_details)
            view!!.isShown && GroupFixture.texts(view!!).contains("阿")
        }
        // Only the single letters are kept, and they match the line order of the new table: red,
        // red, blue.
        assertEquals(listOf("小", "小", "阿"), GroupFixture.texts(view!!).filter { it == "小" || it == "阿" })
    }

    // J42, J47: a member sees none of the admins' controls on the good's details of either version
    // nor on its tables.
    @Test
    fun memberSeesNoAdminControls() {
        GroupFixture.use(red, groupId)
        GroupFixture.loadReferenceData()
        SharedPreferencesUtil.saveGoodId(goodId)
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        waitUntil { details.goodsDetailViewModel.mGoodsOfGroup.value != null }
        // showing returns the names of the listed views that are shown, so an empty list means
        // none of the admin controls is visible.
        assertEquals(emptyList<String>(), showing(details, R.id.add_good, R.id.submit, R.id.goods_detail_process,
            R.id.goods_detail_notify, R.id.goods_detail_dissolve))
        // table() opens a second details screen and the table, both acting as 小红.
        assertEquals(emptyList<String>(), showing(table(), R.id.dissolve))
        // The old details screen is built from the good id saved before the new one.
        val old = Robolectric.buildActivity(GoodsDetailsActivity::class.java).setup().visible().get()
        waitUntil { old.goodsDetailViewModel.mGoodsOfGroup.value != null }
        assertEquals(emptyList<String>(), showing(old, R.id.goods_detail_notify, R.id.goods_detail_edit, R.id.goods_detail_dissolve))
    }

    // A member's cancel the leader rejects leaves the piece in the line, no longer canceling.
    @Test
    fun rejectedCancelKeepsThePiece() {
        // rank "3" names 阿蓝's place, third in the line.
        val keys = """{"position":"0.0","num":1,"rank":"3","reason":"","nickname":"阿蓝","lineup_id":"$goodId"}"""
        val (code, body) = TestBackend.call("POST", "/api/controllers/audit?eventname=cancelLineup&action=apply&auditor_id=$groupId&id=",
            mapOf("keys" to keys), blue.token)
        assertEquals(200, code)
        // Index 2 of the line is 阿蓝's piece, now marked canceling.
        assertTrue(full(0).getJSONObject(2).getBoolean("canceling"))
        // The audit's id comes from the apply call's body, and the reject carries its own reason.
        TestBackend.call("PUT", "/api/controllers/audit?eventname=cancelLineup&action=reject&auditor_id=$groupId" +
            "&id=${JSONObject(body).getString("audit_id")}", mapOf("keys" to """{"reason":"已下单"}"""), leader.token)
        val line = full(0)
        // The rejected piece stays: the line still has three entries, and the mark has been
        // cleared.
        assertEquals(3, line.length())
        assertEquals(false, line.getJSONObject(2).getBoolean("canceling"))
    }

    // Members may only cancel their own pieces, through the admins, and may not reorder.
    @Test
    fun membersCannotTakeOthersPiecesOrReorder() {
        // target_id points at one of 小红's pieces, which 阿蓝 may not ask to cancel.
        val others = """{"position":"0.0","num":1,"rank":"1","lineup_id":"$goodId","target_id":"${red.id}"}"""
        assertEquals(403, TestBackend.call("POST", "/api/controllers/audit?eventname=cancelLineup&action=apply&auditor_id=$groupId&id=",
            mapOf("keys" to others), blue.token).first)
        val own = """{"position":"0.0","num":1,"rank":"3","lineup_id":"$goodId"}"""
        // Even for 阿蓝's own piece, a member may only apply; "autoAccept" is refused.
        assertEquals(403, TestBackend.call("POST", "/api/controllers/audit?eventname=cancelLineup&action=autoAccept&auditor_id=$groupId&id=",
            mapOf("keys" to own), blue.token).first)
        // Index 2 is 阿蓝's entry, whose timestamp the change sequence uses.
        val first = full(0).getJSONObject(2)
        // The change sequence for position 0.0 joins "1", the entry's timestamp and 阿蓝's id.
        val seq = """{"0.0":["1:${first.getLong("timestamp")}:${blue.id}"]}"""
        assertEquals(403, TestBackend.call("PUT", "/api/controllers/lineup",
            mapOf("group_id" to groupId, "lineup_id" to goodId, "admin" to "false", "lineup" to "{}", "change_sequence" to seq), blue.token).first)
        // All three refusals left the line as setUp made it.
        assertEquals(listOf(red.id, red.id, blue.id), holders())
    }

    /** From the new details, 收款 (the member's way to the tables): the table screen, its first row opened. */
    private fun table(): GoodsHybrid2Activity {
        SharedPreferencesUtil.saveGoodId(goodId)
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        // Only the title is awaited here, since the payment button needs just the loaded good.
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神首谷" }
        details.findViewById<View>(R.id.goods_detail_payment).performClick()
        val table = Robolectric.buildActivity(GoodsHybrid2Activity::class.java, GroupFixture.nextStarted(details, GoodsHybrid2Activity::class.java))
            .setup().visible().get()
        var ranks: RecyclerView? = null
        waitUntil {
            ranks = table.findViewById(R.id.ranks)
            // "已成配0/5" appears once a row is bound, and no places are matched yet.
            ranks != null && ranks!!.childCount > 0 && GroupFixture.texts(ranks!!).contains("已成配0/5")
        }
        // Opening the first row binds the RankDetailsView2 that shown and avatars read.
        ranks!!.getChildAt(0).performClick()
        waitUntil { shown(table).isNotEmpty() }
        return table
    }

    /** What the opened row's details show: titles and the avatars' letters. */
    private fun shown(table: Activity): List<String> {
        GroupFixture.idle()
        // Until the row is open, there is no details view, and the result is empty.
        val view = table.findViewById<RankDetailsView2>(R.id.rank_details) ?: return emptyList()
        // The two control labels are dropped, so only titles and avatar letters remain to compare.
        return GroupFixture.texts(view).filter { it != "隐藏成配" && it != "调配" }
    }

    /** Which of the views [ids] the screen shows, by id name. */
    private fun showing(screen: Activity, vararg ids: Int): List<String> {
        GroupFixture.idle()
        // Ids are turned into their entry names, for example R.id.submit becomes "submit", so a
        // failure names the visible views.
        return ids.filter { screen.findViewById<View>(it).isShown }.map(screen.resources::getResourceEntryName)
    }

    /** The avatars of 胡桃's line in the opened row. */
    private fun avatars(table: Activity): List<View> {
        val view = table.findViewById<RankDetailsView2>(R.id.rank_details)
        // The first RecyclerView child of the details holds the line of the first character, 胡桃.
        val line = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // Only the laid-out children are returned, which the tall screen of the class makes the
        // whole line.
        return (0 until line.childCount).map { line.getChildAt(it) }
    }

    private fun textView(table: Activity, text: String): View {
        val view = table.findViewById<RankDetailsView2>(R.id.rank_details)
        // first throws NoSuchElementException if no direct TextView child carries the text.
        return (0 until view.childCount).map { view.getChildAt(it) }.first { it is TextView && it.text == text }
    }

    /** The whole line of 胡桃 吧唧 (c 0) as the stand-in gives it to the leader. */
    private fun full(c: Int): JSONArray = JSONObject(TestBackend.call("GET",
        "/api/controllers/lineup?lineup_id=$goodId&group_id=$groupId&get_full=true&position=$c.0", token = leader.token).second)
        .getJSONArray("data")

    /**
     * The user ids are returned in line order, for comparing against the accounts' ids.
     */
    private fun holders(): List<String> = full(0).let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("user_id") } }

    /** The leader's good 原神首谷 (version 1.2), its sub-good 吧唧一弹: 胡桃 and 枫原万叶 in 吧唧, 5 of each, open. */
    private fun publish() {
        // pre_upload supplies an upload URL and a file name for each picture key.
        val pre = JSONObject(TestBackend.call("GET", "/api/controllers/good/pre_upload", token = leader.token).second)
        // One blank 16 × 9 PNG in memory serves as both pictures.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val files = JSONObject()
        for (pic in listOf("pic0", "pic1")) {
            // Each picture is sent with a PUT to its own URL. check stops setup unless the answer
            // is 200.
            val conn = URL(pre.getJSONObject("upload_urls").getString(pic)).openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.doOutput = true
            conn.outputStream.use { it.write(png) }
            check(conn.responseCode == 200)
            // The files field maps each key to its returned name plus ".png".
            files.put(pic, pre.getJSONObject("filenames").getString(pic) + ".png")
        }
        // Two characters at set 5 give each one 5 pieces. The rows of origin_prices and
        // item_forbids follow the character order: 胡桃 costs 20.0 and 枫原万叶 costs 22.0.
        val form = mapOf("title" to "原神首谷", "title0" to "吧唧一弹", "description" to "首发", "workname" to "genshin",
            "workname_cn" to "原神", "files" to files.toString(), "characters" to "hutao,fengyuanwanye", "types" to "吧唧",
            "official" to "true", "goods_stage_starts" to (System.currentTimeMillis() / 1000 - 60).toString(),
            "cancel_limit" to "false", "set" to "5", "set_first" to "true", "ma_protection" to "false", "version" to "1.2",
            "qinma_e1" to "0", "qinma_e2" to "0", "fenshi_e1" to "0", "fenshi_e2" to "0",
            "origin_prices" to "[[20.0],[22.0]]", "item_forbids" to "[[0],[0]]")
        goodId = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", form, leader.token).second).getString("good_id")
    }

    /** [a] lines up for [n] 胡桃 吧唧, as the details' rush sends it. */
    private fun lineUp(a: GroupFixture.Account, n: Int) {
        val (code, body) = TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true",
            mapOf("group_id" to groupId, "lineup_id" to goodId, "admin" to "false", "lineup" to """{"hutao":{"吧唧":"$n"}}"""), a.token)
        // A 200 can still carry failed items, so the list under data.fail must be empty as well.
        check(code == 200 && JSONObject(body).getJSONObject("data").getJSONArray("fail").length() == 0) { body }
    }

    private fun item(rv: RecyclerView, pos: Int): View {
        GroupFixture.idle()
        // Scrolling, then measuring and laying out at 1000 × 8000, makes the row at pos exist as a
        // holder; the !! throws if it still does not.
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 8000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
}
