/*
 * Loads one HTML page by id through a GraphQL query on the injected dispatcher and turns the
 * response's page content into a ContentItem wrapped in a RepositoryResult.
 */
package app.notification2

import app.graphql2.GraphqlApiClient
import app.graphql2.HTMLContentQuery
import app.core.RepositoryResult
import htmlcontent.ContentItem
import htmlcontent.ContentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class HtmlContentRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher
) : ContentRepository {

    override suspend fun loadContent(
        id: String
    ): RepositoryResult<ContentItem?> = withContext(dispatcher) {
        apiClient.executeQuery(HTMLContentQuery(id))
            .map { data -> data.toHtmlContent() }
            .toResult()
    }

    /**
     * An absent pageContent yields a null ContentItem from the mapping step instead of an error.
     * Otherwise id, html and baseUrl are copied across.
     */
    private fun HTMLContentQuery.Data.toHtmlContent(): ContentItem? =
        pageContent?.let {
            ContentItem(
                id = it.id,
                html = it.html,
                baseUrl = it.baseUrl
            )
        }
}
