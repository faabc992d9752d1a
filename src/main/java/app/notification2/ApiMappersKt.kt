/*
 * Converts a GraphQL TV content connection into one TvListItem page, copying each edge's node
 * fragment field by field into a TvItem.
 */
package app.notification2

import app.tv.TvItem
import app.tv.TvListItem
import app.tvcontent.TvContentConnectionFragment
import app.tvcontent.TvContentFragment

fun TvContentConnectionFragment.mapResponse(): TvListItem = toTvList()

private fun TvContentFragment.toTvItem() = TvItem(
    id = id,
    name = name,
    thumbnailUrl = thumbnailUrl,
    length = length,
    speakerIconUrl = speakerIconUrl,
    speakerName = speakerName,
    articleUrl = articleUrl,
    publishedAt = publishedAt,
)

private fun TvContentConnectionFragment.toTvList(): TvListItem {
    return TvListItem(
        items = edges.map { it.node.tvContentFragment.toTvItem() },
        after = if (pageInfo.hasNextPage) pageInfo.endCursor else null,
    )
}
