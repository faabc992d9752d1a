/*
 * Turns screen events into tracking records and posts them to the app's log endpoint. send stamps
 * each event with the clock's current time and the stored system code, then launches a coroutine
 * that runs sendLog. sendLog builds the JSON body through buildJsonBody, which converts every
 * value with toJsonPrimitive, and then posts it. Failures are logged and not rethrown.
 */
package webinar.logger

import analytics.*
import app.core.AppInfo
import app.core.Clock
import app.network2.ApiClient
import app.preference.storage.PreferenceStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import util.url.encode

class EopLoggerImpl(
    private val coroutineScope: CoroutineScope,
    private val preferenceStorage: PreferenceStorage,
    private val apiClient: ApiClient,
    private val clock: Clock
) : EventTracker {

    private val json: Json = Json {
        prettyPrint = true
    }

    private fun buildJsonBody(event: TrackingEvent): String {
        val defaultParameters: Map<String, JsonElement> = mapOf(
            "time" to event.time.toString(),
            "action" to event.action.value,
            "page" to event.page.webViewId,
            "contents" to event.contents,
            "user" to event.user,
            "user-agent" to event.userAgent,
            "service" to event.service,
            "pagetype" to event.pageType,
        ).toJsonElement()

        val specialParameters = event.extraParameters
            .toJsonElement()

        // Map plus keeps the right-hand entry when keys clash, so an extra parameter named "page"
        // replaces the default page value.
        val eventParams: Map<String, JsonElement> = defaultParameters + specialParameters

        return json
            .encodeToString(MapSerializer(String.serializer(), JsonElement.serializer()), eventParams)
    }

    private suspend fun sendLog(event: TrackingEvent) {
        // buildJsonBody runs inside this try, so an unsupported parameter type also lands in the
        // catch: it is logged and nothing is posted.
        try {
            Logger.info(event.toString())
            apiClient.post(
                url = AppInfo.eopLogUrl,
                body = "json=" + "[${buildJsonBody(event)}]".encode()
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun Map<String, Any>.toJsonElement(): Map<String, JsonElement> {
        return mapValues {
            it.value.toJsonPrimitive()
        }
    }

    /**
     * Only numbers, strings and booleans become JSON primitives; a list, map or any other object
     * throws IllegalArgumentException.
     */
    private fun Any.toJsonPrimitive(): JsonPrimitive {
        return when (this) {
            is Number -> JsonPrimitive(this)
            is String -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            else -> throw IllegalArgumentException("$this is not supported")
        }
    }

    override fun send(
        page: ScreenKey,
        action: EventAction,
        contents: String,
        extraParameters: Map<String, Any>
    ) {
        coroutineScope.launch {
            sendLog(
                TrackingEvent(
                    time = clock.now(),
                    user = preferenceStorage.getSystemCode() ?: "-",
                    page = page,
                    action = action,
                    contents = contents,
                    extraParameters = extraParameters
                )
            )
        }
    }

    companion object
}
