package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Lineup

/**
 * A concrete subclass keeps the Lineup type for Gson at runtime despite generic erasure.
 */
class LineupTypeToken : TypeToken<Lineup>()
