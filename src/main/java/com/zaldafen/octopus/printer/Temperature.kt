/*
 * Groups the bed, tool0 and tool1 readings, each starting as a new instance rather than null.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Temperature(
    @SerializedName("bed")
    var bed: Bed? = Bed(),
    @SerializedName("tool0")
    var tool0: Tool0? = Tool0(),
    @SerializedName("tool1")
    var tool1: Tool1? = Tool1()
)
