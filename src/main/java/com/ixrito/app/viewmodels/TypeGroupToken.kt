/*
 * Gson type token capturing the Group type for deserialization.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Group

class TypeGroupToken : TypeToken<Group>()
