/*
 * Actions that carry a content exception, which ContentStore observes.
 */
package domain.content

import app.core.Action

sealed class ContentResult : Action {
    data class OccurredException(
        val exception: Exception,
    ) : ContentResult()
}
