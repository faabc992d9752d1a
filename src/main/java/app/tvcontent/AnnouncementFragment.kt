/*
 * Value holding the text of one announcement returned by the API.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class AnnouncementFragment(
  val text: String
) : Fragment.Data
