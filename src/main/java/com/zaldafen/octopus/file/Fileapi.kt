/*
 * Gson target for a file listing: files and children lists of Files entries, plus free and total
 * as nullable Long values.
 */
package com.zaldafen.octopus.file

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Fileapi (

    @SerializedName("files")
    var files: ArrayList<Files>? = arrayListOf(),
    @SerializedName("children")
    var children: ArrayList<Files>? = arrayListOf(),
    @SerializedName("free")
    var free: Long?              = null,
    @SerializedName("total")
    var total: Long?             = null

)
