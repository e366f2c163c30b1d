/*
 * Gson model of filament length and volume for tool1, shaped like Tool0.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

data class Tool1(
    @SerializedName("length")
    var length: Double? = null,
    @SerializedName("volume")
    var volume: Double? = null
)
