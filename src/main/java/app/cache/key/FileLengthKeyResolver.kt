/*
 * Builds a cache key for cacheable file URIs from the URI text plus a value from the file's
 * metadata; any other input gets null.
 */
package app.cache.key

import image.Uri
import image.path
import okio.Path.Companion.toPath
import request.Request
import request.isCacheable
import util.isFileUri

/**
 * 解決 Request 透過檔案路徑建立的 Cache Key。
 */
class FileLengthKeyResolver : KeyResolver<Uri> {

    override fun resolve(key: Uri, request: Request): String? {
        return if (key.isFileUri && request.isCacheable) {
            val path = key.path?.toPath()
            if (path != null) {
                // Metadata is read on every call, through the request's own file system.
                val metadata = request.fileSystem.metadata(path)
                "$key-${metadata.c()}"
            } else null
        } else null
    }
}
