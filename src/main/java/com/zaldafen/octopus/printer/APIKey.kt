/*
 * Holds an API key with its app_id and user_id, named as serialized.
 */
package com.zaldafen.octopus.printer

class APIKey (
    val api_key: String,
    val app_id: String,
    val user_id: String
)
