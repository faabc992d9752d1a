/*
 * Fetch result carrying an image source, its MIME type if known, and origin.
 */
package app.image.fetch

import app.image.decode.DataSource
import app.image.decode.ImageSource

public data class SourceFetchResult(
  val source: ImageSource,
  val mimeType: String?,
  val dataSource: DataSource,
) : FetchResult
