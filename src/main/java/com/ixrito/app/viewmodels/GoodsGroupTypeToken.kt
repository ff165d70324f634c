/*
 * Gson type token capturing List<Good>, so the generic element type survives erasure.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Good

class GoodsGroupTypeToken : TypeToken<List<Good>>()
