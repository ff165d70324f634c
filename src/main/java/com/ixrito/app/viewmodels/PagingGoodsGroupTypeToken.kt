/*
 * Keeps the full List<Good> type, element type included despite erasure, in the superclass so Gson
 * can build Good items.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Good

class PagingGoodsGroupTypeToken : TypeToken<List<Good>>()
