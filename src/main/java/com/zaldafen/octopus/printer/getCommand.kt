/*
 * Wraps one required command string; unlike ToolCommand, it has no default value.
 */
package com.zaldafen.octopus.printer

class getCommand (
    val command: String
)
