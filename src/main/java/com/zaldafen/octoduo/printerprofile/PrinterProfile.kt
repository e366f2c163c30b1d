/*
 * Top-level wrapper whose profiles field is bound to the JSON key profiles.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class PrinterProfile(
    @SerializedName("profiles")
    var profiles: Profiles? = Profiles()
)
