/*
 * Robolectric tests of the versioned details screen, GoodsDetails2Activity, against TestBackend.
 * setUp makes a leader and a member in one group and signs the app in as the member. Each test
 * first calls publish, which sets goodId for every later helper. It may line other accounts up
 * through the lineup endpoint, then opens details and drives the LineupDialog, the cart card or
 * the share dialog. Results are read from toasts, views and logs, and confirmed on the server
 * through holders.
 */
package com.ixrito

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.view.LineupDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** J42 (new version), J43, J46: a member's view of a good, its cart and rush, and sharing it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class GoodsRushTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The value is discarded; only the read of TestBackend.url before the first test
            // matters.
            TestBackend.url
        }
    }

    private lateinit var leader: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    private lateinit var groupId: String
    private lateinit var goodId: String

    @Before
    fun setUp() {
        TestBackend.reset()
        leader = GroupFixture.account("13800000051", "团长丙", verified = true)
        groupId = GroupFixture.create(leader, "原神谷团")
        member = GroupFixture.account("13800000052", "团员甲")
        GroupFixture.join(member, groupId)
        // From here the member is the app's signed-in account in every test unless a test switches
        // it.
        GroupFixture.use(member, groupId)
        GroupFixture.loadReferenceData()
    }

    @Test
    fun memberSeesOwnPlacesUnderMyLineup() {
        publish()
        // The member's two pieces are written straight to the server, so the screen has to show
        // them on its first load.
        lineUp(member, "hutao", 2)
        val list = details().findViewById<RecyclerView>(R.id.rc_goods_detail)
        waitUntil { GroupFixture.find(list, "我的排谷") != null }
        assertTrue(GroupFixture.texts(GroupFixture.find(list, "胡桃-吧唧 ×2")!!).contains("吧唧一弹"))
    }

    @Test
    fun memberAddsToCartAndRushesTheCart() {
        publish()
        val details = details()
        val dialog = openLineup(details, 2)
        // The cart badge counts entries, not pieces, so two pieces in one entry show as "1".
        dialog.findViewById<View>(R.id.add_car).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "添加成功" && details.findViewById<TextView>(R.id.shop_num).text == "1" }
        dialog.findViewById<View>(R.id.shop_car).performClick()
        assertTrue(details.findViewById<View>(R.id.rv_shop_car).isShown)
        cartButton(details).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "抢谷成功" }
        waitUntil { details.findViewById<View>(R.id.shop_card).visibility == View.GONE }
        // The lineup card holds one entry per piece, so two pieces held by the member appear as
        // the member's id twice.
        assertEquals(listOf(member.id, member.id), holders(0))
    }

    @Test
    fun rushBeyondWhatIsLeftIsRefusedAndTheRestLinedUp() {
        publish()
        val other = GroupFixture.account("13800000053", "团员乙")
        GroupFixture.join(other, groupId)
        // Another account takes 2 of the 3 hutao pieces, so only 1 is left for the member's
        // request for 2.
        lineUp(other, "hutao", 2)
        val details = details()
        addToCart(openLineup(details, 2))
        val dialog = details.lineupDialog!!
        // Role row 1 picks the second character, and one piece of it becomes a second cart entry.
        item(dialog.findViewById(R.id.role), 1).findViewById<View>(R.id.tag).performClick()
        edit(dialog.findViewById(R.id.num_counter)).setText("1")
        Thread.sleep(600) // the button takes one click in 500 ms
        addToCart(dialog)
        waitUntil { details.findViewById<TextView>(R.id.shop_num).text == "2" }
        cartButton(details).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("部分抢谷失败") == true }
        assertEquals("部分抢谷失败 失败理由：吧唧一弹 胡桃-吧唧：余量不足，仅剩1件", ShadowToast.getTextOfLatestToast())
        // The hutao request is refused as a whole rather than cut down to the one piece left,
        // while the other character's entry goes through.
        assertEquals(listOf(other.id, other.id), holders(0))
        assertEquals(listOf(member.id), holders(1))
        waitUntil { details.findViewById<View>(R.id.shop_card).visibility == View.GONE }
    }

    @Test
    fun rushOverTheBuyingLimitIsRefused() {
        // The extra map is added to the form, so buying_limit_all caps each person at 2, and the
        // direct rush below asks for 3.
        publish(extra = mapOf("buying_limit_all" to "2"))
        val details = details()
        val dialog = openLineup(details, 3)
        dialog.findViewById<View>(R.id.lineup).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("抢谷失败") == true }
        assertEquals("抢谷失败 失败理由：吧唧一弹 胡桃-吧唧：超出限购，每人限购2件", ShadowToast.getTextOfLatestToast())
        // After a refusal the direct rush button is enabled again and nothing is granted.
        assertTrue(dialog.findViewById<View>(R.id.lineup).isEnabled)
        assertEquals(emptyList<String>(), holders(0))
    }

    @Test
    fun cartRushedBeforeTheStartStaysInTheCart() {
        // The good starts in an hour, so direct rush is disabled, but adding to the cart is still
        // allowed.
        publish(startsIn = 3600)
        val details = details()
        val dialog = openLineup(details, 1)
        assertTrue(!dialog.findViewById<View>(R.id.lineup).isEnabled)
        addToCart(dialog)
        dialog.dismiss()
        cartButton(details).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "抢谷失败 失败理由：吧唧一弹：未开谷" }
        GroupFixture.idle()
        // A refused cart rush leaves the entry in the cart, so the badge stays at 1.
        assertEquals("1", details.findViewById<TextView>(R.id.shop_num).text)
        assertEquals(emptyList<String>(), holders(0))
    }

    @Test
    fun visitorIsAskedToJoinFirst() {
        publish()
        val visitor = GroupFixture.account("13800000054", "路人")
        // The app switches to an account that never joined the group; the rush click only shows a
        // toast and creates no dialog.
        GroupFixture.use(visitor, groupId)
        val details = details()
        goodRow(details).findViewById<View>(R.id.line_up).performClick()
        assertEquals("请先加入谷团～", ShadowToast.getTextOfLatestToast())
        assertNull(details.lineupDialog)
    }

    @Test
    fun memberSharesTheGoodToQQ() {
        publish()
        val details = details()
        // Waiting for the group's name in the list means the details have loaded before sharing.
        waitUntil { GroupFixture.find(details.findViewById(R.id.rc_goods_detail), "原神谷团") != null }
        details.findViewById<View>(R.id.share).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.qq).performClick()
        // Success is judged from the log: the QQ completion message and a logged path carrying
        // both the good and group ids.
        waitUntil { ShadowLog.getLogs().any { "share QQ onComplete" in it.msg } }
        assertTrue(ShadowLog.getLogs().any { "/pages/new_good_detail/new_good_detail?good_id=$goodId&group_id=$groupId" in it.msg })
    }

    /**
     * The leader's good 原神首谷 (version 1.2) with its sub-good 吧唧一弹: 胡桃 and 枫原万叶 in 吧唧,
     * 3 of each, pictures uploaded, open since a minute ago (or starting in [startsIn] seconds).
     */
    private fun publish(startsIn: Long = -60, extra: Map<String, String> = emptyMap()) {
        // pre_upload returns the upload URLs and the file names, both keyed pic0 and pic1.
        val pre = JSONObject(TestBackend.call("GET", "/api/controllers/good/pre_upload", token = leader.token).second)
        // The picture is a 16×9 RGB PNG built in memory, and the same bytes are uploaded for both
        // keys.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val files = JSONObject()
        for (pic in listOf("pic0", "pic1")) {
            val conn = URL(pre.getJSONObject("upload_urls").getString(pic)).openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.doOutput = true
            conn.outputStream.use { it.write(png) }
            // check throws and fails the test if any upload is not answered with 200.
            check(conn.responseCode == 200)
            files.put(pic, pre.getJSONObject("filenames").getString(pic) + ".png")
        }
        val form = mapOf("title" to "原神首谷", "title0" to "吧唧一弹", "description" to "首发", "workname" to "genshin",
            "workname_cn" to "原神", "files" to files.toString(), "characters" to "hutao,fengyuanwanye", "types" to "吧唧",
            "official" to "true", "goods_stage_starts" to (System.currentTimeMillis() / 1000 + startsIn).toString(),
            "cancel_limit" to "false", "set" to "3", "set_first" to "true", "ma_protection" to "false", "version" to "1.2",
            "qinma_e1" to "0", "qinma_e2" to "0", "fenshi_e1" to "0", "fenshi_e2" to "0",
            "origin_prices" to "[[20.0],[22.0]]", "item_forbids" to "[[0],[0]]") + extra
        goodId = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", form, leader.token).second).getString("good_id")
    }

    /** [a] lines up for [n] of [cid] in 吧唧, as the details' rush sends it. */
    private fun lineUp(a: GroupFixture.Account, cid: String, n: Int) {
        // check_result=true makes the response list refused parts under data.fail, and the call
        // counts only if that list is empty; the body is the failure message.
        val (code, body) = TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true",
            mapOf("group_id" to groupId, "lineup_id" to goodId, "admin" to "false", "lineup" to """{"$cid":{"吧唧":"$n"}}"""), a.token)
        check(code == 200 && JSONObject(body).getJSONObject("data").getJSONArray("fail").length() == 0) { body }
    }

    /** Who holds the pieces of character [c] (0 胡桃, 1 枫原万叶) in 吧唧, in line order, as the rush dialog reads them. */
    private fun holders(c: Int): List<String> {
        val card = JSONObject(TestBackend.call("GET", "/api/controllers/good?good_id=$goodId&group_id=$groupId&id=$goodId&action=get_lineup_card",
            token = member.token).second)
        // data[0].lineup[c][0] is character c's list in its first type, with one entry per piece
        // in line order.
        val line: JSONArray = card.getJSONArray("data").getJSONObject(0).getJSONArray("lineup").getJSONArray(c).getJSONArray(0)
        return (0 until line.length()).map { line.getJSONObject(it).getString("user_id") }
    }

    private fun details(): GoodsDetails2Activity {
        SharedPreferencesUtil.saveGoodId(goodId)
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        // The title matching the published good shows its data has loaded.
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神首谷" }
        return details
    }

    /** The sub-good's row of the details list. */
    private fun goodRow(details: GoodsDetails2Activity): View {
        val list = details.findViewById<RecyclerView>(R.id.rc_goods_detail)
        var row: View? = null
        waitUntil {
            // Header rows have no line_up view, so the first row that has one is the sub-good.
            row = (0 until (list.adapter?.itemCount ?: 0)).map { item(list, it) }.firstOrNull { it.findViewById<View>(R.id.line_up) != null }
            row != null
        }
        return row!!
    }

    /** The sub-good's rush button, then the rush dialog with 吧唧 and 胡桃 chosen and [count] typed. */
    private fun openLineup(details: GoodsDetails2Activity, count: Int): LineupDialog {
        goodRow(details).findViewById<View>(R.id.line_up).performClick()
        // lineupDialog is read only once it is showing; visitorIsAskedToJoinFirst shows it can
        // stay null.
        waitUntil { details.lineupDialog?.isShowing == true }
        val dialog = details.lineupDialog!!
        // num_counter is a container, so edit() searches it for its EditText before typing the
        // count.
        edit(dialog.findViewById(R.id.num_counter)).setText("$count")
        return dialog
    }

    private fun addToCart(dialog: LineupDialog) {
        dialog.findViewById<View>(R.id.add_car).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "添加成功" }
        // Clearing toasts stops a later wait for "添加成功" from matching this one.
        ShadowToast.reset()
    }

    /** The 排谷 button of the cart card. */
    private fun cartButton(details: GoodsDetails2Activity): View = details.findViewById<View>(R.id.shop_card).findViewById(R.id.line_up)

    private fun edit(v: View): EditText =
        if (v is EditText) v else (0 until (v as ViewGroup).childCount).mapNotNull { runCatching { edit(v.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Before reading a row, the list is brought to idle, scrolled to it and laid out at a fixed
     * 1000×8000 size, so the row's holder is bound.
     */
    private fun item(rv: RecyclerView, pos: Int): View {
        GroupFixture.idle()
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 8000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
}
