/*
 * Gson type token for CollectMoneyRecord, used when PayHistoryCallback parses replies.
 */
package com.ixrito.app.viewmodels

import com.google.gson.reflect.TypeToken
import com.ixrito.app.data.CollectMoneyRecord

class CollectMoneyRecordType: TypeToken<CollectMoneyRecord>()
