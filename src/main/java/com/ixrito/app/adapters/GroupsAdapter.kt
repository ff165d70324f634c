/*
 * Shows a mixed list of group rows in a RecyclerView, where each FixedGroup's type picks both the
 * layout and the bind routine: 1–3 are section titles, 4–5 "more" buttons, 6 a group row with a
 * role badge, and 7–8 a group row with tags and a follow button. setData swaps the backing list
 * and reports removals, changes and insertions. onBindViewHolder then fills the views by type, and
 * onViewAttachedToWindow wires the title and more buttons. Every click goes out through the
 * optional groupListener, so with no listener set, clicks do nothing.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.FixedGroup
import com.ixrito.app.listener.GroupListener
import com.ixrito.app.tools.setRightImage
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGroupItemBinding
import com.ixrito.databinding.ListGroupsMoreBinding
import com.ixrito.databinding.ListGroupsMyBinding
import com.ixrito.databinding.ListGroupsTitleBinding

class GroupsAdapter :
    RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {

    /**
     * Backing list. setData assigns the caller's list instead of copying it, so later changes the
     * caller makes show up here without a notify.
     */
    private var dataSet: MutableList<FixedGroup> = mutableListOf()
    /**
     * Receives every click from the rows. When it is null, clicks are ignored.
     */
    var groupListener: GroupListener? = null

    fun setData(
        data:MutableList<FixedGroup>
    ){
        val oldCount = itemCount
        // Example: shrinking from 5 rows to 3 reports positions 3–4 as removed. This runs while
        // itemCount still reads the old list.
        if(itemCount>data.size){
            notifyItemRangeRemoved(data.size,itemCount-data.size)
        }
        // A different list object is emptied before the reference is swapped. When the same list
        // is passed, the clear is skipped, because clearing it would also wipe the new data.
        if (dataSet !== data) dataSet.clear()
        dataSet= data
        // The shared prefix is reported as changed, and growth past the old count as an insertion.
        notifyItemRangeChanged(0,minOf(oldCount, data.size))
        // Example: growing from 3 rows to 5 reports 0–2 as changed and 3–4 as inserted.
        if (data.size > oldCount) notifyItemRangeInserted(oldCount, data.size - oldCount)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type doubles as the view type, so the recycler only reuses holders whose
        // layout matches.
        return dataSet[position].type
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Unknown types fall back to the title layout.
        val layoutId = when (viewType) {
            1, 2,3 -> R.layout.list_groups_title
            4,5 -> R.layout.list_groups_more
            6 -> R.layout.list_groups_my
            7,8 -> R.layout.list_group_item
            else -> R.layout.list_groups_title
        }
        val view: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            layoutId,
            viewGroup,
            false
        )
        return ViewHolder(view.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Holders come from onCreateViewHolder, whose root carries its binding. A root without a
        // binding is left unbound.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView) ?: return
        if (dataSet.size > position) {
            val data = dataSet[position]

            // Types outside 1–8 bind nothing, so a row on the fallback title layout keeps whatever
            // it showed before.
            when (this.getItemViewType(position)) {
                1->updateTitle(data,binding)
                2->updateTitle(data,binding)
                3->updateTitle(data,binding)
                4->updateMore(data,binding)
                5->updateMore(data,binding)
                6 -> updateMy(data, binding)
                7, 8 -> updateOther(position,data, binding)
            }
        }
    }

    private fun updateTitle(
        data: FixedGroup,
        viewDataBinding: ViewDataBinding
    ){
        // The cast holds only because types 1–3 are inflated with the title layout.
        val binding = viewDataBinding as ListGroupsTitleBinding
        when(data.type){
            1->{
                binding.title.text="我的谷团"
            }
            2->{
                binding.title.text="我关注的"
            }
            3->{
                binding.title.text="猜你喜欢"
            }
        }

        // isShow is nullable: only true shows refresh, while null or false hide it. Its click is
        // wired on attach, and only for type 3.
        binding.refresh.visibility=if(data.isShow==true){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    private fun updateMore(
        data: FixedGroup,
        viewDataBinding: ViewDataBinding
    ){
        val binding = viewDataBinding as ListGroupsMoreBinding

        binding.more.visibility=if(data.isShow==true){
            View.VISIBLE
        }else{
            View.GONE
        }
        // The label and right-hand icon are applied only while the button is visible.
        if(data.isShow==true){
            setRightImage(binding.more,binding.more.context,"查看更多",R.drawable.ic_group_more)
        }
    }

    private fun updateMy(
        fixedGroup: FixedGroup,
        viewDataBinding: ViewDataBinding
    ){
        val binding = viewDataBinding as ListGroupsMyBinding
        // With no contentData, nothing is bound, not even the click listener.
        val data = fixedGroup.contentData ?: return
        // The avatar path comes from the files map under "avatar". A missing map or key passes
        // null to getOSSUrl, and the default drawable covers both loading and failure.
        val imageUrl = Utils.getOSSUrl(data.files?.get("avatar"))
        ImageManage.get(binding.avatar.context).load(imageUrl)
            .placeholder(R.drawable.ic_default_group)
            .error(R.drawable.ic_default_group)
            .into(binding.avatar)

        binding.title.text = data.groupname

        // Any role other than "leader" or "admin", null included, gets the member badge.
        val roleDrawable = when (data.role) {
            "leader" -> R.drawable.img_group_leader
            "admin" -> R.drawable.img_group_admin
            else -> R.drawable.img_group_member
        }
        binding.role.setImageResource(roleDrawable)

        binding.root.setOnClickListener {
            groupListener?.groupItemClick(data,fixedGroup.isFollow)
        }
    }

    private fun updateOther(
        position: Int,
        fixGroup: FixedGroup,
        viewDataBinding: ViewDataBinding
    ){
        val binding = viewDataBinding as ListGroupItemBinding
        val data = fixGroup.contentData ?: return

        binding.follow.visibility= View.VISIBLE

        val imageUrl = Utils.getOSSUrl(data.files?.get("avatar"))
        ImageManage.get(binding.avatar.context).load(imageUrl)
            .placeholder(R.drawable.ic_default_group)
            .error(R.drawable.ic_default_group)
            .into(binding.avatar)

        binding.title.text = data.groupname

        // Worked values: 0 gives empty text, 999 gives "999人", and 2500 gives "2k人+" because
        // integer division drops the remainder. A null count gives null. Both null and empty hide
        // the view below.
        val numStr = data.memberNums?.let {
            when {
                it == 0 -> ""
                it < 1000 -> "${it}人"
                else -> "${it / 1000}k人+"
            }
        }
        if (numStr.isNullOrEmpty()) {
            binding.num.visibility = View.GONE
        } else {
            binding.num.visibility = View.VISIBLE
            binding.num.text = numStr
        }
        // Each tag view is hidden when its tag is empty and shown when it has text. When tags
        // is null, the views keep their earlier state.
        data.tags?.let { tags->
            if(tags.workname.isNullOrEmpty()){
                binding.key.visibility=View.GONE
            }else{
                binding.key.visibility=View.VISIBLE
                // The shown text is looked up through DBUtils instead of using the raw tag.
                binding.key.text=DBUtils.getWorkName(tags.workname)
            }
            if(tags.appetite.isNullOrEmpty()){
                binding.shiliang.visibility=View.GONE
            }else{
                binding.shiliang.visibility=View.VISIBLE
                binding.shiliang.text= tags.appetite
            }
            if(tags.groupType.isNullOrEmpty()){
                binding.type.visibility=View.GONE
            }else{
                binding.type.visibility=View.VISIBLE
                binding.type.text= tags.groupType
            }
            if(tags.city.isNullOrEmpty()){
                binding.address.visibility=View.GONE
            }else{
                binding.address.visibility=View.VISIBLE
                binding.address.text= tags.city
            }
        }

        val isFollow = fixGroup.isFollow
        isFollow.let {
            // The button is selected when the group is not yet followed, and its label switches on
            // the same flag.
            binding.follow.isSelected = !it
            binding.follow.text = if (it) "已关注" else "关注"
            // Passes out the position captured at bind time, together with the group.
            binding.follow.setOnClickListener { view ->
                groupListener?.followGroup(
                    position,
                    fixGroup
                )
            }
        }
        binding.root.setOnClickListener {
            groupListener?.groupItemClick(data,isFollow)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Button listeners are set here, each time a holder is attached, rather than in bind, keyed by
     * the holder's view type. Type 3 calls refreshRecommend, and types 4 and 5 call getMoreMyGroup
     * and getMoreFollowGroup.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
        val viewType=holder.itemViewType
        when(viewType){
            3->{
                val _binding= (binding as ListGroupsTitleBinding)
                _binding.refresh.setOnClickListener {
                    groupListener?.refreshRecommend()
                }
            }
            4->{
                val _binding= (binding as ListGroupsMoreBinding)
                _binding.more.setOnClickListener {
                    groupListener?.getMoreMyGroup()
                }
            }
            5->{
                val _binding= (binding as ListGroupsMoreBinding)
                _binding.more.setOnClickListener {
                    groupListener?.getMoreFollowGroup()
                }
            }
        }
    }
}
