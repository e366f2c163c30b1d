package com.zaldafen.octoduo.spool

import com.google.gson.annotations.SerializedName

/**
 * The spool plugin's reply: every spool, the spool selected for each tool in tool order, and the
 * catalogs and templates.
 */
data class Spool(
    @SerializedName("allSpools")
    var allSpools: ArrayList<AllSpools> = arrayListOf(),
    @SerializedName("selectedSpools")
    var selectedSpools: ArrayList<SelectedSpools> = arrayListOf(),
    @SerializedName("catalogs")
    var catalogs: Catalogs? = Catalogs(),
    @SerializedName("templateSpools")
    var templateSpools: ArrayList<TemplateSpools> = arrayListOf()
)
