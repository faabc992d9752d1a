/*
 * Fetches customize-area lists for several display sites in one GraphQL query and groups the
 * returned items by site. fetchItemsBySite sends each site's key and the multiple flag, and runs
 * the query on the injected dispatcher. It then passes the response data to groupAreaLists. That
 * function resolves each list's site and maps its entries through AreaItemMapper.
 */
package app.notification2

import app.core.RepositoryResult
import app.graphql2.CustomizeAreaListsQuery
import app.graphql2.GraphqlApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaRepository
import webinar.customizearea.DisplaySite

internal class CustomizeAreaRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher
) : CustomizeAreaRepository {

    override suspend fun fetchItemsBySite(
        displaySites: List<DisplaySite>,
        multiple: Boolean
    ): RepositoryResult<Map<DisplaySite, List<CustomizeAreaItem>>> = withContext(dispatcher) {
        val query = CustomizeAreaListsQuery(
            displaySites = displaySites.map { it.key },
            `multiple` = multiple,
        )

        apiClient.executeQuery(query).map { data ->
            groupAreaLists(data)
        }.toResult()
    }

    private fun groupAreaLists(
        data: CustomizeAreaListsQuery.Data,
    ): Map<DisplaySite, List<CustomizeAreaItem>> =
        data.customizeAreaLists.map { customizeAreaList ->
            val displaySite = DisplaySite.entries.firstOrNull {
                it.key == customizeAreaList.displaySite
            } ?: DisplaySite.UNKNOWN

            val items = customizeAreaList.customizeAreas.map { customizeAreaEdge ->
                AreaItemMapper.toAreaItem(
                    item = customizeAreaEdge.customizeAreaFragment,
                    displaySite = displaySite,
                )
            }

            // toMap keeps the last list when two lists resolve to the same site. For example, two
            // unrecognized sites both become UNKNOWN, and only the second list's items survive.
            displaySite to items
        }.toMap()
}
