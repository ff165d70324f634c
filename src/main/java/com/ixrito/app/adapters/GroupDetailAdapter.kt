/*
 * Shows a list of goods as rows, each with its date, title, cover image, status badge, delete
 * button and a wrapped row of tags. Callers supply data through setData or append it with addData,
 * and every bind reads the current list by position. Row clicks and delete clicks go back through
 * groupDetailClickListener. One Flexbox decoration is built when the adapter is attached to a
 * RecyclerView and is shared by the tag list of every row.
 */
package com.ixrito.app.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrito.R
import com.ixrito.app.data.Good
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.GoodStatus
import com.ixrito.app.listener.GroupDetailClickListener
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGroupDetailsItemBinding

class GroupDetailAdapter():RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    public var groupDetailClickListener: GroupDetailClickListener?=null
    private var tagItemDecoration:FlexboxItemDecoration?=null
    /**
     * Holds the caller's list by reference, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    private var dataSet:ArrayList<Good> = arrayListOf()
    fun setData(data:ArrayList<Good>){
        // Clears the previous list only when a different list instance arrives, so passing the
        // same list again keeps its items.
        if(dataSet!==data) dataSet.clear()
        dataSet=data
        notifyDataSetChanged()
    }

    fun addData(data:ArrayList<Good>){
        dataSet.addAll(data)
        // The start index is the size before appending. Example: with 5 items, adding 3 gives size
        // 8, so the range starts at 8-3=5 with count 3.
        notifyItemRangeInserted(dataSet.size-data.size,data.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Built once per attach and reused by every row, with 4dp gaps both between tags and
        // between lines.
        tagItemDecoration=FlexboxItemDecoration(recyclerView.context).apply {
            setOrientation(FlexboxItemDecoration.BOTH)
        }
        tagItemDecoration?.setDrawable(GradientDrawable().apply {
            setSize(Utils.dip2px(4f),Utils.dip2px(4f))
        })
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListGroupDetailsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_group_details_item, viewGroup, false)
        val root: View = binding!!.root
        val viewHolder: ViewHolder = ViewHolder(root)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val root = viewHolder.itemView
        // The holder keeps no binding field, so it is recovered from the inflated root. A row
        // without one is left unbound.
        val binding = DataBindingUtil.getBinding<ListGroupDetailsItemBinding>(root)
            ?: return
        updateItemView(binding, position)
    }

    private fun updateItemView(binding: ListGroupDetailsItemBinding,pos:Int) {
        val data:Good=dataSet.get(pos)
        // Listeners are set again on each bind so a recycled row acts on its current good.
        binding.good.setOnClickListener {
            groupDetailClickListener?.openGood(data)
        }
        binding.date.text=Utils.spannableGroupDetailDate(Utils.getCSTDateTimeFromUTC(data.updatedAt,"MM月\ndd"))
        binding.title.text=data.title
        // Uses pic0, else pic1, else nothing after the slash. Both failures and loading show the
        // placeholder.
        val imgUrl=SharedPreferencesUtil.getOSSBaseUrl()+"/"+ if(data.files?.pic0.isNullOrEmpty()) {
            if(data.files?.pic1.isNullOrEmpty()){
                ""
            }else{
                data.files?.pic1
            }
        }else{
            data.files?.pic0
        }
        ImageManage.get(binding.image.context).load(imgUrl)
            .placeholder(R.drawable.img_place_holder)
            .error(R.drawable.img_place_holder)
            .into(binding.image)
        // Delete is offered only for goods in the PRE_POST state.
        binding.del.visibility=if(data.status== GoodStatus.PRE_POST.status){View.VISIBLE}else{View.GONE}
        binding.del.setOnClickListener {
            groupDetailClickListener?.delGood(data)
        }
        // Reset to visible because the else branch may have hidden the badge on a recycled row.
        binding.status.visibility=View.VISIBLE
        when(data.status){
            GoodStatus.PRE_POST.status->{
                binding.status.text=R.string.good_status_pre_post.toResString()
                binding.status.setBackgroundResource(R.drawable.shape_blue_4rad)
            }
            GoodStatus.READY.status->{
                binding.status.text=R.string.good_status_ready.toResString()
                binding.status.setBackgroundResource(R.drawable.shape_green_4rad)
            }
            GoodStatus.OPEN.status->{
                binding.status.text="开谷中"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            GoodStatus.PAYING.status->{
                binding.status.text="已截团"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            GoodStatus.ORDERING.status->{
                binding.status.text="已下单"
                binding.status.setBackgroundResource(R.drawable.shape_orange_4rad)
            }
            GoodStatus.CLOSED.status->{
                binding.status.text="已到货"
                binding.status.setBackgroundResource(R.drawable.shape_gray_4rad)
            }
            else->{
                binding.status.visibility=View.GONE
            }
        }
        val list:ArrayList<String> = arrayListOf<String>().apply {
            // getWorkName must return non-null here, or `!!` throws. Tag order is work name, then
            // the official label, then each type.
            add(DBUtils.getWorkName(data.workname)!!)
            add(Utils.isOfficial(data.official))
            data.types?.forEach {
                this.add(it)
            }
        }
        val rowTagsAdapter=TagsAdapter().also { it.dataSet = list }

        binding.tags.layoutManager=FlexboxLayoutManager(binding.tags.context)
        val decoration:FlexboxItemDecoration?= tagItemDecoration
        decoration?.let {
            // Removing first keeps a recycled row from stacking the shared decoration again on
            // every rebind.
            binding.tags.removeItemDecoration(it)
            binding.tags.addItemDecoration(it)
        }
        binding.tags.adapter = rowTagsAdapter
    }

    /**
     * Plain holder. Views are reached through the data binding attached to itemView.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

}
