/*
 * Exercises the screens a group's leader and admins use to run it: editing the group, its images,
 * admins and leadership, dissolving, members, puppets, roles and draft goods. Results are checked
 * through TestBackend and GroupFixture.get. setUp gives every test a reset backend, a verified
 * leader and one member in the leader's group, and each test then picks its acting account with
 * use, openEdit or openMembers. Screens are reached as a user would reach them: start builds an
 * activity from the intent the previous screen started. For screens started for a result, the test
 * delivers that result back by hand before reading the earlier screen. Several tests wait for the
 * final "修改成功" dialog, so the save's answer arrives within the test that caused it.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.activity.ChangeInfoActivity
import com.ixrito.app.activity.EditGroupInfoActivity
import com.ixrito.app.activity.GroupAdminManageActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.GroupManageActivity
import com.ixrito.app.activity.MemberDetailsActivity
import com.ixrito.app.activity.MembersActivity
import com.ixrito.app.activity.MothersListActivity
import com.ixrito.app.tools.ItemView
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J30–J38: running a group as its leader (and admins): edit, images, admins, dissolve, members, puppets, roles, drafts. */
@RunWith(RobolectricTestRunner::class)
class GroupAdminTest {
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
     * These fields are reassigned in every setUp, so each test gets fresh accounts and a fresh
     * group.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    private lateinit var groupId: String

    @Before
    fun setUp() {
        // The reset comes before the accounts and the group are made, so nothing from an earlier
        // test is left.
        TestBackend.reset()
        leader = GroupFixture.account("13800000021", "团长乙", verified = true)
        member = GroupFixture.account("13800000022", "团员丙")
        groupId = GroupFixture.create(leader, "咒术回战谷团")
        // setUp makes no account the acting one; each test does that itself before building
        // screens.
        GroupFixture.join(member, groupId)
    }

    /**
     * Without an intent, an explicit one for cls on the application context is used. setup() then
     * takes the activity through create, start, resume and visible.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup()

    /**
     * ItemView rows give their text through getText, and any other view is read as a TextView with
     * the text trimmed; a view of another type throws ClassCastException.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<View>(id).let { if (it is ItemView) it.getText() else (it as TextView).text.toString().trim() }

    private fun toast(t: String) = waitUntil { ShadowToast.getTextOfLatestToast() == t }

    /**
     * The group page is kept so that a test can pause and resume it later and see it reload.
     */
    private lateinit var detailPage: ActivityController<GroupDetailActivity>

    /** The group page of [who] (an admin), then "设置" opens the edit screen, once it has the group to edit. */
    private fun openEdit(who: GroupFixture.Account = leader): EditGroupInfoActivity {
        GroupFixture.use(who, groupId)
        detailPage = start(GroupDetailActivity::class.java)
        val detail = detailPage.get()
        // "设置" appears only for an admin, and only once the page has loaded the group.
        waitUntil { text(detail, R.id.head_action) == "设置" }
        detail.findViewById<View>(R.id.head_action).performClick()
        // The edit screen is built from the intent the group page started for a result.
        val edit = start(EditGroupInfoActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).get()
        // The ViewModelProvider is scoped to the edit screen, so this is the edit screen's own
        // view model, not the group page's.
        val model = androidx.lifecycle.ViewModelProvider(edit)[com.ixrito.app.viewmodels.GroupDetailViewModel::class.java]
        // Edits made before the screen has the group's data would have nothing to change, so this
        // waits first.
        waitUntil { model.isGroupChangedInfoInitialized() }
        return edit
    }

    /** The group page of [who], then its member count opens the member list. */
    private fun openMembers(who: GroupFixture.Account): MembersActivity {
        GroupFixture.use(who, groupId)
        val detail = start(GroupDetailActivity::class.java).get()
        // The title shows that the group has loaded before the member count is tapped.
        waitUntil { text(detail, R.id.head_title) == "咒术回战谷团" }
        detail.findViewById<View>(R.id.head_num_tv).performClick()
        // The member list is started without a result, so nextStartedActivity is read here.
        return start(MembersActivity::class.java, shadowOf(detail).nextStartedActivity).get()
    }

    // J30: rename the group on the edit screen and save; the group page shows the new name.
    @Test
    fun leaderRenamesGroupAndSaves() {
        val edit = openEdit()
        assertEquals("咒术回战谷团", text(edit, R.id.edit_group_name))
        edit.findViewById<View>(R.id.edit_group_name).performClick()
        // The request is kept so that its intent can be matched when the result is handed back.
        val request = shadowOf(edit).nextStartedActivityForResult
        val change = start(ChangeInfoActivity::class.java, request.intent).get()
        assertEquals("编辑谷团名称", text(change, R.id.change_info_title))
        change.findViewById<TextView>(R.id.change_info_input).text = "咒术回战北京谷团"
        change.findViewById<View>(R.id.change_info_save).performClick()
        // The name comes back to the edit screen only through this delivered result; without it
        // the field would keep the old name.
        shadowOf(edit).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        // Idling lets the edit screen apply the result before it is read.
        GroupFixture.idle()
        assertEquals("咒术回战北京谷团", text(edit, R.id.edit_group_name))
        edit.findViewById<View>(R.id.edit_group_save).performClick()
        // The member's view of the group is checked, so the new name is stored for everyone, not
        // just shown on the leader's screen.
        waitUntil { GroupFixture.get(groupId, member)?.getString("groupname") == "咒术回战北京谷团" }
        waitUntil { "修改成功" in GroupFixture.dialogTexts() }
        // Pausing and resuming the kept group page makes it show the new name, which the wait
        // below reads.
        detailPage.pause().resume()
        waitUntil { text(detailPage.get(), R.id.head_title) == "咒术回战北京谷团" }
    }

    // The app's own check: an empty name is not handed back for saving.
    @Test
    fun emptyGroupNameIsRefusedWhenEditing() {
        val edit = openEdit()
        edit.findViewById<View>(R.id.edit_group_name).performClick()
        val change = start(ChangeInfoActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).get()
        change.findViewById<TextView>(R.id.change_info_input).text = ""
        change.findViewById<View>(R.id.change_info_save).performClick()
        assertEquals("请输入谷团名称", ShadowToast.getTextOfLatestToast())
        // The input screen stays open with the toast, so no empty name goes back to the edit
        // screen.
        assertFalse(change.isFinishing)
    }

    // The leader changes only the notice text; the notice image the group already has stays.
    @Test
    fun editingNoticeTextKeepsNoticeImage() {
        // The notice image is set through the backend before the screen opens, from three
        // Base64-encoded bytes.
        TestBackend.call("POST", "/api/controllers/image_upload?type=group&type_id=$groupId&keynames=public_info_image&file_ext=jpg",
            mapOf("files" to java.util.Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))), leader.token)
        TestBackend.call("PUT", "/api/data/group?group_id=$groupId", mapOf("groupname" to "咒术回战谷团", "public_notice" to """{"message":"周五发货"}"""), leader.token)
        // The stored image key is kept so it can be compared after the text-only save.
        val image = GroupFixture.get(groupId, leader)!!.getJSONObject("files").getString("public_info_image")
        val edit = openEdit()
        edit.findViewById<View>(R.id.edit_group_note).performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        val change = start(ChangeInfoActivity::class.java, request.intent).get()
        // The input screen opens filled with the current notice message.
        assertEquals("周五发货", text(change, R.id.change_info_input))
        change.findViewById<TextView>(R.id.change_info_input).text = "周六发货"
        change.findViewById<View>(R.id.change_info_save).performClick()
        // The result is delivered only once the input screen has finished and set it.
        waitUntil { change.isFinishing }
        shadowOf(edit).receiveResult(request.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        GroupFixture.idle()
        edit.findViewById<View>(R.id.edit_group_save).performClick()
        waitUntil { GroupFixture.get(groupId, leader)!!.optJSONObject("public_notice")?.getString("message") == "周六发货" }
        // Saving only the text leaves the notice image key unchanged.
        assertEquals(image, GroupFixture.get(groupId, leader)!!.getJSONObject("files").optString("public_info_image"))
        waitUntil { "修改成功" in GroupFixture.dialogTexts() }
    }

    // J32: the leader makes a member admin (团队管理 → 设置管理员), then asks that admin to take
    // over with an SMS code; the new admin's group page offers the admin actions.
    @Test
    fun leaderAddsAdminAndTransfersLeadership() {
        val edit = openEdit()
        edit.findViewById<View>(R.id.edit_group_manage).performClick()
        // Team management is started for a result, and the admin screen from it is started without
        // one.
        val manage = start(GroupManageActivity::class.java, shadowOf(edit).nextStartedActivityForResult.intent).get()
        manage.findViewById<View>(R.id.set_admin).performClick()
        val admins = start(GroupAdminManageActivity::class.java, shadowOf(manage).nextStartedActivity).get()
        val list = admins.findViewById<RecyclerView>(R.id.members)
        // The add row appears once the admin list has loaded.
        waitUntil { GroupFixture.find(list, "添加管理员") != null }
        GroupFixture.find(list, "添加管理员")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The new admin is named by nickname in the dialog's field.
        dialog.findViewById<TextView>(R.id.name_autoET).text = "团员丙"
        dialog.findViewById<View>(R.id.yes_button).performClick()
        toast("添加管理员成功")
        // The member's own view of the group shows the new admin role.
        assertEquals("admin", GroupFixture.get(groupId, member)!!.getString("role"))
        waitUntil { GroupFixture.find(list, "团员丙") != null }

        manage.findViewById<View>(R.id.trans_admin).performClick()
        // The transfer opens the same GroupAdminManageActivity class from the trans_admin button's
        // intent, listing the candidates with checkboxes.
        val trans = start(GroupAdminManageActivity::class.java, shadowOf(manage).nextStartedActivity).get()
        val candidates = trans.findViewById<RecyclerView>(R.id.members)
        waitUntil { GroupFixture.find(candidates, "团员丙") != null }
        GroupFixture.find(candidates, "团员丙")!!.findViewById<View>(R.id.cb).performClick()
        trans.findViewById<View>(R.id.confirm).performClick()
        val transDialog = ShadowDialog.getLatestDialog()
        transDialog.findViewById<View>(R.id.code).performClick()
        toast("验证码已发送")
        // The SMS code goes to the leader's phone, and TestBackend.sms returns it for typing.
        transDialog.findViewById<TextView>(R.id.input).text = TestBackend.sms(leader.phone)
        transDialog.findViewById<View>(R.id.btn).performClick()
        // The toast only says the request was sent. The member page below shows admin because of
        // the earlier step, not because the transfer was accepted.
        toast("团长管理权转让申请已发送，快去联系管理接受吧～")

        GroupFixture.use(member, groupId)
        val memberPage = start(GroupDetailActivity::class.java).get()
        val model = androidx.lifecycle.ViewModelProvider(memberPage)[com.ixrito.app.viewmodels.GroupDetailViewModel::class.java]
        waitUntil { model.group.value?.role == "admin" }
        // An admin's group page offers both "设置" and "发布新谷".
        assertEquals("设置", text(memberPage, R.id.head_action))
        assertEquals("发布新谷", text(memberPage, R.id.group_action))
    }

    // J31: the leader taps the head image, uploads a new one from the album (16:9 crop); it goes up
    // through the pre-signed URL and becomes the group's pic0 for everyone.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun leaderChangesHeadImage() {
        // A 320 × 180 album picture has the same 16:9 shape as the crop.
        val picture = GroupFixture.album(320, 180)
        GroupFixture.use(leader, groupId)
        val detail = start(GroupDetailActivity::class.java).get()
        waitUntil { text(detail, R.id.head_action) == "设置" }
        detail.findViewById<View>(R.id.head_img).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.upload).performClick()
        // pickAndCrop returns the image bytes that are compared below with what the backend
        // serves.
        val image = GroupFixture.pickAndCrop(detail, picture)
        toast("头图上传成功")
        // The member reads the new pic0 key, and the file under /oss/ must hold exactly those
        // bytes.
        val pic0 = GroupFixture.get(groupId, member)!!.getJSONObject("files").getString("pic0")
        assertTrue(URL(TestBackend.url + "/oss/" + pic0).readBytes().contentEquals(image))
    }

    // J33: the notification switches come back from 团队管理 and are saved with the group.
    @Test
    fun leaderTurnsOnCancelNotices() {
        val edit = openEdit()
        edit.findViewById<View>(R.id.edit_group_manage).performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        // The controller is kept, but only its activity is used below.
        val manageCtl = start(GroupManageActivity::class.java, request.intent)
        val manage = manageCtl.get()
        // Only the rank-cancel notice switch is flipped.
        GroupFixture.switchOf(manage.findViewById(R.id.notice_cancel_rank)).performClick()
        // Going back sets the result that the next line hands to the edit screen.
        manage.findViewById<View>(R.id.back).performClick()
        shadowOf(edit).receiveResult(request.intent, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)
        GroupFixture.idle()
        // The team management row shows "*" once it holds unsaved changes.
        assertEquals("*", text(edit, R.id.edit_group_manage))
        edit.findViewById<View>(R.id.edit_group_save).performClick()
        waitUntil { GroupFixture.get(groupId, leader)!!.getBoolean("send_admin_cancel_rank_notice") }
        // The switch that was not flipped stays false after the save.
        assertFalse(GroupFixture.get(groupId, leader)!!.getBoolean("send_admin_cancel_lineup_notice"))
        // the screen's own answer to the save, so that it does not run in the next test
        waitUntil { "修改成功" in GroupFixture.dialogTexts() }
    }

    // J34: the leader dissolves the group; it is gone for the leader and the member alike.
    @Test
    fun leaderDissolvesGroup() {
        val edit = openEdit()
        edit.findViewById<View>(R.id.edit_group_close).performClick()
        // btn2 confirms the closing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // The closing answer is a dialog with dialog_close_ok, not a toast.
        waitUntil { edit.getString(R.string.dialog_close_ok) in GroupFixture.dialogTexts() }
        // GroupFixture.get returns null for both the leader and the member, so the group is gone
        // for each of them.
        assertNull(GroupFixture.get(groupId, leader))
        assertNull(GroupFixture.get(groupId, member))
        // The member's own group list is empty as well.
        val mine = JSONObject(TestBackend.call("GET", "/api/controllers/my_groups", token = member.token).second)
        assertEquals(0, mine.getJSONArray("data").length())
    }

    // Only the leader may dissolve: an admin's attempt is refused by the stand-in and the app says why.
    @Test
    fun adminCannotDissolveGroup() {
        // The member is made admin directly through the backend, without screens.
        TestBackend.call("PUT", "/api/controllers/group_members?group_id=$groupId&type=admin", mapOf("users" to member.id), leader.token)
        val edit = openEdit(member)
        edit.findViewById<View>(R.id.edit_group_close).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // The backend's refusal reason and the dialog title ("无法关闭谷仓") are both shown.
        waitUntil { "只有团长可以关闭谷团" in GroupFixture.dialogTexts() }
        assertTrue("无法关闭谷仓" in GroupFixture.dialogTexts())
        // The group survives with its name unchanged.
        assertEquals("咒术回战谷团", GroupFixture.get(groupId, leader)!!.getString("groupname"))
    }

    // J35: from the member list the leader opens a member's page, makes them admin and on the same
    // page removes them as admin again, and removes another member, who is then gone from the group.
    @Test
    fun leaderSetsAdminAndRemovesMember() {
        val other = GroupFixture.account("13800000023", "团员丁")
        GroupFixture.join(other, groupId)
        val members = openMembers(leader)
        val list = members.findViewById<RecyclerView>(R.id.members_rv)
        // Waiting for the member added last shows that the whole list has loaded.
        waitUntil { GroupFixture.find(list, "团员丁") != null }

        GroupFixture.find(list, "团员丙")!!.performClick()
        val page = start(MemberDetailsActivity::class.java, shadowOf(members).nextStartedActivity).get()
        // Each member's page offers "设为管理" and "移除团员" to the leader.
        waitUntil { text(page, R.id.tv_action1) == "设为管理" }
        assertEquals("移除团员", text(page, R.id.tv_action2))
        page.findViewById<View>(R.id.tv_action1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        toast("添加管理员成功")
        // The same button flips to "移除管理" once the member is an admin, and back again after
        // removal.
        assertEquals("移除管理", text(page, R.id.tv_action1))
        assertEquals("admin", GroupFixture.get(groupId, member)!!.getString("role"))
        page.findViewById<View>(R.id.tv_action1).performClick()
        assertTrue("确定移除该管理员吗?" in GroupFixture.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        toast("移除管理员成功")
        assertEquals("设为管理", text(page, R.id.tv_action1))
        // Removing an admin leaves the account in the group with the role "member".
        assertEquals("member", GroupFixture.get(groupId, member)!!.getString("role"))

        GroupFixture.find(list, "团员丁")!!.performClick()
        val otherPage = start(MemberDetailsActivity::class.java, shadowOf(members).nextStartedActivity).get()
        waitUntil { text(otherPage, R.id.tv_action2) == "移除团员" }
        otherPage.findViewById<View>(R.id.tv_action2).performClick()
        assertTrue("确定移除该团员吗?" in GroupFixture.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        toast("移除团员成功")
        // The removed member's view of the group has no "role" key.
        assertFalse(GroupFixture.get(groupId, other)!!.has("role"))
        // Of the three members (the leader, 团员丙 and 团员丁), 3 − 1 = 2 remain.
        assertEquals(2, GroupFixture.get(groupId, leader)!!.getInt("member_nums"))
    }

    // J36 and the puppet half of J35: an admin adds a puppet from the member list's "+" row, a
    // second one of the same name is refused by the app, and the puppet can be removed again.
    @Test
    fun adminCreatesAndRemovesPuppet() {
        val members = openMembers(leader)
        val list = members.findViewById<RecyclerView>(R.id.members_rv)
        waitUntil { GroupFixture.find(list, "添加人偶") != null }
        // The add-puppet row appears once the list has loaded.
        GroupFixture.find(list, "添加人偶")!!.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.input).text = "人偶小林"
        dialog.findViewById<View>(R.id.btn).performClick()
        // The toast text is compared against the app's own string resource.
        toast(members.getString(R.string.success_add_new_puppet))
        waitUntil { GroupFixture.find(list, "人偶小林") != null }
        // the list's puppets (get_puppets) reload beside the members; the name check reads them
        val model = androidx.lifecycle.ViewModelProvider(members)[com.ixrito.app.viewmodels.GroupDetailViewModel::class.java]
        // The duplicate check below works only if the puppet list already holds the new name, so
        // the test waits for it.
        waitUntil { model.puppetList.value?.puppets?.any { it.username == "人偶小林" } == true }
        val puppets = JSONObject(TestBackend.call("GET", "/api/data/puppet?group_id=$groupId&type=list", token = leader.token).second)
        assertEquals("人偶小林", puppets.getJSONArray("puppets").getJSONObject(0).getString("username"))

        // The second add uses the same name and must fail in the app, with the repeat toast.
        GroupFixture.find(list, "添加人偶")!!.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.input).text = "人偶小林"
        dialog.findViewById<View>(R.id.btn).performClick()
        toast(members.getString(R.string.error_add_new_puppet_repeat))
        // The refused dialog stays open, so it is closed before the puppet row is tapped.
        dialog.dismiss()

        GroupFixture.find(list, "人偶小林")!!.performClick()
        val page = start(MemberDetailsActivity::class.java, shadowOf(members).nextStartedActivity).get()
        // A puppet's page offers "移除人偶" as its first action.
        waitUntil { text(page, R.id.tv_action1) == "移除人偶" }
        page.findViewById<View>(R.id.tv_action1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        toast("移除人偶成功")
        val after = JSONObject(TestBackend.call("GET", "/api/data/puppet?group_id=$groupId&type=list", token = leader.token).second)
        // After the removal the group lists no puppets.
        assertEquals(0, after.getJSONArray("puppets").length())
    }

    // J38: on the 草稿箱 tab the leader deletes a draft good; the stand-in no longer has it.
    @Test
    fun leaderDeletesDraftGood() {
        // A draft needs only these few fields, and it comes back with its own good_id.
        val draft = mapOf("title" to "钟离吧唧", "workname" to "genshin", "characters" to "zhongli", "types" to "吧唧")
        val goodId = JSONObject(TestBackend.call("POST", "/api/controllers/good?group_id=$groupId", draft, leader.token).second).getString("good_id")
        GroupFixture.use(leader, groupId)
        val detail = start(GroupDetailActivity::class.java).get()
        waitUntil { text(detail, R.id.head_action) == "设置" }
        // Tab 0 is the one where this draft is listed.
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.view.performClick()
        var row: View? = null
        // Every tab has its own goods list, so all of them are searched for the draft's row.
        waitUntil { row = lists(detail.window.decorView).firstNotNullOfOrNull { GroupFixture.row(it, "钟离吧唧") }; row != null }
        row!!.findViewById<View>(R.id.del).performClick()
        assertTrue("确定要删除\"钟离吧唧\"吗？" in GroupFixture.dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        // the role deletes of another test can still toast 删除成功 here, so the delete itself is awaited
        waitUntil { TestBackend.call("GET", "/api/controllers/good?good_id=$goodId", token = leader.token).first == 404 }
        // The toast is checked only after the delete itself has been confirmed.
        toast("删除成功")
    }

    /** The goods lists of the group page's tabs. */
    private fun lists(v: View): List<RecyclerView> = when {
        // A matching list is returned without searching inside it. Other views are searched depth
        // first, and views that are not groups add nothing.
        v is RecyclerView && v.id == R.id.rv_group_details -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    // The app's own refusal: a puppet that holds a rank (here 亲妈 of 钟离, taken for it by the
    // leader) is not removed.
    @Test
    fun puppetHoldingRankIsNotRemoved() {
        // The leader takes 亲妈 of 钟离 for a new puppet 人偶甲 in one audit, created and accepted at
        // once.
        val keys = """{"character":"zhongli","rank":"qinma","puppetname":"人偶甲","workname":"genshin"}"""
        TestBackend.call("POST", "/api/controllers/audit?eventname=applyRank&action=createPuppetAndAutoAccept&auditor_id=$groupId",
            mapOf("keys" to keys), leader.token)
        val members = openMembers(leader)
        val list = members.findViewById<RecyclerView>(R.id.members_rv)
        waitUntil { GroupFixture.find(list, "人偶甲") != null }
        GroupFixture.find(list, "人偶甲")!!.performClick()
        val page = start(MemberDetailsActivity::class.java, shadowOf(members).nextStartedActivity).get()
        waitUntil { text(page, R.id.tv_action1) == "移除人偶" }
        page.findViewById<View>(R.id.tv_action1).performClick()
        // The app refuses with a dialog before any removal is sent.
        assertTrue("该人偶有妈位,不可移除" in GroupFixture.dialogTexts())
        val puppets = JSONObject(TestBackend.call("GET", "/api/data/puppet?group_id=$groupId&type=list", token = leader.token).second)
        // The puppet is still listed after the refusal.
        assertEquals(1, puppets.getJSONArray("puppets").length())
    }

    // J37: on the rank board an admin adds a custom role for the work; the board shows it. In
    // 角色管理 the admin ticks it and the official 钟离 and deletes both.
    @Test
    fun adminAddsAndDeletesRoles() {
        GroupFixture.use(leader, groupId)
        GroupFixture.loadReferenceData()
        val detail = start(GroupDetailActivity::class.java).get()
        // The board's tabs must exist before its more button opens the rank board.
        waitUntil { text(detail, R.id.head_title) == "咒术回战谷团" && detail.findViewById<TabLayout>(R.id.tab_mom_layout).tabCount > 0 }
        detail.findViewById<View>(R.id.head_ma_more).performClick()
        val board = start(MothersListActivity::class.java, shadowOf(detail).nextStartedActivity).get()
        val list = board.findViewById<RecyclerView>(R.id.list_mothers_list)
        // The board has loaded once 钟离 is shown.
        waitUntil { GroupFixture.find(list, "钟离") != null }
        board.findViewById<View>(R.id.custom_role).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.input).text = "旅行者"
        dialog.findViewById<View>(R.id.btn).performClick()
        waitUntil { GroupFixture.find(list, "旅行者") != null }
        // The custom role is stored under custom_works for the work genshin, as its first
        // character.
        val works = GroupFixture.get(groupId, leader)!!.getJSONObject("custom_works")
        assertEquals("旅行者", works.getJSONObject("genshin").getJSONArray("characters").getJSONObject(0).getString("name"))

        // Role management turns on the check boxes used below.
        board.findViewById<View>(R.id.role_manage).performClick()
        for (name in listOf("旅行者", "钟离")) GroupFixture.find(list, name)!!.findViewById<View>(R.id.check).performClick()
        board.findViewById<View>(R.id.del).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn2).performClick()
        toast("删除成功")
        waitUntil { GroupFixture.find(list, "旅行者") == null && GroupFixture.find(list, "钟离") == null }
        val left = GroupFixture.get(groupId, leader)!!.getJSONObject("custom_works").getJSONObject("genshin").getJSONArray("characters")
        // After both deletions the work's list holds a single entry whose type is "deleted".
        assertEquals(1, left.length())
        assertEquals("deleted", left.getJSONObject(0).getString("type"))
    }
}
