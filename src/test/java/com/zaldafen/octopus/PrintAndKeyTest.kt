/*
 * Tests printing a file and getting an API key through StubPrinterServer, which serves g-code
 * files laid out in a temporary folder. start writes those files with set ages, starts the stub as
 * Operational, stores one server that points at it and waits for its card. The printing tests then
 * open the file dialog from the card's print button, walk through folders and spool rounds, and
 * check what the stub received. The last three tests drive the add-server form's key request
 * against the stub, against a prefix the stub refuses, and against a raw socket.
 */
package com.zaldafen.octopus

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.BitmapDrawable
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowPausedAsyncTask
import androidx.recyclerview.widget.RecyclerView
import com.zaldafen.octopus.opServer.opServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import printerserver.StubPrinterServer
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PrintAndKeyTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var stub: StubPrinterServer
    private lateinit var app: AppDriver
    private val url get() = "http://127.0.0.1:${stub.port}/"

    /**
     * The file's modified time is set back by secondsAgo, and the parent folders are made first so
     * that a path can include a folder.
     */
    private fun gcode(path: String, secondsAgo: Long) = File(folder.root, path).apply {
        parentFile.mkdirs()
        writeText("G28\n")
        setLastModified(System.currentTimeMillis() - secondsAgo * 1000)
    }

    /** The stand-in with a stored server pointing at it, Operational, its card on the list. */
    private fun start(extruders: Int = 1, spoolPlugin: Boolean = true) {
        gcode("old.gcode", 3000)
        gcode("new.gcode", 10)
        gcode("b_parts/b.gcode", 100)
        gcode("a_parts/part.gcode", 50)
        stub = StubPrinterServer(apiKey = "PRINTKEY", extruders = extruders, spoolPlugin = spoolPlugin, filesRoot = folder.root).start()
        stub.state = "Operational"
        app = AppDriver()
        val dao = (app.activity.application as OpServerApplication).database.itemDao()
        runBlocking { dao.insert(opServer(opURL = url, opAPI = "PRINTKEY", opNAME = "Stand-in")) }
        // The card is also waited on until it reads Operational, so the print button's work starts
        // from a connected server.
        app.waitFor("the card") { app.cards().size == 1 && card<TextView>(R.id.item_status).text == "Operational" }
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    private fun <T : View> card(id: Int): T = app.cards()[0].findViewById(id)

    /**
     * Lays the dialog's list out at 600 by 1200 so that its rows exist and can be clicked.
     */
    private fun rows(): List<View> = app.rowsOf(app.dialogView().findViewById(R.id.file_recycler), 600, 1200)

    private fun names() = rows().map { it.findViewById<TextView>(R.id.file_name).text.toString() }

    private fun pick(name: String) {
        rows().first { it.findViewById<TextView>(R.id.file_name).text == name }.performClick()
        app.idle()
    }

    private fun openFiles() {
        card<View>(R.id.btn_print).performClick()
        // Both conditions are needed, since the dialog shows before its file list arrives from the
        // stub.
        app.waitFor("the files") { app.dialog() is FileDialogFragment && names().isNotEmpty() }
    }

    @Test
    fun aFileIsPrintedWithASpoolChosenForTheTool() {
        start()
        openFiles()
        assertEquals("Select a File", app.dialogTitle())
        // Folders come first, then files with the newest first: new.gcode, 10 s old, comes before
        // old.gcode, 3000 s old.
        assertEquals(listOf("a_parts", "b_parts", "new.gcode", "old.gcode"), names())

        pick("a_parts")
        // A folder lists only its own files, and the dialog title gains the folder's name.
        app.waitFor("the folder's files") { names() == listOf("part.gcode") }
        assertEquals("Select a File - a_parts", app.dialogTitle())

        pick("part.gcode")
        // Choosing a file switches the same list over to spools for tool 0.
        app.waitFor("the spools") { names() == listOf("Red PLA", "Green PETG", "Blue ABS") }
        assertEquals("Select Spool for Tool: 0", app.dialogTitle())
        pick("Blue ABS")
        app.waitFor("the print") { stub.jobFile != null }

        assertEquals("a_parts/part.gcode", stub.jobFile)
        // Blue ABS is stored for tool 0 as spool 3.
        assertEquals(mapOf(0 to 3, 1 to 2), stub.selectedSpools)
        app.waitFor("the dialog to close") { app.dialog() == null }
        app.waitFor("the card printing") { card<TextView>(R.id.item_status).text == "Printing" }
    }

    @Test
    fun aThumbnailThatArrivesAfterItsRowShowsAnotherFileIsDropped() {
        // new.gcode's thumbnail is 3 pixels wide, a_parts/p1.gcode's 4.
        ImageIO.write(BufferedImage(3, 5, BufferedImage.TYPE_INT_RGB), "png", File(folder.root, "new.png"))
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", File(folder.root, "a_parts/p1.png").apply { parentFile.mkdirs() })
        gcode("a_parts/p1.gcode", 5)
        gcode("a_parts/p2.gcode", 20)
        gcode("a_parts/p3.gcode", 30)
        start()
        // The paused executor holds every thumbnail download until runAll, so the test decides
        // when they finish.
        val downloads = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(downloads)
        openFiles()
        pick("a_parts")
        app.waitFor("the folder's files") { names() == listOf("p1.gcode", "p2.gcode", "p3.gcode", "part.gcode") }
        // The root's download ends after its row shows a_parts' files.
        assertEquals(2, downloads.runAll())
        app.idle()
        // takeIf turns widths of 10 and up into null, so only the test's small PNGs count. Only
        // the p1.gcode row shows one, 4 wide, and new.gcode's 3-wide image appears on no row.
        assertEquals(listOf(4, null, null, null),
            rows().map { (it.findViewById<ImageView>(R.id.imageView).drawable as? BitmapDrawable)?.bitmap?.width?.takeIf { w -> w < 10 } })
    }

    @Test
    fun twoToolsTakeASpoolEachAndPrintOnlyAfterBoth() {
        start(extruders = 2)
        // 37 extra spools, ids 4 to 40, make the list long enough to scroll and reuse rows.
        stub.spools += (4..40).map { StubPrinterServer.StoredSpool(it, "Spool $it", "#808080", "PLA") }
        app.waitFor("the tool count") { card<View>(R.id.tool_spinner).visibility == View.VISIBLE }
        openFiles()
        pick("new.gcode")
        app.waitFor("the spools") { names().take(3) == listOf("Red PLA", "Green PETG", "Blue ABS") }
        pick("Green PETG")
        val chosen = { rows().first { it.findViewById<TextView>(R.id.file_name).text == "Green PETG" } }
        // The chosen row losing its click listener marks the start of tool 1's round.
        app.waitFor("the second round's list") { !chosen().hasOnClickListeners() }
        assertEquals("Select Spool for Tool: 1", app.dialogTitle())
        // The short sleep and idle give any early request time to arrive, so the empty checks that
        // follow mean nothing was sent yet.
        Thread.sleep(200)
        app.idle()
        assertTrue(stub.receivedAt("/plugin/SpoolManager/selectSpool").isEmpty())
        assertNull(stub.jobFile)

        // The spool already taken shows as grey, 0xff757575, and cannot be clicked again.
        assertEquals(0xff757575.toInt(), (chosen().findViewById<TextView>(R.id.file_name).background as ColorDrawable).color)
        // Rows reused while the list scrolls take the grey and the click of the spool they show.
        val recycler = app.dialogView().findViewById<RecyclerView>(R.id.file_recycler)
        // After scrolling 1500 down no row on screen is grey, and after scrolling back the chosen
        // row is grey and unclickable again.
        recycler.scrollBy(0, 1500)
        assertTrue(rows().none { it.findViewById<TextView>(R.id.file_name).background is ColorDrawable })
        recycler.scrollBy(0, -1500)
        assertFalse(chosen().hasOnClickListeners())
        assertTrue(chosen().findViewById<TextView>(R.id.file_name).background is ColorDrawable)
        pick("Red PLA")
        app.waitFor("the print") { stub.jobFile == "new.gcode" }
        // Both selections go out only after the second pick: tool 0 gets spool 2 and tool 1 gets
        // spool 1. sortedBy makes the check independent of the order they were sent in.
        assertEquals(listOf(0 to 2, 1 to 1), stub.receivedAt("/plugin/SpoolManager/selectSpool").map { it.get("toolIndex").asInt to it.get("databaseId").asInt }.sortedBy { it.first })
    }

    @Test
    fun withoutTheSpoolPluginTheFilePrintsAtOnce() {
        // With no spool plugin, picking a file starts the print without a spool round and closes
        // the dialog.
        start(spoolPlugin = false)
        openFiles()
        pick("old.gcode")
        app.waitFor("the print") { stub.jobFile == "old.gcode" }
        app.waitFor("the dialog to close") { app.dialog() == null }
    }

    /**
     * Opens the add form from the menu, types the URL and presses Get API, leaving the request
     * running.
     */
    private fun openAddForm(typedUrl: String) {
        app.menu(R.id.action_add)
        app.type(R.id.item_url, typedUrl)
        app.clickInDialog(R.id.btn_GetAPI)
    }

    @Test
    fun getApiRequestsAKeyAndFillsItInOnceTheServerGrantsIt() {
        start()
        openAddForm(url)
        val button = app.dialogView().findViewById<Button>(R.id.btn_GetAPI)
        app.waitFor("the request") { stub.keyRequests.isNotEmpty() }
        // The button stays disabled while the key request is pending.
        assertFalse(button.isEnabled)
        // Polls go on each second while the request is pending.
        app.waitFor("pending polls") { app.dialogView().findViewById<TextView>(R.id.api_textview).text == app.activity.getString(R.string.api_add) }
        stub.grantAll()
        // grantAll answers the pending request, and single checks that the stub issued exactly one
        // key.
        val key = stub.keyRequests.values.single()!!
        app.waitFor("the key") { app.dialogView().findViewById<TextView>(R.id.item_api).text.toString() == key }
        assertTrue(button.isEnabled)

        app.type(R.id.item_name, "Granted")
        // Saving stores the key with the row, and the new card then polls with that key until it
        // reads Operational.
        app.clickInDialog(R.id.save_action)
        val dao = (app.activity.application as OpServerApplication).database.itemDao()
        app.waitFor("the stored key") { runBlocking { dao.getAll().first() }.any { it.opAPI == key } }
        app.waitFor("the new card polling with the key") {
            app.cards().any { it.findViewById<TextView>(R.id.item_api).text == key && it.findViewById<TextView>(R.id.item_status).text == "Operational" }
        }
    }

    @Test
    fun aRefusedProbeShowsTheFailureAndEnablesTheButtonAgain() {
        start()
        // Under this prefix the stand-in has no probe route and refuses the keyless request.
        openAddForm(url + "elsewhere/")
        app.waitFor("the failure") {
            app.dialogView().findViewById<TextView>(R.id.api_textview).text == app.activity.getString(R.string.api_failed)
        }
        // After the failure the button is enabled again for another try, and no key request was
        // made.
        assertTrue(app.dialogView().findViewById<Button>(R.id.btn_GetAPI).isEnabled)
        assertTrue(stub.keyRequests.isEmpty())

        // With no URL there is nothing to probe, which fails the same way.
        app.type(R.id.item_url, "")
        app.clickInDialog(R.id.btn_GetAPI)
        // No wait is needed, because an empty URL fails as soon as the button is clicked.
        assertEquals(app.activity.getString(R.string.api_failed), app.dialogView().findViewById<TextView>(R.id.api_textview).text)
        assertTrue(app.dialogView().findViewById<Button>(R.id.btn_GetAPI).isEnabled)
    }

    @Test
    fun aProbeAnsweredAfterTheFormClosesIsPassedOver() {
        start()
        // A server that answers the probe only once the test has closed the form.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            openAddForm("http://127.0.0.1:${server.localPort}/")
            // accept blocks until the app's probe connects, so the form is cancelled while that
            // request is still open.
            server.accept().use { probe ->
                app.clickInDialog(R.id.cancel_action)
                app.waitFor("the form to close") { app.dialog() == null }
                // The 500 reply is sent only after the form has gone.
                probe.getOutputStream().write("HTTP/1.1 500 Busy\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                // Reading to the end of the stream waits until the app closes its side of the
                // connection.
                while (probe.getInputStream().read() != -1) Unit
            }
        }
        // Ten short idles let the late answer reach the main thread, and AppDriver's close then
        // fails the test if handling that answer threw.
        repeat(10) {
            Thread.sleep(20)
            app.idle()
        }
    }
}
