// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
// that answers FVScoreService's endpoints from a JSON data file, each answer in GeneralResponse's
// {"data": ...} wrapper, and keeps notify subscriptions in memory.
package com.lanvivia.fvscore.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The data file's objects follow the API paths below api/fv/: match/{matchId}/details,
 * leagues/countries, seasons/{seasonId}/standings, matches/byLeague/{date}, betting/tips (a list
 * whose items the live parameter picks by their live flag), and so on. An unknown path or id
 * answers 404. Every request is kept in requests as "METHOD /path?query body".
 */
class FVScoreStubServer(dataFile: File, port: Int = 0) {

    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val favoriteMatches = mutableSetOf<JsonElement>()
    private val bettingNotifyPlayerIds = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val requests = mutableListOf<String>()
    val port: Int get() = server.address.port

    init {
        server.createContext("/api/fv/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val uri = exchange.requestURI
            val answer = synchronized(this) {
                requests += "${exchange.requestMethod} $uri $body".trim()
                answer(exchange.requestMethod, uri.path.removePrefix("/api/fv/").trimEnd('/').split("/"),
                    uri.query?.split("&")?.associate { it.substringBefore("=") to it.substringAfter("=") }.orEmpty(), body)
            }
            val bytes = JsonObject().apply { add("data", answer) }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(method: String, path: List<String>, query: Map<String, String>, body: String): JsonElement? =
        when {
            path == listOf("match", "notify") -> JsonPrimitive(
                if (method == "POST") favoriteMatches.add(JsonParser.parseString(body))
                else favoriteMatches.remove(JsonParser.parseString(body))
            )
            path.take(3) == listOf("betting", "tips", "notify") -> JsonPrimitive(
                when (method) {
                    "POST" -> bettingNotifyPlayerIds.add(JsonParser.parseString(body).asJsonObject["playerId"].asString)
                    "DELETE" -> bettingNotifyPlayerIds.remove(path[3])
                    else -> path[3] in bettingNotifyPlayerIds
                }
            )
            path == listOf("matches", "byLeague") -> find(path + query["date"].orEmpty()) ?: JsonArray()
            path == listOf("betting", "tips") -> JsonArray().apply {
                find(path)!!.asJsonArray
                    .filter { tip -> query["live"]?.let { tip.asJsonObject["live"].asBoolean == (it == "1") } ?: true }
                    .forEach(::add)
            }
            else -> find(path)
        }

    private fun find(path: List<String>): JsonElement? =
        path.fold<String, JsonElement?>(data) { node, key -> (node as? JsonObject)?.get(key) }
}

/**
 * Serves the data file given as the system property data (stubs/fvscore-data.json by default) on
 * port 8089, the port of the app's api_base_url setting, until stopped.
 */
fun main() {
    val server = FVScoreStubServer(File(System.getProperty("data") ?: "stubs/fvscore-data.json"), 8089)
    println("API stand-in on http://127.0.0.1:${server.port}/")
}
