/*
 * Maps a URL string to a Destination. Links with the "m3webinar" scheme are routed by host, and
 * some hosts also read the first non-blank path segment. http and https links pass through
 * unchanged as Web. An unknown scheme, host or path gives null, and so does a parse failure, which
 * is logged first.
 */
package deeplink

import app.util.parseQuery
import java.net.URI
import logging.Logger

class DeepLinkParser {
    sealed class Destination {
        data object ActionHistory : Destination()
        data object Campaign : Destination()
        data object Pickup : Destination()
        data object Unreserved : Destination()
        data object Vod : Destination()
        data class HTMLContent(
            val id: String,
        ) : Destination()
        data class Telvanor(
            val id: Int,
            val parameters: Map<String, String>,
        ) : Destination()
        data class Web(
            val url: String,
        ) : Destination()
    }

    /**
     * URI.create throws on malformed input; catching it here keeps parse from throwing. A URI with
     * no scheme, such as a relative path, also returns null.
     */
    fun parse(url: String): Destination? {
        try {
            val uri = URI.create(url)
            return when (uri.scheme ?: return null) {
                "m3webinar" -> parseHostRoute(uri)
                "http", "https" -> Destination.Web(url)
                else -> null
            }
        } catch (e: Exception) {
            Logger.instance.error(e)
            return null
        }
    }

    /**
     * Only the first non-blank segment counts, so "/history/x" and "//history" both give
     * ActionHistory, while "/other" or an empty path gives null.
     */
    private fun parseHistoryPath(path: String): Destination? = path.split("/").filter { it.isNotBlank() }.firstOrNull()?.let {
        if (it == "history") {
            Destination.ActionHistory
        } else {
            null
        }
    }

    private fun parseHostRoute(uri: URI): Destination? {
        return when (uri.host ?: return null) {
            "campaign" -> Destination.Campaign
            "action" -> parseHistoryPath(uri.path)
            "html" -> parseHtmlPath(uri.path)
            "pickup" -> Destination.Pickup
            "unreserved" -> Destination.Unreserved
            "vod" -> Destination.Vod
            "telvanor" -> parseTelvanorRoute(uri.path, uri.parseQuery())
            else -> null
        }
    }

    private fun parseHtmlPath(path: String): Destination.HTMLContent? = path.split("/").filter { it.isNotBlank() }.firstOrNull()?.let { id ->
        Destination.HTMLContent(id = id)
    }

    /**
     * Example: path "/42" with query a=b gives Telvanor(42, {a=b}). Path "/abc" gives null because
     * the id must parse as an Int.
     */
    private fun parseTelvanorRoute(path: String, parameters: Map<String, String>): Destination.Telvanor? = path.split("/").filter { it.isNotBlank() }.firstOrNull()?.let { id ->
        val intId = id.toIntOrNull() ?: return@let null
        Destination.Telvanor(id = intId, parameters = parameters)
    }
}
