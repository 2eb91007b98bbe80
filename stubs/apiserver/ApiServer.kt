// Stands in for the app's remote JSON API (network/services/ApiService.kt, ApiServiceWithCache.kt, TalravanService.kt): a small server on loopback.
package apiserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The replacement API server. It listens on loopback only and answers the paths of the app's
 * Retrofit interfaces, with or without the "api/" prefix that HttpsClient.getApiUrl adds.
 *
 * The answers are JSON:API documents, as data/api reads them: {"data": [...] or {...},
 * "included": [...], "links": {"next": ...}, "meta": {"notifications": {...}, "message": ...}}.
 * Errors carry {"meta": {"message": ...}}: 401 for a missing, unknown or expired token (and a
 * refused sign-in), 402 where payment is needed, 409 for a banned member (with
 * X-Aum-Account-Recovery-Url), 400/403/404 otherwise.
 *
 * [settingsFile] holds the application config (feature modules) and the other catalogs the API
 * serves (profile fields, FAQ links, report reasons, push types, products...); [dataFile], when
 * given, the starting state (the shape of [State]).
 */
class ApiServer(
    private val settingsFile: File = defaultSettingsFile(),
    private val dataFile: File? = null
) {
    private val gson: Gson = GsonBuilder().create()
    private val random = SecureRandom()
    private val lock = Any()

    var state: State = State()
        private set
    private var settings: JsonObject = JsonObject()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The bound port, once started. */
    var port: Int = -1
        private set

    /** The site root the app is pointed at (its API base is this followed by "api/"). */
    val baseUrl: String
        get() = "http://127.0.0.1:$port/"

    /**
     * Reads the settings and the data file, then listens on 127.0.0.1:[port] (0 picks a free
     * port). Returns the bound port.
     */
    fun start(port: Int = 0): Int {
        settings = if (settingsFile.exists()) JsonParser.parseString(settingsFile.readText()).asJsonObject else JsonObject()
        state = dataFile?.let { gson.fromJson(it.readText(), State::class.java) } ?: State()
        val usedIds = state.members.map { it.id } + state.pictures.map { it.id } + state.messages.map { it.id } +
            state.visits.map { it.id }
        state.nextId = maxOf(state.nextId, (usedIds.maxOrNull() ?: 0) + 1)

        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // Daemon workers: a test that forgets stop() does not keep its JVM alive.
        val pool = Executors.newFixedThreadPool(4) { task -> Thread(task, "apiserver").apply { isDaemon = true } }
        httpServer.executor = pool
        httpServer.createContext("/") { handle(it) }
        httpServer.start()
        server = httpServer
        executor = pool
        this.port = httpServer.address.port
        return this.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /**
     * Adds a member as registration through the API would, for a test that needs a second member
     * before the app signs in with the first one.
     */
    fun registerMember(email: String, password: String, pseudo: String, sex: Int = 0, birthdate: String? = null): Long =
        synchronized(lock) { createMember(hashMapOf("email" to email, "password" to password, "pseudo" to pseudo, "sex" to sex.toString()).also { map -> birthdate?.let { map["birthdate"] = it } }).id }

    /**
     * Marks a purchase token paid, as the store would once it has taken the payment: the only
     * way a token becomes one that PUT googleplay grants. No store can be asked here, so a test
     * says it itself.
     */
    fun markPaid(purchaseToken: String) {
        synchronized(lock) { state.paidPurchaseTokens.add(purchaseToken) }
    }

    // ---------------------------------------------------------------------------------------
    // HTTP
    // ---------------------------------------------------------------------------------------

    private class ApiError(val code: Int, message: String, val headers: Map<String, String> = emptyMap()) : Exception(message)

    private class Resp(val code: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())

    private inner class Req(val exchange: HttpExchange, val method: String, val segments: List<String>, val query: Map<String, String>, val form: Map<String, String>, val raw: ByteArray) {
        var me: Member? = null
        val root: String = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        /** Where the member made the call from: the source type of the X-Track header ({"type", "value"}). */
        fun trackSource(): String? = header("X-Track")?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("type")?.asString }.getOrNull() }
        fun seg(i: Int): String? = segments.getOrNull(i)
        fun fields(): Set<String> = query["fields[user]"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: setOf("basic")
        fun includes(): Set<String> = query["include"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
    }

    /** The resources an answer links to, each once. */
    private class Included {
        val items = LinkedHashMap<String, JsonObject>()
        fun add(resource: JsonObject) {
            items.putIfAbsent(resource.get("type").asString + ":" + resource.get("id").asString, resource)
        }
    }

    private fun handle(exchange: HttpExchange) {
        val resp = try {
            val req = parse(exchange)
            synchronized(lock) { route(req) }
        } catch (e: ApiError) {
            Resp(e.code, json(obj("meta" to obj("message" to e.message))), headers = e.headers)
        } catch (e: Exception) {
            Resp(500, json(obj("meta" to obj("message" to (e.toString())))))
        }
        try {
            resp.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Content-Type", resp.contentType)
            if (resp.body.isEmpty()) {
                exchange.sendResponseHeaders(resp.code, -1)
            } else {
                exchange.sendResponseHeaders(resp.code, resp.body.size.toLong())
                exchange.responseBody.use { it.write(resp.body) }
            }
        } finally {
            exchange.close()
        }
    }

    private fun parse(exchange: HttpExchange): Req {
        val raw = exchange.requestBody.use { it.readBytes() }
        val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { decode(it) }
            .let { if (it.firstOrNull() == "api") it.drop(1) else it }
        val query = parseForm(exchange.requestURI.rawQuery)
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val form: Map<String, String> = when {
            contentType.startsWith("application/x-www-form-urlencoded") -> parseForm(String(raw, Charsets.UTF_8))
            contentType.startsWith("application/json") && raw.isNotEmpty() -> try {
                JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject.entrySet()
                    .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
            } catch (e: Exception) {
                emptyMap()
            }
            else -> emptyMap()
        }
        return Req(exchange, exchange.requestMethod.uppercase(), segments, query, form, raw)
    }

    private fun parseForm(text: String?): Map<String, String> {
        if (text.isNullOrEmpty()) return emptyMap()
        val map = LinkedHashMap<String, String>()
        text.split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val i = pair.indexOf('=')
            if (i < 0) map[decode(pair)] = "" else map[decode(pair.substring(0, i))] = decode(pair.substring(i + 1))
        }
        return map
    }

    private fun decode(s: String): String = try {
        URLDecoder.decode(s, "UTF-8")
    } catch (e: IllegalArgumentException) {
        s
    }

    // ---------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------

    private fun route(r: Req): Resp {
        currentReq = r
        val s0 = r.seg(0) ?: throw ApiError(404, "no such endpoint")
        val n = r.segments.size
        val m = r.method
        return when {
            // Open endpoints
            s0 == "authtokens" && m == "POST" -> postAuthToken(r)
            s0 == "users" && r.seg(1) == "register" && m == "POST" -> postRegister(r)
            s0 == "users" && r.seg(1) == "lostPassword" && m == "POST" -> lostPassword(r)
            s0 == "applications" && m == "GET" -> getApplication(r)
            s0 == "profilefields" && m == "GET" -> getProfileFields(r)
            s0 == "faq" && r.seg(1) == "links" && m == "GET" -> getFaqLinks(r)
            s0 == "terms" && m == "GET" -> getTerms(r)
            s0 == "geo" && m == "GET" -> getGeo(r)
            s0 == "event.php" -> postBiEvent(r)
            s0 == "files" && n == 2 && m == "GET" -> getFile(r)
            s0 == "upload" && r.seg(1) == "file" && n == 3 && (m == "PUT" || m == "POST") -> putUploadFile(r)
            s0 == "recovery" && m == "GET" -> getRecovery(r)
            s0 == "legal" && m == "GET" -> getLegal(r)
            s0 == "pictures" && r.seg(1) == "config" && m == "GET" -> getPictureConfig(r)
            s0 == "users" && r.seg(1) == "confirm" && m == "GET" -> confirmAccount(r)
            else -> {
                r.me = auth(r)
                routeSignedIn(r)
            }
        }
    }

    private fun routeSignedIn(r: Req): Resp {
        val s0 = r.seg(0)!!
        val s1 = r.seg(1)
        val n = r.segments.size
        val m = r.method
        return when {
            s0 == "users" && s1 == "me" && m == "GET" -> getAccount(r)
            s0 == "users" && s1 == "edit" && m == "POST" -> editAccount(r)
            s0 == "users" && s1 == "account" && r.seg(2) == "delete" && m == "DELETE" -> deactivateAccount(r)
            s0 == "users" && s1 == "resendConfirmationMail" && m == "POST" -> resendConfirmationMail(r)
            s0 == "users" && n == 2 && m == "GET" -> getUser(r)
            s0 == "contacts" && r.seg(2) == "blocked" && m == "PUT" -> blockUser(r)
            s0 == "charms" && n == 1 && m == "GET" -> getCharms(r)
            s0 == "charms" && n == 2 && m == "POST" -> postCharm(r)
            s0 == "charms" && n == 2 && m == "DELETE" -> refuseCharm(r)
            s0 == "carousel" && m == "GET" -> getCarousel(r)
            s0 == "secretadmirers" && s1 == "limit" -> getSecretAdmirersLimit(r)
            s0 == "recommendations" && m == "GET" -> getRecommendations(r)
            s0 == "products" && m == "GET" -> getLocalProducts(r)
            s0 == "visits" && m == "GET" -> getVisits(r)
            s0 == "visits" && m == "POST" -> postVisit(r)
            s0 == "hashtags" && r.seg(2) == "users" -> getHashtagUsers(r)
            s0 == "rivales" && n == 2 -> getRivals(r)
            s0 == "loop" && s1 == "examples" -> getLoopExamples(r)
            s0 == "loop" && n == 1 -> magicSearch(r)
            s0 == "devices" && m == "POST" -> postDevice(r)
            s0 == "devices" && m == "DELETE" -> deleteDevice(r)
            s0 == "inapp" && s1 == "promos" -> catalogList(r, "inapp_promos")
            s0 == "inapp" && n == 1 -> getInapp(r)
            s0 == "googleplay" && m == "PUT" -> sendPurchase(r)
            s0 == "vouchers" && m == "POST" -> postVoucher(r)
            s0 == "news" -> getNews(r)
            s0 == "notifications" -> getNotifications(r)
            s0 == "pictures" && n == 1 && m == "GET" -> getPictures(r)
            s0 == "pictures" && n == 2 && m == "DELETE" -> deletePicture(r)
            s0 == "pictures" && n == 2 && m == "POST" -> postCoverPicture(r)
            s0 == "smartchoice" -> { r.me!!.smartchoice = m == "POST"; accountAnswer(r) }
            s0 == "ninja" -> { r.me!!.ninja = m == "POST"; list(r, emptyList()) }
            s0 == "ratings" && n == 2 && m == "GET" -> getRatings(r, r.seg(1)!!)
            s0 == "ratings" && n == 1 && m == "POST" -> postRatings(r)
            s0 == "rated" && n == 2 -> getRated(r)
            s0 == "reports" && s1 == "reasons" -> catalogList(r, "report_reasons")
            s0 == "reports" && n == 2 && m == "POST" -> postReport(r)
            s0 == "search" && s1 == "settings" && m == "GET" -> searchSettings(r)
            s0 == "search" && s1 == "settings" && m == "POST" -> { r.me!!.searchSettings.putAll(r.form); searchSettings(r) }
            s0 == "pushsettings" && m == "GET" -> getPushSettings(r)
            s0 == "pushsettings" && m == "POST" -> postPushSettings(r)
            s0 == "emailsettings" && m == "GET" -> emailSettings(r)
            s0 == "emailsettings" && m == "POST" -> { r.form.forEach { (k, v) -> r.me!!.emailSettings[k.removePrefix("settings[").removeSuffix("]")] = v.toIntOrNull() ?: 0 }; emailSettings(r) }
            s0 == "surveys" && s1 == "request" && m == "POST" -> postSurveyRequest(r)
            s0 == "surveys" && r.seg(2) == "answers" && m == "GET" -> getSurveyAnswers(r)
            s0 == "surveys" && r.seg(2) == "answers" && m == "POST" -> postSurveyAnswers(r)
            s0 == "surveys" && n == 2 && m == "GET" -> getSurvey(r)
            s0 == "terms" && m == "POST" -> { r.me!!.termsAccepted = termsVersion(); accountAnswer(r) }
            s0 == "threads" && n == 1 && m == "GET" -> getThreads(r)
            s0 == "threads" && n == 2 && m == "GET" -> getThread(r)
            s0 == "threads" && n == 2 && m == "POST" -> postThreadMessage(r)
            s0 == "upload" && s1 == "status" -> getUploadStatus(r)
            s0 == "upload" && n == 1 && m == "POST" -> postUploadRequest(r)
            s0 == "boost" && s1 == "durations" -> catalogList(r, "boost_durations")
            s0 == "boost" && n == 1 && m == "GET" -> single(r, boostRes(r.me!!))
            s0 == "boost" && n == 1 && m == "POST" -> postBoost(r)
            else -> throw ApiError(404, "no such endpoint: $m ${r.segments.joinToString("/")}")
        }
    }

    // ---------------------------------------------------------------------------------------
    // Credentials, registration, account
    // ---------------------------------------------------------------------------------------

    private fun now() = System.currentTimeMillis()

    private fun auth(r: Req): Member {
        val value = r.header("Authorization")?.removePrefix("Bearer")?.trim()
            ?: throw ApiError(401, "not signed in")
        val token = state.tokens.firstOrNull { it.value == value && !it.refresh }
            ?: throw ApiError(401, "unknown token")
        if (token.expiresAt < now()) throw ApiError(401, "token expired")
        val member = memberById(token.memberId)
        if (member == null || member.deleted || member.deactivated) throw ApiError(401, "unknown member")
        checkBanned(r, member)
        member.lastSeen = now()
        return member
    }

    private fun checkBanned(r: Req, member: Member) {
        if (member.banned) {
            throw ApiError(409, "account banned", mapOf("X-Aum-Account-Recovery-Url" to r.root + "recovery?member=" + member.id))
        }
    }

    private fun memberById(id: Long?): Member? = state.members.firstOrNull { it.id == id }

    private fun memberByPath(value: String?): Member =
        value?.toLongOrNull()?.let { memberById(it) }?.takeIf { !it.deleted } ?: throw ApiError(404, "no such member")

    private fun newSecret(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun limit(name: String, default: Long): Long =
        settings.getAsJsonObject("limits")?.get(name)?.takeIf { it.isJsonPrimitive }?.asLong ?: default

    /** Issues an access token and a refresh token, and answers with the authtoken resource. */
    private fun tokenAnswer(r: Req, member: Member, message: String? = null): Resp {
        val access = Token(newSecret(), member.id, false, now() + limit("access_token_ttl_seconds", 3600) * 1000)
        val refresh = Token(newSecret(), member.id, true, Long.MAX_VALUE)
        state.tokens.add(access)
        state.tokens.add(refresh)
        member.lastSeen = now()
        val inc = Included()
        inc.add(userRes(member, member, setOf("basic"), emptySet(), inc))
        val token = obj(
            "type" to "authtoken",
            "id" to access.value,
            "attributes" to obj("refresh" to refresh.value, "expire_at" to access.expiresAt / 1000),
            "relationships" to obj("user" to obj("data" to obj("type" to "user", "id" to member.id.toString())))
        )
        return Resp(200, json(document(listOf(token), inc, null, member, message)))
    }

    private fun postAuthToken(r: Req): Resp {
        val credentials = r.form["credentials"] ?: throw ApiError(400, "credentials missing")
        return when (r.form["type"]) {
            "2" -> {
                val old = state.tokens.firstOrNull { it.value == credentials && it.refresh }
                    ?: throw ApiError(401, "unknown refresh token")
                val member = memberById(old.memberId)?.takeIf { !it.deleted && !it.deactivated }
                    ?: throw ApiError(401, "unknown member")
                checkBanned(r, member)
                state.tokens.remove(old)
                tokenAnswer(r, member)
            }
            else -> {
                val c = try {
                    JsonParser.parseString(credentials).asJsonObject
                } catch (e: Exception) {
                    throw ApiError(400, "credentials unreadable")
                }
                val login = c.get("user")?.asString?.trim() ?: ""
                val pass = c.get("pass")?.asString ?: ""
                val member = state.members.firstOrNull { it.email.equals(login, ignoreCase = true) && !it.deleted }
                if (member == null || member.password != pass) throw ApiError(401, "wrong e-mail or password")
                checkBanned(r, member)
                // Signing in again reactivates a deactivated (not deleted) account.
                member.deactivated = false
                tokenAnswer(r, member)
            }
        }
    }

    private val memberKeys = setOf(
        "email", "mail", "password", "pass", "pseudo", "sex", "birthdate", "city", "country", "zip",
        "region_id", "region", "geo[lat]", "geo[lng]"
    )

    private fun createMember(body: Map<String, String>): Member {
        val email = (body["email"] ?: body["mail"])?.trim()
        val password = body["password"] ?: body["pass"]
        if (email.isNullOrEmpty() || !email.contains('@')) throw ApiError(400, "a valid e-mail is needed")
        if (password.isNullOrEmpty()) throw ApiError(400, "a password is needed")
        if (state.members.any { it.email.equals(email, ignoreCase = true) && !it.deleted }) throw ApiError(400, "this e-mail is already registered")
        val member = Member().apply {
            id = state.newId()
            this.email = email
            this.password = password
            createdAt = now()
            lastSeen = now()
            // Registering accepts the terms in force.
            termsAccepted = termsVersion()
            // and sends the confirmation mail.
            confirmationToken = newSecret()
        }
        applyMemberFields(member, body)
        body.filterKeys { it !in memberKeys }.forEach { (k, v) -> member.registration[k] = v }
        state.members.add(member)
        return member
    }

    private fun applyMemberFields(member: Member, body: Map<String, String>) {
        body["pseudo"]?.let { member.pseudo = it }
        body["sex"]?.toIntOrNull()?.let { member.sex = it }
        body["birthdate"]?.let { member.birthdate = it }
        body["city"]?.let { member.city = it }
        body["country"]?.let { member.country = it }
        body["zip"]?.let { member.zip = it }
        body["region_id"]?.let { member.regionId = it }
        body["region"]?.let { member.region = it }
        body["geo[lat]"]?.toDoubleOrNull()?.let { member.lat = it }
        body["geo[lng]"]?.toDoubleOrNull()?.let { member.lng = it }
    }

    /**
     * Creates the member and answers with its account (the user included); the app then signs in
     * with the e-mail and password it sent (authtokens).
     */
    private fun postRegister(r: Req): Resp {
        val member = createMember(r.form)
        r.me = member
        return accountAnswer(r)
    }

    /** A new confirmation mail: a new token for its link, while the member is not confirmed. */
    private fun resendConfirmationMail(r: Req): Resp {
        val me = r.me!!
        if (!me.confirmed) me.confirmationToken = newSecret()
        return ok(r)
    }

    /** The link of the confirmation mail: the member of the token is confirmed. */
    private fun confirmAccount(r: Req): Resp {
        val token = r.query["token"]
        val member = state.members.firstOrNull { token != null && it.confirmationToken == token }
            ?: throw ApiError(404, "unknown confirmation token")
        member.confirmed = true
        member.confirmationToken = null
        return Resp(200, "<html><body><p>Your e-mail address is confirmed.</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    private fun lostPassword(r: Req): Resp {
        val mail = r.form["mail"]?.trim() ?: throw ApiError(400, "mail missing")
        state.lostPasswordRequests.add(mail)
        return Resp(200, json(document(emptyList<JsonObject>(), null, null, null, null)))
    }

    private fun accountAnswer(r: Req): Resp {
        val me = r.me!!
        val inc = Included()
        val account = accountRes(me, r.fields(), r.includes(), inc)
        return Resp(200, json(document(listOf(account), inc, null, me, null)))
    }

    private fun getAccount(r: Req): Resp = accountAnswer(r)

    private fun editAccount(r: Req): Resp {
        val me = r.me!!
        val form = r.form
        form["password_new"]?.let { newPassword ->
            val old = form["password_old"] ?: form["password"] ?: form["password_current"]
            if (old != null && old != me.password) throw ApiError(403, "wrong password")
            if (newPassword.isEmpty()) throw ApiError(400, "a password is needed")
            me.password = newPassword
        }
        form["email"]?.trim()?.let { email ->
            if (!email.contains('@')) throw ApiError(400, "a valid e-mail is needed")
            if (state.members.any { it !== me && it.email.equals(email, ignoreCase = true) && !it.deleted }) throw ApiError(400, "this e-mail is already registered")
            if (!email.equals(me.email, ignoreCase = true)) {
                me.confirmed = false
                me.confirmationToken = newSecret()
            }
            me.email = email
        }
        applyMemberFields(me, form)
        form.filterKeys { it !in memberKeys && !it.startsWith("password") }.forEach { (k, v) -> me.others[k] = profileValue(k, v) }
        return accountAnswer(r)
    }

    /**
     * The stored value of a profile field: the value entries of its settings definition that
     * the sent ids name (with their label as "value"), else a number, else the text as sent.
     */
    private fun profileValue(fieldId: String, value: String): Any? {
        // "-1" clears a field, as the app's editors send it for no value.
        if (value.isEmpty() || value == "-1") return null
        val choices = profileFieldValues(fieldId)
        if (choices.isNotEmpty()) {
            val ids = value.split(',').map { it.trim() }
            // The app reads a chosen value's words under "value" (UserProfileItemValue).
            val picked = ids.mapNotNull { id -> choices.firstOrNull { it.get("id")?.asString == id } }
                .map { it.deepCopy().apply { add("value", get("label")) } }
            if (picked.isNotEmpty()) return if (ids.size == 1 && !value.contains(',')) picked[0] else JsonArray().also { a -> picked.forEach { a.add(it) } }
        }
        return value.toIntOrNull() ?: value
    }

    /** The value entries of a profile field in the settings (attributes.values), if any. */
    private fun profileFieldValues(fieldId: String): List<JsonObject> {
        val field = settings.getAsJsonObject("profile_fields")?.getAsJsonArray("data")
            ?.map { it.asJsonObject }?.firstOrNull { it.get("id")?.asString == fieldId } ?: return emptyList()
        return field.getAsJsonObject("attributes")?.getAsJsonArray("values")?.map { it.asJsonObject } ?: emptyList()
    }

    private fun deactivateAccount(r: Req): Resp {
        val me = r.me!!
        if (r.form["password"] != me.password) throw ApiError(403, "wrong password")
        if (r.query["permanently"] == "1") me.deleted = true else me.deactivated = true
        state.tokens.removeAll { it.memberId == me.id }
        return Resp(200, json(document(emptyList<JsonObject>(), null, null, null, null)))
    }

    private fun ok(r: Req): Resp = list(r, emptyList())

    // ---------------------------------------------------------------------------------------
    // Resources
    // ---------------------------------------------------------------------------------------

    private fun hasSub(m: Member) = m.subscriptionUntil > now()

    private fun charmsLeftToday(m: Member): Int {
        val sent = state.charms.count { it.from == m.id && it.timestamp > now() - 24 * 3600 * 1000 }
        return maxOf(0, limit("free_charms_per_day", 5).toInt() - sent)
    }

    private fun age(birthdate: String?): Int {
        val parts = birthdate?.let { Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})").find(it)?.groupValues?.drop(1)
            ?: Regex("(\\d{1,2})/(\\d{1,2})/(\\d{4})").find(it)?.groupValues?.drop(1)?.reversed() } ?: return 0
        val birth = java.time.LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        return java.time.Period.between(birth, java.time.LocalDate.now()).years
    }

    /** The sun sign of a birthdate (yyyy-mm-dd or dd/mm/yyyy), or null without one. */
    private fun sign(birthdate: String?): String? {
        val parts = birthdate?.let { Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})").find(it)?.groupValues?.drop(1)
            ?: Regex("(\\d{1,2})/(\\d{1,2})/(\\d{4})").find(it)?.groupValues?.drop(1)?.reversed() } ?: return null
        val day = parts[1].toInt() * 100 + parts[2].toInt()
        val starts = listOf(120 to "Aquarius", 219 to "Pisces", 321 to "Aries", 420 to "Taurus", 521 to "Gemini", 621 to "Cancer",
            723 to "Leo", 823 to "Virgo", 923 to "Libra", 1023 to "Scorpio", 1122 to "Sagittarius", 1222 to "Capricorn")
        return starts.lastOrNull { day >= it.first }?.second ?: "Capricorn"
    }

    /**
     * The astro compatibility of two members from their signs' elements (fire, earth, air, water
     * in the zodiac's order): the same element 90 %, fire with air or earth with water 75 %, else 50 %.
     */
    private fun astro(a: Member?, b: Member): JsonObject? {
        val signs = listOf("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces")
        val mine = sign(a?.birthdate) ?: return null
        val theirs = sign(b.birthdate) ?: return null
        val elements = signs.indexOf(mine) % 4 to signs.indexOf(theirs) % 4
        val percent = when {
            elements.first == elements.second -> 90
            elements.first % 2 == elements.second % 2 -> 75
            else -> 50
        }
        return obj("matching_percent" to percent, "matching_text" to "$mine and $theirs: $percent % compatible")
    }

    private fun distanceKm(a: Member?, b: Member): Int? {
        if (a == null || a.id == b.id) return null
        val lat1 = a.lat ?: return null
        val lng1 = a.lng ?: return null
        val lat2 = b.lat ?: return null
        val lng2 = b.lng ?: return null
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return (2 * 6371 * asin(sqrt(h))).toInt()
    }

    private fun inContact(a: Member?, b: Member): Boolean {
        if (a == null || a.id == b.id) return false
        val charmed = state.charms.any { it.from == a.id && it.to == b.id && !it.refused } &&
            state.charms.any { it.from == b.id && it.to == a.id && !it.refused }
        return charmed || state.messages.any { (it.from == a.id && it.to == b.id) || (it.from == b.id && it.to == a.id) }
    }

    private fun picturesOf(m: Member) = state.pictures.filter { it.memberId == m.id }

    private fun fileUrl(r: Req?, fileId: String) = (r?.root ?: baseUrl) + "files/" + fileId

    private var currentReq: Req? = null

    private fun pictureRes(p: Picture): JsonObject = obj(
        "type" to "picture",
        "id" to p.id.toString(),
        "attributes" to obj(
            "valid" to p.valid,
            "cover" to p.cover,
            "url_small" to fileUrl(currentReq, p.fileId),
            "url_large" to fileUrl(currentReq, p.fileId)
        )
    )

    /** The hashtags of a member: the profile values it holds that carry a hashtag. */
    private fun hashtagsOf(m: Member, viewer: Member? = null): List<JsonObject> {
        val viewerTags = if (viewer != null && viewer.id != m.id) hashtagsOf(viewer).map { it.get("id").asString }.toSet() else emptySet()
        val values = m.others.values.flatMap { v ->
            when (v) {
                is JsonArray -> v.map { it }
                is JsonElement -> listOf(v)
                is Map<*, *> -> listOf(gson.toJsonTree(v))
                is List<*> -> v.map { gson.toJsonTree(it) }
                else -> emptyList()
            }
        }
        return values.filter { it.isJsonObject && it.asJsonObject.has("hashtag") }.map { v ->
            val o = v.asJsonObject
            obj("type" to "hashtag", "id" to o.get("hashtag").asString,
                "attributes" to obj("label" to (o.get("label") ?: o.get("hashtag")), "is_shared" to (o.get("hashtag").asString in viewerTags)))
        }
    }

    private fun matchingPercent(a: Member?, b: Member): Int? {
        if (a == null) return null
        val mine = state.surveyAnswers.filter { it.memberId == a.id }
        var common = 0
        var same = 0
        mine.forEach { answer ->
            val theirs = state.surveyAnswers.firstOrNull { it.memberId == b.id && it.surveyId == answer.surveyId } ?: return@forEach
            answer.answers.forEach { (q, c) -> theirs.answers[q]?.let { common++; if (it == c) same++ } }
        }
        return if (common == 0) null else same * 100 / common
    }

    /**
     * Freemium: a member without subscription sees blurred the members who charmed or visited
     * them, until they are in contact.
     */
    private fun hiddenFrom(viewer: Member?, u: Member): Boolean =
        moduleOn("freemium_2024") && viewer != null && viewer.id != u.id && !hasSub(viewer) && !inContact(viewer, u) &&
            (state.charms.any { it.from == u.id && it.to == viewer.id && !it.refused } || state.visits.any { it.from == u.id && it.to == viewer.id })

    private fun userRes(u: Member, viewer: Member?, fields: Set<String>, includes: Set<String>, inc: Included?): JsonObject {
        val attributes = JsonObject()
        val relationships = JsonObject()
        val pictures = picturesOf(u)
        val cover = pictures.firstOrNull { it.cover } ?: pictures.firstOrNull()
        if ("basic" in fields || fields.isEmpty()) {
            attributes.add("basic", obj(
                "id" to u.id.toString(),
                "timestamp" to u.lastSeen / 1000,
                "pseudo" to u.pseudo,
                "sex" to u.sex,
                "age" to age(u.birthdate),
                "online" to (now() - u.lastSeen < 5 * 60 * 1000),
                "in_contact" to inContact(viewer, u),
                "is_blocked" to (viewer != null && u.id in viewer.blocked),
                "dead" to (u.deleted || u.deactivated),
                "city" to u.city,
                "cover_url_small" to cover?.let { fileUrl(currentReq, it.fileId) },
                "cover_url_large" to cover?.let { fileUrl(currentReq, it.fileId) },
                "distance" to distanceKm(viewer, u)
            ))
        }
        if ("others" in fields) attributes.add("others", tree(u.others.filterValues { it != null } + listOfNotNull(sign(u.birthdate)?.let { "astro" to it })))
        if ("astro" in fields) astro(viewer, u)?.let { attributes.add("astro", it) }
        if ("matching_survey" in fields) matchingPercent(viewer, u)?.let { attributes.addProperty("matching_survey", it) }
        attributes.addProperty("is_hidden", hiddenFrom(viewer, u))
        if ("pictures" in fields) {
            relationships.add("pictures", obj("data" to pictures.map { obj("type" to "picture", "id" to it.id.toString()) }))
            if ("pictures" in includes) pictures.forEach { inc?.add(pictureRes(it)) }
        }
        if ("hashtags" in fields) {
            val hashtags = hashtagsOf(u, viewer)
            relationships.add("hashtags", obj("data" to hashtags.map { obj("type" to "hashtag", "id" to it.get("id").asString) }))
            if ("hashtags" in includes) hashtags.forEach { inc?.add(it) }
        }
        return obj("type" to "user", "id" to u.id.toString(), "attributes" to attributes, "relationships" to relationships)
    }

    private fun subscriptionRes(m: Member): JsonObject = obj(
        "id" to m.id,
        "has_sub" to hasSub(m),
        "flashes_stock" to if (hasSub(m)) "unlimited" else charmsLeftToday(m).toString(),
        "flashes_extra" to m.charmsExtra,
        "boosts_stock" to m.boostsStock,
        "code" to if (hasSub(m)) m.subscriptionCode else null,
        "name" to if (hasSub(m)) m.subscriptionName else null,
        "until" to if (hasSub(m)) m.subscriptionUntil / 1000 else 0,
        "charms" to limit("free_charms_per_day", 5),
        "period" to if (hasSub(m)) m.subscriptionPeriod else null,
        "unpaid" to false,
        "platform" to if (hasSub(m)) "android" else null
    )

    private fun completionRate(m: Member): Float {
        val ids = settings.getAsJsonObject("profile_fields")?.getAsJsonArray("data")?.mapNotNull { it.asJsonObject.get("id")?.asString } ?: emptyList()
        if (ids.isEmpty()) return 0f
        // A fraction of the fields filled in, as the app reads it (MyProfileScreen, the 0.8 of the reminders).
        return ids.count { m.others[it] != null }.toFloat() / ids.size
    }

    private fun moduleOn(name: String): Boolean =
        application().getAsJsonObject("attributes")?.getAsJsonObject("modules")?.get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    private fun termsVersion(): String = settings.get("terms_version")?.asString ?: "1"

    private fun accountRes(m: Member, fields: Set<String>, includes: Set<String>, inc: Included): JsonObject {
        inc.add(userRes(m, m, fields, includes, inc))
        return obj(
            "type" to "account",
            "id" to m.id.toString(),
            "attributes" to obj(
                "email" to m.email,
                "birthdate" to m.birthdate,
                "is_confirmed" to m.confirmed,
                "is_student" to 0,
                "completion_rate" to completionRate(m),
                "subscription" to subscriptionRes(m),
                "country" to m.country,
                "zip" to m.zip,
                "region_id" to m.regionId,
                "region" to m.region,
                "display_cgu" to (m.termsAccepted != termsVersion()),
                "features" to obj("smartphoto" to obj("user_enabled" to m.smartchoice, "user_available" to moduleOn("smartphoto"))),
                "ninja" to m.ninja
            ),
            "relationships" to obj("user" to obj("data" to obj("type" to "user", "id" to m.id.toString())))
        )
    }

    private fun counters(me: Member): JsonObject {
        val unreadThreads = state.messages.filter { it.to == me.id && it.readAt == null }.map { it.from }.toSet().size
        val charms = state.charms.count { it.to == me.id && !it.seen && !it.refused }
        val visits = state.visits.count { it.to == me.id && it.timestamp > me.visitsSeenAt }
        val news = state.visits.count { it.to == me.id && !it.hidden && it.timestamp > me.newsSeenAt } +
            state.charms.count { it.to == me.id && !it.refused && it.timestamp > me.newsSeenAt }
        // The shape MetaNotification reads: {"counters": {...}} (a label would ask for an in-app notice).
        return obj("counters" to obj("mails" to unreadThreads, "news" to news, "charms" to charms, "visits" to visits))
    }

    private fun document(data: Any, inc: Included?, next: String?, me: Member?, message: String?): JsonObject {
        val doc = JsonObject()
        doc.add("data", tree(data))
        if (inc != null && inc.items.isNotEmpty()) doc.add("included", tree(inc.items.values.toList()))
        if (data is List<*>) doc.add("links", obj("next" to next))
        val meta = JsonObject()
        me?.let { meta.add("notifications", counters(it)) }
        message?.let { meta.addProperty("message", it) }
        // The rewards granted since the last answer, once (the form Meta.Reward reads).
        me?.takeIf { it.rewards.isNotEmpty() }?.let { meta.add("rewards", tree(it.rewards.toList())); it.rewards.clear() }
        doc.add("meta", meta)
        return doc
    }

    private fun magicRewardsConfig(): JsonObject? =
        application().getAsJsonObject("attributes")?.getAsJsonObject("config")?.getAsJsonObject("magic_rewards")

    /**
     * A charm sent adds the progress of magic_rewards (percent); at 100 the magic mode runs for its
     * max_ttl (milliseconds) and the charms of magic_rewards are credited, each sent as a reward.
     */
    private fun magicProgress(me: Member) {
        val config = magicRewardsConfig() ?: return
        val step = config.get("progress")?.asFloat ?: return
        val maxTtl = config.get("max_ttl")?.asLong ?: 0L
        me.magicProgress = (me.magicProgress + step).coerceAtMost(100f)
        val reward = mutableMapOf<String, Any?>("type" to "magic", "progress" to me.magicProgress, "max_ttl" to maxTtl)
        if (me.magicProgress >= 100f) {
            me.magicUntil = now() + maxTtl
            me.magicProgress = 0f
            val charms = config.get("charms")?.asInt ?: 0
            if (charms > 0) {
                me.charmsExtra += charms
                me.rewards.add(mutableMapOf("type" to "charms", "count" to charms))
            }
        }
        reward["expire_at"] = me.magicUntil / 1000
        me.rewards.add(reward)
    }

    private fun list(r: Req, data: List<JsonObject>, inc: Included? = null, next: String? = null): Resp =
        Resp(200, json(document(data, inc, next, r.me, null)))

    private fun single(r: Req, data: JsonObject, inc: Included? = null): Resp =
        Resp(200, json(document(data, inc, null, r.me, null)))

    /** One page of [items] (page[limit], page[offset]) and the address of the next one. */
    private fun <T> page(r: Req, items: List<T>, defaultLimit: Int): Pair<List<T>, String?> {
        val limit = r.query["page[limit]"]?.toIntOrNull() ?: defaultLimit
        val offset = r.query["page[offset]"]?.toIntOrNull() ?: 0
        val part = items.drop(offset).take(limit)
        val next = if (offset + limit < items.size) {
            val q = LinkedHashMap(r.query).apply { put("page[offset]", (offset + limit).toString()) }
            r.root.trimEnd('/') + r.exchange.requestURI.rawPath + "?" +
                q.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
        } else null
        return part to next
    }

    private fun visibleMembers(me: Member): List<Member> = state.members.filter {
        it.id != me.id && !it.deleted && !it.deactivated && !it.banned &&
            it.id !in me.blocked && me.id !in it.blocked
    }

    /**
     * The members that match the member's search settings (ids of the settings file): sought_genders (a
     * list of sexes), age[min] / age[max], distance (km, when both places are known; -1: no limit).
     */
    private fun matchingSearch(me: Member, users: List<Member>): List<Member> {
        val sexes = me.searchSettings["sought_genders"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }
        val minAge = me.searchSettings["age[min]"]?.toIntOrNull()
        val maxAge = me.searchSettings["age[max]"]?.toIntOrNull()
        val distance = me.searchSettings["distance"]?.toIntOrNull()
        return users.filter { u ->
            (sexes == null || u.sex in sexes) &&
                (minAge == null || u.birthdate == null || age(u.birthdate) >= minAge) &&
                (maxAge == null || u.birthdate == null || age(u.birthdate) <= maxAge) &&
                (distance == null || distance < 0 || (distanceKm(me, u) ?: 0) <= distance)
        }
    }

    private fun userList(r: Req, users: List<Member>, defaultLimit: Int): Resp {
        val (part, next) = page(r, users, defaultLimit)
        val inc = Included()
        return list(r, part.map { userRes(it, r.me, r.fields(), r.includes(), inc) }, inc, next)
    }

    /** Resources of type [type] that point at a user, the users included. */
    private fun linkedList(r: Req, type: String, items: List<Triple<String, Member, JsonObject>>, defaultLimit: Int, relation: String = "user"): Resp {
        val (part, next) = page(r, items, defaultLimit)
        val inc = Included()
        val data = part.map { (id, user, attributes) ->
            inc.add(userRes(user, r.me, r.fields(), r.includes(), inc))
            obj("type" to type, "id" to id, "attributes" to attributes,
                "relationships" to obj(relation to obj("data" to obj("type" to "user", "id" to user.id.toString()))))
        }
        return list(r, data, inc, next)
    }

    // ---------------------------------------------------------------------------------------
    // Users, charms, visits
    // ---------------------------------------------------------------------------------------

    private fun getUser(r: Req): Resp {
        val u = memberByPath(r.seg(1))
        // A fetch that is not silent is a visit of the profile.
        if (r.query["silent"] != "1") recordVisit(r.me!!, u, r.trackSource())
        val inc = Included()
        return list(r, listOf(userRes(u, r.me, r.fields(), r.includes(), inc)), inc)
    }

    private fun blockUser(r: Req): Resp {
        val u = memberByPath(r.seg(1))
        r.me!!.blocked.add(u.id)
        return list(r, listOf(userRes(u, r.me, setOf("basic"), emptySet(), null)))
    }

    private fun getLocalProducts(r: Req): Resp {
        val me = r.me!!
        // Boosted members come first.
        val users = matchingSearch(me, visibleMembers(me))
            .sortedWith(compareByDescending<Member> { it.boostUntil > now() }.thenBy { distanceKm(me, it) ?: Int.MAX_VALUE }.thenByDescending { it.lastSeen })
        return userList(r, users, 28)
    }

    private fun getRecommendations(r: Req): Resp {
        val me = r.me!!
        val answered = state.charms.filter { it.from == me.id }.map { it.to }.toSet() +
            state.charms.filter { it.to == me.id && it.refused }.map { it.from } +
            state.passes.filter { it.from == me.id }.map { it.to }
        val users = matchingSearch(me, visibleMembers(me)).filter { it.id !in answered }
            .sortedWith(compareByDescending<Member> { it.boostUntil > now() }.thenByDescending { it.lastSeen })
        return userList(r, users, 20)
    }

    private fun pendingCharmsTo(me: Member) =
        state.charms.filter { it.to == me.id && !it.refused && state.charms.none { c -> c.from == me.id && c.to == it.from } }
            .sortedByDescending { it.timestamp }

    private fun getCarousel(r: Req): Resp {
        val me = r.me!!
        val users = pendingCharmsTo(me).mapNotNull { c -> visibleMembers(me).firstOrNull { it.id == c.from } }
        return userList(r, users, 20)
    }

    private fun getCharms(r: Req): Resp {
        val me = r.me!!
        val visible = visibleMembers(me).associateBy { it.id }
        val seenFilter = r.query["filter[isSeen]"]
        val charms = state.charms.filter { it.to == me.id && !it.refused && visible.containsKey(it.from) }
            .filter { seenFilter == null || seenFilter.isEmpty() || seenFilter.split(',').contains(if (it.seen) "1" else "0") }
            .sortedByDescending { it.timestamp }
        val resp = linkedList(r, "charm", charms.map { c ->
            Triple("${c.from}-${c.to}", visible.getValue(c.from), obj("timestamp" to c.timestamp / 1000, "is_seen" to c.seen))
        }, 28)
        charms.forEach { it.seen = true }
        return resp
    }

    private fun postCharm(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.seg(1))
        if (u.id == me.id) throw ApiError(400, "cannot charm oneself")
        if (me.id in u.blocked || u.id in me.blocked) throw ApiError(403, "blocked")
        val existing = state.charms.firstOrNull { it.from == me.id && it.to == u.id }
        if (existing == null) {
            if (!hasSub(me) && charmsLeftToday(me) <= 0) {
                if (me.charmsExtra > 0) me.charmsExtra-- else throw ApiError(402, "no charm left")
            }
            state.charms.add(Charm(me.id, u.id, now(), source = r.trackSource()))
            magicProgress(me)
        }
        // Charming back answers the other's charm.
        state.charms.filter { it.from == u.id && it.to == me.id }.forEach { it.seen = true }
        val inc = Included()
        inc.add(userRes(u, me, setOf("basic"), emptySet(), inc))
        val charm = obj("type" to "charm", "id" to "${me.id}-${u.id}",
            "attributes" to obj("timestamp" to now() / 1000, "status" to if (inContact(me, u)) "in_contact" else null),
            "relationships" to obj("user" to obj("data" to obj("type" to "user", "id" to u.id.toString()))))
        return list(r, listOf(charm), inc)
    }

    private fun refuseCharm(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.seg(1))
        // A charm already answered is a contact ("discuss" calls this too): it stays. With no charm
        // received, the member passed on a card: the pass is kept.
        if (state.charms.none { it.from == me.id && it.to == u.id }) {
            state.charms.filter { it.from == u.id && it.to == me.id }.forEach { it.refused = true; it.seen = true }
        }
        if (state.charms.none { it.from == u.id && it.to == me.id }) state.passes.add(Pass(me.id, u.id, now()))
        return list(r, emptyList())
    }

    private fun getSecretAdmirersLimit(r: Req): Resp {
        val processed = r.query["processedCharms"]?.toIntOrNull() ?: 0
        val value = maxOf(0, limit("secret_admirers", 10).toInt() - processed)
        return list(r, listOf(obj("type" to "limit", "id" to "secretadmirers", "attributes" to obj("value" to value))))
    }

    private fun getVisits(r: Req): Resp {
        val me = r.me!!
        val visible = visibleMembers(me).associateBy { it.id }
        val hiddenFilter = r.query["filter[is_hidden]"]
        val visits = state.visits.filter { it.to == me.id && visible.containsKey(it.from) }
            .filter { hiddenFilter == null || (hiddenFilter == "1") == it.hidden }
            .sortedByDescending { it.timestamp }
            .distinctBy { it.from }
        me.visitsSeenAt = now()
        return linkedList(r, "visit", visits.map { v -> Triple(v.id.toString(), visible.getValue(v.from), obj("timestamp" to v.timestamp / 1000)) }, 28)
    }

    private fun postVisit(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.form["id_to"])
        recordVisit(me, u, r.trackSource())
        return list(r, emptyList())
    }

    /** One visit a minute at most from a member to another (a profile view posts it twice). */
    private fun recordVisit(me: Member, u: Member, source: String? = null) {
        if (u.id == me.id) return
        if (state.visits.any { it.from == me.id && it.to == u.id && it.timestamp > now() - 60_000 }) return
        state.visits.add(Visit(state.newId(), me.id, u.id, now(), me.ninja, source))
    }

    private fun getHashtagUsers(r: Req): Resp {
        val me = r.me!!
        val tag = r.seg(1)
        return userList(r, visibleMembers(me).filter { u -> hashtagsOf(u).any { it.get("id").asString == tag } }, 20)
    }

    private fun getRivals(r: Req): Resp {
        val me = r.me!!
        val target = memberByPath(r.seg(1))
        val rivals = state.charms.filter { it.to == target.id && it.from != me.id }.map { it.from }.toSet()
        return userList(r, visibleMembers(me).filter { it.id in rivals }, 8)
    }

    /**
     * Examples of magic search queries (loopexample, the words under attributes.label): the words
     * of the values that the other members chose in their profiles, so each finds members; the
     * most common first.
     */
    private fun getLoopExamples(r: Req): Resp {
        val me = r.me!!
        val words = visibleMembers(me).flatMap { u -> hashtagsOf(u).map { it.getAsJsonObject("attributes").get("label").asString } }
        val examples = words.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
        val (part, _) = page(r, examples, 28)
        return list(r, part.map { obj("type" to "loopexample", "id" to it, "attributes" to obj("label" to it)) })
    }

    private fun magicSearch(r: Req): Resp {
        val me = r.me!!
        val words = (r.query["q"] ?: "").lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val results = visibleMembers(me).mapNotNull { u ->
            val texts = listOfNotNull(u.pseudo, u.city) + u.others.values.map { v -> (v as? JsonElement)?.let { e -> if (e.isJsonObject) e.asJsonObject.get("label")?.asString else e.toString() } ?: v.toString() }
            val hits = texts.filter { t -> words.any { t.lowercase().contains(it) } }
            if (words.isEmpty() || hits.isEmpty()) null else Triple(u.id.toString(), u, obj("highlighted_values" to hits))
        }
        return linkedList(r, "searchresult", results, 20)
    }

    // ---------------------------------------------------------------------------------------
    // Threads
    // ---------------------------------------------------------------------------------------

    private fun between(a: Long, b: Long) = state.messages.filter { (it.from == a && it.to == b) || (it.from == b && it.to == a) }

    private fun messageRes(msg: Message): JsonObject {
        val url = if (isFileType(msg.type)) msg.content?.let { id -> state.files.firstOrNull { it.id == id }?.let { fileUrl(currentReq, it.id) } } else null
        return obj(
            "type" to "message",
            "id" to msg.id.toString(),
            "attributes" to obj(
                "type" to msg.type,
                "content" to (url ?: msg.content),
                "url" to url,
                "duration" to msg.duration,
                "from" to msg.from.toString(),
                "to" to msg.to.toString(),
                "timestamp" to msg.timestamp / 1000,
                "date" to msg.timestamp / 1000,
                "read" to (msg.readAt != null),
                "read_date" to msg.readAt?.let { it / 1000 }
            ),
            "relationships" to obj("from" to obj("data" to obj("type" to "user", "id" to msg.from.toString())))
        )
    }

    private fun threadRes(me: Member, other: Member): JsonObject {
        val messages = between(me.id, other.id).sortedBy { it.timestamp }
        val last = messages.lastOrNull()
        val unread = messages.count { it.to == me.id && it.readAt == null }
        // The list filters of the app (Thread.ThreadListFilter): new, read, replied.
        val status = when {
            unread > 0 -> "new"
            last != null && last.from == me.id -> "replied"
            else -> "read"
        }
        return obj(
            "type" to "thread",
            "id" to other.id.toString(),
            "attributes" to obj(
                "title" to other.pseudo,
                "timestamp" to (last?.timestamp ?: 0) / 1000,
                "preface_text" to last?.let { if (isFileType(it.type)) it.type else it.content },
                "status" to status,
                "unread_count" to unread,
                "read_date" to messages.filter { it.from == me.id }.mapNotNull { it.readAt }.maxOrNull()?.let { it / 1000 },
                "is_special" to false,
                "visible" to true,
                "authorization_audio" to inContact(me, other)
            ),
            "relationships" to obj("user" to obj("data" to obj("type" to "user", "id" to other.id.toString())))
        )
    }

    private fun isFileType(type: String) = type == "audio" || type == "picture" || type == "photo" || type == "image"

    private fun getThreads(r: Req): Resp {
        val me = r.me!!
        val partners = state.messages.filter { it.from == me.id || it.to == me.id }
            .sortedByDescending { it.timestamp }
            .map { if (it.from == me.id) it.to else it.from }.distinct()
            .mapNotNull { memberById(it) }
            .filter { it.id !in me.blocked }
        val pseudo = r.query["filter[pseudo]"]
        val status = r.query["filter[status]"]
        val filtered = partners.filter { pseudo.isNullOrEmpty() || (it.pseudo ?: "").lowercase().contains(pseudo.lowercase()) }
            .filter { status.isNullOrEmpty() || status == "all" || threadRes(me, it).getAsJsonObject("attributes").get("status").asString == status }
        val (part, next) = page(r, filtered, 20)
        val inc = Included()
        val data = part.map { other ->
            inc.add(userRes(other, me, r.fields(), r.includes(), inc))
            threadRes(me, other)
        }
        return list(r, data, inc, next)
    }

    private fun threadAnswer(r: Req, other: Member, markRead: Boolean): Resp {
        val me = r.me!!
        val types = r.query["filter[type]"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val messages = between(me.id, other.id).filter { types == null || it.type in types }.sortedByDescending { it.timestamp }
        val (part, next) = page(r, messages, 35)
        if (markRead) between(me.id, other.id).filter { it.to == me.id && it.readAt == null }.forEach { it.readAt = now() }
        val inc = Included()
        if ("user" in r.includes()) inc.add(userRes(other, me, setOf("basic"), emptySet(), inc))
        inc.add(threadRes(me, other))
        return list(r, part.map { messageRes(it) }, inc, next)
    }

    private fun getThread(r: Req): Resp = threadAnswer(r, memberByPath(r.seg(1)), true)

    private fun postThreadMessage(r: Req): Resp {
        val me = r.me!!
        val other = memberByPath(r.seg(1))
        if (other.id == me.id) throw ApiError(400, "cannot write to oneself")
        if (me.id in other.blocked || other.id in me.blocked) throw ApiError(403, "blocked")
        if (other.deactivated) throw ApiError(403, "member not available")
        // Text messages are of type "mail"; the other types name a file (audio, picture).
        val type = r.form["type"]?.takeIf { it.isNotEmpty() } ?: "mail"
        var content = r.form["content"]
        if (isFileType(type)) {
            // Files are sent as the token of an upload made before.
            val upload = state.uploads.firstOrNull { it.token == content && it.memberId == me.id }
                ?: throw ApiError(400, "unknown upload token")
            content = upload.fileId ?: throw ApiError(400, "upload not finished")
        } else if (content.isNullOrBlank()) {
            throw ApiError(400, "empty message")
        }
        // Without a subscription, a member who has written max_mail_without_answer messages that
        // got no answer has to pay to write more.
        val conversation = between(me.id, other.id).sortedBy { it.timestamp }
        val unanswered = conversation.takeLastWhile { it.from == me.id }.size
        val maxWithoutAnswer = application().getAsJsonObject("attributes")?.getAsJsonObject("config")
            ?.get("max_mail_without_answer")?.asInt ?: 8
        if (!hasSub(me) && unanswered >= maxWithoutAnswer) throw ApiError(402, "subscription needed")
        state.messages.add(Message(state.newId(), me.id, other.id, content, type, r.form["duration"]?.toIntOrNull(), now()))
        return threadAnswer(r, other, false)
    }

    // ---------------------------------------------------------------------------------------
    // News, notifications
    // ---------------------------------------------------------------------------------------

    /**
     * The news of a member, computed from the visits, charms and messages received. Their numeric types and
     * labels come from the settings (news_types: {"visit": {"id": 1, "label": "%s ..."}, ...}).
     */
    private fun getNews(r: Req): Resp {
        val me = r.me!!
        val visible = visibleMembers(me).associateBy { it.id }
        val types = r.query["filter[type]"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val newsTypes = settings.getAsJsonObject("news_types") ?: JsonObject()
        fun newsAttributes(kind: String, user: Member, timestamp: Long): JsonObject? {
            val def = newsTypes.getAsJsonObject(kind) ?: return null
            val typeId = def.get("id")?.asInt ?: return null
            val label = def.get("label")?.asString?.let { String.format(it, user.pseudo ?: "") }
            return obj("type" to typeId, "label" to label, "timestamp" to timestamp / 1000, "grouped" to 0)
        }
        val news = ArrayList<Triple<String, Member, JsonObject>>()
        state.visits.filter { it.to == me.id && !it.hidden && visible.containsKey(it.from) }.sortedByDescending { it.timestamp }.distinctBy { it.from }
            .forEach { v -> newsAttributes("visit", visible.getValue(v.from), v.timestamp)?.let { news.add(Triple("visit-${v.id}", visible.getValue(v.from), it)) } }
        state.charms.filter { it.to == me.id && !it.refused && visible.containsKey(it.from) }
            .forEach { c -> newsAttributes("charm", visible.getValue(c.from), c.timestamp)?.let { news.add(Triple("charm-${c.from}", visible.getValue(c.from), it)) } }
        // A charm of the member answered by a charm back, and the last message of each member.
        state.charms.filter { it.from == me.id && !it.refused && visible.containsKey(it.to) }
            .mapNotNull { mine -> state.charms.firstOrNull { it.from == mine.to && it.to == me.id && !it.refused }?.let { back -> mine.to to maxOf(mine.timestamp, back.timestamp) } }
            .forEach { (from, time) -> newsAttributes("charm_accepted", visible.getValue(from), time)?.let { news.add(Triple("accepted-$from", visible.getValue(from), it)) } }
        state.messages.filter { it.to == me.id && visible.containsKey(it.from) }.sortedByDescending { it.timestamp }.distinctBy { it.from }
            .forEach { m -> newsAttributes("mail", visible.getValue(m.from), m.timestamp)?.let { news.add(Triple("mail-${m.id}", visible.getValue(m.from), it)) } }
        val filtered = news.filter { types.isNullOrEmpty() || it.third.get("type").asString in types }
            .sortedByDescending { it.third.get("timestamp").asLong }
        me.newsSeenAt = now()
        return linkedList(r, "news", filtered, 50, relation = "from")
    }

    private fun getNotifications(r: Req): Resp =
        list(r, listOf(obj("type" to "notification", "id" to r.me!!.id.toString(), "attributes" to counters(r.me!!))))

    // ---------------------------------------------------------------------------------------
    // Pictures and uploads
    // ---------------------------------------------------------------------------------------

    private fun getPictures(r: Req): Resp = list(r, picturesOf(r.me!!).map { pictureRes(it) })

    private fun getPictureConfig(r: Req): Resp {
        val config = settings.getAsJsonObject("picture_config") ?: obj("type" to "picture_config", "id" to "picture", "attributes" to JsonObject())
        return single(r, config)
    }

    private fun deletePicture(r: Req): Resp {
        val me = r.me!!
        val picture = state.pictures.firstOrNull { it.id.toString() == r.seg(1) && it.memberId == me.id } ?: throw ApiError(404, "no such picture")
        state.pictures.remove(picture)
        if (picture.cover) picturesOf(me).firstOrNull()?.cover = true
        return getPictures(r)
    }

    private fun postCoverPicture(r: Req): Resp {
        val me = r.me!!
        val picture = state.pictures.firstOrNull { it.id.toString() == r.seg(1) && it.memberId == me.id } ?: throw ApiError(404, "no such picture")
        picturesOf(me).forEach { it.cover = it === picture }
        return getPictures(r)
    }

    private fun postUploadRequest(r: Req): Resp {
        val me = r.me!!
        val path = r.form["path"] ?: throw ApiError(400, "path missing")
        val contentType = r.form["content-type"] ?: "application/octet-stream"
        val upload = Upload(newSecret(), me.id, path, contentType)
        state.uploads.add(upload)
        return list(r, listOf(uploadRes(r, upload)))
    }

    private fun uploadRes(r: Req, upload: Upload): JsonObject = obj(
        "type" to "upload",
        "id" to upload.token,
        "attributes" to obj(
            "token" to upload.token,
            "path" to upload.path,
            "request" to obj(
                "method" to "PUT",
                "headers" to listOf("Content-Type: ${upload.contentType}"),
                "url" to r.root + "upload/file/" + upload.token
            )
        )
    )

    /** The file of an upload, sent to the address the upload request gave. */
    private fun putUploadFile(r: Req): Resp {
        val upload = state.uploads.firstOrNull { it.token == r.seg(2) } ?: throw ApiError(404, "unknown upload")
        if (upload.fileId != null) throw ApiError(400, "upload already sent")
        if (r.raw.isEmpty()) throw ApiError(400, "empty file")
        val file = StoredFile(newSecret(), upload.memberId, r.header("Content-Type") ?: upload.contentType).apply { bytes = r.raw }
        state.files.add(file)
        upload.fileId = file.id
        if (upload.path.contains("picture") && !upload.path.startsWith("thread")) {
            val hadPictures = state.pictures.any { it.memberId == upload.memberId }
            val picture = Picture(state.newId(), upload.memberId, file.id, cover = !hadPictures)
            state.pictures.add(picture)
            upload.pictureId = picture.id
        }
        return Resp(200, json(document(listOf(obj("type" to "upload", "id" to upload.token, "attributes" to obj("token" to upload.token))), null, null, null, null)))
    }

    private fun getUploadStatus(r: Req): Resp {
        val upload = state.uploads.firstOrNull { it.token == r.query["token"] && it.memberId == r.me!!.id } ?: throw ApiError(404, "unknown upload")
        val done = upload.fileId != null
        val inc = Included()
        upload.pictureId?.let { id -> state.pictures.firstOrNull { it.id == id }?.let { inc.add(pictureRes(it)) } }
        val status = obj(
            "type" to "upload",
            "id" to upload.token,
            "attributes" to obj(
                "token" to upload.token,
                "status" to if (done) "done" else "in_progress",
                "code" to if (done) 200 else 202,
                "picture_id" to upload.pictureId?.toString(),
                "url" to upload.fileId?.let { fileUrl(r, it) }
            ),
            "relationships" to obj("picture" to obj("data" to upload.pictureId?.let { obj("type" to "picture", "id" to it.toString()) }))
        )
        return list(r, listOf(status), inc)
    }

    private fun getFile(r: Req): Resp {
        val file = state.files.firstOrNull { it.id == r.seg(1) } ?: throw ApiError(404, "no such file")
        return Resp(200, file.bytes, file.contentType)
    }

    // ---------------------------------------------------------------------------------------
    // Ratings, reports, surveys
    // ---------------------------------------------------------------------------------------

    private fun getRatings(r: Req, userId: String): Resp {
        val u = memberByPath(userId)
        val ratings = state.ratings.filter { it.to == u.id }
        val counts = LinkedHashMap<String, Int>()
        ratings.flatMap { it.criteria }.forEach { counts[it] = (counts[it] ?: 0) + 1 }
        return list(r, listOf(obj("type" to "rating", "id" to u.id.toString(),
            "attributes" to obj("criteria" to counts, "count" to ratings.size))))
    }

    private fun postRatings(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.form["id_to"])
        if (u.id == me.id) throw ApiError(400, "cannot rate oneself")
        val criteria = r.form.filterKeys { it.startsWith("criteria") }.values.toSet()
        val rating = state.ratings.firstOrNull { it.from == me.id && it.to == u.id } ?: Rating(me.id, u.id).also { state.ratings.add(it) }
        rating.criteria.addAll(criteria)
        return getRatings(r, u.id.toString())
    }

    private fun getRated(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.seg(1))
        val criteria = state.ratings.firstOrNull { it.from == me.id && it.to == u.id }?.criteria?.toList() ?: emptyList()
        return list(r, listOf(obj("type" to "rated", "id" to u.id.toString(), "attributes" to obj("criteria" to criteria))))
    }

    private fun postReport(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.seg(1))
        state.reports.add(Report(me.id, u.id, r.form["reason_id"]?.toLongOrNull(), now()))
        return list(r, emptyList())
    }

    private fun getSurvey(r: Req): Resp {
        val survey = settings.getAsJsonObject("surveys")?.getAsJsonObject(r.seg(1)) ?: throw ApiError(404, "no such survey")
        val inc = Included()
        survey.getAsJsonArray("included")?.forEach { inc.add(it.asJsonObject) }
        return single(r, survey.getAsJsonObject("data"), inc)
    }

    private fun getSurveyAnswers(r: Req): Resp {
        val surveyId = r.seg(1)?.toIntOrNull() ?: throw ApiError(404, "no such survey")
        val userId = r.query["filter[user_id]"]?.toLongOrNull() ?: r.me!!.id
        val answers = state.surveyAnswers.firstOrNull { it.surveyId == surveyId && it.memberId == userId }
        val inc = Included()
        val items = answers?.answers?.map { (q, c) ->
            obj("type" to "answer", "id" to "$surveyId-$userId-$q", "attributes" to obj("question_id" to q, "choice_id" to c))
        } ?: emptyList()
        items.forEach { inc.add(it) }
        return single(r, obj("type" to "survey_answers", "id" to "$surveyId-$userId",
            "attributes" to obj("survey_id" to surveyId, "user_id" to userId.toString(), "answers" to (answers?.answers ?: emptyMap<String, String>())),
            "relationships" to obj("answers" to obj("data" to items.map { obj("type" to "answer", "id" to it.get("id").asString) }))), inc)
    }

    private fun postSurveyAnswers(r: Req): Resp {
        val me = r.me!!
        val surveyId = r.seg(1)?.toIntOrNull() ?: throw ApiError(404, "no such survey")
        val stored = state.surveyAnswers.firstOrNull { it.surveyId == surveyId && it.memberId == me.id }
            ?: SurveyAnswer(surveyId, me.id).also { state.surveyAnswers.add(it) }
        r.form.forEach { (k, v) -> stored.answers[Regex("^[a-z_]+\\[([^\\]]*)]").find(k)?.groupValues?.get(1) ?: k] = v }
        return list(r, emptyList())
    }

    private fun postSurveyRequest(r: Req): Resp {
        val me = r.me!!
        val u = memberByPath(r.form["user_id"])
        state.surveyRequests.add(SurveyRequest(r.form["survey_id"]?.toIntOrNull() ?: 0, me.id, u.id, now()))
        return list(r, emptyList())
    }

    // ---------------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------------

    /**
     * The search settings: the definitions of the settings file (search_settings), with the
     * values the member posted (id=value, or id[min] / id[max] for ranges).
     */
    private fun searchSettings(r: Req): Resp {
        val me = r.me!!
        val defaults = settings.getAsJsonArray("search_settings")?.map { it.asJsonObject } ?: emptyList()
        fun primitive(v: String): Any = v.toIntOrNull() ?: v.toBooleanStrictOrNull() ?: v
        val data = defaults.map { def ->
            val copy = def.deepCopy()
            val id = copy.get("id").asString
            val attributes = copy.getAsJsonObject("attributes") ?: JsonObject().also { copy.add("attributes", it) }
            me.searchSettings[id]?.let { attributes.add("value", tree(primitive(it))) }
            me.searchSettings["$id[min]"]?.let { attributes.add("min", tree(primitive(it))) }
            me.searchSettings["$id[max]"]?.let { attributes.add("max", tree(primitive(it))) }
            copy
        }
        return list(r, data)
    }

    private fun pushTypes(): List<JsonObject> = settings.getAsJsonArray("push_types")?.map { it.asJsonObject } ?: emptyList()

    private fun pushSettingsAnswer(r: Req, token: String): Resp {
        val me = r.me!!
        val values = LinkedHashMap<String, Int>()
        pushTypes().forEach { type -> values[type.get("id").asString] = type.getAsJsonObject("attributes")?.get("default")?.asInt ?: 1 }
        me.pushSettings[token]?.let { values.putAll(it) }
        val inc = Included()
        pushTypes().forEach { inc.add(it) }
        return list(r, listOf(obj("type" to "pushsettings", "id" to token,
            "attributes" to obj("settings" to values),
            "relationships" to obj("pushtypes" to obj("data" to pushTypes().map { obj("type" to it.get("type").asString, "id" to it.get("id").asString) })))), inc)
    }

    private fun getPushSettings(r: Req): Resp = pushSettingsAnswer(r, r.query["token"] ?: "")

    private fun postPushSettings(r: Req): Resp {
        val token = r.form["token"] ?: ""
        val map = r.me!!.pushSettings.getOrPut(token) { linkedMapOf() }
        r.form.filterKeys { it != "token" }.forEach { (k, v) -> map[k.removePrefix("settings[").removeSuffix("]")] = v.toIntOrNull() ?: 0 }
        return pushSettingsAnswer(r, token)
    }

    private fun emailSettings(r: Req): Resp {
        val me = r.me!!
        val data = (settings.getAsJsonArray("email_settings")?.map { it.asJsonObject } ?: emptyList()).map { e ->
            val copy = e.deepCopy()
            if (copy.getAsJsonObject("attributes") == null) copy.add("attributes", JsonObject())
            me.emailSettings[copy.get("id").asString]?.let { copy.getAsJsonObject("attributes").addProperty("value", it) }
            copy
        }
        return list(r, data)
    }

    private fun postDevice(r: Req): Resp {
        val me = r.me!!
        val token = r.form["token"]
        state.devices.removeAll { it.token != null && it.token == token }
        state.devices.add(Device(me.id, token, r.form["appsflyer_id"]))
        return list(r, emptyList())
    }

    private fun deleteDevice(r: Req): Resp {
        state.devices.removeAll { it.memberId == r.me!!.id && it.token == r.query["token"] }
        return list(r, emptyList())
    }

    // ---------------------------------------------------------------------------------------
    // Shop: products, purchases, vouchers, boosts
    // ---------------------------------------------------------------------------------------

    /** The products of the settings (inapp.attributes.products), in the shape InappProduct reads. */
    private fun products(): List<JsonObject> =
        settings.getAsJsonObject("inapp")?.getAsJsonObject("attributes")?.getAsJsonArray("products")?.map { it.asJsonObject } ?: emptyList()

    private fun getInapp(r: Req): Resp {
        val inapp = settings.getAsJsonObject("inapp") ?: throw ApiError(404, "no products")
        return single(r, inapp)
    }

    /** Gives what a product (or voucher) holds: days of subscription, charms.count, boosts.count. */
    private fun grant(me: Member, product: JsonObject) {
        product.get("days")?.asLong?.takeIf { it > 0 }?.let { days ->
            me.subscriptionUntil = maxOf(me.subscriptionUntil, now()) + days * 24 * 3600 * 1000
            me.subscriptionCode = product.get("id")?.asString
            me.subscriptionName = product.get("name")?.asString
            me.subscriptionPeriod = product.get("period")?.asString
        }
        product.getAsJsonObject("charms")?.get("count")?.asInt?.let { me.charmsExtra += it }
        product.getAsJsonObject("boosts")?.get("count")?.asInt?.let { me.boostsStock += it }
    }

    private fun sendPurchase(r: Req): Resp {
        val me = r.me!!
        val productId = listOf("product_id", "productId", "sku", "product").firstNotNullOfOrNull { r.form[it] }
        val token = listOf("purchase_token", "purchaseToken", "token").firstNotNullOfOrNull { r.form[it] }
        // Only a token marked paid (markPaid) is verified; any other is refused and grants nothing.
        if (token == null || token !in state.paidPurchaseTokens) throw ApiError(400, "purchase not verified")
        val product = products().firstOrNull { it.get("id")?.asString == productId } ?: throw ApiError(404, "unknown product")
        val already = state.purchases.any { p -> listOf("purchase_token", "purchaseToken", "token").any { p.fields[it] == token } }
        state.purchases.add(Purchase(me.id, r.form, now(), productId))
        if (!already) grant(me, product)
        return accountAnswer(r)
    }

    private fun postVoucher(r: Req): Resp {
        val me = r.me!!
        val code = r.form["code"]?.trim() ?: throw ApiError(400, "code missing")
        val voucher = settings.getAsJsonObject("vouchers")?.getAsJsonObject(code) ?: throw ApiError(404, "unknown voucher")
        if (state.vouchersUsed.any { it.memberId == me.id && it.code == code }) throw ApiError(400, "voucher already used")
        state.vouchersUsed.add(VoucherUse(me.id, code, now()))
        grant(me, voucher.deepCopy().apply { addProperty("id", code) })
        return accountAnswer(r)
    }

    private fun boostRes(me: Member): JsonObject = obj(
        "type" to "boost",
        "id" to me.id.toString(),
        "attributes" to obj(
            "active" to (me.boostUntil > now()),
            "expire_at" to me.boostUntil / 1000,
            "performance_indicator" to boostViews(me).toDouble(),
            "performance_noise" to 0.0,
            "remaining" to maxOf(0L, (me.boostUntil - now()) / 1000),
            "stock" to me.boostsStock,
            "views" to boostViews(me)
        )
    )

    /** The visits received since the last boost started. */
    private fun boostViews(me: Member): Int =
        state.visits.count { it.to == me.id && me.boostStart > 0 && it.timestamp >= me.boostStart }

    private fun postBoost(r: Req): Resp {
        val me = r.me!!
        val count = r.form["count"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        if (me.boostsStock < count) throw ApiError(402, "no boost left")
        me.boostsStock -= count
        if (me.boostUntil < now()) me.boostStart = now()
        me.boostUntil = maxOf(me.boostUntil, now()) + count * limit("boost_minutes", 30) * 60_000
        return single(r, boostRes(me))
    }

    // ---------------------------------------------------------------------------------------
    // Config: application, profile fields, FAQ, terms, geo; BI events
    // ---------------------------------------------------------------------------------------

    private fun etag(element: JsonElement?): String =
        MessageDigest.getInstance("SHA-256").digest((element?.toString() ?: "").toByteArray()).take(8).joinToString("") { "%02x".format(it) }

    private fun application(): JsonObject {
        val app = settings.getAsJsonObject("application")?.deepCopy() ?: obj("type" to "application", "id" to "android", "attributes" to JsonObject())
        val attributes = app.getAsJsonObject("attributes") ?: JsonObject().also { app.add("attributes", it) }
        val config = attributes.getAsJsonObject("config") ?: JsonObject().also { attributes.add("config", it) }
        config.addProperty("etag_profile_fields", etag(settings.get("profile_fields")))
        config.addProperty("etag_faq_links", etag(settings.get("faq_links")))
        return app
    }

    private fun getApplication(r: Req): Resp {
        optionalMember(r)
        val app = application()
        // A member's own magic-mode state, in the form of the config's magic_rewards.
        r.me?.let { me -> app.getAsJsonObject("attributes").getAsJsonObject("config").getAsJsonObject("magic_rewards")?.let {
            it.addProperty("progress", me.magicProgress); it.addProperty("expire_at", me.magicUntil / 1000) } }
        return list(r, listOf(app))
    }

    /** The member of a valid token on an endpoint that does not need one (for meta counters). */
    private fun optionalMember(r: Req) {
        val value = r.header("Authorization")?.removePrefix("Bearer")?.trim() ?: return
        val token = state.tokens.firstOrNull { it.value == value && !it.refresh && it.expiresAt >= now() } ?: return
        r.me = memberById(token.memberId)?.takeIf { !it.deleted && !it.deactivated && !it.banned }
    }

    private fun getProfileFields(r: Req): Resp {
        val fields = settings.getAsJsonObject("profile_fields")
        val inc = Included()
        if (!r.query["include"].isNullOrEmpty()) fields?.getAsJsonArray("included")?.forEach { inc.add(it.asJsonObject) }
        val doc = document(fields?.getAsJsonArray("data")?.map { it.asJsonObject } ?: emptyList<JsonObject>(), inc, null, null, null)
        doc.getAsJsonObject("meta").addProperty("ETag", etag(fields))
        return Resp(200, json(doc), headers = mapOf("ETag" to etag(fields)))
    }

    private fun getFaqLinks(r: Req): Resp {
        val doc = document(settings.getAsJsonArray("faq_links")?.map { it.asJsonObject } ?: emptyList<JsonObject>(), null, null, null, null)
        return Resp(200, json(doc), headers = mapOf("ETag" to etag(settings.get("faq_links"))))
    }

    private fun catalogList(r: Req, name: String): Resp = list(r, settings.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList())

    private fun getTerms(r: Req): Resp {
        val typeId = r.query["filter[type_id]"]
        val terms = (settings.getAsJsonArray("terms")?.map { it.asJsonObject } ?: emptyList())
            .filter { typeId == null || it.getAsJsonObject("attributes")?.get("type_id")?.asString == typeId }
        return list(r, terms)
    }

    private fun getGeo(r: Req): Resp {
        val all = settings.getAsJsonArray("geo")?.map { it.asJsonObject } ?: emptyList()
        fun attr(o: JsonObject, name: String) = o.getAsJsonObject("attributes")?.get(name)?.takeIf { !it.isJsonNull }?.asString
        val country = r.query["country"]
        val region = r.query["region"]
        val zip = r.query["zip"]
        val wanted = when {
            r.seg(1) == "cities" -> all.filter { attr(it, "type") == "city" && attr(it, "country") == country && (zip == null || attr(it, "zip") == zip) }
            country == null -> all.filter { attr(it, "type") == "country" }
            region == null -> all.filter { attr(it, "type") == "region" && attr(it, "country") == country }
            else -> all.filter { attr(it, "type") == "city" && attr(it, "country") == country && attr(it, "region") == region &&
                (r.query["city"].isNullOrEmpty() || (attr(it, "label") ?: "").lowercase().startsWith(r.query["city"]!!.lowercase())) }
        }
        return list(r, wanted)
    }

    private fun postBiEvent(r: Req): Resp {
        state.biEvents.add(BiEvent(r.query["member_id"], r.query["category"] ?: "", r.query["action"] ?: "", now()))
        return Resp(200, json(document(emptyList<JsonObject>(), null, null, null, null)))
    }

    private fun getRecovery(r: Req): Resp {
        val member = memberById(r.query["member"]?.toLongOrNull())
        val text = if (member?.banned == true) "The account of ${member.pseudo ?: member.email} is suspended." else "No suspended account."
        return Resp(200, "<html><body><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    /**
     * A legal page (legal?page=N, the app's legal_url) as HTML: the text of the terms whose type is
     * the page number.
     */
    private fun getLegal(r: Req): Resp {
        val term = (settings.getAsJsonArray("terms")?.map { it.asJsonObject } ?: emptyList())
            .firstOrNull { it.getAsJsonObject("attributes")?.get("type_id")?.asString == r.query["page"] }
            ?.getAsJsonObject("attributes") ?: throw ApiError(404, "no legal page ${r.query["page"]}")
        val html = "<html><body><h1>${term.get("title").asString}</h1><p>${term.get("content").asString}</p></body></html>"
        return Resp(200, html.toByteArray(), "text/html; charset=utf-8")
    }

    // ---------------------------------------------------------------------------------------
    // JSON
    // ---------------------------------------------------------------------------------------

    private fun tree(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is List<*> -> JsonArray().also { a -> value.forEach { a.add(tree(it)) } }
        is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), tree(v)) } }
        else -> gson.toJsonTree(value)
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, tree(v)) } }

    private fun json(element: JsonElement): ByteArray = gson.toJson(element).toByteArray(Charsets.UTF_8)

    companion object {
        /**
         * The settings file: -Dapiserver.settings, else stubs/apiserver/application-config.json
         * under the working directory (the project root, where Maven runs).
         */
        @JvmStatic
        fun defaultSettingsFile(): File =
            System.getProperty("apiserver.settings")?.let { File(it) } ?: File("stubs/apiserver/application-config.json")

        /** `--port N [--data state.json] [--settings application-config.json]` */
        @JvmStatic
        fun main(args: Array<String>) {
            fun arg(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
            val port = arg("--port")?.toIntOrNull() ?: 8080
            val server = ApiServer(arg("--settings")?.let { File(it) } ?: defaultSettingsFile(), arg("--data")?.let { File(it) })
            val bound = server.start(port)
            println("API server on http://127.0.0.1:$bound/ (API base http://127.0.0.1:$bound/api/)")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
}
