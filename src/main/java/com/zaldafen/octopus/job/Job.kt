/*
 * Gson model of the current job, nesting Filament and File beside print-time figures and a user
 * name.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

/**
 * Filament and File default to empty instances, so a payload without those keys still gives
 * non-null objects; an explicit JSON null overrides this.
 */
data class Job(
    @SerializedName("averagePrintTime")
    var averagePrintTime: Double? = null,
    @SerializedName("estimatedPrintTime")
    var estimatedPrintTime: Double? = null,
    @SerializedName("filament")
    var filament: Filament? = Filament(),
    @SerializedName("file")
    var file: File? = File(),
    @SerializedName("lastPrintTime")
    var lastPrintTime: Double? = null,
    @SerializedName("user")
    var user: String? = null
)
