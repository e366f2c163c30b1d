/*
 * Holds a printer profile's build volume as Gson reads it from JSON; every field is nullable and
 * stays null when its key is absent.
 */
package com.zaldafen.octoduo.printerprofile

import com.google.gson.annotations.SerializedName

data class Volume(
    @SerializedName("custom_box")
    var customBox: Boolean? = null,
    @SerializedName("depth")
    var depth: Int? = null,
    @SerializedName("formFactor")
    var formFactor: String? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("width")
    var width: Int? = null
)
