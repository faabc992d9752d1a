package app.logging

/**
 * Utility for resolving MIME types from file extensions and URLs.
 */
object MimeTypeResolver {

    /**
     * Retrieves the MIME type for a given file extension.
     *
     * This function prioritizes the custom MIME type map (`mimeTypes`). If the extension is
     * not found in the custom map, it falls back to the standard [MimeTypeMap]
     * provided by the Android framework.
     *
     * @param extension The file extension to get the MIME type for (e.g., `"mp4"`, `"mkv"`, `"webm"`).
     * Case-insensitive.
     * @return The corresponding MIME type string (e.g., `"video/mp4"`), or `null` if the
     * extension is blank or its MIME type is not found in either the custom map or the standard system map.
     */
    fun getMimeType(extension: String): String? {
        // Blank input returns null before either map is consulted.
        if (extension.isBlank()) return null
        // Lowercasing first makes both the custom map and the system lookup case-insensitive, so
        // "MP4" and "mp4" resolve alike.
        val lowerCaseExtension = extension.lowercase()
        return mimeTypes[lowerCaseExtension]
            ?: getSystemMimeTypeFromExtension(lowerCaseExtension)
    }

    /**
     * Retrieves the MIME type from a given URL or file path.
     *
     * This function extracts the file extension from the input string and then uses
     * [getMimeType] to determine the corresponding MIME type. Fragments and query parameters
     * are ignored, and only the last path segment is considered.
     *
     * @param url The URL or file path string from which to extract the extension.
     * For example: `"https://example.com/video.webm"`, `"/movies/my_video.mkv"`, or `"file.mp4"`.
     * @return The corresponding MIME type string, or `null` if a valid extension cannot
     * be found or if the MIME type is not recognized by [getMimeType].
     */
    fun getMimeTypeFromUrl(url: String): String? {
        if (url.isBlank()) return null
        // '#' and '?' are cut first and the path before the last '/' is dropped, so dots there are
        // never read as the extension. For example, "a.b/clip.webm?v=1.2" gives "webm", and
        // "dir.x/file" gives "".
        val extension = url.substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        return getMimeType(extension)
    }
}
