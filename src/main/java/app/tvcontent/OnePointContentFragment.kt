/*
 * Holds one decoded one-point content item with seven non-null fields, all required by
 * OnePointContentFragmentAdapter.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class OnePointContentFragment(
    val id: Int,
    val title: String,
    val detailUrl: String,
    val isOpened: Boolean,
    val openActivityPoint: Int,
    val contentsActivityPoint: Int,
    val thumbnailUrl: String,
) : Fragment.Data
