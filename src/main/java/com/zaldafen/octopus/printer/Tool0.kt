/*
 * Gson-mapped record of actual, offset and target values; each stays null when its JSON key is
 * absent.
 */
package com.zaldafen.octopus.printer

import com.google.gson.annotations.SerializedName

data class Tool0(

    @field:SerializedName("actual")
	var actual: Double? = null,

    @field:SerializedName("offset")
	var offset: Int? = null,

    @field:SerializedName("target")
	var target: Int? = null,


)
