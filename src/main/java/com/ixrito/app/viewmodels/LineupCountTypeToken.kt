/*
 * Gson type token for Lineup, the same type LineupTypeToken names.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Lineup

class LineupCountTypeToken : TypeToken<Lineup>()
