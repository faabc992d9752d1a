package actionpoint

import app.actionpoint.model.ActionPointData
import app.core.RepositoryResult

/**
 * Suspending source of action-point data. The two load calls return the history and the monthly
 * summaries, each wrapped in a RepositoryResult.
 */
interface ActionPointRepository {
    suspend fun loadAllActionPointEvents(): RepositoryResult<ActionPointData.Histories>

    suspend fun loadAllViewingHistoryMonthlySummaries(): RepositoryResult<ActionPointData.Summaries>

    /**
     * The campaign tab's action points: the monthly summaries.
     */
    suspend fun getActionPoints(): RepositoryResult<ActionPointData.Summaries> = loadAllViewingHistoryMonthlySummaries()
}
