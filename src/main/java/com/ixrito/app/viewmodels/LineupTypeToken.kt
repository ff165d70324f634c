/*
 * Gson type token for parsing JSON into a single Lineup.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Lineup

class LineupTypeToken : TypeToken<Lineup>()
