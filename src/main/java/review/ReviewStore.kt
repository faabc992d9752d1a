/*
 * Turns RequestReview actions from the dispatcher into Screen values on a shared flow that two
 * properties expose as the same stream.
 */
package review

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReviewStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    /**
     * No replay or buffer, so a screen emitted without collectors is lost.
     */
    private val screenState = MutableSharedFlow<Screen>()

    val screen: Flow<Screen> = screenState

    /** The contents screen's name for the same requests. */
    val contentsReviewRequested: Flow<Screen> = screenState

    init {
        dispatcher.observe<ReviewAction.RequestReview>()
            .onEach {
                screenState.emit(it.screen)
            }
            .launchIn(coroutineScope)
    }
}
