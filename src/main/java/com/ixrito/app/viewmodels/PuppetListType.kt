/*
 * Gson type token that captures PuppetList for deserialisation.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.PuppetList

class PuppetListType: TypeToken<PuppetList>()
