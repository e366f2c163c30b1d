/*
 * Hosts the navigation graph and handles the action bar menu. onCreate must run first: it takes
 * the NavController from the host fragment and binds the action bar title and up arrow to it, and
 * the later callbacks rely on that controller being set.
 */
package com.zaldafen.octopus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController

class MainActivity : AppCompatActivity(R.layout.activity_main){
    private lateinit var navController : NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.actionbaritems, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first goes back within the graph, and the activity's default handling runs only when
        // the controller has nowhere to go.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // Opens the add screen with only a title, so the item id stays at -1.
                val action = ItemListFragmentDirections.actionItemListFragmentToAddItemFragment("Add Item")
                navController.navigate(action)
                true
            }
            R.id.action_coffee -> {
                val url = "https://buymeacoffee.com/sample-studio"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                true
            }
            R.id.menu_night -> {
                // Switches between forced night and forced day, and any other mode, such as
                // following the system, switches to night.
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
