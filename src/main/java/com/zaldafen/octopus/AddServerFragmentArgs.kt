/*
 * Reads the add-server screen's navigation arguments out of a Bundle into a typed value.
 * fromBundle first sets the class's own class loader on the bundle, then insists on a non-null
 * title and reads item_id only when its key is present.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * title is required; item_id falls back to -1, which means a new server, when the key is absent.
 */
data class AddServerFragmentArgs(
        val title: String,
        val itemId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddServerFragmentArgs {
            // Set before any read so that values in the bundle unpack with this app's classes.
            bundle.classLoader = AddServerFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A title key that is present but holds null is refused just like a missing key,
                // so title is never null past this point.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __itemId : Int
            // containsKey is checked first because getInt gives 0 for a missing key, not the -1
            // default.
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getInt("item_id")
            } else {
                __itemId = -1
            }
            return AddServerFragmentArgs(__title, __itemId)
        }
    }
}
