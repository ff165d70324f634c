/*
 * Tests how requests filed through the backend's audit endpoint reach the inbox and conversation
 * screens, and how answers given there change the backend and what the applicant sees. Each test
 * makes its own accounts and group after a reset and files the request directly with audit. It
 * then switches the current account with GroupFixture.use and walks inbox, group senders,
 * conversation for an admin, or inbox, conversation for a member. Lists are read by forcing a
 * layout tall enough to bind every row, and rows are matched by substrings of their joined texts.
 * Answers share one input and send button, whose prompt changes with the step being answered.
 */
package com.ixrito

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.MessageDetailActivity
import com.ixrito.app.activity.MessageInGroupActivity
import com.ixrito.app.activity.MessageOverviewActivity
import com.ixrito.app.data.Addressee
import com.ixrito.app.tools.UploadImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** J55: the inbox, a group's requests and a conversation, where admins and members answer requests. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Read once per class, before any test, only for the effect of that read.
            TestBackend.url
        }
    }

    @Before
    fun reset() {
        // Each test builds its own accounts and groups on an empty backend.
        TestBackend.reset()
    }

    /**
     * Set up only, with no visible() call.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Consumes the latest started intent, asserts its class, and builds the activity from that
     * intent so its extras arrive.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    private fun rows(rv: RecyclerView): List<View> {
        // An exact 1080 by 20000 layout binds every adapter item at once, so a view holder exists
        // for each row. Rows that would lie past 20000 pixels are dropped by mapNotNull.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The rows a list shows now, each as its texts joined by "|". */
    private fun texts(rv: RecyclerView) = rows(rv).map { GroupFixture.texts(it).joinToString("|") }

    /**
     * The first row whose joined texts contain every part; first throws when no row matches.
     */
    private fun row(rv: RecyclerView, vararg parts: String) = rows(rv).first { r -> GroupFixture.texts(r).joinToString("|").let { t -> parts.all { it in t } } }

    private fun messages(detail: Activity) = texts(detail.findViewById(R.id.list_my_group_messages))

    private fun message(detail: Activity, vararg parts: String) = row(detail.findViewById(R.id.list_my_group_messages), *parts)

    /**
     * All parts must occur in one and the same row, each as a substring.
     */
    private fun waitMessage(detail: Activity, vararg parts: String) =
        waitUntil { messages(detail).any { m -> parts.all { it in m } } }

    /** The admins' way in: the inbox, the group's senders, the sender's conversation. */
    private fun adminConversation(inbox: Activity, groupName: String, sender: String, event: String): Activity {
        val groups = inbox.findViewById<RecyclerView>(R.id.list_messages)
        waitUntil { texts(groups).any { groupName in it } }
        // performClick returns true only when a listener ran, so this asserts the row is actually
        // clickable.
        assertTrue(row(groups, groupName).findViewById<View>(R.id.msg_list_container).performClick())
        val senders = follow(inbox, MessageInGroupActivity::class.java)
        val list = senders.findViewById<RecyclerView>(R.id.list_my_group_members)
        // The sender's row must also show the event's label, so an older request from the same
        // sender does not satisfy the wait.
        waitUntil { texts(list).any { sender in it && event in it } }
        assertTrue(row(list, sender).findViewById<View>(R.id.msg_group_container).performClick())
        return follow(senders, MessageDetailActivity::class.java)
    }

    /** A member's way in: the inbox, the conversation with the group. */
    private fun memberConversation(groupName: String): Activity {
        // A member's inbox lists the group and opens the conversation directly, with no senders
        // screen between.
        val inbox = start(MessageOverviewActivity::class.java)
        val groups = inbox.findViewById<RecyclerView>(R.id.list_messages)
        waitUntil { texts(groups).any { groupName in it } }
        assertTrue(row(groups, groupName).findViewById<View>(R.id.msg_list_container).performClick())
        return follow(inbox, MessageDetailActivity::class.java)
    }

    private fun send(detail: Activity, text: String) {
        detail.findViewById<EditText>(R.id.message_input_et).setText(text)
        // The click must reach a listener; any validation dialog it raises is checked by the
        // caller.
        assertTrue(detail.findViewById<View>(R.id.send_button).performClick())
    }

    private fun audit(event: String, groupId: String, keys: JSONObject, by: GroupFixture.Account) {
        // Files the request as its sender, with an empty id and the keys sent as one JSON string.
        val (code, body) = TestBackend.call("POST", "/api/controllers/audit?eventname=$event&action=apply&auditor_id=$groupId&id=",
            mapOf("keys" to keys.toString()), by.token)
        assertEquals(body, 200, code)
    }

    @Test
    fun joinRequestReachesTheAdminsInboxAndAcceptingAddsTheMember() {
        val leader = GroupFixture.account("13800000401", "团长", verified = true)
        val member = GroupFixture.account("13800000402", "小绿")
        val groupId = GroupFixture.create(leader, "审核谷团")
        // Review is on, so the join waits for an admin.
        TestBackend.call("PUT", "/api/data/group?group_id=$groupId", mapOf("groupname" to "审核谷团", "daye_verify" to "true"), leader.token)
        audit("joinGroup", groupId, JSONObject(mapOf("username" to "小绿", "qq_code" to "12345678", "phone_number" to member.phone, "note" to "想加入")), member)

        GroupFixture.use(leader)
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // The badge on the mine tab must show before the inbox is opened.
        waitUntil { main.findViewById<View>(R.id.layout_mine_message_badge)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.layout_mine_message).performClick()
        val inbox = follow(main, MessageOverviewActivity::class.java)
        // Exact equality: the inbox holds only this group, its row's texts being the name and "1".
        waitUntil { texts(inbox.findViewById(R.id.list_messages)) == listOf("审核谷团|1") }
        val detail = adminConversation(inbox, "审核谷团", "小绿", "加入谷团申请")
        // The message shows the QQ code, the note after 备注：, and both answer buttons.
        waitMessage(detail, "加入谷团申请", "12345678", "备注：想加入", "通过", "拒绝")
        assertTrue(message(detail, "加入谷团申请").findViewById<View>(R.id.operation_left_accept).performClick())
        waitMessage(detail, "加入谷团申请", "已通过")
        // Accepting in the app makes the backend list the applicant with the member role.
        assertEquals("member", GroupFixture.get(groupId, member)!!.getString("role"))

        GroupFixture.use(member)
        val mine = memberConversation("审核谷团")
        waitMessage(mine, "你已成功加入谷团[审核谷团]")
    }

    @Test
    fun rejectingARequestSendsTheReasonAndKeepsTheApplicantOut() {
        val leader = GroupFixture.account("13800000403", "团长", verified = true)
        val member = GroupFixture.account("13800000404", "小灰")
        val groupId = GroupFixture.create(leader, "严格谷团")
        TestBackend.call("PUT", "/api/data/group?group_id=$groupId", mapOf("groupname" to "严格谷团", "daye_verify" to "true"), leader.token)
        // Empty QQ code and note: a rejection needs neither.
        audit("joinGroup", groupId, JSONObject(mapOf("qq_code" to "", "note" to "")), member)

        GroupFixture.use(leader)
        val detail = adminConversation(start(MessageOverviewActivity::class.java), "严格谷团", "小灰", "加入谷团申请")
        waitMessage(detail, "加入谷团申请", "拒绝")
        assertTrue(message(detail, "加入谷团申请").findViewById<View>(R.id.operation_left_reject).performClick())
        // Rejecting opens the footer with a prompt for the reason, and sending stays disabled
        // until text is entered.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layout_footer).visibility)
        assertEquals("请输入拒绝理由", detail.findViewById<TextView>(R.id.info_search_board).text.toString())
        assertFalse(detail.findViewById<View>(R.id.send_button).isEnabled)
        send(detail, "名额已满")
        waitMessage(detail, "加入谷团申请", "已拒绝")
        // Sending the reason marks the request refused and hides the footer again.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.layout_footer).visibility)
        // opt gives JSONObject.NULL for a null role, which takeIf turns into null, so the
        // applicant has no role in the group.
        assertEquals(null, GroupFixture.get(groupId, member)!!.opt("role").takeIf { it != JSONObject.NULL })

        GroupFixture.use(member)
        // The member's conversation shows the reason after 驳回理由：.
        waitMessage(memberConversation("严格谷团"), "严格谷团", "驳回理由：名额已满")
    }

    @Test
    fun rankApplicationAcceptedPutsTheMemberOnTheRankBoard() {
        val leader = GroupFixture.account("13800000405", "团长", verified = true)
        val member = GroupFixture.account("13800000406", "小蓝")
        val groupId = GroupFixture.create(leader, "妈位谷团")
        GroupFixture.join(member, groupId)
        // The rank is given without a count, and the character is zhongli.
        audit("applyRank", groupId, JSONObject(mapOf("character" to "zhongli", "note" to "求亲妈", "rank" to "qinma", "nickname" to "小蓝", "workname" to "genshin")), member)

        GroupFixture.use(leader, groupId)
        val detail = adminConversation(start(MessageOverviewActivity::class.java), "妈位谷团", "小蓝", "妈位申请")
        waitMessage(detail, "妈位申请", "备注：求亲妈", "通过")
        assertTrue(message(detail, "妈位申请").findViewById<View>(R.id.operation_left_accept).performClick())
        waitMessage(detail, "妈位申请", "已通过")

        val board = JSONObject(TestBackend.call("GET", "/api/controllers/rank?version=1.2&workname=genshin&group_id=$groupId", token = member.token).second)
        // The first 亲妈 holder of zhongli must be the applicant's id, read with the member's own
        // token.
        assertEquals(member.id, board.getJSONObject("data").getJSONObject("ranks").getJSONObject("zhongli").getJSONArray("qinma").getJSONObject(0).getString("user_id"))
        GroupFixture.use(member, groupId)
        waitMessage(memberConversation("妈位谷团"), "妈位申请成功", "您的申请已经通过")
    }

    @Test
    fun shippingRequestGoesFromMailFeeToPaymentScreenshotToTrackingNumber() {
        val leader = GroupFixture.account("13800000407", "团长", verified = true)
        val member = GroupFixture.account("13800000408", "小紫")
        val groupId = GroupFixture.create(leader, "清谷谷团")
        GroupFixture.join(member, groupId)
        val good = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", mapOf("title" to "钟离吧唧", "workname" to "genshin",
            "characters" to """["zhongli"]""", "types" to """["吧唧"]""", "origin_prices" to "[[30]]", "item_forbids" to "[[0]]"), leader.token).second).getString("good_id")
        // Serialized with Gson, as the address keys are sent; the message later shows the name,
        // phone and street.
        val address = Gson().toJson(Addressee(1, "小紫", "13900000005", "北京市海淀区", "中关村5号", true))
        audit("clearGoods", groupId, JSONObject(mapOf("good_ids" to good, "address" to address)), member)

        // The admin asks for the mail fee; the app's own check refuses one that is not a number.
        GroupFixture.use(leader, groupId)
        var admin = adminConversation(start(MessageOverviewActivity::class.java), "清谷谷团", "小紫", "清谷申请")
        waitMessage(admin, "清谷申请", "钟离吧唧", "收件人: 小紫,13900000005", "中关村5号")
        assertTrue(message(admin, "清谷申请").findViewById<View>(R.id.operation_left_accept).performClick())
        assertEquals("请输入邮费", admin.findViewById<TextView>(R.id.info_search_board).text.toString())
        // Not a number, so the app refuses it in a dialog and sends nothing.
        send(admin, "十元")
        assertTrue("邮费只能填数字哦~" in GroupFixture.dialogTexts())
        // Dismissed, so later dialog checks see only new dialogs.
        ShadowDialog.getLatestDialog().dismiss()
        send(admin, "12")
        // The fee entered shows up in the payment notice as 需支付邮费：12元.
        waitMessage(admin, "清谷付邮通知", "需支付邮费：12元")

        // The member pays with a screenshot.
        GroupFixture.use(member, groupId)
        val mine = memberConversation("清谷谷团")
        waitMessage(mine, "清谷付邮通知", "发送付款凭证")
        assertTrue(message(mine, "清谷付邮通知").findViewById<View>(R.id.operation_left_accept).performClick())
        val app = RuntimeEnvironment.getApplication()
        // A 9 by 16 PNG written to the app's files, used as the payment screenshot and compared
        // byte for byte at the end.
        val screenshot = File(app.filesDir, "pay.png").also { ImageIO.write(BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The permission and a resolver for the pick intent are set up, so the picker can start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        // Drains earlier for-result starts, so the peek below sees only the one the tile's click
        // starts.
        while (shadowOf(mine).nextStartedActivityForResult != null) Unit
        // Child 1 of the upload tile starts the picker.
        mine.findViewById<UploadImageView>(R.id.upload_pay_image).getChildAt(1).performClick()
        waitUntil { shadowOf(mine).peekNextStartedActivityForResult() != null }
        val album = shadowOf(mine).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, album.action)
        // The picker's result is delivered by hand as the screenshot's file URI.
        shadowOf(mine).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(screenshot)))
        assertTrue(mine.findViewById<View>(R.id.send_button).performClick())
        waitMessage(mine, "清谷付邮通知", "已发送")

        // The admin sees the screenshot and enters the tracking number.
        GroupFixture.use(leader, groupId)
        // The conversation is reopened, now found by the paid-fee event's label.
        admin = adminConversation(start(MessageOverviewActivity::class.java), "清谷谷团", "小紫", "清谷已付邮")
        waitMessage(admin, "清谷已付邮", "填写快递单号")
        // The admin's message carries the screenshot the member sent.
        assertEquals(View.VISIBLE, message(admin, "清谷已付邮").findViewById<View>(R.id.image_left_image).visibility)
        assertTrue(message(admin, "清谷已付邮").findViewById<View>(R.id.operation_left_accept).performClick())
        assertEquals("请输入快递单号", admin.findViewById<TextView>(R.id.info_search_board).text.toString())
        send(admin, "SF1234567890")
        // No shipping photo was added, so sending asks first; btn2 sends anyway.
        assertTrue("还未添加清谷图片，确定发送吗？" in GroupFixture.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        waitMessage(admin, "清谷已付邮", "已发货")

        GroupFixture.use(member, groupId)
        waitMessage(memberConversation("清谷谷团"), "清谷已寄出", "SF1234567890")
        // The member's conversation is read from the backend, so the uploaded image's URL can be
        // checked.
        val conversation = JSONObject(TestBackend.call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId&sender=&message_type=message&page_size=20", token = member.token).second)
            .getJSONArray("data")
        val paid = (0 until conversation.length()).map { conversation.getJSONObject(it) }.first { it.getString("eventname") == "clearGoodsPaidMailPrice" }
        // The stored image must equal the screenshot's bytes exactly.
        assertTrue(URL(paid.getString("image_url")).readBytes().contentEquals(screenshot.readBytes()))
        val page = JSONObject(TestBackend.call("GET", "/api/controllers/group_infos?version=1.2.1&group_id=$groupId&user_id=${member.id}&action=get_my_group_page", token = member.token).second)
        // After shipping, the member's group page reports the clear-goods status as accept.
        assertEquals("accept", page.getJSONObject("data").getString("status"))
    }

    // After one payment is sent with a screenshot, the next payment starts with no image, so sending it asks first.
    @Test
    fun secondPaymentSentWithoutPickingAnImageAsksFirst() {
        val leader = GroupFixture.account("13800000409", "团长", verified = true)
        val member = GroupFixture.account("13800000410", "小橙")
        val groupId = GroupFixture.create(leader, "付款谷团")
        GroupFixture.join(member, groupId)
        val good = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", mapOf("title" to "钟离吧唧", "workname" to "genshin", "characters" to "zhongli",
            "types" to "吧唧", "origin_prices" to "[[30]]", "item_forbids" to "[[0]]", "goods_stage_starts" to (System.currentTimeMillis() / 1000 - 60).toString()), leader.token).second).getString("good_id")
        // The member lines up one 吧唧 of zhongli, so there is something to charge for.
        assertEquals(200, TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true", mapOf("group_id" to groupId, "lineup_id" to good,
            "puppet_id" to "", "admin" to "false", "lineup" to """{"zhongli":{"吧唧":"1"}}""", "extra_lineups" to "{}"), member.token).first)
        // The leader issues two payment notices through PATCH with an empty body, first the
        // deposit at 50 percent, then the balance. Each must answer 200, and the response is
        // closed by use.
        for (type in listOf("dingjin&pay_percent=50", "weikuan")) assertEquals(200, OkHttpClient().newCall(Request.Builder()
            .url("${TestBackend.url}/api/controllers/good?group_id=$groupId&good_id=$good&action=multiple_pay&pay_type=$type")
            .header("X_TOKEN", leader.token).patch(ByteArray(0).toRequestBody()).build()).execute().use { it.code })

        GroupFixture.use(member, groupId)
        val mine = memberConversation("付款谷团")
        // Waits for the later notice, so both notices are present before paying.
        waitMessage(mine, "收款通知（尾款）")
        // The deposit is paid first, with the screenshot picked as in the shipping test.
        assertTrue(message(mine, "收款通知（定金）").findViewById<View>(R.id.pay_left_accept).performClick())
        val app = RuntimeEnvironment.getApplication()
        val screenshot = File(app.filesDir, "pay.png").also { ImageIO.write(BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        while (shadowOf(mine).nextStartedActivityForResult != null) Unit
        val tile = mine.findViewById<UploadImageView>(R.id.upload_pay_image)
        tile.getChildAt(1).performClick()
        waitUntil { shadowOf(mine).peekNextStartedActivityForResult() != null }
        shadowOf(mine).receiveResult(shadowOf(mine).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(screenshot)))
        assertTrue(mine.findViewById<View>(R.id.send_button).performClick())
        waitMessage(mine, "已付款（定金）")

        assertTrue(message(mine, "收款通知（尾款）").findViewById<View>(R.id.pay_left_accept).performClick())
        // The balance is sent without picking an image, so a confirm dialog asks before anything
        // is sent.
        assertTrue(mine.findViewById<View>(R.id.send_button).performClick())
        assertTrue("还未添加付款截图，确定发送吗？" in GroupFixture.dialogTexts())
        // The tile's picker child is shown again, so no image carried over from the deposit
        // payment.
        assertEquals(View.VISIBLE, tile.getChildAt(1).visibility)
    }
}
