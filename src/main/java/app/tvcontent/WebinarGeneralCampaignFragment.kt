/*
 * Campaign block data, where header and note are optional and all other fields are required.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class WebinarGeneralCampaignFragment(
  val header: String?,
  val appealHtml: String,
  val note: String?,
  val isEntered: Boolean,
  val detailButton: String,
  val detailUrl: String
) : Fragment.Data
