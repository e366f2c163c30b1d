/*
 * Nested under Files.refs; resource stays null when the JSON omits it.
 */
package com.zaldafen.octopus.file

import com.google.gson.annotations.SerializedName

data class Refs (

    @SerializedName("resource")
    var resource: String? = null

)
