/*
 * Pairs a command with a tool name, defaulting to "select" and "tool0".
 */
package com.zaldafen.octopus.printer

class ToolCommand(
    val command: String = "select",
    val tool: String = "tool0"
)
