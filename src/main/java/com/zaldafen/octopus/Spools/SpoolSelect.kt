/*
 * Holds one spool and tool pairing that Gson maps from the JSON keys databaseId and toolIndex.
 */
package com.zaldafen.octopus.Spools

import com.google.gson.annotations.SerializedName

//custom data class for json spools
data class SpoolSelect (
    @SerializedName("databaseId")
    val databaseId: Int,
    @SerializedName("toolIndex")
    val toolIndex: Int
) {
    /**
     * Yields text such as "databaseId:3, toolIndex:0".
     */
    override fun toString(): String {
        return "databaseId:${databaseId}, toolIndex:${toolIndex}"
    }
}
