/*
 * Stand-in printer server (stubs/): a small HTTP server on 127.0.0.1 that answers the REST routes the
 * app calls (opapi.kt), from its own state. It commands no printer: temperatures follow their targets,
 * a print job advances with the clock, and every command it takes is kept for a test to read.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=printerserver.StubPrinterServerKt
 *   settings (system properties): stub.port (5000), stub.key (the API key it accepts from the start),
 *   stub.extruders (1), stub.spools (true: the spool plugin answers), stub.files (folder it lists),
 *   stub.printSeconds (3600, the length of a print).
 * A prefix (say "/octo") serves every route under that path only, as a reverse proxy's subpath does.
 * A file's thumbnail is the PNG beside it with the same name (a.gcode, a.png); PNGs are not listed.
 */
package printerserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.UUID

class StubPrinterServer(
    port: Int = 0,
    apiKey: String,
    var extruders: Int = 1,
    var spoolPlugin: Boolean = true,
    val filesRoot: File? = null,
    val printSeconds: Int = 3600,
    val prefix: String = "",
) {
    /** A command the server took: the route it came to and its JSON body. */
    data class Received(val path: String, val body: JsonObject)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    val keys = mutableSetOf(apiKey)
    val received = mutableListOf<Received>()
    var state = "Closed"
    val toolTargets = IntArray(8)
    val toolActuals = DoubleArray(8) { 21.0 }
    var bedTarget = 0
    var bedActual = 21.0
    var jobFile: String? = null
    private var jobStart = 0L

    data class StoredSpool(val databaseId: Int, val displayName: String, val color: String, val material: String)

    val spools = mutableListOf(
        StoredSpool(1, "Red PLA", "#ff0000", "PLA"),
        StoredSpool(2, "Green PETG", "#00ff00", "PETG"),
        StoredSpool(3, "Blue ABS", "#0000ff", "ABS"),
    )
    /** The databaseId of the spool on each tool. */
    val selectedSpools = mutableMapOf(0 to 1, 1 to 2)

    /** Key requests by token: null while pending, the key once granted. */
    val keyRequests = linkedMapOf<String, String?>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, null)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StubPrinterServer = apply { server.start() }

    fun stop() = server.stop(0)

    @Synchronized
    fun grantAll() {
        for (token in keyRequests.keys) {
            if (keyRequests[token] == null) {
                val key = UUID.randomUUID().toString().replace("-", "").uppercase()
                keyRequests[token] = key
                keys += key
            }
        }
    }

    @Synchronized
    fun receivedAt(path: String) = received.filter { it.path == path }.map { it.body }

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod
        // Repeated slashes count as one, as many web servers take them.
        val requested = URI(ex.requestURI.toString().substringBefore('?').replace(Regex("/+"), "/")).path
        if (!requested.startsWith("$prefix/")) return reply(ex, 404, null)
        val path = requested.removePrefix(prefix)
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val base = "http://" + ex.requestHeaders.getFirst("Host") + prefix + "/"

        when {
            path == "/plugin/appkeys/probe" -> return reply(ex, 204, null)
            path == "/plugin/appkeys/request" && method == "POST" -> {
                val token = UUID.randomUUID().toString().replace("-", "")
                keyRequests[token] = null
                ex.responseHeaders.add("Location", base + "plugin/appkeys/request/" + token)
                return reply(ex, 201, mapOf("app_token" to token))
            }
            path.startsWith("/plugin/appkeys/request/") -> {
                val token = path.removePrefix("/plugin/appkeys/request/")
                if (token !in keyRequests) return reply(ex, 404, null)
                val key = keyRequests[token] ?: return reply(ex, 202, null)
                return replyText(ex, 200, "{\"api_key\":\"$key\"}\n")
            }
            path.startsWith("/thumbnails/") -> {
                val root = filesRoot ?: return reply(ex, 404, null)
                val image = File(root, path.removePrefix("/thumbnails/"))
                if (!image.isFile || !image.canonicalPath.startsWith(root.canonicalPath)) return reply(ex, 404, null)
                ex.responseHeaders.add("Content-Type", "image/png")
                ex.sendResponseHeaders(200, image.length())
                return ex.responseBody.write(image.readBytes())
            }
            // This route approves every pending key request without an API key. The real
            // application keys plugin has no such route and waits for a user to approve the
            // request in its web interface.
            path == "/stub/appkeys/grant" -> {
                grantAll()
                return reply(ex, 204, null)
            }
        }
        // Only the X-Api-Key header is checked, and the query string was cut off above. A key sent
        // as an apikey query parameter, which the real server accepts, gets 403 here.
        if (ex.requestHeaders.getFirst("X-Api-Key") !in keys) return reply(ex, 403, null)
        advanceJob()

        when {
            path == "/api/connection" && method == "GET" ->
                reply(ex, 200, mapOf("current" to mapOf("state" to state),
                    "options" to mapOf("printerProfiles" to listOf(mapOf("id" to "_default")), "ports" to listOf("VIRTUAL"))))
            path == "/api/connection" -> {
                when (body.str("command")) {
                    "connect" -> state = "Operational"
                    "disconnect" -> if (state != "Printing") state = "Closed"
                    else -> return reply(ex, 400, null)
                }
                reply(ex, 204, null)
            }
            path == "/api/printer" -> {
                if (state == "Closed") return reply(ex, 409, null)
                val temperature = mutableMapOf<String, Any>()
                for (i in 0 until extruders) {
                    toolActuals[i] = follow(toolActuals[i], toolTargets[i])
                    temperature["tool$i"] = mapOf("actual" to toolActuals[i], "target" to toolTargets[i], "offset" to 0)
                }
                bedActual = follow(bedActual, bedTarget)
                temperature["bed"] = mapOf("actual" to bedActual, "target" to bedTarget, "offset" to 0)
                reply(ex, 200, mapOf("temperature" to temperature,
                    "state" to mapOf("text" to state, "flags" to mapOf("operational" to true, "printing" to (state == "Printing")))))
            }
            path == "/api/printer/tool" -> {
                received += Received(path, body)
                if (body.str("command") == "target") {
                    for ((tool, target) in body.getAsJsonObject("targets").entrySet()) {
                        toolTargets[tool.removePrefix("tool").toInt()] = target.asInt
                    }
                }
                reply(ex, 204, null)
            }
            path == "/api/printer/bed" -> {
                received += Received(path, body)
                if (body.str("command") == "target") bedTarget = body.get("target").asInt
                reply(ex, 204, null)
            }
            path == "/api/printer/printhead" || path == "/api/printer/command" -> {
                received += Received(path, body)
                reply(ex, 204, null)
            }
            path == "/api/job" && method == "GET" -> {
                val file = jobFile
                val elapsed = if (file == null) null else ((System.currentTimeMillis() - jobStart) / 1000).toInt()
                reply(ex, 200, mapOf(
                    "job" to mapOf("file" to mapOf("path" to file, "name" to file?.substringAfterLast('/'), "origin" to "local")),
                    "progress" to mapOf("completion" to elapsed?.let { 100.0 * it / printSeconds },
                        "printTime" to elapsed, "printTimeLeft" to elapsed?.let { printSeconds - it }),
                    "state" to state))
            }
            path == "/api/job" -> {
                // Only cancel is taken here. start, pause and restart, which the real job API also
                // accepts, all get 409.
                if (body.str("command") != "cancel" || jobFile == null) return reply(ex, 409, null)
                endJob()
                reply(ex, 204, null)
            }
            path == "/api/printerprofiles" ->
                reply(ex, 200, mapOf("profiles" to mapOf("_default" to
                    mapOf("id" to "_default", "name" to "Stand-in printer", "extruder" to mapOf("count" to extruders)))))
            path == "/plugin/SpoolManager/loadSpoolsByQuery" -> {
                if (!spoolPlugin) return reply(ex, 404, null)
                reply(ex, 200, mapOf("allSpools" to spools,
                    "selectedSpools" to (0 until extruders).map { tool -> spools.firstOrNull { it.databaseId == selectedSpools[tool] } },
                    "catalogs" to mapOf("materials" to spools.map { it.material }.distinct()),
                    "templateSpools" to emptyList<Any>()))
            }
            path == "/plugin/SpoolManager/selectSpool" && method == "PUT" -> {
                if (!spoolPlugin) return reply(ex, 404, null)
                received += Received(path, body)
                selectedSpools[body.get("toolIndex").asInt] = body.get("databaseId").asInt
                reply(ex, 204, null)
            }
            path.startsWith("/api/files/local") -> files(ex, method, path.removePrefix("/api/files/local").trim('/'), body, base)
            else -> reply(ex, 404, null)
        }
    }

    /** Lists a folder of filesRoot, or with select and print starts a job on a file. */
    private fun files(ex: HttpExchange, method: String, relative: String, body: JsonObject, base: String) {
        val root = filesRoot ?: return reply(ex, 404, null)
        val target = if (relative.isEmpty()) root else File(root, relative)
        if (!target.exists() || !target.canonicalPath.startsWith(root.canonicalPath)) return reply(ex, 404, null)
        // POST takes only a select command on an existing file. A multipart upload, which the real
        // files API accepts on a folder, gets 400 here.
        if (method == "POST") {
            if (!target.isFile || body.str("command") != "select") return reply(ex, 400, null)
            if (body.get("print")?.asString == "true") {
                if (state != "Operational") return reply(ex, 409, null)
                startJob(relative)
            }
            return reply(ex, 204, null)
        }
        val entries = (target.listFiles() ?: emptyArray()).filter { it.extension != "png" }.sortedBy { it.name }.map { entry(it, root, base) }
        if (relative.isEmpty()) reply(ex, 200, mapOf("files" to entries, "free" to root.freeSpace, "total" to root.totalSpace))
        else reply(ex, 200, entry(target, root, base) + ("children" to entries))
    }

    private fun entry(file: File, root: File, base: String): Map<String, Any?> {
        val path = file.relativeTo(root).invariantSeparatorsPath
        return mapOf(
            "name" to file.name, "display" to file.name, "path" to path, "origin" to "local",
            "type" to if (file.isDirectory) "folder" else "machinecode",
            "typePath" to if (file.isDirectory) listOf("folder") else listOf("machinecode", "gcode"),
            "date" to file.lastModified() / 1000,
            "size" to if (file.isDirectory) null else file.length(),
            "refs" to mapOf("resource" to base + "api/files/local/" + path),
            "thumbnail" to File(file.parentFile, file.nameWithoutExtension + ".png").takeIf { it.isFile && !file.isDirectory }
                ?.let { "thumbnails/" + it.relativeTo(root).invariantSeparatorsPath },
        )
    }

    @Synchronized
    fun startJob(file: String, elapsedSeconds: Int = 0) {
        jobFile = file
        jobStart = System.currentTimeMillis() - elapsedSeconds * 1000L
        state = "Printing"
    }

    private fun advanceJob() {
        if (jobFile != null && System.currentTimeMillis() - jobStart >= printSeconds * 1000L) endJob()
    }

    private fun endJob() {
        jobFile = null
        state = "Operational"
    }

    /** Each reading moves half way to the target, or to the room's 21 degrees when that is higher. */
    private fun follow(actual: Double, target: Int) = Math.round((actual + (maxOf(target, 21) - actual) / 2) * 10) / 10.0

    private fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun reply(ex: HttpExchange, code: Int, value: Any?) =
        if (value == null) ex.sendResponseHeaders(code, -1) else replyText(ex, code, gson.toJson(value))

    private fun replyText(ex: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

fun main() {
    val server = StubPrinterServer(
        port = System.getProperty("stub.port", "5000").toInt(),
        apiKey = System.getProperty("stub.key", "STANDINKEY"),
        extruders = System.getProperty("stub.extruders", "1").toInt(),
        spoolPlugin = System.getProperty("stub.spools", "true").toBoolean(),
        filesRoot = System.getProperty("stub.files")?.let { File(it) },
        printSeconds = System.getProperty("stub.printSeconds", "3600").toInt(),
    ).start()
    println("Stand-in printer server on http://127.0.0.1:${server.port}/ (key ${server.keys.first()})")
    Thread.currentThread().join()
}
