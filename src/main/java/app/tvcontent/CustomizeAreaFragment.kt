/*
 * Holds one decoded customize-area item as plain immutable data; only reward may be null, and
 * CustomizeAreaFragmentAdapter fills every field.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class CustomizeAreaFragment(
    val groupId: Int,
    val text: String,
    val onePointImageUrl: String,
    val detailUrl: String,
    val viewLogUrl: String,
    val clickLogUrl: String,
    val replaceAfterTap: Boolean,
    val reward: Reward?,
) : Fragment.Data {
    data class Reward(
        val actionPoint: Int,
        val isStatusUpAction: Boolean,
    )
}
