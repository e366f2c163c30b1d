/*
 * Gson model of job progress: completion is a Double, while file position and the times are Int.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

/**
 * The Int fields reject fractional JSON numbers during parsing, and printTimeLeftOrigin stays a
 * plain string.
 */
data class Progress(
    @SerializedName("completion")
    var completion: Double? = null,
    @SerializedName("filepos")
    var filepos: Int? = null,
    @SerializedName("printTime")
    var printTime: Int? = null,
    @SerializedName("printTimeLeft")
    var printTimeLeft: Int? = null,
    @SerializedName("printTimeLeftOrigin")
    var printTimeLeftOrigin: String? = null
)
