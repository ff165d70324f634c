/*
 * Shows one member's profile as a list: position 0 is a header with name, QQ number, avatar, role
 * badge and a tabbed ViewPager2 of rank pages, and each later position shows one goods entry.
 * setData copies the parts of a MemberDetail into private fields and refreshes the whole list.
 * fragmentActivity must be assigned before the header binds, because initTab builds the page
 * adapter and tab views from it. Clicks go out through memberDetailsClickListener, and after a
 * cancelRank call the caller can use updateRank to drop the matching row from that rank page.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.MemberDetail
import com.ixrito.app.data.MemberDetailData
import com.ixrito.app.data.MemberDetailGood
import com.ixrito.app.data.MemberDetailRanks
import com.ixrito.app.data.MemberDetailUserInfo
import com.ixrito.app.fragment.mom.MemberMomItemFragment
import com.ixrito.app.listener.MemberDetailsClickListener
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.CustomTabItemBinding
import com.ixrito.databinding.ListMemberHeadBinding
import com.ixrito.databinding.ListMygoodsTosendChildBinding

/**
 * Row count is goodsInfo.size + 1, and content position p reads goodsInfo[p - 1]; with 3 goods
 * there are 4 rows and position 3 shows goodsInfo[2].
 */
class MemberDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var memberDetail: MemberDetailData? = null
    private var isMySelf=false
    /**
     * Read only when a rank page's callback fires; only "admin" or "leader" lets that callback
     * reach cancelRank, so a later setRole still takes effect on pages already built.
     */
    private var myRole = "member"
    var memberDetailsClickListener: MemberDetailsClickListener? = null
    fun setRole(role: String){
        myRole=role
    }
    /**
     * When data.data is null, groupType falls back to GROUP_TYPES[0], userInfo becomes null and
     * both lists become empty, so only the header row shows, with an empty name. Because the
     * header is rebound, the rank tabs are rebuilt on every call.
     */
    fun setData(isMySelf:Boolean,data: MemberDetail){
        memberDetail=data.data
        this.isMySelf=isMySelf
       groupType=data.data?.groupType?:CommonConstants.GROUP_TYPES[0]
        ossDomain=data.ossDomain?:""
        userInfo=data.data?.userInfo
        rankInfo=data.data?.myRanks?: arrayListOf()
        goodsInfo=data.data?.myGoods?: arrayListOf()
        notifyDataSetChanged()
    }
    private var ossDomain:String=""
    private var groupType=CommonConstants.GROUP_TYPES[0]
    /**
     * Starts as an empty object but setData can set it to null, which is why every read goes
     * through ?.
     */
    private var userInfo: MemberDetailUserInfo? = MemberDetailUserInfo()
    private var rankInfo: ArrayList<MemberDetailRanks> = arrayListOf()
    private var goodsInfo: ArrayList<MemberDetailGood> = arrayListOf()
    /**
     * Both row kinds are inflated through DataBindingUtil so that onBindViewHolder can later get
     * the binding back from itemView with getBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEAD) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_member_head, parent, false)
            val view = binding.root
            ViewHolder(view)
        }else{
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),R.layout.list_mygoods_tosend_child, parent, false)
            val view = binding.root
            ViewHolder(view)
        }
    }

    /**
     * lateinit: reading it in initTab before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentActivity: FragmentActivity
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)){
            TYPE_HEAD->{
                val binding = DataBindingUtil.getBinding<ListMemberHeadBinding>(holder.itemView) ?: return
                // With no group nickname, the plain nickname is the main name and the second line
                // is hidden. Otherwise the group nickname is the main name and the nickname moves
                // to the second line. The click passes on whichever name is shown as the main one.
                if (TextUtils.isEmpty(userInfo?.groupNickname)){
                    binding.memberHeadName.text = userInfo?.nickname?:""
                    binding.memberHeadQuanName.visibility = View.GONE
                    binding.memberHeadName.setOnClickListener {
                        memberDetailsClickListener?.changeName(userInfo?.nickname?:"")
                    }
                }else{
                    binding.memberHeadName.text = userInfo?.groupNickname?:""
                    binding.memberHeadQuanName.visibility = View.VISIBLE
                    binding.memberHeadQuanName.text = "圈名: ${userInfo?.nickname?:""}"
                    binding.memberHeadName.setOnClickListener {
                        memberDetailsClickListener?.changeName(userInfo?.groupNickname?:"")
                    }
                }
                var qqNumber = "未填写"
                // A null qqCode or the literal text "undefined" both keep the placeholder text.
                if (userInfo?.qqCode != null && userInfo?.qqCode != "undefined") {
                    qqNumber = userInfo?.qqCode ?:""
                }
                binding.memberHeadQqNumber.text = qqNumber
                // The same string is loaded into the image view and handed to showAvatar, so the
                // enlarged view uses the URL the header loaded; domain d and avatarUrl a.png give
                // d/a.png.
                val avatar = ossDomain+"/"+userInfo?.avatarUrl
                ImageManage.get(binding.memberHeadAvatar.context)
                        .load(avatar)
                        .placeholder(R.drawable.ic_default_user)
                        .error(R.drawable.ic_default_user)
                        .into(binding.memberHeadAvatar)
                binding.memberHeadAvatar.setOnClickListener {
                    memberDetailsClickListener?.showAvatar(avatar)
                }
                // The puppet badge wins over any group role. A badge reserves 35dp of left padding
                // on the name, and the else branch of the role switch removes both padding and
                // badge when the role is unknown or null.
                if (userInfo?.isPuppet?:false){
                    binding.memberHeadRole.visibility = View.VISIBLE
                    binding.memberHeadName.setPadding(35f.getDp(),0,0,0)
                    binding.memberHeadRole.text = "人偶"
                    binding.memberHeadRole.setTextColor(R.color.ks_green.toColorValue())
                    binding.memberHeadRole.setBackgroundResource(R.drawable.shape_green10_4rad)
                }else {
                    binding.memberHeadRole.visibility = View.VISIBLE
                    binding.memberHeadName.setPadding(35f.getDp(),0,0,0)
                    val targetRole = memberDetail?.targetRole
                    when (targetRole) {
                        "leader" -> {
                            binding.memberHeadRole.text = "团长"
                            binding.memberHeadRole.setTextColor(R.color.ks_orange.toColorValue())
                            binding.memberHeadRole.setBackgroundResource(R.drawable.shape_orange10_4rad)
                        }
                        "member" -> {
                            binding.memberHeadRole.text = "团员"
                            binding.memberHeadRole.setTextColor(R.color.ks_blue.toColorValue())
                            binding.memberHeadRole.setBackgroundResource(R.drawable.border_main_blue2_10_button_4rad)
                        }
                        "admin" -> {
                            binding.memberHeadRole.text = "管理"
                            binding.memberHeadRole.setTextColor(R.color.ks_red.toColorValue())
                            binding.memberHeadRole.setBackgroundResource(R.drawable.shape_red10_4rad)
                        }
                        else->{
                            binding.memberHeadName.setPadding(0,0,0,0)
                            binding.memberHeadRole.visibility = View.GONE
                        }
                    }
                }
                binding.memberHeadMaTitle.text = if (isMySelf)"我的妈位" else "TA的妈位"
                //初始化tab
                initTab(rankInfo,isMySelf,binding)
                binding.memberHeadTunTitle.text = if (isMySelf)"我的囤谷" else "TA的囤谷"
                // The goods section title is hidden when there are no goods rows below it.
                if (goodsInfo.size==0){
                    binding.memberHeadTunTitle.visibility = View.GONE
                }else{
                    binding.memberHeadTunTitle.visibility = View.VISIBLE
                }
            }
            TYPE_CONTENT->{
                // Guards the goodsInfo[position - 1] lookup against an empty list.
                if (goodsInfo.size == 0) return
                val data = goodsInfo[position-1]

                val binding = DataBindingUtil.getBinding<ListMygoodsTosendChildBinding>(holder.itemView) ?: return
                binding.cardView.visibility = View.VISIBLE
                binding.requestClearGoods.visibility = View.GONE
                binding.goodsChildTitle.text = data?.title
                // Each goods line becomes name x count, joined with a full-width semicolon: A with
                // num 2 and B with num 1 give "Ax2；Bx1".
                binding.goodsChildContent.text = TextUtils.join("；", data?.goods?.map { "${it.name}x${it.num}" })
                // closedAt is converted from UTC by Utils into a yyyy-MM-dd date and placed into
                // the my_goods_create_table string.
                binding.goodsChildTime.text = String.format(MainApplication.appContext.getString(R.string.my_goods_create_table),Utils.getCSTDateTimeFromUTC(data?.closedAt,"yyyy-MM-dd"))
                // A recycled row is cleared when there is no picture name, so no earlier image
                // stays on it.
                if (!TextUtils.isEmpty(data?.pic0Name)) {
                    ImageManage.get(binding.goodsChildAvatar.context).load(data?.pic0Name).into(binding.goodsChildAvatar)
                } else {
                    binding.goodsChildAvatar.setImageDrawable(null)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEAD else TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        return goodsInfo.size+1
    }
    private var fragments: ArrayList<MemberMomItemFragment> = arrayListOf()
    /**
     * Builds one page and one tab title per rank. When ranks is empty, a single empty title is
     * added, so there is still one page built with a null rank and the tab strip is hidden. With 3
     * ranks there are 3 pages and the tabs show; with 1 rank the tabs stay hidden.
     */
    private fun initTab(ranks: List<MemberDetailRanks?>, isMySelf: Boolean, binding: ListMemberHeadBinding) {

        // Cleared first because updateRank indexes this list by tab index, so it has to match the
        // pages now shown.
        fragments.clear()
        val titles= ArrayList<String>()

        ranks.forEach {
            titles.add(it?.worknameCn?:"")
        }
        if (titles.size==0){
            titles.add("")
        }
        titles.forEachIndexed { index, s ->
            val rank = if (ranks.size>index) ranks[index] else null
            // Each callback captures its own tab index. On the placeholder page, where there is no
            // rank, workname is empty.
            fragments.add(MemberMomItemFragment(isMySelf,groupType,rank){
                position,data->
                if (myRole == "admin" || myRole == "leader") {
                    val workname = if (ranks.size>index) ranks[index]?.workname?:"" else ""
                    memberDetailsClickListener?.cancelRank(workname,index,position,data)
                }
            })
        }
        val viewpagerAdapter = object : FragmentStateAdapter(fragmentActivity) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            // Returns the prebuilt instances instead of new ones, so updateRank reaches the same
            // fragment the user sees.
            override fun createFragment(position: Int): MemberMomItemFragment {
                return fragments[position]
            }
        }
        binding.viewpager.adapter=viewpagerAdapter
        // Swiping is off; pages change only through tab selection, which jumps without smooth
        // scrolling.
        binding.viewpager.isUserInputEnabled=false
        // The selected tab's text turns orange and shows its indicator, while an unselected tab
        // turns black and hides it. A custom view with no data binding is skipped.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.setCurrentItem(tab.position, false)

                val customView = tab.customView
                if (customView!=null) {
                    val itemBinding =
                            DataBindingUtil.getBinding<CustomTabItemBinding>(customView) ?: return
                    itemBinding.text.setTextColor(R.color.ks_orange.toColorValue())
                    itemBinding.tabIndicator.visibility = View.VISIBLE
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView!=null) {
                    val itemBinding =
                            DataBindingUtil.getBinding<CustomTabItemBinding>(customView) ?: return
                    itemBinding.text.setTextColor(R.color.ks_black.toColorValue())
                    itemBinding.tabIndicator.visibility = View.GONE
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Each tab gets a custom_tab_item view holding its title. It is inflated with no parent,
        // which is what the InflateParams suppression covers.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, true,false
        ) { tab: TabLayout.Tab, position: Int ->
            @SuppressLint("InflateParams")
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(fragmentActivity),
                    R.layout.custom_tab_item,
                    null,
                    false
            ) as CustomTabItemBinding
            tab.customView=itemBinding.root
            itemBinding.text.text = titles[position]
        }.attach()
        // The tab strip is shown only when there is more than one title.
        binding.tabLayout.visibility = if (titles.size == 1) View.GONE else View.VISIBLE
    }

    fun updateRank(index: Int, position: Int) {
        // Does nothing unless the index names a built page whose fragment is resumed. In that case
        // it removes the item at position from that page's adapter data, resets
        // deletePreparedIndex to -1 and refreshes the page.
        if (fragments.size > index && fragments[index].isResumed) {
            //更新data
            val adapter = fragments[index].getAdatper()
            val role = adapter.getItem(position)
            adapter.dataSet.remove(role)
            adapter.deletePreparedIndex = -1
            adapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
    companion object {

        /**
         * Only position 0 uses TYPE_HEAD; every other position uses TYPE_CONTENT.
         */
        const val TYPE_HEAD = 0
        const val TYPE_CONTENT = 1
    }
}
