/*
 * Shows each configured print server as a card in a RecyclerView, keeps the card in step with the
 * server over HTTP, and offers controls for temperatures, jogging, extrusion, baby-stepping,
 * stopping a print, speed and flow tuning, and tool selection. bind wires the card's listeners and
 * starts an Rx interval that calls getConnectionAPI, first after 500 ms and then every 5 s. That
 * response writes the server state into pstate, and the state string then drives both
 * wrapGetPrinterAPI (follow-up requests for temperatures, job progress, spools and the printer
 * profile) and controlViewbyState (which layouts show). Per-holder flags allow at most one request
 * of each polled kind at a time, and a shared error_counter forces the state to "Failed to
 * Connect" once it passes 4. User actions go out as one-shot Retrofit calls built with
 * opapi.create(opURL).
 */
package com.zaldafen.octopus

import android.graphics.Color
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.zaldafen.octoduo.printerprofile.PrinterProfile
import com.zaldafen.octoduo.spool.Spool
import com.zaldafen.octopus.job.Jobapi
import com.zaldafen.octopus.opServer.opServer
import com.zaldafen.octopus.opapiconnection.Op_api_connection
import com.zaldafen.octopus.opapiconnection.opapi
import com.zaldafen.octopus.printer.BedTarget
import com.zaldafen.octopus.printer.Etemptarget
import com.zaldafen.octopus.printer.ExtrudeCommand
import com.zaldafen.octopus.printer.FeedFlowCommand
import com.zaldafen.octopus.printer.MoveCommand
import com.zaldafen.octopus.printer.Printer
import com.zaldafen.octopus.printer.Targets
import com.zaldafen.octopus.printer.ToolCommand
import com.zaldafen.octopus.printer.getCommand

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Binds opServer items to cards. dpWidth is applied unchanged as the card's LayoutParams width,
 * which is in pixels. onItemClicked receives the server, an action code (1 from the config button,
 * 2 from the print button, 3 once on every bind), the holder's tool count, and that bind's polling
 * subscription.
 */
class opServerListAdapter(val dpWidth: Float, private val onItemClicked: (opServer, Int, Int, Disposable) -> Unit) :
    ListAdapter<opServer, opServerListAdapter.opServerViewHolder>(DiffCallback) {

    /* ViewHolder for server, takes in the inflated view and the item width. */
    class opServerViewHolder(private val view: View, val dpWidth: Float) :
        RecyclerView.ViewHolder(view), AdapterView.OnItemSelectedListener,SeekBar.OnSeekBarChangeListener{
        /**
         * Root of the card. bind overrides its width with dpWidth on every bind.
         */
        var pserver_list_layout: LinearLayout = itemView.findViewById(R.id.server_list)
        var pname: TextView = itemView.findViewById(R.id.item_name)
        var purl: TextView = itemView.findViewById(R.id.item_url)
        var papi: TextView = itemView.findViewById(R.id.item_api)
        var pconfigbtn: FloatingActionButton = itemView.findViewById(R.id.floatingActionButton2)
        /**
         * Holds the server state string, such as "Operational" or "Printing". Every view and
         * polling decision in this class compares against this text, so any state that code sets
         * must match those literals exactly.
         */
        var pstate: TextView = itemView.findViewById(R.id.item_status)
        var pinfo_layout: LinearLayout = itemView.findViewById(R.id.info_layout)
        var pbtn_connect: TextView = itemView.findViewById(R.id.btn_connect)
        /**
         * The top/bot views come in pairs that form one vertical bar each. setAllTemps sizes the
         * bottom part in proportion to the value and gives the top part the remainder of 100 dp.
         */
        var petemptop: View = itemView.findViewById(R.id.etemptop)
        var petempbot: View = itemView.findViewById(R.id.etempbot)
        var pbedtemptop: View = itemView.findViewById(R.id.bedtemptop)
        var pbedtempbot: View = itemView.findViewById(R.id.bedtempbot)
        var petargettop: View = itemView.findViewById(R.id.etargettop)
        var petargetbot: View = itemView.findViewById(R.id.etargetbot)
        var pbedtargettop: View = itemView.findViewById(R.id.bedtargettop)
        var pbedtargetbot: View = itemView.findViewById(R.id.bedtargetbot)
        var petemp_text: TextView = itemView.findViewById((R.id.etemp_text))
        var petarget_text: TextView = itemView.findViewById((R.id.etarget_text))
        var pbedtemp_text: TextView = itemView.findViewById((R.id.bedtemp_text))
        var pbedtarget_text: TextView = itemView.findViewById((R.id.bedtarget_text))
        var pprepare_layout: LinearLayout = itemView.findViewById(R.id.prepare_layout)
        var pbtn_pla_preheat: Button = itemView.findViewById(R.id.btn_pla_preheat)
        var pbtn_petg_preheat: Button = itemView.findViewById(R.id.btn_petg_preheat)
        var pbtn_end_preheat: Button = itemView.findViewById(R.id.btn_end_preheat)
        var pbtn_bed_preheat: Button = itemView.findViewById(R.id.btn_bed_preheat)
        var pbtn_cooldown: Button = itemView.findViewById(R.id.btn_cooldown)
        var pbtn_print: Button = itemView.findViewById(R.id.btn_print)
        var pprintingLayout: LinearLayout = itemView.findViewById(R.id.printingLayout)
        var pprint_filename: TextView = itemView.findViewById(R.id.print_filename)
        var pprint_progress: ProgressBar = itemView.findViewById(R.id.print_progress)
        var ptemp_layout: LinearLayout = itemView.findViewById(R.id.temp_layout)
        var psettemp_layout: LinearLayout = itemView.findViewById(R.id.settemp_layout)
        var pcooldown_layout: LinearLayout = itemView.findViewById(R.id.cooldown_layout)
        var ppreheat_layout: LinearLayout = itemView.findViewById(R.id.preheat_layout)
        var pprinttime: TextView = itemView.findViewById(R.id.printtime)
        var pbtn_stop: Button = itemView.findViewById((R.id.btn_stop))
        var pbtn_e_up: Button = itemView.findViewById((R.id.btn_e_up))
        var pbtn_y_up: Button = itemView.findViewById((R.id.btn_y_up))
        var pbtn_z_up: Button = itemView.findViewById((R.id.btn_z_up))
        /**
         * The three step-size radio buttons, 1, 10 and 100. setRadio keeps them exclusive and
         * getAmount reads them.
         */
        var pradio_100: RadioButton = itemView.findViewById((R.id.radio_100))
        var ptool_textview: TextView = itemView.findViewById(R.id.tool_textview)
        var ptool_spinner: Spinner = itemView.findViewById(R.id.tool_spinner)
        var pbtn_x_down: Button = itemView.findViewById((R.id.btn_x_down))
        var pbtn_x_up: Button = itemView.findViewById((R.id.btn_x_up))
        var pradio_10: RadioButton = itemView.findViewById((R.id.radio_10))
        var pbtn_e_down: Button = itemView.findViewById((R.id.btn_e_down))
        var pbtn_y_down: Button = itemView.findViewById((R.id.btn_y_down))
        var pbtn_z_down: Button = itemView.findViewById((R.id.btn_z_down))
        var pradio_1: RadioButton = itemView.findViewById((R.id.radio_1))
        var pbtn_zoffset: Button = itemView.findViewById(R.id.btn_zoffset)
        var ptune_layout: TableLayout = itemView.findViewById((R.id.tuneLayout))
        var pbtn_babyz_up: Button = itemView.findViewById((R.id.btn_babyz_up))
        var pbtn_babyz_down: Button = itemView.findViewById((R.id.btn_babyz_down))
        var pbaby_step_textView: TextView = itemView.findViewById((R.id.baby_step_textView))
        var pspeed_sb: SeekBar = itemView.findViewById((R.id.speed_sb))
        var pspeed_textView: TextView = itemView.findViewById((R.id.speed_textView))
        var pflow_sb: SeekBar = itemView.findViewById((R.id.flow_sb))
        var pflow_textView: TextView = itemView.findViewById((R.id.flow_textView))
        /**
         * Eight colour swatches, one per tool. getSpoolAPI colours and shows them from the spool
         * response. bind and controlViewbyState hide them.
         */
        var ptool0: View = itemView.findViewById((R.id.tool0))
        var ptool1: View = itemView.findViewById((R.id.tool1))
        var ptool2: View = itemView.findViewById((R.id.tool2))
        var ptool3: View = itemView.findViewById((R.id.tool3))
        var ptool4: View = itemView.findViewById((R.id.tool4))
        var ptool5: View = itemView.findViewById((R.id.tool5))
        var ptool6: View = itemView.findViewById((R.id.tool6))
        var ptool7: View = itemView.findViewById((R.id.tool7))

        /**
         * Counts failed or empty responses. Only a successful state response from getConnectionAPI
         * resets it to 0. Failures from the printer and job polls add to it too, and any value
         * above 4 overwrites pstate with "Failed to Connect".
         */
        var error_counter = 0
        /**
         * Set before the state request is issued and cleared in both callbacks, so a 5 s tick that
         * lands while a request is still outstanding does nothing.
         */
        var waitingforrequest = false
        var waitingforprinterrequest = false
        var waitingforjobrequest = false
        var waitingforspoolrequest = false
        /**
         * getSpoolAPI is always tried once. After that it repeats on each poll only if
         * spoolManagerEnabled was set by a 200 response.
         */
        var spoolManagerAttempted = false
        var spoolManagerEnabled = false
        /**
         * Stays 1 until getPrinterProfileAPI reads the extruder count. It decides whether the tool
         * spinner shows, and the config and print buttons pass it to onItemClicked.
         */
        var toolCount = 1
        /**
         * Set right after the first profile request is issued, whatever its outcome, so the
         * profile is requested at most once per holder.
         */
        var toolCountAttempted = false
        /**
         * Taken from one child view and used for string resources. Any view in the card shares
         * this context.
         */
        val context = ptool7.context

        /* Bind the server's values to the UI elements and start polling its state. */
        fun bind(item: opServer, onItemClicked: (opServer, Int, Int, Disposable) -> Unit) {
            // Forces the card width to dpWidth. This must be redone on every bind because the
            // layout params belong to a reused view.
            val params: ViewGroup.LayoutParams = pserver_list_layout.getLayoutParams()
            params.width = dpWidth.toInt()
            pserver_list_layout.setLayoutParams(params)


            pname.text = item.opNAME
            purl.text = item.opURL
            papi.text = item.opAPI
            // Called with its default arguments, so all four readings show 0 and every bar starts
            // empty until a printer response arrives.
            setAllTemps()
            //by default don't show some Layouts
            pprepare_layout.setVisibility(View.GONE)
            pprintingLayout.setVisibility(View.GONE)
            ptemp_layout.setVisibility(View.INVISIBLE)
            psettemp_layout.setVisibility(View.INVISIBLE)
            pcooldown_layout.setVisibility(View.INVISIBLE)
            pbtn_connect.setVisibility(View.VISIBLE)
            ptune_layout.setVisibility(View.GONE)
            //connect button
            pbtn_connect.text = context.getString(R.string.printer_status_pending)
            // The stop button only appears when controlViewbyState sees "Printing" or
            // "Stopping...".
            pbtn_stop.setVisibility(View.INVISIBLE)


            // The lambdas below capture this bind's item, so after a rebind the clicks act on the
            // new server.
            pbtn_connect.setOnClickListener{
                btnconnectOnclick(item)
                                            }
            // Action 0 leaves both targets at 0, which turns the heaters off. Actions 1 and 2 use
            // the item's two presets.
            pbtn_cooldown.setOnClickListener {
                btnHeatOnclick(item,0)
            }
            pbtn_pla_preheat.setOnClickListener {
                btnHeatOnclick(item,1)
            }
            pbtn_petg_preheat.setOnClickListener {
                btnHeatOnclick(item,2)
            }
            pbtn_stop.setOnClickListener {
                btnStopOnClick(item)
            }

            // getAmount is read at click time, and the down buttons negate it. For example, with
            // "10" checked, X-down sends a jog of x=-10. With no radio checked, the amount is 0.
            pbtn_e_up.setOnClickListener{extrudeAPI(item,getAmount())}
            pbtn_y_up.setOnClickListener{moveAPI(item,0,getAmount(),0)}
            pbtn_z_up.setOnClickListener{moveAPI(item,0,0,getAmount())}
            pbtn_x_down.setOnClickListener{moveAPI(item,-1*getAmount(), 0,0)}
            pbtn_x_up.setOnClickListener{moveAPI(item,getAmount(),0,0)}
            pbtn_e_down.setOnClickListener{extrudeAPI(item,getAmount()*-1)}
            pbtn_y_down.setOnClickListener{moveAPI(item,0,getAmount()*-1,0)}
            pbtn_z_down.setOnClickListener{moveAPI(item,0,0,getAmount()*-1)}

            // Each press sends one baby-step of ±0.01 in Z. See babyz.
            pbtn_babyz_down.setOnClickListener { babyz(item,-1) }
            pbtn_babyz_up.setOnClickListener { babyz(item,1) }
            pbtn_zoffset.setOnClickListener { alertZOffset(item) }
            pbtn_end_preheat.setOnClickListener { alertCustomEnd(item) }
            pbtn_bed_preheat.setOnClickListener { alertCustomBed(item) }
            pspeed_textView.setOnClickListener { alertSpeed(item) }
            pflow_textView.setOnClickListener { alertFlow(item) }
            // The radio buttons are not grouped in a RadioGroup, so setRadio unchecks the other
            // two by hand.
            pradio_1.setOnClickListener { setRadio(1)}
            pradio_10.setOnClickListener { setRadio(10)}
            pradio_100.setOnClickListener { setRadio(100)}

            // Hides all swatches on each bind, so a reused card does not show the previous
            // server's spool colours before the spool poll answers.
            ptool0.setVisibility(View.GONE)
            ptool1.setVisibility(View.GONE)
            ptool2.setVisibility(View.GONE)
            ptool3.setVisibility(View.GONE)
            ptool4.setVisibility(View.GONE)
            ptool5.setVisibility(View.GONE)
            ptool6.setVisibility(View.GONE)
            ptool7.setVisibility(View.GONE)

            // Button labels come from the item's preset names. btnHeatOnclick reads the matching
            // temperatures.
            pbtn_pla_preheat.setText(item.opPRESET1)
            pbtn_petg_preheat.setText(item.opPRESET2)
            // onProgressChanged also runs when code sets the progress, which is how alertSpeed,
            // alertFlow and the clamping reach the server.
            pflow_sb.setOnSeekBarChangeListener(this)
            pspeed_sb.setOnSeekBarChangeListener(this)
            ptool_spinner.setOnItemSelectedListener(this)




            //timer to check with API
            var disposable: Disposable = Observable.interval(500, 5000, TimeUnit.MILLISECONDS)//will happen every 5 secs.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({getConnectionAPI(item)}, ::onError)
            // The tool count is read when the button is clicked, so it reflects the profile result
            // once that has arrived.
            pconfigbtn.setOnClickListener { onItemClicked(item,1,gettoolCount(),disposable) }
            pbtn_print.setOnClickListener { onItemClicked(item,2,gettoolCount(),disposable) }
            // Hands the new subscription to the caller right away with action code 3. This class
            // keeps it only in these lambdas, so stopping the 5 s polling depends on whoever
            // receives it.
            onItemClicked(item,3,0,disposable)
        }

        /**
         * The click lambdas call this when clicked rather than reading toolCount at bind time.
         */
        private fun gettoolCount(): Int {
            return toolCount
        }

        /**
         * Sends "M206 Z" followed by the typed text as raw G-code, then opens alertSave. The input
         * type allows a sign and decimals, so entering 0.04 sends "M206 Z0.04". The text is not
         * validated, so an empty field sends "M206 Z" with no number.
         */
        private fun alertZOffset(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld = AlertDialog.Builder(context)
            alt_bld.setTitle("Set Z Offset")
            alt_bld.setMessage("Positive numbers lower the nozzle closer to the bed. If you use paper to level, this should be about 0.04. If you use a 0.1mm feeler gauge, this should be about 0.1. Depending on your printer, you may need to reset to 0 before leveling the bed.")
            var input = EditText(context)
            input.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
            alt_bld.setView(input)
            alt_bld.setPositiveButton("OK") { di, i ->
                var command = "M206 Z"+input.text.toString()
                println("Command: "+ command )
                GcodeAPI(item,getCommand(command))
                alertSave(item)

            }
            alt_bld.setNegativeButton("Cancel") { di, i -> di.cancel() }
            alt_bld.show()
        }

        /**
         * Offers to send M500 so the printer stores its current settings. It only runs after the
         * Z-offset dialog's OK, and "No" sends nothing.
         */
        private fun alertSave(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld2 = AlertDialog.Builder(context)
            alt_bld2.setTitle("Save Z-Offset to EEPROM?")
            alt_bld2.setMessage("Note that this will save any other configuration changes since the printer was turned on.")
            alt_bld2.setPositiveButton("Yes") { di, i ->
                var command = "M500"
                println("Command: "+ command)
                GcodeAPI(item,getCommand(command))
            }
            alt_bld2.setNegativeButton("No") { di, i -> di.cancel() }
            alt_bld2.show()
        }

        /**
         * toIntOrNull drops empty or unparsable input, so OK with an empty field sends nothing.
         * The plain number input type has no sign flag, so only non-negative whole numbers can be
         * typed.
         */
        private fun alertCustomEnd(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld = AlertDialog.Builder(context)
            alt_bld.setTitle(context.getString(R.string.alert_etemp))
            alt_bld.setMessage("Enter the desired Extruder temp")
            var input = EditText(context)
            input.inputType = (InputType.TYPE_CLASS_NUMBER)
            alt_bld.setView(input)
            alt_bld.setPositiveButton("OK") { di, i ->
                input.text.toString().toIntOrNull()?.let { postToolTemp(item, it) }
            }
            alt_bld.setNegativeButton("Cancel") { di, i -> di.cancel() }
            alt_bld.show()
        }
        /**
         * Works the same way as alertCustomEnd but posts the value as the bed target through
         * postBedTemp.
         */
        private fun alertCustomBed(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld = AlertDialog.Builder(context)
            alt_bld.setTitle(context.getString(R.string.alert_set_bed_temp))
            alt_bld.setMessage(context.getString(R.string.alert_set_bed_message))
            val input = EditText(context)
            input.inputType = (InputType.TYPE_CLASS_NUMBER)
            alt_bld.setView(input)
            alt_bld.setPositiveButton("OK") { di, i ->
                input.text.toString().toIntOrNull()?.let { postBedTemp(item, it) }
            }
            alt_bld.setNegativeButton("Cancel") { di, i -> di.cancel() }
            alt_bld.show()
        }

        /**
         * The typed value goes into the speed seek bar instead of straight to the server, so the
         * 50–200 clamp in onProgressChanged also applies to typed values.
         */
        private fun alertSpeed(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld = AlertDialog.Builder(context)
            alt_bld.setTitle("Set Extruder Temp")
            var input = EditText(context)
            input.inputType = (InputType.TYPE_CLASS_NUMBER)
            alt_bld.setView(input)
            alt_bld.setPositiveButton("OK") { di, i ->
                // An empty field sets nothing. Setting progress triggers onProgressChanged, which
                // clamps the value and posts the feedrate; nothing is sent here directly.
                input.text.toString().toIntOrNull()?.let { speed -> pspeed_sb.progress = speed }

            }
            alt_bld.setNegativeButton("Cancel") { di, i -> di.cancel() }
            alt_bld.show()
        }

        /**
         * Routed through pflow_sb like alertSpeed, so onProgressChanged clamps the typed value to
         * 75–125 before posting it. For example, 150 becomes 125.
         */
        private fun alertFlow(item: opServer) {
            val context = pbtn_zoffset.context
            val alt_bld = AlertDialog.Builder(context)
            alt_bld.setTitle("Set Extruder Temp")
            var input = EditText(context)
            input.inputType = (InputType.TYPE_CLASS_NUMBER)
            alt_bld.setView(input)
            alt_bld.setPositiveButton("OK") { di, i ->
                input.text.toString().toIntOrNull()?.let { flow -> pflow_sb.progress = flow }

            }
            alt_bld.setNegativeButton("Cancel") { di, i -> di.cancel() }
            alt_bld.show()
        }

        /**
         * The clicked button has already checked itself, so this only clears the other two. Values
         * other than 1, 10 or 100 change nothing.
         */
        private fun setRadio(which: Int) {
            if (which==1){pradio_10.setChecked(false);pradio_100.setChecked(false)}
            if (which==10){pradio_1.setChecked(false);pradio_100.setChecked(false)}
            if (which==100){pradio_1.setChecked(false);pradio_10.setChecked(false)}
        }

        /**
         * Posts the tool and bed targets as two independent requests with no ordering between
         * them. For example, type 2 sends opPRESET2END to the tool and opPRESET2BED to the bed.
         */
        private fun btnHeatOnclick(item: opServer, whichtype: Int) {
            //whichtype 0 is cooldown, 1 is preset1, 2 is preset2
            var etemp_value = 0
            var bedtemp_value = 0

            if (whichtype == 1) {
                etemp_value = item.opPRESET1END
                bedtemp_value = item.opPRESET1BED}
            if (whichtype == 2) {
                etemp_value = item.opPRESET2END
                bedtemp_value = item.opPRESET2BED}
            postToolTemp(item,etemp_value)
            postBedTemp(item,bedtemp_value)
        }
        //connection button callback
        private fun btnconnectOnclick(item: opServer) {

            // Decides by comparing the displayed button and state texts with string literals, so
            // both must be exactly as controlViewbyState and the polls set them.
            var currentstate = pstate.text
            var btntext = pbtn_connect.text
            // Connecting needs both the "Connect" label and a failed or closed state. During
            // "Status Pending..." the button also reads "Connect", but a click does nothing.
            if (btntext == "Connect" && (currentstate=="Failed to Connect" || currentstate == "Closed")){
                connectionAPI_connect(item)

            }

            else if (btntext == "Disconnect" && currentstate != "Printing"){
                connectionAPI_disconnect(item)

            }
        }
        private fun btnStopOnClick(item: opServer) {
            stopAPI(item)
        }


        //get # from the radio buttons
        private fun getAmount(): Int {
            // Checked in the order 1, 10, 100, so if more than one is checked the smallest wins.
            // With none checked the result is 0, and a jog of 0 is still sent.
            if (pradio_1.isChecked()){return 1}
            if (pradio_10.isChecked()){return 10}
            if (pradio_100.isChecked()){return 100}
            else return 0

        }

        //control the visibility and view properties of the UI based on state
        fun controlViewbyState(item: opServer){
            // The state text comes from the latest poll or from an optimistic label such as
            // "Connecting..." set by the action methods.
            var currentstate = pstate.text

            //not connected, closed or status still pending
            if (currentstate == "Failed to Connect" || currentstate == "Closed" || currentstate =="Status Pending..."){
                // The branches for not connected and for the fallback hide every control and all
                // tool swatches. The connect label is set to "Connect" only here and to
                // "Disconnect" only in the Operational branch.
                pinfo_layout.setVisibility(View.VISIBLE)
                pbtn_connect.setText("Connect")
                pprintingLayout.setVisibility(View.GONE)
                pprepare_layout.setVisibility(View.GONE)
                ptemp_layout.setVisibility(View.GONE)
                ppreheat_layout.setVisibility(View.INVISIBLE)
                psettemp_layout.setVisibility(View.INVISIBLE)
                pcooldown_layout.setVisibility(View.INVISIBLE)
                ptune_layout.setVisibility(View.GONE)
                pbtn_stop.setVisibility(View.INVISIBLE)
                ptool0.setVisibility(View.GONE)
                ptool1.setVisibility(View.GONE)
                ptool2.setVisibility(View.GONE)
                ptool3.setVisibility(View.GONE)
                ptool4.setVisibility(View.GONE)
                ptool5.setVisibility(View.GONE)
                ptool6.setVisibility(View.GONE)
                ptool7.setVisibility(View.GONE)

            }
            else if (currentstate == "Operational"){
                pinfo_layout.setVisibility(View.GONE)
                pbtn_connect.setText("Disconnect")
                pprintingLayout.setVisibility(View.GONE)
                pprepare_layout.setVisibility(View.VISIBLE)
                ptemp_layout.setVisibility(View.VISIBLE)
                ppreheat_layout.setVisibility(View.VISIBLE)
                psettemp_layout.setVisibility(View.VISIBLE)
                pcooldown_layout.setVisibility(View.VISIBLE)
                ptune_layout.setVisibility(View.GONE)
                pbtn_stop.setVisibility(View.INVISIBLE)


            }
            else if (currentstate == "Printing" || currentstate== "Stopping..."){
                pinfo_layout.setVisibility(View.GONE)
                pprintingLayout.setVisibility(View.VISIBLE)
                pprepare_layout.setVisibility(View.GONE)
                ptemp_layout.setVisibility(View.VISIBLE)
                ppreheat_layout.setVisibility(View.INVISIBLE)
                psettemp_layout.setVisibility(View.VISIBLE)
                pcooldown_layout.setVisibility(View.INVISIBLE)
                ptune_layout.setVisibility(View.VISIBLE)
                pbtn_stop.setVisibility(View.VISIBLE)

            }
            else {
                pinfo_layout.setVisibility(View.VISIBLE)
                pprintingLayout.setVisibility(View.GONE)
                pprepare_layout.setVisibility(View.GONE)
                ptemp_layout.setVisibility(View.GONE)
                ppreheat_layout.setVisibility(View.INVISIBLE)
                psettemp_layout.setVisibility(View.INVISIBLE)
                pcooldown_layout.setVisibility(View.INVISIBLE)
                ptune_layout.setVisibility(View.GONE)
                pbtn_stop.setVisibility(View.INVISIBLE)
                ptool0.setVisibility(View.GONE)
                ptool1.setVisibility(View.GONE)
                ptool2.setVisibility(View.GONE)
                ptool3.setVisibility(View.GONE)
                ptool4.setVisibility(View.GONE)
                ptool5.setVisibility(View.GONE)
                ptool6.setVisibility(View.GONE)
                ptool7.setVisibility(View.GONE)
            }

            // The tool picker only appears once the profile reports more than one extruder.
            if (toolCount>1){
                ptool_textview.setVisibility(View.VISIBLE)
                ptool_spinner.setVisibility(View.VISIBLE)
            }else{
                ptool_textview.setVisibility(View.INVISIBLE)
                ptool_spinner.setVisibility(View.INVISIBLE)

            }
        }

        /**
         * Runs on each timer tick on the main thread. Retrofit's enqueue delivers callbacks on the
         * Android main thread, so the callbacks below can touch views directly.
         */
        fun getConnectionAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI

            // Skips this tick while a previous state request is still outstanding.
            if (!waitingforrequest) {
                waitingforrequest = true


                // waitingforrequest is already true at this point, so if the URL or API key is
                // empty no callback ever clears it and later ticks are skipped as well.
                if (!opURL.isNullOrEmpty()) {
                    if (!opAPI.isNullOrEmpty()) {
                        val request = opapi.create(opURL).getState(opAPI)
                        request.enqueue(object : Callback<Op_api_connection> {
                            override fun onResponse(call: Call<Op_api_connection>, response: Response<Op_api_connection>) {
                                waitingforrequest = false
                                // A 200 with a body updates the state and clears the failure
                                // count. An empty body or any other status counts as a failure and
                                // leaves the previous state text in place.
                                if (response.code() == 200) {
                                    val connection = response.body()
                                    if (connection != null) {
                                        pstate.text = connection.current.state
                                        error_counter = 0
                                    } else {
                                        error_counter += 1
                                    }
                                } else {
                                    error_counter += 1
                                    System.out.println("Response Code Connectapi: " + response.code())
                                    System.out.println("Counter: " + error_counter)
                                }

                                // The fifth failure without an intervening success pushes the
                                // count to 5, and only then does the card show "Failed to
                                // Connect". Up to four misses keep the last known state.
                                if (error_counter > 4) {
                                    pstate.text = "Failed to Connect"
                                }

                                // This order is required: wrapGetPrinterAPI and controlViewbyState
                                // both read pstate, which was just updated above.
                                wrapGetPrinterAPI(item)

                                controlViewbyState(item)
                            }

                            // Network errors count the same as bad responses, and the follow-up
                            // polls and view update still run.
                            override fun onFailure(call: Call<Op_api_connection>, t: Throwable) {
                                waitingforrequest = false
                                error_counter += 1
                                if (error_counter > 4) {
                                    pstate.text = "Failed to Connect"
                                }
                                println("onFailure Connectapi: " + t)
                                System.out.println("Counter: " + error_counter)
                                wrapGetPrinterAPI(item)

                                controlViewbyState(item)
                            }
                        })

                    }
                }
            }
        }

        //this is specifically to connect to the printer
        fun connectionAPI_connect(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            if (!opURL.isNullOrEmpty() ){
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postConnect(opAPI)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            pstate.text = "Connecting..."
                            controlViewbyState(item)
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            controlViewbyState(item)
                        }
                    })
                }
            }
        }

        //this is specifically to disconnect from the printer
        fun connectionAPI_disconnect(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            if (!opURL.isNullOrEmpty() ){
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postDisconnect(opAPI)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            pstate.text = "Disconnecting..."
                            controlViewbyState(item)
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            controlViewbyState(item)
                        }
                    })
                }
            }
        }

        /**
         * Follow-up requests are issued only while the state is exactly "Operational" or
         * "Printing". Every other state, including "Stopping...", resets the temperature bars to
         * zero.
         */
        fun wrapGetPrinterAPI(item: opServer) {
            if (pstate.getText() == "Operational" || pstate.getText() == "Printing") {
                if (!waitingforprinterrequest) {
                    waitingforprinterrequest = true
                    getPrinterAPI(item)
                }
                // Job progress is polled only during a print, guarded by its own in-flight flag.
                if (pstate.getText() == "Printing" && !waitingforjobrequest) {
                    waitingforjobrequest = true
                    getJobAPI(item)
                }
                // The first pass always tries the spool endpoint. Later passes keep trying only if
                // a 200 came back. spoolManagerAttempted is set before any answer arrives.
                if ((!spoolManagerAttempted || spoolManagerEnabled) && !waitingforspoolrequest) {
                    waitingforspoolrequest = true
                    spoolManagerAttempted = true
                    getSpoolAPI(item)
                }
                // One attempt per holder. A failed profile request is not retried, so toolCount
                // stays 1.
                if (!toolCountAttempted){
                    getPrinterProfileAPI(item)
                    toolCountAttempted = true
                }

            } else {
                setAllTemps()
            }
        }
        /**
         * Converts dp to pixels with the device density and truncates the result. For example, 26
         * dp at density 2.0 becomes 52 px.
         */
        fun getDP(dp: Int): Int {
           return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), view.getResources().getDisplayMetrics()).toInt()
        }
        /**
         * Writes the four numbers as text and sizes each bar pair with integer arithmetic.
         * Extruder values are scaled against 270 onto 100 dp, and bed values are used directly as
         * dp on a 100 dp scale. Defaults of 0 give empty bars.
         */
        fun setAllTemps(ine: Int = 0, inet: Int = 0, inb: Int = 0,inbt: Int = 0){

            petemp_text.text = ine.toString()
            petarget_text.text = inet.toString()
            pbedtemp_text.text = inb.toString()
            pbedtarget_text.text = inbt.toString()



            var params = petemptop.getLayoutParams()
            var height = ine
            // Example: an extruder reading of 200 gives 200*100/270 = 74 after integer division,
            // so the bottom part is 74 dp and the top part 26 dp.
            params.height = getDP( 100-( height*100/270))
            petemptop.setLayoutParams(params)

            params = petempbot.getLayoutParams()
            params.height = getDP( height*100/270 )
            petempbot.setLayoutParams(params)


            params = petargettop.getLayoutParams()
            height = inet
            params.height = getDP(100-( height*100/270))
            petargettop.setLayoutParams(params)

            params = petargetbot.getLayoutParams()
            params.height = getDP(height*100/270)
            petargetbot.setLayoutParams(params)

            params = pbedtemptop.getLayoutParams()
            height = inb
            // The bed scale is 100 units to 100 dp. For example, 60 gives a bottom of 60 dp and a
            // top of 40 dp.
            params.height = getDP(100-( height*100/100))
            pbedtemptop.setLayoutParams(params)

            params = pbedtempbot.getLayoutParams()
            params.height = getDP(height*100/100)
            pbedtempbot.setLayoutParams(params)

            params = pbedtargettop.getLayoutParams()
            height= inbt
            params.height = getDP(100-( height*100/100))
            pbedtargettop.setLayoutParams(params)

            params = pbedtargetbot.getLayoutParams()
            params.height = getDP(height*100/100)
            pbedtargetbot.setLayoutParams(params)
        }
        //get extruder and bed temps and targets from printerapi
        fun getPrinterAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI


            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).getPrinter(opAPI)
                    request.enqueue(object : Callback<Printer> {
                        override fun onResponse(call: Call<Printer>, response: Response<Printer>) {
                            waitingforprinterrequest=false
                            if (response.code()==200){
                                val  p = response.body()
                                if (p != null) {

                                    // Only tool0 and the bed are read. Readings are truncated to
                                    // Int, and any missing field becomes 0, so a partial response
                                    // still draws the bars.
                                    val ie = p.temperature?.tool0?.actual?.toInt()?:0
                                    val iet = p.temperature?.tool0?.target ?:0
                                    val ib = p.temperature?.bed?.actual?.toInt() ?:0
                                    val ibt = p.temperature?.bed?.target ?:0


                                    setAllTemps(ie,iet,ib,ibt)

                                } else {
                                    error_counter += 1
                                }
                            }else{
                                error_counter += 1
                                System.out.println("Response Code printerapi: " + response.code())
                                System.out.println(response.raw())
                                System.out.println("Counter: " + error_counter)
                            }


                            // This shares the connection poll's counter, so printer-poll failures
                            // can also flip the card to "Failed to Connect".
                            if (error_counter > 4) {
                                pstate.text = "Failed to Connect"
                            }
                            controlViewbyState(item)
                        }
                        override fun onFailure(call: Call<Printer>, t: Throwable) {
                            waitingforprinterrequest=false
                            error_counter += 1
                            if (error_counter > 4) {
                                pstate.text = "Failed to Connect"
                            }
                            println("onFailure printerapi: " + t)
                            System.out.println("Counter: " + error_counter)
                            controlViewbyState(item)
                        }
                    })
                }
            }
        }

        /**
         * Polled only while printing. It fills the progress bar, the file path and the
         * elapsed/total time label, and failures feed the shared error_counter.
         */
        fun getJobAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI


            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).getJob(opAPI)
                    request.enqueue(object : Callback<Jobapi> {
                        override fun onResponse(call: Call<Jobapi>, response: Response<Jobapi>) {
                            waitingforjobrequest=false

                            if (response.code()==200) {
                                val p = response.body()

                                if (p != null) {
                                    // completion is truncated to Int, for example 42.9 becomes 42.
                                    // The progress bar is left unchanged when it is null.
                                    var progress = p.progress?.completion?.toInt()
                                    var filename: String? = p.job?.file?.path
                                    var current_time = p.progress?.printTime?:0
                                    var left_time = p.progress?.printTimeLeft?:0
                                    // Seconds become whole minutes before the hours are split off.
                                    // For example, printTime 3725 and printTimeLeft 1800 give 62
                                    // and 30 minutes, so the total is 92 and the label reads
                                    // "1h:2m / 1h:32m".
                                    val left_min = left_time / 60
                                    val left_hrs: Int = left_min / 60
                                    val left_min_s: Int = left_min % 60
                                    val cur_min = current_time / 60
                                    val cur_hrs: Int = cur_min / 60
                                    val cur_min_s: Int = cur_min % 60
                                    val tot_min = cur_min + left_min
                                    val tot_hrs: Int = tot_min / 60
                                    val tot_min_s: Int = tot_min % 60


                                    if (progress != null) {
                                        pprint_progress.setProgress(progress)
                                    }
                                    pprint_filename.setText(filename)
                                    pprinttime.setText("${cur_hrs}h:${cur_min_s}m / ${tot_hrs}h:${tot_min_s}m")
                                } else {
                                    error_counter += 1
                                }
                            }else{
                                error_counter += 1
                                System.out.println("Response Code jobapi: " + response.code())
                                System.out.println(response.raw())
                                System.out.println("Counter: " + error_counter)
                            }


                            if (error_counter > 4) {
                                pstate.text = "Failed to Connect"
                            }
                            controlViewbyState(item)
                        }
                        override fun onFailure(call: Call<Jobapi>, t: Throwable) {
                            waitingforjobrequest=false
                            error_counter += 1
                            if (error_counter > 4) {
                                pstate.text = "Failed to Connect"
                            }
                            println("onFailure jobapi: " + t)
                            System.out.println("Counter: " + error_counter)
                            controlViewbyState(item)
                        }
                    })
                }
            }
        }
        /**
         * Fire-and-forget. The response is only logged, and error_counter is printed but not
         * changed, so failed temperature posts never affect the connection state.
         */
        fun postToolTemp(item: opServer,etemp: Int) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            val toolJSON = Etemptarget("target", Targets(etemp))




            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {

                    val request = opapi.create(opURL).postToolTemp(opAPI,toolJSON)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {

                            System.out.println("Response Code Set ETemp: " + response.code())
                            System.out.println(response.raw())
                            System.out.println(response.message())
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            System.out.println("onFailure Set ETemp: " + t)
                            System.out.println("Counter: " + error_counter)

                        }
                    })
                }
            }
        }

        /**
         * Builds the bed body directly with the integer target and handles the response the same
         * way as postToolTemp.
         */
        fun postBedTemp(item: opServer,bedtemp: Int) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            val BedJSON = BedTarget("target", bedtemp)




            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {

                    val request = opapi.create(opURL).postBedTemp(opAPI,BedJSON)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {

                            System.out.println("Response Code Set ETemp: " + response.code())
                            System.out.println(response.raw())
                            System.out.println(response.message())
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            System.out.println("onFailure Set ETemp: " + t)
                            System.out.println("Counter: " + error_counter)

                        }
                    })
                }
            }
        }
        /**
         * Any HTTP response sets "Stopping...", which shows the print layout with the stop button
         * until the next poll replaces the state. A network failure only refreshes the views.
         */
        fun stopAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI




            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postStop(opAPI)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {

                            pstate.text = "Stopping..."
                            controlViewbyState(item)
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            controlViewbyState(item)

                        }
                    })
                }
            }
        }

            /**
             * Sends a "jog" command with the given x, y, z, which come from getAmount and are
             * signed by the button. Zero axes are sent as 0.
             */
            fun moveAPI(item: opServer,x: Int, y: Int, z: Int) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            val moveCommand = MoveCommand("jog",x,y,z)



            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postMove(opAPI, moveCommand)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            println("Move x: " + x + " y: " + y + " z: " + z)
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            println("onFailure moveapi: " + t)
                        }
                    })
                }
            }
        }
        /**
         * Sends an "extrude" command with a signed amount. Negative values come from the e-down
         * button. The response is ignored.
         */
        fun extrudeAPI(item: opServer,amount: Int) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            val extrudeCommand = ExtrudeCommand("extrude",amount)



            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postExtrude(opAPI, extrudeCommand)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                        }
                    })
                }
            }
        }
        /**
         * Reads the URL and API key from the card's text views because the spinner callback has no
         * item. Spinner position 2 becomes the tool name "tool2".
         */
        fun switchToolAPI(tool: Int) {
            val opURL = purl.getText().toString()
            val opAPI = papi.getText().toString()
            val toolCommand = ToolCommand("select","tool"+tool)



            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).switchTool(opAPI,toolCommand)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                        }
                    })
                }
            }
        }
        fun babyz(item: opServer,dir: Int) {
            val command = getCommand("M290 Z"+100*0.0001*dir)
            var current = pbaby_step_textView.getText().toString().toDouble()+100*0.0001*dir
            pbaby_step_textView.setText(current.toString())

            println("Command: "+ command )
            GcodeAPI(item,command)
        }
        /**
         * Logs the command and its Gson JSON form, then posts it without handling the response.
         * Both the Z-offset dialogs and babyz send raw G-code through here.
         */
        fun GcodeAPI(item: opServer,command: getCommand) {
            val opURL = item.opURL
            val opAPI = item.opAPI
            System.out.println("In gcodeapi command:"+ command.command)
            val gson = Gson()
            System.out.println(gson.toJson(command))

            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postGcode(opAPI,command)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                        }
                    })
                }
            }
        }
        /**
         * Like switchToolAPI, this takes the connection details from the text views because
         * onProgressChanged has no item. Each accepted seek-bar step sends one request.
         */
        fun postFeedAPI(command: FeedFlowCommand) {
            val opURL = purl.getText().toString()
            val opAPI = papi.getText().toString()




            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postFeed(opAPI,command)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                        }
                    })
                }
            }
        }
        /**
         * The flow counterpart of postFeedAPI, called by onProgressChanged with values already
         * clamped to 75–125.
         */
        fun postFlowAPI(command: FeedFlowCommand) {
            val opURL = purl.getText().toString()
            val opAPI = papi.getText().toString()




            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).postFlow(opAPI,command)
                    request.enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                        }
                        override fun onFailure(call: Call<String>, t: Throwable) {
                        }
                    })
                }
            }
        }

        /**
         * Any 200 response enables repeat spool polling, even when no spools are selected. Up to
         * eight selected spools colour tool0 to tool7 in order, and further entries are ignored.
         */
        fun getSpoolAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI


            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).getSpoolAPI(opAPI)
                    request.enqueue(object : Callback<Spool> {
                        override fun onResponse(call: Call<Spool>, response: Response<Spool>) {
                            waitingforspoolrequest=false

                            if (response.code()==200) {
                                spoolManagerEnabled = true
                                val p = response.body()

                                var selectedSpools = p?.selectedSpools
                                if (selectedSpools.isNullOrEmpty()) {
                                } else {
                                    // Color.parseColor needs a colour string it can parse, such as
                                    // "#RRGGBB". Otherwise it throws inside this callback.
                                    if (selectedSpools.size>0){ptool0.setBackgroundColor(Color.parseColor(selectedSpools[0].color));ptool0.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>1){ptool1.setBackgroundColor(Color.parseColor(selectedSpools[1].color));ptool1.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>2){ptool2.setBackgroundColor(Color.parseColor(selectedSpools[2].color));ptool2.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>3){ptool3.setBackgroundColor(Color.parseColor(selectedSpools[3].color));ptool3.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>4){ptool4.setBackgroundColor(Color.parseColor(selectedSpools[4].color));ptool4.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>5){ptool5.setBackgroundColor(Color.parseColor(selectedSpools[5].color));ptool5.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>6){ptool6.setBackgroundColor(Color.parseColor(selectedSpools[6].color));ptool6.setVisibility(View.VISIBLE)}
                                    if (selectedSpools.size>7){ptool7.setBackgroundColor(Color.parseColor(selectedSpools[7].color));ptool7.setVisibility(View.VISIBLE)}

                                }
                            }
                        }
                        override fun onFailure(call: Call<Spool>, t: Throwable) {
                            waitingforspoolrequest=false
                        }
                    })
                }
            }
        }
        /**
         * Reads the extruder count of the default profile, using 1 when it is missing. For more
         * than one extruder it fills the spinner with indices, so a count of 3 gives "0", "1" and
         * "2", which match the tool numbers used by switchToolAPI.
         */
        fun getPrinterProfileAPI(item: opServer) {
            val opURL = item.opURL
            val opAPI = item.opAPI


            if (!opURL.isNullOrEmpty()) {
                if (!opAPI.isNullOrEmpty()) {
                    val request = opapi.create(opURL).getPrinterProfileAPI(opAPI)
                    request.enqueue(object : Callback<PrinterProfile> {
                        override fun onResponse(call: Call<PrinterProfile>, response: Response<PrinterProfile>) {
                            if (response.code()==200) {
                                var p = response.body()
                                toolCount = p?.profiles?.default?.extruder?.count?:1
                                var tools: List<String> = listOf()
                                if (toolCount>1){
                                    for (i in 0..toolCount-1){tools += i.toString() }


                                    val adapter = ArrayAdapter(
                                        ptool_spinner.context,
                                        android.R.layout.simple_list_item_1,
                                        tools
                                    )
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    ptool_spinner.adapter = adapter
                                }

                            }
                        }
                        override fun onFailure(call: Call<PrinterProfile>, t: Throwable) {

                        }
                    })
                }
            }
        }

        /**
         * Given to subscribe as the error handler, so an exception thrown while calling
         * getConnectionAPI ends that bind's polling quietly instead of crashing the app.
         */
        private fun onError(throwable: Throwable) {
        }


        /**
         * The spinner entries are the tool indices themselves, so the position is passed straight
         * to switchToolAPI.
         */
        override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
            println("Position: "+ pos)
            switchToolAPI(pos)

        }

        override fun onNothingSelected(parent: AdapterView<*>) {

        }

        /**
         * Runs for user drags and for code that sets the progress, since fromUser is not checked.
         * An out-of-range value is corrected by setting the progress again, which calls this
         * method again with the limit. For example, dragging speed to 30 sets it to 50, and the
         * second call shows "50" and posts feedrate 50.
         */
        override fun onProgressChanged(inbar: SeekBar, progress: Int, fromUser: Boolean) {
            System.out.println("Progress: " + progress)
            if (inbar.getId() == pspeed_sb.getId()){
                if(progress<50){pspeed_sb.setProgress(50)}
                else if(progress>200){pspeed_sb.setProgress(200)}
                else{pspeed_textView.setText(progress.toString())
                    postFeedAPI(FeedFlowCommand("feedrate",progress))}

            }
            else if (inbar.getId() == pflow_sb.getId()){
                if(progress<75){pflow_sb.setProgress(75)}
                else if(progress>125){pflow_sb.setProgress(125)}
                else{pflow_textView.setText(progress.toString())
                    postFlowAPI(FeedFlowCommand("flow",progress))}

            }
        }


        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

    }

    /* Creates and inflates view and return opServerViewHolder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): opServerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.server_list, parent, false)
        return opServerViewHolder(view,dpWidth)
    }

    /* Gets current server and uses it to bind view. */
    override fun onBindViewHolder(holder: opServerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item,onItemClicked)
    }
    companion object {
        /**
         * Items match only when they are the same object. Contents compare only opNAME, so an edit
         * that keeps the same instance and name does not rebind the card.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<opServer>() {

            override fun areItemsTheSame(oldItem: opServer, newItem: opServer): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: opServer, newItem: opServer): Boolean {
                return oldItem.opNAME == newItem.opNAME
            }
        }
    }
}
