/*
 * Drives the group page and the screens it opens under Robolectric against a test backend that
 * setUp resets before each test, then fills with a verified leader, a second account and a fresh
 * group. Each test opens activities through open, page and next, and acts on views found by their
 * shown text. It then checks both the UI (toasts, dialogs, texts) and the backend's state through
 * call, which asserts HTTP 200 and parses the body. Helpers such as accept and applyRank do
 * another user's part straight through the backend, so a test can set up state without driving a
 * second screen. The navigation helpers consume the activity started last, so the order of clicks
 * and next calls matters.
 */
package com.ixrito

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrito.app.activity.ChangeInfoActivity
import com.ixrito.app.activity.GroupDetailActivity
import com.ixrito.app.activity.MainActivity
import com.ixrito.app.activity.MemberDetailsActivity
import com.ixrito.app.activity.MembersActivity
import com.ixrito.app.activity.MessageDetailActivity
import com.ixrito.app.activity.MothersListActivity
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** J20–J28: a group's page, its members and ranks, for a second user and the group's leader. */
@RunWith(RobolectricTestRunner::class)
class GroupPageTest {
    /**
     * Class-wide setup, plus the group name shared by setUp and the test that finds the group on
     * the list.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestBackend.url
        }

        /**
         * Used to create the group and to find it by its shown text. It is also resent as
         * groupname with each PUT that changes the group's settings.
         */
        const val NAME = "原神北京谷团"
    }

    /**
     * Made anew in setUp for every test. The verified flag is passed only for this account.
     */
    private lateinit var leader: GroupFixture.Account
    private lateinit var member: GroupFixture.Account
    /**
     * Set in setUp. The shiliang test reassigns it, so page, accept, holders and memberNames then
     * target that second group.
     */
    private lateinit var groupId: String

    @Before
    fun setUp() {
        // Runs first, so accounts and groups from an earlier test cannot change what this one
        // sees.
        TestBackend.reset()
        leader = GroupFixture.account("13800001101", "团长甲", verified = true)
        member = GroupFixture.account("13800001102", "团员乙")
        // rank_nums: 凹妈 1, 亲妈 2, 分食 1, 捡漏 1; no review of joins
        groupId = GroupFixture.create(leader, NAME)
    }

    // ---- helpers

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().visible().get()

    /** The group's page as [a] sees it (click_group_id set as the group list does), once loaded. */
    private fun page(a: GroupFixture.Account): GroupDetailActivity {
        // Done before the activity is built, so the page starts with [a] and this group already in
        // place.
        GroupFixture.use(a, groupId)
        GroupFixture.loadReferenceData()
        val page = open(GroupDetailActivity::class.java)
        // the rank tabs (and the work that 更多 opens) come with onResume's own load
        waitUntil { page.findViewById<TextView>(R.id.head_title).text.isNotEmpty() && page.findViewById<TabLayout>(R.id.tab_mom_layout).tabCount > 0 }
        // Drains whatever work is still queued after the wait, so the first click in a test sees a
        // settled page.
        GroupFixture.idle()
        return page
    }

    /**
     * Consumes the latest started intent, so a second call returns the next one. The activity is
     * built from that very intent, so its extras carry over.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // With nothing started, intent is null and this fails on a null class name before anything
        // is opened.
        assertEquals(cls.name, intent?.component?.className)
        return open(cls, intent)
    }

    private fun texts(v: View) = GroupFixture.texts(v)

    /**
     * Finds the first shown TextView with exactly this text, then climbs to the nearest ancestor
     * with a click listener, since row labels often carry none themselves. The error lists every
     * shown text; v!! fails if no ancestor listens.
     */
    private fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        GroupFixture.idle()
    }

    /**
     * Depth-first in child order, so the first exact, shown match wins. Hidden views and partial
     * matches never count.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Fails at once if no dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()!!

    /**
     * Null when no toast has appeared yet, which lets waitUntil poll it.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * The body is the assertion message, so a failing request reports what the backend answered.
     */
    private fun call(method: String, path: String, a: GroupFixture.Account, form: Map<String, String> = emptyMap()): JSONObject {
        val (code, body) = TestBackend.call(method, path, form, a.token)
        assertEquals(body, 200, code)
        return JSONObject(body)
    }

    /** The leader answers [sender]'s pending [event] as the message screen does (requestEvent). */
    private fun accept(event: String, sender: GroupFixture.Account) {
        // Only audit messages from this sender, and only the first 20, are searched.
        val list = call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId&sender=${sender.id}" +
            "&message_type=audit&order_by=modified_at&page_size=20", leader).getJSONArray("data")
        // first throws if no pending audit of this event exists, so calling accept twice for one
        // request fails the test.
        val audit = (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("eventname") == event && it.getString("status") == "pending" }
        // Accepts by the audit's own id, as the leader; the backend decides what the acceptance
        // changes.
        call("PUT", "/api/controllers/audit?eventname=$event&action=accept&auditor_id=$groupId&id=${audit.getString("id")}", leader)
    }

    /** A rank application as the board sends it; the leader's go through at once. */
    private fun applyRank(a: GroupFixture.Account, rank: String, cid: String = "fengyuanwanye") {
        // The rank string goes in unchanged, for example "qinma:1" or "fenshi:1", and the
        // character defaults to fengyuanwanye.
        val keys = """{"character":"$cid","note":"","rank":"$rank","nickname":"${a.nickname}","workname":"genshin"}"""
        // The leader's own application uses autoAccept and leaves nothing pending, which is why
        // accept is skipped for the leader below.
        val action = if (a === leader) "autoAccept" else "apply"
        call("POST", "/api/controllers/audit?eventname=applyRank&action=$action&auditor_id=$groupId", a, mapOf("keys" to keys))
        if (a !== leader) accept("applyRank", a)
    }

    /** Who holds [kind] of 枫原万叶 now, as the stand-in's board gives it. */
    private fun holders(kind: String): List<String> {
        // A missing character entry or rank kind yields an empty list rather than an error, so
        // empty means no holder.
        val ranks = call("GET", "/api/controllers/rank?version=1.2&workname=genshin&group_id=$groupId", leader)
            .getJSONObject("data").getJSONObject("ranks").optJSONObject("fengyuanwanye")?.optJSONArray(kind) ?: return emptyList()
        // Nicknames only, in the order the board returns them. A puppet's name appears here just
        // like a member's.
        return (0 until ranks.length()).map { ranks.getJSONObject(it).getString("nickname") }
    }

    private fun memberNames(): List<String> {
        // Admins come first, then members, flattened into one list; after the join is accepted
        // this is ["团长甲", "团员乙"].
        val data = call("GET", "/api/controllers/group_infos?version=1.2&group_id=$groupId&action=get_brief_user_list", leader).getJSONObject("data")
        return listOf("admins", "members").flatMap { k -> data.getJSONArray(k).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("nickname") } } }
    }

    /**
     * Counts pending audits from the fixed second account only, whatever the event's sender would
     * otherwise be.
     */
    private fun pendingAudits(event: String): Int {
        val list = call("GET", "/api/controllers/message?action=get_messages&group_id=$groupId&sender=${member.id}" +
            "&message_type=audit&order_by=modified_at&page_size=20", leader).getJSONArray("data")
        return (0 until list.length()).count { list.getJSONObject(it).let { a -> a.getString("eventname") == event && a.getString("status") == "pending" } }
    }

    /** The rank board from the page's "更多", with the row of 枫原万叶 laid out. */
    private fun board(page: GroupDetailActivity): MothersListActivity {
        // The board opens from the page's more button; next consumes that start, so it must be the
        // latest.
        page.findViewById<View>(R.id.head_ma_more).performClick()
        val board = next(page, MothersListActivity::class.java)
        // The board's rows load after it opens, so the helper waits for the 枫原万叶 row before
        // returning.
        waitUntil { find(board.findViewById(R.id.list_mothers_list), "枫原万叶") != null }
        return board
    }

    /** The slots of 枫原万叶's row: 凹妈, 亲妈 ×2, 分食, 捡漏. */
    private fun slot(board: MothersListActivity, index: Int): View {
        // Starts from the character's name label and climbs until the enclosing view holds
        // mothers_RC, which is the row itself.
        var row = find(board.findViewById(R.id.list_mothers_list), "枫原万叶")!!
        while (row.findViewById<View>(R.id.mothers_RC) == null) row = row.parent as View
        val slots = row.findViewById<RecyclerView>(R.id.mothers_RC)
        // The slots are laid out after the row, so the wait covers index + 1 children; index 1 is
        // the first 亲妈 slot.
        waitUntil { slots.childCount > index }
        // Returns the slot's inner layout, which is the part the tests click.
        return slots.getChildAt(index).findViewById(R.id.mother_item_layout)
    }

    /**
     * The checkbox is clicked rather than set, so its listeners run as a user's tap would. countId
     * is read only when a count is given.
     */
    private fun sendMomDialog(check: Int, count: String? = null, countId: Int = 0) {
        val d = dialog()
        d.findViewById<CheckBox>(check).performClick()
        count?.let { d.findViewById<TextView>(countId).text = it }
        // Submitting then idling lets the request finish before the caller checks toasts or the
        // backend.
        d.findViewById<View>(R.id.btn).performClick()
        GroupFixture.idle()
    }

    // ---- J20

    @Test
    fun visitorSeesHeaderRankPreviewAndGoodsTabs() {
        val page = page(member)
        val shown = texts(page.window.decorView)
        // Each expected text is asserted on its own, with the full text list in the message.
        for (t in listOf("团长甲", "原神", "北京市", "妈位团", "小食量", "加入", "暂无公告", "全部", "开谷中")) assertTrue("$t in $shown", t in shown)
        // Only the leader belongs to a fresh group, so the count reads 1.
        assertEquals("1", page.findViewById<TextView>(R.id.head_num).text.toString())
        // The rank preview fills after the page, so its 枫原万叶 row is awaited rather than asserted.
        waitUntil { find(page.findViewById(R.id.head_ma_viewpager), "枫原万叶") != null }
    }

    // ---- J21

    @Test
    fun visitorFollowsAndUnfollowsFromThePage() {
        val page = page(member)
        val follow = page.findViewById<View>(R.id.head_follow)
        // Follow is a toggle: the view's selected state mirrors the backend's follow list after
        // each toast.
        follow.performClick()
        waitUntil { toast() == "关注成功" }
        assertTrue(follow.isSelected)
        val follows = call("GET", "/api/controllers/my_groups", member).getJSONArray("follows")
        // After reset this account follows nothing else, so the group must be the first entry.
        assertEquals(groupId, follows.getJSONObject(0).getString("group_id"))
        follow.performClick()
        waitUntil { toast() == "已取消关注" }
        assertFalse(follow.isSelected)
        assertEquals(0, call("GET", "/api/controllers/my_groups", member).getJSONArray("follows").length())
    }

    // ---- J22, J25: the Done-when, from the group list

    @Test
    fun secondUserFindsGroupAsksToJoinAndIsListedOnceAccepted() {
        // Turns join review on, so this join stays pending until accepted; the next test relies on
        // review being off.
        call("PUT", "/api/data/group?group_id=$groupId", leader, mapOf("groupname" to NAME, "daye_verify" to "true"))
        GroupFixture.use(member)
        GroupFixture.loadReferenceData()
        val main = open(MainActivity::class.java)
        // the list first shows the groups that earlier tests cached (named alike); the
        // recommendation, with its 关注, comes with the list's own load
        waitUntil { find(main.findViewById(R.id.rv_group), "关注") != null && find(main.findViewById(R.id.rv_group), NAME) != null }
        // Opens the group from the list the way a user would, rather than through page().
        click(main.findViewById(R.id.rv_group), NAME)
        val page = next(main, GroupDetailActivity::class.java)
        waitUntil { page.findViewById<TextView>(R.id.head_action).text == "加入" }
        page.findViewById<View>(R.id.head_action).performClick()
        GroupFixture.idle()
        // The note is typed into the dialog before its button is pressed.
        dialog().findViewById<TextView>(R.id.note).text = "想加入"
        dialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { toast() == "加团申请已发送" }
        // A second press while the request is pending only toasts, so the toast is read at once
        // without waiting.
        page.findViewById<View>(R.id.head_action).performClick()
        assertEquals("申请已发送成功，等待团长/管理处理中", toast())
        // Still pending here, so the applicant is not yet among the members.
        assertFalse("团员乙" in memberNames())

        // The leader's acceptance goes through the backend; the page opened earlier is reused to
        // reach the members.
        accept("joinGroup", member)
        page.findViewById<View>(R.id.head_num_tv).performClick()
        val members = next(page, MembersActivity::class.java)
        waitUntil { find(members.findViewById(R.id.members_rv), "团员乙") != null }
        assertTrue("团长甲" in texts(members.findViewById(R.id.members_rv)))
    }

    @Test
    fun joiningAGroupWithoutReviewIsAtOnce() {
        // setUp's group has no join review, so the same dialog submission makes the applicant a
        // member at once.
        val page = page(member)
        page.findViewById<View>(R.id.head_action).performClick()
        GroupFixture.idle()
        // No note is typed here; the join goes through with the dialog left empty.
        dialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { toast() == "加团申请已发送" }
        assertTrue("团员乙" in memberNames())
    }

    // ---- J23

    @Test
    fun memberSharesTheGroupToQQ() {
        // Joined through the fixture, so the page opens as a member's page.
        GroupFixture.join(member, groupId)
        val page = page(member)
        page.findViewById<View>(R.id.group_share).performClick()
        GroupFixture.idle()
        val share = dialog()
        // The share sheet must be showing before its target is chosen.
        assertTrue(share.isShowing)
        share.findViewById<View>(R.id.qq).performClick()
        GroupFixture.idle()
        // Choosing a target closes the sheet; a null or empty toast means nothing failed visibly.
        assertFalse(share.isShowing)
        assertTrue(toast().isNullOrEmpty())
        // the QQ stand-in completes the share, which TencentEngine logs
        assertTrue(ShadowLog.getLogs().any { "share QQ onComplete" in it.msg })
    }

    // ---- J24

    @Test
    fun visitorReadsTheNoticeAndSavesTheAvatar() {
        // The notice is stored as JSON with a message field; the page shows only that message.
        call("PUT", "/api/data/group?group_id=$groupId", leader, mapOf("groupname" to NAME, "public_notice" to """{"message":"周六统一发货"}"""))
        val page = page(member)
        page.findViewById<View>(R.id.head_notice).performClick()
        GroupFixture.idle()
        assertTrue("周六统一发货" in texts(dialog().window!!.decorView))
        dialog().dismiss()
        page.findViewById<View>(R.id.head_group_avatar).performClick()
        GroupFixture.idle()
        // A visitor's avatar dialog hides the upload action and offers only the download.
        assertFalse(dialog().findViewById<View>(R.id.upload).isShown)
        dialog().findViewById<View>(R.id.download).performClick()
        waitUntil { toast() == "图片保存成功" }
    }

    // ---- J25

    @Test
    fun memberSearchesTheMemberListAndOpensAMember() {
        // A third member, so the search has another name to filter out.
        val third = GroupFixture.account("13800001103", "团员丙")
        GroupFixture.join(member, groupId)
        GroupFixture.join(third, groupId)
        val page = page(member)
        page.findViewById<View>(R.id.head_num_tv).performClick()
        val members = next(page, MembersActivity::class.java)
        val list = members.findViewById<RecyclerView>(R.id.members_rv)
        waitUntil { find(list, "团员丙") != null }
        val input = members.findViewById<TextView>(R.id.input)
        input.text = "丙"
        // The search runs on the Enter key's release, not as text is typed.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Exact equality: the filter must leave only the matching member, with no leader row.
        waitUntil { texts(list) == listOf("团员丙") }
        click(list, "团员丙")
        // Opening a member passes that member's id as the user_id extra.
        assertEquals(third.id, shadowOf(members).nextStartedActivity.getStringExtra("user_id"))
    }

    // ---- J26

    @Test
    fun memberLeavesFromTheirOwnPageAndDropsOffTheList() {
        GroupFixture.join(member, groupId)
        val page = page(member)
        // Once joined, the header action reads 编辑 instead of 加入 and opens the member's own
        // details.
        assertEquals("编辑", page.findViewById<TextView>(R.id.head_action).text.toString())
        page.findViewById<View>(R.id.head_action).performClick()
        val mine = next(page, MemberDetailsActivity::class.java)
        // Trimmed, since the label may carry padding around its text.
        waitUntil { mine.findViewById<TextView>(R.id.tv_action1).text.toString().trim() == "退出谷团" }
        mine.findViewById<View>(R.id.tv_action1).performClick()
        GroupFixture.idle()
        // btn2 confirms the leave in the dialog.
        dialog().findViewById<View>(R.id.btn2).performClick()
        waitUntil { toast() == "退出谷团成功" }
        // A successful leave closes the details screen.
        assertTrue(mine.isFinishing)
        assertEquals(listOf("团长甲"), memberNames())
    }

    @Test
    fun memberHoldingARankCannotLeave() {
        GroupFixture.join(member, groupId)
        // Holding a rank is what blocks the leave below.
        applyRank(member, "qinma:1")
        val page = page(member)
        page.findViewById<View>(R.id.head_action).performClick()
        val mine = next(page, MemberDetailsActivity::class.java)
        waitUntil { mine.findViewById<TextView>(R.id.tv_action1).text.toString().trim() == "退出谷团" }
        mine.findViewById<View>(R.id.tv_action1).performClick()
        GroupFixture.idle()
        dialog().findViewById<View>(R.id.btn2).performClick()
        // The refusal comes as a dialog, not a toast, and the member is kept.
        waitUntil { "你还有妈位,不可退出" in GroupFixture.dialogTexts() }
        assertTrue("团员乙" in memberNames())
    }

    @Test
    fun memberChangesTheirGroupNickname() {
        GroupFixture.join(member, groupId)
        val page = page(member)
        page.findViewById<View>(R.id.head_action).performClick()
        val mine = next(page, MemberDetailsActivity::class.java)
        waitUntil { find(mine.findViewById(R.id.member_details_rv), "团员乙") != null }
        // Clicking the member's own name row opens a dialog whose top entry starts the nickname
        // editor.
        click(mine.findViewById(R.id.member_details_rv), "团员乙")
        dialog().findViewById<View>(R.id.top).performClick()
        val started = shadowOf(mine).nextStartedActivity
        val change = open(ChangeInfoActivity::class.java, started)
        // Spaces around the name are typed on purpose: the list must then hold exactly 乙乙, so they
        // are dropped before the name is stored.
        change.findViewById<TextView>(R.id.change_info_input).text = " 乙乙 "
        change.findViewById<View>(R.id.change_info_save).performClick()
        // The editor was built separately, so its result is handed back to the details screen by
        // hand; the nickname is only sent once that result arrives.
        shadowOf(mine).receiveResult(started, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        waitUntil { "乙乙" in memberNames() }
    }

    @Test
    fun leaderWithdrawsAMembersRankFromTheMembersPage() {
        GroupFixture.join(member, groupId)
        applyRank(member, "qinma:1")
        val page = page(leader)
        page.findViewById<View>(R.id.head_num_tv).performClick()
        val members = next(page, MembersActivity::class.java)
        waitUntil { find(members.findViewById(R.id.members_rv), "团员乙") != null }
        click(members.findViewById(R.id.members_rv), "团员乙")
        val detail = next(members, MemberDetailsActivity::class.java)
        waitUntil { find(detail.findViewById(R.id.member_details_rv), "枫原万叶") != null }
        click(detail.findViewById(R.id.member_details_rv), "枫原万叶")
        click(detail.findViewById(R.id.member_details_rv), "枫原万叶")
        dialog().findViewById<View>(R.id.btn2).performClick()
        waitUntil { toast() == "妈位已撤销" }
        // The withdrawal must leave no 亲妈 holder at all.
        assertEquals(emptyList<String>(), holders("qinma"))
    }

    // ---- J27

    @Test
    fun memberAppliesForARankAndTheBoardShowsItOnceAccepted() {
        GroupFixture.join(member, groupId)
        val board = board(page(member))
        // Slot 1 is the first 亲妈 place in the row.
        slot(board, 1).performClick()
        GroupFixture.idle()
        sendMomDialog(R.id.cb_qin, "1", R.id.count_qin)
        waitUntil { toast() == "妈位申请已发送" }
        // A member's application waits for review, so exactly one pending audit exists and the
        // board is unchanged.
        assertEquals(1, pendingAudits("applyRank"))

        accept("applyRank", member)
        // A freshly opened board is read, so the check does not depend on the first board
        // refreshing.
        val again = board(page(member))
        waitUntil { "团员乙" in texts(again.findViewById(R.id.list_mothers_list)) }
        assertEquals(listOf("团员乙"), holders("qinma"))
    }

    @Test
    fun aFullRankIsGreyedAndRefused() {
        GroupFixture.join(member, groupId)
        // setUp's group has one 分食 place, and the leader's auto-accepted application fills it.
        applyRank(leader, "fenshi:1")
        val board = board(page(member))
        slot(board, 1).performClick()
        GroupFixture.idle()
        // The full rank's box is shown disabled.
        assertFalse(dialog().findViewById<CheckBox>(R.id.cb_fen).isEnabled)
        sendMomDialog(R.id.cb_fen)
        // Submitting anyway is refused with a toast; no audit is filed and the holder is
        // unchanged.
        assertEquals("分食数量不能大于0", toast())
        assertEquals(0, pendingAudits("applyRank"))
        assertEquals(listOf("团长甲"), holders("fenshi"))
    }

    @Test
    fun memberAsksToWithdrawTheirRankFromTheBoard() {
        GroupFixture.join(member, groupId)
        applyRank(member, "qinma:1")
        val board = board(page(member))
        // Only the leader sees the puppet-mode switch.
        assertFalse(board.findViewById<View>(R.id.puppet_mode).isShown)
        slot(board, 1).performClick()
        GroupFixture.idle()
        // cb_che asks for a withdrawal. The toast comes at once, but the holder is removed only
        // after the leader accepts cancelRank.
        sendMomDialog(R.id.cb_che)
        waitUntil { toast() == "妈位已撤销" }
        accept("cancelRank", member)
        assertEquals(emptyList<String>(), holders("qinma"))
    }

    @Test
    fun leaderTakesARankForAPuppetInPuppetMode() {
        val board = board(page(leader))
        board.findViewById<View>(R.id.puppet_mode).performClick()
        // The switch's label changes once the mode is on, and the wait checks for that label.
        waitUntil { board.findViewById<TextView>(R.id.puppet_mode).text.toString() == "团员模式" }
        slot(board, 1).performClick()
        GroupFixture.idle()
        // The puppet's name is typed into the dialog before sending.
        dialog().findViewById<TextView>(R.id.puppet).text = "人偶丙"
        sendMomDialog(R.id.cb_qin, "1", R.id.count_qin)
        // The leader's application succeeds at once and is recorded under the puppet's name, not
        // the leader's.
        waitUntil { toast() == "妈位申请成功" }
        assertEquals(listOf("人偶丙"), holders("qinma"))
        waitUntil { "人偶丙" in texts(board.findViewById(R.id.list_mothers_list)) }
    }

    @Test
    fun memberAppliesForAShareInAShiliangGroup() {
        val tags = """{"workname":"genshin","workname_cn":"原神","city":"北京市","appetite":"大食量","group_type":"食量团"}"""
        // A second group with a shiliang of 5; groupId is reassigned, so page and accept now
        // target it.
        groupId = call("POST", "/api/data/group", leader, mapOf("groupname" to "原神食量团", "tags" to tags, "shiliang" to "5")).getString("group_id")
        // Review is turned off while groupname is resent. Only the join is instant; the share
        // application below still waits for acceptance.
        call("PUT", "/api/data/group?group_id=$groupId", leader, mapOf("groupname" to "原神食量团", "daye_verify" to "false"))
        GroupFixture.join(member, groupId)
        val board = board(page(member))
        var row = find(board.findViewById(R.id.list_mothers_list), "枫原万叶")!!
        // This group type lays its row out with a container of shares in place of mothers_RC.
        while (row.findViewById<View>(R.id.container) == null) row = row.parent as View
        val shares = row.findViewById<RecyclerView>(R.id.container)
        waitUntil { "5" in texts(shares) }
        // The first share opens the dialog where the amount is entered.
        shares.getChildAt(0).performClick()
        GroupFixture.idle()
        dialog().findViewById<TextView>(R.id.shiliang).text = "2"
        dialog().findViewById<View>(R.id.btn).performClick()
        waitUntil { toast() == "妈位申请已发送" }

        accept("applyRank", member)
        val again = board(page(member))
        // The board then shows the member, the 2 taken and 3, which matches 5 minus 2.
        waitUntil { texts(again.findViewById(R.id.list_mothers_list)).containsAll(listOf("团员乙", "2", "3")) }
    }

    // ---- J28, J26 private message

    @Test
    fun memberMessagesTheAdmins() {
        GroupFixture.join(member, groupId)
        val page = page(member)
        // A member's action card reads 私聊管理.
        assertEquals("私聊管理", page.findViewById<TextView>(R.id.group_action).text.toString())
        page.findViewById<View>(R.id.group_action_card).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component?.className)
        assertEquals(groupId, intent.getStringExtra("id"))
        // The default of true means a missing extra would fail too, so admin must be present and
        // false.
        assertFalse(intent.getBooleanExtra("admin", true))
    }
}
