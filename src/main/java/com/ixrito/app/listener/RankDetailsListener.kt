/*
 * Callbacks from rank details, each addressed by a type position and a character position, for
 * saving a moved list, clicking an entry and loading more.
 */
package com.ixrito.app.listener

import com.ixrito.app.data.LineupRes

import java.util.ArrayList

interface RankDetailsListener {

    fun onSaveMove(typePosition: Int, charPosition: Int, data: ArrayList<LineupRes>)

    fun onRankDetailsClick(
        lineupRes: LineupRes,
        typePosition: Int,
        charPosition: Int
    )

    fun onRankDetailsLoadMore(typePosition: Int, charPosition: Int)
}
