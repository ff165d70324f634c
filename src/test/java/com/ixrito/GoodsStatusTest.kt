/*
 * Drives an admin's status changes and dissolving of a good through Robolectric screens, then
 * checks the result both on screen and in what TestBackend stores. Each test starts from setUp's
 * reset backend: a verified admin, one member who has joined the admin's group, and the admin made
 * the acting account. openGood then posts an open good and returns its id. lineUp and setStatus
 * put that good into the state a test needs by calling the backend directly. details opens the new
 * details screen once it has loaded. storedGood and memberMessages read back the stored result, so
 * each test taps the UI first and checks the backend afterwards.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.activity.GoodsStatusSetActivity
import com.ixrito.app.activity.MessageDetailActivity
import com.ixrito.app.activity.MessageOverviewActivity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.UploadImageView
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** J49: an admin ends the line-up and moves a good on (已下单 with a photo and stock city); J52: dissolving a good. */
@RunWith(RobolectricTestRunner::class)
class GoodsStatusTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The value read here is thrown away; only the access matters, and it happens once
            // before the first test of the class.
            TestBackend.url
        }
    }

    /**
     * These fields are reassigned in every setUp, so no account or group carries over from one
     * test to the next.
     */
    private lateinit var admin: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    private lateinit var groupId: String

    @Before
    fun setUp() {
        // The reset comes before any fixture is made, so the accounts and group created below are
        // the only state a test starts from.
        TestBackend.reset()
        // Only the admin is created with verified = true; the member keeps the default.
        admin = GroupFixture.account("13800000051", "团长丙", verified = true)
        member = GroupFixture.account("13800000052", "团员丁")
        groupId = GroupFixture.create(admin, "原神谷团")
        GroupFixture.join(member, groupId)
        // From here on, every screen built in a test acts as the admin in this group, until a test
        // switches with another use call, as the dissolve test does for the member.
        GroupFixture.use(admin, groupId)
    }

    @Test
    fun adminEndsLineupFromDetails() {
        // No one has lined up yet, so the good is still open, and the process button offers ending
        // the line-up ("谷子截排").
        val id = openGood()
        val details = details(id)
        val process = details.findViewById<TextView>(R.id.goods_detail_process)
        assertEquals("谷子截排", process.text)
        process.performClick()
        // Index 1 of the dialog's texts is compared with the confirmation string; the title at
        // index 0 is not checked.
        assertEquals(details.getString(R.string.stop_rush_confirm), GroupFixture.dialogTexts()[1])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // The stop request is asynchronous, so the test waits for its success toast; only then do
        // the label and the stored status reflect it.
        waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals("通知下单", process.text)
        // Ending the line-up stores the status "paying", the same one setStatus "end" leads to in
        // the refused-stage test.
        assertEquals("paying", storedGood(id).getString("status"))
    }

    @Test
    fun adminSetsOrderedWithPhotoAndStockCity() {
        val id = openGood()
        lineUp(id)
        // Once a member has lined up and the line-up has ended, the process button starts
        // GoodsStatusSetActivity for a result instead of opening a dialog.
        setStatus(id, "end")
        val details = details(id)
        details.findViewById<View>(R.id.goods_detail_process).performClick()
        // Robolectric only records the started intent, so the status screen is built by hand from
        // it on the next line.
        val intent = shadowOf(details).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(GoodsStatusSetActivity::class.java, intent).setup().visible().get()
        val ready = screen.findViewById<TextView>(R.id.ready)
        assertEquals("已截团", ready.text)
        ready.performClick()
        // Item 0 of the stage popup is the one the next line expects to read "已下单".
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(0)
        assertEquals("已下单", ready.text)
        val photo = GroupFixture.album(16, 9)
        screen.findViewById<View>(R.id.edit).performClick()
        // The save checks the photo before the stock city, so with neither one set the first toast
        // asks for the image.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast())
        pick(screen, screen.findViewById(R.id.upload_order), photo)
        screen.findViewById<View>(R.id.edit).performClick()
        assertEquals("请选择囤货地", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.address).performClick()
        // Item 0 of the city popup is "北京市", which the next line checks.
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(0)
        assertEquals("北京市", screen.findViewById<TextView>(R.id.address).text)
        screen.findViewById<View>(R.id.edit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertTrue(screen.isFinishing)
        // The result is handed back to the details screen by hand, because the two screens are
        // built separately. The "通知到货" label checked below depends on this delivery.
        shadowOf(details).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("通知到货", details.findViewById<TextView>(R.id.goods_detail_process).text)
        assertEquals("ordering", storedGood(id).getString("status"))
        // single() throws unless the member has exactly one "orderGoods" message.
        val notice = memberMessages("orderGoods").single()
        // The image URL in the notice must serve exactly the picked photo's bytes, so the upload
        // and the notice both carry the same file.
        assertArrayEquals(photo.readBytes(), URL(notice.getString("image_url")).readBytes())
    }

    @Test
    fun oldDetailsNotifyPaymentEndsLineup() {
        val id = openGood()
        lineUp(id)
        // GoodsDetailsActivity reads the good id saved here when it is built, so the save must
        // come before buildActivity.
        SharedPreferencesUtil.saveGoodId(id)
        val details = Robolectric.buildActivity(GoodsDetailsActivity::class.java).setup().visible().get()
        val notify = details.findViewById<TextView>(R.id.goods_detail_notify)
        // The old screen offers "通知收款" only after it has loaded the lined-up good, so the click
        // waits for that label.
        waitUntil { notify.text == "通知收款" }
        notify.performClick()
        assertEquals(details.getString(R.string.goods_inform_collection_content), GroupFixture.dialogTexts()[1])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_stage_ok).performClick()
        waitUntil { notify.text == "通知已下单" }
        // The old screen's payment notice leaves the good in the same "paying" status as ending
        // the line-up on the new screen.
        assertEquals("paying", storedGood(id).getString("status"))
    }

    @Test
    fun stageChangedElsewhereIsRefusedWithItsReason() {
        val id = openGood()
        // The screen is opened while the good is still open, so its button keeps offering the stop
        // even after the status changes behind it on the next line.
        val details = details(id)
        setStatus(id, "end")
        details.findViewById<View>(R.id.goods_detail_process).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // The backend refuses the stale request, and the app shows the backend's reason in a
        // dialog instead of a success toast.
        waitUntil { GroupFixture.dialogTexts().contains("当前谷子状态不可设置为已截团") }
        assertEquals("paying", storedGood(id).getString("status"))
    }

    @Test
    fun adminDissolvesGoodWithLinedUpMembersGivingReason() {
        // With a member lined up, dissolving asks for a reason instead of a plain confirmation,
        // unlike goodWithoutPlacesIsDissolvedAfterConfirmation.
        val id = openGood()
        lineUp(id)
        val details = details(id)
        details.findViewById<View>(R.id.goods_detail_dissolve).performClick()
        assertEquals("散团通知", GroupFixture.dialogTexts()[0])
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("厂家停产")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "散团通知已发送" }
        assertTrue(details.isFinishing)
        // The good is gone for its own admin as well: the backend answers 404, and the group lists
        // no goods.
        assertEquals(404, TestBackend.call("GET", "/api/controllers/good?good_id=$id", token = admin.token).first)
        assertEquals(0, GroupFixture.get(groupId, admin)!!.getJSONArray("goods").length())

        // The rest of the test acts as the member, to read the notice that dissolving sent.
        GroupFixture.use(member, groupId)
        val inbox = Robolectric.buildActivity(MessageOverviewActivity::class.java).setup().get()
        val groups = inbox.findViewById<RecyclerView>(R.id.list_messages)
        waitUntil { row(groups, "原神谷团") != null }
        row(groups, "原神谷团")!!.findViewById<View>(R.id.msg_list_container).performClick()
        // The chat screen is built from the intent the inbox row started.
        val chat = Robolectric.buildActivity(MessageDetailActivity::class.java, GroupFixture.nextStarted(inbox, MessageDetailActivity::class.java)).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.list_my_group_messages)
        // The notice joins the admin's nickname 团长丙, the reason 厂家停产 and the good's title 原神首谷
        // into one sentence.
        waitUntil { row(list, "团长丙因厂家停产的原因，申请解散原神首谷的拼团，您之前的抢谷也将自动撤排") != null }
        row(list, "申请解散原神首谷")!!.findViewById<View>(R.id.operation_left_reject).performClick()
        waitUntil { row(list, "您已拒绝散团，如有疑问请联系团长/管理") != null }
    }

    @Test
    fun goodWithoutPlacesIsDissolvedAfterConfirmation() {
        val id = openGood()
        val details = details(id)
        details.findViewById<View>(R.id.goods_detail_dissolve).performClick()
        // With no one lined up, the dialog asks only for confirmation, with text at index 1 and a
        // btn2 to accept.
        assertEquals("散团后不可恢复，确定散团？", GroupFixture.dialogTexts()[1])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "散团通知已发送" }
        assertEquals(404, TestBackend.call("GET", "/api/controllers/good?good_id=$id", token = admin.token).first)
        // With no places, dissolving sends the member no "deleteGoods" message.
        assertEquals(0, memberMessages("deleteGoods").size)
    }

    /** A good 原神首谷 (hutao, 吧唧 at 20) published through the stand-in and open since a minute. */
    private fun openGood(): String {
        // goods_stage_starts is Unix seconds one minute back, so the stage has already begun: a
        // clock at 1,000,000 ms sends 1000 − 60 = 940. origin_prices gives the single character's
        // single type the price 20.0.
        val form = mapOf("title" to "原神首谷", "title0" to "吧唧一弹", "workname" to "genshin", "workname_cn" to "原神",
            "files" to "{}", "characters" to "hutao", "types" to "吧唧", "set" to "-1",
            "goods_stage_starts" to (System.currentTimeMillis() / 1000 - 60).toString(),
            "origin_prices" to "[[20.0]]", "item_forbids" to "[[0]]")
        // The good's id is taken from the JSON body, the second half of the call's pair.
        return JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", form, admin.token).second).getString("good_id")
    }

    /** The member lines up for one piece, as the rush dialog sends it. */
    private fun lineUp(id: String) {
        // The line-up maps character to type to count, here one hutao 吧唧.
        val (code, body) = TestBackend.call("PUT", "/api/controllers/lineup?type=multi_lineup&check_result=true",
            mapOf("group_id" to groupId, "lineup_id" to id, "admin" to "false", "lineup" to """{"hutao":{"吧唧":"1"}}"""), member.token)
        // check throws an IllegalStateException carrying the response body, so a failed setup
        // shows the backend's answer.
        check(code == 200) { body }
    }

    /** setGoodStatus as another admin's app sends it (a PATCH, which HttpURLConnection can't send). */
    private fun setStatus(id: String, action: String) = OkHttpClient().newCall(Request.Builder()
        .url("${TestBackend.url}/api/controllers/good?group_id=$groupId&good_id=$id&action=$action")
        .header("X_TOKEN", admin.token).patch(ByteArray(0).toRequestBody()).build()).execute().use { check(it.code == 200) }

    /** The new details of a good as its admin opens them, once loaded. */
    private fun details(id: String): GoodsDetails2Activity {
        // The details screen reads the saved id when it is created, so the save has to come first.
        SharedPreferencesUtil.saveGoodId(id)
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        // "进度" is the button text before the good's stage is known. Waiting for both the title and
        // a different process label makes sure the data has been bound.
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神首谷" && details.findViewById<TextView>(R.id.goods_detail_process).text != "进度" }
        return details
    }

    /** The good as the stand-in now gives it. */
    private fun storedGood(id: String) =
        JSONObject(TestBackend.call("GET", "/api/controllers/good?good_id=$id", token = admin.token).second).getJSONObject("data").getJSONObject("goods")

    /** The member's messages of one kind from the group, newest first. */
    private fun memberMessages(event: String): List<JSONObject> = JSONObject(TestBackend.call("GET",
        "/api/controllers/message?action=get_messages&group_id=$groupId&message_type=message&sender=&page_size=20", token = member.token).second)
        .getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.filter { it.getString("eventname") == event }

    /** The shown row of a list with a text that holds [part]. */
    private fun row(list: RecyclerView, part: String): View? {
        // A detached RecyclerView lays out no rows until it is measured and laid out. A fixed 1080
        // × 20000 box gives room for many rows to exist as children at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Returns the first laid-out row with any text that contains part, or null if none does.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> GroupFixture.texts(r).any { part in it } }
    }

    /** The album hands back [photo] when the tile asks for one. */
    private fun pick(activity: Activity, tile: UploadImageView, photo: java.io.File) {
        // Clicking the tile's second child starts an activity for a result, which the lines below
        // read and answer.
        tile.getChildAt(1).performClick()
        // Idling first lets the click's posted work run, so the started intent is already recorded
        // when it is read.
        GroupFixture.idle()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The picker's answer is RESULT_OK with the photo's file Uri as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }
}
