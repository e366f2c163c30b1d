/*
 * Holds the optional item id passed to the item list, using -1 when none is given. It converts the
 * id to and from a Bundle or a SavedStateHandle under item_id.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ItemListFragmentArgs(
        val itemId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("item_id", this.itemId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("item_id", this.itemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemListFragmentArgs {
            bundle.classLoader = ItemListFragmentArgs::class.java.classLoader
            val __itemId : Int
            // A missing key falls back to -1 instead of throwing, matching the constructor
            // default.
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getInt("item_id")
            } else {
                __itemId = -1
            }
            return ItemListFragmentArgs(__itemId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItemListFragmentArgs {
            val __itemId : Int?
            if (savedStateHandle.contains("item_id")) {
                __itemId = savedStateHandle["item_id"]
                // A key that is present but maps to null is still rejected, since the field is a
                // non-null Int.
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"item_id\" of type integer does not support null values")
                }
            } else {
                __itemId = -1
            }
            return ItemListFragmentArgs(__itemId)
        }
    }
}
