/*
 * Gson model of spool catalogs: color entries plus label, material and vendor name lists, which
 * start empty, so absent keys leave empty lists.
 */
package com.zaldafen.octoduo.spool

import com.google.gson.annotations.SerializedName

data class Catalogs(
    @SerializedName("colors")
    var colors: ArrayList<Colors> = arrayListOf(),
    @SerializedName("labels")
    var labels: ArrayList<String> = arrayListOf(),
    @SerializedName("materials")
    var materials: ArrayList<String> = arrayListOf(),
    @SerializedName("vendors")
    var vendors: ArrayList<String> = arrayListOf()
)
