package app.core

import app.util.parseQuery
import java.net.URI

object UrlParams {
    /**
     * An empty map gives an empty string, so no bare '?' is added.
     */
    private fun Map<String, String>.buildQuery(): String =
        map { "${it.key}=${it.value}" }
                .joinToString(separator = "&")
                .let { if (it.isBlank()) it else "?${it}" }
    
    private fun URI.appendParam(key: String, value: String): String =
        parseQuery()
                .toMutableMap()
                .takeIf { it.isNotEmpty() } // No parameters yet: the first one is appended to the original string, less any fragment
                ?.also {
                    // An existing key keeps its value; appending page=2 to ?page=1 still yields
                    // ?page=1.
                    if (!it.containsKey(key)) {
                        it[key] = value
                    }
                }
                ?.let { params ->
                    val query = params.buildQuery()
                    "${scheme}://${authority}${path}${query}"
                } ?: "${toString().substringBefore('#')}?$key=$value"
    
    fun appendParams(uri: String, keyValues: Map<String, String>): String =
        keyValues.toList().fold(uri, { current, (key, value) -> URI(current).appendParam(key, value) })
    
    fun removeParam(uri: String, keys: List<String>): String {
        val parsedUri = URI(uri)
        return parsedUri
                .parseQuery()
                .toMutableMap()
                .takeIf { it.isNotEmpty() } // Without parameters the URL is returned unchanged
                ?.also {
                    keys.forEach { key ->
                        it.remove(key)
                    }
                }
                ?.let { params ->
                    val query = params.buildQuery()
                    "${parsedUri.scheme}://${parsedUri.authority}${parsedUri.path}${query}"
                } ?: uri
    }
}
