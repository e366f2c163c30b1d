/*
 * Body for postExtrude. amount defaults to 0 when not given.
 */
package com.zaldafen.octopus.printer

class ExtrudeCommand (
    val command: String = "extrude",
    val amount: Int = 0
)
