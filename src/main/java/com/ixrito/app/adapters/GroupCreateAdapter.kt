/*
 * Drives a group-creation form in a RecyclerView with one header row, one row per entry in
 * itemData and one footer row, so item index i sits at adapter position i+1 and the footer at
 * itemData.size+1. The header and footer binders attach listeners that write user input straight
 * into headData and footData. The add and delete buttons change itemData and send position-shifted
 * notifications. A header type change is copied into footData and the footer is rebound so it
 * shows the matching section. getData then reads both models into a Group, and getImagePath and
 * isAgreePolicy expose the picked image and the policy checkbox.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ixrito.R
import com.ixrito.app.activity.WebActivity
import com.ixrito.app.constants.CommonConstants
import com.ixrito.app.data.ExtraWorksItem
import com.ixrito.app.data.Group
import com.ixrito.app.data.GroupCreateFoot
import com.ixrito.app.data.GroupCreateHead
import com.ixrito.app.data.GroupCreateItem
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Tags
import com.ixrito.app.listener.TakePhotoListener
import com.ixrito.app.tools.ItemCounterView
import com.ixrito.app.tools.ItemSwitchView
import com.ixrito.app.tools.showToast
import com.ixrito.app.tools.toResString
import com.ixrito.app.utilities.DBUtils
import com.ixrito.app.utilities.PhotoUtils
import com.ixrito.app.utilities.URIPathHelper
import com.ixrito.app.utilities.Utils
import com.ixrito.app.view.LocationDialog
import com.ixrito.app.view.RoleDialog
import com.ixrito.app.view.WorkNameDialog
import com.ixrito.databinding.ListCreateGroupFootBinding
import com.ixrito.databinding.ListCreateGroupHeadBinding
import com.ixrito.databinding.ListCreateGroupItemBinding

class GroupCreateAdapter(private val context: AppCompatActivity, private val fragmentActivity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the header inputs (name, group number, works, cities, appetite, type, image path); the
     * header listeners write into it and getData reads from it.
     */
    private var headData= GroupCreateHead()
    /**
     * Holds the footer inputs (group type copy, rank switches and counts, shiliang, policy
     * consent), which the footer binder both restores from and writes to.
     */
    private var footData= GroupCreateFoot()
    /**
     * One entry per middle row; index i is shown at adapter position i+1 because the header takes
     * position 0.
     */
    private var itemData= ArrayList<GroupCreateItem>()

    fun isAgreePolicy() : Boolean = footData.isAgreePolicy

    fun getImagePath(): String? {
        return headData.imgPath
    }

    /**
     * The first work and first city become the primary tag fields and the rest go into the extra
     * lists. For example, city ["A","B","C"] gives primary "A" and extras ["B","C"], and an empty
     * list gives "" and an empty list. rankNums is built only for GROUP_TYPES[0] and shiliang is
     * kept only for GROUP_TYPES[1], otherwise null and 0. Each enabled rank count falls back to 1
     * when null, and a disabled one is 0.
     */
    fun getData(): Group {
        return Group(
            "",
            headData.groupName?:"",
            tags = Tags(
                if (headData.workFiles.size>0) headData.workFiles[0].fileId else "",
                if (headData.workFiles.size>0) headData.workFiles[0].workNameCn else "",
                if (headData.city.size>0) headData.city[0] else "",
                headData.appetite,
                headData.groupType,
                if (headData.city.size>1) ArrayList(headData.city.subList(1, headData.city.size)) else ArrayList(),
                if (headData.workFiles.size>1) ArrayList(headData.workFiles.subList(1, headData.workFiles.size).map { workFileItem -> ExtraWorksItem(workFileItem.fileId, workFileItem.workNameCn?:"") }) else ArrayList()
            ),
            qqGroupNumber = headData.qqNumber,
            rankNums = if (footData.groupType==CommonConstants.GROUP_TYPES[0])
              RankNums(
                aoma = if (footData.rankNums.isAo) 1 else 0,
                qinma = if (footData.rankNums.isQin)  footData.rankNums.qinma?:1 else 0,
                fenshi = if (footData.rankNums.isFen)  footData.rankNums.fenshi?:1 else 0,
                jianlou = if (footData.rankNums.isJian) footData.rankNums.jianlou?:1 else 0
              ) else null,
            shiliang = if (footData.groupType==CommonConstants.GROUP_TYPES[1]) footData.shiliang else 0,
            version = "1.2")
    }

    private fun addData(data: GroupCreateItem) {
        itemData.add(data)
        // After the add, the new item has index size-1, so its adapter position is size once the
        // header is counted. For example, with 2 items the new one lands at position 3 and the
        // footer moves to 4.
        notifyItemInserted(itemData.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun delData(position: Int) {
        if (itemData.size>position) itemData.removeAt(position)
        // The +1 turns the item index into an adapter position past the header.
        notifyItemRemoved(position+1)
        // Later rows are rebound because their numbered titles and the index captured by their
        // delete listeners have shifted. For example, deleting index 1 of 3 removes position 2 and
        // then refreshes position 2, which now holds the old index 2.
        if (position!=itemData.size) notifyItemRangeChanged(position+1, itemData.size-1)
    }

    override fun getItemViewType(position: Int): Int {
        // Items return the base class's default type, 0, which differs from HEADER (1) and FOOTER
        // (3). Any position past the items is treated as the footer.
        return when {
            position == 0 -> HEADER
            position - 1 < itemData.size -> {
                super.getItemViewType(position)
            }
            else -> FOOTER
        }
    }

    /**
     * Holds only the inflated root; the binders fetch the binding from that view again through
     * DataBindingUtil.getBinding.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        // items plus header and footer
        return itemData.size + 2
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when(viewType) {
            HEADER -> R.layout.list_create_group_head
            FOOTER -> R.layout.list_create_group_foot
            else -> R.layout.list_create_group_item
        }
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindViewHolder recover it by view.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), layoutId, viewGroup, false)
        return ViewHolder(dataBinding.root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val parent = viewHolder.itemView
        when (viewHolder.itemViewType) {
            HEADER -> {
                // getBinding returns null for a view that has no binding attached; the bind is
                // then skipped.
                val dataBinding = DataBindingUtil.getBinding<ListCreateGroupHeadBinding>(parent) ?: return
                updateHeadView(dataBinding)
            }
            FOOTER -> {
                val dataBinding = DataBindingUtil.getBinding<ListCreateGroupFootBinding>(parent) ?: return
                updateFooterView(dataBinding)
            }
            else -> {
                val dataBinding = DataBindingUtil.getBinding<ListCreateGroupItemBinding>(parent) ?: return
                // list_head = 1    position == 0
                if (position>=1) {
                    // Removes the header offset to get the itemData index.
                    val temp = position - 1
                    updateItemView(dataBinding, viewHolder.absoluteAdapterPosition, temp)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeadView(dataBinding: ListCreateGroupHeadBinding) {
        dataBinding.addPic.setOnClickListener {
            addPic(dataBinding.addPic)
        }
        dataBinding.nameTitle.text = Utils.spannableCreateGroupTitle("谷团名称 *")
        dataBinding.workTitle.text = Utils.spannableCreateGroupTitle("作品设置 *")
        dataBinding.shiliangTitle.text = Utils.spannableCreateGroupTitle("食量设置 *")
        dataBinding.typeTitle.text = Utils.spannableCreateGroupTitle("类型设置 *")
        dataBinding.addressTitle.text = Utils.spannableCreateGroupTitle("囤货地设置 *")

        // The name is capped at 20 characters and the group number below at 10, so the model
        // strings never exceed these lengths through typing.
        dataBinding.name.filters = arrayOf<InputFilter>(android.text.InputFilter.LengthFilter(20))

        dataBinding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit overwrites the model, so headData.groupName always matches the
                // field's last text.
                headData.groupName = s.toString()
            }
        })

        dataBinding.qq.filters = arrayOf<InputFilter>(android.text.InputFilter.LengthFilter(10))
        dataBinding.qq.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                headData.qqNumber = s.toString()
            }
        })

        dataBinding.work.setOnClickListener {
            WorkNameDialog(context, headData.workFiles, {
                headData.workFiles = it
                // The chosen works are stored in dialog order, and their Chinese names are joined
                // for display, with entries that have no name skipped.
                dataBinding.work.text = TextUtils.join("、", it.mapNotNull { it.workNameCn })
            }).show()
        }

        //食量设置
        if (headData.appetite == dataBinding.rbBig.text.toString()) {
            dataBinding.rbBig.isChecked = true
        } else {
            dataBinding.rbSmall.isChecked = true
            headData.appetite = dataBinding.rbSmall.text.toString()
        }
        dataBinding.rgShiliang.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                dataBinding.rbSmall.id-> headData.appetite = dataBinding.rbSmall.text.toString()
                dataBinding.rbBig.id-> headData.appetite = dataBinding.rbBig.text.toString()
            }
        }

        //类型设置
        when (headData.groupType) {
            CommonConstants.GROUP_TYPES[2] -> dataBinding.rbSpeed.isChecked = true
            CommonConstants.GROUP_TYPES[1] -> dataBinding.rbShiliang.isChecked = true
            else -> dataBinding.rbMom.isChecked = true
        }
        dataBinding.rgType.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                dataBinding.rbMom.id-> headData.groupType = CommonConstants.GROUP_TYPES[0]
                dataBinding.rbSpeed.id-> headData.groupType = CommonConstants.GROUP_TYPES[2]
                dataBinding.rbShiliang.id-> headData.groupType = CommonConstants.GROUP_TYPES[1]
            }
            // The footer keeps its own copy of the type because updateFooterView and getData read
            // footData.groupType. Position itemData.size+1 is the footer, so it is rebound to show
            // the new section.
            footData.groupType = headData.groupType
            notifyItemChanged(itemData.size+1)
        }

        //囤货地设置
        dataBinding.location.setOnClickListener {
            LocationDialog(context, headData.city, fragmentActivity, {
                headData.city = it
                // The dialog result replaces the whole city list, and an empty result shows the
                // placeholder text instead of a joined list.
                dataBinding.location.text = if (it.isEmpty()) "请选择" else TextUtils.join("、", it)
            }).show()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFooterView(dataBinding: ListCreateGroupFootBinding) {

        // The first type shows only the rank section, the second only the shiliang section, and
        // the third hides both.
        when(footData.groupType) {
            CommonConstants.GROUP_TYPES[0]-> {
                dataBinding.frameMom.visibility = View.VISIBLE
                dataBinding.frameShiliang.visibility = View.GONE
            }
            CommonConstants.GROUP_TYPES[1]-> {
                dataBinding.frameMom.visibility = View.GONE
                dataBinding.frameShiliang.visibility = View.VISIBLE
            }
            CommonConstants.GROUP_TYPES[2]-> {
                dataBinding.frameMom.visibility = View.GONE
                dataBinding.frameShiliang.visibility = View.GONE
            }
        }

        dataBinding.add.setOnClickListener {
            // New rows are created with the current footer type.
            addData(GroupCreateItem(footData.groupType))
        }
        // A null or zero amount leaves the field empty rather than showing 0.
        if (footData.shiliang!=null && footData.shiliang!=0) dataBinding.etShiliang.setText("${footData.shiliang}")
        dataBinding.etShiliang.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                val textString = text.toString()
                // A number too large for Int parses as null and becomes Int.MAX_VALUE, so it is
                // also treated as over the 10000 limit. For example, typing "10001" is trimmed to
                // "1000", and the rerun of this watcher stores 1000.
                if (textString.isNotEmpty() && TextUtils.isDigitsOnly(textString) && (textString.toIntOrNull() ?: Int.MAX_VALUE)>10000) {
                    showToast("食量最大10000")
                    val newString = textString.dropLast(1)
                    dataBinding.etShiliang.setText(newString)
                    dataBinding.etShiliang.setSelection(dataBinding.etShiliang.text.length)
                    // setText already re-ran this watcher with the trimmed value
                    return
                }
                // Empty or non-numeric text stores 0, which getData sends as is for the shiliang
                // type.
                footData.shiliang = try {
                    textString.toInt()
                } catch (e: Exception) {
                    0
                }
            }
        })

        val rankNums = footData.rankNums
        dataBinding.maAoma.setChecked(rankNums.isAo)
        dataBinding.maQinma.setChecked(rankNums.isQin)
        dataBinding.maFenshi.setChecked(rankNums.isFen)
        dataBinding.maJianlou.setChecked(rankNums.isJian)
        // Each counter is shown only while its switch is on, and the switch background changes to
        // match.
        updateStatus(dataBinding.maQinma, dataBinding.maQinmaCounter, rankNums.isQin)
        updateStatus(dataBinding.maFenshi, dataBinding.maFenshiCounter, rankNums.isFen)
        updateStatus(dataBinding.maJianlou, dataBinding.maJianlouCounter, rankNums.isJian)

        rankNums.qinma?.let {
            // A stored 0 is raised to 1 in both the counter and the model, while a null count
            // leaves the counter at its own value until the user changes it.
            val num = if (it == 0) 1 else it
            dataBinding.maQinmaCounter.num = num
            rankNums.qinma = num
        }
        rankNums.fenshi?.let {
            val num = if (it == 0) 1 else it
            dataBinding.maFenshiCounter.num = num
            rankNums.fenshi = num
        }
        rankNums.jianlou?.let {
            val num = if (it == 0) 1 else it
            dataBinding.maJianlouCounter.num = num
            rankNums.jianlou = num
        }
        // Reads the switch states back so the model matches what the views actually show after the
        // restore above.
        rankNums.isAo = dataBinding.maAoma.isChecked()
        rankNums.isQin = dataBinding.maQinma.isChecked()
        rankNums.isFen = dataBinding.maFenshi.isChecked()
        rankNums.isJian = dataBinding.maJianlou.isChecked()

        // Each switch and counter listener writes straight into footData.rankNums; getData later
        // zeroes any count whose switch is off.
        dataBinding.maAoma.setListener { _, isChecked ->
            footData.rankNums.isAo = isChecked
        }
        dataBinding.maQinma.setListener { _, isChecked ->
            footData.rankNums.isQin = isChecked
            updateStatus(dataBinding.maQinma, dataBinding.maQinmaCounter, isChecked)
        }
        dataBinding.maFenshi.setListener { _, isChecked ->
            footData.rankNums.isFen = isChecked
            updateStatus(dataBinding.maFenshi, dataBinding.maFenshiCounter, isChecked)
        }
        dataBinding.maJianlou.setListener { _, isChecked ->
            footData.rankNums.isJian = isChecked
            updateStatus(dataBinding.maJianlou, dataBinding.maJianlouCounter, isChecked)
        }
        dataBinding.maQinmaCounter.setListener { count-> footData.rankNums.qinma=count }
        dataBinding.maFenshiCounter.setListener { count-> footData.rankNums.fenshi=count }
        dataBinding.maJianlouCounter.setListener { count-> footData.rankNums.jianlou=count }

        dataBinding.checkboxPolicyTV2.let {
            val sentence = it.context.getString(R.string.agreement_frame)
            val target = it.context.getString(R.string.group_policy)
            // The agreement sentence has a placeholder that is filled with the policy name;
            // tapping the text opens the policy page.
            it.text = String.format(sentence, target)
            it.setOnClickListener { _ ->
                startGroupPolicyActivity()
            }
        }
        // Restored from the model on each bind so a rebind after a type change keeps the user's
        // consent.
        dataBinding.checkboxPolicyGroup.isChecked = footData.isAgreePolicy
        dataBinding.checkboxPolicyGroup.setOnCheckedChangeListener { _, isChecked ->
            footData.isAgreePolicy = isChecked
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemView(dataBinding: ListCreateGroupItemBinding, absolutePosition: Int, index: Int) {
        // An index past the list end, for example after a removal, leaves the row as it was.
        if (itemData.size>index) {
            val tab = itemData[index]

            dataBinding.title.text = Utils.spannableCreateGroupTitle("作品设置${index+1} *")
            // The first entry has no delete button, so the first row can't be removed from the
            // form.
            dataBinding.del.visibility = if (index==0) View.GONE else View.VISIBLE

            dataBinding.workName.setText(tab.workFile?.workNameCn ?: "")
            // Shown as set only when both character lists are non-empty; one list alone counts as
            // unset.
            val isRoleSet = tab.customChar.isNotEmpty() && tab.delChar.isNotEmpty()
            dataBinding.workHouse.setText(if (isRoleSet) "已设置" else "")

            dataBinding.del.setOnClickListener {
                // Uses the index captured at bind time, which stays correct only because delData
                // rebinds the rows after a removal.
                delData(index)
            }
            dataBinding.workName.setOnClickListener {
            }
            dataBinding.workHouse.setOnClickListener {
                // The dialog gets the roles loaded for this entry's work file id, which is null
                // when no work is chosen.
                RoleDialog(context, DBUtils.loadCharacterRole(tab.workFile?.fileId)) {
                }.show()
            }
        }
    }

    private fun addPic(addPic: ShapeableImageView) {
        // Opens the album with a 1:1 crop. The uri is shown only when a file path can be resolved,
        // and that path is what getImagePath returns.
        PhotoUtils.openAlbum(context, "1:1", object : TakePhotoListener {
            override fun takeSuccess(uri: Uri) {
                val imgPath = URIPathHelper.getPath(context, uri)
                if (imgPath.isNullOrEmpty()) {
                    showToast("选取照片失败")
                } else {
                    addPic.setImageURI(uri)
                    headData.imgPath = imgPath
                }
            }

            override fun takeFailure(reason: String) {
                showToast("error: $reason")
            }
        })
    }

    /**
     * When on, the switch gets rounded top corners and the visible counter gets rounded bottom
     * corners so they join as one card. When off, the counter is hidden and the switch gets a
     * fully rounded border.
     */
    private fun updateStatus(itemSwitchView: ItemSwitchView, itemCounterView: ItemCounterView, isCheck: Boolean) {
        if (isCheck) {
            itemSwitchView.setBackgroundResource(R.drawable.shape_white_bg_top8rad)
            itemCounterView.visibility = View.VISIBLE
            itemCounterView.setBackgroundResource(R.drawable.shape_white_bg_bottom8rad)
        } else {
            itemCounterView.visibility = View.GONE
            itemSwitchView.setBackgroundResource(R.drawable.border_white_button_8rad)
        }
    }

    private fun startGroupPolicyActivity() {
        // WebActivity receives the title under TITLE and a fixed policy page address under URL.
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("TITLE", R.string.group_policy.toResString())
        intent.putExtra("URL", "http://www.app-host.example/articles/groupAgreement.html")
        context.startActivity(intent)
    }

    companion object {
        /**
         * Both differ from 0, the default type that getItemViewType returns for item rows.
         */
        const val HEADER = 1
        const val FOOTER = 3
    }
}
