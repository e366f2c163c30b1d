/*
 * Builds the navigation action from the add-server screen back to the server list, and carries the
 * item id in a Bundle under item_id.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.navigation.NavDirections

class AddServerFragmentDirections private constructor() {
    private data class ActionAddItemFragmentToItemListFragment(
            val itemId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_addItemFragment_to_itemListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is written on every navigation, including the -1 default, so the
                // receiving screen always finds the key.
                result.putInt("item_id", this.itemId)
                return result
            }
    }

    companion object {
        fun actionAddItemFragmentToItemListFragment(itemId: Int = -1): NavDirections =
                ActionAddItemFragmentToItemListFragment(itemId)
    }
}
