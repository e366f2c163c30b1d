/*
 * Holds the printer's boolean status flags, each filled by Gson from the JSON key of the same
 * name.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

/**
 * Every flag is nullable and starts as null, so a null means the value was not set, which is
 * different from an explicit false.
 */
data class Flags(
    @SerializedName("cancelling")
    var cancelling: Boolean? = null,
    @SerializedName("closedOrError")
    var closedOrError: Boolean? = null,
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("finishing")
    var finishing: Boolean? = null,
    @SerializedName("operational")
    var operational: Boolean? = null,
    @SerializedName("paused")
    var paused: Boolean? = null,
    @SerializedName("pausing")
    var pausing: Boolean? = null,
    @SerializedName("printing")
    var printing: Boolean? = null,
    @SerializedName("ready")
    var ready: Boolean? = null,
    @SerializedName("resuming")
    var resuming: Boolean? = null,
    @SerializedName("sdReady")
    var sdReady: Boolean? = null
)
