/*
 * Shows one group's detail screen: a header with avatar, cover, notice and role-based buttons, a
 * strip of detail tabs, and a strip of per-work "mom" tabs, each backed by a ViewPager2. onCreate
 * wires pull-to-refresh and subscribes to the view model's group LiveData, which repaints the
 * header and stores the latest group in mGroup. Each onResume fetches the group again; on success
 * it builds the detail tabs once and rebuilds the mom tabs only when the set of work names
 * changes. Click handlers and fragment callbacks read mGroup and return early while it is still
 * null. isFollow, selectTab and selectMomWorkname are shared state that flows into later network
 * calls and screen launches. Network callbacks switch to the main thread before touching views or
 * the progress dialog.
 */
package com.ixrito.app.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.ExtraWorksItem
import com.ixrito.app.data.Good
import com.ixrito.app.data.Group
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.Tags
import com.ixrito.app.data.enums.EventStatus
import com.ixrito.app.fragment.group.GroupDetailsFragment
import com.ixrito.app.fragment.group.GroupMomFragment
import com.ixrito.app.fragment.group.GroupShiliangMomFragment
import com.ixrito.app.listener.GroupDetailClickListener
import com.ixrito.app.listener.NetworkResultListener
import com.ixrito.app.listener.NetworkResultWithDataListener
import com.ixrito.app.listener.QQShareCallback
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.third.TencentEngine
import com.ixrito.app.tools.FullImageViewDialog
import com.ixrito.app.tools.GroupNoticeDialog
import com.ixrito.app.tools.setDrawable
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.PermissionUtils
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.app.view.DoubleBtnWithContentDialog
import com.ixrito.app.view.JoinGroupDialog
import com.ixrito.app.viewmodels.GroupDetailViewModel
import com.ixrito.databinding.ActivityGroupDetailBinding
import com.ixrito.databinding.CustomTabItemBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.json.JSONObject

/**
 * Passes itself as the listener to the fragments it creates, so its overridden methods such as
 * showBigImage, openGood, delGood and refreshFinish are how those fragments call back into the
 * screen.
 */
@AndroidEntryPoint
class GroupDetailActivity : Hilt_GroupDetailActivity(), GroupDetailClickListener,
    GroupDetailsFragment.GroupDetailsFragmentListener, GroupMomFragment.GroupMomFragmentListener {

    lateinit var binding: ActivityGroupDetailBinding

    /**
     * Set to true only after a join request succeeds in this activity instance, so that doAction
     * then shows the pending toast instead of the join dialog; it is not saved, so a recreated
     * activity starts at false again.
     */
    private var isApplyFollow = false
    /**
     * Starts from the "isFollow" intent extra, default false, and is flipped only when followGroup
     * succeeds; it picks the follow or unfollow action and the selected state of headFollow.
     */
    private var isFollow = false
    /**
     * Holds the latest non-null group from the observer; until the first emission arrives, every
     * handler that needs it returns without doing anything.
     */
    private var mGroup: Group? = null
    /**
     * Index of the selected tab in the top tab strip; refreshData uses it to pick which detail
     * fragment to reload.
     */
    var selectTab: Int = 0

    private val groupDetailViewModel by viewModels<GroupDetailViewModel>()
    /**
     * The work tabs currently shown in the mom pager; initMomTab compares new titles against it to
     * avoid rebuilding.
     */
    val momTitles: ArrayList<ExtraWorksItem> = ArrayList()
    /**
     * Work name of the selected mom tab; it is replaced by tags.workname in initMomTab and by tab
     * clicks, and is passed on to the publish and mom list screens.
     */
    var selectMomWorkname = "zonghezidingyi"
    /**
     * Detail fragments, filled only by initTab; a non-empty list means the top tabs already exist.
     */
    private val fragments = arrayListOf<GroupDetailsFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before initData registers the observer, so the first header paint already uses it
        // for the headFollow selected state.
        isFollow = intent.getBooleanExtra("isFollow", false)

        binding.swipe.setColorSchemeColors(R.color.ks_orange.toColorValue())
        // A pull gesture reloads data; the spinner is stopped by the group observer or by a
        // fragment calling refreshFinish.
        binding.swipe.setOnRefreshListener {
            refreshData()
        }

        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the header and tabs pick up changes made on
        // screens opened from here.
        groupDetailViewModel.getGroup(object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // initTab does nothing after its first run, so repeated resumes only reach
                    // initMomTab for possible changes.
                    initTab()
                    //初始化阿姨tab
                    initMomTab(data)
                }
            }

            // On failure the tabs stay as they were, or are not built at all if no fetch has
            // succeeded yet.
            override fun onFail() {
            }

        })
    }

    /**
     * The data is cast to Group with as, so a successful fetch must deliver a Group; a non-null
     * value of another type throws ClassCastException here.
     */
    private fun initMomTab(data: Any?) {
        if (data == null) return
        val group = data as Group
        val tag = group.tags ?: return
        val titles = ArrayList<ExtraWorksItem>()
        if (!tag.workname.isNullOrEmpty()
            && !tag.worknameCn.isNullOrEmpty()
        ) {
            // Assigned before the comparison below, so on every call where the tags carry a
            // primary work, the selected work name becomes that primary work.
            selectMomWorkname = tag.workname ?: ""
            titles.add(
                ExtraWorksItem(
                    tag.workname ?: "zonghezidingyi",
                    tag.worknameCn ?: "综合自定义"
                )
            )
        }
        // Extra works follow the primary work, so for primary "a" and extras ["b", "c"] the tab
        // order is a, b, c.
        if (tag.extraWorks != null) {
            titles.addAll(tag.extraWorks ?: arrayListOf())
        }

        if (momTitles.isEmpty()) {
            momTitles.addAll(titles)
        } else {
            // Compares only the sorted work names, so [b, a] against [a, b] counts as unchanged
            // and keeps the existing pager; a change to worknameCn alone also triggers no rebuild.
            if (momTitles.map { it.workname }.sorted() == titles.map { it.workname }.sorted()) {
                return
            }
            momTitles.clear()
            momTitles.addAll(titles)
        }

        val momFragments = ArrayList<Fragment>()
        momTitles.forEach { work ->
            if (tag.groupType == CommonConstants.GROUP_TYPES[1]) {
                momFragments.add(
                    GroupShiliangMomFragment(
                        group.tags?.groupType ?: CommonConstants.GROUP_TYPES[0],
                        group.shiliang,
                        work.workname,
                        this
                    )
                )
            } else {
                momFragments.add(
                    GroupMomFragment(
                        mGroup?.aojianTogether ?: false,
                        group.tags?.groupType ?: CommonConstants.GROUP_TYPES[0],
                        group.rankNums,
                        work.workname,
                        this
                    )
                )
            }
        }


        // Titles and fragments both come from momTitles in the same order, which the pager helper
        // needs so that each tab label matches its page.
        setTabAndViewPager(
            binding.tabMomLayout,
            binding.headMaViewpager,
            momTitles.map { it.worknameCn },
            momFragments
        )
    }

    /**
     * One-shot: the tab set is chosen by the role at the first successful fetch, and admins start
     * on index 1 instead of 0.
     */
    private fun initTab() {
        if (fragments.isNotEmpty()) return
        val tabs = if (groupDetailViewModel.isAdmin()) {
            CommonConstants.GROUP_ADMIN_DETAILS_TAB
        } else {
            CommonConstants.GROUP_DETAILS_TAB
        }

        repeat(tabs.size) {
            // The loop index tells each GroupDetailsFragment which tab it is, and this activity
            // fills both listener parameters.
            fragments.add(GroupDetailsFragment(it, this, this))
        }
        setTabAndViewPager(binding.tabLayout, binding.viewpager, tabs, fragments)

        if (groupDetailViewModel.isAdmin()) {
            binding.viewpager.setCurrentItem(1)
        }
    }

    /**
     * Shared by both tab strips; the adapter hands out the prebuilt instances from f rather than
     * creating new ones, so titles must have at least as many entries as f.
     */
    private fun setTabAndViewPager(
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        titles: List<String>,
        f: List<Fragment>
    ) {
        //--viewpager适配器--
        val viewpagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = f.size

            override fun createFragment(position: Int): Fragment = f[position]
        }
        viewPager2.adapter = viewpagerAdapter
        // With swiping turned off, a tab click is the only way to change pages, which keeps
        // selectTab and selectMomWorkname in step with the shown page.
        viewPager2.isUserInputEnabled = false   //禁止滑动,只能点击导航栏进行切换

        // 记录当前选中的tab
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: return
                // Identity against binding.tabLayout tells the two strips apart; any other strip
                // is treated as the mom strip.
                if (tabLayout == binding.tabLayout) {
                    selectTab = position
                } else if (position < momTitles.size) {
                    selectMomWorkname = momTitles[position].workname ?: ""
                }
                // Passing false jumps straight to the page with no scroll animation.
                viewPager2.setCurrentItem(position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //组合tabLayout+viewpager用法
        TabLayoutMediator(
            tabLayout, viewPager2,
            true, false
        ) { tab, position ->
            //自定义tab的布局
            val tabSnakeTabBinding = DataBindingUtil.inflate<CustomTabItemBinding>(
                LayoutInflater.from(this),
                R.layout.custom_tab_item,
                null,
                false
            )
            //将自定义好的tab界面 设置对应的tab上面
            tab.customView = tabSnakeTabBinding.root
            // The mediator is built with autoRefresh true and smoothScroll false; it asks for one
            // tab per adapter item and labels each custom tab view from titles by position.
            tabSnakeTabBinding.text.text = titles[position]
        }.attach()
    }

    /**
     * getGroup() here takes no listener, so only the observer reacts to the result; the mom tabs
     * are not rebuilt on this path.
     */
    private fun refreshData() {
        groupDetailViewModel.getGroup()
        if (fragments.size > selectTab) {
            // Only the visible, resumed detail fragment is reloaded; otherwise the spinner is left
            // for the group observer to stop.
            if (!fragments[selectTab].isResumed) return
            fragments[selectTab].refreshData()
        }
    }

    /**
     * Called by the detail fragments when their own reload ends.
     */
    override fun refreshFinish() {
        binding.swipe.isRefreshing = false
    }

    private fun initListener() {
        binding.groupBack.setOnClickListener { finish() }
        binding.groupShare.setOnClickListener { share() }
        binding.groupActionCard.setOnClickListener {
            // Users who are neither admin nor member get no action here; the observer also hides
            // this card for them.
            if (groupDetailViewModel.isAdmin()) {
                // 发布新谷
                openPublish2()
            } else if (groupDetailViewModel.isMember()) {
                // 私聊管理
                openMessage()
            }
        }
        // Refresh is enabled only at offset 0, when the app bar is fully expanded, so a downward
        // drag elsewhere collapses or expands the header instead of refreshing.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipe.isEnabled = verticalOffset == 0
        })
        // 关注
        binding.headFollow.setOnClickListener { followGroup() }
        // 公告
        binding.headNotice.setOnClickListener { showGroupNotice() }
        // 加入，或者设置，编辑群
        binding.headAction.setOnClickListener { doAction() }

        binding.headNumTv.setOnClickListener {
            openMembersActivity()
        }
    }

    private fun openMembersActivity() {
        // Opens the member list with no extras.
        startActivity(Intent(this@GroupDetailActivity, MembersActivity::class.java))
    }

    private fun initData() {
        // Each emission repaints the whole header and stops the refresh spinner, including when
        // the value is null.
        groupDetailViewModel.group.observe(this) { group ->
            binding.swipe.isRefreshing = false
            if (group == null) return@observe

            mGroup = group

            binding.groupTitle.text = group.groupname

            // For GROUP_TYPES[2] the mom section is hidden; this observer has no branch that shows
            // it again.
            if (group.tags != null && group.tags?.groupType == CommonConstants.GROUP_TYPES[2]) {
                binding.headMa.visibility = View.GONE
                binding.headMaMore.visibility = View.GONE
                binding.tabMomLayout.visibility = View.GONE
                binding.headMaViewpager.visibility = View.GONE
            }

            // 头像
            var avatarUrl = group.files?.get("avatar")
            // The stored path becomes a full URL through getOSSUrl; when it is empty, nothing is
            // loaded and the layout's own image stays in place.
            if (!avatarUrl.isNullOrEmpty()) {
                avatarUrl = Utils.getOSSUrl(avatarUrl)
                ImageManage.get(binding.headGroupAvatar.context)
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_default_group)
                    .error(R.drawable.ic_default_group)
                    .into(binding.headGroupAvatar)
            }
            // The listener captures avatarUrl after conversion, so the large view gets the full
            // URL, or the default group icon when it is empty.
            binding.headGroupAvatar.setOnClickListener {
                showBigImage(R.drawable.ic_default_group, avatarUrl, true)
            }

            var headUrl = group.files?.get("pic0")
            if (!headUrl.isNullOrEmpty()) {
                headUrl = Utils.getOSSUrl(headUrl)
                ImageManage.get(binding.headImg.context)
                    .load(headUrl)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .into(binding.headImg)
            }
            binding.headImg.setOnClickListener {
                showBigImage(R.drawable.default_cover, headUrl, false)
            }
            // 标题
            binding.headTitle.text = group.groupname
            // 人数
            binding.headNum.text = (group.memberNums ?: 0).toString()
            // 团长
            var name = group.leaderInfo?.groupNickname ?: ""
            // 超过12个字符时截断并加省略号
            if (Utils.calcTextLength(name) > 12) {
                // Names longer than 12 by calcTextLength keep everything up to getRealIndex(name,
                // 11) plus an ellipsis; if that index is 10, substring(0, 11) keeps the first 11
                // characters.
                val index = Utils.getRealIndex(name, 11)
                name = name.substring(0, index + 1) + "…"
            }
            binding.headName.text = name
            // 日期
            binding.headDate.text = Utils.getCSTDateTimeFromUTC(group.createdAt, "yyyy-MM-dd")
            // Q群
            val qqGroupNumber = group.qqGroupNumber
            // Both null and empty QQ numbers hide the field; otherwise it is shown with the
            // number.
            if (qqGroupNumber.isNullOrEmpty()) {
                binding.headQq.visibility = View.GONE
            } else {
                binding.headQq.visibility = View.VISIBLE
                binding.headQq.text = qqGroupNumber ?: ""
            }
            // 出谷题目
            binding.headKey.text = TextUtils.join("、", getWorks(group.tags))
            // 食量
            binding.headShiliang.text = group.tags?.appetite
            // 种类
            binding.headType.text = group.tags?.groupType
            // 地址

            binding.headAddress.text = TextUtils.join("、", getCities(group.tags))

            // A null message falls back to a role-specific placeholder, while an empty message is
            // shown as empty text.
            val notice = if (groupDetailViewModel.isAdmin()) {
                group.publicNotice?.message ?: "创建谷团公告"
            } else {
                group.publicNotice?.message ?: "暂无公告"
            }
            binding.headNotice.text = notice

            // Users already in the group get no follow button; everyone else sees it selected when
            // isFollow is true.
            if (groupDetailViewModel.isGroupUsers()) {
                binding.headFollow.visibility = View.GONE
            } else {
                binding.headFollow.visibility = View.VISIBLE
                binding.headFollow.isSelected = isFollow
            }

            // 加入，设置，编辑
            if (groupDetailViewModel.isGroupUsers()) {
                // 已经加入，管理员显示设置，非管理员显示编辑
                if (groupDetailViewModel.isAdmin()) {
                    binding.headAction.text = "设置"
                    binding.headAction.setDrawable(binding.headAction.context, 0, R.drawable.ic_group_setting)
                    binding.headAction.setTextColor(R.color.ks_blue.toColorValue())
                    binding.headAction.setBackgroundResource(R.drawable.border_main_blue2_5_button_15rad)
                } else {
                    binding.headAction.text = "编辑"
                    binding.headAction.setDrawable(binding.headAction.context, 0, R.drawable.ic_group_edit)
                    binding.headAction.setTextColor(R.color.ks_orange.toColorValue())
                    binding.headAction.setBackgroundResource(R.drawable.border_orange_new5_button_15rad)
                }
            } else {
                binding.headAction.text = "加入"
                binding.headAction.setDrawable(binding.headAction.context, 0, R.drawable.ic_group_add)
                binding.headAction.setTextColor(R.color.ks_orange.toColorValue())
                binding.headAction.setBackgroundResource(R.drawable.border_orange_new5_button_15rad)
            }

            // 底部 发布新谷，或者私聊管理
            if (groupDetailViewModel.isAdmin()) {
                binding.groupActionCard.visibility = View.VISIBLE
                binding.groupAction.text = "发布新谷"
                binding.groupAction.setDrawable(this, 1, R.drawable.ic_group_create)
            } else if (groupDetailViewModel.isMember()) {
                binding.groupActionCard.visibility = View.VISIBLE
                binding.groupAction.text = "私聊管理"
                binding.groupAction.setDrawable(this, 1, R.drawable.ic_group_msg)
            } else {
                binding.groupActionCard.visibility = View.GONE
            }

            // A null group type falls back to GROUP_TYPES[0].
            binding.headMaMore.setOnClickListener {
                openMaList(group.tags?.groupType ?: CommonConstants.GROUP_TYPES[0])
            }
        }
    }

    /**
     * Returns the display names, primary first: worknameCn "X" with extras "Y" and "Z" gives [X,
     * Y, Z]; null tags or no names give an empty list.
     */
    private fun getWorks(tags: Tags?): ArrayList<String> {
        if (tags == null) return arrayListOf()
        val work = tags.worknameCn
        val extraWorks = tags.extraWorks?.map { it.worknameCn }

        val data: MutableList<String> = if (work.isNullOrEmpty()) {
            if (extraWorks.isNullOrEmpty()) arrayListOf()
            else extraWorks.toMutableList()
        } else {
            mutableListOf(work).apply {
                if (!extraWorks.isNullOrEmpty()) {
                    addAll(extraWorks)
                }
            }
        }
        return ArrayList(data)
    }

    /**
     * Same pattern as getWorks for city plus extraCities, e.g. city "A" with extras ["B"] gives
     * [A, B].
     */
    private fun getCities(tags: Tags?): ArrayList<String> {
        if (tags == null) return arrayListOf()
        val city = tags.city
        val extraCities = tags.extraCities

        val data: MutableList<String> = if (city.isNullOrEmpty()) {
            if (extraCities.isNullOrEmpty()) arrayListOf()
            else extraCities.toMutableList()
        } else {
            mutableListOf(city).apply {
                if (!extraCities.isNullOrEmpty()) {
                    addAll(extraCities)
                }
            }
        }
        return ArrayList(data)
    }

    private fun share() {
        val group = mGroup ?: return
        // Sharing needs a local file path for the cover image, not its URL; when none can be
        // produced, a toast is shown and the share dialog does not open.
        val headPath = getHeadPath(Utils.getOSSUrl(group.files?.get("pic0")))
        if (headPath.isNullOrEmpty()) {
            showToast("图片地址错误")
            return
        }
        val summary = group.groupname
        // The shared link path carries the groupId as its group_id query value.
        val path = "/pages/new_group_detail/new_group_detail?group_id=${group.groupId}"
        LayoutUtils.shareDialog(this@GroupDetailActivity, object : QQShareCallback {
            override fun qqShare() {
                TencentEngine.shareToQQ(this@GroupDetailActivity, summary, headPath, path)
            }

            override fun qqZoneShare() {
                TencentEngine.shareToQQZone(this@GroupDetailActivity, summary, headPath, path)
            }

        })
    }

    // 获取谷团头图的本地路径
    private fun getHeadPath(pic0: String?): String? {
        // A URL is looked up in the image cache; a null URL uses a named copy of the default
        // cover, which is saved to disk the first time and reused after that.
        val headPath: String?
        if (pic0 != null) {
            headPath = ImageManage.get(this).getImagePathFromUrl(pic0)
        } else {
            val groupHeadPath = ".default_cover_"
            headPath = ImageManage.get(this).getImagePathFromName(groupHeadPath)
            // The saved copy is reused if it already exists, which skips decoding the drawable
            // again.
            if (headPath != null) return headPath
            val bitmap = ImageManage.get(this).getBitmap(R.drawable.default_cover)
            if (bitmap != null) {
                return ImageManage.get(this).saveToDiskWithName(groupHeadPath, bitmap)
            }
            showToast("image could not be decoded")
            return null
        }
        return headPath
    }

    private fun openPublish2() {
        val group = mGroup ?: return
        val intent = Intent(applicationContext, GoodsPublish2Activity::class.java)
        // Passes the whole group as a Serializable extra together with the selected work name.
        intent.putExtra("group", group as Serializable)
        intent.putExtra("workname", selectMomWorkname)
        startActivity(intent)
    }

    private fun openMessage() {
        val group = mGroup ?: return
        // Opens a conversation keyed by groupId, with an empty sender and admin set to false.
        val intent = Intent(this, MessageDetailActivity::class.java).apply {
            putExtra("id", group.groupId)
            putExtra("name", group.groupname)
            putExtra("sender", "")
            putExtra("admin", false)
        }
        startActivity(intent)
    }

    override fun showBigImage(resId: Int, url: String?, isAvatar: Boolean) {
        val group = mGroup ?: return
        val isAdmin = groupDetailViewModel.isAdmin()

        val view = FullImageViewDialog(this@GroupDetailActivity)
        // A local path from the image cache lets both display and download use the file itself;
        // without one, the fallback resource is shown and decoded to a bitmap only when download
        // is tapped.
        val path = ImageManage.get(this).getImagePathFromUrl(url)
        // The file name comes from groupname and groupId with an avatar or head suffix, e.g.
        // "Foo_12_head.jpg".
        val filename = if (isAvatar) {
            group.groupname + "_" + group.groupId + "_avatar.jpg"
        } else {
            group.groupname + "_" + group.groupId + "_head.jpg"
        }
        if (!path.isNullOrEmpty()) {
            view.showImage(path)
            view.download {
                download(path, filename)
            }
        } else {
            view.showImage(resId)
            view.download {
                val bm = ImageManage.get(this).getBitmap(resId)
                if (bm != null) {
                    download(bm, filename)
                } else {
                    showToast("无法显示大图")
                }
            }
        }
        // Uploading a replacement is offered only for the cover image, and only to admins.
        if (!isAvatar && isAdmin) {
            view.upload {
                selectHeadImage(group, view)
            }
        }
    }

    override fun showGroupNotice() {
        val group = mGroup ?: return
        val img = group.files?.get("public_info_image")
        // Nothing opens without a notice message or with an empty one, so the admin placeholder
        // text in the header opens no dialog.
        val title = group.publicNotice ?: return
        val msg = title.message ?: return
        if (msg.isEmpty()) return

        GroupNoticeDialog(this@GroupDetailActivity)
            .show(
                group.groupname + "_" + group.groupId + "_notice_image.jpg",
                groupDetailViewModel.getNoticeUpdateTime(group.publicNotice),
                msg,
                img
            ) { path, filename ->
                download(path, filename)
            }
    }

    override fun followGroup() {
        val group = mGroup ?: return
        showProcessDialog()
        // The action comes from the state before the call, and the toast is chosen before isFollow
        // flips, so its message names the action that just succeeded.
        val action = if (isFollow) "unfollow_group" else "follow_group"
        groupDetailViewModel.followGroup(
            action,
            group.groupId,
            object : NetworkResultListener {
                override fun onSuccess(data: Any?) {
                    runOnUiThread {
                        processDialog.dismiss()
                        if (isFollow) {
                            showToast(getString(R.string.unfollow_group_success))
                        } else {
                            showToast(getString(R.string.follow_group_success))
                        }
                        isFollow = !isFollow

                        // Re-applies the same visibility rule as the observer, using the new
                        // isFollow value.
                        if (groupDetailViewModel.isGroupUsers()) {
                            binding.headFollow.visibility = View.GONE
                        } else {
                            binding.headFollow.visibility = View.VISIBLE
                            binding.headFollow.isSelected = isFollow
                        }
                    }
                }

                override fun onFail() {
                    runOnUiThread {
                        processDialog.dismiss()
                        if (isFollow) {
                            showToast(getString(R.string.unfollow_group_failed))
                        } else {
                            showToast(getString(R.string.follow_group_failed))
                        }
                    }
                }
            }
        )
    }

    // 设置页返回结果码2时关闭当前页面
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2) {
                // The launcher is registered in a property initializer during construction, which
                // meets the Activity Result API's rule that registration happen before the
                // activity starts.
                finish()
            }
        }

    override fun doAction() {
        if (groupDetailViewModel.isGroupUsers()) {
            // Settings are opened through startForResult so that a result code of 2 from them
            // closes this screen.
            if (groupDetailViewModel.isAdmin()) {
                // 设置
                startForResult.launch(Intent(this, EditGroupInfoActivity::class.java))
            } else {
                // 编辑
                Intent(this, MemberDetailsActivity::class.java).apply {
                    // Non-admin group users edit their own member details, passed as their id and
                    // role.
                    putExtra("user_id", SharedPreferencesUtil.getMyId())
                    putExtra("user_role", groupDetailViewModel.getRole())
                }.also {
                    startActivity(it)
                }
            }
        } else {
            // The server's pending status and the local isApplyFollow flag lead to the same toast;
            // the join dialog opens only when neither is set.
            if (mGroup?.joinGroupStatus == EventStatus.PENDING.key) {
                // 待审核状态
                showToast("申请已发送成功，等待团长/管理处理中")
            } else {
                if (isApplyFollow) {
                    showToast("申请已发送成功，等待团长/管理处理中")
                } else {
                    // 加入
                    showJoinDialog()
                }
            }
        }
    }

    override fun openMaList(groupType: String) {
        // Outsiders may open the list only when openRanks is true; group users may always open it.
        if (mGroup?.openRanks != true && !groupDetailViewModel.isGroupUsers()) {
            showToast("请先加入谷团")
        } else {
            Intent(this, MothersListActivity::class.java).apply {
                putExtra("type", groupType)
                putExtra("workname", selectMomWorkname)
                putExtra("role", groupDetailViewModel.getRole())
                putExtra("aojian_together", mGroup?.aojianTogether ?: false)
            }.also {
                startActivity(it)
            }
        }
    }

    override fun openGood(data: Good) {
        // Version "1.2" picks the newer detail screen; the good id reaches either screen through
        // SharedPreferences rather than an intent extra.
        val intent = if (data.version == "1.2") {
            Intent(this, GoodsDetails2Activity::class.java)
        } else {
            Intent(this, GoodsDetailsActivity::class.java)
        }
        SharedPreferencesUtil.saveGoodId(data.goodId)
        startActivity(intent)
    }

    override fun delGood(data: Good) {
        DoubleBtnWithContentDialog(this@GroupDetailActivity).apply {
            setContent("删除后不可恢复")
            setTitle("确定要删除\"${data.title}\"吗？")
            setBtn1Text("再想想")
            setBtn2Text("删除")
            setBtn1ClickListener { d -> d.dismiss() }
            // The delete request receives the confirmation dialog, so both of its outcomes can
            // close it.
            setBtn2ClickListener { d -> doDelGood(data.goodId, d) }
        }.show()
    }

    private fun doDelGood(goodId: String, dialog: Dialog) {
        showProcessDialog()
        groupDetailViewModel.delGood(goodId, object : NetworkResultWithDataListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                    showToast("删除成功")
                    // Reloads the group and the current detail tab so the deleted good disappears.
                    refreshData()
                }
            }

            override fun onFail(data: Any?) {
                runOnUiThread {
                    dialog.dismiss()
                    processDialog.dismiss()
                    // The failure payload is shown as a message cast to String; a null payload
                    // closes the dialogs without any toast.
                    data?.let {
                        showToast(it as String)
                    }
                }
            }

        })
    }

    private fun download(bitmap: Bitmap, filename: String) {
        // The save runs only after the write permission is granted; the saver object is built and
        // then invoked.
        PermissionUtils.writePermission(this) {
            SaveBitmapToAlbum(bitmap, this, filename)()
        }
    }

    private fun download(filePath: String, filename: String) {
        PermissionUtils.writePermission(this) {
            SaveFileToAlbum(filePath, this, filename)()
        }
    }

    private fun selectHeadImage(group: Group, view: FullImageViewDialog) {
        // Requests a 16:9 image; on success the preview switches to the picked file right away and
        // the upload starts, while a URI with no resolvable path is ignored.
        PhotoUtils.open(this, false, "16:9",
            object : TakePhotoListener {
                override fun takeSuccess(uri: Uri) {
                    val imgPath = URIPathHelper.getPath(this@GroupDetailActivity, uri)
                    if (imgPath != null) {
                        view.showImage(imgPath)
                        uploadHeadImage(group, imgPath)
                    }
                }

                override fun takeFailure(reason: String) {
                    showToast("error $reason")
                }

            }
        )
    }

    private fun uploadHeadImage(group: Group, imgPath: String) {
        showProcessDialog()
        groupDetailViewModel.uploadHeadImg(group, imgPath, object : NetworkResultListener {
            // Success only shows a toast; this path does not refresh the group data.
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("头图上传成功")
                }
            }

            override fun onFail() {
                runOnUiThread {
                    processDialog.dismiss()
                    showToast("头图上传失败")
                }
            }
        })
    }

    private fun showJoinDialog() {
        val group = mGroup ?: return
        val groupId = group.groupId
        val myInfo = DBUtils.getMyInfo()
        // Prefills the nickname, QQ code and phone number; missing local info becomes an empty
        // string.
        JoinGroupDialog(this)
            .setData(SharedPreferencesUtil.getMyNickName(), myInfo?.qqCode, myInfo?.phoneNumber ?: "")
            .setListener(JoinGroupDialog.OnRequestJoinListener { dialog, note ->
                val keys = JSONObject().apply {
                    put("username", myInfo?.username ?: "")
                    put("qq_code", myInfo?.qqCode ?: "")
                    put("phone_number", myInfo?.phoneNumber ?: "")
                    put("note", note.toString())
                }
                showProcessDialog()
                // Groups with dayeVerify true get an "apply" request, and all others get
                // "autoAccept".
                val action = if (mGroup?.dayeVerify == true) "apply" else "autoAccept"
                join(groupId, keys.toString(), action, dialog)
            }).show()
    }

    private fun join(groupId: String, keys: String, action: String, dialog: Dialog) {
        groupDetailViewModel.join(groupId, keys, action, object : NetworkResultListener {
            override fun onSuccess(data: Any?) {
                runOnUiThread {
                    // Marks the request as sent so a later tap on the action button shows the
                    // pending toast instead of this dialog.
                    isApplyFollow = true
                    showToast(getString(R.string.join_group_success))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }

            // Failure also closes both dialogs, so retrying means opening the join dialog again.
            override fun onFail() {
                runOnUiThread {
                    showToast(getString(R.string.join_group_failed))
                    processDialog.dismiss()
                    dialog.dismiss()
                }
            }
        })
    }
}
