/*
 * Gson type token that lets JSON be parsed into a Group.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Group

class GroupTypeToken : TypeToken<Group>()
