/*
 * Room entity for the opservers table; uid is assigned by Room on insert when left at 0, and
 * preset fields take their defaults when omitted.
 */
package com.zaldafen.octopus.opServer

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "opservers")
data class opServer (
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val opURL: String,
    val opAPI: String,
    val opNAME: String,
    val opORDER: Int = 10,
    val opPRESET1: String = "PLA",
    val opPRESET1END: Int = 200,
    val opPRESET1BED: Int = 60,
    val opPRESET2: String = "ABS",
    val opPRESET2END: Int = 240,
    val opPRESET2BED: Int = 70,
)
