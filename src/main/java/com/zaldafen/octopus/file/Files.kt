/*
 * Describes one file or folder entry that Gson fills from JSON, one property per @SerializedName
 * key. A key missing from the JSON leaves the Kotlin default: empty lists for children and
 * typePath, an empty Refs for refs, and null for the rest. fileCompare orders entries by type,
 * name and date.
 */
package com.zaldafen.octopus.file

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Files (

    @SerializedName("children")
    var children: ArrayList<String> = arrayListOf(),
    @SerializedName("date")
    var date: Long?              = null,
    @SerializedName("display")
    var display: String?          = null,
    @SerializedName("name")
    var name: String?             = null,
    @SerializedName("origin")
    var origin: String?           = null,
    @SerializedName("path")
    var path: String?             = null,
    @SerializedName("refs")
    var refs: Refs?               = Refs(),
    @SerializedName("size")
    var size: Long?              = null,
    @SerializedName("type")
    var type: String?             = null,
    @SerializedName("thumbnail")
    var thumbnail: String?          = null,
    @SerializedName("typePath")
    var typePath: ArrayList<String> = arrayListOf()

)
