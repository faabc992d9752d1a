/*
 * Declares the suspending load that ActionCreator calls for one content id.
 */
package htmlcontent

import app.core.RepositoryResult

interface ContentRepository {
    suspend fun loadContent(id: String): RepositoryResult<ContentItem?>
}
