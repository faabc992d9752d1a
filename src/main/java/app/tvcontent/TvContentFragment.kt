/*
 * Holds one TV content item as TvContentFragmentAdapter parses it, and every field is required and
 * non-null.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment
import java.time.ZonedDateTime

data class TvContentFragment(
  val id: Int,
  val name: String,
  val thumbnailUrl: String,
  val length: Int,
  val speakerIconUrl: String,
  val speakerName: String,
  val articleUrl: String,
  val publishedAt: ZonedDateTime
) : Fragment.Data
