package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Good

/**
 * Keeps the generic type List<Good>, so Gson deserializes the goods as a list of Good.
 */
class GoodsGroupTypeToken : TypeToken<List<Good>>()
