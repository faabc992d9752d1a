/*
 * Fetches action-point histories and monthly viewing-history summaries over GraphQL and turns them
 * into ActionPointData. Each load switches to the injected dispatcher, builds a query from fixed
 * DisplaySite keys, runs it through the client, maps the response with ActionPointDataMapper and
 * converts the outcome with toResult. The two loads share only the client and dispatcher, so they
 * can be called in any order.
 */
package app.notification2

import actionpoint.ActionPointRepository
import app.actionpoint.model.ActionPointData
import app.core.RepositoryResult
import app.graphql2.ActionPointHistoriesQuery
import app.graphql2.GraphqlApiClient
import app.graphql2.ViewingHistoryMonthlySummariesQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import webinar.customizearea.DisplaySite

class ActionPointRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher,
) : ActionPointRepository {
    /**
     * Asks only for the two reward display-site keys; a history event for any other site is not
     * requested.
     */
    override suspend fun loadAllActionPointEvents(): RepositoryResult<ActionPointData.Histories> =
        withContext(dispatcher) {
            apiClient.executeQuery(
                ActionPointHistoriesQuery(
                    listOf(
                        DisplaySite.APP_WEBINAR_REWARD_01_LIMITED.key,
                        DisplaySite.APP_WEBINAR_REWARD_02_FUNC.key,
                    )
                )
            )
                .map { ActionPointDataMapper.toHistories(it) }
                .toResult()
        }

    /**
     * Runs on the injected dispatcher. Results go through ActionPointDataMapper.toSummaries, unlike the
     * histories, which use toHistories.
     */
    override suspend fun loadAllViewingHistoryMonthlySummaries(): RepositoryResult<ActionPointData.Summaries> =
        withContext(dispatcher) {
            // The query takes two key lists by position. The first holds the single limited
            // campaign key and the second the five CP_FUNC keys, so swapping the lists or moving a
            // key between them changes what is requested.
            apiClient.executeQuery(
                ViewingHistoryMonthlySummariesQuery(
                    listOf(
                        DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED.key
                    ),
                    listOf(
                        DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC.key,
                        DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC.key,
                        DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC.key,
                        DisplaySite.APP_WEBINAR_CAMPAIGN_04_CP_FUNC.key,
                        DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC.key,
                    )

                )
            )
                .map { ActionPointDataMapper.toSummaries(it) }
                .toResult()
        }
}
