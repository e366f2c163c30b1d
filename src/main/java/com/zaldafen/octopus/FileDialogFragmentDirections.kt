/*
 * Builds the navigation action from the file dialog to the item list. It packs an item id (default
 * -1) into the arguments Bundle under item_id, the key ItemListFragmentArgs reads back with the
 * same -1 default.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.navigation.NavDirections

class FileDialogFragmentDirections private constructor() {
    private data class ActionFileDialogFragmentToTemListFragment(
            val itemId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_fileDialogFragment_to_temListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("item_id", this.itemId)
                return result
            }
    }

    companion object {
        fun actionFileDialogFragmentToTemListFragment(itemId: Int = -1): NavDirections =
                ActionFileDialogFragmentToTemListFragment(itemId)
    }
}
