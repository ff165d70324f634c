/*
 * Shows a list of Role items as rows, each with a name, eight background views coloured through
 * LayoutUtils, and sixteen avatar slots. The slots are split into consecutive ranges whose sizes
 * come from the RankNums limits: aoma, then qinma, then fenshi, then jianlou. setData stores the
 * list, the limits and the aojianTogether flag, then asks for a full rebind. For each row,
 * onBindViewHolder calls setMaIcons, which fills every slot either with a remote avatar or with a
 * local drawable marking it empty or forbidden. A remote avatar is loaded through ImageManage from
 * SharedPreferencesUtil.getOSSBaseUrl() plus the avatarUrl.
 */
package com.ixrito.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrito.R
import com.ixrito.app.application.MainApplication
import com.ixrito.app.data.RankNums
import com.ixrito.app.data.Role
import com.ixrito.app.data.SharedPreferencesUtil
import com.ixrito.app.utilities.LayoutUtils
import com.ixrito.app.utilities.image.ImageManage

class GroupMothersAdapter() : RecyclerView.Adapter<GroupMothersAdapter.ViewHolder>() {
    /**
     * When true, jianLou entries no longer make the aoma slots forbidden, and allMa no longer
     * makes the jianlou slots forbidden.
     */
    private var aojianTogether = false;
    private var dataSet = listOf<Role>()
    /**
     * Stays null until setData gets a non-null limit. While it is null every range size is 0, so
     * all sixteen slots are hidden.
     */
    private var dataLimit: RankNums? = null;

    /**
     * Looks up a row's views once per inflated layout. maBgs, maIcons and maBds line up by index,
     * so position i in each list is the same slot. The `!!` lookups throw if the layout lacks that
     * view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTV = view.findViewById<TextView>(R.id.groups_role_name)!!
        val bgViews = arrayListOf<View>(
            view.findViewById(R.id.groups_role_bg1),
            view.findViewById(R.id.groups_role_bg2),
            view.findViewById(R.id.groups_role_bg3),
            view.findViewById(R.id.groups_role_bg4),
            view.findViewById(R.id.groups_role_bg5),
            view.findViewById(R.id.groups_role_bg6),
            view.findViewById(R.id.groups_role_bg7),
            view.findViewById(R.id.groups_role_bg8),
        )
        val maBgs = arrayListOf<View>(
            view.findViewById(R.id.groups_mother_avatar1),
            view.findViewById(R.id.groups_mother_avatar2),
            view.findViewById(R.id.groups_mother_avatar3),
            view.findViewById(R.id.groups_mother_avatar4),
            view.findViewById(R.id.groups_mother_avatar5),
            view.findViewById(R.id.groups_mother_avatar6),
            view.findViewById(R.id.groups_mother_avatar7),
            view.findViewById(R.id.groups_mother_avatar8),
            view.findViewById(R.id.groups_mother_avatar9),
            view.findViewById(R.id.groups_mother_avatar10),
            view.findViewById(R.id.groups_mother_avatar11),
            view.findViewById(R.id.groups_mother_avatar12),
            view.findViewById(R.id.groups_mother_avatar13),
            view.findViewById(R.id.groups_mother_avatar14),
            view.findViewById(R.id.groups_mother_avatar15),
            view.findViewById(R.id.groups_mother_avatar16),
        )
        val maIcons = arrayListOf<ImageView>(
            view.findViewById(R.id.mother_avatar_icon1),
            view.findViewById(R.id.mother_avatar_icon2),
            view.findViewById(R.id.mother_avatar_icon3),
            view.findViewById(R.id.mother_avatar_icon4),
            view.findViewById(R.id.mother_avatar_icon5),
            view.findViewById(R.id.mother_avatar_icon6),
            view.findViewById(R.id.mother_avatar_icon7),
            view.findViewById(R.id.mother_avatar_icon8),
            view.findViewById(R.id.mother_avatar_icon9),
            view.findViewById(R.id.mother_avatar_icon10),
            view.findViewById(R.id.mother_avatar_icon11),
            view.findViewById(R.id.mother_avatar_icon12),
            view.findViewById(R.id.mother_avatar_icon13),
            view.findViewById(R.id.mother_avatar_icon14),
            view.findViewById(R.id.mother_avatar_icon15),
            view.findViewById(R.id.mother_avatar_icon16),
        )
        val maBds = arrayListOf<View>(
            view.findViewById(R.id.mother_avatar_bd1),
            view.findViewById(R.id.mother_avatar_bd2),
            view.findViewById(R.id.mother_avatar_bd3),
            view.findViewById(R.id.mother_avatar_bd4),
            view.findViewById(R.id.mother_avatar_bd5),
            view.findViewById(R.id.mother_avatar_bd6),
            view.findViewById(R.id.mother_avatar_bd7),
            view.findViewById(R.id.mother_avatar_bd8),
            view.findViewById(R.id.mother_avatar_bd9),
            view.findViewById(R.id.mother_avatar_bd10),
            view.findViewById(R.id.mother_avatar_bd11),
            view.findViewById(R.id.mother_avatar_bd12),
            view.findViewById(R.id.mother_avatar_bd13),
            view.findViewById(R.id.mother_avatar_bd14),
            view.findViewById(R.id.mother_avatar_bd15),
            view.findViewById(R.id.mother_avatar_bd16),
        )
        /**
         * Made visible only on the last row by onBindViewHolder.
         */
        val placeholder = view.findViewById<View>(R.id.mothers_last_placeholder)!!
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_group_mothers, viewGroup, false)

        return ViewHolder(view)
    }

    /**
     * Every bound view is set explicitly, because a recycled holder still carries the visibility,
     * images and borders from the row it showed before.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position]

        viewHolder.nameTV.text = item.name;
        // set misc bgs
        LayoutUtils.setRoleBgColor(viewHolder.bgViews, item.colors);
        setMaIcons(viewHolder.maBgs, viewHolder.maIcons, viewHolder.maBds, item);
        // Both branches are needed: without the GONE branch, a recycled holder that was once the
        // last row would keep showing the placeholder.
        if (position == itemCount - 1) {
            viewHolder.placeholder.visibility = View.VISIBLE
        } else {
            viewHolder.placeholder.visibility = View.GONE
        }
    }

    override fun getItemCount() = dataSet.size

    /**
     * Maps each slot index to a range by running totals of the limits. Example: aoma=1, qinma=3,
     * fenshi=2, jianlou=2 gives index 0 to aoma, 1–3 to qinMas[0..2], 4–5 to fenShis[0..1], 6–7 to
     * jianLous[0..1], and hides 8–15. Limits that add up to more than sixteen are cut off, because
     * the loop only runs over maIcons.size.
     */
    private fun setMaIcons(
        maBgs: List<View>, maIcons: List<ImageView>, maBds: List<View>, item: Role
    ) {
        // A non-null allMa switches every range into its "all" mode, as handled in each branch
        // below.
        val allFlg = item.allMa != null
        val qinMas = item.qinMas;
        val fenShis = item.fenShis;
        val jianLous = item.jianLous;
        // A missing limit counts as 0, which makes that range empty.
        val max_aoma = (dataLimit?.aoma ?: 0);
        val max_qinma = (dataLimit?.qinma ?: 0);
        val max_fenshi = (dataLimit?.fenshi ?: 0);
        val max_jianlou = (dataLimit?.jianlou ?: 0);
        // Null and empty lists both count as 0.
        val qinMa_num = if (qinMas.isNullOrEmpty()) 0 else qinMas.size;
        val fenShi_num = if (fenShis.isNullOrEmpty()) 0 else fenShis.size;
        val jianLous_num = if (jianLous.isNullOrEmpty()) 0 else jianLous.size;

        for (index in 0 until maIcons.size) {
            // aoma
            if (index < max_aoma) {
                maBgs.get(index).visibility = View.VISIBLE
                // In "all" mode every aoma slot shows the same allMa avatar with a red border. If
                // its avatarUrl is null or empty, the default user icon is shown instead.
                if (allFlg) {
                    if (!item.allMa?.avatarUrl.isNullOrEmpty()) {
                        val fulllURL =
                            SharedPreferencesUtil.getOSSBaseUrl() + "/" + item.allMa?.avatarUrl
                        ImageManage.get(maIcons.get(index).context)
                            .load(fulllURL).placeholder(R.drawable.ic_default_user)
                            .error(R.drawable.ic_default_user).into(maIcons.get(index));
                    } else {
                        maIcons.get(index).setImageResource(R.drawable.ic_default_user);
                    }
                    maBds.get(index).background = ContextCompat.getDrawable(
                        MainApplication.appContext, R.drawable.border_red_oval_round_icon
                    );
                } else {
                    // jianLou only blocks aoma when they are not together
                    val jian = if (aojianTogether) 0 else jianLous_num;
                    // An empty aoma slot becomes forbidden when any qinMa or fenShi is present, or
                    // a jianLou is present while not together. Example: 0 qinMas, 0 fenShis and 2
                    // jianLous give 2 > 0, so forbidden; with aojianTogether set, jian is 0 and
                    // the slot shows as empty.
                    val res = if (qinMa_num + fenShi_num + jian > 0)
                        R.drawable.icon_ma_forbidden else R.drawable.icon_aoma_empty;
                    maIcons.get(index).setImageResource(res);
                    // Clears any border left over from a recycled row.
                    maBds.get(index).background = null
                }
            }

            // QingMa
            else if (index < max_aoma + max_qinma) {
                maBgs.get(index).visibility = View.VISIBLE
                if (allFlg) {
                    // In "all" mode qinma slots are shown as forbidden whatever qinMas holds.
                    maIcons.get(index).setImageResource(R.drawable.icon_ma_forbidden);
                    maBds.get(index).background = null
                } else if (qinMas != null) {
                    // index - max_aoma is the position inside qinMas; with max_aoma=1, index 2
                    // reads qinMas[1]. The size check keeps the read in range, and slots past the
                    // list's end show the empty icon.
                    if (qinMas.size > index - max_aoma) {
                        val role = qinMas[index - max_aoma];
                        // Entries may be null. A null entry, or one without an avatarUrl, still
                        // gets the default user icon and the orange border.
                        if (!role?.avatarUrl.isNullOrEmpty()) {
                            val fulllURL =
                                SharedPreferencesUtil.getOSSBaseUrl() + "/" + role?.avatarUrl
                            ImageManage.get(maIcons.get(index).context).load(fulllURL)
                                .placeholder(R.drawable.ic_default_user)
                                .error(R.drawable.ic_default_user).into(maIcons.get(index));
                        } else {
                            maIcons.get(index).setImageResource(R.drawable.ic_default_user);
                        }
                        maBds.get(index).background = ContextCompat.getDrawable(
                            MainApplication.appContext, R.drawable.border_orange_oval_round_icon
                        );
                    } else {
                        maIcons.get(index).setImageResource(R.drawable.icon_qinma_empty);
                        maBds.get(index).background = null
                    }
                } else {
                    maIcons.get(index).setImageResource(R.drawable.icon_qinma_empty)
                    maBds.get(index).background = null
                }
            }
            // fenShi
            else if (index >= max_aoma + max_qinma && index < max_aoma + max_qinma + max_fenshi) {
                maBgs.get(index).visibility = View.VISIBLE
                if (allFlg) {
                    maIcons.get(index).setImageResource(R.drawable.icon_ma_forbidden);
                    maBds.get(index).background = null
                } else if (fenShis != null) {
                    // With max_aoma=1 and max_qinma=3, index 4 reads fenShis[0]. Slots past the
                    // list's end show the empty fenshi icon.
                    if (fenShis.size > index - max_aoma - max_qinma) {
                        val role = fenShis[index - max_aoma - max_qinma];
                        if (!role?.avatarUrl.isNullOrEmpty()) {
                            val fulllURL =
                                SharedPreferencesUtil.getOSSBaseUrl() + "/" + role?.avatarUrl
                            ImageManage.get(maIcons.get(index).context).load(fulllURL)
                                .placeholder(R.drawable.ic_default_user)
                                .error(R.drawable.ic_default_user).into(maIcons.get(index));
                        } else {
                            maIcons.get(index).setImageResource(R.drawable.ic_default_user);
                        }
                        // A filled fenshi slot gets a green border; filled qinma slots get orange
                        // and allMa slots red.
                        maBds.get(index).background = ContextCompat.getDrawable(
                            MainApplication.appContext, R.drawable.border_green_oval_round_icon
                        )
                    } else {
                        maIcons.get(index).setImageResource(R.drawable.icon_fenshi_empty);
                        maBds.get(index).background = null
                    }

                } else {
                    maIcons.get(index).setImageResource(R.drawable.icon_fenshi_empty)
                    maBds.get(index).background = null
                }
            }
            // jianLou
            else if (index >= max_aoma + max_qinma + max_fenshi && index < max_aoma + max_qinma + max_fenshi + max_jianlou) {
                maBgs.get(index).visibility = View.VISIBLE
                // allMa forbids jianlou slots only when not together. When together, jianLous are
                // shown as usual even in "all" mode.
                if (allFlg && !aojianTogether) {
                    maIcons.get(index).setImageResource(R.drawable.icon_ma_forbidden)
                    maBds.get(index).background = null
                } else if (jianLous != null) {
                    // The offset subtracts the three earlier limits; with limits 1, 3 and 2, index
                    // 6 reads jianLous[0].
                    if (jianLous.size > index - max_aoma - max_qinma - max_fenshi) {
                        val role = jianLous[index - max_aoma - max_qinma - max_fenshi];
                        if (!role?.avatarUrl.isNullOrEmpty()) {
                            val fulllURL =
                                SharedPreferencesUtil.getOSSBaseUrl() + "/" + role?.avatarUrl
                            ImageManage.get(maIcons.get(index).context).load(fulllURL)
                                .placeholder(R.drawable.ic_default_user)
                                .error(R.drawable.ic_default_user).into(maIcons.get(index));
                        } else {
                            maIcons.get(index).setImageResource(R.drawable.ic_default_user);
                        }
                    } else {
                        maIcons.get(index).setImageResource(R.drawable.icon_jianlou_empty)
                    }
                } else {
                    maIcons.get(index).setImageResource(R.drawable.icon_jianlou_empty)
                }
                // A jianlou slot never gets a border, so it is cleared after every branch.
                maBds.get(index).background = null
            } else {
                // Slots beyond the total of the four limits are hidden.
                maBgs.get(index).visibility = View.GONE
            }

        }
    }

    /**
     * Keeps the given list itself as the data and rebinds every row through notifyDataSetChanged.
     * A null newLimit keeps the earlier limits, while the flag and the list are always replaced.
     */
    fun setData(newData: List<Role>, newLimit: RankNums?, aojianTogether: Boolean) {
        this.aojianTogether = aojianTogether;
        this.dataSet = newData;
        if (newLimit != null) this@GroupMothersAdapter.dataLimit = newLimit;

        notifyDataSetChanged()
    }

    /**
     * Reads straight from the current list, so a position outside 0 until itemCount throws.
     */
    fun getItem(position: Int): Role {
        return dataSet[position];
    }

}
