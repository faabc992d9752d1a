/*
 * Classifies a URL string into a LinkType: a parsable URI is checked for a download, then a
 * non-http scheme, then an externalApp=true query flag, in that order, and a string that URI
 * rejects falls back to a plain prefix test.
 */
package app.core

import java.net.URI

object LinkTypeResolver {
    fun resolveLinkType(url: String): LinkType =
        runCatching { URI(url) }
                .mapCatching { uri ->
                    when {
                        uri.isDownloadable() -> LinkType.DOWNLOAD
                        // A relative URI has a null scheme, so it also lands here.
                        uri.scheme !in listOf("http", "https") -> LinkType.EXTERNAL_APP
                        (uri.query ?: "").contains("externalApp=true") -> LinkType.EXTERNAL_BROWSER
                        else -> LinkType.OTHER
                    }
                }
                .getOrElse {
                    // Reached when URI parsing throws, for example on a space; http and https
                    // prefixes still open in the browser.
                    when {
                        url.startsWith("http://") || url.startsWith("https://") -> LinkType.EXTERNAL_BROWSER
                        else -> LinkType.EXTERNAL_APP
                    }
                }
    
    private fun URI.isDownloadable(): Boolean =
        when {
            this.toString().contains("operation=retrieveAttachment") -> true
            isAbsolute && schemeSpecificPart?.startsWith("/") != true -> false
            else -> path.orEmpty().endsWith(".pdf")
        }
    
    enum class LinkType {
        DOWNLOAD,
        EXTERNAL_BROWSER,
        EXTERNAL_APP,
        OTHER,
    }
}
