/*
 * The dialog creates, edits or deletes a saved OctoPrint server row, and it can fetch an API key
 * from the server. onViewCreated caches the key-flow views and wires the buttons. If the
 * navigation id is positive, it observes the stored row and binds it into the form. Otherwise,
 * save inserts a new row and the delete button is hidden. The key flow runs getProbeAPI, then
 * postAPIRequest, then pollAPIRequest (repeated about once a second), then getAPIKeys. pbtn stays
 * disabled during the chain and is re-enabled when a step fails or the key arrives. Save, update
 * and delete all go through isEntryValid before navigating back to the list.
 */
package com.zaldafen.octopus

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zaldafen.octopus.databinding.FragmentAddServerBinding
import com.zaldafen.octopus.opServer.opServer
import com.zaldafen.octopus.opServer.opServerViewModel
import com.zaldafen.octopus.opServer.opServerViewModelFactory
import com.zaldafen.octopus.opapiconnection.opapi
import com.zaldafen.octopus.printer.APILocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dialog for adding or editing an OP Server, inherits from [DialogFragment]
 */
class AddServerFragment : DialogFragment() {

    /**
     * itemId selects the mode: a positive id edits that row, anything else adds a new one. The
     * title is shown as the dialog's window title.
     */
    private val navigationArgs: AddServerFragmentArgs by navArgs()
    private var _binding: FragmentAddServerBinding? = null

    /**
     * This throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity share this
     * instance. Its factory is built from the application's DAO, which requires the application to
     * be an OpServerApplication.
     */
    private val viewModel: opServerViewModel by activityViewModels {
        val application = (activity?.application as OpServerApplication)
        opServerViewModelFactory(
            application.database.itemDao()
        )
    }

    val job = Job()
    /**
     * Polling retries run in this scope on the main thread. Cancelling job cancels every coroutine
     * launched here.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * This is assigned only when the observed row arrives in edit mode. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var opserver: opServer

    /*
    API views
     */
    lateinit var papi_textview: TextView
    /**
     * These views are assigned in onViewCreated from the binding. The key-flow callbacks use them
     * without going through binding.
     */
    lateinit var papi: TextView
    lateinit var purl: TextView
    lateinit var pbtn: Button
    /*
    Preheat views
     */
    lateinit var pph1: TextView
    lateinit var pph1e: TextView
    lateinit var pph1b: TextView
    lateinit var pph2: TextView
    lateinit var pph2e: TextView
    lateinit var pph2b: TextView


    /*
    On Destroy, need to cancel the job to prevent memory leaks.
     */
    override fun onDestroy() {
        // Cancelling here stops any pending one-second poll delay, so no further poll request is
        // sent after the fragment is destroyed.
        job.cancel()
        super.onDestroy()
    }

    /*
    Sets the dialog size and title on start.
     */
    override fun onStart() {
        super.onStart()

        // full width, wrap height
        dialog?.window?.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // set title
        dialog?.window?.setTitle(navigationArgs.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the dialog machinery.
        _binding = FragmentAddServerBinding.inflate(inflater, container, false)

        return binding.root

    }

    /**
     * Returns true if the name, URL and API are not empty and the order and preheat numbers are
     * whole numbers
     */
    private fun isEntryValid(): Boolean {
        // The view model checks the three text fields. The five numeric fields must each parse as
        // an Int: "60" passes, while "" or "60.5" fails. This guarantees that the later
        // parseInt/toInt calls on the same text cannot throw.
        return viewModel.isEntryValid(
            binding.itemName.text.toString(),
            binding.itemUrl.text.toString(),
            binding.itemApi.text.toString()
        ) && listOf(binding.orderweight, binding.preheat1Temp, binding.preheat1Bed, binding.preheat2Temp,
            binding.preheat2Bed).all { it.text.toString().toIntOrNull() != null }
    }

    /**
     * This runs on every emission of the observed row, so a change to the stored row overwrites
     * anything typed into the form since the last emission.
     */
    private fun bind(item: opServer) {
        binding.apply {
            itemName.setText(item.opNAME, TextView.BufferType.SPANNABLE)
            itemUrl.setText(item.opURL, TextView.BufferType.SPANNABLE)
            itemApi.setText(item.opAPI, TextView.BufferType.SPANNABLE)
            orderweight.setText(item.opORDER.toString(), TextView.BufferType.SPANNABLE)
            preheat1Name.setText(item.opPRESET1, TextView.BufferType.SPANNABLE)
            preheat1Temp.setText(item.opPRESET1END.toString(), TextView.BufferType.SPANNABLE)
            preheat1Bed.setText(item.opPRESET1BED.toString(), TextView.BufferType.SPANNABLE)
            preheat2Name.setText(item.opPRESET2, TextView.BufferType.SPANNABLE)
            preheat2Temp.setText(item.opPRESET2END.toString(), TextView.BufferType.SPANNABLE)
            preheat2Bed.setText(item.opPRESET2BED.toString(), TextView.BufferType.SPANNABLE)
            // In edit mode, save updates the existing row. In add mode, onViewCreated wires save
            // to addNewItem instead.
            saveAction.setOnClickListener { updateItem() }
            deleteAction.setOnClickListener { deleteItem() }
            cancelAction.setOnClickListener { dismiss() }
        }
    }

    private fun getAPIAutomatically() {
        System.out.println("Get API button pressed")
        // The button stays disabled while a request chain is in flight, so a second chain cannot
        // start alongside it.
        pbtn.isEnabled = false
        papi_textview.text = getString(R.string.api_start)
        getProbeAPI()

    }

    /**
     * Send a probe request to check whether an API key can be requested from the server
     */
    fun getProbeAPI() {
        val inUrl = purl.text.toString()
        if (inUrl.isNotEmpty()) {
            // Only a 204 from the probe continues to the key request. Any other status or a
            // transport failure ends the flow and re-enables the button.
            opapi.create(inUrl).getAPIProbe().enqueue(object: Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (!isAdded) return
                    if(response.code() == 204) {
                        papi_textview.text = "Request sent to Octoprint"
                        postAPIRequest()
                    } else {
                        papi_textview.text = getString(R.string.api_failed)
                        pbtn.isEnabled = true
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    if (!isAdded) return
                    papi_textview.text = getString(R.string.api_failed)
                    pbtn.isEnabled = true
                }
            })
        } else {
            // An empty URL ends the flow at once without a request.
            papi_textview.text = getString(R.string.api_failed)
            pbtn.isEnabled = true
        }
    }

    /**
     * Send the API key request and poll the returned location for approval
     */
    fun postAPIRequest() {
        var inUrl = purl.text.toString()
        if (inUrl.isNotEmpty()) {
            opapi.create(inUrl).postAPIRequest().enqueue(object : Callback<APILocation> {
                override fun onResponse(call: Call<APILocation>, response: Response<APILocation>) {
                    if (!isAdded) return
                    // Only 201 continues. The Location header names where approval is polled, and
                    // a missing header ends the flow like an error status.
                    if (response.code() == 201) {
                        papi_textview.text = getString(R.string.api_add)
                        val location = response.headers().get("location")
                        // The Location header is polled as the server gives it; an absolute URL
                        // overrides the typed base URL.
                        System.out.println(location)

                        if (location != null) {
                            pollAPIRequest(location)
                        } else {
                            papi_textview.text = getString(R.string.api_failed)
                            pbtn.isEnabled = true
                        }
                    } else {
                        System.out.println(response.code())
                        papi_textview.text = getString(R.string.api_failed)
                        pbtn.isEnabled = true
                    }
                }

                override fun onFailure(call: Call<APILocation>, t: Throwable) {
                    if (!isAdded) return
                    papi_textview.text = getString(R.string.api_failed)
                    pbtn.isEnabled = true
                    System.out.println(t)
                }
            })
        }
    }

    /**
     * This waits one second on the caller's dispatcher and then sends the next poll, carrying the
     * attempt count forward.
     */
    suspend fun wrappollAPIRequest(location: String, count: Int) {
        delay(1000)
        pollAPIRequest(location, count)
    }

    /**
     * Poll for API Key approval
     */
    fun pollAPIRequest(location: String, count: Int = 0) {
        var inUrl = purl.text.toString()
        if (inUrl.isNotEmpty()) {
            // A 200 means the request was approved and the body carries the key. Any other status
            // is treated as still pending.
            opapi.create(inUrl).pollAPIRequest(location).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (!isAdded) return
                    System.out.println("ResCd: " + response.code())
                    when (response.code()) {
                        200 -> {
                            papi_textview.text = "Request approved, getting key"
                            getAPIKeys(response.body()?.string())
                        }
                        else -> {
                            // The first poll has count 0 and retries continue while count is below
                            // 120. That gives at most 121 requests with 120 one-second waits
                            // between them, roughly two minutes before the timeout message.
                            if (count < 120) {
                                // The coroutine starts on IO but switches straight to Main, so the
                                // delay and the next enqueue run on the main thread inside
                                // uiScope.
                                uiScope.launch(Dispatchers.IO) {
                                    withContext(Dispatchers.Main) {
                                        wrappollAPIRequest(location, count + 1)
                                    }
                                }
                            } else {
                                papi_textview.text =
                                    "Attempt failed, User timeout approval in Octoprint."
                                pbtn.isEnabled = true
                            }
                        }
                    }

                }

                // A transport failure ends polling immediately, without counting as a retry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (!isAdded) return
                    papi_textview.text = getString(R.string.api_failed)
                    pbtn.isEnabled = true
                    System.out.println(t)
                }

            })
        }
    }

    /**
     * Get actual API Key and add to fragment
     */
    fun getAPIKeys(resString: String?) {
        when {
            // A null or empty body reports failure but still re-enables the button.
            resString.isNullOrEmpty() -> papi_textview.text = "Failed"
            else -> {
                papi_textview.text = "Success"
                // This keeps the body from index 12 up to three characters before its end. For
                // example, a 50-character body yields characters 12 through 46, 35 in all.
                papi.text = resString.substring(12, resString.length - 3)
            }
        }
        pbtn.isEnabled = true
    }

    /**
     * Inserts the new Item into database and navigates back to the item list
     */
    private fun addNewItem() {
        // The layout starts the numbers at opServer's defaults; isEntryValid refuses empty or
        // non-integer numbers, which parseInt/toInt could not read.
        if (isEntryValid()) {
            // The numbers are read only after isEntryValid has confirmed that each one parses as
            // an Int.
            viewModel.addNewItem(
                binding.itemName.text.toString(),
                binding.itemUrl.text.toString(),
                binding.itemApi.text.toString(),
                Integer.parseInt(binding.orderweight.text.toString()),
                binding.preheat1Name.text.toString(),
                binding.preheat1Temp.text.toString().toInt(),
                binding.preheat1Bed.text.toString().toInt(),
                binding.preheat2Name.text.toString(),
                binding.preheat2Temp.text.toString().toInt(),
                binding.preheat2Bed.text.toString().toInt()
            )
            val action = AddServerFragmentDirections.actionAddItemFragmentToItemListFragment()
            // Navigation back to the list happens right after the view-model call, without waiting
            // on any result from it.
            findNavController().navigate(action)
        }
    }

    /**
     * Updates an existing [opServer] in the database and navigates back to the item list
     */
    private fun updateItem() {
        if (isEntryValid()) {
            // navigationArgs.itemId identifies the row that is overwritten with the current form
            // values.
            viewModel.updateItem(
                navigationArgs.itemId,
                binding.itemName.text.toString(),
                binding.itemUrl.text.toString(),
                binding.itemApi.text.toString(),
                Integer.parseInt(binding.orderweight.text.toString()),
                binding.preheat1Name.text.toString(),
                binding.preheat1Temp.text.toString().toInt(),
                binding.preheat1Bed.text.toString().toInt(),
                binding.preheat2Name.text.toString(),
                binding.preheat2Temp.text.toString().toInt(),
                binding.preheat2Bed.text.toString().toInt()
            )
            val action = AddServerFragmentDirections.actionAddItemFragmentToItemListFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * Deletes an existing [opServer] in the database and navigates back to the item list
     */
    private fun deleteItem() {
        // The delete button is ignored while any field is invalid, because the row passed to
        // deleteItem is rebuilt from the form.
        if (isEntryValid()) {
            // The deleted row is assembled from the form plus itemId, not taken from opserver.
            viewModel.deleteItem(opServer(
                navigationArgs.itemId,
                binding.itemName.text.toString(),
                binding.itemUrl.text.toString(),
                binding.itemApi.text.toString(),
                Integer.parseInt(binding.orderweight.text.toString()),
                binding.preheat1Name.text.toString(),
                binding.preheat1Temp.text.toString().toInt(),
                binding.preheat1Bed.text.toString().toInt(),
                binding.preheat2Name.text.toString(),
                binding.preheat2Temp.text.toString().toInt(),
                binding.preheat2Bed.text.toString().toInt()
            ))
            val action = AddServerFragmentDirections.actionAddItemFragmentToItemListFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * Called after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // components
        papi_textview = binding.apiTextview
        papi = binding.itemApi
        purl = binding.itemUrl
        pbtn = binding.btnGetAPI
        pph1 = binding.preheat1Name
        pph1e = binding.preheat1Temp
        pph1b = binding.preheat1Bed
        pph2 = binding.preheat2Name
        pph2e = binding.preheat2Temp
        pph2b = binding.preheat2Bed
        // This starts the key flow from the typed URL. The result is written into the API field.
        binding.btnGetAPI.setOnClickListener { getAPIAutomatically() }

        // Cancel is wired here for add mode. bind wires it again in edit mode.
        binding.cancelAction.setOnClickListener {
            dismiss()
        }

        val id = navigationArgs.itemId
        if(id > 0) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so bind
            // never touches a cleared binding.
            viewModel.retrieveItem(id).observe(this.viewLifecycleOwner) {
                // Once the row is deleted the query hands on null, which is passed over.
                if (it != null) {
                    opserver = it
                    bind(opserver)
                }
            }
        }
        else {
            binding.saveAction.setOnClickListener {
                addNewItem()
            }
            // INVISIBLE hides the delete button but keeps its space in the layout.
            binding.deleteAction.visibility = View.INVISIBLE
        }
    }

    /**
     * Called when the view is destroyed. Used for cleanup
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // hides the keyboard
        val inputMethodManager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, the token is null. The keyboard is hidden before the binding is
        // released.
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        // Clearing the binding drops the reference to the destroyed view hierarchy.
        _binding = null
    }
}
