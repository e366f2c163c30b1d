/*
 * Declares a Retrofit HTTP interface for a print server's REST routes and builds it through
 * create. create pairs an OkHttpClient with Gson conversion. Request bodies are serialized from
 * the command classes, and responses are parsed into job, file, connection, printer, spool and
 * profile types. Every route sends the key in an X-Api-Key header, except the three appkeys routes
 * (request, poll and probe), which send no header. Each method returns a Retrofit Call, which
 * sends nothing until it is executed or enqueued.
 */
package com.zaldafen.octopus.opapiconnection

import com.zaldafen.octoduo.printerprofile.PrinterProfile
import com.zaldafen.octoduo.spool.Spool
import com.zaldafen.octopus.Spools.SpoolSelect
import com.zaldafen.octopus.file.Fileapi
import com.zaldafen.octopus.job.Jobapi
import com.zaldafen.octopus.printer.APILocation
import com.zaldafen.octopus.printer.APIRequest
import com.zaldafen.octopus.printer.BedTarget
import com.zaldafen.octopus.printer.Etemptarget
import com.zaldafen.octopus.printer.ExtrudeCommand
import com.zaldafen.octopus.printer.FeedFlowCommand
import com.zaldafen.octopus.printer.MoveCommand
import com.zaldafen.octopus.printer.Printer
import com.zaldafen.octopus.printer.ToolCommand
import com.zaldafen.octopus.printer.getCommand

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface opapi {

    companion object {
        /**
         * Each call builds a new client and proxy. The connect, write and read timeouts and the
         * whole-call timeout are each five seconds. Retrofit's baseUrl throws
         * IllegalArgumentException when url_in is not a valid HTTP URL, or when its path does not
         * end in '/'.
         */
        fun create( url_in: String): opapi {
            // Create an OkHttpClient with the desired timeout
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS) // Set connection timeout
                .writeTimeout(5L, TimeUnit.SECONDS)   // Set write timeout
                .readTimeout(5L, TimeUnit.SECONDS)    // Set read timeout
                .callTimeout(5L, TimeUnit.SECONDS)    // Set overall call timeout
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(url_in)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
            return retrofit.create(opapi::class.java)
        }

    }

    /**
     * Default body for printFiles. Gson writes it as command "select" and print "true", with print
     * sent as a string, not a boolean.
     */
    class PrintCmd (val command: String = "select", val print: String = "true")
    var api: String

    @GET("api/job")
    fun getJob(
        @Header("X-Api-Key") api_in: String
    ): Call<Jobapi>

    @GET
    fun getFiles(
        @Header("X-Api-Key") api_in: String,
        @Url folder_url: String
    ): Call<Fileapi>


    @GET("api/connection")
    fun getState(
        @Header("X-Api-Key") api_in: String
    ): Call<Op_api_connection>

    /**
     * Like the other routes, the path is relative, so it keeps any path in url_in. Callers may
     * omit body, and Kotlin fills in the default.
     */
    @POST("api/connection")
    fun postConnect(
        @Header("X-Api-Key") api_in: String,
        @Body body: getCommand = getCommand("connect")
    ): Call<String>

    @POST("api/connection")
    fun postDisconnect(
        @Header("X-Api-Key") api_in: String,
        @Body body: getCommand = getCommand("disconnect")
    ): Call<String>

    /**
     * Unlike postDisconnect, this posts its cancel command to the job route rather than the
     * connection route.
     */
    @POST("api/job")
    fun postStop(
        @Header("X-Api-Key") api_in: String,
        @Body body: getCommand = getCommand("cancel")
    ): Call<String>

    @POST
    fun printFiles(
        @Header("X-Api-Key") api_in: String,
        @Url folder_url: String,
        @Body body: PrintCmd = PrintCmd()
        ): Call<String>

    @GET("api/printer")
    fun getPrinter(
        @Header("X-Api-Key") api_in: String
    ): Call<Printer>

    @POST("api/printer/command")
    fun postGcode(
        @Header("X-Api-Key") api_in: String,
        @Body body: getCommand
    ): Call<String>

    /**
     * postMove and postFeed share the printhead route, so only the body type tells the two
     * requests apart.
     */
    @POST("api/printer/printhead")
    fun postMove(
        @Header("X-Api-Key") api_in: String,
        @Body body: MoveCommand
    ): Call<String>

    @POST("api/printer/bed")
    fun postBedTemp(
        @Header("X-Api-Key") api_in: String,
        @Body body: BedTarget
    ): Call<String>

    @POST("api/printer/printhead")
    fun postFeed(
        @Header("X-Api-Key") api_in: String,
        @Body body: FeedFlowCommand
    ): Call<String>

    /**
     * postFlow, postExtrude, switchTool and postToolTemp all post to the same tool route and
     * differ only in body.
     */
    @POST("api/printer/tool")
    fun postFlow(
        @Header("X-Api-Key") api_in: String,
        @Body body: FeedFlowCommand
    ): Call<String>

    @POST("api/printer/tool")
    fun postExtrude(
        @Header("X-Api-Key") api_in: String,
        @Body body: ExtrudeCommand
    ): Call<String>

    /**
     * The only PUT here, and it targets a plugin path rather than one under api.
     */
    @PUT("plugin/SpoolManager/selectSpool")
    fun selectSpool(
        @Header("X-Api-Key") api_in: String,
        @Body spools: SpoolSelect
    ): Call<String>

    @POST("api/printer/tool")
    fun switchTool(
        @Header("X-Api-Key") api_in: String,
        @Body body: ToolCommand
    ): Call<String>

    @POST("api/printer/tool")
    fun postToolTemp(
        @Header("X-Api-Key") api_in: String,
        @Body body: Etemptarget
    ): Call<String>

    /**
     * Sends no key header. The default APIRequest body names the app.
     */
    @POST("plugin/appkeys/request")
    fun postAPIRequest(
        @Body body: APIRequest = APIRequest()
    ): Call<APILocation>

    /**
     * Returning ResponseBody skips Gson, so the caller reads the raw body and must close it.
     */
    @GET
    fun pollAPIRequest(
        @Url location: String
    ): Call<ResponseBody>

    @GET("plugin/appkeys/probe")
    fun getAPIProbe(
    ): Call<String>

    /**
     * The whole query is fixed in the annotation: spools sorted by lastUse descending, the
     * hideInactiveSpools filter applied, and every result on one page.
     */
    @GET("plugin/SpoolManager/loadSpoolsByQuery?sortColumn=lastUse&sortOrder=desc&filterName=hideInactiveSpools&selectedPageSize=all")
    fun getSpoolAPI(
        @Header("X-Api-Key") api_in: String
    ): Call<Spool>

    @GET("api/printerprofiles")
    fun getPrinterProfileAPI(
        @Header("X-Api-Key") api_in: String
    ): Call<PrinterProfile>
}
