/*
 * Implements ContentSource by sending GraphQL queries and mutations through the api client on the
 * injected dispatcher. Query data is turned into domain models by ContentMapper. Fetch methods
 * build a RepositoryResult by chaining mapSuccess and then toResult. Entry mutations return
 * nothing and rethrow any error carried in the response.
 */
package app.notification2

import app.core.AppInfo
import app.core.DeviceInfo
import app.core.RepositoryResult
import app.graphql.input.WebinarEntryAllInput
import app.graphql.input.WebinarEntrySingleInput
import app.graphql2.ContentAllQuery
import app.graphql2.EntryAllMutation
import app.graphql2.EntrySingleMutation
import app.graphql2.GraphqlApiClient
import app.graphql2.WebinarContentQuery
import app.graphql2.WebinarContentsQuery
import app.notification2.ContentMapper.toContentsResult
import app.notification2.ContentMapper.toTelvanorResult
import app.notification2.ContentMapper.toWebconsList
import app.telvanor.TelvanorItem
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import domain.content.ContentSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import webinar.customizearea.DisplaySite

class ContentRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher,
) : ContentSource {

    /**
     * Switches to dispatcher before the network call; a webinar missing on the server gives a
     * successful result holding null.
     */
    override suspend fun fetchItem(id: Int): RepositoryResult<TelvanorItem?> = withContext(dispatcher) {
        apiClient.executeQuery(WebinarContentQuery(id))
            .mapSuccess { it.toTelvanorResult() }
            .toResult()
    }

    /**
     * Sends the screen's value as page context and marks the request as coming from the entry-all
     * button.
     */
    override suspend fun entryAll(screenType: ScreenType) {
        withContext(dispatcher) {
            val result = apiClient.executeMutation(
                EntryAllMutation(
                    WebinarEntryAllInput(
                        pageContext = screenType.value,
                        mkep = StreamType.ENTRY_ALL_BUTTON.value,
                    ),
                ),
            )
            // Throws the response's error to the caller and discards the response data, so the
            // call returns normally only when no error was reported.
            result.error?.let { throw it }
        }
    }

    override suspend fun fetchAllItems(): RepositoryResult<List<TelvanorItem>> = withContext(dispatcher) {
        apiClient.executeQuery(WebinarContentsQuery())
            .mapSuccess { it.toWebconsList() }
            .toResult()
    }

    override suspend fun fetchAllContents(): RepositoryResult<ContentSource.AllContents> = withContext(dispatcher) {
        // Sends the app version code and the SDK version as strings and asks only for these five
        // campaign display sites; any area key outside the enum still maps to UNKNOWN in
        // ContentMapper.
        val request = ContentAllQuery(
            appVersion = AppInfo.versionCode.toString(),
            osVersion = DeviceInfo.sdkVersion.toString(),
            displaySites = listOf(
                DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC.key,
                DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC.key,
                DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC.key,
                DisplaySite.APP_WEBINAR_CAMPAIGN_04_CP_FUNC.key,
                DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC.key,
            ),
        )
        apiClient.executeQuery(request)
            .mapSuccess { it.toContentsResult() }
            .toResult()
    }

    /**
     * Enters the single webinar identified by id, tagged with the entry-single button, and handles
     * errors the same way as entryAll.
     */
    override suspend fun entry(id: Int, screenType: ScreenType) {
        withContext(dispatcher) {
            val result = apiClient.executeMutation(
                EntrySingleMutation(
                    WebinarEntrySingleInput(
                        entryId = id,
                        pageContext = screenType.value,
                        mkep = StreamType.ENTRY_SINGLE_BUTTON.value,
                    ),
                ),
            )
            result.error?.let { throw it }
        }
    }
}
