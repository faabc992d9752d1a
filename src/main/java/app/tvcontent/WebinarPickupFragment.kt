/*
 * Pickup item data with a numeric id, where only label may be null.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class WebinarPickupFragment(
  val id: Int,
  val keyVisualUrl: String,
  val title: String,
  val summary: String,
  val label: String?,
  val destinationUrl: String
) : Fragment.Data
