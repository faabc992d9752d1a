/*
 * Holds an update prompt, and only message may be null.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class UpdateNoticeFragment(
  val isForce: Boolean,
  val storeUri: String,
  val message: String?
) : Fragment.Data
