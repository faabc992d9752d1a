// A stand-in for the app's backend (its real server can't be had here): the data it serves. The
// sample content is read from stubs/backend/data.json at start and changed in memory by the
// mutations, so every server instance starts again from the file.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.time.Duration
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** JSON as plain maps, lists, strings, numbers and booleans, which graphql-java reads by field name. */
internal object JsonValues {
    fun parse(text: String): Any? = toPlain(Json.parseToJsonElement(text))

    fun write(value: Any?): String = toElement(value).toString()

    private fun toPlain(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValuesTo(LinkedHashMap()) { toPlain(it.value) }
        is JsonArray -> element.mapTo(ArrayList()) { toPlain(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            element.longOrNull != null -> element.longOrNull!!.let<Long, Any> { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
            else -> element.double
        }
    }

    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asObject(): MutableMap<String, Any?> = this as MutableMap<String, Any?>

internal fun Any?.asObjects(): List<MutableMap<String, Any?>> = (this as List<*>? ?: emptyList<Any?>()).map { it.asObject() }

/**
 * Times in the data file are relative to the day the server runs, so the samples stay upcoming,
 * live or past: "now+PT1H" / "now-PT20M" (an ISO-8601 duration from now), "today+2d@19:00"
 * (a day offset and a clock time in Tokyo), or an absolute ISO-8601 date-time with offset.
 * Months: "thisMonth", "thisMonth-2", or "yyyy-MM".
 */
internal object SampleTime {
    private val zone: ZoneId = ZoneId.of("Asia/Tokyo")
    private val relativeToNow = Regex("""now([+-])(P.+)""")
    private val relativeToToday = Regex("""today([+-]\d+)d(?:@(\d{2}:\d{2}))?""")
    private val relativeMonth = Regex("""thisMonth([+-]\d+)?""")

    fun dateTime(value: String): String {
        val now = ZonedDateTime.now(zone)
        val time: OffsetDateTime = relativeToNow.matchEntire(value)?.let { match ->
            val duration = Duration.parse(match.groupValues[2])
            (if (match.groupValues[1] == "-") now.minus(duration) else now.plus(duration)).withNano(0).toOffsetDateTime()
        } ?: relativeToToday.matchEntire(value)?.let { match ->
            val day = now.toLocalDate().plusDays(match.groupValues[1].toLong())
            val clock = match.groupValues[2].takeIf { it.isNotEmpty() }?.let { LocalTime.parse(it) } ?: LocalTime.MIDNIGHT
            day.atTime(clock).atZone(zone).toOffsetDateTime()
        } ?: OffsetDateTime.parse(value)
        return time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    fun yearMonth(value: String): String {
        val month = relativeMonth.matchEntire(value)?.let { match ->
            YearMonth.now(zone).plusMonths(match.groupValues[1].ifEmpty { "0" }.toLong())
        } ?: YearMonth.parse(value)
        return month.toString()
    }
}

/** Reported to the client as a GraphQL error with extensions.errorCode (codes as the app's ErrorCode). */
internal class ServiceException(val errorCode: String, message: String) : RuntimeException(message)

/** The sample data and what the mutations change; one per server instance. */
internal class BackendStore(dataFile: File) {
    val data: MutableMap<String, Any?> = JsonValues.parse(dataFile.readText()).asObject()

    /** Push receivers registered by devices: id to {deviceToken, isDevelopment, sounds{channelId: sound}}. */
    val receivers = LinkedHashMap<Long, MutableMap<String, Any?>>()
    private var nextReceiverId = 1001L

    /** Inquiries sent through the contact form: {loginId, message}. */
    val inquiries = mutableListOf<Map<String, Any?>>()

    val accounts: List<MutableMap<String, Any?>> get() = data["accounts"].asObjects()

    fun account(loginId: String): MutableMap<String, Any?>? = accounts.firstOrNull { it["loginId"] == loginId }

    fun webinar(id: Int): MutableMap<String, Any?>? = data["webinarContents"].asObjects().firstOrNull { it["id"] == id }

    /** The webinar's userStatus for this account: the file's defaults, then what the account did. */
    fun userStatus(account: Map<String, Any?>, webinar: Map<String, Any?>): Map<String, Any?> {
        val own = account["webinarUserStatuses"]?.asObject()?.get(webinar["id"].toString())?.asObject().orEmpty()
        return linkedMapOf<String, Any?>(
            "isEntered" to false,
            "isCompleted" to false,
            "isCompletedVod" to false,
            "acquirablePoints" to (webinar["acquirablePoints"] ?: 0),
            "isTelvanorDetailPageConfirmed" to false,
        ) + own
    }

    private fun ownUserStatus(account: MutableMap<String, Any?>, webinarId: Int): MutableMap<String, Any?> {
        val statuses = account.getOrPut("webinarUserStatuses") { LinkedHashMap<String, Any?>() }.asObject()
        return statuses.getOrPut(webinarId.toString()) { LinkedHashMap<String, Any?>() }.asObject()
    }

    fun entrySingle(account: MutableMap<String, Any?>, webinarId: Int, needMobileRemind: Boolean?) {
        val webinar = webinar(webinarId) ?: throw ServiceException("E006", "webinar $webinarId not found")
        if (webinar["seminarStatus"] in listOf("CLOSED", "VOD_CLOSED")) {
            throw ServiceException("U000", "webinar $webinarId is closed")
        }
        ownUserStatus(account, webinarId).apply {
            put("isEntered", true)
            if (needMobileRemind != null) put("needMobileRemind", needMobileRemind)
        }
    }

    /** Enters every webinar open to entry-all that the account has not entered yet; returns their ids. */
    fun entryAll(account: MutableMap<String, Any?>, needMobileRemind: Boolean?): List<Int> =
        data["webinarContents"].asObjects()
            .filter { it["isEntryAllEnterable"] == true && userStatus(account, it)["isEntered"] != true }
            .map { it["id"] as Int }
            .onEach { entrySingle(account, it, needMobileRemind) }

    /** The channels with this account's own permission settings. */
    fun channels(account: Map<String, Any?>): List<Map<String, Any?>> {
        val own = account["channelPermissions"]?.asObject().orEmpty()
        return data["pushNotificationChannels"].asObjects().map { channel ->
            channel + (own[channel["id"]]?.let { mapOf<String, Any?>("permissionEnabled" to it) } ?: emptyMap())
        }
    }

    fun setChannelPermission(account: MutableMap<String, Any?>, channelId: String, enabled: Boolean) {
        if (data["pushNotificationChannels"].asObjects().none { it["id"] == channelId }) {
            throw ServiceException("U000", "unknown channel $channelId")
        }
        account.getOrPut("channelPermissions") { LinkedHashMap<String, Any?>() }.asObject()[channelId] = enabled
    }

    /** The same device token keeps its receiver id. */
    fun registerReceiver(deviceToken: String, isDevelopment: Boolean?): Long {
        receivers.entries.firstOrNull { it.value["deviceToken"] == deviceToken }?.let { return it.key }
        val id = nextReceiverId++
        receivers[id] = linkedMapOf<String, Any?>("deviceToken" to deviceToken, "isDevelopment" to (isDevelopment ?: false), "sounds" to LinkedHashMap<String, Any?>())
        return id
    }

    fun receiver(receiverId: Long): MutableMap<String, Any?> =
        receivers[receiverId] ?: throw ServiceException("U000", "unknown receiver $receiverId")

    /** A receiver's sound for a channel; without one of its own, the channel's default sound. */
    fun sound(receiverId: Long, channel: Map<String, Any?>): Map<String, Any?>? {
        val receiver = receivers[receiverId] ?: return null
        return mapOf<String, Any?>("sound" to (receiver["sounds"].asObject()[channel["id"]] ?: channel["defaultSound"]))
    }

    fun setSound(receiverId: Long, channelId: String, sound: String?) {
        val sounds = receiver(receiverId)["sounds"].asObject()
        if (sound == null) sounds.remove(channelId) else sounds[channelId] = sound
    }

    fun deleteReceiver(receiverId: Long) {
        receiver(receiverId)
        receivers.remove(receiverId)
    }

    /** One page of TV contents, newest first, of one category or of all; the cursor is an item id. */
    fun tvContents(categoryId: Int?, after: String?): Map<String, Any?> {
        val all = data["tvContents"].asObjects()
            .filter { categoryId == null || it["categoryId"] == categoryId }
            .sortedByDescending { OffsetDateTime.parse(SampleTime.dateTime(it["publishedAt"] as String)) }
        val start = if (after == null) 0 else {
            val index = all.indexOfFirst { it["id"].toString() == after }
            if (index < 0) throw ServiceException("U000", "unknown cursor $after")
            index + 1
        }
        val page = all.drop(start).take(data["tvPageSize"] as Int)
        return mapOf<String, Any?>(
            "edges" to page.map { mapOf<String, Any?>("node" to it) },
            "pageInfo" to mapOf<String, Any?>(
                "endCursor" to page.lastOrNull()?.get("id")?.toString(),
                "hasNextPage" to (start + page.size < all.size),
            ),
        )
    }

    /** The update notice for an app below the latest version code; forced below the required one. */
    fun updateNotice(appVersion: String): Map<String, Any?>? {
        val notice = data["updateNotice"]?.asObject() ?: return null
        val version = appVersion.toIntOrNull() ?: 0
        if (version >= notice["latestVersionCode"] as Int) return null
        return notice + ("isForce" to (version < notice["requiredVersionCode"] as Int))
    }
}
