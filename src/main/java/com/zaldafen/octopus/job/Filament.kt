/*
 * Gson model of per-tool filament use, read from the JSON keys "tool0" and "tool1".
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

data class Filament(
    @SerializedName("tool0")
    var tool0: Tool0? = Tool0(),
    @SerializedName("tool1")
    var tool1: Tool1? = Tool1()
)
