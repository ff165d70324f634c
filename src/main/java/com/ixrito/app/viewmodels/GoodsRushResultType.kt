/*
 * Gives Gson a reified Type for GoodsRushResult through a TypeToken subclass.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.GoodsRushResult

internal class GoodsRushResultType : TypeToken<GoodsRushResult>()
