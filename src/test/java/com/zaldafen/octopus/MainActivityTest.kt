/*
 * Launches MainActivity and checks the first screen: the title, three toolbar menu items, the
 * server list as the start destination with a horizontal layout. It then draws the window into a
 * bitmap and writes it as a PNG.
 */
package com.zaldafen.octopus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Test
    fun startShowsServerListUnderActionBarWithMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-looper work so that navigation and the menu are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Octopus", activity.supportActionBar!!.title)
        val toolbar = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        for (id in listOf(R.id.action_add, R.id.action_coffee, R.id.menu_night)) {
            assertNotNull(toolbar.menu.findItem(id))
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.itemListFragment, host.navController.currentDestination!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(RecyclerView.HORIZONTAL, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).orientation)

        // The picture of the first screen that the README's start command leaves behind.
        val root = activity.window.decorView
        // Under the class's NATIVE graphics mode, draw puts real pixels into this bitmap at the
        // decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The folder is created first because the output stream cannot be opened without it. Each
        // run overwrites the earlier start.png.
        File("target/screens").mkdirs()
        File("target/screens/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
