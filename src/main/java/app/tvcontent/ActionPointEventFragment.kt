/*
 * Immutable value for one action point event: its title, points, status flag and timestamp.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment
import java.time.ZonedDateTime

data class ActionPointEventFragment(
  val title: String,
  val actionPoint: Int,
  val isStatusUpAction: Boolean,
  val eventDateTime: ZonedDateTime
) : Fragment.Data
