/*
 * Holds the state text, the error string and the flags, which start as an empty Flags instance
 * instead of null.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("flags")
    var flags: Flags? = Flags(),
    @SerializedName("text")
    var text: String? = null
)
