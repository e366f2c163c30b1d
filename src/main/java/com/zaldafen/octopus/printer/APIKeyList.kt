/*
 * Wraps a list of APIKey entries under a single keys field.
 */
package com.zaldafen.octopus.printer

class APIKeyList (
    val keys: List<APIKey>
)
