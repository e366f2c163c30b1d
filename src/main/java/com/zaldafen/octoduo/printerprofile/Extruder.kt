/*
 * Describes the extruder: how many there are, nozzle diameter, whether the nozzle is shared, and
 * per-extruder offsets.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

/**
 * offsets is a list of integer lists and starts empty rather than null.
 */
data class Extruder(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("nozzleDiameter")
    var nozzleDiameter: Double? = null,
    @SerializedName("offsets")
    var offsets: ArrayList<ArrayList<Int>> = arrayListOf(),
    @SerializedName("sharedNozzle")
    var sharedNozzle: Boolean? = null
)
