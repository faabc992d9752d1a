package app.util

import java.net.URI

/**
 * Missing or blank query gives an empty map; a repeated key keeps its last value, a key with
 * no "=" gets an empty value, and a value keeps any "=" after the first.
 */
fun URI.parseQuery(): Map<String, String> =
    query
        ?.takeIf { it.isNotBlank() }
        ?.split("&")
        ?.associate {
            it.split("=", limit = 2).let { parts -> parts[0] to parts.getOrElse(1) { "" } }
        }
        .orEmpty()
