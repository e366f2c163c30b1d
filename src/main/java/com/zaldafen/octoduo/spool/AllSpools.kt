/*
 * Holds one spool record as Gson maps it from or to JSON, with each property bound to the JSON key
 * named in its SerializedName annotation. Every property is a nullable var defaulting to null, so
 * a key absent from the JSON stays null rather than failing, and callers must null-check each
 * value they read. Because the properties are mutable, a parsed instance can be edited in place
 * and serialized again. The class keeps no logic and no state beyond these values.
 */
package com.zaldafen.octoduo.spool

import com.google.gson.annotations.SerializedName

data class AllSpools(


    @field:SerializedName("bedTemperature")
    var bedTemperature: Int? = null,

    @field:SerializedName("code")
    var code: String? = null,

    @field:SerializedName("color")
    var color: String? = null,

    @field:SerializedName("colorName")
    var colorName: String? = null,

    @field:SerializedName("cost")
    var cost: Double? = null,

    @field:SerializedName("costUnit")
    var costUnit: String? = null,

    @field:SerializedName("created")
    var created: String? = null,

    @field:SerializedName("databaseId")
    var databaseId: Int? = null,

    @field:SerializedName("density")
    var density: Double? = null,

    @field:SerializedName("diameter")
    var diameter: Double? = null,

    @field:SerializedName("diameterTolerance")
    var diameterTolerance: Double? = null,

    @field:SerializedName("displayName")
    var displayName: String? = null,

    @field:SerializedName("enclosureTemperature")
    var enclosureTemperature: String? = null,

    @field:SerializedName("firstUse")
    var firstUse: String? = null,

    @field:SerializedName("flowRateCompensation")
    var flowRateCompensation: String? = null,

    @field:SerializedName("isActive")
    var isActive: Boolean? = null,

    @field:SerializedName("isTemplate")
    var isTemplate: Boolean? = null,

    @field:SerializedName("labels")
    var labels: String? = null,

    @field:SerializedName("lastUse")
    var lastUse: String? = null,

    @field:SerializedName("material")
    var material: String? = null,

    @field:SerializedName("materialCharacteristic")
    var materialCharacteristic: String? = null,

    @field:SerializedName("noteDeltaFormat")
    var noteDeltaFormat: String? = null,

    @field:SerializedName("noteHtml")
    var noteHtml: String? = null,

    @field:SerializedName("noteText")
    var noteText: String? = null,

    @field:SerializedName("offsetBedTemperature")
    var offsetBedTemperature: String? = null,

    @field:SerializedName("offsetEnclosureTemperature")
    var offsetEnclosureTemperature: String? = null,

    @field:SerializedName("offsetTemperature")
    var offsetTemperature: String? = null,

    @field:SerializedName("originator")
    var originator: String? = null,

    @field:SerializedName("purchasedFrom")
    var purchasedFrom: String? = null,

    @field:SerializedName("purchasedOn")
    var purchasedOn: String? = null,

    @field:SerializedName("remainingLength")
    var remainingLength: String? = null,

    @field:SerializedName("remainingLengthPercentage")
    var remainingLengthPercentage: String? = null,

    @field:SerializedName("remainingPercentage")
    var remainingPercentage: String? = null,

    @field:SerializedName("remainingWeight")
    var remainingWeight: String? = null,

    @field:SerializedName("spoolWeight")
    var spoolWeight: String? = null,

    @field:SerializedName("temperature")
    var temperature: Int? = null,

    @field:SerializedName("totalLength")
    var totalLength: Int? = null,

    @field:SerializedName("totalWeight")
    var totalWeight: String? = null,

    @field:SerializedName("updated")
    var updated: String? = null,

    @field:SerializedName("usedLength")
    var usedLength: Int? = null,

    @field:SerializedName("usedLengthPercentage")
    var usedLengthPercentage: String? = null,

    @field:SerializedName("usedPercentage")
    var usedPercentage: String? = null,

    @field:SerializedName("usedWeight")
    var usedWeight: String? = null,

    @field:SerializedName("vendor")
    var vendor: String? = null,

    @field:SerializedName("version")
    var version: Int? = null

)
