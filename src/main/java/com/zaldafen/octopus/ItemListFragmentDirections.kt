/*
 * Builds the navigation directions that lead out of the item list screen. Each companion factory
 * returns a private NavDirections value that pairs a navigation action id with a Bundle of that
 * action's arguments, and a NavController then follows it. Because the constructor is private, the
 * companion factories are the only way to get these objects.
 */
package com.zaldafen.octopus

import android.os.Bundle
import androidx.navigation.NavDirections

class ItemListFragmentDirections private constructor() {
  private data class ActionItemListFragmentToAddItemFragment(
    val title: String,
    val itemId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemListFragment_to_addItemFragment

    /**
     * A fresh Bundle is built on each read, and its keys must match the argument names the
     * destination reads. When no id is given, item_id is -1, as when MainActivity passes only a
     * title.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("item_id", this.itemId)
      return result
    }
  }

  private data class ActionItemListFragmentToFileDialogFragment(
    val itemUrl: String,
    val itemApi: String,
    val toolCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_itemListFragment_to_fileDialogFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("item_url", this.itemUrl)
      result.putString("item_api", this.itemApi)
      result.putInt("tool_count", this.toolCount)
      return result
    }
  }

  companion object {
    fun actionItemListFragmentToAddItemFragment(title: String, itemId: Int = -1): NavDirections =
        ActionItemListFragmentToAddItemFragment(title, itemId)

    fun actionItemListFragmentToFileDialogFragment(
      itemUrl: String,
      itemApi: String,
      toolCount: Int
    ): NavDirections = ActionItemListFragmentToFileDialogFragment(itemUrl, itemApi, toolCount)
  }
}
