/*
 * Draws each Player as a tile whose look is chosen by its rankname: the four "In" values show the
 * nickname, avatar, a border drawable and a relation label. The four "Blank" values each show
 * their own empty icon, and the four "Forbidden" values all show one shared icon. The list, roleId
 * and roleName come from the constructor, and setData later swaps the list and redraws every row.
 * A row click hands the current list, roleId, roleName and the bound position to
 * tableItemClickListener. getItem reads from the same list by position.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.Player
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.listener.TableItemClickListener
import com.ixrito.app.utilities.image.ImageManage

/**
 * dataSet may be null; getItemCount then reports zero rows, so no row is bound for a null list.
 */
class MothersListItemAdapter(private var dataSet: List<Player>?, private val roleId: String, private val roleName: String) : RecyclerView.Adapter<MothersListItemAdapter.ViewHolder>() {
    /**
     * The owner must assign this before any row is clicked; reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var tableItemClickListener: TableItemClickListener

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each child is looked up once per holder and reused on every rebind; an id missing from
         * list_mothers_item fails when the holder is built, because the result is stored in a
         * non-null property.
         */
        val motherLayout: View = view.findViewById(R.id.mother_item_layout)
        val motherName: TextView = view.findViewById(R.id.mother_name)
        val motherAvatar: ImageView = view.findViewById(R.id.mother_avatar)
        /**
         * A separate view whose background drawable is swapped per rankname group; only the three
         * coloured "In" branches show it.
         */
        val motherAvatarBorder: View = view.findViewById(R.id.mother_avatar_border)
        val motherRelation: TextView = view.findViewById(R.id.mother_relation)
        /**
         * Visible only in the Blank and Forbidden states, where it stands in for the name, avatar,
         * border and relation label.
         */
        val motherEmptyIcon: ImageView = view.findViewById(R.id.mother_empty_icon)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_mothers_item, viewGroup, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The listener is reattached on every bind, so a recycled holder reports the position from
        // its latest bind. For example, a holder rebound from row 7 to row 3 reports 3. The list
        // itself is read through !! when the click happens, so the click sees whatever list
        // setData last stored.
        if (dataSet != null) {
            viewHolder.motherLayout.setOnClickListener {
                tableItemClickListener.onItemClick(dataSet!!, roleId, roleName, position)
            }
        }
        // get throws IndexOutOfBoundsException for a position past the end of the list.
        val data = dataSet?.get(position)
        if (data != null) {
            // The image URL is the stored base string with avatarUrl appended, with no separator
            // inserted. A base "X/" and a path "a.png" give "X/a.png".
            if (!data.avatarUrl.isNullOrEmpty()) {
                val imgURL = SharedPreferencesUtil.getOSSBaseUrl() + data.avatarUrl
                ImageManage.get(viewHolder.motherAvatar.context).load(imgURL).into(viewHolder.motherAvatar)
            }
            // Holders are recycled, so every branch sets the visibility of all views it uses. For
            // example, a holder last drawn as "qinmaBlank" has its avatar GONE, and a later
            // "qinmaIn" bind must turn it back to VISIBLE. Matching is an exact string comparison.
            when (data.rankname) {
                "jianlouIn" -> {
                    viewHolder.motherName.text = data.nickname
                    viewHolder.motherName.visibility = View.VISIBLE
                    // Unlike the other three "In" branches, this one hides the border view instead
                    // of giving it a drawable.
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    // Label text is read through MainApplication.appContext, not through the row
                    // view's own context.
                    viewHolder.motherRelation.text = MainApplication.appContext.getString(R.string.mothers_list_jian)
                    viewHolder.motherRelation.setBackgroundResource(R.drawable.border_gray_oval_round_word)
                    viewHolder.motherRelation.visibility = View.VISIBLE
                    viewHolder.motherEmptyIcon.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.VISIBLE
                }
                "qinmaIn" -> {
                    viewHolder.motherName.text = data.nickname
                    viewHolder.motherName.visibility = View.VISIBLE
                    // The qinmaIn, fenshiIn and aomaIn branches differ only in their border
                    // drawable, label drawable and label string.
                    viewHolder.motherAvatarBorder.setBackgroundResource(R.drawable.border_orange_oval_round_icon)
                    viewHolder.motherAvatarBorder.visibility = View.VISIBLE
                    viewHolder.motherRelation.text = MainApplication.appContext.getString(R.string.mothers_list_qin)
                    viewHolder.motherRelation.setBackgroundResource(R.drawable.border_orange_oval_round_word)
                    viewHolder.motherRelation.visibility = View.VISIBLE
                    viewHolder.motherEmptyIcon.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.VISIBLE
                }
                "fenshiIn" -> {
                    viewHolder.motherName.text = data.nickname
                    viewHolder.motherName.visibility = View.VISIBLE
                    viewHolder.motherAvatarBorder.setBackgroundResource(R.drawable.border_green_oval_round_icon)
                    viewHolder.motherAvatarBorder.visibility = View.VISIBLE
                    viewHolder.motherRelation.text = MainApplication.appContext.getString(R.string.mothers_list_fen)
                    viewHolder.motherRelation.setBackgroundResource(R.drawable.border_green_oval_round_word)
                    viewHolder.motherRelation.visibility = View.VISIBLE
                    viewHolder.motherEmptyIcon.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.VISIBLE
                }
                "aomaIn" -> {
                    viewHolder.motherName.text = data.nickname
                    viewHolder.motherName.visibility = View.VISIBLE
                    viewHolder.motherAvatarBorder.setBackgroundResource(R.drawable.border_red_oval_round_icon)
                    viewHolder.motherAvatarBorder.visibility = View.VISIBLE
                    viewHolder.motherRelation.text = MainApplication.appContext.getString(R.string.mothers_list_all)
                    viewHolder.motherRelation.setBackgroundResource(R.drawable.border_red_oval_round_word)
                    viewHolder.motherRelation.visibility = View.VISIBLE
                    viewHolder.motherEmptyIcon.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.VISIBLE
                }
                "jianlouBlank" -> {
                    // Each Blank branch sets its own empty icon, then hides the name, avatar,
                    // border and label.
                    viewHolder.motherEmptyIcon.setImageResource(R.drawable.icon_jianlou_empty)
                    viewHolder.motherEmptyIcon.visibility = View.VISIBLE
                    viewHolder.motherName.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.GONE
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    viewHolder.motherRelation.visibility = View.GONE
                }
                "qinmaBlank" -> {
                    viewHolder.motherEmptyIcon.setImageResource(R.drawable.icon_qinma_empty)
                    viewHolder.motherEmptyIcon.visibility = View.VISIBLE
                    viewHolder.motherName.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.GONE
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    viewHolder.motherRelation.visibility = View.GONE
                }
                "fenshiBlank" -> {
                    viewHolder.motherEmptyIcon.setImageResource(R.drawable.icon_fenshi_empty)
                    viewHolder.motherEmptyIcon.visibility = View.VISIBLE
                    viewHolder.motherName.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.GONE
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    viewHolder.motherRelation.visibility = View.GONE
                }
                "aomaBlank" -> {
                    viewHolder.motherEmptyIcon.setImageResource(R.drawable.icon_aoma_empty)
                    viewHolder.motherEmptyIcon.visibility = View.VISIBLE
                    viewHolder.motherName.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.GONE
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    viewHolder.motherRelation.visibility = View.GONE
                }
                "jianlouForbidden", "qinmaForbidden", "fenshiForbidden", "aomaForbidden" -> {
                    // All four Forbidden values share this single icon and the same set of hidden
                    // views.
                    viewHolder.motherEmptyIcon.setImageResource(R.drawable.icon_ma_forbidden)
                    viewHolder.motherEmptyIcon.visibility = View.VISIBLE
                    viewHolder.motherName.visibility = View.GONE
                    viewHolder.motherAvatar.visibility = View.GONE
                    viewHolder.motherAvatarBorder.visibility = View.GONE
                    viewHolder.motherRelation.visibility = View.GONE
                }
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet?.size ?: 0

    /**
     * The new list replaces the old reference, and notifyDataSetChanged rebinds every visible row
     * without per-item change tracking.
     */
    fun setData(data: List<Player>) {
        this.dataSet = data
        notifyDataSetChanged()
    }

    /**
     * Throws NullPointerException when no list is held, and IndexOutOfBoundsException for an
     * out-of-range position.
     */
    fun getItem(position: Int): Player {
        return this.dataSet!![position]
    }
}
