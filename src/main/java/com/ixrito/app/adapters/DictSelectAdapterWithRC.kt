/*
 * Backs a RecyclerView of Role rows, each showing a name, eight colour bars, an optional
 * multi-select checkbox and a nested flexbox list of Player slots. setData must run before any
 * bind: it copies the roles, rebuilds the name list that sets the item count, computes the
 * section-letter index map and reports it to preparedListener, then refreshes. On each bind,
 * createMotherList turns the RankNums slot counts and the role's players into an ordered slot list
 * tagged with the companion's rankname constants. That list goes to a fresh MothersListItemAdapter
 * wired to clickListener, while selectUser keeps checked roles across rebinds.
 */
package com.ixrito.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.Player
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Role
import com.ixrito.app.listener.TableItemClickListener
import com.ixrito.app.utilities.LayoutUtils

class DictSelectAdapterWithRC : RecyclerView.Adapter<DictSelectAdapterWithRC.MyViewHolder>() {
    /**
     * Must be assigned before the first bind, because onBindViewHolder passes it to every nested
     * adapter.
     */
    lateinit var clickListener: TableItemClickListener
    var selectUser: ArrayList<Role> = ArrayList()//选中的角色列表
    var preparedListener: DataPreparedListener? = null
    /**
     * Maps each section letter to the row index where a run of that letter starts, kept in
     * insertion order for the section indexer.
     */
    val capIndexMap: MutableMap<String, Int> = LinkedHashMap()
    val data: ArrayList<Role> = ArrayList()//内部的角色信息列表
    var isManageMode = false//管理模式下显示选择框，用于多选
    /**
     * Drives getItemCount, so rows shown follow this list rather than data.
     */
    private var dataList = ArrayList<String>()
    private lateinit var mRankNums: RankNums
    private var aojianTogether = false
    /**
     * A null list leaves data untouched but still empties dataList, so the list shows zero rows.
     * Every count in rankNums is later read with !!, so all four must be non-null.
     */
    fun setData(list: ArrayList<Role>?, rankNums: RankNums, aojianTogether: Boolean) {


        this.aojianTogether = aojianTogether
        mRankNums = rankNums
        val nameList = ArrayList<String>()
        list?.let {
            data.clear()
            data.addAll(it)
            for (item in it) {

                nameList.add(item.name)
            }
        }
        dataList.clear()
        dataList.addAll(nameList)

        //取每个列表子项的首字母作为sectionTitle
        //如果是连续的相同的sectionTitle，则只显示第一项
        //记录每个sectionTitle对应的，只显示第一项时的index值，以便能够使sectionIndexer跳转到对应的位置
        //只有首字母全都不同时该Map才会对全部的sectionTitle做出对应
        computeCapIndex(list)


        // The listener is skipped when no sections were found, so it never receives an empty map.
        if (capIndexMap.isNotEmpty()) {

            preparedListener?.onPrepared(capIndexMap)
        }
        notifyDataSetChanged()
    }

    class MyViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val nameView: TextView = root.findViewById(R.id.character_name)
        val bgViews = arrayListOf<View>(
                root.findViewById(R.id.character_bg1),
                root.findViewById(R.id.character_bg2),
                root.findViewById(R.id.character_bg3),
                root.findViewById(R.id.character_bg4),
                root.findViewById(R.id.character_bg5),
                root.findViewById(R.id.character_bg6),
                root.findViewById(R.id.character_bg7),
                root.findViewById(R.id.character_bg8)
        )
        val mothersRc: RecyclerView = root.findViewById(R.id.mothers_RC)
        val check: CheckBox = root.findViewById(R.id.check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_mothers_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentData = data[position]
        holder.check.visibility = if (isManageMode) View.VISIBLE else View.GONE
        // Membership uses Role equality, so a recycled holder shows the right state for whichever
        // role it now binds.
        holder.check.isChecked = selectUser.contains(currentData)
        // Re-set on every bind so the click toggles the role captured for this position, not one
        // from a previous binding.
        holder.check.setOnClickListener {
            if (holder.check.isChecked) {
                selectUser.add(currentData)
            } else {
                selectUser.remove(currentData)
            }
        }
        val nameView = holder.nameView
        nameView.text = currentData.name
        nameView.tag = position
        LayoutUtils.setRoleBgColor(holder.bgViews, currentData.colors)
        val mothersRC = holder.mothersRc
        LayoutUtils.setFlexboxRC(mothersRC.context, mothersRC)
        // A new nested adapter is built per bind, so slot lists are recomputed from the current
        // role and counts each time.
        val mothersListAdapter = MothersListItemAdapter(createMotherList(currentData), currentData.cid?:"", currentData.name)
        mothersListAdapter.tableItemClickListener = clickListener
        mothersRC.adapter = mothersListAdapter
    }

    override fun getItemCount(): Int {
        return dataList.size

    }

    /**
     * rankname tags written by createMotherList: IN marks a slot filled by one of the role's
     * players, BLANK a slot with no player, FORBIDDEN a slot blocked because allMa is present.
     */
    companion object {
        const val AOMA_FORBIDDEN = "aomaForbidden"
        const val QINMA_FORBIDDEN = "qinmaForbidden"
        const val FENSHI_FORBIDDEN = "fenshiForbidden"
        const val JIANLOU_FORBIDDEN = "jianlouForbidden"
        const val AOMA_IN = "aomaIn"
        const val QINMA_IN = "qinmaIn"
        const val FENSHI_IN = "fenshiIn"
        const val JIANLOU_IN = "jianlouIn"
        const val AOMA_BLANK = "aomaBlank"
        const val QINMA_BLANK = "qinmaBlank"
        const val FENSHI_BLANK = "fenshiBlank"
        const val JIANLOU_BLANK = "jianlouBlank"
    }

    /**
     * Builds slots in fixed order: one aoma slot, then qinma, fenshi and jianlou slots repeated by
     * their counts. The role's own Player objects have their rankname overwritten in place.
     */
    private fun createMotherList(currentData: Role): List<Player> {
        val res = arrayListOf<Player>()
        var hasMa = false
        var hasJians = false
        var hasShikeThings = false
        if (mRankNums.aoma!! > 0) {
            val aomaMa = currentData.allMa
            if (aomaMa != null) {
                hasMa = true
                aomaMa.rankname = AOMA_IN
                res.add(aomaMa)
            } else {
                res.add(Player(rankname = AOMA_FORBIDDEN))
            }
        }
        if (mRankNums.qinma!! > 0) {
            for (i in 0 until mRankNums.qinma!!) {
                // Once allMa is present, every qinma and fenshi slot is forbidden regardless of
                // stored players.
                if (hasMa) {
                    res.add(Player(rankname = QINMA_FORBIDDEN))
                } else {
                    if (currentData.qinMas != null && currentData.qinMas!!.size > i && currentData.qinMas!![i] != null) {
                        val qinMa = currentData.qinMas!![i]!!
                        qinMa.rankname = QINMA_IN
                        res.add(qinMa)
                        hasShikeThings = true
                    } else {
                        res.add(Player(rankname = QINMA_BLANK))
                    }
                }
            }
        }
        if (mRankNums.fenshi!! > 0) {
            for (i in 0 until mRankNums.fenshi!!) {
                if (hasMa) {
                    res.add(Player(rankname = FENSHI_FORBIDDEN))
                } else {
                    if (currentData.fenShis != null && currentData.fenShis!!.size > i && currentData.fenShis!![i] != null) {
                        val fenShi = currentData.fenShis!![i]!!
                        fenShi.rankname = FENSHI_IN
                        res.add(fenShi)
                        hasShikeThings = true
                    } else {
                        res.add(Player(rankname = FENSHI_BLANK))
                    }
                }
            }
        }
        if (mRankNums.jianlou!! > 0) {
            for (i in 0 until mRankNums.jianlou!!) {
                // jianlou slots stay usable alongside allMa only when aojianTogether is true.
                if (hasMa && !aojianTogether) {
                    res.add(Player(rankname = JIANLOU_FORBIDDEN))
                } else {
                    if (currentData.jianLous != null && currentData.jianLous!!.size > i && currentData.jianLous!![i] != null) {
                        val jianLou = currentData.jianLous!![i]!!
                        jianLou.rankname = JIANLOU_IN
                        res.add(jianLou)
                        hasJians = true
                    } else {
                        res.add(Player(rankname = JIANLOU_BLANK))
                    }
                }

            }

        }
        // With aoma greater than zero and hasMa false, res[0] is the AOMA_FORBIDDEN placeholder.
        // Example: aoma=1, qinma=2, jianlou=1, allMa null, no qinMas, one jianLou gives
        // [AOMA_FORBIDDEN, QINMA_BLANK, QINMA_BLANK, JIANLOU_IN]. hasJians keeps it forbidden
        // unless aojianTogether turns it into AOMA_BLANK.
        if (!hasMa && !hasShikeThings && res.size > 0) {
            //放入奥马坑位
            if (mRankNums.aoma!! > 0) {
                if (!hasJians || aojianTogether) {
                    res[0].rankname = AOMA_BLANK
                }
            }
        }
        return res
    }

    /**
     * 过滤掉重复的sectionTitle，每个sectionTitle只显示一个section
     */
    private fun computeCapIndex(list: ArrayList<Role>?) {
        // Reads dataList, so setData must refill it before calling here.
        capIndexMap.clear()
        //需要忽略连续重复的sectionTitle对应的项
        //默认起始即重复
        var lastSection = ""

        //需要显示在ListView中的titles
        val letters = dataList.mapIndexed { index, _ ->

            list?.let { it ->
                if (it.size > index) {

                    // Takes the first character of the first quanpin entry. A missing quanpin or
                    // out-of-range index yields "".
                    it[index].quanpin?.let { quanpin ->

                        quanpin[0]?.substring(0, 1)
                    } ?: ""
                } else "" //使用index与size的关系，限制数组越界
            } ?: ""

        }
        // Only changes between neighbours add entries. For letters A,A,B,A the map is A→0, B→2,
        // then A is overwritten to 3 while keeping its first position in the map.
        letters.forEachIndexed { index, s ->
            val s1 = if (TextUtils.isDigitsOnly(s)) "#" else s
            if (s1 != lastSection) {

                capIndexMap[s1] = index
                lastSection = s1
            }
        }
    }

}
