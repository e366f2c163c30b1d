/*
 * Gson model of one axis: inversion flag and speed, null when omitted.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class Z(
    @SerializedName("inverted")
    var inverted: Boolean? = null,
    @SerializedName("speed")
    var speed: Int? = null
)
