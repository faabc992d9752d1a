// A stand-in for the app's backend (its real server can't be had here): one local HTTP server on
// 127.0.0.1 that serves the app's GraphQL operations at /graphql, the REST sign-in calls under
// /auth/v1, and takes the analytics posts (/eop, /log/view, /log/click). Its sample data is
// stubs/backend/data.json; see BackendData.kt and BackendSchema.kt.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.imageio.ImageIO

class Backend(dataFile: File = File("stubs/backend/data.json")) {

    /** A request one of the app's loggers posted. */
    data class Posted(val path: String, val query: String?, val contentType: String?, val body: String)

    /** What the loggers posted to /eop and /log/..., in order. */
    val posted: MutableList<Posted> = Collections.synchronizedList(mutableListOf())

    private val store = BackendStore(dataFile)

    /** Inquiries sent by the Contact mutation: {loginId, message}. */
    val inquiries: List<Map<String, Any?>> get() = store.inquiries

    /** The login key pair, made at start; the app encrypts the password with its public half. */
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** Session cookie value to login id. */
    private val sessions = ConcurrentHashMap<String, String>()

    private var server: HttpServer? = null

    /** The server's root, e.g. http://127.0.0.1:18080; set by start. */
    lateinit var url: String
        private set

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns this instance. */
    fun start(port: Int = DEFAULT_PORT): Backend {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        url = "http://127.0.0.1:${server.address.port}"
        val graphQL = BackendSchema(store, url).graphQL
        server.route("/graphql", "POST") { graphql(it, graphQL) }
        server.route("/auth/v1/public-key.der", "GET") { it.respond(200, keyPair.public.encoded, "application/octet-stream") }
        server.route("/auth/v1/login", "POST") { login(it) }
        server.route("/auth/v1/logout", "POST") { logout(it) }
        server.route("/eop", "POST") { log(it) }
        server.route("/log/", "POST") { log(it) }
        server.route("/images/", "GET") { image(it) }
        server.route("/web/", "GET") { page(it) }
        server.route("/profile-check", "GET", "POST") { profileCheck(it) }
        server.start()
        this.server = server
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun HttpServer.route(path: String, vararg methods: String, handler: (HttpExchange) -> Unit) {
        createContext(path) { exchange ->
            try {
                if (exchange.requestMethod !in methods) exchange.respond(405, "Method Not Allowed")
                else handler(exchange)
            } catch (e: Exception) {
                runCatching { exchange.respond(500, e.toString()) }
            } finally {
                exchange.close()
            }
        }
    }

    // GraphQL: {operationName, variables, query}; without a valid session only the app's
    // "not logged in" error (U001) comes back.
    private fun graphql(exchange: HttpExchange, graphQL: GraphQL) {
        val request = JsonValues.parse(exchange.requestBody.readAllBytes().decodeToString()) as? Map<*, *>
        val query = request?.get("query") as? String
            ?: return exchange.respondJson(400, mapOf<String, Any?>("errors" to listOf(mapOf<String, Any?>("message" to "no query in the request"))))
        val account = sessionAccount(exchange)
            ?: return exchange.respondJson(200, mapOf<String, Any?>("errors" to listOf(mapOf<String, Any?>("message" to "Not logged in", "extensions" to mapOf<String, Any?>("errorCode" to "U001")))))
        val input = ExecutionInput.newExecutionInput()
            .query(query)
            .operationName(request["operationName"] as? String)
            .variables(request["variables"]?.asObject() ?: emptyMap())
            .graphQLContext(mapOf<String, Any?>(BackendSchema.ACCOUNT to account))
            .build()
        exchange.respondJson(200, graphQL.execute(input).toSpecification())
    }

    private fun sessionAccount(exchange: HttpExchange): MutableMap<String, Any?>? =
        exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .map { it.trim().substringBefore("=") to it.trim().substringAfter("=") }
            .firstNotNullOfOrNull { (name, value) -> if (name == SESSION_COOKIE) sessions[value] else null }
            ?.let { store.account(it) }

    // Login: {loginId, encryptedPassword, serviceId}. 200 {redirectUrl: null, systemCode} with the
    // session cookie; 401 {redirectUrl} for an account whose profile must be checked first; 401
    // {redirectUrl: null} for a wrong id or password.
    private fun login(exchange: HttpExchange) {
        val request = runCatching { JsonValues.parse(exchange.requestBody.readAllBytes().decodeToString()) as? Map<*, *> }.getOrNull()
        val loginId = request?.get("loginId") as? String
        val encryptedPassword = request?.get("encryptedPassword") as? String
        if (loginId == null || encryptedPassword == null || request["serviceId"] != store.data["serviceId"]) {
            return exchange.respond(400, "Bad Request")
        }
        val password = runCatching { decrypt(encryptedPassword) }.getOrNull()
        val account = store.account(loginId)?.takeIf { password != null && it["password"] == password }
        when {
            account == null ->
                exchange.respondJson(401, mapOf<String, Any?>("redirectUrl" to null, "systemCode" to null))
            account["profileChecked"] != true ->
                exchange.respondJson(401, mapOf<String, Any?>("redirectUrl" to "$url/profile-check?loginId=${URLEncoder.encode(loginId, Charsets.UTF_8)}", "systemCode" to null))
            else -> {
                val session = UUID.randomUUID().toString()
                sessions[session] = loginId
                exchange.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
                exchange.respondJson(200, mapOf<String, Any?>("redirectUrl" to null, "systemCode" to account["me"].asObject()["systemCode"]))
            }
        }
    }

    /** The reverse of the app's RsaEncryptor: Base64 of RSA-OAEP (SHA-1) blocks of the UTF-8 password. */
    private fun decrypt(encryptedPassword: String): String {
        val bytes = Base64.getDecoder().decode(encryptedPassword)
        val blockSize = 256
        val plain = ByteArrayOutputStream()
        for (start in bytes.indices step blockSize) {
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
            plain.write(cipher.doFinal(bytes, start, minOf(blockSize, bytes.size - start)))
        }
        return plain.toString(Charsets.UTF_8)
    }

    private fun logout(exchange: HttpExchange) {
        exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .filter { it.trim().substringBefore("=") == SESSION_COOKIE }
            .forEach { sessions.remove(it.trim().substringAfter("=")) }
        exchange.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=; Path=/; Max-Age=0")
        exchange.respond(200, "")
    }

    private fun log(exchange: HttpExchange) {
        posted += Posted(
            path = exchange.requestURI.path,
            query = exchange.requestURI.rawQuery,
            contentType = exchange.requestHeaders.getFirst("Content-Type"),
            body = exchange.requestBody.readAllBytes().decodeToString(),
        )
        exchange.respond(200, "")
    }

    /** A plain one-colour picture for every image URL of the sample data. */
    private fun image(exchange: HttpExchange) {
        val picture = BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.getHSBColor((exchange.requestURI.path.hashCode() and 0xff) / 255f, 0.3f, 0.9f)
            fillRect(0, 0, picture.width, picture.height)
            dispose()
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.respond(200, png, "image/png")
    }

    /** The web page of an item of the sample data whose *Url names this path (detail, article, campaign pages). */
    private fun page(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val item = findByUrl(store.data, path) ?: return exchange.respond(404, "Not Found")
        val title = listOf("longTitle", "title", "name", "header", "text").firstNotNullOfOrNull { item[it] as? String } ?: path
        val texts = listOf("contentsProviderNameText", "speakerName", "summary", "label", "note").mapNotNull { item[it] as? String }
        val speakers = item["programs"].asObjects().map { listOfNotNull(it["speakerTitle"], it["speakerName"]).joinToString(" ") }
        exchange.respondHtml(
            "<h1>${html(title)}</h1>" + (texts + speakers).joinToString("") { "<p>${html(it)}</p>" } + (item["appealHtml"] as? String).orEmpty()
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun findByUrl(node: Any?, path: String): Map<String, Any?>? = when (node) {
        is Map<*, *> ->
            if (node.any { (key, value) -> key.toString().endsWith("Url") && value == path }) node as Map<String, Any?>
            else node.values.firstNotNullOfOrNull { findByUrl(it, path) }
        is List<*> -> node.firstNotNullOfOrNull { findByUrl(it, path) }
        else -> null
    }

    /** The page a login's redirectUrl opens: confirming the profile lets the account log in. */
    private fun profileCheck(exchange: HttpExchange) {
        val form = if (exchange.requestMethod == "POST") exchange.requestBody.readAllBytes().decodeToString() else exchange.requestURI.rawQuery.orEmpty()
        val loginId = form.split("&").map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), Charsets.UTF_8) }
            .firstOrNull { it.first == "loginId" }?.second
        val account = loginId?.let { store.account(it) } ?: return exchange.respond(404, "Not Found")
        if (exchange.requestMethod == "POST") {
            account["profileChecked"] = true
            exchange.respondHtml("<h1>プロフィールを確認しました</h1><p>アプリに戻って、もう一度ログインしてください。</p>")
        } else {
            exchange.respondHtml(
                "<h1>プロフィールの確認</h1><p>${html(loginId)} さん、ご利用の前にプロフィールをご確認ください。</p>" +
                    "<form method=\"post\" action=\"/profile-check\"><input type=\"hidden\" name=\"loginId\" value=\"${html(loginId)}\">" +
                    "<button type=\"submit\">確認しました</button></form>"
            )
        }
    }

    private fun html(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun HttpExchange.respondHtml(body: String) =
        respond(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

    private fun HttpExchange.respondJson(status: Int, body: Any?) =
        respond(status, JsonValues.write(body).toByteArray(), "application/json; charset=utf-8")

    private fun HttpExchange.respond(status: Int, text: String) =
        respond(status, text.toByteArray(), "text/plain; charset=utf-8")

    private fun HttpExchange.respond(status: Int, body: ByteArray, contentType: String) {
        responseHeaders.set("Content-Type", contentType)
        sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) responseBody.write(body)
    }

    companion object {
        const val DEFAULT_PORT = 18080
        const val SESSION_COOKIE = "SESSION"
    }
}

/** Starts the backend stand-in; the first argument is the port (default 18080). */
fun main(args: Array<String>) {
    val backend = Backend().start(args.firstOrNull()?.toInt() ?: Backend.DEFAULT_PORT)
    println("Backend stand-in: ${backend.url} (GraphQL at ${backend.url}/graphql)")
}
