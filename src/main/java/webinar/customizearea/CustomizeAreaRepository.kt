/*
 * Fetches items for the given display sites, grouped into a map keyed by site.
 */
package webinar.customizearea

import app.core.RepositoryResult

interface CustomizeAreaRepository {
    suspend fun fetchItemsBySite(
        displaySites: List<DisplaySite>,
        forceUpdate: Boolean,
    ): RepositoryResult<Map<DisplaySite, List<CustomizeAreaItem>>>
}
