/*
 * Holds the profile read from the JSON key _default, starting as a blank Default.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class Profiles(
    @SerializedName("_default")
    var default: Default? = Default()
)
