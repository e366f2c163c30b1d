/*
 * Describes one printer profile: nested axes, extruder and volume objects, plus flags and
 * identifying strings, each bound to its JSON key through SerializedName.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances and scalars to null, so reading a field of axes,
 * extruder or volume needs no null check unless the JSON itself supplies null.
 */
data class Default(
    @SerializedName("axes")
    var axes: Axes? = Axes(),
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("current")
    var current: Boolean? = null,
    @SerializedName("default")
    var default: Boolean? = null,
    @SerializedName("extruder")
    var extruder: Extruder? = Extruder(),
    @SerializedName("heatedBed")
    var heatedBed: Boolean? = null,
    @SerializedName("heatedChamber")
    var heatedChamber: Boolean? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("resource")
    var resource: String? = null,
    @SerializedName("volume")
    var volume: Volume? = Volume()
)
