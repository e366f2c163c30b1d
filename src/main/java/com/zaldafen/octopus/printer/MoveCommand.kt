/*
 * Carries a move command name, defaulting to "jog", with integer X, Y and Z values that start at
 * zero.
 */
package com.zaldafen.octopus.printer

class MoveCommand (
    val command: String = "jog",
    val x: Int = 0,
    val y: Int = 0,
    val z: Int = 0
    )
