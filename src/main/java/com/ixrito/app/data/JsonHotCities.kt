/*
 * Hot-city names with their version string; both fields are mutable and nullable.
 */
package com.ixrito.app.data

data class JsonHotCities(
    var hotCities: List<String>?,
    var version: String?
)
