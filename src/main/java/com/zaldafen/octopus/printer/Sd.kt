/*
 * Wraps only the SD card ready flag, which stays null unless it is set.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Sd(
    @SerializedName("ready")
    var ready: Boolean? = null,
    )
