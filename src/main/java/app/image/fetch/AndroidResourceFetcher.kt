/*
 * Turns an android.resource URI (package name as authority, numeric resource ID as first path
 * segment) into a fetch result. The resource's file path, read through a TypedValue, picks the
 * branch. A path whose MIME type resolves to text/xml is inflated as a drawable, and vectors among
 * those are rasterized to a bitmap. Any other resource is opened as a raw stream and wrapped as an
 * image source tagged with package, ID and density. The nested Factory creates a fetcher only for
 * URIs with the android.resource scheme.
 */
package app.image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.image.ImageLoader
import app.image.ImageResultUtils
import app.image.Uri
import app.image.decode.DataSource
import app.image.decode.ImageSources
import app.image.decode.ResourceMetadata
import app.image.pathSegments
import app.image.request.Options
import app.image.request.RequestExtensions
import app.image.size.Precision
import app.image.util.DrawableUtils
import app.logging.MimeTypeResolver
import app.image.util.ResourceDrawables
import app.image.util.VectorRasterizer
import okio.buffer
import okio.source

class AndroidResourceFetcher(
  private val uri: Uri,
  private val options: Options,
) : Connection {

  override suspend fun fetch(): FetchResult? {
    val authority = uri.authority
    // A null or blank authority cannot name a package, so the URI is rejected before any resource
    // lookup.
    if (authority == null || authority.isBlank()) throwInvalidUri(uri)
    val packageName: String = authority
    val resourceId: Int = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)
    val context = options.context
    // The app's own resources are used directly, while other packages go through the package
    // manager, which throws if the package is not installed.
    val resources = if (packageName == context.packageName) {
      context.resources
    } else {
      context.packageManager.getResourcesForApplication(packageName)
    }
    val typedValue = TypedValue()
    // resolveRefs is true, so aliases are followed and typedValue.string holds the final file path
    // passed to the MIME lookup.
    resources.getValue(resourceId, typedValue, true)
    val path = typedValue.string.toString()
    val mimeType = MimeTypeResolver.getMimeTypeFromUrl(path)
    return when (mimeType == "text/xml") {
      true -> {
        val drawable = if (packageName == context.packageName) {
          ResourceDrawables.loadFromPackage(context, resourceId)
        } else {
          ResourceDrawables.loadFromResources(context, resources, resourceId)
        }
        val isVector = DrawableUtils.isVector(drawable)
        val result: Drawable
        when (isVector) {
          true -> {
            // Vector drawables are rasterized to a bitmap for the requested size
            val bitmap = VectorRasterizer.rasterize(
              drawable,
              RequestExtensions.bitmapConfig(options),
              options.size,
              options.scale,
              options.precision == Precision.INEXACT,
            )
            // The bitmap is wrapped with the app's own resources, not the target package's.
            result = BitmapDrawable(context.resources, bitmap)
          }
          else -> result = drawable
        }
        // isSampled is true only for rasterized vectors, whose bitmap was produced for the
        // requested size.
        DrawableFetchResult(
          image = ImageResultUtils.toImageResult(result),
          isSampled = isVector,
          dataSource = DataSource.DISK,
        )
      }
      else -> {
        // A fresh TypedValue is filled by openRawResource, and its density is what
        // ResourceMetadata records.
        val typedValue = TypedValue()
        val source = resources.openRawResource(resourceId, typedValue).source().buffer()
        SourceFetchResult(
          source =
            ImageSources.create(
              source,
              options.fileSystem,
              ResourceMetadata(packageName, resourceId, typedValue.density),
            ),
          mimeType = mimeType,
          dataSource = DataSource.DISK,
        )
      }
    }
  }

  private fun throwInvalidUri(uri: Uri): Nothing = error("Invalid android.resource URI: $uri")

  class Factory : Connection.Factory<Uri> {

    override fun create(
      data: Uri,
      options: Options,
      imageLoader: ImageLoader,
    ): Connection? {
      // Any scheme other than android.resource yields null.
      return when (isAndroidResource(data)) {
        true -> AndroidResourceFetcher(data, options)
        else -> null
      }
    }

    private fun isAndroidResource(
      uri: Uri,
    ): Boolean = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
  }
}
