/*
 * Holds a connection page: edges each wrap one node with its __typename, and pageInfo holds a
 * nullable endCursor and hasNextPage.
 */
package app.tvcontent

import com.apollographql.apollo.api.Fragment

data class TvContentConnectionFragment(
    val edges: List<Edge>,
    val pageInfo: PageInfo,
) : Fragment.Data {
    data class Edge(
        val node: Node,
    )
    data class Node(
        val __typename: String,
        val tvContentFragment: TvContentFragment,
    )
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
    )
}
