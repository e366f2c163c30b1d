/*
 * Gson model of one catalog color: its value, identifier and name, null when absent.
 */
package com.zaldafen.octoduo.spool

import com.google.gson.annotations.SerializedName

data class Colors(
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("colorId")
    var colorId: String? = null,
    @SerializedName("colorName")
    var colorName: String? = null
)
