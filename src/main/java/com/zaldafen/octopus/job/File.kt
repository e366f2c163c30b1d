/*
 * Gson model of the printed file's metadata; each field stays null when its JSON key is absent.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

/**
 * date and size are Int, so JSON numbers outside the 32-bit range fail to parse.
 */
data class File(
    @SerializedName("date")
    var date: Int? = null,
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("size")
    var size: Int? = null
)
