/*
 * Body for postToolTemp. targets defaults to a new Targets() instance, not null.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Etemptarget (
    @SerializedName("command")
    var command: String? = null,

    @SerializedName("targets")
    var targets: Targets? = Targets()
)
