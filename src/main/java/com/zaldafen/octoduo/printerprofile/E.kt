/*
 * Holds the inverted flag and speed for the e axis, both null until set.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class E(
    @SerializedName("inverted")
    var inverted: Boolean? = null,
    @SerializedName("speed")
    var speed: Int? = null
)
