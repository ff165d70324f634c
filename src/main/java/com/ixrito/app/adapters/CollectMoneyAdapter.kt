/*
 * Shows records of payment-status changes. setData stores a user map and a list of records. Each
 * bound row looks up the record's target and auditor in that map to show the avatar, the user line
 * and the operator line. It also shows the pay-status label and a short formatted time.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.R
import com.ixrito.app.data.CollectMoneyRecord
import com.ixrito.app.data.CollectMoneyRecordItem
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.data.enums.PayStatus
import com.ixrito.app.data.enums.UsersRole
import com.ixrito.app.utilities.Utils
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListCollectMoneyBinding

class CollectMoneyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps user ids to Player objects and is replaced by data.userInfos on each setData, which may
     * be null.
     */
    private var userInfos: HashMap<String, Player>? = hashMapOf()

    private var dataSet: ArrayList<CollectMoneyRecordItem> = arrayListOf()

    fun setData(data: CollectMoneyRecord) {
        userInfos = data.userInfos
        val count = dataSet.size
        dataSet.clear()
        notifyItemRangeRemoved(0, count)
        // A null record list becomes an empty list, so getItemCount returns 0.
        dataSet = data.data ?: arrayListOf()
        notifyItemRangeInserted(0, dataSet.size)
    }

    override fun getItemCount() = dataSet.size

    class ViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val bind: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_collect_money,
            viewGroup,
            false
        )
        return ViewHolder(bind.root)
    }


    /**
     * Row texts are built by string concatenation, so the i18n lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bindItem = DataBindingUtil.getBinding<ListCollectMoneyBinding>(viewHolder.itemView)

        bindItem?.apply {
            val item = dataSet[position]
            // The avatar and user lines are cleared first, so a record whose target or auditor is
            // not a known player shows nothing from the row this view held before.
            avatar.setImageResource(R.drawable.ic_default_user)
            user.text = ""
            author.text = ""
            item.targetUid?.let { target ->
                userInfos?.get(target)?.let { userInfos ->
                    userInfos.avatarUrl?.let {
                        // The avatar path is relative and gets the configured OSS base URL
                        // prefixed to it.
                        val url =
                            "${SharedPreferencesUtil.getOSSBaseUrl()}/$it"
                        // The default user drawable serves as both placeholder and error image.
                        ImageManage.get(avatar.context).load(url)
                            .error(R.drawable.ic_default_user)
                            .placeholder(R.drawable.ic_default_user)
                            .into(avatar)
                    }

                    user.text = "${userInfos.username ?: ""} 收款状态改为"
                }
            }
            // payType is mapped through PayStatus to its display value.
            status.text = PayStatus.getStatusByKey(item.payType).value
            // item.ts is formatted with the pattern MM-dd HH:mm through Utils.
            date.text = Utils.getCSTDateTimeFromUTC(item.ts, "MM-dd HH:mm")
            item.auditor?.let { auditor ->
                userInfos?.get(auditor)?.let {
                    // The auditor's role label comes from auditorRole and is shown in parentheses
                    // after the name.
                    val role = UsersRole.getUsersRoleByKey(item.auditorRole)
                    author.text = "操作人 ${it.username ?: ""} (${role.value})"
                }
            }

        }

    }


}
