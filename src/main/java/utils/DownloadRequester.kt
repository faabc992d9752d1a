/*
 * Builds a DownloadManager request for a URI, optionally adds the cookie string stored for that
 * URI, and sets the notification title from the Content-Disposition file name when one parses. The
 * request is then enqueued.
 */
package utils

import android.app.DownloadManager
import android.net.Uri
import android.webkit.CookieManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DownloadRequester(private val downloadManager: DownloadManager, private val cookieManager: CookieManager) {

    // The encoded filename* parameter wins over the plain filename parameter
    private fun parseContentDisposition(s: String): String? {
        // Group 1 is the parameter name and group 3 its value. Each find below walks the matches
        // again from the start.
        val matches = filenamePattern.findAll(s)
        matches.find {
            it.groups[1]?.value == "filename*"
        }?.let {
            val file = it.groups[3]?.value ?: return null
            return try {
                // filename* values are percent-decoded as UTF-8, and group 2 keeps an optional
                // UTF-8'' prefix out of group 3.
                URLDecoder.decode(file, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }
        matches.find {
            it.groups[1]?.value == "filename"
        }?.let {
            val file = it.groups[3]?.value ?: return null
            return unquote(file)
        }
        return null
    }

    private fun unquote(s: String): String {
        return when {
            s.isEmpty() -> s
            // For attachment; filename="a b.pdf", group 3 is "a b.pdf" with its quotes, and this
            // branch yields a b.pdf. A lone quote character is kept.
            s.length > 1 && s.first() == '"' && s.last() == '"' -> s.substring(1, s.length - 1)
            else -> s
        }
    }

    fun enqueue(uri: Uri, contentDisposition: String, mimeType: String, addCookies: Boolean) {
        val request =
            DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
            .setMimeType(mimeType)
        if (addCookies) {
            request.addRequestHeader("Cookie", cookieManager.getCookie(uri.toString()))
        }
        parseContentDisposition(contentDisposition)?.let {
            request.setTitle(it)
        }
        downloadManager.enqueue(request)
    }

    companion object {
        /**
         * Group 4 captures the opening quote and \4 requires the same closing quote. Otherwise the
         * value runs to the next semicolon or newline.
         */
        private val filenamePattern = Regex("(filename\\*?)=(UTF-8'')?((['\"]).*?\\4|[^;\\n]*)?")
    }

}
