/*
 * Holds per-axis settings under the JSON keys e, x, y and z, each starting as an empty instance.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class Axes(
    @SerializedName("e")
    var e: E? = E(),
    @SerializedName("x")
    var x: X? = X(),
    @SerializedName("y")
    var y: Y? = Y(),
    @SerializedName("z")
    var z: Z? = Z()
)
