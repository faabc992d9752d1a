/*
 * Fetches one page of TV contents for a category through TvContentsQuery on the injected
 * dispatcher. It maps the response data to a TvListItem and wraps the outcome in a
 * RepositoryResult.
 */
package app.notification2

import app.core.RepositoryResult
import app.graphql2.GraphqlApiClient
import app.graphql2.TvContentsQuery
import app.notification2.ContentMapper.toTvListItem
import app.tv.TvCategoryId
import app.tv.TvListItem
import app.tv.TvRepository
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TvRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher,
) : TvRepository {

    override suspend fun fetchTvList(category: TvCategoryId, after: String): RepositoryResult<TvListItem> {
        // AllCategoryId sends no category argument, so the query is not filtered by id, while
        // CategoryById sends its own id.
        val id = when (category) {
            TvCategoryId.AllCategoryId -> Optional.absent()
            is TvCategoryId.CategoryById -> Optional.present(category.id)
        }

        return withContext(dispatcher) {
            apiClient
                .executeQuery(TvContentsQuery(id, Optional.present(after)))
                .map { it.toTvList(after) }
                .toResult()
        }
    }

    private fun TvContentsQuery.Data.toTvList(after: String): TvListItem {
        val fragment = tvContents?.tvContentConnectionFragment
        // If the response has no content connection, an empty page is returned that repeats the
        // requested cursor as after instead of null.
        return if (fragment != null) fragment.toTvListItem()
        else TvListItem(emptyList(), after)
    }
}
