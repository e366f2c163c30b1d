/*
 * Same shape as Tool0: nullable actual, offset and target values filled from matching JSON keys.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Tool1(

    @field:SerializedName("actual")
	var actual: Double? = null,

    @field:SerializedName("offset")
	var offset: Int? = null,

    @field:SerializedName("target")
	var target: Int? = null,


)
