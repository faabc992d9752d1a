package app.cache.key

import image.Uri
import request.Request

/**
 * 解決 [Request] 透過 [String] 路徑建立的 Cache Key。
 */
class StringKeyResolver : KeyResolver<Uri> {

    /**
     * Never null: any URI falls back to its full string form.
     */
    override fun resolve(key: Uri, request: Request): String {
        return key.toString()
    }
}
