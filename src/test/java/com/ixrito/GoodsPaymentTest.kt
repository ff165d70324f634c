/*
 * Exercises settling a single good: sending a payment notice from GoodsDetails2Activity, then the
 * payment table on GoodsHybrid2Activity's second tab with mail fee, discount, points,
 * confirmation, history and CSV download. setUp creates a verified leader and two members through
 * GroupFixture and posts a good that has already started, with two characters priced 20 and 10.
 * Both members line up, and the group and good are stored for the screens to open. Tests drive the
 * UI where a screen exists and read the results back through table, good and messages; notice
 * sends its PATCH directly. The 4000dp-tall screen qualifier lets lists and dialogs lay out all
 * their rows at once.
 */
package com.ixrito

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrito.app.activity.CollectMoneyListActivity
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.activity.GoodsHybrid2Activity
import com.ixrito.app.activity.PointSetActivity
import com.ixrito.app.data.SharedPreferencesUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J50 (payment notice) and J51 (settling: the payment table, mail fee, discount, confirming, history, CSV). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class GoodsPaymentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Reads TestBackend.url once before the first test, so whatever that access sets up is
            // in place for the whole class.
            TestBackend.url
        }
    }

    /**
     * These accounts and ids are assigned anew in setUp before every test.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var amy: GroupFixture.Account
    private lateinit var bob: GroupFixture.Account
    private lateinit var groupId: String
    private lateinit var goodId: String

    /** An open good (胡桃 吧唧 ¥20, 万叶 吧唧 ¥10); 小艾 lines up for 2 胡桃, 小博 for 1 万叶. */
    @Before
    fun setUp() {
        TestBackend.reset()
        // Only the leader is identity-verified; the members join as plain accounts.
        leader = GroupFixture.account("13800000061", "团长丙", verified = true)
        amy = GroupFixture.account("13800000062", "小艾")
        bob = GroupFixture.account("13800000063", "小博")
        groupId = GroupFixture.create(leader, "原神结算团")
        GroupFixture.join(amy, groupId)
        GroupFixture.join(bob, groupId)
        // goodForm sets the stage start a minute in the past, so the lineup is already open for
        // the two calls below.
        goodId = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", goodForm(), leader.token).second).getString("good_id")
        // The first member's lineup totals 2 × 20 = 40 and the second's 1 × 10 = 10, making 50
        // across the good.
        lineUp(amy, "hutao", "2")
        lineUp(bob, "fengyuanwanye", "1")
        GroupFixture.use(leader, groupId)
        // GoodsDetails2Activity is built with no intent, so the good it shows comes from the id
        // saved here.
        SharedPreferencesUtil.saveGoodId(goodId)
    }

    @Test
    fun adminSendsDepositNoticeAndTheGoodCloses() {
        val details = details()
        details.findViewById<View>(R.id.goods_detail_notify).performClick()
        assertTrue(GroupFixture.dialogTexts().contains("发起收款通知后，谷子状态将会变为已截团，是否继续？"))
        // btn2 accepts the warning that the notice closes the good, which then opens the order
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        val order = ShadowDialog.getLatestDialog()
        order.findViewById<View>(R.id.order_type).performClick()
        // List item 1 picks the deposit type, which retitles the amount field to 定金总金额.
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(1)
        assertEquals("定金总金额", order.findViewById<TextView>(R.id.deposit_title).text)
        // A deposit of 25 against the 50 lined up is half.
        order.findViewById<EditText>(R.id.deposit).setText("25")
        order.findViewById<View>(R.id.btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收款通知发送成功" }

        assertEquals("paying", good().getString("status"))
        // Half of the ¥50 lined up: each member is asked half of their own sum.
        val rows = table().getJSONArray("paytable")
        // Rows follow lineup order: 40 × 25/50 = 20 and 10 × 25/50 = 5.
        assertEquals("20.0", rows.getJSONObject(0).getJSONObject("pays").getJSONObject("dingjin").getString("total_cost"))
        assertEquals("5.0", rows.getJSONObject(1).getJSONObject("pays").getJSONObject("dingjin").getString("total_cost"))
        // Each member receives a payGoods message carrying their own amount, not the group total.
        val notice = messages(bob).first { it.getString("eventname") == "payGoods" }
        assertEquals("5.0", notice.getString("total_cost"))
    }

    @Test
    fun adminSetsMailFeeAndDiscountAndEachMemberOwesTheirShare() {
        val (hybrid, list) = paymentTab()
        hybrid.findViewById<View>(R.id.mail_fee).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("10")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "邮费修改成功，结算表已刷新" }
        hybrid.findViewById<View>(R.id.discount_fee).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("5")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "优惠修改成功，结算表已刷新" }

        // Split by price (the good's rule): 小艾 40 + 8 mail - 4 discount, 小博 10 + 2 - 1.
        assertEquals("¥44.0", GroupFixture.row(list, "小艾")!!.findViewById<TextView>(R.id.price).text)
        assertEquals("¥11.0", GroupFixture.row(list, "小博")!!.findViewById<TextView>(R.id.price).text)
        // The total is 44 + 11 = 55.
        assertEquals("应付款总额  ¥55.0", hybrid.findViewById<TextView>(R.id.fee_total).text.toString())

        GroupFixture.row(list, "小艾")!!.findViewById<View>(R.id.urge).performClick()
        GroupFixture.idle()
        val urge = GroupFixture.dialogTexts()
        // The urge dialog lists the member, the status, their total and each lined-up item with
        // its count and unit price.
        assertTrue(urge.toString(), urge.containsAll(listOf("小艾", "待付款", "合计¥44.0", "吧唧一弹 胡桃 吧唧", "2", "¥20.0")))
    }

    @Test
    fun memberPaysFromTheNoticeAndAdminConfirmsInTheTable() {
        notice("quankuan")
        val message = messages(amy).first { it.getString("eventname") == "payGoods" }
        // The member pays through the audit endpoint, naming the notice by its message id.
        val paid = TestBackend.call("PUT", "/api/controllers/audit?eventname=payGoods&action=pay&auditor_id=$groupId&id=${message.getString("id")}",
            mapOf("keys" to "{}"), amy.token)
        assertEquals(200, paid.first)

        val (hybrid, list) = paymentTab()
        val icon = GroupFixture.row(list, "小艾")!!.findViewById<ImageView>(R.id.dingjin)
        // createdFromResId identifies which drawable the row's icon was set from: paid but not yet
        // confirmed.
        assertEquals(R.drawable.ic_payment_pay, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        assertTrue(GroupFixture.dialogTexts().contains("是否收到小艾的全款付款？"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // After the leader confirms, the same row's icon switches to the confirmed drawable.
        waitUntil { shadowOf(GroupFixture.row(list, "小艾")!!.findViewById<ImageView>(R.id.dingjin).drawable).createdFromResId == R.drawable.ic_payment_confirm_pay }
        assertEquals("已确认  ¥40.0", hybrid.findViewById<TextView>(R.id.fee_confirm).text.toString())

        hybrid.findViewById<View>(R.id.collect_money).performClick()
        // The history screen is built from the intent the hybrid screen started, then made visible
        // so its rows lay out.
        val history = Robolectric.buildActivity(CollectMoneyListActivity::class.java, GroupFixture.nextStarted(hybrid, CollectMoneyListActivity::class.java)).setup().visible().get()
        val records = history.findViewById<RecyclerView>(R.id.rv_collect_money)
        waitUntil { records.adapter!!.itemCount == 2 }
        assertEquals(listOf("小艾 收款状态改为", "全款"), GroupFixture.texts(records.getChildAt(0)).take(2))
        // The first record's operator is the leader, so it is the record of the leader's
        // confirmation.
        assertTrue(GroupFixture.texts(records.getChildAt(0)).contains("操作人 团长丙 (团长)"))
    }

    @Test
    fun adminSetsPointsAndTheMailFeeFollowsThem() {
        TestBackend.call("PUT", "/api/v2/groups/$groupId/goods/$goodId/mail_price", mapOf("double" to "10"), leader.token)
        // Rule 1 splits the mail fee by points, which the points screen sets next.
        rule("1")
        val (hybrid, list) = paymentTab()
        assertTrue(hybrid.findViewById<View>(R.id.setting).isShown)
        hybrid.findViewById<View>(R.id.setting).performClick()
        // The points screen is opened for a result; since both activities are built separately,
        // the result is handed back by hand after it finishes.
        val intent = shadowOf(hybrid).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(PointSetActivity::class.java, intent).setup().visible().get()
        // the ranks list is a fragment's, shown once getLineup has answered
        waitUntil { (screen.findViewById<RecyclerView>(R.id.ranks)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.types)?.childCount ?: 0) == 2 }
        val cells = screen.findViewById<RecyclerView>(R.id.ranks).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.types)
        // One cell per character, in goodForm's character order: 胡桃 gets 1 point and 万叶 gets 3.
        cells.getChildAt(0).findViewById<EditText>(R.id.point).setText("1")
        cells.getChildAt(1).findViewById<EditText>(R.id.point).setText("3")
        screen.findViewById<View>(R.id.save).performClick()
        waitUntil { screen.isFinishing }
        shadowOf(hybrid).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // 2 胡桃 at 1 point against 1 万叶 at 3: the ¥10 mail fee goes 4 : 6.
        waitUntil { GroupFixture.row(list, "小博")?.findViewById<TextView>(R.id.price)?.text == "¥16.0" }
        // 40 plus 4 of the mail fee gives 44.
        assertEquals("¥44.0", GroupFixture.row(list, "小艾")!!.findViewById<TextView>(R.id.price).text)
        // Points are saved on the good as one nested array per character.
        assertEquals("[[1],[3]]", good().getJSONArray("points").toString())
    }

    @Test
    fun adminSetsTheEstimatedDiscount() {
        val hybrid = hybrid()
        // R.id.dissolve is the button that opens the estimated-discount dialog.
        hybrid.findViewById<View>(R.id.dissolve).performClick()
        assertTrue(GroupFixture.dialogTexts().contains("设置预估折扣"))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("0.85")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "预估折扣修改成功" }
        assertEquals(0.85, good().getDouble("estimated_discount"), 1e-9)
    }

    @Test
    fun downloadedCsvHoldsTheTableRows() {
        TestBackend.call("PUT", "/api/v2/groups/$groupId/goods/$goodId/mail_price", mapOf("double" to "10"), leader.token)
        val (hybrid, _) = paymentTab()
        hybrid.findViewById<View>(R.id.download).performClick()
        val downloads = shadowOf(hybrid.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        // Scans download ids 0 to 9 for the one request that was enqueued; stripping
        // TestBackend.url leaves the path to fetch.
        val url = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) }).uri.toString()
        // With the default split by price, mail 10 goes 40 : 10, so 8 and 2, and the totals are 48
        // and 12.
        assertEquals(listOf("成员,数量,谷款,邮费,优惠,应付款,已付款,已确认", "小艾,2,40.0,8.0,0.0,48.0,否,否", "小博,1,10.0,2.0,0.0,12.0,否,否"),
            TestBackend.call("GET", url.removePrefix(TestBackend.url)).second.trim().lines())
    }

    @Test
    fun mailFeeIsSplitPerHeadByPointsOrByPrice() {
        TestBackend.call("PUT", "/api/v2/groups/$groupId/goods/$goodId/mail_price", mapOf("double" to "10"), leader.token)
        // The default rule splits by price: 8 and 2 of the mail fee.
        assertEquals(listOf(48.0, 12.0), totals())
        rule("0")
        // Rule 0 splits per head: 5 each, so 45 and 15.
        assertEquals(listOf(45.0, 15.0), totals())
        // Points as PointSetActivity saves them with the good: 胡桃 1, 万叶 3 → 2 : 3.
        TestBackend.call("PUT", "/api/controllers/good?good_id=$goodId&group_id=$groupId", goodForm() + ("points" to "[[1],[3]]"), leader.token)
        rule("1")
        // 2 × 1 = 2 points against 1 × 3 = 3, so the fee of 10 splits 4 and 6, giving 44 and 16.
        assertEquals(listOf(44.0, 16.0), totals())
        // A negative mail price is rejected with 400.
        assertEquals(400, TestBackend.call("PUT", "/api/v2/groups/$groupId/goods/$goodId/mail_price", mapOf("double" to "-1"), leader.token).first)
    }

    @Test
    fun balanceFollowsTheDepositAndOnlyAdminsConfirm() {
        // A balance notice before any deposit is rejected.
        assertEquals(400, notice("weikuan"))
        assertEquals(200, notice("dingjin", "pay_percent" to "30"))
        assertEquals(200, notice("weikuan"))
        val amyPays = table().getJSONArray("paytable").getJSONObject(0).getJSONObject("pays")
        // A 30% deposit on 40 is 12, and the balance is the remaining 28.
        assertEquals("12.0", amyPays.getJSONObject("dingjin").getString("total_cost"))
        assertEquals("28.0", amyPays.getJSONObject("weikuan").getString("total_cost"))
        val confirm = TestBackend.call("PUT", "/api/controllers/audit?eventname=payGoods&action=confirm&auditor_id=$groupId&id=$goodId",
            mapOf("keys" to """{"user_id":"${amy.id}","pay_type":"dingjin"}"""), amy.token)
        // A member confirming a payment, even their own, gets 403 with this message.
        assertEquals(403, confirm.first)
        assertEquals("只有团长和管理员可以确认收款", JSONObject(confirm.second).getString("err_msg"))
    }

    /**
     * origin_prices and item_forbids hold one inner array per character, in the same order as the
     * comma-separated characters.
     */
    private fun goodForm() = mapOf("title" to "原神结算谷", "title0" to "吧唧一弹", "description" to "结算", "workname" to "genshin",
        "workname_cn" to "原神", "files" to "{}", "characters" to "hutao,fengyuanwanye", "types" to "吧唧", "official" to "true",
        "version" to "1.2", "goods_stage_starts" to (System.currentTimeMillis() / 1000 - 60).toString(), "set" to "-1",
        "set_first" to "true", "cancel_limit" to "false", "ma_protection" to "true", "qinma_e1" to "0", "qinma_e2" to "0",
        "fenshi_e1" to "0", "fenshi_e2" to "0", "origin_prices" to "[[20.0],[10.0]]", "item_forbids" to "[[0],[0]]")

    /** The rush as GoodsDetails2Activity sends it (genLineupData, updateLineup2). */
    private fun lineUp(who: GroupFixture.Account, character: String, count: String) {
        // The lineup JSON maps a character to a goods type to a count string; check throws
        // IllegalStateException on any status other than 200.
        val (code, _) = TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true", mapOf("group_id" to groupId,
            "lineup_id" to goodId, "puppet_id" to "", "admin" to "false", "lineup" to """{"$character":{"吧唧":"$count"}}""", "extra_lineups" to "{}"), who.token)
        check(code == 200)
    }

    /** payNotice as the admin's app sends it (a PATCH, which HttpURLConnection can't send); the status code. */
    private fun notice(type: String, vararg extra: Pair<String, String>): Int = OkHttpClient().newCall(Request.Builder()
        .url("${TestBackend.url}/api/controllers/good?group_id=$groupId&good_id=$goodId&action=multiple_pay&pay_type=$type" + extra.joinToString("") { "&${it.first}=${it.second}" })
        .header("X_TOKEN", leader.token).patch(ByteArray(0).toRequestBody()).build()).execute().use { it.code }

    /**
     * The int field selects the split: 0 per head, 1 by points; before any rule is set the split
     * goes by price.
     */
    private fun rule(rule: String) = TestBackend.call("PUT", "/api/v2/groups/$groupId/goods/$goodId/mail_price_pay_rule", mapOf("int" to rule), leader.token)

    private fun table(): JSONObject = JSONObject(TestBackend.call("GET", "/api/controllers/good?good_id=$goodId&action=get_paytable", token = leader.token).second).getJSONObject("data")

    /**
     * Totals come back in paytable row order, which follows lineup order: the first member, then
     * the second.
     */
    private fun totals(): List<Double> = table().getJSONArray("paytable").let { rows -> (0 until rows.length()).map { rows.getJSONObject(it).getDouble("total_cost") } }

    private fun good(): JSONObject = JSONObject(TestBackend.call("GET", "/api/controllers/good?good_id=$goodId", token = leader.token).second)
        .getJSONObject("data").getJSONObject("goods")

    /** A member's conversation with the group, as MessageDetailActivity reads it. */
    private fun messages(who: GroupFixture.Account): List<JSONObject> {
        // Reads only the first page of up to 20 messages.
        val data = JSONObject(TestBackend.call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId&sender=&message_type=message&page_size=20",
            token = who.token).second).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
    }

    private fun details(): GoodsDetails2Activity {
        // visible() attaches the window so isShown checks and clicks behave as on screen.
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神结算谷" }
        return details
    }

    /** The hybrid screen (排谷表 / 结算表) as the details open it. */
    private fun hybrid(): GoodsHybrid2Activity {
        val details = details()
        details.findViewById<View>(R.id.goods_detail_payment).performClick()
        // The hybrid screen is built from the intent the details screen started for a result.
        return Robolectric.buildActivity(GoodsHybrid2Activity::class.java, shadowOf(details).nextStartedActivityForResult.intent).setup().visible().get()
    }

    /** The hybrid screen on its payment tab, once the rows are in. */
    private fun paymentTab(): Pair<GoodsHybrid2Activity, RecyclerView> {
        val hybrid = hybrid()
        // Switches to the payment tab in code and waits until both members' rows are bound.
        hybrid.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        waitUntil { hybrid.findViewById<RecyclerView>(R.id.rc_payment)?.adapter?.itemCount == 2 }
        return hybrid to hybrid.findViewById(R.id.rc_payment)
    }
}
