/*
 * Holds the target temperature for tool0 only, as a nullable integer.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Targets(
    @SerializedName("tool0")
    var tool0: Int? = null
)
