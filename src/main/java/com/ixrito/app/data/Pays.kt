/*
 * Groups optional PaysItem entries as a string-keyed map plus three single items.
 */
package com.ixrito.app.data

import java.io.Serializable

/**
 * Java serialization of an instance fails at runtime if any non-null PaysItem it holds is not
 * itself Serializable.
 */
data class Pays(var tuibu:HashMap<String,PaysItem>?=null,
                val dingjin:PaysItem?=null,
                val weikuan: PaysItem?=null,
                val quankuan:PaysItem?=null) : Serializable
