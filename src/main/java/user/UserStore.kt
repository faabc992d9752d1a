/*
 * Maps the user info flow to the header's model and emits null while nobody is signed in; the name
 * becomes the title and the preferred title the subtitle.
 */
package user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The navigation menu's name for the store of the signed-in user.
 */
typealias UserStore = app.user.UserStore

/** The signed-in user as the navigation menu's header shows it: the name over the preferred title. */
data class User(val title: String?, val subtitle: String?)

fun UserStore.observeUser(): Flow<User?> = userInfoFlow.map { info -> info?.let { User(it.name, it.preferredTitle) } }
