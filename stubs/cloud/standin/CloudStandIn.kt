// Stand-in for the cloud service the app calls (not the real service): a small HTTP server on localhost that serves one home read from a JSON file and keeps what the app sends.
package cloud.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Serves the routes of the app's cloud clients (the Retrofit interfaces CustomerApi, BaseApi,
 * CustomerService, NodeService, PersonService, FreezeService, the ktor services on NetworkClient
 * and the partner BellAPI) under http://127.0.0.1:PORT/api/.
 *
 * The home file holds "customer", "password", "location", "nodes", "devices", "persons" and
 * optionally other location documents ("subscription", "wifiNetwork", "summary", ...), "bell" and
 * "otherAccountsNodes" (serials of pods that other accounts hold, whose claim is refused).
 * Writes (PUT, POST, PATCH, DELETE) change the loaded home in memory; reads answer from it.
 * A customer's own paths (Customers/{id}/...) answer 401 to a call without a session token, as
 * to one with a token the stand-in never handed out; [signIn] hands a test that sets the app's
 * session itself a token of the home's customer.
 * Errors come back in the cloud's error shape {"error":{"statusCode":..,"code":..,"message":..}}.
 *
 * Start: [start] from a test, or `main` (args: home file, port) from the command line. [start]
 * sets the system property [URL_PROPERTY], which the app's cloud URL setting reads.
 */
object CloudStandIn {
    /** System property holding the base URL of the running stand-in. */
    const val URL_PROPERTY = "cloud.standin.url"
    const val DEFAULT_HOME = "stubs/cloud/home.json"
    /** The remote configuration (key=value lines) that `GET remoteConfig` answers, beside the shipped home. */
    const val REMOTE_CONFIG = "stubs/cloud/remoteconfig.properties"
    /** System property holding the link service's base URL (Branch's API URL), under the same server. */
    const val LINK_URL_PROPERTY = "link.standin.url"
    private const val TTL_SECONDS = 1209600

    private val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null
    private var home = JsonObject()
    private val tokens = HashSet<String>()
    private val docs = HashMap<String, JsonElement>()
    private val log = Collections.synchronizedList(ArrayList<String>())
    /** The passwords of the accounts signed up (by e-mail) and their locations (by account id). */
    private val signUpPasswords = HashMap<String, String>()
    private val signUpLocations = HashMap<String, JsonObject>()

    /** Key field of each location collection. */
    private val keys = mapOf("nodes" to "id", "devices" to "mac", "persons" to "id", "rooms" to "id")

    /**
     * Settings written at a path of their own, which the cloud keeps in the document the app reads
     * them from: path to that document and its field (null: the body's fields go into the document).
     */
    private val settings = mapOf(
        "homeSecurity/sensitivity" to ("homeSecurity" to null),
        "networkConfiguration/upnp" to ("networkConfiguration/home" to "upnp"),
        "networkConfiguration/dnsServers" to ("networkConfiguration/home" to "dnsServers"),
    )

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(homeFile: File = File(DEFAULT_HOME), port: Int = 0): String {
        stop()
        home = JsonParser.parseString(homeFile.readText()).asJsonObject
        tokens.clear()
        docs.clear()
        signUpPasswords.clear()
        signUpLocations.clear()
        signInLinks.clear()
        partnerRefreshTokens.clear()
        log.clear()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        val url = "http://127.0.0.1:${s.address.port}/api/"
        System.setProperty(URL_PROPERTY, url)
        clickedLink = null
        return url
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        linkServer?.stop(0)
        linkServer = null
        System.clearProperty(URL_PROPERTY)
        System.clearProperty(LINK_URL_PROPERTY)
    }

    /** Base URL of the running stand-in, or null when it is stopped. */
    @JvmStatic
    fun url(): String? = server?.let { "http://127.0.0.1:${it.address.port}/api/" }

    /** The link (its data, such as "\$deeplink_path") that the next app open comes from. */
    private var clickedLink: JsonObject? = null

    /** The link service: HTTPS only, as Branch takes no other API URL. */
    private var linkServer: HttpsServer? = null

    /**
     * The user clicked a link with these data: the link service's next open or install answers
     * them. Starts the link service (HTTPS on localhost, its certificate trusted by this process's
     * HTTPS clients) and sets [LINK_URL_PROPERTY] to it.
     */
    @JvmStatic
    @Synchronized
    fun clickLink(data: JsonObject) {
        clickedLink = data
        if (linkServer == null) {
            val link = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            link.httpsConfigurator = HttpsConfigurator(LinkTls.serverContext)
            link.createContext("/") { ex -> handle(ex) }
            link.start()
            LinkTls.trustIt()
            linkServer = link
            System.setProperty(LINK_URL_PROPERTY, "https://127.0.0.1:${link.address.port}/link/")
        }
    }

    /** A self-signed certificate for 127.0.0.1, made once per process with the JDK's keytool. */
    private object LinkTls {
        private const val PASS = "standin"

        val keyStore: KeyStore by lazy {
            val file = File.createTempFile("link-standin", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "link",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASS, "-keypass", PASS,
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
            check(process.waitFor() == 0) { "keytool failed: $output" }
            KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASS.toCharArray()) } }
        }

        val serverContext: SSLContext by lazy {
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASS.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        private fun trustManager(store: KeyStore?): X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()

        /** HTTPS clients of this process trust the stand-in's certificate as well as the usual ones. */
        fun trustIt() {
            val usual = trustManager(null)
            val own = trustManager(keyStore)
            val both = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = usual.checkClientTrusted(chain, authType)

                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
                    try {
                        own.checkServerTrusted(chain, authType)
                    } catch (e: CertificateException) {
                        usual.checkServerTrusted(chain, authType)
                    }

                override fun getAcceptedIssuers(): Array<X509Certificate> = usual.acceptedIssuers + own.acceptedIssuers
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(both), null) }.socketFactory)
        }
    }

    /** The link service's answer to an app's open or install: a new session, with the clicked link's data. */
    private fun linkSession(): Reply {
        val data = clickedLink?.deepCopy()?.apply { addProperty("+clicked_branch_link", true) }
            ?: JsonObject().apply { addProperty("+clicked_branch_link", false) }
        clickedLink = null
        return Reply(200, JsonObject().apply {
            addProperty("session_id", UUID.randomUUID().toString())
            addProperty("randomized_bundle_token", UUID.randomUUID().toString())
            addProperty("randomized_device_token", UUID.randomUUID().toString())
            addProperty("link", "https://127.0.0.1:${linkServer?.address?.port}/link/" + UUID.randomUUID())
            addProperty("data", data.toString())
        })
    }

    /** A session token for the home's customer, as a sign-in hands one out (for a test that sets the app's session itself). */
    @JvmStatic
    @Synchronized
    fun signIn(): String = UUID.randomUUID().toString().replace("-", "").also { tokens.add(it) }

    /** The requests served so far, as "METHOD path". */
    @JvmStatic
    fun received(): List<String> = ArrayList(log)

    /** The current home (with what the app has sent), as JSON, read under the lock that requests are served under. */
    @JvmStatic
    fun home(): JsonObject = synchronized(this) { home.deepCopy() }

    @JvmStatic
    fun main(args: Array<String>) {
        val file = File(args.getOrNull(0) ?: DEFAULT_HOME)
        val url = start(file, args.getOrNull(1)?.toInt() ?: 8099)
        println("cloud stand-in serving $file at $url (Ctrl-C stops it)")
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        Thread.currentThread().join()
    }

    private class Reply(val status: Int, val body: JsonElement?)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val raw = ex.requestURI.rawPath.removePrefix("/").removePrefix("api/").trimEnd('/')
            val path = raw.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(ex.requestURI.rawQuery)
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else JsonParser.parseString(text)
            log.add("${ex.requestMethod} ${path.joinToString("/")}")
            synchronized(this) { route(ex.requestMethod, path, query, body, ex.requestHeaders.getFirst("Authorization")) }
        } catch (e: Exception) {
            error(400, "BAD_REQUEST", e.toString())
        }
        val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (bytes == null) {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.sendResponseHeaders(reply.status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        ex.close()
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        } ?: emptyMap()

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: JsonElement?, auth: String?): Reply {
        if (auth != null && auth.isNotEmpty() && auth !in tokens && !(p.size == 2 && p[1] == "login")) {
            return error(401, "AUTHORIZATION_REQUIRED", "Authorization Required")
        }
        val customer = home.getAsJsonObject("customer")
        val customerId = customer.get("id").asString
        // A customer's own paths (Customers/{id}/...) need a session token, as the cloud asks for one.
        if (p.firstOrNull() == "Customers" && (p.size >= 3 || p.getOrNull(1) == customerId || signUpLocations.containsKey(p.getOrNull(1))) && auth.isNullOrEmpty()) {
            return error(401, "AUTHORIZATION_REQUIRED", "Authorization Required")
        }
        return when {
            p.firstOrNull() == "link" && p.getOrNull(1) == "v1" && p.getOrNull(2) in setOf("install", "open") && method == "POST" -> linkSession()
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "login" && method == "POST" -> login(body?.asJsonObject)
            // A partner's refresh token (J:COM "fuji" or a generic SSO partner) for a new session.
            p.firstOrNull() == "provisioning" && method == "POST" &&
                (p == listOf("provisioning", "fuji", "exchangeToken") || (p.size == 5 && p[1] == "sso" && p[2] == "partners" && p[4] == "refreshToken")) ->
                partnerRefresh(body?.asJsonObject?.get("refreshToken")?.takeIf { !it.isJsonNull }?.asString)
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "logout" -> { tokens.remove(auth); Reply(204, null) }
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "exists" -> exists(q["email"] ?: body?.asJsonObject?.get("email")?.asString)
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "passwordLessToken" ->
                body?.asJsonObject?.get("email")?.takeIf { !it.isJsonNull }?.asString.let { email ->
                    (signUpByEmail(email) ?: customer.takeIf { email.equals(it.get("email").asString, ignoreCase = true) })
                        ?.let { passwordLessToken(it) } ?: error(404, "EMAIL_NOT_FOUND", "Email not found")
                }
            // A sign-in link for the customer's e-mail; its token is refused until the link is followed.
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "passwordlessLogin" && method == "POST" -> passwordlessLogin(body?.asJsonObject)
            p.firstOrNull() == "Customers" && p.size == 3 && p[1] == "passwordlessLogin" && p[2] == "verify" && method == "GET" ->
                if (auth == null || auth !in tokens) error(401, "AUTHORIZATION_REQUIRED", "Authorization Required")
                else Reply(200, JsonObject().apply {
                    add("id", customer.get("id"))
                    add("email", customer.get("email"))
                    add("accountId", customer.get("accountId") ?: customer.get("id"))
                })
            p.firstOrNull() == "Customers" && p.size == 2 && p[1] == "reset" && method == "POST" -> reset(p, body)
            p.firstOrNull() == "Customers" && p.size == 2 && method == "POST" -> keep(p, method, body)
            p.firstOrNull() == "Customers" && p.size == 1 && method == "POST" -> signUp(body?.asJsonObject)
            p.firstOrNull() == "Nodes" && p.size == 3 && p[2] == "customer" -> nodeCustomer(p[1])
            p.firstOrNull() == "Nodes" && p.size == 3 && p[2] == "passwordLessToken" ->
                if (findNode(p[1]) == null) error(404, "NOT_FOUND", "Unknown node") else passwordLessToken()
            p.firstOrNull() == "Customers" && p.size >= 3 && signUpLocations.containsKey(p[1]) -> signUpRoute(method, p, signUpLocations.getValue(p[1]))
            p.firstOrNull() == "Customers" && p.size >= 2 && p[1] != customerId -> error(401, "AUTHORIZATION_REQUIRED", "Authorization Required")
            p.firstOrNull() == "Customers" && p.size == 2 -> obj(method, customer, body)
            // A device of the customer's (its nickname): the location's device of that MAC.
            p.firstOrNull() == "Customers" && p.size == 4 && p[2] == "devices" -> locationRoute(method, p.drop(2), q, body, p)
            p.firstOrNull() == "Customers" && p.size == 3 && p[2] == "locations" && method == "GET" -> Reply(200, JsonArray().apply { add(location(q["include"])) })
            // A new location of the customer's gets an id and is kept under it.
            p.firstOrNull() == "Customers" && p.size == 3 && p[2] == "locations" && method == "POST" -> {
                val created = (body?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject()).apply {
                    addProperty("id", UUID.randomUUID().toString().replace("-", "").take(24))
                }
                docs[(p + created.get("id").asString).joinToString("/")] = created
                Reply(200, created)
            }
            p.firstOrNull() == "Customers" && p.size >= 4 && p[2] == "locations" ->
                if (p[3] != home.getAsJsonObject("location").get("id").asString) error(404, "NOT_FOUND", "Unknown location")
                else locationRoute(method, p.drop(4), q, body, p)
            p.firstOrNull() == "notifications" && p.lastOrNull() == "subscribe" -> Reply(200, home.get("pubnub") ?: docs[p.joinToString("/")] ?: JsonObject())
            p.firstOrNull() == "authnz" -> bell(method, p, q, body)
            // The remote configuration that the app's fetch brings: the values of the REMOTE_CONFIG file.
            p == listOf("remoteConfig") && method == "GET" -> Reply(200, JsonObject().apply {
                val entries = java.util.Properties().apply { File(REMOTE_CONFIG).reader().use { load(it) } }
                add("entries", JsonObject().apply { entries.forEach { (key, value) -> addProperty(key.toString(), value.toString()) } })
            })
            p.firstOrNull() == "iguana" && method == "POST" -> bellExchange(p, body?.asJsonObject)
            else -> keep(p, method, body)
        }
    }

    private fun login(req: JsonObject?): Reply {
        val customer = home.getAsJsonObject("customer")
        val email = req?.get("email")?.takeIf { !it.isJsonNull }?.asString
        val password = req?.get("password")?.takeIf { !it.isJsonNull }?.asString
        signUpByEmail(email)?.let { return signUpLogin(it, password) }
        if (email == null || !email.equals(customer.get("email").asString, ignoreCase = true) ||
            password != home.get("password")?.asString) {
            return error(401, "LOGIN_FAILED", "login failed")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens.add(token)
        return Reply(200, JsonObject().apply {
            addProperty("id", token)
            addProperty("ttl", TTL_SECONDS)
            addProperty("created", iso(Date()))
            addProperty("userId", customer.get("id").asString)
            add("user", customer.deepCopy())
        })
    }

    /** The refresh tokens handed out: the home's "partnerRefreshToken" and those of later refreshes. */
    private val partnerRefreshTokens = HashSet<String>()

    private fun partnerRefresh(refreshToken: String?): Reply {
        home.get("partnerRefreshToken")?.takeIf { !it.isJsonNull }?.asString?.let { partnerRefreshTokens.add(it) }
        if (refreshToken == null || !partnerRefreshTokens.remove(refreshToken)) {
            return error(401, "INVALID_REFRESH_TOKEN", "Invalid refresh token")
        }
        val customer = home.getAsJsonObject("customer")
        val location = home.getAsJsonObject("location")
        val token = UUID.randomUUID().toString().replace("-", "")
        val next = UUID.randomUUID().toString().replace("-", "")
        tokens.add(token)
        partnerRefreshTokens.add(next)
        home.remove("partnerRefreshToken")
        return Reply(200, JsonObject().apply {
            add("customerId", customer.get("id"))
            add("accountId", customer.get("accountId") ?: customer.get("id"))
            add("locations", JsonArray().apply {
                add(JsonObject().apply {
                    add("id", location.get("id"))
                    add("name", location.get("name"))
                    add("ssid", home.getAsJsonObject("wifiNetwork")?.get("ssid") ?: location.get("name"))
                })
            })
            addProperty("sessionToken", token)
            addProperty("ttl", TTL_SECONDS)
            addProperty("refreshToken", next)
        })
    }

    private fun exists(email: String?): Reply {
        val customer = signUpByEmail(email) ?: home.getAsJsonObject("customer")
        if (email == null || !email.equals(customer.get("email").asString, ignoreCase = true)) {
            return error(404, "EMAIL_NOT_FOUND", "Email not found")
        }
        return Reply(200, JsonObject().apply {
            addProperty("email", email)
            add("emailVerified", customer.get("emailVerified") ?: com.google.gson.JsonPrimitive(false))
        })
    }

    private fun signUp(req: JsonObject?): Reply {
        val customer = home.getAsJsonObject("customer")
        val email = req?.get("email")?.asString ?: return error(422, "VALIDATION_ERROR", "email is required")
        if (email.equals(customer.get("email").asString, ignoreCase = true)) {
            return error(422, "EMAIL_EXISTS", "Email already exists")
        }
        if (signUpByEmail(email) != null) return error(422, "EMAIL_EXISTS", "Email already exists")
        val created = req.deepCopy()
        created.remove("password")
        created.addProperty("id", UUID.randomUUID().toString().replace("-", "").take(24))
        created.addProperty("emailVerified", false)
        home.getOrArray("signUps").add(created)
        req.get("password")?.takeIf { !it.isJsonNull }?.let { signUpPasswords[email.lowercase()] = it.asString }
        // A new account comes with an empty location of its own.
        signUpLocations[created.get("id").asString] = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString().replace("-", "").take(24))
            addProperty("name", "Home")
            addProperty("customerId", created.get("id").asString)
        }
        return Reply(200, created)
    }

    /** Marks the signed-up account of [email] verified, as following the cloud's verification link does. */
    @JvmStatic
    @Synchronized
    fun verifyEmail(email: String) {
        signUpByEmail(email)?.addProperty("emailVerified", true)
    }

    private fun signUpByEmail(email: String?): JsonObject? =
        home.getOrArray("signUps").map { it.asJsonObject }.firstOrNull { it.get("email")?.asString.equals(email, ignoreCase = true) && email != null }

    private fun signUpLogin(account: JsonObject, password: String?): Reply {
        if (password == null || password != signUpPasswords[account.get("email").asString.lowercase()]) {
            return error(401, "LOGIN_FAILED", "login failed")
        }
        if (account.get("emailVerified")?.asBoolean != true) {
            return error(401, "LOGIN_FAILED_EMAIL_NOT_VERIFIED", "login failed as the email has not been verified")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens.add(token)
        return Reply(200, JsonObject().apply {
            addProperty("id", token)
            addProperty("ttl", TTL_SECONDS)
            addProperty("created", iso(Date()))
            addProperty("userId", account.get("id").asString)
            add("user", account.deepCopy())
        })
    }

    /** A signed-up account's reads: the account, its one location and that location's (empty) home. */
    private fun signUpRoute(method: String, p: List<String>, location: JsonObject): Reply = when {
        p.size == 3 && p[2] == "locations" && method == "GET" -> Reply(200, JsonArray().apply { add(location.deepCopy()) })
        p.size >= 4 && p[2] == "locations" && p[3] != location.get("id").asString -> error(404, "NOT_FOUND", "Unknown location")
        p.size == 4 && p[2] == "locations" -> Reply(200, location.deepCopy())
        p.size == 6 && p[4] == "appFacade" && p[5] == "home" -> Reply(200, JsonObject().apply { add("location", location.deepCopy()) })
        else -> keep(p, method, null)
    }

    /** A password reset link is sent (kept under its path) only to an account's e-mail. */
    private fun reset(p: List<String>, body: JsonElement?): Reply {
        val email = body?.asJsonObject?.get("email")?.takeIf { !it.isJsonNull }?.asString
        val known = listOf(home.getAsJsonObject("customer")) + home.getOrArray("signUps").map { it.asJsonObject }
        if (email == null || known.none { it.get("email")?.asString.equals(email, ignoreCase = true) }) {
            return error(404, "EMAIL_NOT_FOUND", "Email not found")
        }
        keep(p, "POST", body)
        return Reply(204, null)
    }

    /** The sign-in links mailed (e-mail to the link's token), not followed yet. */
    private val signInLinks = HashMap<String, String>()

    private fun passwordlessLogin(req: JsonObject?): Reply {
        val email = req?.get("email")?.takeIf { !it.isJsonNull }?.asString
        if (email == null || !email.equals(home.getAsJsonObject("customer").get("email").asString, ignoreCase = true)) {
            return error(404, "EMAIL_NOT_FOUND", "Email not found")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        signInLinks[email.lowercase()] = token
        return Reply(200, JsonObject().apply {
            addProperty("accessToken", token)
            addProperty("token", UUID.randomUUID().toString().replace("-", ""))
            addProperty("timeToLive", TTL_SECONDS * 1000L)
        })
    }

    /** Follows the last sign-in link mailed to [email], as tapping it in the mail does: its token is accepted from then on. */
    @JvmStatic
    @Synchronized
    fun followSignInLink(email: String) {
        signInLinks.remove(email.lowercase())?.let { tokens.add(it) }
    }

    private fun passwordLessToken(customer: JsonObject = home.getAsJsonObject("customer")): Reply {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens.add(token)
        return Reply(200, JsonObject().apply {
            addProperty("id", token)
            addProperty("ttl", TTL_SECONDS)
            addProperty("expireAt", iso(Date(System.currentTimeMillis() + TTL_SECONDS * 1000L)))
            addProperty("userId", customer.get("id").asString)
            add("scopes", JsonArray())
        })
    }

    private fun nodeCustomer(nodeId: String): Reply {
        findNode(nodeId) ?: return error(404, "NOT_FOUND", "Unknown node")
        val customer = home.getAsJsonObject("customer")
        return Reply(200, JsonObject().apply {
            addProperty("id", customer.get("id").asString)
            add("email", customer.get("email"))
            add("name", customer.get("name"))
            add("emailVerified", customer.get("emailVerified") ?: com.google.gson.JsonPrimitive(false))
        })
    }

    private fun findNode(id: String) =
        home.getOrArray("nodes").map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == id || it.get("serialNumber")?.asString == id }

    private fun location(include: String?): JsonObject {
        val location = home.getAsJsonObject("location").deepCopy()
        if (include == "summary" && home.has("summary")) location.add("summary", home.get("summary"))
        return location
    }

    /** Routes under Customers/{id}/locations/{locationId}; [p] is what follows the location id. */
    private fun locationRoute(method: String, p: List<String>, q: Map<String, String>, body: JsonElement?, full: List<String>): Reply {
        if (p.isEmpty()) return obj(method, home.getAsJsonObject("location"), body)
        if (p[0] == "appFacade" && p.getOrNull(1) == "home") return facade(q["filters"])
        if (p[0] == "wifiNetwork" && p.getOrNull(1) == "accessZones") wifiZones(method, p, body)?.let { return it }
        if (p == listOf("appFacade", "wifiDashboard") && method == "GET" && full.joinToString("/") !in docs) return wifiDashboard()
        if (p == listOf("controlMode")) {
            // PUT controlMode?mode=full sets the mode; GET answers the location's mode.
            if (method == "PUT") q["mode"]?.let { home.add("controlMode", JsonObject().apply { addProperty("mode", it.uppercase()) }) }
            return home.get("controlMode")?.let { Reply(200, it) } ?: error(404, "NOT_FOUND", "No control mode")
        }
        if (p == listOf("homeSecurity", "devices", "sounding")) return sounding(method, body)
        settings[p.joinToString("/")]?.let { (name, field) ->
            if (method != "GET" && body != null) merge(if (field == null) home else doc(name), field ?: name, body)
            val doc = home.get(name) as? JsonObject
            return Reply(200, if (field == null) doc else doc?.get(field))
        }
        // The network mode chosen is the one provisioned, and the one the network runs in once restarted (auto: as before).
        if (p == listOf("networkMode") && method == "PUT") {
            val mode = body?.asJsonObject?.get("networkMode") ?: return error(400, "BAD_REQUEST", "No networkMode")
            for (doc in listOf("networkConfiguration/home", "summary").mapNotNull { home.get(it) as? JsonObject }) {
                doc.add("networkModeProvisioned", mode)
                if (mode.asString != "auto") doc.add("networkModeRealized", mode)
            }
            return Reply(200, body)
        }
        // The LAN subnet ("192.168.1.0/24") is the home network configuration's "subnet" ("192.168.1").
        if (p == listOf("networkConfiguration", "dhcp")) {
            body?.asJsonObject?.get("subnet")?.let { doc("networkConfiguration/home").addProperty("subnet", it.asString.substringBefore('/').substringBeforeLast('.')) }
            val subnet = (home.get("networkConfiguration/home") as? JsonObject)?.get("subnet") ?: return error(404, "NOT_FOUND", "No subnet")
            return Reply(200, JsonObject().apply { addProperty("subnet", "${subnet.asString}.0/24") })
        }
        // The ISP speed test's auto-run: the dashboard's "autoRun", answered wrapped as {"ispSpeedTestConfiguration": {...}}.
        if (p == listOf("ispSpeedTestConfiguration") && method == "PUT") {
            val dashboard = home.get("appFacade/dashboard")?.asJsonObject?.getAsJsonObject("dashboard") ?: JsonObject()
            body?.let { merge(dashboard, "autoRun", it) }
            return Reply(200, JsonObject().apply { add("ispSpeedTestConfiguration", dashboard.get("autoRun")) })
        }
        // A PUT of the firmware with no body starts the update: every pod is updating.
        if (p == listOf("firmware") && method == "PUT" && body == null) {
            home.add("firmware", JsonObject().apply {
                addProperty("upgradeRecommended", false)
                addProperty("summaryState", "updating")
                add("nodes", JsonArray().apply {
                    home.getOrArray("nodes").forEach { node ->
                        add(JsonObject().apply { add("id", node.asJsonObject.get("id")); addProperty("state", "updating") })
                    }
                })
            })
            return Reply(200, JsonObject())
        }
        websites(method, p, body, full)?.let { return it }
        if (p[0] == "persons" && p.size >= 2) personDevices(method, p, body)?.let { return it }
        if (p[0] == "networkConfiguration" && p.getOrNull(1) == "dhcpReservations") return dhcpReservations(method, p.drop(2), body)

        // A pod that another account holds (the home's "otherAccountsNodes" serials) is refused, as the cloud refuses it.
        if (p == listOf("nodes") && method == "POST" && home.get("otherAccountsNodes")?.asJsonArray
                ?.any { it.asString == body?.asJsonObject?.get("serialNumber")?.asString } == true) {
            return error(409, "CONFLICT", "The node is claimed by another customer")
        }
        // A location that requires a subscription ("location": {"subscriptionRequired": true})
        // and must still buy it (subscription "mustPurchase") may claim no pod.
        if (p == listOf("nodes") && method == "POST"
                && home.getAsJsonObject("location")?.get("subscriptionRequired")?.asBoolean == true
                && home.getAsJsonObject("subscription")?.get("status")?.asString == "mustPurchase") {
            return error(403, "FORBIDDEN", "The location has no membership")
        }
        val keyField = keys[p[0]]
        if (keyField != null) {
            val list = home.getOrArray(p[0])
            if (p.size == 1) {
                return when (method) {
                    // The node list comes wrapped as {"nodes": [...]}, a claim as {"claimed": [...]}.
                    "GET" -> Reply(200, if (p[0] == "nodes") JsonObject().apply { add("nodes", list) } else list)
                    // A claimed node is known by its serial number.
                    "POST" -> add(p[0], keyField, body?.asJsonObject?.get("serialNumber")?.takeIf { p[0] == "nodes" }
                        ?.let { withKey(body, keyField, it.asString).apply { newNodeFields(this) } } ?: body ?: JsonObject()).let { item ->
                        // A new person's assignedDevices point those devices at the person.
                        if (p[0] == "persons") personDevices("PUT", listOf("persons", item.get("id").asString), item)
                        Reply(200, if (p[0] == "nodes") JsonObject().apply { add("claimed", JsonArray().apply { add(item) }) } else item)
                    }
                    "DELETE" -> { home.add(p[0], JsonArray()); Reply(204, null) }
                    else -> keep(full, method, body)
                }
            }
            val item = list.map { it.asJsonObject }.firstOrNull { it.get(keyField)?.asString.equals(p[1], ignoreCase = true) }
                ?: return if (p.size == 2 && method == "PUT") Reply(200, add(p[0], keyField, withKey(body, keyField, p[1])))
                else error(404, "NOT_FOUND", "Unknown ${p[0]} ${p[1]}")
            if (p.size == 2) {
                if (method == "DELETE") {
                    list.remove(item)
                    return Reply(204, null)
                }
                return obj(method, item, body)
            }
            if (p[0] != "rooms" && (p[2] == "freeze" || p[2] == "freezes")) return freeze(method, item, p.drop(2), body)
            // An alert sent replaces the item's alert of its type, snoozed unless reset, and the item is answered.
            if (p.size == 4 && p[2] == "alerts" && method == "PUT" && body != null) {
                val alert = withKey(body, "type", p[3]).apply { addProperty("snoozed", get("state")?.asString != "reset") }
                val alerts = item.getOrArray("alerts")
                alerts.indexOfFirst { it.asJsonObject.get("type")?.asString == p[3] }.let { if (it < 0) alerts.add(alert) else alerts.set(it, alert) }
                return Reply(200, item)
            }
            // A device's security policy: the one kept at its path, else the device's own with nothing set.
            if (p[0] == "devices" && p.size == 3 && p[2] == "securityPolicy" && method == "GET" && full.joinToString("/") !in docs)
                return Reply(200, JsonObject().apply { add("mac", item.get("mac")) })
            if (p.size == 3 && body != null && body.isJsonObject && method != "POST" && method != "DELETE") {
                // A setting of the item (nickname, ledMode, freeze, ...): stored on the item as well.
                item.add(p[2], body)
            }
        }
        if (method == "GET" && p.size == 1 && home.has(p[0])) return Reply(200, home.get(p[0]))
        // Other documents of the location may be seeded in the home file under their path.
        if (method == "GET" && p.size > 1 && home.has(p.joinToString("/"))) return Reply(200, home.get(p.joinToString("/")))
        if (method == "PUT" && p.size > 1 && home.has(p.joinToString("/")) && body != null) {
            home.add(p.joinToString("/"), body)
            return Reply(200, body)
        }
        if (method != "GET" && method != "DELETE" && p.size == 1 && home.has(p[0]) && body != null) {
            merge(home, p[0], body)
            return Reply(200, home.get(p[0]))
        }
        return keep(full, method, body)
    }

    /** A newly claimed node has no alerts yet and is neither a residential gateway nor in need of a subscription. */
    private fun newNodeFields(node: JsonObject) {
        if (!node.has("alerts")) node.add("alerts", JsonArray())
        if (!node.has("subscriptionRequired")) node.addProperty("subscriptionRequired", false)
        if (!node.has("residentialGateway")) node.addProperty("residentialGateway", false)
    }

    /**
     * A device's or person's pause: freeze/{template} sets (PUT) or drops (DELETE) one time
     * template, freezes drops them all, freeze/autoExpire sets or drops the timed pause. Template
     * writes answer the item's Freeze (frozen while any template is enabled and not suspended);
     * autoExpire answers the timed pause. freeze/suspend sets (PUT) or clears (DELETE) the
     * suspended section, which stays in the Freeze, disabled, once set.
     */
    private fun freeze(method: String, item: JsonObject, p: List<String>, body: JsonElement?): Reply {
        val freeze = item.get("freeze")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: JsonObject().apply { addProperty("frozen", false) }.also { item.add("freeze", it) }
        val templates = freeze.getOrArray("timeTemplates")
        when {
            p[0] == "freezes" && method == "DELETE" -> { templates.asJsonArray.let { while (it.size() > 0) it.remove(0) }; freeze.get("suspended")?.takeIf { it.isJsonObject }?.asJsonObject?.addProperty("enable", false) }
            p.getOrNull(1) == "autoExpire" && method == "DELETE" -> freeze.remove("autoExpire")
            p.getOrNull(1) == "autoExpire" && method == "GET" -> return freeze.get("autoExpire")?.let { Reply(200, it) } ?: error(404, "NOT_FOUND", "No timed pause")
            // The ktor clients read the timed pause itself back from a write.
            p.getOrNull(1) == "autoExpire" && body != null -> { freeze.add("autoExpire", body); return Reply(200, body) }
            p.size == 2 && method == "GET" -> return Reply(200, freeze)
            p.size == 2 && p[1] == "suspend" ->
                freeze.add("suspended", withKey(body?.takeIf { method != "DELETE" } ?: JsonObject().apply { addProperty("enable", false) }, "id", p[1]))
            p.size == 2 -> {
                templates.firstOrNull { it.asJsonObject.get("id")?.asString == p[1] }?.let { templates.remove(it) }
                if (method == "PUT" || method == "POST" || method == "PATCH") {
                    templates.add(withKey(body, "id", p[1]))
                }
            }
            else -> return Reply(200, freeze)
        }
        val suspended = freeze.get("suspended")?.takeIf { it.isJsonObject }?.asJsonObject?.get("enable")?.let { !it.isJsonNull && it.asBoolean } == true
        freeze.addProperty("frozen", !suspended && templates.any { t -> t.asJsonObject.get("enable")?.let { !it.isJsonNull && it.asBoolean } == true })
        return if (method == "DELETE") Reply(204, null) else Reply(200, freeze)
    }

    /**
     * The motion-sensing devices (kept in the home under their path: "soundingStates" of mac, auto,
     * enable). A PUT replaces them, a PATCH sets "auto" of each device it names (adding those not known, not yet in use)
     * and answers the list.
     */
    private fun sounding(method: String, body: JsonElement?): Reply {
        val key = "homeSecurity/devices/sounding"
        if (method == "PUT" && body != null && body.isJsonObject) home.add(key, body)
        val doc = home.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { home.add(key, it) }
        val states = doc.getOrArray("soundingStates")
        if (method == "PATCH") {
            body?.asJsonObject?.getAsJsonArray("soundingStates")?.forEach { change ->
                val mac = change.asJsonObject.get("mac").asString
                val state = states.map { it.asJsonObject }.firstOrNull { it.get("mac")?.asString.equals(mac, ignoreCase = true) }
                    ?: JsonObject().apply { addProperty("mac", mac); addProperty("enable", false) }.also { states.add(it) }
                state.add("auto", change.asJsonObject.get("auto"))
            }
        }
        return Reply(200, doc.deepCopy())
    }

    /** The Wi-Fi dashboard, unless one was kept under its path: the network's name and its zones. */
    private fun wifiDashboard(): Reply {
        val network = home.get("wifiNetwork")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return Reply(200, JsonObject().apply {
            add("ssid", network.get("ssid"))
            add("accessZones", network.getOrArray("accessZones").deepCopy())
        })
    }

    /**
     * A person's devices follow the person: DELETE persons/{id}/devices/{mac} unassigns the device
     * (its personId and the person's assignedDevices drop it); a write of the person's
     * assignedDevices points those devices at the person and unassigns the others; DELETE
     * persons/{id} unassigns all of the person's devices before the person goes. Other person
     * calls are answered as before (null).
     */
    private fun personDevices(method: String, p: List<String>, body: JsonElement?): Reply? {
        val person = home.getOrArray("persons").map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == p[1] } ?: return null
        val devices = home.getOrArray("devices").map { it.asJsonObject }
        fun unassign(device: JsonObject) {
            device.remove("personId")
            person.getAsJsonArray("assignedDevices")?.let { macs ->
                macs.firstOrNull { it.asString.equals(device.get("mac")?.asString, ignoreCase = true) }?.let(macs::remove)
            }
        }
        when {
            p.size == 4 && p[2] == "devices" && method == "DELETE" -> {
                devices.firstOrNull { it.get("mac")?.asString.equals(p[3], ignoreCase = true) }?.let(::unassign)
                return Reply(204, null)
            }
            p.size == 2 && method == "DELETE" -> devices.filter { it.get("personId")?.asString == p[1] }.forEach(::unassign)
            p.size == 2 && body != null && body.isJsonObject && body.asJsonObject.get("assignedDevices")?.isJsonArray == true -> {
                val macs = body.asJsonObject.getAsJsonArray("assignedDevices").map { it.asString.lowercase() }.toSet()
                devices.forEach { device ->
                    val mac = device.get("mac")?.asString?.lowercase()
                    if (mac in macs) device.addProperty("personId", p[1])
                    else if (device.get("personId")?.asString == p[1]) device.remove("personId")
                }
            }
        }
        return null
    }

    /**
     * The approved (whitelist) and blocked (blacklist) websites of the location's, a device's or a person's policy. POST
     * .../securityPolicy/websites/{list} adds the host address it sends (its value to {list}, the address to {list}ed) and
     * answers the policy; DELETE .../{list}/{dns} drops the site from both. The location's policy is the home's
     * "securityPolicy" (else the document kept at its securityPolicy path), a device's the "securityPolicy" of the
     * document at the device's securityPolicy path ({mac, securityPolicy}), a person's the person's "securityPolicy".
     */
    private fun websites(method: String, p: List<String>, body: JsonElement?, full: List<String>): Reply? {
        val at = p.indexOf("securityPolicy")
        val list = p.getOrNull(at + 2)
        if (at < 0 || p.getOrNull(at + 1) != "websites" || (list != "whitelist" && list != "blacklist")) return null
        val owner = p.take(at)
        val policy = when {
            owner.isEmpty() -> home.getAsJsonObject("securityPolicy") ?: docs.getOrPut(full.take(full.size - p.size + at + 1).joinToString("/")) { JsonObject() }.asJsonObject
            owner.size == 2 && owner[0] == "devices" -> {
                val doc = docs.getOrPut(full.take(full.size - p.size + at + 1).joinToString("/")) {
                    JsonObject().apply { addProperty("mac", owner[1]) }
                }.asJsonObject
                doc.getAsJsonObject("securityPolicy") ?: JsonObject().also { doc.add("securityPolicy", it) }
            }
            owner.size == 2 && owner[0] == "persons" -> {
                val person = home.getOrArray("persons").map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == owner[1] }
                    ?: return error(404, "NOT_FOUND", "Unknown persons ${owner[1]}")
                person.getAsJsonObject("securityPolicy") ?: JsonObject().also { person.add("securityPolicy", it) }
            }
            else -> return null
        }
        val sites = policy.getAsJsonObject("websites") ?: JsonObject().also { policy.add("websites", it) }
        val names = sites.getOrArray(list!!)
        val addresses = sites.getOrArray(list + "ed")
        return when {
            method == "POST" && p.size == at + 3 && body != null && body.isJsonObject -> {
                val value = body.asJsonObject.get("value")?.asString ?: return error(400, "BAD_REQUEST", "No value")
                if (names.none { it.asString == value }) {
                    names.add(value)
                    addresses.add(body)
                }
                Reply(200, policy)
            }
            method == "DELETE" && p.size == at + 4 -> {
                names.removeAll { it.asString == p[at + 3] }
                addresses.removeAll { it.isJsonObject && it.asJsonObject.get("value")?.asString == p[at + 3] }
                Reply(204, null)
            }
            else -> null
        }
    }

    /**
     * DELETE wifiNetwork/accessZones/{id} drops the zone and answers the (empty) list. POST
     * accessZones adds a zone (with the next number as its id), PATCH accessZones/{id} merges into
     * it; POST accessZones/{id}/keys adds a key (next number, the zone's type), PUT and DELETE
     * keys/{keyId} change or drop it, each answering the zone's keys. Other zone calls are kept.
     */
    private fun wifiZones(method: String, p: List<String>, body: JsonElement?): Reply? {
        val zones = home.get("wifiNetwork")?.takeIf { it.isJsonObject }?.asJsonObject?.getOrArray("accessZones") ?: return null
        if (p.size == 2 && method == "POST" && body != null && body.isJsonObject) {
            val zone = body.asJsonObject.deepCopy()
            zone.addProperty("id", (zones.maxOfOrNull { it.asJsonObject.get("id")?.asInt ?: 0 } ?: 0) + 1)
            if (!zone.has("keys") || zone.get("keys").isJsonNull) zone.add("keys", JsonArray())
            zones.add(zone)
            return Reply(200, zone)
        }
        if (p.size >= 3 && method != "DELETE" || p.size > 3) {
            val zone = zones.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == p[2] }
                ?: return error(404, "NOT_FOUND", "Unknown access zone ${p[2]}")
            if (p.size == 3 && method == "PATCH" && body != null && body.isJsonObject) {
                for ((k, v) in body.asJsonObject.entrySet()) if (!v.isJsonNull) zone.add(k, v)
                return Reply(200, JsonObject())
            }
            if (p.getOrNull(3) != "keys") return null
            val keys = zone.getOrArray("keys")
            when {
                p.size == 4 && method == "POST" && body != null && body.isJsonObject -> {
                    val next = zones.flatMap { z -> z.asJsonObject.getOrArray("keys").map { it.asJsonObject.get("id")?.asInt ?: 0 } }.maxOrNull() ?: 0
                    keys.add(body.asJsonObject.deepCopy().apply {
                        addProperty("id", next + 1)
                        add("accessZone", zone.get("type"))
                    })
                }
                p.size == 5 -> {
                    val key = keys.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == p[4] }
                        ?: return error(404, "NOT_FOUND", "Unknown key ${p[4]}")
                    when (method) {
                        "DELETE" -> keys.remove(key)
                        "PUT", "PATCH" -> if (body != null && body.isJsonObject) {
                            for ((k, v) in body.asJsonObject.entrySet()) if (k != "id") key.add(k, v)
                        }
                        else -> return null
                    }
                }
                else -> return null
            }
            return Reply(200, keys.deepCopy())
        }
        if (method != "DELETE" || p.size != 3) return null
        val zone = zones.firstOrNull { it.asJsonObject.get("id")?.asString == p[2] }
            ?: return error(404, "NOT_FOUND", "Unknown access zone ${p[2]}")
        zones.remove(zone)
        return Reply(200, JsonArray())
    }

    /** The home snapshot: only the parts named in filters (all when none are named). */
    private fun facade(filters: String?): Reply {
        val names = filters?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: listOf("summary", "alerts", "wifiNetwork", "persons", "nodes", "devices", "subscription", "capabilities")
        val out = JsonObject()
        for (n in names) {
            // The alerts section: the pods and devices that carry alerts.
            if (n == "alerts") out.add(n, JsonObject().apply {
                for (c in listOf("nodes", "devices")) add(c, JsonArray().apply {
                    home.getOrArray(c).filter { (it.asJsonObject.get("alerts")?.asJsonArray?.size() ?: 0) > 0 }.forEach { add(it.deepCopy()) }
                })
            }) else if (home.has(n)) out.add(n, home.get(n).deepCopy())
        }
        return Reply(200, out)
    }

    private fun add(collection: String, keyField: String, body: JsonElement): JsonObject {
        val item = body.asJsonObject.deepCopy()
        if (!item.has(keyField) || item.get(keyField).isJsonNull || item.get(keyField).asString.isEmpty()) {
            item.addProperty(keyField, UUID.randomUUID().toString().replace("-", "").take(24))
        }
        item.addProperty("createdAt", iso(Date()))
        home.getOrArray(collection).add(item)
        return item
    }

    private fun withKey(body: JsonElement?, keyField: String, key: String): JsonObject =
        (body?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject()).apply { addProperty(keyField, key) }

    /** GET answers the object; PUT and PATCH merge the body into it and answer it. */
    private fun obj(method: String, target: JsonObject, body: JsonElement?): Reply {
        if ((method == "PUT" || method == "PATCH" || method == "POST") && body != null && body.isJsonObject) {
            for ((k, v) in body.asJsonObject.entrySet()) target.add(k, v)
        }
        return if (method == "DELETE") Reply(204, null) else Reply(200, target)
    }

    private fun merge(parent: JsonObject, name: String, body: JsonElement) {
        val old = parent.get(name)
        if (old != null && old.isJsonObject && body.isJsonObject) {
            for ((k, v) in body.asJsonObject.entrySet()) old.asJsonObject.add(k, v)
        } else {
            parent.add(name, body)
        }
    }

    /** Any other path: writes are kept under their path, reads answer what was kept. */
    private fun keep(p: List<String>, method: String, body: JsonElement?): Reply {
        val key = p.joinToString("/")
        return when (method) {
            "GET" -> docs[key]?.let { Reply(200, it) } ?: error(404, "NOT_FOUND", "Nothing at $key")
            "DELETE" -> { docs.remove(key); Reply(204, null) }
            else -> {
                val value = body ?: JsonObject()
                val old = docs[key]
                if (method == "PATCH" && old != null && old.isJsonObject && value.isJsonObject) {
                    for ((k, v) in value.asJsonObject.entrySet()) old.asJsonObject.add(k, v)
                } else {
                    docs[key] = value
                }
                Reply(200, docs[key] ?: JsonNull.INSTANCE)
            }
        }
    }

    /**
     * The DHCP reservations (the home's "networkConfiguration/dhcpReservations", a list keyed
     * by MAC, any case) and each one's "portForwards" (keyed by external port). A
     * reservation's GET answers {} when the MAC has none; its port forwards answer 404 then. A
     * deleted reservation or port forward answers the ones that remain.
     */
    private fun dhcpReservations(method: String, r: List<String>, body: JsonElement?): Reply {
        val list = home.getOrArray("networkConfiguration/dhcpReservations")
        if (r.isEmpty()) return Reply(200, list)
        val mac = r[0]
        val reservation = list.map { it.asJsonObject }.firstOrNull { it.get("mac")?.asString.equals(mac, ignoreCase = true) }
        if (r.size == 1) {
            return when (method) {
                "GET" -> Reply(200, reservation ?: JsonObject())
                "DELETE" -> { reservation?.let { list.remove(it) }; Reply(200, list) }
                else -> {
                    val kept = reservation ?: JsonObject().also { list.add(it) }
                    body?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (k, v) -> kept.add(k, v) }
                    if (!kept.has("mac") || kept.get("mac").isJsonNull) kept.addProperty("mac", mac)
                    Reply(200, kept)
                }
            }
        }
        reservation ?: return error(404, "NOT_FOUND", "No reservation for $mac")
        val forwards = reservation.getOrArray("portForwards")
        val port = r.getOrNull(2)?.toIntOrNull()
        val forward = forwards.map { it.asJsonObject }.firstOrNull { it.get("externalPort")?.asInt == port }
        return when {
            r[1] == "portForwards" && method == "GET" -> Reply(200, forwards)
            r[1] == "portForward" && port == null && method == "POST" ->
                Reply(200, (body?.asJsonObject?.deepCopy() ?: JsonObject()).also { forwards.add(it) })
            r[1] == "portForward" && port != null && method == "DELETE" -> { forward?.let { forwards.remove(it) }; Reply(200, forwards) }
            r[1] == "portForward" && port != null && method == "PUT" -> {
                forward?.let { forwards.remove(it) }
                Reply(200, (body?.asJsonObject?.deepCopy() ?: JsonObject()).also { it.addProperty("externalPort", port); forwards.add(it) })
            }
            else -> error(404, "NOT_FOUND", "Unknown ${r.joinToString("/")}")
        }
    }

    /** The partner sign-in (authnz/v3): credentials from the home's "bell" section. */
    private fun bell(method: String, p: List<String>, q: Map<String, String>, body: JsonElement?): Reply {
        val bell = home.getAsJsonObject("bell") ?: return error(404, "NOT_FOUND", "No partner account")
        return when {
            p.lastOrNull() == "auth" && method == "POST" &&
                body?.asJsonObject?.getAsJsonArray("authMethods")?.any { it.asString == "IP_AUTO" } == true ->
                // The line check: the home's "autoIp" section says which accounts the phone's line holds.
                bell.getAsJsonObject("autoIp")?.let { Reply(200, it) }
                    ?: Reply(401, JsonObject().apply {
                        addProperty("code", "IP_ADDRESS_NOT_FOUND")
                        addProperty("description", "No account for this address")
                    })
            p.lastOrNull() == "auth" && method == "POST" -> {
                // Both partner clients send the credentials as the first entry of "credentials".
                val req = body?.asJsonObject?.getAsJsonArray("credentials")?.firstOrNull()?.asJsonObject
                if (req?.get("username")?.asString != bell.get("username")?.asString ||
                    req?.get("password")?.asString != bell.get("password")?.asString) {
                    error(401, "LOGIN_FAILED", "login failed")
                } else {
                    // Each internet account that maps to a cloud customer gets a fresh session token.
                    val login = bell.getAsJsonObject("login").deepCopy()
                    login.getAsJsonObject("sections")?.getAsJsonArray("internetAccounts")?.forEach { account ->
                        account.asJsonObject.getAsJsonObject("plume")?.let { plume ->
                            val token = UUID.randomUUID().toString().replace("-", "")
                            tokens.add(token)
                            plume.addProperty("accessToken", token)
                        }
                    }
                    Reply(200, login)
                }
            }
            p.lastOrNull() == "organizations" ->
                if (q["username"] == bell.get("username")?.asString) Reply(200, bell.get("organizations"))
                else error(404, "NOT_FOUND", "Unknown user")
            else -> keep(p, method, body)
        }
    }

    /**
     * The partner's token exchange (iguana/exchangeToken, and iguana/exchangeMtsToken for the
     * regional partner's plumeAccountIds): the validation token of the home's partner login (or its
     * MTS access token) answers
     * the internet accounts of the home's "bell" login, each with a fresh session token.
     */
    private fun bellExchange(p: List<String>, req: JsonObject?): Reply {
        val bell = home.getAsJsonObject("bell") ?: return error(404, "NOT_FOUND", "No partner account")
        val known = listOfNotNull(
            bell.getAsJsonObject("login")?.get("validationToken")?.asString,
            bell.get("mtsAccessToken")?.asString,
        )
        val token = req?.get("validationToken")?.asString ?: req?.get("accessToken")?.asString
        if (p.size != 2 || p[1] !in setOf("exchangeToken", "exchangeMtsToken") || token == null || token !in known) {
            return error(404, "NOT_FOUND", "No account for this token")
        }
        val accounts = JsonArray()
        bell.getAsJsonObject("login").getAsJsonObject("sections")?.getAsJsonArray("internetAccounts")?.forEach { account ->
            val copy = account.asJsonObject.deepCopy()
            copy.getAsJsonObject("plume")?.let { plume ->
                val session = UUID.randomUUID().toString().replace("-", "")
                tokens.add(session)
                plume.addProperty("accessToken", session)
            }
            accounts.add(copy)
        }
        return Reply(200, JsonObject().apply { add("accounts", accounts) })
    }

    /** The home's document [name], made empty when the home has none. */
    private fun doc(name: String): JsonObject = home.get(name) as? JsonObject ?: JsonObject().also { home.add(name, it) }

    private fun JsonObject.getOrArray(name: String): JsonArray {
        val e = get(name)
        if (e != null && e.isJsonArray) return e.asJsonArray
        return JsonArray().also { add(name, it) }
    }

    private fun error(status: Int, code: String, message: String) = Reply(status, JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("statusCode", status)
            addProperty("status", status)
            addProperty("name", "Error")
            addProperty("code", code)
            addProperty("message", message)
        })
    })

    private fun iso(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
