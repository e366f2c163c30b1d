/*
 * Carries the three arguments a file dialog destination needs: a URL, an API string and a tool
 * count. It converts them to and from a Bundle or a SavedStateHandle under the keys item_url,
 * item_api and tool_count. The to-methods write all three values unconditionally. The from-methods
 * read them back and throw IllegalArgumentException when any key is absent or a string value is
 * null, since none of the three has a default. The key strings must match across all four methods
 * for a round trip to rebuild an equal instance.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FileDialogFragmentArgs(
        val itemUrl: String,
        val itemApi: String,
        val toolCount: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("item_url", this.itemUrl)
        result.putString("item_api", this.itemApi)
        result.putInt("tool_count", this.toolCount)
        return result
    }

    /**
     * This writes the same three keys as toBundle, so fromSavedStateHandle accepts exactly what it
     * produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("item_url", this.itemUrl)
        result.set("item_api", this.itemApi)
        result.set("tool_count", this.toolCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FileDialogFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = FileDialogFragmentArgs::class.java.classLoader
            val __itemUrl : String?
            if (bundle.containsKey("item_url")) {
                __itemUrl = bundle.getString("item_url")
                // A present key mapped to null also fails, because itemUrl is declared non-null.
                if (__itemUrl == null) {
                    throw IllegalArgumentException("Argument \"item_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_url\" is missing and does not have an android:defaultValue")
            }
            val __itemApi : String?
            if (bundle.containsKey("item_api")) {
                __itemApi = bundle.getString("item_api")
                if (__itemApi == null) {
                    throw IllegalArgumentException("Argument \"item_api\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_api\" is missing and does not have an android:defaultValue")
            }
            val __toolCount : Int
            // getInt returns 0 for a missing key, so this presence check is what makes tool_count
            // required rather than silently zero.
            if (bundle.containsKey("tool_count")) {
                __toolCount = bundle.getInt("tool_count")
            } else {
                throw IllegalArgumentException("Required argument \"tool_count\" is missing and does not have an android:defaultValue")
            }
            return FileDialogFragmentArgs(__itemUrl, __itemApi, __toolCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FileDialogFragmentArgs {
            val __itemUrl : String?
            if (savedStateHandle.contains("item_url")) {
                __itemUrl = savedStateHandle["item_url"]
                if (__itemUrl == null) {
                    throw IllegalArgumentException("Argument \"item_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_url\" is missing and does not have an android:defaultValue")
            }
            val __itemApi : String?
            if (savedStateHandle.contains("item_api")) {
                __itemApi = savedStateHandle["item_api"]
                if (__itemApi == null) {
                    throw IllegalArgumentException("Argument \"item_api\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item_api\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the handle yields a nullable boxed Int, so a stored null has
            // to be rejected explicitly.
            val __toolCount : Int?
            if (savedStateHandle.contains("tool_count")) {
                __toolCount = savedStateHandle["tool_count"]
                if (__toolCount == null) {
                    throw IllegalArgumentException("Argument \"tool_count\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tool_count\" is missing and does not have an android:defaultValue")
            }
            return FileDialogFragmentArgs(__itemUrl, __itemApi, __toolCount)
        }
    }
}
