package app.logging

import android.webkit.MimeTypeMap

/**
 * Retrieves the MIME type for a given file extension from the system's [MimeTypeMap].
 *
 * Used as the fallback when the custom MIME type map does not contain the requested extension.
 *
 * @param extension The file extension to look up (e.g., `"mp4"`, `"webm"`).
 * @return The corresponding MIME type string (e.g., `"video/mp4"`), or `null` if not found.
 */
fun getSystemMimeTypeFromExtension(extension: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
