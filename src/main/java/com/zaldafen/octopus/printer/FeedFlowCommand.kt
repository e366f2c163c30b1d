/*
 * Body shared by postFeed and postFlow, with both fields required.
 */
package com.zaldafen.octopus.printer

class FeedFlowCommand (
    val command: String,
    val factor: Int
)
