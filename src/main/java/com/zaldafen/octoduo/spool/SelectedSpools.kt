/*
 * Holds one spool record that Gson reads from or writes to JSON. Each property is bound by
 * @SerializedName to a JSON key spelled the same as the property. No code here checks, converts or
 * relates the values, so units and formats are whatever the JSON carries. Temperatures and lengths
 * mix Int and String types, and a JSON value must fit the declared type of its field.
 */
package com.zaldafen.octoduo.spool

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can build the object through, and any key missing from the JSON stays null instead of
 * failing. For example, parsing {"temperature":210,"material":"PLA"} gives temperature 210 and
 * material "PLA", with every other field null. Because every property is a var, callers can change
 * fields after parsing. The generated equals, hashCode, toString and copy cover every property, so
 * two records are equal only when all their fields, nulls included, match, and a record's hash
 * changes whenever any field changes.
 */
data class SelectedSpools(
    @SerializedName("bedTemperature")
    var bedTemperature: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("colorName")
    var colorName: String? = null,
    @SerializedName("cost")
    var cost: Double? = null,
    @SerializedName("costUnit")
    var costUnit: String? = null,
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("databaseId")
    var databaseId: Int? = null,
    @SerializedName("density")
    var density: Double? = null,
    @SerializedName("diameter")
    var diameter: Double? = null,
    @SerializedName("diameterTolerance")
    var diameterTolerance: Double? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("enclosureTemperature")
    var enclosureTemperature: String? = null,
    @SerializedName("firstUse")
    var firstUse: String? = null,
    @SerializedName("flowRateCompensation")
    var flowRateCompensation: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("isTemplate")
    var isTemplate: Boolean? = null,
    @SerializedName("labels")
    var labels: String? = null,
    @SerializedName("lastUse")
    var lastUse: String? = null,
    @SerializedName("material")
    var material: String? = null,
    @SerializedName("materialCharacteristic")
    var materialCharacteristic: String? = null,
    @SerializedName("noteDeltaFormat")
    var noteDeltaFormat: String? = null,
    @SerializedName("noteHtml")
    var noteHtml: String? = null,
    @SerializedName("noteText")
    var noteText: String? = null,
    @SerializedName("offsetBedTemperature")
    var offsetBedTemperature: String? = null,
    @SerializedName("offsetEnclosureTemperature")
    var offsetEnclosureTemperature: String? = null,
    @SerializedName("offsetTemperature")
    var offsetTemperature: String? = null,
    @SerializedName("originator")
    var originator: String? = null,
    @SerializedName("purchasedFrom")
    var purchasedFrom: String? = null,
    @SerializedName("purchasedOn")
    var purchasedOn: String? = null,
    @SerializedName("remainingLength")
    var remainingLength: String? = null,
    @SerializedName("remainingLengthPercentage")
    var remainingLengthPercentage: String? = null,
    @SerializedName("remainingPercentage")
    var remainingPercentage: String? = null,
    @SerializedName("remainingWeight")
    var remainingWeight: String? = null,
    @SerializedName("spoolWeight")
    var spoolWeight: String? = null,
    @SerializedName("temperature")
    var temperature: Int? = null,
    @SerializedName("totalLength")
    var totalLength: Int? = null,
    @SerializedName("totalWeight")
    var totalWeight: String? = null,
    @SerializedName("updated")
    var updated: String? = null,
    @SerializedName("usedLength")
    var usedLength: Int? = null,
    @SerializedName("usedLengthPercentage")
    var usedLengthPercentage: String? = null,
    @SerializedName("usedPercentage")
    var usedPercentage: String? = null,
    @SerializedName("usedWeight")
    var usedWeight: String? = null,
    @SerializedName("vendor")
    var vendor: String? = null,
    @SerializedName("version")
    var version: Int? = null
)
