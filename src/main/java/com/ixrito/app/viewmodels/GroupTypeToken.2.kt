package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Group

/**
 * Keeps Group as the target type for Gson and for deep copies of a group.
 */
class GroupTypeToken : TypeToken<Group>()
