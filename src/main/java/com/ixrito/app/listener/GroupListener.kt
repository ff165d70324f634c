/*
 * Callbacks for group lists: refresh recommendations, page in more followed or own groups, open a
 * group, or follow one at a position.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.FixedGroup
import com.ixrito.app.data.Group

interface GroupListener {

    fun refreshRecommend()

    fun getMoreFollowGroup()

    fun getMoreMyGroup()

    fun groupItemClick(group: Group, isFollow: Boolean)

    fun followGroup(position: Int, group: FixedGroup)
}
