/*
 * Keys Android resource URIs as the URI text, a colon, and a key of the context's current resource
 * configuration; any other scheme yields null.
 */
package app.cache.key

import android.content.ContentResolver
import image.Uri
import request.Request
import util.key

/**
 * Android Resource URI Cache Key Resolver。
 */
class ResourceKeyResolver : KeyResolver<Uri> {

    override fun resolve(key: Uri, request: Request): String? {
        return if (key.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$key:${request.context.resources.configuration.key}"
        } else null
    }
}
