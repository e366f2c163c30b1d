/*
 * Bed temperature state. All fields default to null, so Gson leaves absent keys null.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Bed(
    @SerializedName("actual")
    var actual: Double? = null,

    @SerializedName("offset")
    var offset: Int? = null,

    @SerializedName("target")
    var target: Int? = null
)
