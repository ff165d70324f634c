/*
 * Gives Gson a named subclass whose generic superclass holds PuppetList as a runtime Type.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PuppetList

class PuppetListTypeToken : TypeToken<PuppetList>()
