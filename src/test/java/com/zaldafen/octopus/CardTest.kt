/*
 * Tests a server card on the list against StubPrinterServer, which runs on a loopback port. Each
 * test starts the stub, launches the app through AppDriver, inserts one server row that points at
 * the stub and waits until its card appears. Card clicks and dialog answers are then checked in
 * two ways: by what the stub received at each API path, and by what the card shows once polling
 * brings the new state back. stop closes the app before it stops the stub, and AppDriver's close
 * fails the test if the main thread threw.
 */
package com.zaldafen.octopus

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaldafen.octopus.opServer.opServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import printerserver.StubPrinterServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CardTest {
    private lateinit var stub: StubPrinterServer
    private lateinit var app: AppDriver

    private fun start(extruders: Int = 1, printSeconds: Int = 3600, prefix: String = "") {
        // The stub has to be started before the row is inserted, because the row's URL needs the
        // stub's port.
        stub = StubPrinterServer(apiKey = "CARDKEY", extruders = extruders, printSeconds = printSeconds, prefix = prefix).start()
        app = AppDriver()
        val dao = (app.activity.application as OpServerApplication).database.itemDao()
        runBlocking {
            // The URL carries the prefix and ends in a slash, so the app's request paths land
            // under the prefix on the stub.
            dao.insert(opServer(opURL = "http://127.0.0.1:${stub.port}$prefix/", opAPI = "CARDKEY", opNAME = "Stand-in",
                opPRESET1 = "PLA", opPRESET1END = 205, opPRESET1BED = 60, opPRESET2 = "PETG", opPRESET2END = 235, opPRESET2BED = 80))
        }
        // The card is waited for rather than assumed, because the list fills only after the main
        // looper has run.
        app.waitFor("the card") { app.cards().size == 1 }
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    /**
     * Each lookup lays the list out again, so views always come from the current first card and
     * never from a stale reference.
     */
    private fun view(id: Int): View = app.cards()[0].findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun click(id: Int) {
        view(id).performClick()
        app.idle()
    }

    /**
     * Polls until the card's status text equals state, and fails after AppDriver's default of ten
     * seconds.
     */
    private fun waitForState(state: String) = app.waitFor("state $state") { text(R.id.item_status) == state }

    /**
     * Changes the stub's state, then waits for a poll to carry that state to the card.
     */
    private fun operational() {
        stub.state = "Operational"
        waitForState("Operational")
    }

    /** Types into the dialog the last click opened and presses its positive button. */
    private fun answer(typed: String?) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A null typed value leaves the field untouched, which suits dialogs that only ask yes or
        // no.
        if (typed != null) editIn(dialog.window!!.decorView)!!.setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
    }

    /**
     * Searches the view tree depth first and returns the first EditText it finds, or null when
     * there is none.
     */
    private fun editIn(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { editIn(v.getChildAt(it)) }
        else -> null
    }

    private fun send(id: Int, path: String, count: Int) {
        click(id)
        arrived(path, count)
    }

    /**
     * The check is at least count and not exactly count, so any extra requests are caught by the
     * exact lists asserted later.
     */
    private fun arrived(path: String, count: Int) = app.waitFor("$count commands at $path") { stub.receivedAt(path).size >= count }

    @Test
    fun connectAndDisconnectMoveTheServerAndTheCardFollows() {
        start()
        // Before connecting, the card shows its info panel and hides the panel for preparing a
        // print.
        waitForState("Closed")
        assertEquals("Connect", text(R.id.btn_connect))
        assertEquals(View.VISIBLE, view(R.id.info_layout).visibility)
        assertEquals(View.GONE, view(R.id.prepare_layout).visibility)

        click(R.id.btn_connect)
        // Connecting... has to appear between the click and the poll that reports Operational.
        app.waitFor("Connecting...") { text(R.id.item_status) == "Connecting..." }
        waitForState("Operational")
        assertEquals("Operational", stub.state)
        assertEquals("Disconnect", text(R.id.btn_connect))
        assertEquals(View.VISIBLE, view(R.id.prepare_layout).visibility)
        assertEquals(View.VISIBLE, view(R.id.temp_layout).visibility)
        assertEquals(View.GONE, view(R.id.info_layout).visibility)
        assertEquals(View.GONE, view(R.id.printingLayout).visibility)

        // The same button now disconnects, since its label reads Disconnect.
        click(R.id.btn_connect)
        app.waitFor("Disconnecting...") { text(R.id.item_status) == "Disconnecting..." }
        waitForState("Closed")
        assertEquals("Closed", stub.state)
    }

    @Test
    fun aServerBehindAPathPrefixTakesItsCommandsUnderThatPath() {
        // start builds a URL ending in /octo/. A connect made under that prefix must still bring
        // the card to Operational.
        start(prefix = "/octo")
        waitForState("Closed")
        click(R.id.btn_connect)
        waitForState("Operational")
    }

    @Test
    fun presetsAndCooldownSetTheTargetsWhichShowAsNumbersAndBars() {
        start()
        operational()
        assertEquals("PLA", text(R.id.btn_pla_preheat))
        assertEquals("PETG", text(R.id.btn_petg_preheat))

        click(R.id.btn_pla_preheat)
        app.waitFor("preset 1") { stub.toolTargets[0] == 205 && stub.bedTarget == 60 }
        app.waitFor("the targets shown") { text(R.id.etarget_text) == "205" && text(R.id.bedtarget_text) == "60" }
        // Extruder bars scale against 270 and bed bars against 100, in dp (density 1 here).
        assertEquals(205 * 100 / 270, view(R.id.etargetbot).layoutParams.height)
        // 205*100/270 is 75 by integer division, so the bottom bar is 75 and the top bar takes the
        // other 25 of 100.
        assertEquals(100 - 205 * 100 / 270, view(R.id.etargettop).layoutParams.height)
        // With a bed scale of 100 the target maps one to one: 60 below the mark and 40 above it.
        assertEquals(60, view(R.id.bedtargetbot).layoutParams.height)
        assertEquals(40, view(R.id.bedtargettop).layoutParams.height)
        app.waitFor("the actual temperature to rise") { text(R.id.etemp_text).toInt() > 21 }
        // The bar for the actual temperature uses the same 270 scale as the target bar.
        assertEquals(text(R.id.etemp_text).toInt() * 100 / 270, view(R.id.etempbot).layoutParams.height)

        click(R.id.btn_petg_preheat)
        app.waitFor("preset 2") { stub.toolTargets[0] == 235 && stub.bedTarget == 80 }
        // Cooldown sets both the tool target and the bed target to 0.
        click(R.id.btn_cooldown)
        app.waitFor("cooldown") { stub.toolTargets[0] == 0 && stub.bedTarget == 0 }
    }

    @Test
    fun customTemperatureDialogsSetTheToolAndBedTargets() {
        start()
        operational()
        // OK on an empty field sends nothing.
        click(R.id.btn_end_preheat)
        answer("")
        click(R.id.btn_end_preheat)
        answer("190")
        app.waitFor("tool target") { stub.toolTargets[0] == 190 }
        click(R.id.btn_bed_preheat)
        answer("")
        click(R.id.btn_bed_preheat)
        answer("55")
        app.waitFor("bed target") { stub.bedTarget == 55 }
        // There is one request at each path, so the empty answers given before 190 and 55 added no
        // request.
        assertEquals(1, stub.receivedAt("/api/printer/tool").size)
        assertEquals(1, stub.receivedAt("/api/printer/bed").size)
    }

    @Test
    fun jogAndExtrudeSendTheChosenStepSignedByDirection() {
        start()
        operational()
        // Each request waits for the one before, since they travel on their own connections.
        click(R.id.radio_1)
        // The radio button sets the step, and send waits for that command to arrive before the
        // next click.
        send(R.id.btn_x_up, "/api/printer/printhead", 1)
        click(R.id.radio_10)
        send(R.id.btn_y_down, "/api/printer/printhead", 2)
        click(R.id.radio_100)
        send(R.id.btn_z_up, "/api/printer/printhead", 3)
        send(R.id.btn_z_down, "/api/printer/printhead", 4)
        // Each axis carries the step signed by the direction, so y down at step 10 gives -10 and z
        // down at step 100 gives -100.
        assertEquals(listOf(listOf(1, 0, 0), listOf(0, -10, 0), listOf(0, 0, 100), listOf(0, 0, -100)),
            stub.receivedAt("/api/printer/printhead").map { b -> listOf("x", "y", "z").map { b.get(it).asInt } })
        // The step chosen last stays checked and the earlier choices clear.
        assertTrue((view(R.id.radio_100) as android.widget.RadioButton).isChecked)
        assertTrue(!(view(R.id.radio_1) as android.widget.RadioButton).isChecked)

        // Extrusion reuses the step that is still set to 100, so e up sends extrude 100 and e down
        // sends -100 to the tool path.
        send(R.id.btn_e_up, "/api/printer/tool", 1)
        send(R.id.btn_e_down, "/api/printer/tool", 2)
        assertEquals(listOf("extrude" to 100, "extrude" to -100),
            stub.receivedAt("/api/printer/tool").map { it.get("command").asString to it.get("amount").asInt })
    }

    @Test
    fun zOffsetSendsM206AndOnYesM500() {
        start()
        operational()
        click(R.id.btn_zoffset)
        // The typed offset goes out as M206 Z followed by the text, and a second dialog then asks
        // whether to save, whose yes sends M500.
        answer("-0.1")
        arrived("/api/printer/command", 1)
        // null here, because the save dialog has only its positive button and no field.
        answer(null)
        arrived("/api/printer/command", 2)
        assertEquals(listOf("M206 Z-0.1", "M500"), stub.receivedAt("/api/printer/command").map { it.get("command").asString })
    }

    @Test
    fun printingShowsTheJobAndTheTunePanelWhoseControlsAreHeldToTheirRanges() {
        // 3630 of 5460 seconds is 66.48 percent, which the progress bar shows truncated to 66.
        start(printSeconds = 5460)
        stub.state = "Operational"
        stub.startJob("models/cube.gcode", elapsedSeconds = 3630)
        waitForState("Printing")
        app.waitFor("the job") { text(R.id.print_filename) == "models/cube.gcode" }
        assertEquals(66, (view(R.id.print_progress) as ProgressBar).progress)
        // 3630 s printed and 1830 s left: 60 and 30 minutes.
        assertEquals("1h:0m / 1h:30m", text(R.id.printtime))
        // While printing, the job panel, tune panel, stop button and temperatures show, and the
        // prepare panel is hidden.
        for (id in listOf(R.id.printingLayout, R.id.tuneLayout, R.id.btn_stop, R.id.temp_layout)) assertEquals(View.VISIBLE, view(id).visibility)
        assertEquals(View.GONE, view(R.id.prepare_layout).visibility)

        // Each press sends M290 with a step of plus or minus 0.01, and the shown total adds them
        // up: 0.01+0.01-0.01 = 0.01.
        send(R.id.btn_babyz_up, "/api/printer/command", 1)
        send(R.id.btn_babyz_up, "/api/printer/command", 2)
        send(R.id.btn_babyz_down, "/api/printer/command", 3)
        assertEquals(listOf("M290 Z0.01", "M290 Z0.01", "M290 Z-0.01"), stub.receivedAt("/api/printer/command").map { it.get("command").asString })
        assertEquals(0.01, text(R.id.baby_step_textView).toDouble(), 1e-9)

        // Empty answers to the speed and flow dialogs must send nothing, otherwise the exact lists
        // asserted below would hold extra entries.
        click(R.id.speed_textView)
        answer("")
        click(R.id.flow_textView)
        answer("")
        click(R.id.speed_textView)
        // Out-of-range answers are held to limits before sending. Speed answers of 300 and 30 go
        // out as 200 and 50, and flow answers of 200 and 10 go out as 125 and 75.
        answer("300")
        arrived("/api/printer/printhead", 1)
        click(R.id.speed_textView)
        answer("30")
        arrived("/api/printer/printhead", 2)
        click(R.id.flow_textView)
        answer("200")
        arrived("/api/printer/tool", 1)
        click(R.id.flow_textView)
        answer("10")
        assertEquals(listOf("feedrate" to 200, "feedrate" to 50),
            stub.receivedAt("/api/printer/printhead").map { it.get("command").asString to it.get("factor").asInt })
        arrived("/api/printer/tool", 2)
        assertEquals(listOf("flow" to 125, "flow" to 75),
            stub.receivedAt("/api/printer/tool").map { it.get("command").asString to it.get("factor").asInt })
        // The card keeps the value last sent, the clamped 50 and 75, and not the typed 30 and 10.
        assertEquals("50", text(R.id.speed_textView))
        assertEquals(75, (view(R.id.flow_sb) as SeekBar).progress)
    }

    @Test
    fun stopCancelsTheJob() {
        start()
        stub.state = "Operational"
        stub.startJob("cube.gcode")
        waitForState("Printing")
        click(R.id.btn_stop)
        app.waitFor("Stopping...") { text(R.id.item_status) == "Stopping..." }
        // The job is already gone on the stub while the card still reads Stopping..., and the card
        // returns to Operational only on a later poll.
        assertEquals(null, stub.jobFile)
        waitForState("Operational")
    }

    @Test
    fun twoExtrudersShowTheToolSpinnerAndTheirSpoolColours() {
        start(extruders = 2)
        operational()
        val spinner = view(R.id.tool_spinner) as Spinner
        // The spinner is awaited until it shows and its adapter holds one entry per tool, two
        // here.
        app.waitFor("the tool spinner") { spinner.visibility == View.VISIBLE && spinner.adapter?.count == 2 }
        assertEquals(View.VISIBLE, view(R.id.tool_textview).visibility)
        app.waitFor("the spool colours") { view(R.id.tool1).visibility == View.VISIBLE }
        // tool0 and tool1 take the selected spools' colours, red and green. tool2 stays hidden
        // because there is no third tool.
        assertEquals(0xffff0000.toInt(), (view(R.id.tool0).background as ColorDrawable).color)
        assertEquals(0xff00ff00.toInt(), (view(R.id.tool1).background as ColorDrawable).color)
        assertEquals(View.GONE, view(R.id.tool2).visibility)

        spinner.setSelection(1)
        // Choosing the second entry makes the app send a tool command that names tool1.
        app.waitFor("tool1 selected") { stub.receivedAt("/api/printer/tool").any { it.get("tool")?.asString == "tool1" } }
    }

    @Test
    fun oneExtruderHidesTheToolSpinner() {
        start()
        operational()
        app.waitFor("the spool colour") { view(R.id.tool0).visibility == View.VISIBLE }
        // With one tool the spinner is INVISIBLE and not GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, view(R.id.tool_spinner).visibility)
        assertEquals(View.GONE, view(R.id.tool1).visibility)
    }

    @Test
    fun theFifthFailedPollInARowShowsFailedToConnect() {
        start()
        waitForState("Closed")
        // Once the stub is stopped, every later poll fails.
        stub.stop()
        for (poll in 1..5) {
            // The first four failures leave the status at Closed, and only the fifth in a row
            // changes it.
            if (poll < 5) assertEquals("Closed", text(R.id.item_status))
            // Each turn moves the poll clock on by 5 s to trigger one poll, then sleeps so the
            // failed connection can report back before the looper runs again.
            app.pollClock.advanceTimeBy(5, TimeUnit.SECONDS)
            app.idle()
            Thread.sleep(300)
            app.idle()
        }
        assertEquals("Failed to Connect", text(R.id.item_status))
        // The button falls back to Connect because no connection is held.
        assertEquals("Connect", text(R.id.btn_connect))
    }
}
