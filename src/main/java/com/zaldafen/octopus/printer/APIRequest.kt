/*
 * Body postAPIRequest sends by default, naming the requesting app.
 */
package com.zaldafen.octopus.printer

class APIRequest (
    val app: String = "Octopus"
)
