/*
 * Robolectric tests that drive the app's server list through AppDriver, opening the add or edit
 * dialog from the menu or a card, typing into the form and saving, then checking both the cards on
 * screen and the rows read back through the database's item DAO. Each test gets a fresh AppDriver
 * in start and closes it in stop. stop also resets the night mode, because the night-mode test
 * changes a global default that would otherwise carry into later tests.
 */
package com.zaldafen.octopus

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.zaldafen.octopus.opServer.OpDatabase
import com.zaldafen.octopus.opServer.opServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerStoreTest {
    private lateinit var app: AppDriver

    @Before
    fun start() {
        app = AppDriver()
    }

    @After
    fun stop() {
        // setDefaultNightMode is process-wide in AppCompatDelegate, so without this reset
        // MODE_NIGHT_NO left by the night test would apply to every test after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.close()
    }

    /**
     * This is a getter, so the DAO is looked up from the current activity on each use; the
     * activity can be replaced, as the night-mode test shows.
     */
    private val dao get() = (app.activity.application as OpServerApplication).database.itemDao()

    /**
     * Takes only the first emission of the DAO's flow, blocking the test thread, so each call is a
     * one-off snapshot of the stored rows.
     */
    private fun rows(): List<opServer> = runBlocking { dao.getAll().first() }

    /**
     * Both presets are always typed with the same values, PLA 205/60 and PETG 235/80; the
     * assertions on stored rows and preset buttons expect exactly these numbers.
     */
    private fun fillForm(name: String, url: String, key: String, order: String) {
        app.type(R.id.item_name, name)
        app.type(R.id.item_url, url)
        app.type(R.id.item_api, key)
        app.type(R.id.orderweight, order)
        app.type(R.id.preheat1_name, "PLA")
        app.type(R.id.preheat1_temp, "205")
        app.type(R.id.preheat1_bed, "60")
        app.type(R.id.preheat2_name, "PETG")
        app.type(R.id.preheat2_temp, "235")
        app.type(R.id.preheat2_bed, "80")
    }

    /**
     * Waits until a card with this name is shown, so a following addServer or openEdit sees the
     * list that includes it; order defaults to "10", which the edit test reads back.
     */
    private fun addServer(name: String, url: String = "http://127.0.0.1:9/", key: String = "KEY", order: String = "10") {
        app.menu(R.id.action_add)
        fillForm(name, url, key, order)
        app.clickInDialog(R.id.save_action)
        app.waitFor("the card of $name") { app.cards().any { it.findViewById<TextView>(R.id.item_name).text == name } }
    }

    /** Presses Save on a form that it must refuse, and checks that the form stays. */
    private fun saveAndStayOnTheForm() {
        app.clickInDialog(R.id.save_action)
        // The pause and idle let any work started by the click run, so a save that went through
        // would have navigated back to the list before the assertion.
        Thread.sleep(100)
        app.idle()
        assertEquals(R.id.addItemFragment, app.navController.currentDestination!!.id)
    }

    /**
     * first throws when no card carries this name, which fails the test at once.
     */
    private fun cardNamed(name: String) = app.cards().first { it.findViewById<TextView>(R.id.item_name).text == name }

    private fun openEdit(name: String) {
        // The form is filled after the dialog opens, so this waits until the name field holds this
        // row's name rather than reading it straight away.
        cardNamed(name).findViewById<View>(R.id.floatingActionButton2).performClick()
        app.waitFor("the edit form filled") {
            app.dialog()?.view?.findViewById<TextView>(R.id.item_name)?.text?.toString() == name
        }
    }

    @Test
    fun addStoresTheServerAndTheListShowsItsCard() {
        app.menu(R.id.action_add)
        assertEquals(R.id.addItemFragment, app.navController.currentDestination!!.id)
        assertTrue(app.dialog() is AddServerFragment)
        assertEquals("Add Item", app.dialogTitle())
        assertEquals(View.INVISIBLE, app.dialogView().findViewById<View>(R.id.delete_action).visibility)

        fillForm("Bench", "http://127.0.0.1:9/", "ABC123", "5")
        app.clickInDialog(R.id.save_action)
        app.waitFor("the card") { app.cards().size == 1 }

        assertEquals(R.id.itemListFragment, app.navController.currentDestination!!.id)
        val card = app.cards()[0]
        assertEquals("Bench", card.findViewById<TextView>(R.id.item_name).text)
        assertEquals("http://127.0.0.1:9/", card.findViewById<TextView>(R.id.item_url).text)
        assertEquals("ABC123", card.findViewById<TextView>(R.id.item_api).text)
        assertEquals("PLA", card.findViewById<TextView>(R.id.btn_pla_preheat).text)
        // The uid is copied from the stored row because it is assigned on insert. Everything else
        // must match what was typed: order 5 and the two presets from fillForm.
        assertEquals(listOf(opServer(rows()[0].uid, "http://127.0.0.1:9/", "ABC123", "Bench", 5, "PLA", 205, 60, "PETG", 235, 80)), rows())

        // A row whose uid is taken is passed over, and the stored row stays.
        runBlocking { dao.insert(rows()[0].copy(opNAME = "Clash")) }
        assertEquals(listOf("Bench"), rows().map { it.opNAME })
    }

    @Test
    fun anAddWithOnlyNameUrlAndKeyStoresTheDefaultOrderAndPresets() {
        app.menu(R.id.action_add)
        app.type(R.id.item_name, "Plain")
        app.type(R.id.item_url, "http://127.0.0.1:9/")
        app.type(R.id.item_api, "K")
        app.clickInDialog(R.id.save_action)
        app.waitFor("the stored row") { rows().isNotEmpty() }
        // Only uid, url, key and name are given, so the other fields take the opServer
        // constructor's defaults. The test requires the form to store exactly those defaults when
        // order and presets are left empty.
        assertEquals(listOf(opServer(rows()[0].uid, "http://127.0.0.1:9/", "K", "Plain")), rows())
    }

    @Test
    fun aBlankNameUrlKeyOrNumberSavesNothingAndStaysOnTheForm() {
        app.menu(R.id.action_add)
        val url = "http://127.0.0.1:9/"
        // Each case blanks one field, either as whitespace or as the empty string: the name, the
        // URL, the key, then the order. The same open form is reused, since every refused save
        // leaves it in place.
        for ((name, typedUrl, key, order) in listOf(listOf(" ", url, "K", "1"), listOf("N", "", "K", "1"), listOf("N", url, "  ", "1"), listOf("N", url, "K", ""))) {
            fillForm(name, typedUrl, key, order)
            saveAndStayOnTheForm()
        }
        assertTrue(rows().isEmpty())
    }

    @Test
    fun editFillsTheFormFromTheRowAndSaveUpdatesOnlyThatRow() {
        addServer("First")
        addServer("Second")
        openEdit("Second")
        assertEquals(R.id.addItemFragment, app.navController.currentDestination!!.id)
        assertEquals("Edit Item", app.dialogTitle())
        // "10" is addServer's default order and "235" is fillForm's second preset temperature,
        // read back from the stored row.
        assertEquals("10", app.dialogView().findViewById<TextView>(R.id.orderweight).text.toString())
        assertEquals("235", app.dialogView().findViewById<TextView>(R.id.preheat2_temp).text.toString())

        // A cleared number keeps the form open and the row as it was.
        app.type(R.id.orderweight, "")
        // Saving here must be refused; otherwise the row would be stored with a blank order.
        saveAndStayOnTheForm()

        app.type(R.id.orderweight, "10")
        app.type(R.id.item_name, "Second renamed")
        app.type(R.id.preheat1_temp, "215")
        app.clickInDialog(R.id.save_action)
        app.waitFor("the renamed card") { app.cards().any { it.findViewById<TextView>(R.id.item_name).text == "Second renamed" } }

        val stored = rows().associateBy { it.opNAME }
        assertEquals(setOf("First", "Second renamed"), stored.keys)
        assertEquals(215, stored.getValue("Second renamed").opPRESET1END)
        // The untouched row keeps fillForm's 205, which shows the update was keyed to the edited
        // row only.
        assertEquals(205, stored.getValue("First").opPRESET1END)
    }

    @Test
    fun deleteInTheEditFormRemovesThatRowAndItsCard() {
        addServer("Keep")
        addServer("Drop")
        openEdit("Drop")
        assertEquals(View.VISIBLE, app.dialogView().findViewById<View>(R.id.delete_action).visibility)
        app.clickInDialog(R.id.delete_action)
        app.waitFor("the card to leave") { app.cards().size == 1 }

        assertEquals("Keep", app.cards()[0].findViewById<TextView>(R.id.item_name).text)
        assertEquals(listOf("Keep"), rows().map { it.opNAME })
    }

    @Test
    fun theListComesInDescendingOrderThenByUid() {
        // Late and Tie share order 30, and Late is added first. The expected Late, Tie, Early
        // therefore sorts by order from high to low, then by uid.
        addServer("Late", order = "30")
        addServer("Early", order = "1")
        addServer("Tie", order = "30")
        assertEquals(listOf("Late", "Tie", "Early"), rows().map { it.opNAME })
        // Cards are sorted by their left edge, so their on-screen order is compared with the row
        // order.
        assertEquals(listOf("Late", "Tie", "Early"), app.cards().sortedBy { it.left }.map { it.findViewById<TextView>(R.id.item_name).text })
    }

    @Test
    fun nightModeSwitchesBetweenYesAndNoAndRecreatesTheActivity() {
        // Holds the first activity so the test can check that the night toggle recreated it.
        val first = app.activity
        app.menu(R.id.menu_night)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(app.activity !== first)
        // uiMode is masked with UI_MODE_NIGHT_MASK to compare only the night bits of the new
        // activity's configuration.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
            app.activity.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK)

        // A second press gives MODE_NIGHT_NO, not MODE_NIGHT_FOLLOW_SYSTEM, so the menu item
        // toggles between the two fixed modes.
        app.menu(R.id.menu_night)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun coffeeStartsAViewIntentForTheLink() {
        app.menu(R.id.action_coffee)
        // Robolectric's shadow records the intent passed to startActivity, and nextStartedActivity
        // returns it.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://buymeacoffee.com/sample-studio"), intent.data)
    }

    @Test
    fun upLeavesADialogThroughTheNavControllerAndIsRefusedAtTheList() {
        app.menu(R.id.action_add)
        // true means the NavController popped the add dialog; at the list, the start destination,
        // there is nothing to pop and the call returns false.
        assertTrue(app.activity.onSupportNavigateUp())
        app.idle()
        assertEquals(R.id.itemListFragment, app.navController.currentDestination!!.id)
        assertNull(app.dialog())
        assertFalse(app.activity.onSupportNavigateUp())
    }
}
