package app.tvcontent

import com.apollographql.apollo.api.Fragment

/**
 * All four fields are required strings; UserFragmentAdapter reads them.
 */
data class UserFragment(
  val id: String,
  val systemCode: String,
  val name: String,
  val preferredTitle: String
) : Fragment.Data
