/*
 * Opens one database on the first read and reuses it afterwards.
 */
package com.zaldafen.octopus

import android.app.Application
import com.zaldafen.octopus.opServer.OpDatabase

class OpServerApplication : Application() {
    val database : OpDatabase by lazy { OpDatabase.getDatabase(this) }
}
