/*
 * Body for postBedTemp. The caller must supply target, while command defaults.
 */
package com.zaldafen.octopus.printer

class BedTarget (
    val command: String = "target",
    val target: Int
)
