/*
 * Gson type token for ShoppingCarLineup, used by RushLineupCallback.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.ShoppingCarLineup

class RushLineupType: TypeToken<ShoppingCarLineup>()
