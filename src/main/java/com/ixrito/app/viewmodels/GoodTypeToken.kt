/*
 * Gson type token that lets JSON be parsed into a Good.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Good

class GoodTypeToken : TypeToken<Good>()
