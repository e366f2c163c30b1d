/*
 * Top-level Gson model pairing a Job with its Progress, both defaulting to empty objects.
 */
package com.zaldafen.octopus.job

import com.google.gson.annotations.SerializedName

data class Jobapi(
    @SerializedName("job")
    var job: Job? = Job(),
    @SerializedName("progress")
    var progress: Progress? = Progress()
)
