/*
 * Mirrors the dispatcher's UpdateUserInfo actions into a state flow that screens read.
 */
package app.user

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Null until a user is loaded or signed in, and again after logout.
 */
class UserStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    private val userInfoState = MutableStateFlow<UserInfo?>(null)
    val userInfoFlow: Flow<UserInfo?> = userInfoState

    init {
        // Collects in the given scope, so updates stop once it is cancelled; an equal repeated
        // value reaches no collector.
        dispatcher.observe<UserAction.UpdateUserInfo>()
            .onEach { userInfoState.value = it.userInfo }
            .launchIn(coroutineScope)
    }
}
