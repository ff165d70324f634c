/*
 * Gson type token for MyGoodsData, used by MyGoodCallback when deserialising.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.MyGoodsData

class MyGoodsDataType: TypeToken<MyGoodsData>()
