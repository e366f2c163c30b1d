/*
 * Lets the user browse the server's file listing under "api/files/local", pick a file, choose a
 * spool for each tool and then send the file to print. onViewCreated reads the navigation
 * arguments and calls getFileAPI, and picking a folder calls it again with that folder's path.
 * Picking a file starts getSpoolAPI with no choices, and it asks again once per tool until it
 * holds one spool id per tool. Each choice is then posted, readyToPrint counts the replies in the
 * shared ready_to_print field, and printFileAPI runs once the count reaches tool_count and then
 * dismisses the dialog.
 */
package com.zaldafen.octopus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldafen.octoduo.spool.Spool
import com.zaldafen.octopus.Spools.SpoolSelect
import com.zaldafen.octopus.databinding.FragmentFileDialogBinding
import com.zaldafen.octopus.file.Fileapi
import com.zaldafen.octopus.file.fileCompare
import com.zaldafen.octopus.opServer.opServer
import com.zaldafen.octopus.opapiconnection.opapi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections

class FileDialogFragment : DialogFragment() {

    private var _binding: FragmentFileDialogBinding? = null

    /**
     * Non-null view of _binding; it throws whenever _binding is null, such as before onCreateView
     * has run.
     */
    val binding get() = _binding!!

    lateinit var opserver: opServer
    /**
     * Counts spool-selection replies, successful or failed, in the current batch; readyToPrint
     * compares it with tool_count.
     */
    var ready_to_print : Int = 0
    val navigationArgs: FileDialogFragmentArgs by navArgs()
    /**
     * Number of tools that each need a spool; the default of 1 is replaced by the navigation
     * argument in onViewCreated.
     */
    var tool_count : Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFileDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val api_url = navigationArgs.itemUrl
        tool_count = navigationArgs.toolCount
        // itemUrl is the base URL for every request and itemApi is passed as the first argument of
        // every call; the first listing uses the default folder path.
        getFileAPI(api_url, navigationArgs.itemApi, context)

    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog and its window exist; the dialog fills the width and
        // takes the height of its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setTitle("Select a File")
    }
    /**
     * Fetches the listing for folder_url, sorts it and shows it in the shared recycler; if the URL
     * or the api string is empty, no request is made and nothing changes.
     */
    fun getFileAPI (in_url: String, in_api: String, context: Context?, folder_url: String = "api/files/local") {
        if (in_url != "" && in_api != "") {
            val api = opapi.create(in_url)
            val call = api.getFiles(in_api, folder_url)
            call.enqueue(object : Callback<Fileapi?> {
                override fun onResponse(
                    call: Call<Fileapi?>,
                    response: Response<Fileapi?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val body = response.body()
                            var fileList = body?.files
                            val dirList = body?.children
                            // A non-empty children list replaces files, so a folder reply with
                            // three children shows those three entries and ignores files.
                            if (dirList != null) {
                                if (dirList.size > 0) {
                                    fileList = dirList
                                }
                            }
                            if (fileList != null) {
                                // Sorts the list in place with fileCompare before the adapter
                                // receives it.
                                Collections.sort(fileList, fileCompare())
                                val fileAdapter = fileListAdapter(fileList, context, in_url) { url, index ->
                                    val newurl = url.substring(in_url.length, url.length)
                                    println("Newurl $newurl")
                                    if (index == 0) {
                                        //Folder
                                        val fileName = newurl.substring(16)
                                        // fileName is newurl after its first 16 characters, which
                                        // is the length of "api/files/local/".
                                        this@FileDialogFragment.dialog?.window?.setTitle("Select a File - $fileName")
                                        // Asks again with the folder's path; the reply replaces
                                        // the list shown through swapAdapter.
                                        getFileAPI(in_url, navigationArgs.itemApi, context, newurl)
                                    } else if (index == 1){
                                        //File
                                        //Pick Spool, then print
                                        val toolChoice = listOf<Int>()
                                        // An empty choice list starts the first spool round, for
                                        // tool 0.
                                        getSpoolAPI(in_url, navigationArgs.itemApi, context, newurl, toolChoice)
                                    }
                                }
                                binding.fileRecycler.layoutManager = LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                // Replaces the adapter and recycles the old item views, so rows
                                // from the previous folder are not reused.
                                binding.fileRecycler.swapAdapter(fileAdapter, true)
                                println("In on response Files API")
                                println(fileList)
                            }

                        } else {
                            println("In on response filenull Files API")
                        }
                    } else {
                        println("In on response not 200 Files API")
                    }
                }

                override fun onFailure(call: Call<Fileapi?>, t: Throwable) {
                    println("In on failure Files API")
                    println(t)
                }
            })
        }
    }
    /**
     * Runs one round per tool: spool_choice holds the spool ids chosen so far, so its size is the
     * index of the tool being chosen. The chosen file path travels unchanged through every round.
     */
    fun getSpoolAPI (in_url: String, in_api: String, context: Context?, file_choice: String, spool_choice: List<Int>) {
        if (in_url != "" && in_api != "") {
            val api = opapi.create(in_url)
            val call = api.getSpoolAPI(in_api)
            call.enqueue(object : Callback<Spool?> {
                override fun onResponse(
                    call: Call<Spool?>,
                    response: Response<Spool?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val body = response.body()
                            val spoolList = body?.allSpools
                            if (spoolList != null) {
                                // The tool number is zero-based, so the first round's title reads
                                // "Tool: 0".
                                this@FileDialogFragment.dialog?.window?.setTitle("Select Spool for Tool: ${spool_choice.size}")

                                val spoolAdapter = spoolListAdapter(spoolList, context, spool_choice) { toolid, index ->
                                    //Package choices together

                                    val toolChoice = (spool_choice + toolid)
                                    // With tool_count 2, the first pick gives a size of 1, which
                                    // is less than 2, so another round is requested; the second
                                    // pick gives a size of 2, and the choices are posted. With
                                    // tool_count 1, the first pick posts at once.
                                    if (toolChoice.size < this@FileDialogFragment.tool_count) {
                                        this@FileDialogFragment.dialog?.window?.setTitle("Select Spool for Tool: ${toolChoice.size}")
                                        getSpoolAPI(in_url, navigationArgs.itemApi, context, file_choice, toolChoice)
                                    } else {
                                        // Resets the counter before posting so that readyToPrint
                                        // counts only this batch's replies.
                                        this@FileDialogFragment.ready_to_print = 0
                                        Toast.makeText(context, "Sending to Printer, Please wait...", Toast.LENGTH_LONG).show()
                                        // Posts one selection per tool, pairing the spool id
                                        // chosen in round i with tool index i.
                                        for (i in 0 until this@FileDialogFragment.tool_count) {
                                            val choice = SpoolSelect(toolChoice[i], i)
                                            println("Choice:$choice")
                                            postSpoolChoice(in_url, navigationArgs.itemApi, context, choice, file_choice)
                                        }
                                    }
                                }
                                Toast.makeText(context, "Select Spool for Tool" + spool_choice.size, Toast.LENGTH_SHORT).show()
                                binding.fileRecycler.layoutManager = LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                // Sets the spool adapter directly in place of the file adapter, so
                                // the same recycler now lists spools.
                                binding.fileRecycler.adapter = spoolAdapter
                                println("In on response spools API")
                            }
                        } else {
                            // A 200 reply with a null body only logs, and the dialog stays on the
                            // current list.
                            println("In on response null spools API")
                        }
                    } else {
                        // Any status other than 200 skips spool selection and prints the chosen
                        // file at once.
                        Toast.makeText(context, "Sending to Printer, Please wait...", Toast.LENGTH_LONG).show()
                        printFileAPI(in_url, in_api, context, file_choice)
                        println("In on response not 200 spools API")
                    }
                }

                override fun onFailure(call: Call<Spool?>, t: Throwable) {
                    println("In on failure Spools API")
                    println(t)
                    // As with a non-200 reply, the file goes to print with no spool selection.
                    Toast.makeText(context, "Sending to Printer, Please wait...", Toast.LENGTH_LONG).show()
                    printFileAPI(in_url, in_api, context, file_choice)
                }
            })
        }
    }
    /**
     * Both callbacks call readyToPrint, so a selection that fails or returns any HTTP status still
     * counts toward the print threshold.
     */
    fun postSpoolChoice(in_url: String, in_api: String, context: Context?, choice: SpoolSelect, file_choice: String) {
        if (in_url != "" && in_api != "") {
            val api = opapi.create(in_url)
            println("SpoolSelect Choice:" + choice)
            val call = api.selectSpool(in_api, choice)

            call.enqueue(object : Callback<String?> {
                override fun onResponse(
                    call: Call<String?>,
                    response: Response<String?>
                ) {
                    readyToPrint(in_url, in_api, context, file_choice)
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    println("In on failure spool select API")
                    println(t)
                    readyToPrint(in_url, in_api, context, file_choice)
                }
            })
        }
    }
    /**
     * Printing starts only when the count equals tool_count exactly, so it fires once per batch:
     * with two tools, the first reply gives 1 and the second gives 2, which triggers the print.
     */
    fun readyToPrint(in_url: String, in_api: String, context: Context?, file_choice: String) {
        ready_to_print += 1
        if (ready_to_print == tool_count) {
            printFileAPI(in_url, in_api, context, file_choice)
        }
    }
    /**
     * Here folder_url is the chosen file's relative path, not a folder; the same path was used to
     * browse.
     */
    fun printFileAPI(in_url: String, in_api: String, context: Context?, folder_url: String) {
        if (in_url != "" && in_api != "") {
            val api = opapi.create(in_url)
            val call = api.printFiles(in_api, folder_url)

            call.enqueue(object : Callback<String?> {
                override fun onResponse(
                    call: Call<String?>,
                    response: Response<String?>
                ) {
                    System.out.print("print API response:")
                    System.out.println(response.body())
                    // The dialog closes whatever status the print request returns, and also when
                    // the call fails.
                    dismiss()
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    println("In on failure print API")
                    println(t)
                    dismiss()
                }
            })
        }
    }
}
