/*
 * Top-level printer status that nests the SD, state and temperature sections, each of which starts
 * as a new non-null instance.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Printer(
    @SerializedName("sd")
    var sd: Sd? = Sd(),
    @SerializedName("state")
    var state: State? = State(),
    @SerializedName("temperature")
    var temperature: Temperature? = Temperature()
)
