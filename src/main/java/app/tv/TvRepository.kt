/*
 * Suspending source of one category's TV item page after a cursor.
 */
package app.tv

import app.core.RepositoryResult

interface TvRepository {
    suspend fun fetchTvList(
        categoryId: TvCategoryId,
        after: String
    ): RepositoryResult<TvListItem>
}
