/*
 * Gson type token that keeps the generic ArrayList<LineupRes> type for parsing.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.LineupRes

class LineupResListTypeToken : TypeToken<ArrayList<LineupRes>>()
