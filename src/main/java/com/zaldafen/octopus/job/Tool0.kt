/*
 * Gson model of filament length and volume for tool0, both nullable Doubles.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

data class Tool0(
    @SerializedName("length")
    var length: Double? = null,
    @SerializedName("volume")
    var volume: Double? = null
)
