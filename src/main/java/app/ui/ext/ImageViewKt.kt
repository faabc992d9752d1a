/*
 * Loads an image from a URI string into this ImageView through Coil's shared loader. The image
 * crossfades in, and the disk cache is neither read nor written.
 */
package app.ui.ext

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

fun ImageView.loadUri(uri: String) {
    val loader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
        .crossfade(true)
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
    loader.enqueue(request)
}
