/*
 * Loads one page of TV list items on the given coroutine scope, so the call returns at once; the
 * dispatcher then receives loading on, the fetched page or the error, and finally loading off.
 */
package app.tv

import app.core.EventDispatcher
import logging.Logger
import domain.content.ContentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TvActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val tvRepository: TvRepository
) {
    fun loadTvList(
        categoryId: TvCategoryId,
        after: String
    ) {
        coroutineScope.launch {
            dispatcher.emit(TvAction.ChangeLoadingStatus(true))
            val result = tvRepository.fetchTvList(categoryId, after)
            result.value?.let {
                dispatcher.emit(TvAction.AddListItem(categoryId, it))
            }
            // Value and error are checked independently, so a result holding both emits both, and
            // one holding neither emits only the loading changes.
            result.error?.let {
                Logger.error(it)
                dispatcher.emit(ContentResult.OccurredException(it))
            }
            dispatcher.emit(TvAction.ChangeLoadingStatus(false))
        }
    }
}
