package com.ixrito

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.GoodsDetails2Activity
import com.ixrito.app.activity.GoodsDetailsActivity
import com.ixrito.app.activity.GoodsPublish2Activity
import com.ixrito.app.activity.GoodsPublishActivity
import com.ixrito.app.activity.GoodsRoleTypeSetActivity
import com.ixrito.app.activity.GoodsRushTimeSetActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.fragment.group.GroupDetailsFragment
import com.ixrito.app.tools.ItemEditView
import com.ixrito.app.tools.ItemView
import com.ixrito.app.tools.UploadImageView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** J39–J41: an admin publishes goods (new form with preview, old form) and edits them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PublishGoodsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The value is discarded; only the property access matters, so whatever TestBackend
            // does when its URL is first read happens once per class, before any setUp call
            // reaches TestBackend.reset().
            TestBackend.url
        }
    }

    /**
     * Set in setUp before each test. Reading it earlier throws
     * UninitializedPropertyAccessException, and JUnit builds a fresh instance per test, so no
     * account carries over between tests.
     */
    private lateinit var me: GroupFixture.Account
    private lateinit var groupId: String

    /**
     * The order is fixed: the backend is reset first, the account is made next, and the group
     * needs that account. The group id is then needed by use, so every test starts with one admin
     * in one group.
     */
    @Before
    fun setUp() {
        TestBackend.reset()
        me = GroupFixture.account("13800000021", "团长乙", verified = true)
        groupId = GroupFixture.create(me, "原神谷团")
        GroupFixture.use(me, groupId)
        GroupFixture.loadReferenceData()
    }

    @Test
    fun adminPublishesGoodWithCharactersTypesPricesAndStartTime() {
        val preview = saveInForm(listOf(listOf("25", "30"), listOf("12", "15")))
        preview.findViewById<View>(R.id.submit).performClick()
        // The first submit has no start time yet, so instead of publishing it shows a dialog whose
        // button leads to the time screen.
        assertEquals(listOf("请设置吧唧一弹的开谷时间", "去设置"), GroupFixture.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        // The time screen is built by hand from the intent the preview asked to start for a
        // result, so its result must be passed back by hand below.
        val timeIntent = shadowOf(preview).nextStartedActivityForResult.intent
        val time = Robolectric.buildActivity(GoodsRushTimeSetActivity::class.java, timeIntent).setup().visible().get()
        // The start time the first row shows is read before saving, so it can be compared with the
        // stored goods_stage_starts later.
        val startShown = item(time.findViewById(R.id.rv_set), 0).findViewById<ItemView>(R.id.start_time).getText()
        time.findViewById<View>(R.id.save).performClick()
        // Robolectric does not route results between separately built activities, so the time
        // screen's result code and intent are delivered to the preview here.
        shadowOf(preview).receiveResult(timeIntent, shadowOf(time).resultCode, shadowOf(time).resultIntent)
        preview.findViewById<View>(R.id.submit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发布成功" }
        assertTrue(preview.isFinishing)

        val good = storedGoods("ready").getJSONObject(0)
        assertEquals("[\"fengyuanwanye\",\"hutao\"]", good.getJSONArray("characters").toString())
        assertEquals("[\"吧唧\",\"色纸\"]", good.getJSONArray("types").toString())
        assertEquals("[[25,12],[30,15]]", good.getJSONArray("origin_prices").toString())
        // The stored value is in seconds, so it is multiplied by 1000 before formatting. The
        // minute-precision format ignores seconds on both sides.
        assertEquals(startShown, java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(good.getLong("goods_stage_starts") * 1000))

        // Tab 2 is the third tab in the order groupPageRow lists (草稿箱, 全部, 准备开谷), where a
        // published good that has not started yet is expected.
        val row = groupPageRow(2)
        // Texts containing a line break are dropped, so only the single-line labels of the row are
        // compared, in view order.
        assertEquals(listOf("原神新谷", "即将开排", "原神", "非官方", "吧唧", "色纸"), GroupFixture.texts(row).filter { !it.contains("\n") })
        val image = row.findViewById<ImageView>(R.id.image)
        // Passes only once the image holds a bitmap that was not created from the placeholder
        // resource, that is, once the uploaded picture has loaded.
        waitUntil { image.drawable is BitmapDrawable && shadowOf(image.drawable).createdFromResId != R.drawable.img_place_holder }
    }

    @Test
    fun goodLeftInPreviewShowsUnderDrafts() {
        val preview = saveInForm(listOf(listOf("25")))
        // The back key is sent straight to the activity's onKeyDown rather than through the
        // window, which triggers the leave-confirmation dialog.
        preview.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("确定退出发布新谷？退出后已编辑内容可在草稿箱中查看", GroupFixture.dialogTexts()[1])
        // btn2 is the confirming choice in this dialog; after it the preview finishes and the good
        // is left as a draft.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        assertTrue(preview.isFinishing)

        // Tab 0 is 草稿箱; the row's status label must read 待发布.
        assertEquals(listOf("原神新谷", "待发布", "原神", "非官方", "吧唧"), GroupFixture.texts(groupPageRow(0)).filter { !it.contains("\n") })
    }

    /** In the new form, a total limit of 0 is no limit: a type limit typed after it stays as typed. */
    @Test
    fun newFormKeepsTypeLimitUnderTotalLimitZero() {
        val page = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().visible().get()
        // The action text changes to 发布新谷 only after the group has loaded, and clicking before
        // that would not open the form.
        waitUntil { page.binding.groupAction.text == "发布新谷" }
        page.binding.groupActionCard.performClick()
        val publish = Robolectric.buildActivity(GoodsPublish2Activity::class.java, shadowOf(page).nextStartedActivity).setup().visible().get()
        val rv = publish.findViewById<RecyclerView>(R.id.goods_publish_rv)
        // set_more reveals the limit fields of the first sub-good row (position 1; position 0 is
        // the good's title).
        item(rv, 1).findViewById<View>(R.id.set_more).performClick()
        (item(rv, 1).findViewById<ItemEditView>(R.id.limit_all).getChildAt(1) as EditText).apply { requestFocus(); setText("0") }
        (item(rv, 1).findViewById<ItemEditView>(R.id.limit_type).getChildAt(1) as EditText).apply { requestFocus(); setText("2") }
        // Each field is focused before its text is set, matching the order a user would type: 0 in
        // the total limit first, then 2 in the type limit.
        assertEquals("2", item(rv, 1).findViewById<ItemEditView>(R.id.limit_type).getText())
    }

    @Test
    fun adminEditsPublishedGoodInPlace() {
        // Version "1.2" is sent with the creation request; the details screen reads the saved good
        // id, since it is built without an intent.
        SharedPreferencesUtil.saveGoodId(standInGood("1.2"))
        val details = Robolectric.buildActivity(GoodsDetails2Activity::class.java).setup().visible().get()
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神首谷" }
        // Position 0 of the details list is the header row that holds the edit toggle and the
        // title field.
        val head = item(details.findViewById(R.id.rc_goods_detail), 0)
        val edit = head.findViewById<TextView>(R.id.edit_notice)
        assertEquals("编辑", edit.text.toString())
        edit.performClick()
        assertEquals("保存", edit.text.toString())
        head.findViewById<EditText>(R.id.head_title).setText("原神首谷（改）")
        edit.performClick()
        waitUntil { details.findViewById<TextView>(R.id.goods_detail_title).text == "原神首谷（改）" }
        // The backend's own record is checked as well, not just the screen, so the edit must have
        // reached the server.
        assertEquals("原神首谷（改）", storedGoods("ready").getJSONObject(0).getString("title"))
    }

    @Test
    fun adminEditsGoodWithOldForm() {
        // In the old form, row 0 holds the title and row 2 holds the submit button.
        val rv = openOldForm().findViewById<RecyclerView>(R.id.goods_publish_rv)
        item(rv, 0).findViewById<EditText>(R.id.et_title).setText("原神首谷（旧版改）")
        item(rv, 2).findViewById<View>(R.id.submit).performClick()
        waitUntil { GroupFixture.dialogTexts().contains("修改成功") }
        assertEquals("原神首谷（旧版改）", storedGoods("ready").getJSONObject(0).getString("title"))
    }

    @Test
    fun oldFormAddsCustomRoleToGroupAndDeletesIt() {
        val form = openOldForm()
        val chars = item(form.findViewById(R.id.goods_publish_rv), 1).findViewById<RecyclerView>(R.id.rv_char)
        // The last item of the character list is the add tile, so its position is itemCount - 1.
        item(chars, chars.adapter!!.itemCount - 1).findViewById<View>(R.id.goods_character_add).performClick()
        // The dialog fragment is shown through the main looper, so it must be idled before it can
        // be found by tag. requireView throws if the fragment has no view yet.
        GroupFixture.idle()
        val dialog = form.supportFragmentManager.findFragmentByTag("AddCharacterDialogFragment")!!.requireView()
        dialog.findViewById<View>(R.id.add_char_button).performClick()
        GroupFixture.idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("旅行者")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn).performClick()
        // The toast is compared with the app's string resource, not a literal, so a change in
        // wording does not break the test.
        waitUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.success_add_custom_role) }
        assertEquals("旅行者", customRoles().getJSONObject(0).getString("name"))

        // The dialog's list is scanned for the row named 旅行者, because its position among the
        // work's characters is not fixed. A long press on that row asks to delete it.
        val list = dialog.findViewById<RecyclerView>(R.id.characters_recyclerview)
        (0 until list.adapter!!.itemCount).map { item(list, it).findViewById<TextView>(R.id.location_name_TV) }
            .first { it.text == "旅行者" }.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // Deletion is asynchronous, so the test waits until the group's custom role list comes
        // back empty.
        waitUntil { customRoles().length() == 0 }
    }

    /** The group's page re-created by the system, as on a turned phone: its 准备开谷 tab still lists the good. */
    @Test
    fun groupPageListsGoodsAfterRecreate() {
        // The good is created without a version field; only its presence in the 准备开谷 tab after
        // recreation is checked.
        standInGood(null)
        assertTrue(GroupFixture.texts(groupPageRow(2, recreate = true)).contains("原神首谷"))
    }

    /** Both characters taken off, a type added, then a character added: the new type gets its price too. */
    @Test
    fun oldFormAddsCharacterAfterAllWereRemovedAndTypesChanged() {
        val form = openOldForm()
        val rv = form.findViewById<RecyclerView>(R.id.goods_publish_rv)
        val chars = item(rv, 1).findViewById<RecyclerView>(R.id.rv_char)
        // Every click targets position 0, so each acts on whichever character is first at that
        // moment. Four clicks are what the test needs to leave no character.
        repeat(4) { item(chars, 0).findViewById<View>(R.id.goods_character_name).performClick() }
        val tags = item(rv, 1).findViewById<RecyclerView>(R.id.rv_tag)
        // As in the character list, the last tag item is the add icon that opens the type dialog.
        item(tags, tags.adapter!!.itemCount - 1).findViewById<View>(R.id.tag_icon).performClick()
        GroupFixture.idle()
        val types = form.supportFragmentManager.findFragmentByTag("AddTypeDialogFragment")!!.requireView()
        types.findViewById<EditText>(R.id.new_type_ET).setText("色纸")
        types.findViewById<View>(R.id.add_type_button).performClick()
        types.findViewById<View>(R.id.dialog_bottom_confirm).performClick()
        // With no characters left, position 0 of the character list is the add tile.
        item(chars, 0).findViewById<View>(R.id.goods_character_add).performClick()
        GroupFixture.idle()
        val dialog = form.supportFragmentManager.findFragmentByTag("AddCharacterDialogFragment")!!.requireView()
        item(dialog.findViewById(R.id.characters_recyclerview), 0).findViewById<View>(R.id.location_name_TV).performClick()
        dialog.findViewById<View>(R.id.dialog_bottom_confirm).performClick()

        item(rv, 2).findViewById<View>(R.id.submit).performClick()
        // A price is still empty for the new character, so the form asks before saving; btn2 goes
        // ahead.
        assertTrue(GroupFixture.dialogTexts().contains("还有角色价格未填写，是否确定修改？"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        waitUntil { GroupFixture.dialogTexts().contains("修改成功") }
        val good = storedGoods("ready").getJSONObject(0)
        assertEquals("[\"吧唧\",\"色纸\"]", good.getJSONArray("types").toString())
        // one character, a price for each of the two types
        assertEquals(1, good.getJSONArray("origin_prices").length())
        assertEquals(2, good.getJSONArray("origin_prices").getJSONArray(0).length())
    }

    /** The middle of three items deleted: the one after it becomes 谷子2, and its type edit is its own. */
    @Test
    fun oldFormDeletesMiddleItemAndEditsTheNext() {
        val form = openOldForm()
        val rv = form.findViewById<RecyclerView>(R.id.goods_publish_rv)
        // Each add on the last item row appends a new item after it. Two adds leave three item
        // rows at positions 1 to 3.
        item(rv, 2).findViewById<View>(R.id.add).performClick()
        item(rv, 3).findViewById<View>(R.id.add).performClick()
        // Deleting position 2 removes the middle item. The former third item moves up to position
        // 2 and must be renumbered 谷子2.
        item(rv, 2).findViewById<View>(R.id.del).performClick()
        assertEquals("谷子2", item(rv, 2).findViewById<TextView>(R.id.title).text.toString())
        val tags = item(rv, 2).findViewById<RecyclerView>(R.id.rv_tag)
        item(tags, tags.adapter!!.itemCount - 1).findViewById<View>(R.id.tag_icon).performClick()
        GroupFixture.idle()
        val types = form.supportFragmentManager.findFragmentByTag("AddTypeDialogFragment")!!.requireView()
        types.findViewById<EditText>(R.id.new_type_ET).setText("色纸")
        types.findViewById<View>(R.id.add_type_button).performClick()
        types.findViewById<View>(R.id.dialog_bottom_confirm).performClick()
        // The tag list's last entry is the add icon, so only the first itemCount - 1 entries are
        // read as type names.
        fun typesShown(pos: Int) = item(rv, pos).findViewById<RecyclerView>(R.id.rv_tag).let { t ->
            (0 until t.adapter!!.itemCount - 1).map { item(t, it).findViewById<TextView>(R.id.tag_name_TV).text.toString() }
        }
        assertEquals(listOf("吧唧", "色纸"), typesShown(2))
        // The type was added through row 2 only, so row 1 must still show just its own type.
        assertEquals(listOf("吧唧"), typesShown(1))
    }

    /** The old form in edit mode, opened by "编辑" on the old details of a good published through the stand-in. */
    private fun openOldForm(): GoodsPublishActivity {
        // The good id is stored before the details screen is built, since that screen is started
        // without an intent.
        SharedPreferencesUtil.saveGoodId(standInGood(null))
        val details = Robolectric.buildActivity(GoodsDetailsActivity::class.java).setup().visible().get()
        // "编辑" does nothing until the good and its group have come
        waitUntil {
            // Clicking is repeated inside the wait because the button does nothing until the data
            // has loaded. peekNextStartedActivity leaves the intent in the queue for started() to
            // take.
            details.findViewById<View>(R.id.goods_detail_edit).performClick()
            shadowOf(details).peekNextStartedActivity() != null
        }
        val form = Robolectric.buildActivity(GoodsPublishActivity::class.java, started(details, GoodsPublishActivity::class.java)).setup().visible().get()
        // The form loads the good asynchronously; returning before the title shows would let tests
        // edit an empty form.
        waitUntil { item(form.findViewById(R.id.goods_publish_rv), 0).findViewById<EditText>(R.id.et_title).text.toString() == "原神首谷" }
        return form
    }

    /** The group's own roles of its work, as the stand-in gives the group. */
    private fun customRoles(): JSONArray = GroupFixture.get(groupId, me)!!.getJSONObject("custom_works")
        .optJSONObject("genshin")?.getJSONArray("characters") ?: JSONArray()

    /**
     * From the group's page, the new form with the title 原神新谷 and one sub-good 吧唧一弹 (its
     * picture from the gallery; characters and types by [prices], [type][character]), saved:
     * the preview it opens.
     */
    private fun saveInForm(prices: List<List<String>>): GoodsDetails2Activity {
        val page = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().visible().get()
        waitUntil { page.binding.groupAction.text == "发布新谷" }
        page.binding.groupActionCard.performClick()
        val publish = Robolectric.buildActivity(GoodsPublish2Activity::class.java, shadowOf(page).nextStartedActivity).setup().visible().get()
        val rv = publish.findViewById<RecyclerView>(R.id.goods_publish_rv)
        item(rv, 0).findViewById<EditText>(R.id.et_title).setText("原神新谷")
        // The sub-good's title field is focused before its text is set, in the same way as the
        // limit fields.
        item(rv, 1).findViewById<EditText>(R.id.et_title).apply { requestFocus(); setText("吧唧一弹") }
        pickPicture(publish, item(rv, 1).findViewById(R.id.image))
        // The price field opens the role and type screen for a result, whose intent is taken from
        // the shadow just after.
        item(rv, 1).findViewById<View>(R.id.tv_price).performClick()
        val roleIntent = shadowOf(publish).nextStartedActivityForResult.intent
        val roles = Robolectric.buildActivity(GoodsRoleTypeSetActivity::class.java, roleIntent).setup().visible().get()
        val rvSet = roles.findViewById<RecyclerView>(R.id.rv_set)
        item(item(rvSet, 0).findViewById(R.id.rv_role), 0).findViewById<View>(R.id.add_role).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The number of characters picked is the length of the first type's list, taking the first
        // N works. Every inner list is therefore assumed to have that same length.
        prices[0].indices.forEach { item(dialog.findViewById(R.id.rv_workname), it).performClick() }
        dialog.findViewById<View>(R.id.submit).performClick()
        prices.forEachIndexed { t, typePrices ->
            if (t > 0) item(rvSet, t).findViewById<View>(R.id.add).performClick()
            val rvRole = item(rvSet, t).findViewById<RecyclerView>(R.id.rv_role)
            typePrices.forEachIndexed { c, price -> item(rvRole, c).findViewById<EditText>(R.id.price).setText(price) }
        }
        // The submit row follows the type rows. With two types, rows 0 and 1 are types and submit
        // sits at position 2.
        item(rvSet, prices.size).findViewById<View>(R.id.submit).performClick()
        shadowOf(publish).receiveResult(roleIntent, shadowOf(roles).resultCode, shadowOf(roles).resultIntent)
        item(rv, 2).findViewById<View>(R.id.submit).performClick()
        // Saving starts the preview among other activities, so started() waits for the one of
        // class GoodsDetails2Activity.
        return Robolectric.buildActivity(GoodsDetails2Activity::class.java, started(publish, GoodsDetails2Activity::class.java)).setup().visible().get()
    }

    /** The first row of the group's page under the admin's tab [tab] (草稿箱, 全部, 准备开谷, ...). */
    private fun groupPageRow(tab: Int, recreate: Boolean = false): View {
        val controller = Robolectric.buildActivity(GroupDetailActivity::class.java).setup().visible()
        // The first wait lets the original page load. After recreate a new instance is taken, and
        // the wait is repeated on it.
        waitUntil { controller.get().binding.groupAction.text == "发布新谷" }
        if (recreate) controller.recreate()
        val page = controller.get()
        waitUntil { page.binding.groupAction.text == "发布新谷" }
        var list: RecyclerView? = null
        waitUntil {
            // the page's own smooth scroll to 全部 may still settle after ours
            if (page.binding.viewpager.currentItem != tab) page.binding.viewpager.setCurrentItem(tab, false)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // a frame, so the page is laid out
            // The pager keeps neighbouring fragments alive, so only the resumed
            // GroupDetailsFragment is the visible tab.
            list = page.supportFragmentManager.fragments.filterIsInstance<GroupDetailsFragment>().firstOrNull { it.isResumed }
                ?.view?.findViewById(R.id.rv_group_details)
            // The wait asks for a shown list with more than one adapter item before taking row 0.
            list?.isShown == true && (list?.adapter?.itemCount ?: 0) > 1
        }
        return item(list!!, 0)
    }

    /** The group's goods with [status] as the stand-in gives them to the admin. */
    private fun storedGoods(status: String): JSONArray = JSONObject(TestBackend.call("GET",
        "/api/controllers/group_infos?version=1.2&group_id=$groupId&page_size=10&goods_status=$status", token = me.token).second)
        .getJSONObject("data").getJSONArray("goods")

    /** A good 原神首谷 (two characters, one type, pictures uploaded) published through the stand-in, starting in an hour. */
    private fun standInGood(version: String?): String {
        // pre_upload hands back, per key pic0 and pic1, an upload URL and a file name; both are
        // used in the loop.
        val pre = JSONObject(TestBackend.call("GET", "/api/controllers/good/pre_upload", token = me.token).second)
        val files = JSONObject()
        for (pic in listOf("pic0", "pic1")) {
            val conn = URL(pre.getJSONObject("upload_urls").getString(pic)).openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.doOutput = true
            // A new temporary PNG is written for each upload. check throws IllegalStateException
            // unless the server answers 200.
            conn.outputStream.use { it.write(picture().readBytes()) }
            check(conn.responseCode == 200)
            files.put(pic, pre.getJSONObject("filenames").getString(pic) + ".png")
        }
        // The start time is now plus 3600 seconds, so the good has not started yet. origin_prices
        // is per character, with one price for each character's single type. The version key is
        // added only when one is given.
        val form = mapOf("title" to "原神首谷", "title0" to "吧唧一弹", "description" to "首发", "workname" to "genshin",
            "workname_cn" to "原神", "files" to files.toString(), "characters" to "hutao,fengyuanwanye", "types" to "吧唧",
            "official" to "true", "goods_stage_starts" to (System.currentTimeMillis() / 1000 + 3600).toString(),
            "cancel_limit" to "false", "set" to "-1", "set_first" to "true", "ma_protection" to "true",
            "qinma_e1" to "0", "qinma_e2" to "0", "fenshi_e1" to "0", "fenshi_e2" to "0",
            "origin_prices" to "[[20.0],[22.0]]", "item_forbids" to "[[0],[0]]") + (version?.let { mapOf("version" to it) } ?: emptyMap())
        return JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", form, me.token).second).getString("good_id")
    }

    private fun item(rv: RecyclerView, pos: Int): View {
        // Idling first runs pending posts, such as adapter updates, before the list is scrolled
        // and laid out.
        GroupFixture.idle()
        rv.scrollToPosition(pos)
        // An exact measure and layout of 1000 by 8000 forces the holder at pos to be bound without
        // a real frame. The !! throws if it still isn't bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 8000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The phone's gallery hands back a picture when the tile asks for one. */
    private fun pickPicture(activity: Activity, tile: UploadImageView) {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted and a gallery is registered for ACTION_PICK on images, so the
        // tile's click can start the pick intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.gallery"; name = "Gallery" } })
        // Child 1 of the tile is the view that starts the pick. The result is then delivered by
        // hand as RESULT_OK with a file Uri.
        tile.getChildAt(1).performClick()
        GroupFixture.idle()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
    }

    /**
     * Each call creates a new temporary file with a 16 by 9 RGB image written as PNG.
     */
    private fun picture(): File = File.createTempFile("good", ".png").also {
        ImageIO.write(BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** The next activity [from] started of class [cls], once it has been started. */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            // Started intents are drained until one matches cls. Non-matching intents are taken
            // off the queue and dropped, and an empty queue breaks out so waitUntil can try again.
            while (found == null) {
                val i = shadowOf(from).nextStartedActivity ?: break
                if (i.component?.className == cls.name) found = i
            }
            found != null
        }
        return found!!
    }
}
