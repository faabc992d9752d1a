package app.util

import java.net.URI

/**
 * Missing or blank query gives an empty map; a repeated key keeps its last value, and a key with
 * no "=" gets an empty value.
 */
fun URI.parseQuery(): Map<String, String> =
    query
        ?.takeIf { it.isNotBlank() }
        ?.split("&")
        ?.associate {
            it.split("=").let { parts -> parts[0] to parts.getOrElse(1) { "" } }
        }
        .orEmpty()
