/*
 * RecyclerView adapter that draws one row per role: a coloured card, the role name and a vertical
 * strip of chips built in code. setData replaces the roles and the rank limit and then redraws
 * every row. setUsers only stores a userId-to-player map that is read during later binds, and it
 * does not trigger a redraw. Each bind clears the row's container and refills it from the role's
 * shiliangRanks. Only rank keys up to the limit are used, with at most 8 avatar chips, then a
 * "more" marker or a badge for the remaining limit.
 */
package com.ixrito.app.adapters

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixrito.R
import com.ixrito.app.data.Player
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.tools.getDp
import com.ixrito.app.tools.toColorValue
import com.ixrito.app.utilities.image.ImageManage
import com.ixrito.databinding.ListGroupShiliangMothersBinding

class GroupShiliangMothersAdapter: RecyclerView.Adapter<GroupShiliangMothersAdapter.ViewHolder>() {
    private var dataSet: List<Role> = emptyList()
    /**
     * The limit caps which rank keys are shown, and the remainder badge is computed from it.
     */
    private var dataLimit: Int = 0
    private var users: Map<String, Player>? = null
    /**
     * A corner size of 50% on every corner makes the square avatar a circle. One model is shared
     * by all avatars.
     */
    private val model: ShapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCorners(RoundedCornerTreatment())
        .setAllCornerSizes(RelativeCornerSize(0.5f))
        .build()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<Role>, newLimit: Int) {
        dataSet = newData
        dataLimit = newLimit
        notifyDataSetChanged()
    }

    fun setUsers(users: Map<String, Player>?) {
        this.users = users
    }


    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListGroupShiliangMothersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.list_group_shiliang_mothers,
            viewGroup,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // DataBindingUtil.inflate in onCreateViewHolder attaches the binding. If none is found,
        // the bind is skipped.
        val binding = DataBindingUtil.getBinding<ListGroupShiliangMothersBinding>(viewHolder.itemView) ?: return
        val role = dataSet[position]
        binding.roleCard.setColor(role.colors)
        binding.roleName.text = role.name
        // Holders are recycled, so chips from the previous role must be removed before new ones
        // are added.
        binding.container.removeAllViews()

        var totalRanks = 0
        var totalNum = 0
        (role.shiliangRanks ?: hashMapOf()).forEach { (n, list) ->
            // Keys that are not numbers count as rank 0
            val nn = try { n.toInt() } catch (e: Exception) { 0 }
            // A group whose rank is above the limit adds no chips and no rank total.
            if (nn <= dataLimit) {
                list.forEach { user ->
                    val userId = user.userId ?: ""
                    if (users != null && users!!.containsKey(userId)) {
                        // The role and avatar are copied onto the user object itself, so the
                        // change stays in dataSet.
                        user.role = users?.get(userId)?.role
                        user.avatarUrl = users?.get(userId)?.avatarUrl
                    }

                    // At most 8 avatars are shown, then a "more" marker ends the row
                    if (totalNum == 8) {
                        addMoreView(binding.container)
                        // This return leaves onBindViewHolder itself, not just the lambda. So a
                        // row that reaches the ninth qualifying user ends with "more" and gets no
                        // remainder badge.
                        return
                    } else {
                        addUserView(binding.container, nn, user.avatarUrl ?: "")
                        totalNum++
                        totalRanks += nn
                    }
                }
            }
        }

        // For example, with a limit of 10 and chips of rank 3 and 4, totalRanks is 7 and the badge
        // shows 3. If totalRanks is 10 or more, no badge is added.
        val num = if (dataLimit - totalRanks > 0) dataLimit - totalRanks else 0
        if (num != 0) {
            addNumView(binding.container, num)
        }
    }

    private fun addNumView(
        container: LinearLayoutCompat,
        num: Int
    ) {
        // Any count above 9999 is shown as "9999+" so the text fits the 24dp square.
        val str = if (num <= 9999) num.toString() else "9999+"

        val tv = TextView(container.context)
        tv.gravity = android.view.Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        tv.setBackgroundResource(R.drawable.shape_orange50_round_2stroke)
        tv.text = str
        tv.setTextColor(toColorValue(R.color.ks_orange50))

        val lp = LinearLayout.LayoutParams(getDp(24f), getDp(24f))
        lp.bottomMargin = getDp(12f)
        container.addView(tv, lp)
    }


    private fun addMoreView(container: LinearLayoutCompat) {
        val tv = TextView(container.context)
        tv.gravity = android.view.Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        tv.setBackgroundResource(R.drawable.shape_gray_round_2stroke)
        tv.text = "更多"
        tv.setTextColor(toColorValue(R.color.ks_medium_grey))

        val lp = LinearLayout.LayoutParams(getDp(24f), getDp(24f))
        lp.bottomMargin = getDp(12f)
        container.addView(tv, lp)
    }

    private fun addUserView(
        container: LinearLayoutCompat,
        num: Int,
        avatar: String
    ) {
        val str = if (num <= 9999) num.toString() else "9999+"

        val frame = FrameLayout(container.context)
        frame.setBackgroundResource(R.drawable.shape_red_rad12)

        var frameLp = LinearLayout.LayoutParams(getDp(24f), getDp(40f))
        container.addView(frame, frameLp)
        // The margin is set on the params the frame holds after addView.
        frameLp = frame.layoutParams as LinearLayout.LayoutParams
        frameLp.bottomMargin = getDp(6f)

        val iv = ShapeableImageView(container.context)
        iv.shapeAppearanceModel = model
        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The URL is the stored base URL, a slash and the avatar path. An empty avatar therefore
        // asks for the base URL with a trailing slash, and a failed load falls back to the default
        // user icon.
        ImageManage.get(container.context)
            .load(SharedPreferencesUtil.getOSSBaseUrl() + "/" + avatar)
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(iv)
        var ivLp = LinearLayout.LayoutParams(getDp(20f), getDp(20f))
        val sizeIv = getDp(2f)
        // A 20dp image with 2dp on each side fills the frame's 24dp width.
        ivLp.setMargins(sizeIv, sizeIv, sizeIv, sizeIv)
        frame.addView(iv, ivLp)

        val tv = TextView(container.context)
        tv.gravity = android.view.Gravity.CENTER_HORIZONTAL
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        tv.text = str
        tv.setTextColor(toColorValue(R.color.ks_white))
        val tvLp = LinearLayout.LayoutParams(getDp(24f), getDp(16f))
        // A 24dp top margin puts the rank text under the avatar (2 + 20 + 2). Its 16dp height
        // fills the rest of the 40dp frame.
        tvLp.topMargin = getDp(24f)
        frame.addView(tv, tvLp)
    }
}
