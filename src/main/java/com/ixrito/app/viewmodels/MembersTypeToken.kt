/*
 * Gives Gson a named subclass whose generic superclass holds Members as a runtime Type.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.Members

class MembersTypeToken : TypeToken<Members>()
