package app.util

import java.net.URI

/**
 * Missing or blank query gives an empty map; a repeated key keeps its last value.
 */
fun URI.parseQuery(): Map<String, String> =
    query
        ?.takeIf { it.isNotBlank() }
        ?.split("&")
        ?.associate {
            it.split("=").let { (k, v) -> k to v }
        }
        .orEmpty()
